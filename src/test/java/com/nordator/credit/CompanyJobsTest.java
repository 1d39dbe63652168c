/*
 * Drives the app under Robolectric from the home search to a company's detail screen, then through
 * the record pages its grids link to, checking the text each row shows and which activity each tap
 * starts. Most tests begin with openCompany, and they reach each record page through grid, which
 * taps one grid cell and returns the activity that tap started. Paged screens are read through
 * page, which returns the current fragment view of the vp_data pager. Row contents are read
 * through data, the adapter's backing list, and texts, which binds a fresh holder for each item so
 * rows off screen are read too. clickRow first empties the application's queue of started intents,
 * so the next intent read belongs to that tap alone.
 */
package com.nordator.credit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordator.credit.backend.BackendServer;
import com.nordator.credit.ui.activity.AddCommentActivity;
import com.nordator.credit.ui.activity.BidDetailActivity;
import com.nordator.credit.ui.activity.CommentActivity;
import com.nordator.credit.ui.activity.CommentDetailActivity;
import com.nordator.credit.ui.activity.CommentListActivity;
import com.nordator.credit.ui.activity.CompanyBgActivity;
import com.nordator.credit.ui.activity.CompanyDetailActivity;
import com.nordator.credit.ui.activity.CpwsDetailActivity;
import com.nordator.credit.ui.activity.CreditRecordActivity;
import com.nordator.credit.ui.activity.DynamicsListActivity;
import com.nordator.credit.ui.activity.EquityPledgeDetailActivity;
import com.nordator.credit.ui.activity.FinancingListActivity;
import com.nordator.credit.ui.activity.LicenceDetailActivity;
import com.nordator.credit.ui.activity.MainActivity;
import com.nordator.credit.ui.activity.MyCompanyActivity;
import com.nordator.credit.ui.activity.SearchActivity;
import com.nordator.credit.ui.activity.SecurityDetailActivity;
import com.nordator.credit.ui.activity.SpecialInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 17-23: company detail, its record pages and detail screens, company experiences. */
public class CompanyJobsTest extends AppTestCase {

    /**
     * Checks the header fields, then turns monitoring on and back off with a rebuilt activity in
     * between, and finally follows a shareholder row that names a company.
     */
    @Test
    public void companySummaryPersonsShareholdersMonitorAndCertification() {
        CompanyDetailActivity detail = openCompany("13800000001", "上海明远科技有限公司");
        assertEquals("张明", text(detail, R.id.tv_fr_name));
        assertEquals("1000万人民币", text(detail, R.id.tv_property));
        assertEquals("会员可查看", text(detail, R.id.tv_contract));
        // Both conditions must hold before the two list assertions below run: the auth label and
        // exactly two rows in rv_data_pattern.
        waitFor(() -> "已认证".equals(text(detail, R.id.tv_auth)) && data(detail.findViewById(R.id.rv_data_pattern)).size() == 2);
        assertEquals(Arrays.asList("张明", "刘洋", "陈静"), texts(detail.findViewById(R.id.rv_data_dire), R.id.tv_company_name));
        assertEquals(Arrays.asList("张明", "杭州青禾食品有限公司"), texts(detail.findViewById(R.id.rv_data_pattern), R.id.tv_company_name));

        assertEquals("监控", text(detail, R.id.tv_focus));
        click(detail, R.id.ll_focus);
        waitFor(() -> "已监控".equals(text(detail, R.id.tv_focus)));
        // The rebuilt activity shares only the intent with the first one, so seeing "已监控" there
        // shows the monitored state is loaded again rather than kept in the first screen's views.
        CompanyDetailActivity again = reopen(detail);
        assertEquals("已监控", text(again, R.id.tv_focus));
        // Tapping on the rebuilt screen turns monitoring back off, and the wait checks that its
        // label returns to "监控".
        click(again, R.id.ll_focus);
        waitFor(() -> "监控".equals(text(again, R.id.tv_focus)));

        // A shareholder that is a company opens that company's detail.
        clickRow(detail.findViewById(R.id.rv_data_pattern), 1);
        // peekNextStartedActivity does not remove the intent, so it is still queued for
        // next(detail) to take.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        CompanyDetailActivity holder = next(detail);
        // Row 1 is the second shareholder, so the intent must carry its id "1002" rather than the
        // first company's.
        assertEquals("1002", holder.getIntent().getStringExtra("companyId"));
        waitFor(() -> "杭州青禾食品有限公司".equals(text(holder, R.id.tv_name)));
        waitFor(() -> texts(holder.findViewById(R.id.rv_data_dire), R.id.tv_company_name).size() == 2);
        assertEquals(Arrays.asList("王禾", "孙丽"), texts(holder.findViewById(R.id.rv_data_dire), R.id.tv_company_name));
        // The second company shows "去认证" where the first showed "已认证", so this label follows the
        // loaded company and is not fixed in the layout.
        assertEquals("去认证", text(holder, R.id.tv_auth));
    }

