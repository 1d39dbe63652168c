/*
 * Robolectric tests of the demand and supply market: listing with its filters, posting through one
 * editor screen per field, the detail screen's collecting, sharing and docking, the user's own and
 * collected lists, payment results, editing rejected records and retrying a failed next page. Most
 * tests log in ME through home, which also accepts the privacy dialog, and seed or steer the
 * backend with makeVip, fill, review and failNext. The helpers follow each screen a click starts
 * by taking it with next, drive dialogs through ShadowDialog's latest one, and read lists through
 * item and rows. item lays a RecyclerView out so that its holders exist, and rows turns each
 * adapter row into JSON to read one field.
 */
package com.nordator.credit;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordator.credit.backend.BackendServer;
import com.nordator.credit.presenter.SignFirstPresenter;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.ui.activity.ApplicableActivity;
import com.nordator.credit.ui.activity.AreaActivity;
import com.nordator.credit.ui.activity.EditPostActivity;
import com.nordator.credit.ui.activity.MainActivity;
import com.nordator.credit.ui.activity.home.SignActivity;
import com.nordator.credit.ui.activity.mine.MineCollectActivity;
import com.nordator.credit.ui.activity.mine.MineSupplyAndNeedActivity;
import com.nordator.credit.ui.activity.mine.OrderActivity;
import com.nordator.credit.ui.activity.neensupply.MsgOfficeDetailActivity;
import com.nordator.credit.ui.activity.neensupply.PostNeedActivity;
import com.nordator.credit.ui.activity.neensupply.PostSupplyActivity;
import com.nordator.credit.ui.activity.neensupply.SignDockingActivity;
import com.nordator.credit.ui.fg.CollectFragment;
import com.nordator.credit.ui.fg.CollectedSupplyAndNeedFragment;
import com.nordator.credit.ui.fg.MineFragment;
import com.nordator.credit.ui.fg.SignFragment;
import com.nordator.credit.ui.fg.SupplyAndNeedFragment;
import com.nordator.credit.util.DataKeeper;
import com.nordator.credit.util.WorkUtils;
import com.nordator.credit.wxapi.WXPayEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 31-37: posting demands and supplies, the market, detail and docking, my lists and collections. */
public class SupplyJobsTest extends AppTestCase {
    /**
     * The phone that most tests log in with. The backend seeds records owned by it, such as demand
     * d-1 and supply s-1, which the detail screen treats as the user's own.
     */
    private static final String ME = "13800000001";

    @Test
    public void marketListsDemandsAndSuppliesWithFilters() {
        SignActivity market = market(home(ME));
        // Page 0 of the market holds demands and page 1 holds supplies; both are SignFragment
        // instances, taken in fragment-manager order.
        SignFragment demands = fragment(market, SignFragment.class, 0), supplies = fragment(market, SignFragment.class, 1);
        // Demand rows name their title demandName and supply rows name it titile; these are the
        // adapter fields as they stand.
        waitFor(() -> rows(demands, "demandName").size() == 2 && rows(supplies, "titile").size() == 2);
        assertEquals(asList("企业信用数据清洗算法", "食品保鲜包装工艺"), rows(demands, "demandName"));
        // Position 0 of the list is the header, which shows the row count, so the demand rows sit
        // at positions 1 and 2.
        assertEquals("2条需求信息", text(item(demands.getView().findViewById(R.id.rv_data), 0), R.id.tv_desc));

        // Tab 1 is the field filter; row 2 leaves one demand.
        filter(demands, 1, 2);
        waitFor(() -> rows(demands, "demandName").equals(asList("食品保鲜包装工艺")));
        area(supplies, 2);
        waitFor(() -> rows(supplies, "titile").equals(asList("环保型混凝土配方")));
        // tv_change in the area popup clears the area choice, so both supplies come back.
        popup(supplies, 0).findViewById(R.id.tv_change).performClick();
        waitFor(() -> rows(supplies, "titile").size() == 2);
        filter(supplies, 2, 3);
        waitFor(() -> rows(supplies, "titile").equals(asList("企业风险预警模型")));

        // Position 1 is the first supply after the header, s-1. Supplies go to the detail screen
        // with type 2 and demands with type 1, as the docking check in the detail test shows with
        // d-2 1.
        item(supplies.getView().findViewById(R.id.rv_data), 1).performClick();
        Intent detail = shadowOf(market).getNextStartedActivity();
        assertEquals(MsgOfficeDetailActivity.class.getName() + " s-1 2", detail.getComponent().getClassName() + " " + detail.getStringExtra("id") + " " + detail.getStringExtra("type"));
    }

