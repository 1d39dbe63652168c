/*
 * Exercises the login, registration, settings and user-info screens against the BackendServer that
 * AppTestCase starts, by typing into fields, ticking the agreement box and clicking as a user
 * would. Screens are reached the way a user reaches them: startApp, then tab 3 of the bottom bar,
 * which opens LoginFirstActivity while no user is stored, then tv_change for LoginActivity.
 * Success is judged by UserKeeper holding a user, and by the activity the screen started next.
 * Because answers come back through the main looper, backend checks are waited for with waitFor,
 * while checks done on the screen itself are asserted right after the click. Verification codes
 * are read back with BackendServer.lastCode once the code request has gone out.
 */
package com.nordator.credit;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.nordator.credit.backend.BackendServer;
import com.nordator.credit.ui.activity.MainActivity;
import com.nordator.credit.ui.activity.user.LoginActivity;
import com.nordator.credit.ui.activity.user.LoginFirstActivity;
import com.nordator.credit.ui.activity.user.RegisterActivity;
import com.nordator.credit.ui.activity.user.SettingActivity;
import com.nordator.credit.ui.activity.user.UserInfoActivity;
import com.nordator.credit.ui.fg.MineFragment;
import com.nordator.credit.util.UserKeeper;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 7-11: SMS and password login, one-tap entry, register, settings, user info. */
public class AccountJobsTest extends AppTestCase {

    @Test
    public void smsCodeLogin() {
        // loginEntry needs UserKeeper to hold no user, or tab 3 would show the mine tab instead of
        // starting the login entry.
        LoginFirstActivity first = loginEntry();
        LoginActivity login = otherLogin(first);
        // requestCode returns only once tv_code has turned unclickable, which is taken as the sign
        // that the backend has a code for this number.
        requestCode(login, "13800000001");
        check(login, true);
        click(login, R.id.btn_login);
        // Asserted straight after the click with no waitFor, so the empty-code check must run on
        // the screen before any request is sent.
        assertEquals("请输入正确的手机号或者验证码", toastText());
        type(login, R.id.etv_code, BackendServer.lastCode("13800000001"));
        click(login, R.id.btn_login);
        // The login answer comes back through the request pool and the main looper, which waitFor
        // keeps idling until a user is stored.
        waitFor(() -> UserKeeper.getInstance().getUserInfo() != null);
        assertEquals("张明", UserKeeper.getInstance().getUserInfo().getUserName());
        // assertStarted takes the intent off the shadow's queue, so each started activity can be
        // asserted once only.
        assertStarted(login, MainActivity.class);
    }

    @Test
    public void passwordLogin() {
        LoginFirstActivity first = loginEntry();
        LoginActivity login = otherLogin(first);
        // tv_login_type switches the screen to password mode, which uses et_account_pwd and
        // etv_password in place of the code fields.
        click(login, R.id.tv_login_type);
        type(login, R.id.et_account_pwd, "13800000002");
        check(login, true);
        click(login, R.id.btn_login);
        assertEquals("请输入正确的账户或者密码", toastText());
        // The password 123456 is the one every data-file user has, as the inherited login helper
        // also assumes.
        type(login, R.id.etv_password, "123456");
        click(login, R.id.btn_login);
        waitFor(() -> UserKeeper.getInstance().getUserInfo() != null);
        assertEquals("李青", UserKeeper.getInstance().getUserInfo().getUserName());
        assertStarted(login, MainActivity.class);
    }

    @Test
    public void oneTapLoginWithTheGatewayNumber() {
        LoginFirstActivity first = loginEntry();
        // The first click, without the box ticked, must be refused on the screen with the
        // agreement toast.
        click(first, R.id.btn_login);
        assertEquals("您需同意并勾选下方勾选按钮，方可继续使用", toastText());
        check(first, true);
        // With the box ticked, one-tap login needs no typed number; the user it stores is decided
        // by the backend.
        click(first, R.id.btn_login);
        waitFor(() -> UserKeeper.getInstance().getUserInfo() != null);
        // The stand-in's gateway answers with the data file's device number, 13800000002.
        assertEquals("李青", UserKeeper.getInstance().getUserInfo().getUserName());
        assertStarted(first, MainActivity.class);
    }

