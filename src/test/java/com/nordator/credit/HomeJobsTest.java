/*
 * Robolectric tests of the home tab: its banner, hot search, trend, topic and supply lists, their
 * likes, collects and shares, the menu tiles and the company search with its filters. Each test
 * starts the main screen against BackendServer and reads rows through all(), which joins the
 * visible texts of a row with "|", so checks such as endsWith("0|0|1") match counts shown at the
 * end of a row. Filters in the search are driven by walking its dropdown menu's view tree by child
 * index. The @Before hook clears stored user data and the @After hook unregisters every EventBus
 * subscriber, since both outlive one test.
 */
package com.nordator.credit;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordator.credit.backend.BackendServer;
import com.nordator.credit.bean.MainSupplyBean;
import com.nordator.credit.ui.activity.CompanyDetailActivity;
import com.nordator.credit.ui.activity.HotSearchDetailActivity;
import com.nordator.credit.ui.activity.MainActivity;
import com.nordator.credit.ui.activity.SearchActivity;
import com.nordator.credit.ui.activity.WebViewActivity;
import com.nordator.credit.ui.activity.home.CloseActivity;
import com.nordator.credit.ui.activity.home.CreditSpaceActivity;
import com.nordator.credit.ui.activity.home.CreditSpacePolicyActivity;
import com.nordator.credit.ui.activity.home.EvaluationActivity;
import com.nordator.credit.ui.activity.home.InfoDetailActivity;
import com.nordator.credit.ui.activity.home.RoadshowActivity;
import com.nordator.credit.ui.activity.home.SellMapActivity;
import com.nordator.credit.ui.activity.home.SignActivity;
import com.nordator.credit.ui.activity.user.LoginFirstActivity;
import com.nordator.credit.util.DataKeeper;
import com.nordator.credit.util.UserKeeper;
import com.nordator.credit.util.WorkUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 12-16: the home tab's feed, hot searches and articles, likes / collects / shares, menu tiles and the company search. */
public class HomeJobsTest extends AppTestCase {

    /** Forgets the user a former test stored (SPUtils keeps its preferences across tests). */
    @Before
    public void forgetUser() {
        // Without this, a login from an earlier test would stay stored, and the guest checks that
        // expect LoginFirstActivity would fail.
        UserKeeper.getInstance().clearAll();
    }

    /** The screens of a test stay registered on the app's EventBus; they must not hear the next test's events. */
    @After
    @SuppressWarnings("unchecked")
    public void unregisterScreens() throws Exception {
        // EventBus offers no way to list its subscribers, so its private typesBySubscriber map is
        // read by reflection.
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        // The keys are copied into a new list first because unregister removes entries from the
        // map being iterated.
        for (Object screen : new ArrayList<>(((Map<Object, ?>) subscribers.get(EventBus.getDefault())).keySet())) EventBus.getDefault().unregister(screen);
    }