    @Test
    public void postDemandThroughItsEditors() {
        BackendServer.makeVip(ME);
        SignActivity market = market(home(ME));
        SignFragment demands = fragment(market, SignFragment.class, 0);
        waitFor(() -> rows(demands, "demandName").size() == 2);
        // The editor's screen is started by the list's iv_img button.
        PostNeedActivity post = post(market, demands);
        // Each editor screen checks its required fields in order and shows a toast for the first
        // empty one, so the form stays open.
        click(post, R.id.btn_sure);
        assertEquals("需求名称不能为空", toastText());
        fillDemand(post, "供应链信用画像");
        // city(0) picks the first city of the first province, and both names are joined in
        // tv_area.
        assertEquals("上海市上海市", text(post, R.id.tv_area));
        // fields(post, 0, 2) ticked the first and third rows, shown comma-joined.
        assertEquals("信息技术,建筑材料", text(post, R.id.tv_domain));
        // the closing date is still empty
        click(post, R.id.btn_sure);
        assertEquals("截止日期不能为空", toastText());
        assertFalse(post.isFinishing());
        click(post, R.id.rv_date);
        // The date helper takes a 1-based month, so 6 comes out as 06.
        date(2030, 6, 18);
        assertEquals("2030-06-18", text(post, R.id.tv_due_date));
        company(post);
        assertEquals("上海明远科技有限公司", text(post, R.id.tv_company));
        click(post, R.id.btn_sure);
        waitFor(post::isFinishing);

        ((SmartRefreshLayout) demands.getView().findViewById(R.id.srl_refresh)).autoRefresh();
        waitFor(() -> rows(demands, "demandName").size() == 3);
        JSONObject row = (JSONObject) JSON.toJSON(adapter(demands).getData().get(0));
        assertEquals("供应链信用画像", row.getString("demandName"));
        assertEquals("按行业输出企业信用画像", row.getString("detailInfo"));
        assertEquals("1001", row.getString("companyId"));
        // The area id comes from the city picked in fillDemand.
        assertEquals(310100, row.getIntValue("areaId"));
        assertEquals("60000", row.getString("money"));
        // endCycleMonth takes the value typed in et_to_time.
        assertEquals(5, row.getIntValue("endCycleMonth"));
    }

    @Test
    public void postSupplyThroughItsEditors() {
        BackendServer.makeVip(ME);
        SignActivity market = market(home(ME));
        SignFragment supplies = fragment(market, SignFragment.class, 1);
        waitFor(() -> rows(supplies, "titile").size() == 2);
        PostSupplyActivity post = post(market, supplies);
        name(post, "冷链温控方案");
        click(post, R.id.btn_sure);
        assertEquals("交付形式不能为空", toastText());
        // Wheel position 1 of the form is stored as handOverForm 2, and position 0 of the status
        // as patentStatus 1, as the checks below show.
        click(post, R.id.rv_form);
        wheel(1);
        click(post, R.id.rv_status);
        wheel(0);
        click(post, R.id.rv_area);
        city(1);
        fields(post, 1);
        describe(post, "冷库温度远程监控与告警", false);
        company(post);
        // btn_pay_sure opens the payment choice, and the ll_ali option fails here with a toast, so
        // the form stays open for the free release by btn_sure.
        click(post, R.id.btn_pay_sure);
        dialogWith(R.id.ll_ali).findViewById(R.id.ll_ali).performClick();
        waitFor(() -> "支付失败".equals(toastText()));
        click(post, R.id.btn_sure);
        waitFor(post::isFinishing);

        ((SmartRefreshLayout) supplies.getView().findViewById(R.id.srl_refresh)).autoRefresh();
        // the unpaid release stays out of the market: only the free one joins the two there
        waitFor(() -> rows(supplies, "titile").size() == 3);
        JSONObject row = (JSONObject) JSON.toJSON(adapter(supplies).getData().get(0));
        assertEquals("冷链温控方案", row.getString("titile"));
        assertEquals("冷库温度远程监控与告警", row.getString("demoDetail"));
        assertEquals(2, row.getIntValue("handOverForm"));
        assertEquals(1, row.getIntValue("patentStatus"));
        assertEquals(330100, row.getIntValue("areaId"));
        assertEquals("上海明远科技有限公司", row.getString("companyName"));
    }

