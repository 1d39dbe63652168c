/*
 * Looks up the toolbar and the image view of a CompetitionActivity by id within a source view and
 * assigns them to the activity's fields. unbind then clears those fields and may run only once per
 * binding.
 */
package com.nordator.credit.ui.activity.home;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class CompetitionActivity_ViewBinding implements Unbinder {
  private CompetitionActivity target;

  public CompetitionActivity_ViewBinding(CompetitionActivity target) {
    // With no explicit source, the window's decor view is the root searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  public CompetitionActivity_ViewBinding(CompetitionActivity target, View source) {
    this.target = target;

    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", Toolbar.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    CompetitionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitle = null;
    target.ivImg = null;
  }
}
