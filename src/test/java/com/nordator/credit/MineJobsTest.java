/*
 * Robolectric tests drive the mine, messages and monitoring tabs, the VIP purchase, invoice info
 * and order screens against BackendServer, and check shown text, visibility, started intents,
 * toasts and the stored user. Most tests call login before startApp, so the tabs load that user's
 * data. tab selects a bottom-bar position, idles the main looper and empties the queue of started
 * intents, so a later getNextStartedActivity sees only what the test's own taps start. row
 * measures and lays out a list first so its rows exist. PayTask's result status is static and is
 * put back after each test.
 */
package com.nordator.credit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordator.credit.backend.BackendServer;
import com.nordator.credit.bean.MsgBean;
import com.nordator.credit.bean.OrderBean;
import com.nordator.credit.ui.activity.CompanyBgActivity;
import com.nordator.credit.ui.activity.CompanyDetailActivity;
import com.nordator.credit.ui.activity.CreditRecordActivity;
import com.nordator.credit.ui.activity.IntroductionActivity;
import com.nordator.credit.ui.activity.MainActivity;
import com.nordator.credit.ui.activity.MsgNoticeActivity;
import com.nordator.credit.ui.activity.MyCompanyActivity;
import com.nordator.credit.ui.activity.home.EvaluationPayActivity;
import com.nordator.credit.ui.activity.mine.ApplyInvoiceActivity;
import com.nordator.credit.ui.activity.mine.GoVipActivity;
import com.nordator.credit.ui.activity.mine.MineCollectActivity;
import com.nordator.credit.ui.activity.mine.MineRoadshowActivity;
import com.nordator.credit.ui.activity.mine.MineSupplyAndNeedActivity;
import com.nordator.credit.ui.activity.mine.MineTicketActivity;
import com.nordator.credit.ui.activity.mine.OrderActivity;
import com.nordator.credit.ui.activity.neensupply.MsgOfficeDetailActivity;
import com.nordator.credit.ui.activity.user.SettingActivity;
import com.nordator.credit.ui.activity.user.UserInfoActivity;
import com.nordator.credit.ui.fg.MineFragment;
import com.nordator.credit.ui.fg.MsgFragment;
import com.nordator.credit.ui.fg.WarnFragment;
import com.nordator.credit.util.UserKeeper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 49-54: the mine tab, VIP, invoice info, orders, the messages tab and the monitoring tab. */
public class MineJobsTest extends AppTestCase {

    /**
     * aPaidAlipayAnswerStoresTheRenewedUserAndCloses sets a static status, so without this reset
     * later tests that expect the failure toast from Alipay would see a paid answer instead.
     */
    @After
    public void payTaskAnswersUnpaidAgain() {
        PayTask.setResultStatus("6001");
    }

    @Test
    public void job49_mineTabShowsTheProfileAndOpensTheMinePages() {
        login("13800000001");
        MainActivity main = startApp();
        View mine = tab(main, 3, MineFragment.class);
        // The profile arrives asynchronously, so the assertions below would race the load without
        // this wait.
        waitFor(() -> "张明".contentEquals(text(mine, R.id.tv_name)));
        assertEquals("普通会员", text(mine, R.id.tv_vip));
        assertEquals("去开通", text(mine, R.id.tv_go_vip));
        assertEquals("上海明远科技有限公司", text(mine, R.id.tv_dep));
        // For this non-VIP user the end-date line stays hidden; the next test shows it appearing
        // once the user is a VIP.
        assertEquals(View.GONE, mine.findViewById(R.id.tv_time).getVisibility());

        // Each pair is a view id and the activity class that tapping it must start.
        Object[][] entries = {
                {R.id.iv_settings, SettingActivity.class}, {R.id.iv_icon, UserInfoActivity.class},
                {R.id.ll_company, MyCompanyActivity.class}, {R.id.ll_order, OrderActivity.class},
                {R.id.ll_order_all, OrderActivity.class}, {R.id.ll_roadshow, MineRoadshowActivity.class},
                {R.id.ll_collect, MineCollectActivity.class}, {R.id.ll_supply, MineSupplyAndNeedActivity.class},
                {R.id.ll_ticket, MineTicketActivity.class}, {R.id.ll_company_card, IntroductionActivity.class},
                {R.id.tv_go_vip, GoVipActivity.class}};
        for (Object[] entry : entries) {
            tap(mine, (Integer) entry[0]);
            // getNextStartedActivity removes the intent it returns, so each iteration reads only
            // the intent its own tap started.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), intent.getComponent().getClassName());
            // Only these two entries carry the company id; it is the same "1001" that
            // ApplyInvoiceActivity receives in job51.
            if (entry[1] == MineTicketActivity.class || entry[1] == IntroductionActivity.class) {
                assertEquals("1001", intent.getStringExtra("entid"));
            }
        }
        // The company is certified, so the status line opens nothing.
        tap(mine, R.id.tv_cre_status);
        // A null intent shows the tap started nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void mineTabGatesAnUncertifiedCompanyAndShowsAVipWithItsEndDate() {
        // With no user, the mine tab that a swipe reaches gates its entries the same way.
        MainActivity guest = startApp();
        ((ViewPager) guest.findViewById(R.id.main_content)).setCurrentItem(3);
        // setCurrentItem only posts the page change, so idling the looper lets the fragment and
        // its view be created before the loop looks for them.
        ShadowLooper.idleMainLooper();
        // If no MineFragment is found nothing is tapped, and the toast assertion below fails.
        for (Fragment fragment : guest.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) tap(fragment.getView(), R.id.ll_order);
        }
        // A guest gets the same toast as a user whose company is not certified.
        assertEquals("企业还未认证或正在认证中", toastText());

