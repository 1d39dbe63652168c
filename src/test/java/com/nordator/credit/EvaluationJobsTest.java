/*
 * Robolectric tests that drive the credit space, policy, evaluation, expert, appeal and report
 * screens through their views, against a BackendServer whose data and failures the tests set up
 * with makeVip, fill and failNext. Each test starts the main screen, logs in where a screen needs
 * it, taps views and follows each started screen with next. It then checks list rows held by the
 * BaseQuickAdapter, view texts, toasts and intent extras. The helpers at the end force a 480x800
 * layout on the root view so RecyclerView binds its view holders, then scroll and click, idling
 * the main looper so posted work runs before the next check.
 */
package com.nordator.credit;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordator.credit.backend.BackendServer;
import com.nordator.credit.bean.FreeApply;
import com.nordator.credit.bean.OrderBean;
import com.nordator.credit.bean.ProficientBean;
import com.nordator.credit.bean.TopicBean;
import com.nordator.credit.bean.TrendBean;
import com.nordator.credit.ui.activity.CreditScoreActivity;
import com.nordator.credit.ui.activity.MainActivity;
import com.nordator.credit.ui.activity.home.CompetitionActivity;
import com.nordator.credit.ui.activity.home.ConsultingActivity;
import com.nordator.credit.ui.activity.home.CreditSpaceActivity;
import com.nordator.credit.ui.activity.home.CreditSpaceDetailActivity;
import com.nordator.credit.ui.activity.home.CreditSpacePolicyActivity;
import com.nordator.credit.ui.activity.home.EvaluationActivity;
import com.nordator.credit.ui.activity.home.EvaluationFreeActivity;
import com.nordator.credit.ui.activity.home.EvaluationFreeApplyActivity;
import com.nordator.credit.ui.activity.home.EvaluationFreeApplyAddActivity;
import com.nordator.credit.ui.activity.home.EvaluationModifyActivity;
import com.nordator.credit.ui.activity.home.EvaluationPayActivity;
import com.nordator.credit.ui.activity.home.EvaluationReportActivity;
import com.nordator.credit.ui.activity.home.EvaluationlevelActivity;
import com.nordator.credit.ui.activity.home.ProficientDetailActivity;
import com.nordator.credit.ui.activity.home.ProficientListActivity;
import com.nordator.credit.ui.activity.home.ScenesActivity;
import com.nordator.credit.ui.activity.home.ScenesNoCodeActivity;
import com.nordator.credit.ui.activity.mine.ApplyInvoiceActivity;
import com.nordator.credit.ui.activity.mine.GoVipActivity;
import com.nordator.credit.ui.activity.mine.OrderActivity;
import com.nordator.credit.ui.activity.user.LoginFirstActivity;
import com.nordator.credit.util.DataKeeper;
import com.nordator.credit.util.UserKeeper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 41-45: credit space and policy, evaluation, experts, appeals, the report request, and the screens nothing starts. */
public class EvaluationJobsTest extends AppTestCase {

    /** Each test starts logged out: UserKeeper keeps the preferences it first opened across tests. */
    @Before
    public void loggedOut() {
        // Without this, a login stored by an earlier test would leave the user logged in, and the
        // logged-out checks, such as a like that starts the login screen, would fail.
        UserKeeper.getInstance().clearAll();
    }