    @Test
    public void homeFeedShowsBannersHotSearchesTrendsTopicsAndSupplyAndRefreshesOnPull() {
        MainActivity main = home();
        // The banner widget's first child is a RecyclerView; its adapter holds the 2 seeded
        // banners.
        assertEquals(2, ((RecyclerView) ((ViewGroup) main.findViewById(R.id.cb_banner)).getChildAt(0)).getAdapter().getItemCount());
        assertEquals("信用修复|经营异常|年度报告", row(list(main, R.id.rv_hot), 0) + "|" + row(list(main, R.id.rv_hot), 1) + "|" + row(list(main, R.id.rv_hot), 2));
        assertEquals(2, size(main, R.id.rv_dynamic));
        assertTrue(row(list(main, R.id.rv_dynamic), 0).contains("信用修复新规发布"));
        assertTrue(row(list(main, R.id.rv_dynamic), 1).contains("经营异常名录移出流程简化"));
        click(main, R.id.ll_space);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rv_space).getVisibility());
        assertTrue(row(list(main, R.id.rv_space), 0).contains("专题：中小企业信用融资"));
        // The supply tab needs a login; as a guest the tap starts the login screen.
        click(main, R.id.ll_supply);
        assertStarted(main, LoginFirstActivity.class);

        login("13800000001");
        // Supply items load only after the login, 4 in the seeded data.
        waitFor(() -> size(main, R.id.rv_supply) == 4);
        click(main, R.id.ll_supply);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rv_supply).getVisibility());
        // position throws an AssertionError when a title is missing, so the loop checks that each
        // of the 4 titles is shown.
        for (String title : new String[]{"企业信用数据清洗算法", "食品保鲜包装工艺", "企业风险预警模型", "环保型混凝土配方"}) {
            position(list(main, R.id.rv_supply), title);
        }

        // An article liked on its own page shows on the home list after a pull to refresh.
        click(main, R.id.ll_sync);
        list(main, R.id.rv_dynamic).findViewHolderForAdapterPosition(1).itemView.performClick();
        InfoDetailActivity article = next(main);
        waitFor(() -> "2".equals(text(article, R.id.tv_like_num)));
        click(article, R.id.ll_like);
        waitFor(() -> "3".equals(text(article, R.id.tv_like_num)));
        // The home row keeps its old like count of 2 after the like on the article page, and only
        // the pull to refresh below shows 3.
        assertTrue(row(list(main, R.id.rv_dynamic), 1).endsWith("|2"));
        ((SmartRefreshLayout) main.findViewById(R.id.srl_refresh)).autoRefresh();
        waitFor(() -> row(list(main, R.id.rv_dynamic), 1).endsWith("|3"));
    }

    @Test
    public void hotSearchesBannersTrendsAndTopicsOpenTheirArticle() {
        MainActivity main = home();
        list(main, R.id.rv_hot).findViewHolderForAdapterPosition(1).itemView.performClick();
        HotSearchDetailActivity detail = next(main);
        assertEquals("经营异常", detail.getIntent().getStringExtra("keyword"));
        waitFor(() -> text(detail, R.id.tv_title).length() > 0);
        assertEquals("经营异常名录移出流程简化", text(detail, R.id.tv_title));
        list(main, R.id.rv_hot).findViewHolderForAdapterPosition(2).itemView.performClick();
        // Hot search 2 has no matching trend: no screen starts, and a toast explains instead.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("无行业动态", toastText());

        RecyclerView banners = (RecyclerView) ((ViewGroup) main.findViewById(R.id.cb_banner)).getChildAt(0);
        banners.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Each entry opens InfoDetailActivity with the trend's id in the keyword extra, and its
        // title and source load after the screen shows.
        assertArticle(main, "tr-1", "信用修复新规发布：失信信息可申请提前移出", "信用中国");
        list(main, R.id.rv_dynamic).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertArticle(main, "tr-2", "经营异常名录移出流程简化", "市场监管总局");
        click(main, R.id.ll_space);
        list(main, R.id.rv_space).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertArticle(main, "tr-3", "专题：中小企业信用融资", "信用空间");

        // An article's counts show as they are below 1000, in thousands below 10000, else in ten-thousands.
        assertEquals("999|9.999k|1.0w", WorkUtils.getNumDesc(999) + "|" + WorkUtils.getNumDesc(9999) + "|" + WorkUtils.getNumDesc(10000));
    }

    @Test
    public void likeCollectAndShareFromTheHomeListsReachTheStandIn() {
        MainActivity main = home();
        // A guest's like starts the login screen and leaves the row's share, collect and like
        // counts at 0, 0 and 1.
        tap(list(main, R.id.rv_dynamic), 0, R.id.iv_like);
        assertStarted(main, LoginFirstActivity.class);
        assertTrue(row(list(main, R.id.rv_dynamic), 0).endsWith("0|0|1"));

        login("13800000001");
        waitFor(() -> size(main, R.id.rv_supply) == 4);
        // The rows end in the share, collect and like counts.
        tap(list(main, R.id.rv_dynamic), 0, R.id.iv_like);
        // Each tap toggles: the like count goes 1 to 2 and back to 1, the collect count 0 to 1 and
        // back to 0.
        waitFor(() -> row(list(main, R.id.rv_dynamic), 0).endsWith("0|0|2"));
        tap(list(main, R.id.rv_dynamic), 0, R.id.iv_like);
        waitFor(() -> row(list(main, R.id.rv_dynamic), 0).endsWith("0|0|1"));
        tap(list(main, R.id.rv_dynamic), 1, R.id.iv_collect);
        waitFor(() -> row(list(main, R.id.rv_dynamic), 1).endsWith("0|1|2"));
        tap(list(main, R.id.rv_dynamic), 1, R.id.iv_collect);
        waitFor(() -> row(list(main, R.id.rv_dynamic), 1).endsWith("0|0|2"));
        tap(list(main, R.id.rv_dynamic), 1, R.id.iv_share);
        // A share raises the share count from 0 to 1 and also opens the share sheet, which is
        // dismissed before the supply checks.
        waitFor(() -> row(list(main, R.id.rv_dynamic), 1).endsWith("1|0|2"));
        assertTrue(sheet().isShowing());
        sheet().dismiss();

        // A supply item's collect shows as collected after the reload.
        click(main, R.id.ll_supply);
        // The supply row is found by title, not by a fixed position.
        int supply = position(list(main, R.id.rv_supply), "环保型混凝土配方");
        tap(list(main, R.id.rv_supply), supply, R.id.iv_collect);
        // isCollected reads the bean's flag, since the collect is checked on the reloaded data.
        waitFor(() -> isCollected(main, "环保型混凝土配方"));
    }

    @Test
    public void menuTilesOpenTheirScreensAndClosedServicesTheClosePage() {
        MainActivity main = home();
        RecyclerView menu = list(main, R.id.rv_menu);
        // The home menu holds 8 tiles.
        assertEquals(8, menu.getAdapter().getItemCount());
        menu.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertStarted(main, LoginFirstActivity.class);
        // With location denied, tile 1 starts nothing and shows a toast; once location is granted,
        // the same tile asks a guest to log in.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        menu.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("您需要开启Gps！", toastText());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        menu.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertStarted(main, LoginFirstActivity.class);

        login("13800000001");
        // Expected screen per tile, by position; tiles 6 and 7 both open CloseActivity, told apart
        // by title.
        Class<?>[] screens = {EvaluationActivity.class, SellMapActivity.class, SignActivity.class, RoadshowActivity.class,
                CreditSpacePolicyActivity.class, WebViewActivity.class, CloseActivity.class, CloseActivity.class};
        List<Intent> started = new ArrayList<>();
        for (int i = 0; i < screens.length; i++) {
            menu.findViewHolderForAdapterPosition(i).itemView.performClick();
            // Idles after each tap so the started screen is recorded before it is checked.
            ShadowLooper.idleMainLooper();
            if (screens[i] != CloseActivity.class) {
                started.add(assertStarted(main, screens[i]));
                continue;
            }
            // For closed services the screen itself is checked: tile 6 and tile 7 have different
            // titles but show the same not-open text.
            CloseActivity close = next(main);
            assertEquals(i == 6 ? "信易贷" : "更多服务", close.getTitle().toString());
            assertTrue(all(close.findViewById(android.R.id.content)).contains("该服务暂未开放，敬请期待"));
        }
        // started skips the two closed tiles, but they come last, so index 4 is the policy tile
        // with type 3 and index 5 the web view tile with its url extra.
        assertEquals("3", started.get(4).getStringExtra("type"));
        assertEquals("政策通", started.get(4).getStringExtra("TB_TITLE"));
        assertEquals("https://shop.example/m-wap", started.get(5).getStringExtra("url"));

        // "More" under the tabs opens the list of the tab shown.
        String[][] more = {{"1", "行业动态"}, {"2", "市场活动"}};
        int[] tabs = {R.id.ll_sync, R.id.ll_space};
        for (int i = 0; i < 2; i++) {
            click(main, tabs[i]);
            click(main, R.id.rv_more);
            Intent intent = assertStarted(main, CreditSpaceActivity.class);
            assertEquals(more[i][0], intent.getStringExtra("type"));
            assertEquals(more[i][1], intent.getStringExtra("TB_TITLE"));
        }
        click(main, R.id.ll_supply);
        click(main, R.id.rv_more);
        assertStarted(main, SignActivity.class);
    }

    @Test
    public void searchFindsCompaniesByNameRegionIndustryAndStatusAndOpensOne() {
        SearchActivity search = search();
        // With no filter the search shows the 4 seeded companies; each row's texts join name,
        // status, representative, capital and founding date.
        assertEquals(4, size(search, R.id.rv_data));
        assertTrue(row(list(search, R.id.rv_data), 0).contains("上海明远科技有限公司|在营|法人代表: 张明|注册资本: 1000万|成立时间: 2012-03-15"));
        ((EditText) search.findViewById(R.id.et_key)).setText("上海");
        click(search, R.id.tv_search);
        // The keyword matches 2 company names, listed in row order.
        waitFor(() -> names(search).equals("上海明远科技有限公司,上海旧城贸易有限公司"));

        ((EditText) search.findViewById(R.id.et_key)).setText("");
        // The keyword is cleared first, since a typed keyword is taken with the next search; picks
        // 0, 0, 1 choose the first province, its first city and its second town.
        pickArea(search, 0, 0, 1);
        waitFor(() -> names(search).equals("上海旧城贸易有限公司"));
        pickArea(search, 1, 0, 0);
        waitFor(() -> names(search).equals("杭州青禾食品有限公司"));
        // A province alone finds the companies in it.
        pickArea(search, 0);
        waitFor(() -> names(search).equals("上海明远科技有限公司,上海旧城贸易有限公司"));
        // Resetting the area drops the region filter, so all 4 companies show again.
        resetArea(search);
        waitFor(() -> size(search, R.id.rv_data) == 4);
        // An industry or status entry filters alone, and the all entry of each tab clears its
        // filter again; the status for operating companies leaves 3 of 4.
        pick(search, 1, "制造业");
        waitFor(() -> names(search).equals("杭州青禾食品有限公司"));
        pick(search, 1, "全部行业");
        waitFor(() -> size(search, R.id.rv_data) == 4);
        pick(search, 2, "吊销");
        waitFor(() -> names(search).equals("上海旧城贸易有限公司"));
        pick(search, 2, "在营");
        waitFor(() -> size(search, R.id.rv_data) == 3);

        // Opening a company needs a login; after it, row 1 starts the detail screen with company
        // id 1002.
        list(search, R.id.rv_data).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertStarted(search, LoginFirstActivity.class);
        login("13800000001");
        list(search, R.id.rv_data).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("1002", assertStarted(search, CompanyDetailActivity.class).getStringExtra("companyId"));
    }

    @Test
    public void searchPullToRefreshReloadsTheFirstPageAndAllClearsTheStatus() {
        SearchActivity search = search();
        pick(search, 2, "吊销");
        waitFor(() -> names(search).equals("上海旧城贸易有限公司"));
        // Picking the all entry clears the status filter, so 4 companies show again.
        pick(search, 2, "全部");
        waitFor(() -> size(search, R.id.rv_data) == 4);
        // A keyword typed but not searched yet is taken by the pull, which asks for the first page again.
        ((EditText) search.findViewById(R.id.et_key)).setText("青禾");
        ((SmartRefreshLayout) ((ViewGroup) search.findViewById(R.id.rv_data).getParent())).autoRefresh();
        waitFor(() -> names(search).equals("杭州青禾食品有限公司"));
    }

    @Test
    public void searchAsksForAFailedNextPageAgainWhenItsRowIsTapped() {
        // With 12 companies page one shows 10, and position 10 becomes the load-more row once
        // scrolled to.
        BackendServer.fill("seaInfo", 12);
        SearchActivity search = search();
        assertEquals(10, size(search, R.id.rv_data));
        BackendServer.failNext("credit/company-public-sea-info/companyList");
        list(search, R.id.rv_data).scrollToPosition(10);
        // The failed page turns the load-more row's text into the failure text; a tap on it asks
        // again and brings the last 2 companies.
        waitFor(() -> row(list(search, R.id.rv_data), 10).equals("加载失败，点击重试"));
        list(search, R.id.rv_data).findViewHolderForAdapterPosition(10).itemView.performClick();
        waitFor(() -> size(search, R.id.rv_data) == 12);
    }

    @Test
    public void shareSheetAnswersWeChatNotOpenAndSendsTheArticleToTheSystemChooser() {
        MainActivity main = home();
        login("13800000002");
        // The share text must end with ":" and this URL, built from the backend's address and the
        // article's type and id.
        String url = backend.url() + "share-page/dynamic-detail.html?type=1&id=tr-2";
        for (int scene = 0; scene < 3; scene++) {
            tap(list(main, R.id.rv_dynamic), 1, R.id.iv_share);
            // Every loop turn shares the same row again, so its share count rises by one each
            // time: 1, 2 and 3.
            int shares = scene + 1;
            waitFor(() -> row(list(main, R.id.rv_dynamic), 1).endsWith(shares + "|0|2"));
            Dialog sheet = sheet();
            // Toasts are cleared before each tap so toastText reads only this tap's toast.
            ShadowToast.reset();
            // Scene 0 and 1 press the first two sheet buttons, which only show a toast; scene 2
            // presses the more button, which starts a system chooser.
            sheet.findViewById(new int[]{R.id.ll_wx, R.id.ll_timeline, R.id.ll_more}[scene]).performClick();
            ShadowLooper.idleMainLooper();
            Intent sent = shadowOf(main).getNextStartedActivity();
            if (scene < 2) {
                assertEquals("暂未开放", toastText());
            } else {
                assertEquals(Intent.ACTION_CHOOSER, sent.getAction());
                // The chooser wraps the text intent in EXTRA_INTENT, so the shared text is read
                // from that inner intent.
                Intent text = sent.getParcelableExtra(Intent.EXTRA_INTENT);
                assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).endsWith(":" + url));
            }
            sheet.dismiss();
        }
    }

    @Test
    public void articlePageButtonsNeedLoginAndReloadTheirCounts() {
        MainActivity main = home();
        list(main, R.id.rv_hot).findViewHolderForAdapterPosition(1).itemView.performClick();
        HotSearchDetailActivity guest = next(main);
        // A guest's like starts the login screen and leaves the count at 2.
        waitFor(() -> "2".equals(text(guest, R.id.tv_like_num)));
        click(guest, R.id.ll_like);
        assertStarted(guest, LoginFirstActivity.class);
        assertEquals("2", text(guest, R.id.tv_like_num));

        login("13800000002");
        // The same hot search is opened again after the login, so the counts load for a logged-in
        // user.
        list(main, R.id.rv_hot).findViewHolderForAdapterPosition(1).itemView.performClick();
        HotSearchDetailActivity detail = next(main);
        waitFor(() -> "2".equals(text(detail, R.id.tv_like_num)));
        // Each button toggles and reloads its count: likes 2, 3, 2, collects 0, 1, 0, and a share
        // raises the share count to 1 and shows the sheet.
        click(detail, R.id.ll_like);
        waitFor(() -> "3".equals(text(detail, R.id.tv_like_num)));
        click(detail, R.id.ll_like);
        waitFor(() -> "2".equals(text(detail, R.id.tv_like_num)));
        click(detail, R.id.ll_collect);
        waitFor(() -> "1".equals(text(detail, R.id.tv_collect_num)));
        click(detail, R.id.ll_collect);
        waitFor(() -> "0".equals(text(detail, R.id.tv_collect_num)));
        click(detail, R.id.ll_share);
        waitFor(() -> "1".equals(text(detail, R.id.tv_share_num)));
        assertTrue(sheet().isShowing());
    }

    // ------------------------------------------------------------------ helpers

    /** The main screen of a first start, with the home lists loaded. */
    private static MainActivity home() {
        MainActivity main = startApp();
        // The home lists load separately, so all three counts are awaited: 2 trends, 3 hot
        // searches and 1 topic.
        waitFor(() -> size(main, R.id.rv_dynamic) == 2 && size(main, R.id.rv_hot) == 3 && size(main, R.id.rv_space) == 1);
        return main;
    }

    /** The search screen opened from the home search bar once the region and industry lists are kept. */
    private static SearchActivity search() {
        MainActivity main = startApp();
        // The search's filter menus are built from the kept region and industry lists, so both
        // must be present before the search opens.
        waitFor(() -> DataKeeper.getInstance().getAllRegion() != null && DataKeeper.getInstance().getAllNic() != null);
        click(main, R.id.ll_search);
        SearchActivity search = next(main);
        waitFor(() -> size(search, R.id.rv_data) > 0);
        return search;
    }

    private static RecyclerView list(Activity activity, int id) {
        // Idles first so adapter updates and layouts posted to the main looper land before the
        // list is read.
        ShadowLooper.idleMainLooper();
        return activity.findViewById(id);
    }

    private static int size(Activity activity, int id) {
        // Counts the adapter's data, so the load-more row, which getItemCount counts, is left out.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(id)).getAdapter()).getData().size();
    }

    /** The texts of a list's row, joined by "|"; empty while the row is not laid out. */
    private static String row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A row not laid out yet gives an empty string, so callers that match on text find nothing
        // there rather than throwing.
        return holder == null ? "" : String.join("|", all(holder.itemView));
    }

    private static int position(RecyclerView list, String text) {
        // Runs over getItemCount, load-more row included, and throws an AssertionError when no
        // laid-out row holds the text.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) if (row(list, i).contains(text)) return i;
        throw new AssertionError(text + " not in the list");
    }

    /** Taps a child view of a list's row. */
    private static void tap(RecyclerView list, int position, int id) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The share sheet shown last (the loading dialog may have shown after it). */
    private static Dialog sheet() {
        Dialog sheet = null;
        // Keeps the last QMUIBottomSheet among the shown dialogs, so an earlier sheet is skipped;
        // with none shown it returns null.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog instanceof QMUIBottomSheet) sheet = dialog;
        return sheet;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent assertStarted(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Takes the next started intent, so each call uses up one start; a start nothing checks is
        // seen by the next call.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void assertArticle(Activity from, String id, String title, String source) {
        InfoDetailActivity detail = next(from);
        // Articles carry their id in the keyword extra; title and source are read only once the
        // title has loaded.
        assertEquals(id, detail.getIntent().getStringExtra("keyword"));
        waitFor(() -> text(detail, R.id.tv_title).length() > 0);
        assertEquals(title, text(detail, R.id.tv_title));
        assertEquals(source, text(detail, R.id.tv_source));
    }

    private static String names(SearchActivity search) {
        List<String> names = new ArrayList<>();
        RecyclerView list = list(search, R.id.rv_data);
        // Takes the first "|" field of each row, the company name, and loops over the data size so
        // the load-more row is left out.
        for (int i = 0; i < size(search, R.id.rv_data); i++) names.add(row(list, i).split("\\|")[0]);
        return String.join(",", names);
    }

    private static ViewGroup menuView(SearchActivity search, int tab) {
        ViewGroup menu = search.findViewById(R.id.ddm_choose);
        ((ViewGroup) menu.getChildAt(0)).getChildAt(tab).performClick();
        ShadowLooper.idleMainLooper();
        // The tab's panel is the tab-th child of child 2 of the menu's child 2; this chain follows
        // the dropdown's view tree and breaks if that tree changes.
        return (ViewGroup) ((ViewGroup) ((ViewGroup) menu.getChildAt(2)).getChildAt(2)).getChildAt(tab);
    }

    /** Opens a filter tab of the search and picks the entry with this text. */
    private static void pick(SearchActivity search, int tab, String entry) {
        // The filter entry is found by its text, and position throws if it is missing.
        RecyclerView filter = menuView(search, tab).findViewById(R.id.rv_filter);
        ShadowLooper.idleMainLooper();
        filter.findViewHolderForAdapterPosition(position(filter, entry)).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Opens the region tab, picks by position a province, city and town (as many as given) and confirms. */
    private static void pickArea(SearchActivity search, int... picks) {
        ViewGroup area = menuView(search, 0);
        int[] lists = {R.id.rv_province, R.id.rv_city, R.id.rv_town};
        for (int i = 0; i < picks.length; i++) {
            // Idles before each pick because choosing a province or city fills the next list
            // later.
            ShadowLooper.idleMainLooper();
            ((RecyclerView) area.findViewById(lists[i])).findViewHolderForAdapterPosition(picks[i]).itemView.performClick();
        }
        area.findViewById(R.id.tv_ok).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void resetArea(SearchActivity search) {
        // The change button clears the chosen area, and the search then reloads.
        menuView(search, 0).findViewById(R.id.tv_change).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static boolean isCollected(MainActivity main, String title) {
        RecyclerView list = list(main, R.id.rv_supply);
        // Reads the collect flag from the row's MainSupplyBean, not from the row text.
        return ((MainSupplyBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(position(list, title))).getIsCollection() == 1;
    }

    /** The visible texts under a view, depth first. */
    private static List<String> all(View root) {
        List<String> out = new ArrayList<>();
        // Hidden subtrees are skipped, and TextViews with empty text add nothing, so a joined row
        // never holds empty fields.
        if (root.getVisibility() != View.VISIBLE) return out;
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }
}
