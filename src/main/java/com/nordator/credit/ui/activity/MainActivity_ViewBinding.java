/*
 * Binds MainActivity's three annotated view fields to views found by id and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, and
 * findRequiredViewAsType throws with the field name when a view is missing or has the wrong type.
 */
package com.nordator.credit.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.nordator.credit.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.bnbMainBottomBar = Utils.findRequiredViewAsType(source, R.id.bnb_main_bottom_bar, "field 'bnbMainBottomBar'", BottomNavigationBar.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bnbMainBottomBar = null;
    target.activityMain = null;
    target.mainContent = null;
  }
}