    /**
     * Logs in only halfway through: the policy screen is reached logged out, while the credit
     * space needs the evaluation tile, which starts the login screen for a guest.
     */
    @Test
    public void job41BrowseSearchLikeCollectShareAndOpenCreditSpace() {
        MainActivity main = startApp();
        // Menu tile 4 is the policy tile; HomeJobsTest lists CreditSpacePolicyActivity at index 4
        // of the home menu.
        clickRow(main.findViewById(R.id.rv_menu), 4);
        CreditSpacePolicyActivity policy = next(main);
        RecyclerView policyList = policy.findViewById(R.id.rv_data);
        // The policy list's first page holds 10 rows, so a count of 10 means page one has arrived.
        waitFor(() -> rows(policyList).size() == 10);
        assertEquals("政策解读：公共信用综合评价", ((TrendBean) rows(policyList).get(0)).getNewsTitle());
        // A guest's like makes no request; the policy screen starts LoginFirstActivity instead.
        clickChild(policyList, 0, R.id.iv_like);
        assertEquals(LoginFirstActivity.class.getName(), shadowOf(policy).getNextStartedActivity().getComponent().getClassName());

        login("13800000001");
        // Logs in first because tile 0, which openFromEvaluation taps, starts the login screen for
        // a guest.
        CreditSpaceActivity space = openFromEvaluation(main, R.id.tv_more_credit_space);
        RecyclerView list = space.findViewById(R.id.rv_data);
        waitFor(() -> rows(list).size() == 10);
        assertEquals("sp-1", topic(list, 0).getId());

        EditText key = space.findViewById(R.id.et_key);
        key.setText("供应链");
        // Sending the keyboard's search action runs the keyword search; with the seeded data one
        // topic matches, so the list shrinks from 10 rows to 1.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows(list).size() == 1);
        clickChild(list, 0, R.id.iv_like);
        // Each of like, collect and share sets its flag on the TopicBean to 1, and like and share
        // also raise their counts from 0 to 1.
        waitFor(() -> topic(list, 0).getIsSupport() == 1);
        assertEquals(1, topic(list, 0).getSupportNo());
        clickChild(list, 0, R.id.iv_collect);
        waitFor(() -> topic(list, 0).getIsCollection() == 1);
        clickChild(list, 0, R.id.iv_share);
        waitFor(() -> topic(list, 0).getIsShare() == 1);
        assertEquals(1, topic(list, 0).getShareNo());

        // Tapping the row body, not a child button, opens the topic's detail page, whose source
        // line names the credit space.
        clickRow(list, 0);
        CreditSpaceDetailActivity detail = next(space);
        waitFor(() -> text(detail, R.id.tv_title).equals("供应链企业的信用管理"));
        assertEquals("信用空间", text(detail, R.id.tv_source));
    }

    @Test
    public void job42EvaluationFreeLevelPaidAndRepair() {
        // The membership is set before the screen starts; job44 and the last test show that the
        // free tile opens a sheet leading to GoVipActivity for a user who is not a member.
        BackendServer.makeVip("13800000001");
        EvaluationActivity evaluation = evaluationScreen();
        // The price arrives after the screen shows; the level screen opened below shows the same
        // price, so this wait comes first.
        waitFor(() -> text(evaluation, R.id.tv_level_price).equals("¥1999.0"));

        click(evaluation, R.id.fl_menu1);
        EvaluationFreeActivity free = next(evaluation);
        waitFor(() -> text(free, R.id.tv_score).equals("86"));
        assertEquals("A", text(free, R.id.tv_level));

        click(evaluation, R.id.fl_menu2);
        EvaluationlevelActivity level = next(evaluation);
        assertEquals("¥1999.0", text(level, R.id.tv_money));
        click(level, R.id.rb_ali);
        click(level, R.id.btn_ok);
        // PayTask starts with the status that the finally block restores, so the first payment
        // reports a failure toast and the level screen stays open.
        waitFor(() -> "支付失败".equals(toastText()));
        assertFalse(level.isFinishing());
        try {
            // The status is static and would carry into later tests, so it is changed only inside
            // try and put back in finally even when an assertion fails.
            PayTask.setResultStatus("9000");
            click(level, R.id.btn_ok);
            // A successful payment finishes the level screen and starts the paid screen.
            waitFor(level::isFinishing);
        } finally {
            PayTask.setResultStatus("6001");
        }
        // The paid screen gets the price without the currency sign and a non-null order id as
        // extras.
        EvaluationPayActivity paid = next(level);
        assertEquals("1999.0", paid.getIntent().getStringExtra("price"));
        String orderId = paid.getIntent().getStringExtra("id");
        assertNotNull(orderId);
        assertEquals("¥1999.0", text(paid, R.id.tv_money));
        // The paid screen's button starts invoice application with the same order id and the
        // company id 1001 of this user.
        click(paid, R.id.btn_ok);
        Intent invoice = shadowOf(paid).getNextStartedActivity();
        assertEquals(ApplyInvoiceActivity.class.getName(), invoice.getComponent().getClassName());
        assertEquals(orderId, invoice.getStringExtra("id"));
        assertEquals("1001", invoice.getStringExtra("entid"));

        click(evaluation, R.id.fl_menu3);
        EvaluationModifyActivity modify = next(evaluation);
        click(modify, R.id.tv_personal);
        ProficientListActivity experts = next(modify);
        // The personal repair entry passes type 1 to the expert list, which holds 3 experts in the
        // seeded data.
        assertEquals("1", experts.getIntent().getStringExtra("type"));
        waitFor(() -> rows(experts.findViewById(R.id.rv_data)).size() == 3);
    }