    @Test
    public void registerSetsThePasswordOfTheNewAccount() {
        LoginActivity login = otherLogin(loginEntry());
        click(login, R.id.tv_register);
        RegisterActivity register = next(login);
        type(register, R.id.et_phone, "13900000008");
        click(register, R.id.tv_code);
        // The register screen has its own tv_code, and it too turns unclickable once the code has
        // been sent.
        waitFor(() -> !register.findViewById(R.id.tv_code).isClickable());
        type(register, R.id.et_code, BackendServer.lastCode("13900000008"));
        click(register, R.id.btn_ok);
        // Phone and code are filled but the password is empty, and all three share one combined
        // toast.
        assertEquals("请输入手机号、验证码和密码", toastText());
        type(register, R.id.et_pwd, "123456");
        click(register, R.id.btn_ok);
        waitFor(() -> UserKeeper.getInstance().getUserInfo() != null);
        // The expected name ends in 0008, the last four digits of 13900000008.
        assertEquals("用户0008", UserKeeper.getInstance().getUserInfo().getUserName());
        assertStarted(register, MainActivity.class);

        // clearAll forgets the registered user so that login() waits for a new one; login() types
        // 123456, which shows the password set at registration was stored.
        UserKeeper.getInstance().clearAll();
        login("13900000008");
        assertEquals("用户0008", UserKeeper.getInstance().getUserInfo().getUserName());
    }

    @Test
    public void changePasswordInSettings() {
        login("13800000001");
        SettingActivity setting = settings(startApp());
        // Only the old password is typed, so the check for both fields fails on the screen.
        type(setting, R.id.et_old_pwd, "123456");
        click(setting, R.id.btn_ok);
        assertEquals("请输入原密码和新密码", toastText());
        type(setting, R.id.et_old_pwd, "000000");
        type(setting, R.id.et_new_pwd, "654321");
        click(setting, R.id.btn_ok);
        // A wrong old password (000000) is rejected by the backend, so its toast arrives with the
        // answer and has to be waited for.
        waitFor(() -> "原密码错误".equals(toastText()));
        // A rejected change leaves the screen open; finishing is the only sign of success used
        // below.
        assertFalse(setting.isFinishing());
        // et_new_pwd still holds 654321, so only the old password needs typing again.
        type(setting, R.id.et_old_pwd, "123456");
        click(setting, R.id.btn_ok);
        waitFor(setting::isFinishing);

        // The old password no longer logs in; the new one does.
        UserKeeper.getInstance().clearAll();
        // The user was cleared, so tab 3 leads to the login entry again.
        LoginActivity login = otherLogin(loginEntry());
        click(login, R.id.tv_login_type);
        type(login, R.id.et_account_pwd, "13800000001");
        type(login, R.id.etv_password, "123456");
        check(login, true);
        click(login, R.id.btn_login);
        // The old password now fails at the backend, which answers with the wrong
        // phone-or-password toast.
        waitFor(() -> "手机号或密码错误".equals(toastText()));
        type(login, R.id.etv_password, "654321");
        click(login, R.id.btn_login);
        waitFor(() -> UserKeeper.getInstance().getUserInfo() != null);
        assertEquals("张明", UserKeeper.getInstance().getUserInfo().getUserName());
    }

    @Test
    public void logOutFromSettingsAndFromTheMineTab() {
        login("13800000001");
        SettingActivity setting = settings(startApp());
        // Logout runs at once: user and token are checked straight after the click. The token is
        // cleared to an empty string, not null.
        click(setting, R.id.tv_logout);
        assertNull(UserKeeper.getInstance().getUserInfo());
        assertEquals("", UserKeeper.getInstance().getToken());
        assertStarted(setting, LoginFirstActivity.class);

        // A second user is logged in to check the mine tab's logout on its own.
        login("13800000002");
        MainActivity main = mineTab(startApp());
        click(main, R.id.tv_logout);
        assertNull(UserKeeper.getInstance().getUserInfo());
        assertEquals("", UserKeeper.getInstance().getToken());
        // Logging out from the mine tab also finishes MainActivity.
        assertTrue(main.isFinishing());
        assertStarted(main, LoginFirstActivity.class);
    }

