/*
 * Robolectric tests that drive the app from its launcher start through the guide, the privacy
 * dialog, the main tabs, the preloaded filter lists, the back-to-exit toast, the home menu's web
 * page and a logout on 401. The helpers not defined here, such as next, login, startApp, waitFor,
 * click, toastText and backend, come from AppTestCase. State carries over between calls inside one
 * test through the DataKeeper and UserKeeper singletons. For example, the version stored by the
 * first launch makes the second launch skip the guide. The private helpers at the end find
 * dialogs, fragments and views, and click bottom-bar tabs.
 */
package com.nordator.credit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordator.credit.ui.activity.GuideViewActivity;
import com.nordator.credit.ui.activity.MainActivity;
import com.nordator.credit.ui.activity.SearchActivity;
import com.nordator.credit.ui.activity.SplashActivity;
import com.nordator.credit.ui.activity.WebViewActivity;
import com.nordator.credit.ui.activity.home.SignActivity;
import com.nordator.credit.ui.activity.user.LoginFirstActivity;
import com.nordator.credit.ui.activity.user.UserPrivacyActivity;
import com.nordator.credit.ui.activity.user.UserServerActivity;
import com.nordator.credit.ui.fg.MsgFragment;
import com.nordator.credit.util.DataKeeper;
import com.nordator.credit.util.UserKeeper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-6: the start, the guide, the privacy dialog, the main tabs, the preloads, logout and exit, the in-app web page. */
public class StartJobsTest extends AppTestCase {

    @Test
    public void job1_startGoesThroughTheGuideOnceThenStraightToMainAndSendsTheToken() {
        // With no stored version the splash opens the guide and stores the running version name.
        Activity splash = launch();
        assertTrue(next(splash) instanceof GuideViewActivity);
        assertEquals(AppUtils.getAppVersionName(), DataKeeper.getInstance().getLastVersion());

        // The same version on the next start: a second's wait, then main.
        splash = launch();
        // Nothing is started yet: the move to main waits on the main looper, so idling it one
        // second releases it.
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(next(splash) instanceof MainActivity);

        // The stored token goes out in the Authorization header: the mine tab shows what only a logged-in call gives.
        login("13800000001");
        com.nordator.credit.backend.BackendServer.makeVip("13800000001");
        MainActivity main = startApp();
        TextView vip = main.findViewById(R.id.tv_vip);
        waitFor(() -> "VIP会员".contentEquals(vip.getText()));
    }

    @Test
    public void job2_guidePagesShowTheButtonsOnTheLastPageThenLeadToLoginOrMain() {
        // The guide opens only when no version is stored yet, so this launch comes first in the
        // test.
        GuideViewActivity guide = next(launch());
        ViewPager pager = guide.findViewById(R.id.viewpage);
        View buttons = guide.findViewById(R.id.ll_btn);
        assertEquals(3, pager.getAdapter().getCount());
        // This screen is wider than half its height, so the guide shows the "min" pictures, from the first.
        assertEquals(R.mipmap.guid_1_min, shadowOf(((ImageView) pager.getChildAt(0)).getDrawable()).getCreatedFromResId());
        // Of the three pages only the last, index 2, shows the button row.
        pager.setCurrentItem(1);
        assertEquals(View.GONE, buttons.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, buttons.getVisibility());
        // Without a stored user the button leads to login and finishes the guide.
        click(guide, R.id.guidr_btn);
        assertTrue(next(guide) instanceof LoginFirstActivity);
        assertTrue(guide.isFinishing());

        // With a stored user the button enters the app and the skip text is hidden.
        login("13800000002");
        // The guide is built directly, because launch would now skip it: the first launch has
        // stored the version.
        guide = Robolectric.buildActivity(GuideViewActivity.class).setup().get();
        assertEquals("立即进入", ((TextView) guide.findViewById(R.id.guidr_btn)).getText().toString());
        assertEquals(View.INVISIBLE, guide.findViewById(R.id.guidr_txt).getVisibility());
        click(guide, R.id.guidr_btn);
        assertTrue(next(guide) instanceof MainActivity);
    }

    @Test
    public void job3_privacyDialogOpensBothDocumentsAndAcceptingEndsIt() {
        // A fresh start shows the privacy dialog while the first-login flag is still set.
        MainActivity main = startApp();
        Dialog dialog = privacyDialog();
        TextView text = dialog.findViewById(R.id.tv_go);
        // QMUI takes the dialog's width from the theme; its text is dark on the dialog's white.
        assertTrue(dialog.getWindow().getDecorView().getWidth() > 0);
        assertTrue(Color.luminance(text.getCurrentTextColor()) < 0.5f);
        // The dialog text carries exactly two clickable spans: the first opens the service terms
        // and the second opens the privacy document.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(text);
        Activity server = next(main);
        assertTrue(server instanceof UserServerActivity);
        assertEquals(main.getString(R.string.user_server_doc), ((TextView) server.findViewById(R.id.tv_content)).getText().toString());
        links[1].onClick(text);
        Activity privacy = next(main);
        assertTrue(privacy instanceof UserPrivacyActivity);
        assertEquals(main.getString(R.string.user_privacy_doc), ((TextView) privacy.findViewById(R.id.tv_content)).getText().toString());

        // Accepting dismisses the dialog and clears the first-login flag, so the next start shows
        // no dialog.
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(UserKeeper.getInstance().getFirstLogin());
        startApp();
        assertNull(privacyDialog());
    }