    @Test
    public void job43ExpertsListDetailRepairWithFilesAndConsult() throws IOException {
        // Storage permissions are granted up front so that tapping the upload rows reaches the
        // file picker that pickFile expects.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EvaluationModifyActivity modify = modifyScreen();
        click(modify, R.id.tv_company);
        ProficientListActivity experts = next(modify);
        RecyclerView list = experts.findViewById(R.id.rv_data);
        waitFor(() -> rows(list).size() == 3);
        // Row 1 is tapped; the detail's own list of 2 other experts must not contain ex-2.
        clickRow(list, 1);
        ProficientDetailActivity detail = next(experts);
        assertEquals("吴会", text(detail, R.id.tv_name));
        waitFor(() -> rows(detail.findViewById(R.id.rv_data)).size() == 2);
        assertFalse(rows(detail.findViewById(R.id.rv_data)).stream().anyMatch(o -> "ex-2".equals(((ProficientBean) o).id)));

        click(detail, R.id.btn_ok);
        ConsultingActivity repair = next(detail);
        // The repair form from an expert's page gets type 2, and its report row asks for the
        // company credit report.
        assertEquals("2", repair.getIntent().getStringExtra("type"));
        assertEquals("上传企业征信报告", ((TextView) repair.findViewById(R.id.ll_add).findViewById(R.id.tv_report_desc)).getText().toString());
        ((EditText) repair.findViewById(R.id.et_message)).setText("行政处罚已整改");
        click(repair, R.id.btn_ok);
        // Submitting with a message but no report is refused at once with a toast, without a
        // request, so no wait is needed.
        assertEquals("请上传企业征信报告", toastText());
        // The report and the book are separate rows; each label turns to the uploaded text only
        // after its upload answers, hence the waits.
        pickFile(repair, R.id.ll_add, "report.pdf");
        waitFor(() -> text(repair, R.id.tv_add_name).equals("已上传"));
        pickFile(repair, R.id.ll_add_book, "book.pdf");
        waitFor(() -> text(repair, R.id.tv_book_name).equals("已上传"));
        click(repair, R.id.btn_ok);
        // With both files and the message present the submit succeeds and the form finishes.
        waitFor(repair::isFinishing);

        // The company admin entry lists consultants; their form needs a phone number as well as a
        // message, so the first submit is refused with a toast.
        click(modify, R.id.tv_company_admin);
        ProficientListActivity consultants = next(modify);
        waitFor(() -> rows(consultants.findViewById(R.id.rv_data)).size() == 3);
        clickRow(consultants.findViewById(R.id.rv_data), 0);
        ProficientDetailActivity first = next(consultants);
        click(first, R.id.btn_ok);
        ConsultingActivity consult = next(first);
        ((EditText) consult.findViewById(R.id.et_message)).setText("想咨询信用修复流程");
        click(consult, R.id.btn_ok);
        assertEquals("请输入手机号", toastText());
        ((EditText) consult.findViewById(R.id.et_phone)).setText("13700000000");
        click(consult, R.id.btn_ok);
        waitFor(consult::isFinishing);
    }

    @Test
    public void job44SubmitAnAppealAndSeeItsHistory() {
        BackendServer.makeVip("13800000001");
        EvaluationActivity evaluation = evaluationScreen();
        click(evaluation, R.id.fl_menu1);
        EvaluationFreeActivity free = next(evaluation);
        // The free evaluation's button opens the appeal form with the user's company id 1001.
        click(free, R.id.btn_ok);
        EvaluationFreeApplyAddActivity add = next(free);
        assertEquals("1001", add.getIntent().getStringExtra("entid"));
        click(add, R.id.btn_submit);
        // An empty appeal is refused with a toast before any request.
        assertEquals("请输入申诉内容", toastText());
        ((EditText) add.findViewById(R.id.et_content)).setText("失信记录已履行完毕");
        click(add, R.id.btn_submit);
        waitFor(add::isFinishing);

        // The history item is clicked through the shadow of the form that has just finished; it
        // starts the appeal history.
        shadowOf(add).clickMenuItem(R.id.history);
        EvaluationFreeApplyActivity history = next(add);
        RecyclerView list = history.findViewById(R.id.rv_data);
        // The history shows 2 appeals: the one just submitted in row 0 and the seeded one in row
        // 1.
        waitFor(() -> rows(list).size() == 2);
        assertEquals("失信记录已履行完毕", ((FreeApply) rows(list).get(0)).getComplaintContent());
        assertEquals("行政处罚信息已整改完毕，申请更新。", ((FreeApply) rows(list).get(1)).getComplaintContent());
    }

