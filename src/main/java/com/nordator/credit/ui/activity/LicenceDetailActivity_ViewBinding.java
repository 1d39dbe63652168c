/*
 * Binds and clears the six text views of LicenceDetailActivity. Lookup happens in the constructor,
 * either from the activity's window decor view or from a given view, and throws if an id is absent
 * or its view is not a TextView. unbind nulls every field and refuses a second call.
 */
package com.nordator.credit.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class LicenceDetailActivity_ViewBinding implements Unbinder {
  private LicenceDetailActivity target;

  public LicenceDetailActivity_ViewBinding(LicenceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LicenceDetailActivity_ViewBinding(LicenceDetailActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvLicanth = Utils.findRequiredViewAsType(source, R.id.tv_licanth, "field 'tvLicanth'", TextView.class);
    target.tvValForm = Utils.findRequiredViewAsType(source, R.id.tv_val_form, "field 'tvValForm'", TextView.class);
    target.tvValTo = Utils.findRequiredViewAsType(source, R.id.tv_val_to, "field 'tvValTo'", TextView.class);
    // Every id here, including tv_content, must exist in the searched layout or the lookup throws.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    LicenceDetailActivity target = this.target;
    // A cleared target marks the binding as used up, so a repeat call fails here instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvId = null;
    target.tvLicanth = null;
    target.tvValForm = null;
    target.tvValTo = null;
    target.tvContent = null;
  }
}
