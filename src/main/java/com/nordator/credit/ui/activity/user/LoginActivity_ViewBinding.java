/*
 * Connects LoginActivity's view fields to views looked up by ID, and sends clicks on six of them
 * to onViewClicked. The one-argument constructor searches the whole window, while the two-argument
 * form accepts any root view. The clickable views are kept in fields so that unbind can remove
 * their listeners, and unbind also nulls every field it set. A second call to unbind throws.
 */
package com.nordator.credit.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * This is set to null by unbind, and that null marks the bindings as cleared.
     */
    private LoginActivity target;

    /**
     * These views are kept only so unbind can detach their click listeners; views bound without a
     * click handler are not stored.
     */
    private View btnLoginView;
    private View tvRegisterView;
    private View tvCodeView;
    private View tvServiceView;
    private View tvPreView;
    private View tvLoginTypeView;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // The decor view covers the entire window, so the activity's layout must be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the ID is absent; the description string names the field
        // and method so the error message shows what was missing.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        // The debouncing listener drops a second click that arrives before the previous one is
        // released, so a quick double tap on login sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        tvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one step, and no reference is kept
        // for unbind.
        target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tvPwd'", TextView.class);
        target.tvCodeDes = Utils.findRequiredViewAsType(source, R.id.tv_code_des, "field 'tvCodeDes'", TextView.class);
        target.etAccountPwd = Utils.findRequiredViewAsType(source, R.id.et_account_pwd, "field 'etAccountPwd'", EditText.class);
        target.etAccountCode = Utils.findRequiredViewAsType(source, R.id.et_account_code, "field 'etAccountCode'", EditText.class);
        target.etvPassword = Utils.findRequiredViewAsType(source, R.id.etv_password, "field 'etvPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        tvCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etvCode = Utils.findRequiredViewAsType(source, R.id.etv_code, "field 'etvCode'", EditText.class);
        target.rvCode = Utils.findRequiredViewAsType(source, R.id.rv_code, "field 'rvCode'", RelativeLayout.class);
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
        view = Utils.findRequiredView(source, R.id.tv_login_type, "field 'tvLoginType' and method 'onViewClicked'");
        target.tvLoginType = Utils.castView(view, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
        tvLoginTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    }

    @Override
    public void unbind() {
        // A local copy is taken because the field is cleared before the activity's fields are
        // nulled.
        LoginActivity target = this.target;
        // Unbinding twice is treated as an error rather than ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's fields lets the views be released once the bindings are cleared.
        target.btnLogin = null;
        target.tvRegister = null;
        target.tvPwd = null;
        target.tvCodeDes = null;
        target.etAccountPwd = null;
        target.etAccountCode = null;
        target.etvPassword = null;
        target.tvCode = null;
        target.etvCode = null;
        target.rvCode = null;
        target.tvService = null;
        target.tvPre = null;
        target.tvLoginType = null;
        target.cbCheck = null;

        // Removing the listeners drops the anonymous listeners that hold a reference to the
        // activity.
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;
        tvCodeView.setOnClickListener(null);
        tvCodeView = null;
        tvServiceView.setOnClickListener(null);
        tvServiceView = null;
        tvPreView.setOnClickListener(null);
        tvPreView = null;
        tvLoginTypeView.setOnClickListener(null);
        tvLoginTypeView = null;
    }
}
