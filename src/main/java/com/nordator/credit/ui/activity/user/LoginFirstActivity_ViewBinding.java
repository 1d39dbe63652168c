/*
 * Binds LoginFirstActivity's views by id and routes taps on the login button and the three text
 * links to the same handler. The constructor sets each field and listener in layout-id order;
 * unbind undoes both, once.
 */
package com.nordator.credit.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

/**
 * ButterKnife binding for LoginFirstActivity. Four click ids are routed to onViewClicked, and
 * cbCheck is bound as well.
 */
public class LoginFirstActivity_ViewBinding implements Unbinder {
    private LoginFirstActivity target;

    private View btnLoginView;
    private View tvServiceView;
    private View tvPreView;
    private View tvChangeView;

    /**
     * The one-argument form searches the whole window, through the activity's decor view.
     */
    public LoginFirstActivity_ViewBinding(LoginFirstActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginFirstActivity_ViewBinding(final LoginFirstActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        // Each debounced listener passes the tapped view itself, so onViewClicked can tell the
        // four ids apart; extra taps that arrive before the first one is handled are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
        target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
        tvServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pre, "field 'tvPre' and method 'onViewClicked'");
        target.tvPre = Utils.castView(view, R.id.tv_pre, "field 'tvPre'", TextView.class);
        tvPreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
        target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
        tvChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The checkbox gets no click handler here; the activity reads its state itself.
        target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    }

    @Override
    public void unbind() {
        LoginFirstActivity target = this.target;
        // Bindings can be cleared only once; a repeat call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnLogin = null;
        target.tvService = null;
        target.tvPre = null;
        target.tvChange = null;
        target.cbCheck = null;

        // Each stored view loses its listener so it no longer keeps the activity alive after
        // unbind.
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        tvServiceView.setOnClickListener(null);
        tvServiceView = null;
        tvPreView.setOnClickListener(null);
        tvPreView = null;
        tvChangeView.setOnClickListener(null);
        tvChangeView = null;
    }
}