        login("13800000002");
        MainActivity main = startApp();
        View mine = tab(main, 3, MineFragment.class);
        waitFor(() -> "李青".contentEquals(text(mine, R.id.tv_name)));
        // These are the entries gated on certification.
        for (int id : new int[]{R.id.ll_ticket, R.id.ll_order, R.id.ll_roadshow, R.id.ll_supply, R.id.ll_company_card}) {
            // Resetting first makes toastText report this tap's toast, not one left over from an
            // earlier tap.
            ShadowToast.reset();
            tap(mine, id);
            assertEquals("企业还未认证或正在认证中", toastText());
            // A null intent proves the gate stopped navigation as well as showing the toast.
            assertNull(shadowOf(main).getNextStartedActivity());
        }
        tap(mine, R.id.tv_cre_status);
        // For an uncertified company the status line leads to MyCompanyActivity, the opposite of
        // job49.
        assertEquals(MyCompanyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The server is changed before login, so the profile the tab fetches is already a VIP one.
        BackendServer.makeVip("13800000001");
        login("13800000001");
        MainActivity vipMain = startApp();
        View vip = tab(vipMain, 3, MineFragment.class);
        waitFor(() -> "VIP会员".contentEquals(text(vip, R.id.tv_vip)));
        assertEquals("续费", text(vip, R.id.tv_go_vip));
        assertEquals(View.VISIBLE, vip.findViewById(R.id.tv_time).getVisibility());
        // The expected text is built from the stored close time with the default time zone of the
        // test JVM, followed by the expiry suffix.
        long end = UserKeeper.getInstance().getUserInfo().getVipCloseTime();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(end)) + "到期", text(vip, R.id.tv_time));
    }

    @Test
    public void job50_buyingVipWithAlipayOrWeChatLeavesTheUserWithoutVip() {
        GoVipActivity vip = goVip();
        RecyclerView packages = vip.findViewById(R.id.rv_type);
        RecyclerView methods = vip.findViewById(R.id.rv_pay_type);
        // Both the package list and the payment-method list load asynchronously; two rows each
        // must be present before rows are clicked.
        waitFor(() -> packages.getAdapter().getItemCount() == 2 && methods.getAdapter().getItemCount() == 2);
        assertEquals("套餐名称:年度会员", text(vip, R.id.tv_name));
        // The first package is selected by default, so the button shows its price.
        assertEquals("立即支付 ¥698 成为VIP", text(vip, R.id.btn_ok));
        // Choosing the second package updates the button price and the remark together.
        row(packages, 1).performClick();
        assertEquals("立即支付 ¥198 成为VIP", text(vip, R.id.btn_ok));
        assertEquals("三个月查看联系方式与风险详情", text(vip, R.id.tv_remark));

        // Alipay (second method) answers unpaid: a toast, and the screen stays.
        row(methods, 1).performClick();
        // With the reset status the Alipay answer is a failure.
        click(vip, R.id.btn_ok);
        waitFor(() -> "支付失败".equals(toastText()));
        assertFalse(vip.isFinishing());
        // WeChat Pay (first method) gets its order too; nothing comes back.
        row(methods, 0).performClick();
        click(vip, R.id.btn_ok);
        // The progress dialog closing shows the WeChat order request has finished.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(vip.isFinishing());

        // Built directly, not through the mine tab; the login done by goVip still holds.
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.rv_data);
        // Three orders: the two just placed and the evaluation order "ord-1" that job52 also
        // lists.
        waitFor(() -> adapter(list).getData().size() == 3);
        // The two new orders come first, with goodsType 5, the second package's 198 price and
        // payType 1 and 2 in row order.
        for (int i = 0; i < 2; i++) {
            OrderBean order = (OrderBean) adapter(list).getData().get(i);
            assertEquals(5, order.goodsType);
            assertEquals(198.0, order.payMoney, 0);
            assertEquals(i + 1, order.payType);
        }
        // userType 1 means no VIP was granted; the paid-Alipay test waits for 2.
        assertEquals(1, UserKeeper.getInstance().getUserInfo().getUserType());
    }

    @Test
    public void aPaidAlipayAnswerStoresTheRenewedUserAndCloses() {
        // Only this test answers paid; the @After method restores the failing status.
        PayTask.setResultStatus("9000");
        GoVipActivity vip = goVip();
        RecyclerView methods = vip.findViewById(R.id.rv_pay_type);
        // A price of 698 on the button means the default package has loaded, so the order is
        // placed for it.
        waitFor(() -> methods.getAdapter().getItemCount() == 2 && text(vip, R.id.btn_ok).contains("698"));
        row(methods, 1).performClick();
        // The VIP flag is set before paying, so the user the app refreshes after the paid answer
        // comes back with userType 2.
        BackendServer.makeVip("13800000001");
        click(vip, R.id.btn_ok);
        waitFor(() -> UserKeeper.getInstance().getUserInfo().getUserType() == 2);
        assertEquals("支付成功", toastText());
        assertTrue(vip.isFinishing());
    }

    @Test
    public void job51_invoiceInfoViewEditEmailDeleteAddAndRequest() throws Exception {
        login("13800000001");
        MainActivity main = startApp();
        tap(tab(main, 3, MineFragment.class), R.id.ll_ticket);
        MineTicketActivity ticket = next(main);
        // The tax number is the last field checked to appear, so once it shows the invoice info
        // has loaded.
        waitFor(() -> "91310104MA1FL0001A".contentEquals(text(ticket, R.id.et_tax)));
        assertEquals("上海明远科技有限公司", text(ticket, R.id.et_name));
        assertEquals("某银行上海徐汇支行", text(ticket, R.id.et_bank_name));
        // The edit screen takes the company the screen loaded beside the info.
        Field company = MineTicketActivity.class.getDeclaredField("companyBean");
        company.setAccessible(true);
        // The lambda cannot throw the checked IllegalAccessException, so it is rethrown as an
        // AssertionError; setAccessible above means it is not expected.
        waitFor(() -> {
            try {
                return company.get(ticket) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });

        // Edit: the new name and bank show in the info once the list reloads.
        click(ticket, R.id.tv_modify);
        Activity edit = next(ticket);
        assertEquals("6222000000000001", text(edit, R.id.et_account));
        type(edit, R.id.et_name, "上海明远科技有限公司（开票）");
        type(edit, R.id.et_bank_name, "某银行上海分行");
        click(edit, R.id.btn_ok);
        // The ticket screen shows the new values only after its list reloads, hence the wait
        // instead of a direct assertion.
        waitFor(() -> "某银行上海分行".contentEquals(text(ticket, R.id.et_bank_name)));
        assertEquals("上海明远科技有限公司（开票）", text(ticket, R.id.et_name));
        // Saving closes the edit screen.
        assertTrue(edit.isFinishing());

        // E-mail: a wrong address is refused without a request, a right one is sent.
        click(ticket, R.id.tv_send_email);
        Activity send = next(ticket);
        assertEquals("上海明远科技有限公司", text(send, R.id.tv_name));
        // An address with nothing after the "@" is refused on the spot, so the toast is checked
        // without waiting.
        type(send, R.id.et_email, "finance@");
        click(send, R.id.btn_ok);
        assertEquals("请输入正确的邮箱", toastText());
        assertFalse(send.isFinishing());
        type(send, R.id.et_email, "finance@example.com");
        click(send, R.id.btn_ok);
        // A valid address is sent, and the screen closes when the request succeeds.
        waitFor(send::isFinishing);

        // Delete: the add panel comes back; add: the company's name and address are the defaults.
        click(ticket, R.id.tv_delete);
        // After the delete the info panel is hidden and the add panel shown.
        waitFor(() -> ticket.findViewById(R.id.ll_add).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, ticket.findViewById(R.id.rl_info).getVisibility());
        click(ticket, R.id.tv_add);
        Activity add = next(ticket);
        assertEquals("上海明远科技有限公司", text(add, R.id.et_name));
        assertEquals("上海市徐汇区漕溪北路88号", text(add, R.id.et_address));
        // Only the tax number is typed; name and address keep the defaults taken from the company.
        type(add, R.id.et_tax, "91310104MA1FL0009Z");
        click(add, R.id.btn_ok);
        // The new info appears once the list reloads after the add.
        waitFor(() -> ticket.findViewById(R.id.rl_info).getVisibility() == View.VISIBLE);
        assertEquals("91310104MA1FL0009Z", text(ticket, R.id.et_tax));
        assertEquals("上海明远科技有限公司", text(ticket, R.id.et_name));

        // Request an invoice after a paid evaluation: the stored info fills the form.
        Intent paid = new Intent(main, EvaluationPayActivity.class).putExtra("price", "1999").putExtra("id", "ord-1");
        Activity pay = Robolectric.buildActivity(EvaluationPayActivity.class, paid).setup().get();
        click(pay, R.id.btn_ok);
        ApplyInvoiceActivity apply = next(pay);
        assertEquals("1001", apply.getIntent().getStringExtra("entid"));
        // The company number and name are each waited for, because both are filled asynchronously
        // from the stored invoice info.
        waitFor(() -> "91310104MA1FL0009Z".contentEquals(text(apply, R.id.et_company_no)));
        waitFor(() -> "上海明远科技有限公司".contentEquals(text(apply, R.id.et_company_name)));
        // The amount shown is the price extra as passed.
        assertEquals("1999", text(apply, R.id.tv_money));
        click(apply, R.id.btn_ok);
        waitFor(apply::isFinishing);
        assertEquals("操作成功", toastText());
    }

    @Test
    public void job52_ordersListAndOpenEachOrder() {
        // Places one VIP order for the default 698 package through Alipay, which fails.
        GoVipActivity vip = goVip();
        RecyclerView methods = vip.findViewById(R.id.rv_pay_type);
        waitFor(() -> methods.getAdapter().getItemCount() == 2 && text(vip, R.id.btn_ok).contains("698"));
        row(methods, 1).performClick();
        click(vip, R.id.btn_ok);
        waitFor(() -> "支付失败".equals(toastText()));

        MainActivity main = startApp();
        tap(tab(main, 3, MineFragment.class), R.id.ll_order);
        OrderActivity orders = next(main);
        RecyclerView list = orders.findViewById(R.id.rv_data);
        // Two orders: the new VIP order first, then the evaluation order "ord-1".
        waitFor(() -> adapter(list).getData().size() == 2);
        assertEquals("订单类型:VIP订单", text(row(list, 0), R.id.tv_order_type));
        // The amount is shown as a double, so 698 reads "698.0".
        assertEquals("合计:698.0", text(row(list, 0), R.id.tv_order_money));
        assertEquals("订单类型:信用等级评估", text(row(list, 1), R.id.tv_order_type));
        assertEquals("订单号:ord-1", text(row(list, 1), R.id.tv_order_no));

        // Each pair is the title and price the detail screen must show for the row at the same
        // index.
        String[][] expected = {{"VIP会员订单", "订单金额:698.0元"}, {"信用等级评估", "订单金额:1999.0元"}};
        for (int i = 0; i < 2; i++) {
            row(list, i).performClick();
            Activity detail = next(orders);
            assertEquals(expected[i][0], text(detail, R.id.tv_name));
            assertEquals(expected[i][1], text(detail, R.id.tv_order_price));
            // Neither kind of order shows the ll_need section.
            assertEquals(View.GONE, detail.findViewById(R.id.ll_need).getVisibility());
        }
    }

    @Test
    public void ordersAskForAFailedNextPageAgainWhenItsRowIsTapped() {
        // Twelve orders fill the first page of ten plus two more.
        BackendServer.fill("order", 12);
        login("13800000001");
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.rv_data);
        // Ten rows means only the first page has loaded.
        waitFor(() -> adapter(list).getData().size() == 10);
        // The next request to this path fails, which is the load-more request triggered by the
        // scroll below.
        BackendServer.failNext("credit/base-order/getList");
        list.scrollToPosition(10);
        // Row 10 is the load-more footer, a TextView showing the retry text after the failure.
        waitFor(() -> ((TextView) row(list, 10)).getText().toString().equals("加载失败，点击重试"));
        // Tapping the footer asks for the page again; the scroll and layout that follow let the
        // list load it, giving 10 + 2 = 12 rows.
        row(list, 10).performClick();
        list.scrollToPosition(10);
        waitFor(() -> adapter(list).getData().size() == 12);
    }

    @Test
    public void job53_messagesTabListsTheUsersMessagesAndOpensADockedDemand() {
        login("13800000001");
        MainActivity main = startApp();
        RecyclerView list = tab(main, 1, MsgFragment.class).findViewById(R.id.rv_data);
        // Two messages for this user: a docking notice and a certification notice.
        waitFor(() -> adapter(list).getData().size() == 2);
        View docking = row(list, 0), auth = row(list, 1);
        assertEquals("对接通知", text(docking, R.id.tv_name));
        assertEquals("2023-03-01 10:00", text(docking, R.id.tv_content2));
        // Only the docking notice shows the icon; the certification notice hides it and opens
        // nothing.
        assertEquals(View.VISIBLE, docking.findViewById(R.id.iv_icon).getVisibility());
        assertEquals("企业认证通过", text(auth, R.id.tv_name));
        assertEquals(View.GONE, auth.findViewById(R.id.iv_icon).getVisibility());
        // Clears intents started while the tab loaded, so the null check below sees only the
        // certification tap.
        drain(main);

        auth.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        docking.performClick();
        // peek leaves the intent queued, so next(main) below can still open the detail.
        Intent intent = shadowOf(main).peekNextStartedActivity();
        MsgBean msg = (MsgBean) intent.getSerializableExtra("msgbean");
        assertEquals("d-1", msg.getRefId());
        Activity detail = next(main);
        assertTrue(detail instanceof MsgOfficeDetailActivity);
        waitFor(() -> "企业信用数据清洗算法".contentEquals(text(detail, R.id.tv_info)));
    }

    @Test
    public void messagesAskForAFailedNextPageAgainWhenItsRowIsTapped() {
        BackendServer.fill("message", 12);
        login("13800000001");
        MainActivity main = startApp();
        RecyclerView list = tab(main, 1, MsgFragment.class).findViewById(R.id.rv_data);
        waitFor(() -> adapter(list).getData().size() == 10);
        // Pending answers are settled first, so the failure armed next lands on the load-more
        // request this test watches.
        waitForAnswers();
        BackendServer.failNext("credit/message-push/findMessagePushList");
        waitFor(() -> "加载失败，点击重试".equals(((TextView) row(list, 10)).getText().toString()));
        row(list, 10).performClick();
        row(list, 10); // the next layout shows the row again
        waitFor(() -> adapter(list).getData().size() == 12);
    }

    @Test
    public void noticesOpenTheirOwnDetail() {
        Activity notices = Robolectric.buildActivity(MsgNoticeActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.rv_data);
        for (int i = 0; i < 2; i++) {
            View row = row(list, i);
            // The click goes to the title view inside the row, and the idle lets the click's
            // posted work start the detail.
            row.findViewById(R.id.tv_title).performClick();
            ShadowLooper.idleMainLooper();
            Activity detail = next(notices);
            // Each detail shows the title of the row it was opened from.
            assertEquals(text(row, R.id.tv_title), text(detail, R.id.tv_title));
        }
    }

    @Test
    public void job54_monitoringTabListsRiskCountsOpensTheirRecordsAndFollowsUnmonitoring() {
        login("13800000001");
        MainActivity main = startApp();
        View warn = tab(main, 2, WarnFragment.class);
        RecyclerView list = warn.findViewById(R.id.rv_data);
        // The user monitors one company.
        waitFor(() -> adapter(list).getData().size() == 1);
        View company = row(list, 0);
        assertEquals("苏州恒信建材有限公司", text(company, R.id.tv_name));
        assertEquals("2000万", text(company, R.id.tv_money));
        assertEquals("1条", text(company, R.id.tv_alter));
        assertEquals("1条", text(company, R.id.tv_abnormal));

        // Each entry is a count view, the activity it must start and the position extra that
        // activity receives.
        Object[][] counts = {{R.id.ll_alter, CompanyBgActivity.class, "5"}, {R.id.ll_abnormal, CreditRecordActivity.class, "3"},
                {R.id.ll_execute, CreditRecordActivity.class, "0"}, {R.id.ll_caseinfo, CreditRecordActivity.class, "0"}};
        for (Object[] count : counts) {
            tap(company, (Integer) count[0]);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) count[1]).getName(), intent.getComponent().getClassName());
            // Each of these screens gets the monitored company's id.
            assertEquals("1003", intent.getStringExtra("entid"));
            assertEquals(count[2], intent.getStringExtra("position"));
        }

        // The company's page unmonitors it; a filter pick reloads the list without it.
        company.performClick();
        CompanyDetailActivity detail = next(main);
        // The detail screen first shows the company as monitored; tapping ll_focus switches the
        // label to unmonitored.
        waitFor(() -> "已监控".contentEquals(text(detail, R.id.tv_focus)));
        click(detail, R.id.ll_focus);
        waitFor(() -> "监控".contentEquals(text(detail, R.id.tv_focus)));
        // The first child of the menu's first row opens the filter panel, which findFilter then
        // finds among the shown views.
        ViewGroup menu = warn.findViewById(R.id.ddm_choose);
        ((ViewGroup) menu.getChildAt(0)).getChildAt(0).performClick();
        RecyclerView filter = findFilter(menu);
        row(filter, 0).performClick();
        // Picking the first filter reloads the list, which comes back empty now that the company
        // is no longer monitored.
        waitFor(() -> adapter(list).getData().isEmpty());
    }

    // ---------------------------------------------------------------- helpers

    private static GoVipActivity goVip() {
        // The activity is built from the intent the mine tab starts, so it gets the same extras as
        // in the app.
        return Robolectric.buildActivity(GoVipActivity.class, vipIntent()).setup().get();
    }

    /** What the mine tab's 去开通 starts. */
    private static Intent vipIntent() {
        // Logs in and starts the app first, so each caller of goVip gets a logged-in user.
        login("13800000001");
        MainActivity main = startApp();
        tap(tab(main, 3, MineFragment.class), R.id.tv_go_vip);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GoVipActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Selects a bottom tab and returns the view of its fragment. */
    private static View tab(MainActivity main, int position, Class<? extends Fragment> type) {
        ((BottomNavigationBar) main.findViewById(R.id.bnb_main_bottom_bar)).selectTab(position);
        // Runs the posted tab switch so the fragment exists before the search.
        ShadowLooper.idleMainLooper();
        // Empties intents started during start-up, so callers' next getNextStartedActivity
        // reflects their own tap.
        drain(main);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView();
        }
        // Fails the test when the selected tab holds no fragment of the wanted type.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Each call removes one queued intent; the loop ends when the queue is empty.
     */
    private static void drain(Activity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null) ;
    }

    /** Clicks a view inside root and runs what it posts (ButterKnife takes one click per frame). */
    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The row at the position, after laying the list out. */
    private static View row(RecyclerView list, int position) {
        // An exact 1080 by 6000 size gives the list room to lay out all the rows these tests read,
        // including a load-more footer at position 10; without a layout findViewByPosition returns
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        // The lists under test use BaseQuickAdapter, whose getData gives the loaded items.
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    private static RecyclerView findFilter(View root) {
        // isShown needs the view and all its ancestors visible, so a hidden filter list is
        // skipped; the search is depth-first and returns the first match, or null when none is
        // shown.
        if (root.getId() == R.id.rv_filter && root.isShown()) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = findFilter(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if the id belongs to a view that is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Searches the whole window through its decor view.
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