    @Test
    public void detailShowsTheRecordCollectsSharesAndGuardsDocking() {
        BackendServer.makeVip(ME);
        SignActivity market = market(home(ME));
        SignFragment demands = fragment(market, SignFragment.class, 0), supplies = fragment(market, SignFragment.class, 1);
        waitFor(() -> rows(demands, "demandName").size() == 2 && rows(supplies, "titile").size() == 2);
        // Position 2 is the second demand after the header, d-2, which belongs to another company.
        MsgOfficeDetailActivity detail = open(market, demands, 2);
        waitFor(() -> text(detail, R.id.tv_info).equals("食品保鲜包装工艺"));
        assertEquals("杭州青禾食品有限公司", text(detail, R.id.tv_dep));
        // The expected date is formatted in the default time zone from the same epoch
        // milliseconds, so the check holds in any zone.
        assertEquals("需求截止日期:  " + new SimpleDateFormat("yyyy-MM-dd").format(new Date(1680307200000L)), text(detail, R.id.tv_cutoff_time));
        // Collecting twice toggles: the count goes to 1 and then back to 0.
        click(detail, R.id.ll_collect);
        waitFor(() -> text(detail, R.id.tv_num).equals("1"));
        click(detail, R.id.ll_collect);
        waitFor(() -> text(detail, R.id.tv_num).equals("0"));
        // Sharing counts once and shows the share dialog, which is the one holding ll_more.
        click(detail, R.id.ll_share);
        waitFor(() -> text(detail, R.id.tv_share_num).equals("1"));
        assertTrue(dialogWith(R.id.ll_more).isShowing());
        // Docking a demand of another owner starts the docking screen with the record id and type
        // 1.
        click(detail, R.id.btn_abutment);
        Intent dock = shadowOf(detail).getNextStartedActivity();
        assertEquals("d-2 1", dock.getStringExtra("id") + " " + dock.getStringExtra("type"));

        // Position 1 is the user's own demand, which cannot be docked.
        MsgOfficeDetailActivity own = open(market, demands, 1);
        waitFor(() -> text(own, R.id.tv_info).equals("企业信用数据清洗算法"));
        click(own, R.id.btn_abutment);
        assertEquals("无法对接本人需求", toastText());
        // The second supply has already been docked by this user, so its docking list shows that
        // entry and a second docking is refused.
        MsgOfficeDetailActivity docked = open(market, supplies, 2);
        waitFor(() -> rows(docked.findViewById(R.id.rv_abutment), "abutContent").equals(asList("希望了解配方的授权方式")));
        click(docked, R.id.btn_abutment);
        assertEquals("您已对接", toastText());
    }

    @Test
    public void dockingRequestWithAnImage() {
        BackendServer.makeVip(ME);
        SignActivity market = market(home(ME));
        SignFragment demands = fragment(market, SignFragment.class, 0);
        waitFor(() -> rows(demands, "demandName").size() == 2);
        MsgOfficeDetailActivity detail = open(market, demands, 2);
        waitFor(() -> text(detail, R.id.tv_info).equals("食品保鲜包装工艺"));
        click(detail, R.id.btn_abutment);
        SignDockingActivity dock = next(detail);
        click(dock, R.id.btn_submit);
        assertEquals("请输入您的对接内容", toastText());
        type(dock, R.id.et_content, "可提供真空充氮包装工艺");
        type(dock, R.id.et_price, "52000");
        // Permissions are granted before the add-image row is tapped, so the picker opens instead
        // of asking.
        grantPhotos();
        item(dock.findViewById(R.id.rv_img), 0).performClick();
        pick(dock);
        // The image list reaches two entries once the pick is answered.
        waitFor(() -> adapter(dock.findViewById(R.id.rv_img)).getData().size() == 2);
        company(dock);
        assertEquals("上海明远科技有限公司", text(dock, R.id.tv_company));
        click(dock, R.id.btn_submit);
        waitFor(dock::isFinishing);

        // The detail screen reloads its docking list after the docking screen finishes.
        View list = detail.findViewById(R.id.rv_abutment);
        waitFor(() -> rows(list, "abutContent").equals(asList("可提供真空充氮包装工艺")));
        // The typed price is shown with the ¥ prefix, and the one picked image is sent as one
        // file.
        assertEquals("¥52000", text(item(list, 0), R.id.tv_price));
        assertEquals("上海明远科技有限公司", text(item(list, 0), R.id.tv_name));
        assertEquals(1, ((JSONObject) JSON.toJSON(adapter(list).getData().get(0))).getJSONArray("fileList").size());
        click(detail, R.id.btn_abutment);
        assertEquals("您已对接", toastText());
    }

    @Test
    public void myDemandsSuppliesAndTheDockedOnes() {
        MainActivity main = home(ME);
        MineSupplyAndNeedActivity mine = mine(main, R.id.ll_supply);
        SupplyAndNeedFragment demands = fragment(mine, SupplyAndNeedFragment.class, 0), supplies = fragment(mine, SupplyAndNeedFragment.class, 1);
        // The user owns one demand and one supply.
        waitFor(() -> rows(demands, "demandName").equals(asList("企业信用数据清洗算法")));
        waitFor(() -> rows(supplies, "titile").equals(asList("企业风险预警模型")));
        // tv_abutment switches the supplies page to the supplies this user has docked.
        supplies.getView().findViewById(R.id.tv_abutment).performClick();
        waitFor(() -> rows(supplies, "titile").equals(asList("环保型混凝土配方")));

        // The lists under "mine" have no header, so the first row is at position 0.
        MsgOfficeDetailActivity docked = open(mine, supplies, 0);
        waitFor(() -> rows(docked.findViewById(R.id.rv_abutment), "abutContent").equals(asList("希望了解配方的授权方式")));
        assertEquals("苏州恒信建材有限公司", text(docked, R.id.tv_dep));
    }

