/*
 * Connects EditSupplyChainActivity's fields to its views. The constructor looks up each bound id
 * under the source view, casts it and assigns it to the activity field. It also sends clicks on
 * the logo, delete and confirm views to target.onClick through debouncing listeners. unbind
 * reverses all of this, and it may be called only once per binding.
 */
package com.nordator.credit.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class EditSupplyChainActivity_ViewBinding implements Unbinder {
    private EditSupplyChainActivity target;

    /**
     * References to the three clickable views, kept so unbind can detach their listeners.
     */
    private View logoClickView;
    private View deleteClickView;
    private View sureClickView;

    public EditSupplyChainActivity_ViewBinding(EditSupplyChainActivity target) {
        // Uses the window's decor view as the lookup root, so it needs the activity's layout to be
        // set already.
        this(target, target.getWindow().getDecorView());
    }

    public EditSupplyChainActivity_ViewBinding(final EditSupplyChainActivity target, View source) {
        this.target = target;

        View view;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
        // findRequiredView throws if the id is absent. The description string names both the field
        // and the click method, to identify the binding in that error.
        view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onClick'");
        target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        logoClickView = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a double tap on confirm does not send two save requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        deleteClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
        target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
        sureClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvImgDesc = Utils.findRequiredViewAsType(source, R.id.tv_img_desc, "field 'tvImgDesc'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", EditText.class);
        target.llPro = Utils.findRequiredViewAsType(source, R.id.ll_pro, "field 'llPro'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        EditSupplyChainActivity target = this.target;
        // Clearing target first makes a second unbind fail fast instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.ivLogo = null;
        target.ivDelete = null;
        target.btnSure = null;
        target.tvTitle = null;
        target.tvImgDesc = null;
        target.tvDesc = null;
        target.llPro = null;

        // Removing the listeners stops the views from holding anonymous classes that still
        // reference the activity.
        logoClickView.setOnClickListener(null);
        logoClickView = null;
        deleteClickView.setOnClickListener(null);
        deleteClickView = null;
        sureClickView.setOnClickListener(null);
        sureClickView = null;
    }
}