    @Test
    public void editOwnInfo() {
        login("13800000001");
        MainActivity main = mineTab(startApp());
        // The avatar on the mine tab opens UserInfoActivity.
        click(main, R.id.iv_icon);
        UserInfoActivity info = next(main);
        assertEquals("张明", text(info, R.id.et_name));
        assertEquals("上海明远科技有限公司", text(info, R.id.tv_company));
        // A name of one space gets the same empty-name toast on the screen as an empty name would.
        type(info, R.id.et_name, " ");
        click(info, R.id.btn_ok);
        assertEquals("请输入姓名", toastText());
        type(info, R.id.et_name, "张明远");
        click(info, R.id.btn_ok);
        // The screen finishing means the backend accepted the new name.
        waitFor(info::isFinishing);

        // The mine tab of a new start shows the name the stand-in now holds.
        MainActivity again = mineTab(startApp());
        TextView name = mineFragment(again).getView().findViewById(R.id.tv_name);
        // The new start's mine tab loads the user again, so the view is polled until it shows the
        // saved name.
        waitFor(() -> "张明远".equals(name.getText().toString()));
        assertEquals("张明远", UserKeeper.getInstance().getUserInfo().getUserName());
    }

    @Test
    public void loginChecks() {
        LoginActivity login = otherLogin(loginEntry());
        // A malformed number asks for no code.
        type(login, R.id.et_account_code, "1380000");
        click(login, R.id.tv_code);
        assertEquals("请输入正确的手机号", toastText());
        // tv_code still clickable means the malformed number started no countdown and sent no
        // request.
        assertTrue(login.findViewById(R.id.tv_code).isClickable());
        // A wrong code and an unticked agreement log nobody in.
        requestCode(login, "13800000001");
        String code = BackendServer.lastCode("13800000001");
        // The wrong code is chosen so that it always differs from the one issued: 111111, or
        // 222222 if 111111 was issued.
        type(login, R.id.etv_code, code.equals("111111") ? "222222" : "111111");
        click(login, R.id.btn_login);
        // With the agreement unticked, the agreement toast shows at once and the wrong code is
        // never sent.
        assertEquals("您需同意并勾选下方勾选按钮，方可继续使用", toastText());
        check(login, true);
        click(login, R.id.btn_login);
        // Once ticked, the wrong code goes to the backend, and its answer brings the code-error
        // toast.
        waitFor(() -> "验证码错误".equals(toastText()));
        assertNull(UserKeeper.getInstance().getUserInfo());
    }

    /** The login entry that a tab past home opens when no user is stored. */
    private static LoginFirstActivity loginEntry() {
        MainActivity main = startApp();
        ((BottomNavigationBar) main.findViewById(R.id.bnb_main_bottom_bar)).selectTab(3);
        // Running the looper lets the tab switch start the login entry before next() looks for the
        // started intent.
        ShadowLooper.idleMainLooper();
        return next(main);
    }

    private static LoginActivity otherLogin(LoginFirstActivity first) {
        // tv_change on the one-tap entry opens the code and password login screen.
        click(first, R.id.tv_change);
        return next(first);
    }

    /** Shows the mine tab once its loads, each of which stores the user again, are answered. */
    private static MainActivity mineTab(MainActivity main) {
        ((BottomNavigationBar) main.findViewById(R.id.bnb_main_bottom_bar)).selectTab(3);
        waitForAnswers();
        return main;
    }

    /**
     * Fails with AssertionError if the mine tab's fragment has not been added yet.
     */
    private static MineFragment mineFragment(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) return (MineFragment) fragment;
        }
        throw new AssertionError("no mine tab");
    }

    private static SettingActivity settings(MainActivity main) {
        // mineTab waits for the mine tab's loads to finish before iv_settings is clicked;
        // SettingActivity is then taken from MainActivity.
        click(mineTab(main), R.id.iv_settings);
        return next(main);
    }

    private static void requestCode(LoginActivity login, String phone) {
        type(login, R.id.et_account_code, phone);
        click(login, R.id.tv_code);
        // The code button turning unclickable marks the point after which lastCode holds this
        // number's code.
        waitFor(() -> !login.findViewById(R.id.tv_code).isClickable());
    }

    /**
     * setText replaces the field's whole content, with no focus or key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Both login screens use the id cb_check for the agreement box, so one helper serves both.
     */
    private static void check(Activity activity, boolean checked) {
        ((CheckBox) activity.findViewById(R.id.cb_check)).setChecked(checked);
    }

    private static void assertStarted(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // If nothing was started, the intent is null and getComponent throws NullPointerException.
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }
}