    @Test
    public void collectionsListWhatWasCollectedAndUncollectAndLike() {
        MainActivity main = home(ME);
        SignActivity market = market(main);
        SignFragment demands = fragment(market, SignFragment.class, 0);
        waitFor(() -> rows(demands, "demandName").size() == 2);
        // Position 2 of the market list is the second demand, after the header.
        item(demands.getView().findViewById(R.id.rv_data), 2).findViewById(R.id.ll_collect).performClick();
        // isCollection per demand row, read as a string: only the second demand is collected.
        waitFor(() -> rows(demands, "isCollection").equals(asList("0", "1")));

        MineCollectActivity collect = mine(main, R.id.ll_collect);
        CollectedSupplyAndNeedFragment collected = fragment(collect, CollectedSupplyAndNeedFragment.class, 0);
        waitFor(() -> rows(collected, "demandName").equals(asList("食品保鲜包装工艺")));
        ((ViewPager) collect.findViewById(R.id.vp_data)).setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        CollectFragment trends = fragment(collect, CollectFragment.class, 0);
        // supportNo is the like count, which goes from 1 to 2 after the like.
        waitFor(() -> rows(trends, "supportNo").equals(asList("1")));
        assertEquals("信用修复新规发布：失信信息可申请提前移出", rows(trends, "newsTitle").get(0));
        item(trends.getView().findViewById(R.id.rv_data), 0).findViewById(R.id.iv_like).performClick();
        waitFor(() -> rows(trends, "supportNo").equals(asList("2")));

        // Uncollecting from the collection list removes that row, which leaves the list empty.
        item(collected.getView().findViewById(R.id.rv_data), 0).findViewById(R.id.ll_collect).performClick();
        waitFor(() -> rows(collected, "demandName").isEmpty());
    }

    @Test
    public void collectedTrendsAskForAFailedNextPageAgainWhenItsRowIsTapped() {
        BackendServer.fill("trends", 12 * 14); // tr-1, the collected trend, 12 times
        MainActivity main = home(ME);
        MineCollectActivity collect = mine(main, R.id.ll_collect);
        ((ViewPager) collect.findViewById(R.id.vp_data)).setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        CollectFragment trends = fragment(collect, CollectFragment.class, 0);
        // The first page holds ten rows; waitForAnswers lets pending requests finish before the
        // next page is made to fail.
        waitFor(() -> rows(trends, "newsTitle").size() == 10);
        waitForAnswers();
        // With no header, the load-more row follows the ten rows at position 10.
        retryFailedPage(trends.getView().findViewById(R.id.rv_data), 10, "credit/base-collection/getMyTrendsCollection");
        waitFor(() -> rows(trends, "newsTitle").size() == 12);
    }

    // ---------------------------------------------------------------- faults