    /**
     * Walks every open entry of the rv_bg grid, follows a company shareholder, and checks the
     * member-only contacts page and an entry that opens nothing.
     */
    @Test
    public void registrationPersonsShareholdersBranchesInvestmentsChangesContacts() {
        CompanyDetailActivity detail = openCompany("13800000001", "上海明远科技有限公司");
        CompanyBgActivity info = grid(detail, R.id.rv_bg, 0);
        assertEquals("登记信息", info.getTitle().toString());
        waitFor(() -> "张明".equals(text(page(info), R.id.tv_fr_name)));
        assertEquals("91310104MA1FL0001A", text(page(info), R.id.tv_credit_num));

        // rowText and rows are indexed by grid position. Slot 0 is a placeholder because position
        // 0 is the registration form checked above, and the loop starts at 1. For example,
        // position 2 reads tv_company_name and expects the two shareholder names.
        int[] rowText = {0, R.id.tv_name, R.id.tv_company_name, R.id.tv_name, R.id.tv_name, R.id.tv_altitem};
        List<List<String>> rows = Arrays.asList(null, Arrays.asList("张明", "刘洋", "陈静"), Arrays.asList("张明", "杭州青禾食品有限公司"),
                Collections.singletonList("上海明远科技有限公司杭州分公司"), Collections.singletonList("杭州青禾食品有限公司"), Arrays.asList("注册资本变更", "经营范围变更"));
        for (int position = 1; position <= 5; position++) {
            CompanyBgActivity list = grid(detail, R.id.rv_bg, position);
            RecyclerView rv = page(list).findViewById(R.id.rv_data);
            // The wait only needs some rows to have arrived; the assertion below then compares the
            // whole list.
            waitFor(() -> data(rv).size() > 0);
            // The page title is the failure message, so a mismatch names the page it came from.
            assertEquals(list.getTitle().toString(), rows.get(position), texts(rv, rowText[position]));
        }
        // A shareholder row that names a company opens it.
        CompanyBgActivity holders = grid(detail, R.id.rv_bg, 2);
        RecyclerView rv = page(holders).findViewById(R.id.rv_data);
        waitFor(() -> data(rv).size() == 2);
        // Row 1 is the shareholder that is a company.
        clickRow(rv, 1);
        waitFor(() -> shadowOf(holders).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent that the peek above only looked at.
        assertEquals("1002", shadowOf(holders).getNextStartedActivity().getStringExtra("companyId"));

        // Contacts are for members only; grid entries past 变更记录 are not open.
        click(detail, R.id.ll_contract);
        CompanyBgActivity contacts = next(detail);
        assertEquals("联系方式", contacts.getTitle().toString());
        // A non-member gets the contacts page but no rows in it.
        assertEquals(0, data(page(contacts).findViewById(R.id.rv_data)).size());
        // Position 6 lies past the five entries opened above. Because clickRow emptied the intent
        // queue first, assertNull sees only what this tap started.
        clickRow(detail.findViewById(R.id.rv_bg), 6);
        assertEquals("暂未开放", toastText());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /**
     * Covers the court and credit grid of a second company: the case counts, one judgment's
     * detail, the remaining list pages with their row counts, and the entry that leads to
     * MyCompanyActivity.
     */
    @Test
    public void courtCasesJudgmentsPenaltiesAbnormalChecksAndViolations() {
        CompanyDetailActivity detail = openCompany("13800000002", "苏州恒信建材有限公司");
        CreditRecordActivity cases = grid(detail, R.id.rv_credit, 0);
        assertEquals("涉诉信息", cases.getTitle().toString());
        View involved = page(cases);
        // Four counts must all hold at once. The "2" in tv_software_num agrees with the two
        // judgments read from rv_data_software just below.
        waitFor(() -> "2".equals(text(involved, R.id.tv_software_num)) && "1".equals(text(involved, R.id.tv_patents_num))
                && "1".equals(text(involved, R.id.tv_tminfo_num)) && "1".equals(text(involved, R.id.tv_pro_num)));
        RecyclerView judgments = involved.findViewById(R.id.rv_data_software);
        // The title is read from the row before the tap, so the detail screen can be matched
        // against that same row.
        String title = texts(judgments, R.id.tv_title).get(1);
        clickRow(judgments, 1);
        CpwsDetailActivity judgment = next(cases);
        waitFor(() -> title.equals(text(judgment, R.id.tv_title)));

        // Both arrays are indexed by position - 1. The null slot is position 3, which opens
        // MyCompanyActivity and is checked after the loop. For example, position 2 gives the title
        // "司法协助" and 0 rows.
        String[] titles = {"行政处罚", "司法协助", null, "经营异常移入", "经营异常移出", "抽查检查", "严重违法列入", "严重违法列出"};
        int[] rows = {1, 0, 0, 1, 1, 1, 1, 1};
        for (int position = 1; position <= 8; position++) {
            if (position == 3) continue;
            CreditRecordActivity list = grid(detail, R.id.rv_credit, position);
            assertEquals(titles[position - 1], list.getTitle().toString());
            RecyclerView rv = page(list).findViewById(R.id.rv_data);
            int expected = rows[position - 1];
            // expected is copied out of the array because the lambda cannot capture the changing
            // loop variable position.
            waitFor(() -> data(rv).size() == expected);
        }
        // Position 3 opens no record page; it starts MyCompanyActivity, identified here by its
        // class name.
        clickRow(detail.findViewById(R.id.rv_credit), 3);
        assertEquals(MyCompanyActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Uses the financing grid rv_alm: pledge, mortgage and liquidation lists, a mortgage detail,
     * an entry that opens nothing, then another company's intellectual property counts.
     */
    @Test
    public void intellectualPropertyPledgesMortgagesAndLiquidation() {
        CompanyDetailActivity detail = openCompany("13800000001", "苏州恒信建材有限公司");
        FinancingListActivity pledges = grid(detail, R.id.rv_alm, 1);
        assertEquals("股权出质", pledges.getTitle().toString());
        RecyclerView rv = page(pledges).findViewById(R.id.rv_data);
        waitFor(() -> data(rv).size() == 1);
        FinancingListActivity mortgages = grid(detail, R.id.rv_alm, 2);
        RecyclerView mv = page(mortgages).findViewById(R.id.rv_data);
        waitFor(() -> data(mv).size() == 1);
        // Mortgage rows open EquityPledgeDetailActivity, whose registration number and authority
        // fields are read directly below.
        clickRow(mv, 0);
        EquityPledgeDetailActivity mortgage = next(mortgages);
        assertEquals("苏虎市监抵字2021第0008号", text(mortgage, R.id.tv_morregcno));
        assertEquals("苏州市虎丘区市场监督管理局", text(mortgage, R.id.tv_regorg));
        FinancingListActivity liquidation = grid(detail, R.id.rv_alm, 5);
        assertEquals("清算信息", liquidation.getTitle().toString());
        RecyclerView lv = page(liquidation).findViewById(R.id.rv_data);
        waitFor(() -> data(lv).size() == 1);
        // Position 3 of this grid opens nothing and only shows the "暂未开放" toast.
        clickRow(detail.findViewById(R.id.rv_alm), 3);
        assertEquals("暂未开放", toastText());

        // A null phone makes openCompany skip login.
        CompanyDetailActivity own = openCompany(null, "上海明远科技有限公司");
        FinancingListActivity property = grid(own, R.id.rv_alm, 0);
        assertEquals("知识产权", property.getTitle().toString());
        View assets = page(property);
        // Two patents, one trademark, one software item and zero of the fourth kind, all required
        // at once.
        waitFor(() -> "2".equals(text(assets, R.id.tv_patents_num)) && "1".equals(text(assets, R.id.tv_tminfo_num))
                && "1".equals(text(assets, R.id.tv_software_num)) && "0".equals(text(assets, R.id.tv_pro_num)));
        assertEquals(2, texts(assets.findViewById(R.id.rv_data_patents), R.id.tv_patname).size());
        // Both patents fit on page 1: no further page is offered, as for trademarks.
        assertEquals("", text(assets, R.id.tv_patents_more));
        // The trademark "more" view is hidden outright, while the patent one is checked only for
        // empty text.
        assertEquals(View.GONE, assets.findViewById(R.id.tv_tminfo_more).getVisibility());
    }

    /**
     * Covers the rv_dynamics grid: a bid and its detail, websites, billing, suppliers, an entry
     * that opens nothing, and a second company's licences and missing billing.
     */
    @Test
    public void bidsWebsitesLicencesBillingAndSuppliers() {
        CompanyDetailActivity detail = openCompany("13800000001", "上海明远科技有限公司");
        DynamicsListActivity bids = grid(detail, R.id.rv_dynamics, 3);
        assertEquals("投招标", bids.getTitle().toString());
        RecyclerView bv = page(bids).findViewById(R.id.rv_data);
        waitFor(() -> data(bv).size() == 1);
        // The row's title is kept so the bid detail's tv_name can be matched to it.
        String title = texts(bv, R.id.tv_title).get(0);
        clickRow(bv, 0);
        BidDetailActivity bid = next(bids);
        waitFor(() -> title.equals(text(bid, R.id.tv_name)));

        DynamicsListActivity sites = grid(detail, R.id.rv_dynamics, 4);
        RecyclerView sv = page(sites).findViewById(R.id.rv_data);
        waitFor(() -> data(sv).size() == 1);
        // Position 6 is billing. The page fills et_name with the company name and hides ll_bottom.
        DynamicsListActivity billing = grid(detail, R.id.rv_dynamics, 6);
        assertEquals("开票信息", billing.getTitle().toString());
        waitFor(() -> "上海明远科技有限公司".equals(text(page(billing), R.id.et_name)));
        assertEquals(View.GONE, page(billing).findViewById(R.id.ll_bottom).getVisibility());
        DynamicsListActivity suppliers = grid(detail, R.id.rv_dynamics, 8);
        assertEquals("供应商", suppliers.getTitle().toString());
        RecyclerView pv = page(suppliers).findViewById(R.id.rv_data);
        waitFor(() -> data(pv).size() == 1);
        assertEquals(Collections.singletonList("苏州恒信建材有限公司"), texts(pv, R.id.tv_title));
        // Position 7 opens nothing.
        clickRow(detail.findViewById(R.id.rv_dynamics), 7);
        assertEquals("暂未开放", toastText());

        CompanyDetailActivity other = openCompany(null, "杭州青禾食品有限公司");
        DynamicsListActivity licences = grid(other, R.id.rv_dynamics, 5);
        assertEquals("行政许可", licences.getTitle().toString());
        RecyclerView lv = page(licences).findViewById(R.id.rv_data);
        waitFor(() -> data(lv).size() == 1);
        clickRow(lv, 0);
        LicenceDetailActivity licence = next(licences);
        assertEquals("食品生产许可证", text(licence, R.id.tv_name));
        DynamicsListActivity noBilling = grid(other, R.id.rv_dynamics, 6);
        // When a company has no billing data, ll_add is shown while tv_add stays hidden.
        waitFor(() -> page(noBilling).findViewById(R.id.ll_add).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page(noBilling).findViewById(R.id.tv_add).getVisibility());
    }

    /**
     * The yearly list is read straight from the activity by rv_data, with no pager page in
     * between.
     */
    @Test
    public void yearlySocialInsuranceAndOneYearsDetail() {
        CompanyDetailActivity detail = openCompany("13800000001", "上海明远科技有限公司");
        SpecialInfoActivity years = grid(detail, R.id.rv_special_information, 0);
        RecyclerView rv = years.findViewById(R.id.rv_data);
        waitFor(() -> data(rv).size() == 2);
        // Years come newest first, so row 1 is "2021", the year whose detail is opened next.
        assertEquals(Arrays.asList("2022", "2021"), texts(rv, R.id.tv_ancheyear));
        clickRow(rv, 1);
        SecurityDetailActivity year = next(years);
        assertEquals("2021", text(year, R.id.tv_ancheyear));
        assertEquals("41", text(year, R.id.tv_so1));
        clickRow(detail.findViewById(R.id.rv_special_information), 1);
        assertEquals("暂未开放", toastText());
    }

    /**
     * Covers company experiences: the list screen, posting one through the form, a role's list
     * with a like, and one experience's detail where the like is undone.
     */
    @Test
    public void companyExperiencesBrowsePostListOpenAndLike() {
        CompanyDetailActivity detail = openCompany("13800000001", "上海明远科技有限公司");
        click(detail, R.id.ll_comment);
        // The intent is taken and built by hand into an ActivityController, so the test can drive
        // the list screen's lifecycle itself.
        Intent open = shadowOf(detail).getNextStartedActivity();
        ActivityController<CommentActivity> screen = Robolectric.buildActivity(CommentActivity.class, open).setup();
        CommentActivity comments = screen.get();
        RecyclerView staff = comments.findViewById(R.id.rv_data_staff), partners = comments.findViewById(R.id.rv_data_pattern);
        waitFor(() -> data(staff).size() == 1 && data(partners).size() == 1);
        assertEquals(Collections.singletonList("团队氛围好，成长快。"), texts(staff, R.id.tv_content));
        // The partner row shows an empty count on this screen, while the role list below shows "3"
        // for its one experience.
        assertEquals(Collections.singletonList(""), texts(partners, R.id.tv_num));

        // Post one: the screen behind stops while the form is open.
        shadowOf(comments).clickMenuItem(R.id.add);
        // The list screen is paused and stopped while the form is open, as it would be behind a
        // new screen, so the restart below runs its normal return path.
        screen.pause().stop();
        AddCommentActivity add = next(comments);
        waitFor(() -> "你的身份:员工".equals(text(add, R.id.tv_desc)));
        shadowOf(add).clickMenuItem(R.id.add);
        // Submitting with empty content gives the "体验内容不能为空" toast, and the wait further down
        // expects the form to finish only after text is entered.
        assertEquals("体验内容不能为空", toastText());
        ((EditText) add.findViewById(R.id.et_content)).setText("流程规范，沟通高效。");
        shadowOf(add).clickMenuItem(R.id.add);
        waitFor(add::isFinishing);
        screen.restart().resume();
        waitFor(() -> data(staff).size() == 2);
        // After the restart the new post is first, ahead of the one already there.
        assertEquals(Arrays.asList("流程规范，沟通高效。", "团队氛围好，成长快。"), texts(staff, R.id.tv_content));

        // One role's list, then one experience with its like count.
        click(comments, R.id.tv_pattern);
        CommentListActivity list = next(comments);
        RecyclerView rv = list.findViewById(R.id.rv_data);
        waitFor(() -> data(rv).size() == 1);
        assertEquals(Collections.singletonList("3"), texts(rv, R.id.tv_num));
        row(rv, 0).findViewById(R.id.ll_thumbs_up).performClick();
        // One like raises the count from 3 to 4.
        waitFor(() -> Collections.singletonList("4").equals(texts(rv, R.id.tv_num)));

        clickRow(partners, 0);
        CommentDetailActivity one = next(comments);
        // The detail opens showing 4, the count after the like. Tapping again lowers it to 3.
        waitFor(() -> "4".equals(text(one, R.id.tv_num)));
        assertEquals("合作伙伴", text(one, R.id.tv_role));
        click(one, R.id.ll_thumbs_up);
        waitFor(() -> "3".equals(text(one, R.id.tv_num)));
        // The controller built here is the test's to tear down, so it is taken through destroy at
        // the end.
        screen.pause().stop().destroy();
    }

    /**
     * Taps a grid cell and the comment entry before the company name has appeared, expecting
     * neither to start anything, then repeats the grid tap once the name is shown.
     */
    @Test
    public void tapsBeforeTheCompanyHasLoadedOpenNothing() {
        login("13800000001");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CompanyDetailActivity.class).putExtra("companyId", "1001");
        CompanyDetailActivity detail;
        // Setup and both taps run inside a block synchronized on backend, and the name is awaited
        // only after leaving it. assertNull expects no intent to have been started in that window.
        synchronized (backend) {
            detail = Robolectric.buildActivity(CompanyDetailActivity.class, open).setup().get();
            clickRow(detail.findViewById(R.id.rv_bg), 0);
            click(detail, R.id.ll_comment);
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
        waitFor(() -> "上海明远科技有限公司".equals(text(detail, R.id.tv_name)));
        clickRow(detail.findViewById(R.id.rv_bg), 0);
        // Once loaded, the same tap starts a screen whose entid extra is "1001", the companyId the
        // intent was built with.
        assertEquals("1001", next(detail).getIntent().getStringExtra("entid"));
    }

    /**
     * Makes the user a member before opening, then checks the phone and score in the header,
     * dialling from the header and from the contacts list, and a company with no score.
     */
    @Test
    public void membersSeeContactAndScoreCallAndListContacts() {
        BackendServer.makeVip("13800000001");
        CompanyDetailActivity detail = openCompany("13800000001", "上海明远科技有限公司");
        assertEquals("021-64000001", text(detail, R.id.tv_contract));
        assertEquals("86", text(detail, R.id.tv_score));
        click(detail, R.id.tv_contract);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The tap opens the dialler with a tel: URI and does not place a call, as the ACTION_DIAL
        // action shows.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-64000001", dial.getData().toString());

        click(detail, R.id.ll_contract);
        CompanyBgActivity contacts = next(detail);
        RecyclerView rv = page(contacts).findViewById(R.id.rv_data);
        waitFor(() -> data(rv).size() == 1);
        // The phone view inside row 0 has its own click, which starts the same tel: intent as the
        // header.
        row(rv, 0).findViewById(R.id.tv_phone).performClick();
        assertEquals("tel:021-64000001", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString());

        // A company not evaluated yet shows no score even to members.
        CompanyDetailActivity other = openCompany(null, "苏州恒信建材有限公司");
        assertEquals("0512-66000003", text(other, R.id.tv_contract));
        assertEquals("待评测", text(other, R.id.tv_score));
    }

    /**
     * Checks that rows of related records read their own fields: an abnormal listing and a
     * removal, then one year's social insurance detail.
     */
    @Test
    public void recordRowsShowTheirOwnFields() {
        CompanyDetailActivity detail = openCompany("13800000001", "苏州恒信建材有限公司");
        // A listing's deciding authority is the one that listed it; a removal's, the one that removed it.
        CreditRecordActivity listed = grid(detail, R.id.rv_credit, 4);
        RecyclerView in = page(listed).findViewById(R.id.rv_data);
        waitFor(() -> data(in).size() == 1);
        assertEquals(Collections.singletonList("作出决定机关: 苏州市虎丘区市场监督管理局"), texts(in, R.id.tv_ycRegorg));
        CreditRecordActivity removed = grid(detail, R.id.rv_credit, 5);
        RecyclerView out = page(removed).findViewById(R.id.rv_data);
        waitFor(() -> data(out).size() == 1);
        assertEquals(Collections.singletonList("列出时间: 2019-12-20"), texts(out, R.id.tv_indate));

        // Work injury insurance has no wage base: its row does not repeat maternity insurance's.
        SpecialInfoActivity years = grid(detail, R.id.rv_special_information, 0);
        RecyclerView rv = years.findViewById(R.id.rv_data);
        waitFor(() -> data(rv).size() == 1);
        clickRow(rv, 0);
        SecurityDetailActivity year = next(years);
        // Only one year exists for this company, so row 0 is the one opened. tv_wages4 is empty
        // while tv_payment4 holds a value, so the wage line is blank without blanking the payment.
        assertEquals("398.6", text(year, R.id.tv_wages15));
        assertEquals("", text(year, R.id.tv_wages4));
        assertEquals("1.2", text(year, R.id.tv_payment4));
    }

    // ------------------------------------------------------------------ helpers

    /** Logs the user in (when given), starts the app, searches the company by name from home and opens it. */
    private static CompanyDetailActivity openCompany(String phone, String name) {
        // A null phone skips login.
        if (phone != null) login(phone);
        MainActivity main = startApp();
        click(main, R.id.ll_search);
        SearchActivity search = next(main);
        RecyclerView rv = search.findViewById(R.id.rv_data);
        // The list must first show more than one row; after the search exactly one row must
        // remain, and row 0 is opened.
        waitFor(() -> data(rv).size() > 1);
        ((EditText) search.findViewById(R.id.et_key)).setText(name);
        click(search, R.id.tv_search);
        waitFor(() -> data(rv).size() == 1);
        clickRow(rv, 0);
        CompanyDetailActivity detail = next(search);
        // Returns only when tv_name shows the searched name, so callers may read header fields
        // right away.
        waitFor(() -> name.equals(text(detail, R.id.tv_name)));
        return detail;
    }

    /** Taps the grid entry at position on the company detail and opens the screen it starts. */
    private static <T extends Activity> T grid(CompanyDetailActivity detail, int gridId, int position) {
        clickRow(detail.findViewById(gridId), position);
        return next(detail);
    }

    /**
     * Builds a second activity from the same intent. It waits for one fixed company name, so it
     * suits only screens opened for that company.
     */
    private static CompanyDetailActivity reopen(CompanyDetailActivity detail) {
        CompanyDetailActivity again = Robolectric.buildActivity(CompanyDetailActivity.class, detail.getIntent()).setup().get();
        waitFor(() -> "上海明远科技有限公司".equals(text(again, R.id.tv_name)));
        return again;
    }

    /** The view of the pager's current page. */
    private static View page(Activity activity) {
        // The fragment at the pager's current item supplies the view, so only the selected page
        // can be read this way.
        ViewPager pager = activity.findViewById(R.id.vp_data);
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private static List<?> data(RecyclerView list) {
        // No adapter, or an adapter that is not a BaseQuickAdapter, counts as an empty list, so
        // waits on data(...) stay false until such an adapter is set.
        return list.getAdapter() instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData() : Collections.emptyList();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // Measures and lays out the list at exactly 4000 by 4000 pixels so it attaches view
        // holders. Without this layout pass findViewHolderForAdapterPosition would find none.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 4000);
        return list;
    }

    /** The text of view id in each row as the list's adapter draws it. */
    @SuppressWarnings("unchecked")
    private static List<String> texts(RecyclerView list, int id) {
        // The cast lets createViewHolder and bindViewHolder accept a plain ViewHolder.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<String> out = new ArrayList<>();
        // The count comes from data(list), so a list whose adapter is not a BaseQuickAdapter
        // yields an empty result.
        for (int i = 0; i < data(list).size(); i++) {
            // A new holder is made for each index using that index's view type, so rows of
            // different layouts are read correctly and nothing depends on which rows are on
            // screen.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            out.add(((TextView) row.itemView.findViewById(id)).getText().toString());
        }
        return out;
    }

    /** The row at position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Scrolls before laying out so the row at position is among those laid out. If it still is
        // not attached, the holder is null and reading itemView throws.
        list.scrollToPosition(position);
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void clickRow(RecyclerView list, int position) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        row(list, position).performClick();
        // Runs the main-looper work the click posted before returning to the caller.
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        // Searches from the decor view so ids anywhere in the window are found.
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * EditText extends TextView, so this also reads fields such as et_name.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