    @Test
    public void job4_tabsPastHomeAskForLoginUntilAUserIsStored() {
        MainActivity main = startApp();
        ViewPager pages = main.findViewById(R.id.main_content);
        BottomNavigationBar bar = main.findViewById(R.id.bnb_main_bottom_bar);
        // Without a user, tab 2 starts the login screen, and both the pager and the bar stay on
        // the home tab.
        tab(main, 2);
        assertTrue(next(main) instanceof LoginFirstActivity);
        assertEquals(0, pages.getCurrentItem());
        assertEquals(0, bar.getCurrentSelectedPosition());

        login("13800000001");
        while (shadowOf(main).getNextStartedActivity() != null) ;
        // Going down from 3 while the pager sits on 0 makes every click a change of tab; each one
        // now switches pages and starts nothing.
        for (int i = 3; i >= 0; i--) {
            tab(main, i);
            assertEquals(i, pages.getCurrentItem());
            assertNull(shadowOf(main).getNextStartedActivity());
        }
        // The messages tab loads the user's messages when it comes up.
        tab(main, 1);
        RecyclerView messages = fragment(main, MsgFragment.class).getView().findViewById(R.id.rv_data);
        // The backend holds two messages for this user.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) messages.getAdapter()).getData().size() == 2);
    }

    @Test
    public void job5_preloadsReachTheFiltersAndBackTwiceExits() {
        MainActivity main = startApp();
        // All three preloads (regions, the nic list and domains) must be stored before the filters
        // built from them are checked.
        waitFor(() -> DataKeeper.getInstance().getAllRegion() != null && DataKeeper.getInstance().getAllNic() != null
                && DataKeeper.getInstance().getAllDomain() != null);
        click(main, R.id.ll_search);
        SearchActivity search = next(main);
        RecyclerView provinces = search.findViewById(R.id.rv_province);
        assertEquals(3, provinces.getAdapter().getItemCount());
        // The industry filter: "all industries" before the four stored ones.
        RecyclerView industries = (RecyclerView) views(search, R.id.rv_filter).get(0);
        assertEquals(5, industries.getAdapter().getItemCount());
        // The supply-demand market's field filter: "all fields" before the three stored ones.
        login("13800000001");
        Activity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(4, ((RecyclerView) views(sign, R.id.rv_filter).get(0)).getAdapter().getItemCount());

        // The first back press only shows the toast and keeps main open; a second press finishes
        // it.
        main.onBackPressed();
        assertEquals("再按一次退出", toastText());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void job6_theHomeMenuOpensTheWebPage() {
        MainActivity main = startApp();
        RecyclerView menu = main.findViewById(R.id.rv_menu);
        // The home menu has eight entries; position 5 opens the web page.
        assertEquals(8, menu.getAdapter().getItemCount());
        menu.getLayoutManager().findViewByPosition(5).performClick();
        // peek leaves the intent queued, so next below can still start the activity from it.
        Intent intent = shadowOf(main).peekNextStartedActivity();
        assertEquals("https://shop.example/m-wap", intent.getStringExtra("url"));
        WebViewActivity web = next(main);
        WebView view = web.findViewById(R.id.wv_data);
        assertEquals("https://shop.example/m-wap", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void refusingThePrivacyDialogClosesMainAndAsksAgainNextStart() {
        MainActivity main = startApp();
        // Refusing finishes main and leaves the first-login flag set, so the following start asks
        // again.
        privacyDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(main.isFinishing());
        assertTrue(UserKeeper.getInstance().getFirstLogin());
        startApp();
        assertNotNull(privacyDialog());
    }

    @Test
    public void a401ForAStoredUserLogsOutToTheLoginEntry() {
        login("13800000001");
        backend.reset(); // the server forgets the session
        MainActivity main = startApp();
        // The 401 answer clears the stored user, finishes main and starts the login entry.
        waitFor(() -> UserKeeper.getInstance().getUserInfo() == null);
        assertTrue(main.isFinishing());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginFirstActivity.class.getName(), intent.getComponent().getClassName());
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // The mask checks that both NEW_TASK and CLEAR_TASK are set; other flags may be set too.
        assertEquals(newTask, intent.getFlags() & newTask);
    }

    private static Activity launch() {
        // A launcher intent, ACTION_MAIN with CATEGORY_LAUNCHER, so the splash sees the same
        // intent the home screen would send.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Runs the work the splash posted without a delay; work posted with a delay still waits
        // for a timed idle.
        ShadowLooper.idleMainLooper();
        return splash;
    }

    /** The privacy dialog if one is showing. */
    private static Dialog privacyDialog() {
        // getShownDialogs also lists dialogs that were shown and later dismissed, hence the
        // isShowing check; the tv_go view marks the privacy dialog, and null means none is
        // showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_go) != null) return dialog;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        // Returns the first fragment of that type in the support fragment manager, or fails the
        // test when there is none.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return (T) fragment;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static List<View> views(Activity activity, int id) {
        List<View> found = new ArrayList<>();
        // Matches come in breadth-first order from the window's decor view, so shallower views
        // come first.
        for (View view : all(activity.getWindow().getDecorView())) {
            if (view.getId() == id) found.add(view);
        }
        return found;
    }

    private static List<View> all(View root) {
        List<View> all = new ArrayList<>();
        all.add(root);
        // The list grows while it is read: each view's children are appended behind it, so the
        // loop visits the root, then its children, then grandchildren, until no group adds more.
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i) instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) all.get(i)).getChildCount(); j++) all.add(((ViewGroup) all.get(i)).getChildAt(j));
            }
        }
        return all;
    }

    private static void tab(MainActivity main, int position) {
        ((ViewGroup) main.findViewById(R.id.bottom_navigation_bar_item_container)).getChildAt(position).performClick();
        ShadowLooper.idleMainLooper();
    }
}