    @Test
    public void job45RequestAReportAndOpenTheScreensNothingStarts() {
        MainActivity main = startApp();
        login("13800000001");
        // The report screen's area picker is built from the kept regions, so the test waits until
        // DataKeeper has them.
        waitFor(() -> DataKeeper.getInstance().getAllRegion() != null);
        ((BottomNavigationBar) main.findViewById(R.id.bnb_main_bottom_bar)).selectTab(3);
        ShadowLooper.idleMainLooper();
        click(main, R.id.ll_report);
        EvaluationReportActivity report = next(main);
        // The report price of 999.0 arrives after the screen shows.
        waitFor(() -> text(report, R.id.tv_money).equals("¥999.0"));
        click(report, R.id.btn_ok);
        // Without an area the report is refused with a toast.
        assertEquals("请选择地区", toastText());
        click(report, R.id.ll_area);
        // The area picker is the latest AlertDialog; collect finds its NumberPicker wheels depth
        // first, so index 2 is the third wheel; value 1 picks its second entry, and the positive
        // button confirms the three wheels' values joined into one text.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
        wheels.get(2).setValue(1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("上海市上海市浦东新区", text(report, R.id.tv_area));
        ((EditText) report.findViewById(R.id.et_detail_address)).setText("张江路100号");
        ((EditText) report.findViewById(R.id.et_phone)).setText("13800000001");
        click(report, R.id.btn_ok);
        // With area, address and phone filled in, the request succeeds and the screen finishes.
        waitFor(report::isFinishing);

        click(main, R.id.ll_order);
        OrderActivity orders = next(main);
        RecyclerView list = orders.findViewById(R.id.rv_data);
        // The order list then holds 2 orders; row 0 has goods type 3 and the report's price of
        // 999.0.
        waitFor(() -> rows(list).size() == 2);
        OrderBean order = (OrderBean) rows(list).get(0);
        assertEquals(3, order.goodsType);
        assertEquals(999.0, order.payMoney, 0);

        // These screens are started by nothing in the app, so they are built directly; setup takes
        // each through create, start and resume.
        ScenesActivity scenes = Robolectric.buildActivity(ScenesActivity.class).setup().get();
        click(scenes, R.id.rl_code1);
        // Code tile 1 opens the no-code screen, and code tile 3 opens a screen with type 3.
        assertEquals(ScenesNoCodeActivity.class, next(scenes).getClass());
        click(scenes, R.id.rl_code3);
        assertEquals("3", next(scenes).getIntent().getStringExtra("type"));
        // Each screen is only checked for one view of its layout, proving it inflates.
        assertNotNull(Robolectric.buildActivity(CreditScoreActivity.class).setup().get().findViewById(R.id.iv_other_credit));
        assertNotNull(Robolectric.buildActivity(CompetitionActivity.class).setup().get().findViewById(R.id.iv_img));
    }

    @Test
    public void creditSpaceListsLoadTheNextPageAndReloadFromTheFirst() {
        MainActivity main = startApp();
        clickRow(main.findViewById(R.id.rv_menu), 4);
        CreditSpacePolicyActivity policy = next(main);
        RecyclerView policyList = policy.findViewById(R.id.rv_data);
        waitFor(() -> rows(policyList).size() == 10);
        // Scrolling to the last position shows the load-more row, which asks for page two; with
        // the default data page two adds one row, 10 to 11.
        scrollToEnd(policyList);
        waitFor(() -> rows(policyList).size() == 11);
        assertEquals("政策汇编第14期", ((TrendBean) rows(policyList).get(10)).getNewsTitle());
        ((SmartRefreshLayout) policy.findViewById(R.id.srl_refresh)).autoRefresh();
        waitFor(() -> rows(policyList).size() == 10);

        login("13800000001");
        CreditSpaceActivity space = openFromEvaluation(main, R.id.tv_more_credit_space);
        RecyclerView list = space.findViewById(R.id.rv_data);
        waitFor(() -> rows(list).size() == 10);
        scrollToEnd(list);
        waitFor(() -> rows(list).size() == 11);
        // Collecting ids in a set proves page two repeats no row of page one: 11 rows must give 11
        // distinct ids.
        HashSet<String> ids = new HashSet<>();
        for (Object row : rows(list)) ids.add(((TopicBean) row).getId());
        assertEquals(11, ids.size());
        ((SmartRefreshLayout) space.findViewById(R.id.srl_refresh)).autoRefresh();
        waitFor(() -> rows(list).size() == 10);
        scrollToEnd(list);
        waitFor(() -> rows(list).size() == 11);
        // A like reloads the list, from its first page again.
        clickChild(list, 0, R.id.iv_like);
        // Both conditions are checked together because the reload from the like shrinks the list
        // to 10 before the liked flag shows.
        waitFor(() -> rows(list).size() == 10 && topic(list, 0).getIsSupport() == 1);
    }

    @Test
    public void creditSpaceListsAskForAFailedNextPageAgainWhenItsRowIsTapped() {
        // With 12 seeded entries page one shows 10 and page two the last 2, so a retried page two
        // brings the list to 12.
        BackendServer.fill("space", 12);
        BackendServer.fill("trends", 6 * 14); // 12 trends of type 1
        MainActivity main = startApp();
        login("13800000001");
        CreditSpaceActivity space = openFromEvaluation(main, R.id.tv_more_credit_space);
        RecyclerView list = space.findViewById(R.id.rv_data);
        waitFor(() -> rows(list).size() == 10);
        // Page two's first request is made to fail; tapping the failure row asks for it again.
        retryFailedPage(list, "credit/credit-space/selectCreditSpaceList");
        waitFor(() -> rows(list).size() == 12);

        // With the dynamic tab selected, the more button opens the trends list in the same
        // CreditSpaceActivity.
        click(main, R.id.ll_sync);
        click(main, R.id.rv_more);
        CreditSpaceActivity trends = next(main);
        RecyclerView trendList = trends.findViewById(R.id.rv_data);
        waitFor(() -> rows(trendList).size() == 10);
        // Waits for outstanding answers before the failure is arranged.
        waitForAnswers();
        retryFailedPage(trendList, "credit/credit-trends/selectCreditTrendsList");
        waitFor(() -> rows(trendList).size() == 12);
    }

    @Test
    public void policyListAsksForAFailedNextPageAgainWhenItsRowIsTapped() {
        MainActivity main = startApp();
        clickRow(main.findViewById(R.id.rv_menu), 4);
        CreditSpacePolicyActivity policy = next(main);
        RecyclerView list = policy.findViewById(R.id.rv_data);
        waitFor(() -> rows(list).size() == 10);
        waitForAnswers();
        // The policy list with default data gets 1 row from page two, so after the retry it holds
        // 11.
        retryFailedPage(list, "credit/credit-trends/selectCreditTrendsList");
        waitFor(() -> rows(list).size() == 11);
    }

    @Test
    public void expertListRefreshEndsSoTheNextPullRefreshesAgain() {
        EvaluationModifyActivity modify = modifyScreen();
        click(modify, R.id.tv_personal);
        ProficientListActivity experts = next(modify);
        RecyclerView list = experts.findViewById(R.id.rv_data);
        SmartRefreshLayout refresh = experts.findViewById(R.id.srl_refresh);
        waitFor(() -> rows(list).size() == 3);
        // autoRefresh returns false if a refresh is still running, so two true results in a row
        // prove each refresh was ended after its 3 rows arrived.
        assertTrue(refresh.autoRefresh());
        waitFor(() -> rows(list).size() == 3);
        assertTrue(refresh.autoRefresh());
        waitFor(() -> rows(list).size() == 3);
    }

    @Test
    public void evaluationAsksForAVerifiedCompanyAndMembershipAndLinksItsLists() {
        MainActivity main = startApp();
        login("13800000002");
        // The second account's company is unverified, so the paid level tile shows a toast instead
        // of opening its screen.
        EvaluationActivity unverified = evaluation(main);
        click(unverified, R.id.fl_menu2);
        assertEquals("企业还未认证或正在认证中", toastText());

        // The first account's login would otherwise mix with the stored data of the second.
        UserKeeper.getInstance().clearAll();
        login("13800000001");
        EvaluationActivity evaluation = evaluation(main);
        click(evaluation, R.id.fl_menu1);
        // For a user who is not a member the free tile shows a dialog; its confirm button leads to
        // GoVipActivity.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btn_sure).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(GoVipActivity.class, next(evaluation).getClass());

        // The more links under the evaluation open the report request and the appeal records; the
        // records hold the one seeded appeal of this user.
        click(evaluation, R.id.tv_more_report);
        assertEquals(EvaluationReportActivity.class, next(evaluation).getClass());
        click(evaluation, R.id.tv_more_record);
        EvaluationFreeApplyActivity records = next(evaluation);
        waitFor(() -> rows(records.findViewById(R.id.rv_data)).size() == 1);
        assertEquals("行政处罚信息已整改完毕，申请更新。", ((FreeApply) rows(records.findViewById(R.id.rv_data)).get(0)).getComplaintContent());
    }

    // ---------------------------------------------------------------- helpers

    /** The evaluation screen, from the main screen's first menu tile. */
    private static EvaluationActivity evaluation(MainActivity main) {
        // Tile 0 is the evaluation tile, which needs a logged-in user, so callers log in first.
        clickRow(main.findViewById(R.id.rv_menu), 0);
        return next(main);
    }

    /**
     * Starts a new main screen and logs in as the first account, which has a verified company,
     * before opening the evaluation.
     */
    private static EvaluationActivity evaluationScreen() {
        MainActivity main = startApp();
        login("13800000001");
        return evaluation(main);
    }

    /**
     * Makes the user a member before the screen starts, as job42 does, and opens the repair tile,
     * fl_menu3.
     */
    private static EvaluationModifyActivity modifyScreen() {
        BackendServer.makeVip("13800000001");
        EvaluationActivity evaluation = evaluationScreen();
        click(evaluation, R.id.fl_menu3);
        return next(evaluation);
    }

    /**
     * The screen type is taken from the caller's variable; a wrong type fails with a
     * ClassCastException at the assignment.
     */
    private static <T extends Activity> T openFromEvaluation(MainActivity main, int id) {
        EvaluationActivity evaluation = evaluation(main);
        click(evaluation, id);
        return next(evaluation);
    }

    /**
     * Taps the upload row, checks that it asked for GET_CONTENT, writes a small file named after
     * name into the cache directory, and returns its file Uri as an OK result to that same
     * request.
     */
    private static void pickFile(Activity screen, int id, String name) throws IOException {
        click(screen, id);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        // receiveResult delivers the result to the screen with the request code of the captured
        // intent; idling then runs the work the screen posts in reply.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) view).getText().toString();
    }

    private static List<?> rows(RecyclerView list) {
        // Reads the adapter's data, not the views, so the load-more row is never counted, although
        // getItemCount does count it.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static TopicBean topic(RecyclerView list, int position) {
        return (TopicBean) rows(list).get(position);
    }

    private static void clickRow(RecyclerView list, int position) {
        // Clicks the row's item view, so the row's click listener runs, not one of a child
        // button's.
        scrollTo(list, position).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void clickChild(RecyclerView list, int position, int id) {
        scrollTo(list, position).findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Scrolls to the list's last row, as a user's fling does, so its load-more row shows. */
    /** The next request to this path fails: the load-more row says so, and a tap on it asks again. */
    private static void retryFailedPage(RecyclerView list, String path) {
        // The failure is set before scrolling so the very page request the scroll starts fails.
        BackendServer.failNext(path);
        scrollToEnd(list);
        // Position 10 is the load-more row after 10 data rows; it shows the failure text once the
        // failed answer arrives.
        waitFor(() -> "加载失败，点击重试".equals(((TextView) scrollTo(list, 10)).getText().toString()));
        scrollTo(list, 10).performClick();
        // Scrolls to the end again after the tap, before the caller waits for the full count.
        scrollToEnd(list);
    }

    /**
     * Idles after scrolling so that a load-more request the scroll starts is sent before the
     * caller waits.
     */
    private static void scrollToEnd(RecyclerView list) {
        // getItemCount counts the load-more row, so with 10 data rows the last position is 10, the
        // load-more row itself.
        scrollTo(list, list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
    }

    /** Scrolls the row into sight and answers its view. */
    private static View scrollTo(RecyclerView list, int position) {
        // A first layout gives the list a size to scroll in; the second binds holders at the new
        // position, without which findViewHolderForAdapterPosition returns null and the call on
        // itemView throws.
        layout(list);
        list.scrollToPosition(position);
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layout(View view) {
        View root = view.getRootView();
        // The root is measured and laid out at a fixed 480x800 with EXACTLY specs, so the list
        // always gets the same size and the same rows come into sight.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /**
     * Walks the tree depth first, adding a view before its children, so matching views come out in
     * layout order; the area picker's wheels depend on this order.
     */
    private static <T> void collect(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), type, out);
        }
    }
}