    @Test
    public void paidReleaseEndsThroughTheWeChatCallbackAndItsOrderShowsTheDeadline() {
        BackendServer.makeVip(ME);
        MainActivity main = home(ME);
        SignActivity market = market(main);
        SignFragment demands = fragment(market, SignFragment.class, 0);
        waitFor(() -> rows(demands, "demandName").size() == 2);
        PostNeedActivity post = post(market, demands);
        fillDemand(post, "质检数据共享平台");
        click(post, R.id.rv_date);
        date(2031, 3, 9);
        click(post, R.id.btn_pay_sure);
        // tv_price is itself the view with that id, and findViewById on a view returns the view
        // when the id matches.
        assertEquals("99", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_price), R.id.tv_price));
        // The ll_ali choice fails here, so the form stays open.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_ali).performClick();
        waitFor(() -> "支付失败".equals(toastText()));
        assertFalse(post.isFinishing());

        click(post, R.id.btn_pay_sure);
        // The ll_wx choice closes the dialog and waits for WeChat's answer through the callback
        // activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // A cancelled payment leaves the form open; only an OK answer finishes it with the success
        // toast.
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertFalse(post.isFinishing());
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        assertTrue(post.isFinishing());
        assertEquals("支付成功", toastText());

        OrderActivity orders = mine(main, R.id.ll_order);
        // The new order joins the seeded ones and is listed first, so position 0 opens it.
        waitFor(() -> rows(orders, "goodsType").size() == 3);
        item(orders.findViewById(R.id.rv_data), 0).performClick();
        Activity order = next(orders);
        waitFor(() -> text(order, R.id.tv_name).equals("质检数据共享平台"));
        // The deadline shown is the closing date set with date(2031, 3, 9).
        assertEquals("需求截止日期:    2031-03-09", text(order, R.id.tv_cutoff_time));
    }

    @Test
    public void marketOpensWithoutAStoredFieldListAndAClosingDateAsksOnce() throws Exception {
        // a first run whose preload of the field list has not answered yet
        DataKeeper.getInstance().keepAllDomain("");
        login(ME);
        SignActivity market = Robolectric.buildActivity(SignActivity.class).setup().get();
        SignFragment demands = fragment(market, SignFragment.class, 0);
        // Without a stored field list the field filter has one row, presumably the all-fields
        // entry.
        assertEquals(1, adapter(popup(demands, 1).findViewById(R.id.rv_filter)).getData().size());
        // The market then loads both its demands and the preloaded field list.
        waitFor(() -> rows(demands, "demandName").size() == 2 && DataKeeper.getInstance().getAllDomain() != null);

        List<Map<String, Object>> asked = new ArrayList<>();
        // Records every request map before passing it on, so the test can count the requests the
        // date filter sends.
        SignFirstPresenter counting = new SignFirstPresenter() {
            @Override
            public void listDemand(Map<String, Object> map) {
                asked.add(map);
                super.listDemand(map);
            }
        };
        counting.onAttach(demands);
        // mPresenter is private, so reflection swaps in the counting presenter after attaching it
        // to the fragment.
        Field presenter = SignFragment.class.getDeclaredField("mPresenter");
        presenter.setAccessible(true);
        presenter.set(demands, counting); // counts the requests the fragment sends
        tabOf(demands, 2).performClick();
        DatePicker date = popup(demands, 2).findViewById(R.id.date_picker);
        // DatePicker months start at 0, so 3 is April and the request carries 2023-4-1, unpadded.
        date.updateDate(2023, 3, 1);
        popup(demands, 2).findViewById(R.id.tv_ok).performClick();
        ShadowLooper.idleMainLooper();
        // One confirmation sends exactly one listDemand request.
        assertEquals(1, asked.size());
        assertEquals("2023-4-1", asked.get(0).get("closingDate"));
    }

    @Test
    public void rejectedRecordsAreEditedOrDeletedAndMyListReloadsFromPageOne() {
        BackendServer.makeVip(ME);
        MainActivity main = home(ME);
        // Ten demands are created straight through the Retrofit service, so with d-1 the user owns
        // eleven and the list needs a second page.
        for (int i = 1; i <= 10; i++) {
            Map<String, Object> demand = new HashMap<>();
            demand.put("demandName", "检测需求" + i);
            demand.put("companyId", "1001");
            assertTrue(RtfUtils.getRtf().createDemand(WorkUtils.convertMapToBody(demand)).blockingFirst().isSuccess());
        }
        // Status 2 is shown as rejected on the detail screen, with the bottom bar for editing and
        // deleting.
        BackendServer.review("demand", "d-1", 2);
        MineSupplyAndNeedActivity mine = mine(main, R.id.ll_supply);
        SupplyAndNeedFragment demands = fragment(mine, SupplyAndNeedFragment.class, 0);
        waitFor(() -> rows(demands, "id").size() == 10);
        // Laying out position 10 binds the row after the first ten, which asks for the next page;
        // the eleventh row, at position 10, is d-1.
        item(demands.getView().findViewById(R.id.rv_data), 10);
        waitFor(() -> rows(demands, "id").size() == 11);
        MsgOfficeDetailActivity detail = open(mine, demands, 10);
        waitFor(() -> text(detail, R.id.tv_status).equals("已拒绝"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_bottom).getVisibility());

        click(detail, R.id.tv_modify);
        PostNeedActivity edit = next(detail);
        assertEquals("企业信用数据清洗算法", text(edit, R.id.tv_name));
        assertTrue(((Checkable) edit.findViewById(R.id.sw_open)).isChecked());
        name(edit, "企业信用数据纠错算法");
        // Opens the field list and closes it without ticking a row.
        fields(edit);
        click(edit, R.id.btn_sure);
        waitFor(edit::isFinishing);
        waitFor(() -> text(detail, R.id.tv_info).equals("企业信用数据纠错算法"));
        // After the edit the list reloads from page one: ten rows, all with distinct ids, rather
        // than the old pages with the new one appended.
        waitFor(() -> rows(demands, "id").size() == 10);
        assertEquals(10, new HashSet<>(rows(demands, "id")).size());

        click(detail, R.id.tv_delete);
        waitFor(detail::isFinishing);
        Map<String, Object> deleted = new HashMap<>();
        deleted.put("id", "d-1");
        // Once d-1 is deleted, asking the backend for it fails.
        assertFalse(RtfUtils.getRtf().getOneDemand(WorkUtils.convertMapToBody(deleted)).blockingFirst().isSuccess());

        // a rejected supply offers its editor too
        BackendServer.review("supply", "s-1", 2);
        SupplyAndNeedFragment supplies = fragment(mine, SupplyAndNeedFragment.class, 1);
        waitFor(() -> rows(supplies, "titile").size() == 1);
        MsgOfficeDetailActivity supply = open(mine, supplies, 0);
        waitFor(() -> text(supply, R.id.tv_status).equals("已拒绝"));
        assertEquals(View.VISIBLE, supply.findViewById(R.id.ll_bottom).getVisibility());
        click(supply, R.id.tv_modify);
        PostSupplyActivity change = next(supply);
        assertEquals("方案", text(change, R.id.tv_form));
        name(change, "企业风险预警模型私有版");
        fields(change);
        click(change, R.id.btn_sure);
        waitFor(() -> text(supply, R.id.tv_info).equals("企业风险预警模型私有版"));
    }

    @Test
    public void ownerExpressesIntentionOnADocking() {
        MainActivity main = home(ME);
        MineSupplyAndNeedActivity mine = mine(main, R.id.ll_supply);
        SupplyAndNeedFragment demands = fragment(mine, SupplyAndNeedFragment.class, 0);
        waitFor(() -> rows(demands, "demandName").size() == 1);
        MsgOfficeDetailActivity own = open(mine, demands, 0);
        View list = own.findViewById(R.id.rv_abutment);
        // intentionFlag 1 shows the intention button; confirming in the contact dialog sets it to
        // 2 and turns the button into a plain view of the details.
        waitFor(() -> rows(list, "intentionFlag").equals(asList("1")));
        assertEquals("已通过", text(own, R.id.tv_status));
        assertEquals("杭州青禾食品有限公司", text(item(list, 0), R.id.tv_name));
        assertEquals("我有意向", text(item(list, 0), R.id.btn_detail));
        item(list, 0).findViewById(R.id.btn_detail).performClick();
        View check = dialogWith(R.id.tv_contact).getWindow().getDecorView();
        assertEquals("李青", text(check, R.id.tv_name));
        assertEquals("13800000002", text(check, R.id.tv_contact));
        check.findViewById(R.id.btn_sure).performClick();
        waitFor(() -> rows(list, "intentionFlag").equals(asList("2")));
        assertEquals("查看信息", text(item(list, 0), R.id.btn_detail));
        item(list, 0).findViewById(R.id.btn_detail).performClick();
        // The contact dialog opened again shows no cancel button.
        assertEquals(View.GONE, dialogWith(R.id.tv_contact).findViewById(R.id.btn_cancel).getVisibility());
    }

    @Test
    public void marketAsksForAFailedNextPageAgainWhenItsRowIsTapped() {
        // fill adds records on the backend so that the list runs past one page of ten.
        BackendServer.fill("demand", 12);
        SignFragment demands = fragment(market(home(ME)), SignFragment.class, 0);
        waitFor(() -> rows(demands, "demandName").size() == 10);
        // the header comes first, so the load-more row is at 11
        retryFailedPage(demands.getView().findViewById(R.id.rv_data), 11, "credit/base-demand/listDemand");
        waitFor(() -> rows(demands, "demandName").size() == 12);
    }

    @Test
    public void myListsAskForAFailedNextPageAgainWhenItsRowIsTapped() {
        BackendServer.fill("supply", 24);
        SupplyAndNeedFragment supplies = fragment(mine(home(ME), R.id.ll_supply), SupplyAndNeedFragment.class, 1);
        View list = supplies.getView().findViewById(R.id.rv_data);
        waitFor(() -> rows(supplies, "titile").size() == 10);
        // The load-more row is at position 10, since this list has no header.
        retryFailedPage(list, 10, "credit/base-supply/selectMySupplyList");
        waitFor(() -> rows(supplies, "titile").size() == 12);

        // The docked-supplies list pages the same way through its own request path.
        supplies.getView().findViewById(R.id.tv_abutment).performClick();
        waitFor(() -> rows(supplies, "titile").size() == 10);
        retryFailedPage(list, 10, "credit/base-aboutment/selectAbutmentSupplyList");
        waitFor(() -> rows(supplies, "titile").size() == 12);
    }

    @Test
    public void collectionsAskForAFailedNextPageAgainWhenItsRowIsTapped() {
        MainActivity main = home(ME);
        // Collects d-2 straight through the Retrofit service, so the collection list has a first
        // record before the filler demands.
        Map<String, Object> collect = new HashMap<>();
        collect.put("type", 1);
        collect.put("relationId", "d-2");
        assertTrue(RtfUtils.getRtf().goToCollection(WorkUtils.convertMapToBody(collect)).blockingFirst().isSuccess());
        BackendServer.fill("demand", 24);
        CollectedSupplyAndNeedFragment collected = fragment(mine(main, R.id.ll_collect), CollectedSupplyAndNeedFragment.class, 0);
        View list = collected.getView().findViewById(R.id.rv_data);
        waitFor(() -> rows(collected, "demandName").size() == 10);
        retryFailedPage(list, 10, "credit/base-collection/getMyDemandCollection");
        waitFor(() -> rows(collected, "demandName").size() == 12);
    }

    // ---------------------------------------------------------------- helpers

    private static <T extends Activity> T post(SignActivity market, SignFragment list) {
        // The caller's assignment fixes T, so the cast inside next matches the editor screen
        // expected.
        list.getView().findViewById(R.id.iv_img).performClick();
        ShadowLooper.idleMainLooper();
        return next(market);
    }

    /** Fills the demand form but its closing date and company, each field through its own editor. */
    private void fillDemand(PostNeedActivity post, String title) {
        name(post, title);
        // et_from_time and et_to_time take plain numbers; et_to_time is stored as endCycleMonth.
        type(post, R.id.et_from_time, "2");
        type(post, R.id.et_to_time, "5");
        type(post, R.id.tv_money, "60000");
        click(post, R.id.rv_area);
        city(0);
        fields(post, 0, 2);
        // rv_dead_line opens a second date picker, separate from the closing date under rv_date,
        // which is left empty here.
        click(post, R.id.rv_dead_line);
        date(2030, 12, 31);
        describe(post, "按行业输出企业信用画像", true);
    }

    private static void name(Activity post, String title) {
        // The title is edited on its own screen, EditPostActivity, and returns to the form when
        // btn_sure is clicked.
        click(post, R.id.rv_title);
        EditPostActivity name = next(post);
        type(name, R.id.tv_name, title);
        click(name, R.id.btn_sure);
    }

    /** Checks these rows of the field list and closes it. */
    private static void fields(Activity post, int... positions) {
        click(post, R.id.rv_domain);
        // The started AreaActivity is built from its queued intent with a controller kept here, so
        // the test can later end it through its lifecycle.
        ActivityController<AreaActivity> fields = Robolectric.buildActivity(AreaActivity.class, shadowOf(post).getNextStartedActivity()).setup();
        // The field list is ready once its three rows are loaded.
        waitFor(() -> adapter(fields.get()).getData().size() == 3);
        for (int position : positions) item(fields.get().findViewById(R.id.rv_data), position).findViewById(R.id.cb_zfb).performClick();
        // No confirm button is clicked: ending the screen is what hands the ticked fields back, as
        // the tv_domain text in the demand test shows.
        fields.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
    }

    private void describe(Activity post, String content, boolean image) {
        // The description row has the id rv_desc on the demand form and tv_desc on the supply
        // form.
        click(post, post instanceof PostNeedActivity ? R.id.rv_desc : R.id.tv_desc);
        ApplicableActivity desc = next(post);
        type(desc, R.id.et_content, content);
        if (image) {
            grantPhotos();
            item(desc.findViewById(R.id.rv_data), 0).performClick();
            pick(desc);
            waitFor(() -> adapter(desc).getData().size() == 2);
        }
        // The add menu item confirms the description and returns to the form.
        desc.onOptionsItemSelected(new RoboMenuItem(R.id.add));
        ShadowLooper.idleMainLooper();
    }

    /** Opens the row at this adapter position of the list. */
    private static <T extends Activity> T open(Activity host, Fragment list, int position) {
        item(list.getView().findViewById(R.id.rv_data), position).performClick();
        ShadowLooper.idleMainLooper();
        return next(host);
    }

    /** WeChat answering a payment: it starts the app's registered callback activity with a signed pay response. */
    private static void weChatAnswers(int errCode) {
        // The payment result travels in the intent extras written by toBundle.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp", wx = "com.tencent.mm";
        int sdk = 638058496;
        Intent callback = new Intent().setComponent(new ComponentName("com.nordator.credit", "com.nordator.credit.wxapi.WXPayEntryActivity"))
                .putExtras(extras).putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk).putExtra("_mmessage_appPackage", wx)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, wx));
        // The callback must resolve through the package manager and be exported, since WeChat
        // starts it from outside the app.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(callback, 0).activityInfo;
        assertTrue(info.exported);
        Robolectric.buildActivity(WXPayEntryActivity.class, callback).setup();
        ShadowLooper.idleMainLooper();
    }

    /** Opens the market from the home menu. */
    private static SignActivity market(MainActivity main) {
        // Position 2 of the home menu opens the market.
        item(main.findViewById(R.id.rv_menu), 2).performClick();
        ShadowLooper.idleMainLooper();
        return next(main);
    }

    /** Logs the user in, starts the app and agrees to the privacy dialog. */
    private static MainActivity home(String phone) {
        login(phone);
        MainActivity main = startApp();
        // Clicks btn_ok on every showing dialog that has one, which accepts the privacy dialog on
        // a first start.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.btn_ok) != null) d.findViewById(R.id.btn_ok).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Shows the mine tab and opens the screen behind the entry with this id. */
    private static <T extends Activity> T mine(MainActivity main, int entry) {
        ((BottomNavigationBar) main.findViewById(R.id.bnb_main_bottom_bar)).selectTab(3);
        ShadowLooper.idleMainLooper();
        fragment(main, MineFragment.class, 0).getView().findViewById(entry).performClick();
        ShadowLooper.idleMainLooper();
        return next(main);
    }


    private static void grantPhotos() {
        // Camera and storage permissions for the image pickers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The last shown dialog that holds a view with this id. */
    private static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Scans from the newest dialog down without checking isShowing, so a dismissed dialog can
        // still match; the test fails when none holds the id.
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).findViewById(id) != null) return shown.get(i);
        throw new AssertionError("no dialog with " + id);
    }

    /** Picks the first company in the screen's company picker once it lists the user's companies. */
    private static void company(Activity screen) {
        // The company list loads asynchronously, so each try opens the picker and dismisses it
        // while the first entry is still empty, which keeps tries from stacking dialogs.
        waitFor(() -> {
            click(screen, R.id.rv_company);
            boolean listed = !((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.wp_port)).getDisplayedValues()[0].isEmpty();
            if (!listed) ShadowDialog.getLatestDialog().dismiss();
            return listed;
        });
        wheel(0);
    }

    /** Turns the bottom wheel dialog to this position and confirms it. */
    private static void wheel(int position) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((NumberPicker) d.findViewById(R.id.wp_port)).setValue(position);
        d.findViewById(R.id.btn_sure).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Turns the date picker dialog to this year, month and day and confirms it. */
    private static void date(int... ymd) {
        // The date dialog's number pickers come depth-first: year, month and day. A 1-based month
        // is expected, since date(2030, 6, 18) gives 2030-06-18.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(d.getWindow().getDecorView(), wheels);
        for (int i = 0; i < 3; i++) wheels.get(i).setValue(ymd[i]);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void collect(View root, List<NumberPicker> out) {
        // Depth-first, so pickers are added in layout order.
        if (root instanceof NumberPicker) out.add((NumberPicker) root);
        else if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) collect(((ViewGroup) root).getChildAt(i), out);
    }

    /** Picks the first city of the province at this position in the area dialog. */
    private static void city(int province) {
        Dialog d = ShadowDialog.getLatestDialog();
        // The province click fills rv_city, and tv_ok confirms the first city.
        item(d.findViewById(R.id.rv_province), province).performClick();
        item(d.findViewById(R.id.rv_city), 0).performClick();
        d.findViewById(R.id.tv_ok).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Opens the filter tab of the market list and picks the row at this position. */
    private static void filter(Fragment list, int tab, int row) {
        // The tab click opens this tab's popup, whose rv_filter rows are then laid out and
        // clicked.
        tabOf(list, tab).performClick();
        item(popup(list, tab).findViewById(R.id.rv_filter), row).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Picks the first town of the province at this position in the market's area filter. */
    private static void area(Fragment list, int province) {
        tabOf(list, 0).performClick();
        View popup = popup(list, 0);
        // Each level fills the next: the province fills the cities, and the city fills the towns.
        item(popup.findViewById(R.id.rv_province), province).performClick();
        item(popup.findViewById(R.id.rv_city), 0).performClick();
        item(popup.findViewById(R.id.rv_town), 0).performClick();
        popup.findViewById(R.id.tv_ok).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View tabOf(Fragment list, int tab) {
        // Child 0 of the dropdown menu holds one view per filter tab.
        return ((ViewGroup) ((ViewGroup) list.getView().findViewById(R.id.ddm_choose)).getChildAt(0)).getChildAt(tab);
    }

    private static View popup(Fragment list, int tab) {
        // The popups sit in child 2 of the dropdown, inside its child 2, one per tab in tab order.
        ViewGroup container = (ViewGroup) ((ViewGroup) list.getView().findViewById(R.id.ddm_choose)).getChildAt(2);
        return ((ViewGroup) container.getChildAt(2)).getChildAt(tab);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type, int index) {
        List<T> found = new ArrayList<>();
        // Collects every match in fragment-manager order; an index past the matches throws
        // IndexOutOfBoundsException.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) found.add((T) f);
        return found.get(index);
    }

    /** One field of every row of the list, as its adapter holds it. */
    private static List<String> rows(Object on, String field) {
        List<String> out = new ArrayList<>();
        // fastjson turns each row bean into a JSONObject, so numbers come back as strings, such as
        // "0". With no adapter yet the result is empty.
        if (adapter(on) != null) for (Object row : adapter(on).getData()) out.add(((JSONObject) JSON.toJSON(row)).getString(field));
        return out;
    }

    /** The adapter of the list, or of the screen's rv_data list. */
    private static BaseQuickAdapter<?, ?> adapter(Object on) {
        // A View is searched as it is, a Fragment through its view and an Activity through its
        // decor view. A RecyclerView is used itself; any other root is searched for rv_data.
        View root = on instanceof View ? (View) on : on instanceof Fragment ? ((Fragment) on).getView() : ((Activity) on).getWindow().getDecorView();
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) (on instanceof RecyclerView ? root : root.findViewById(R.id.rv_data))).getAdapter();
    }

    /** The view of the list's row at this adapter position, laid out first. */
    /** The next request to this path fails: the load-more row at this position says so, a tap asks again, and the next layout shows the row again. */
    private static void retryFailedPage(View list, int position, String path) {
        // Only the next request to this path fails, so the retry tap gets the page.
        BackendServer.failNext(path);
        // The load-more row is a TextView, and its text turns to the retry prompt when the request
        // fails.
        waitFor(() -> ((TextView) item(list, position)).getText().toString().equals("加载失败，点击重试"));
        item(list, position).performClick();
        // The layout binds the row again so the adapter sends the retry; callers then wait for the
        // two extra rows.
        item(list, position);
    }

    private static View item(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        // A fixed width of 1080 and a height of up to 20000 let the list lay out all rows, so
        // holders exist even for far positions; a position with no holder throws
        // NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Also used with a root that is itself the view with this id, since findViewById returns the
     * view when the id matches.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

}
