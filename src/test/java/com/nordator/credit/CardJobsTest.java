/*
 * Drives the company card, my-company, honor, photo, product, partner and contract screens of a
 * logged-in data-file user against the BackendServer, and checks both what the screens list and,
 * through company(), what the backend holds afterwards. Most tests start with mine(), which logs
 * in, starts the app and shows the mine tab; open and controller then run a tap, take the intent
 * it started and build that activity. Each ActivityController built is kept in opened so that
 * close() can destroy it after the test. Lists are read through each RecyclerView's
 * BaseQuickAdapter, with rows turned into JSON and read field by field. Answers arrive on the main
 * looper, so backend results are polled with waitFor, while checks made on the screen itself are
 * asserted at once.
 */
package com.nordator.credit;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordator.credit.backend.BackendServer;
import com.nordator.credit.ui.activity.AgreementEditActivity;
import com.nordator.credit.ui.activity.CompanyDetailActivity;
import com.nordator.credit.ui.activity.ContractDetailActivity;
import com.nordator.credit.ui.activity.ContractSignActivity;
import com.nordator.credit.ui.activity.DescEditActivity;
import com.nordator.credit.ui.activity.EditSupplyChainActivity;
import com.nordator.credit.ui.activity.HonorDetailActivity;
import com.nordator.credit.ui.activity.HonorEditActivity;
import com.nordator.credit.ui.activity.IntroductionActivity;
import com.nordator.credit.ui.activity.MyCompanyActivity;
import com.nordator.credit.ui.activity.StainEditActivity;
import com.nordator.credit.ui.activity.mine.ImageAddActivity;
import com.nordator.credit.ui.activity.mine.MineCompanyActivity;
import com.nordator.credit.ui.activity.mine.MineCompanyCardActivity;
import com.nordator.credit.ui.activity.mine.MineContractActivity;
import com.nordator.credit.ui.fg.BasicInfoFg;
import com.nordator.credit.ui.fg.ContractFragment;
import com.nordator.credit.ui.fg.MineFragment;
import com.nordator.credit.ui.fg.ProServiceFragment;
import com.nordator.credit.ui.fg.SupplyChainFg;
import com.nordator.credit.util.DataKeeper;
import com.nordator.credit.util.UserKeeper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 24-30: the company card, its introduction, stain statement, honors, photos, products and partners; my company, contracts. */
public class CardJobsTest extends AppTestCase {
    /**
     * Holds controller() results and the controllers that tests build themselves, in creation
     * order; close() walks it backwards.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Grants the picker's permissions; forgets the user a former test stored (SPUtils keeps its preferences across tests). */
    @Before
    public void setUp() {
        UserKeeper.getInstance().clearAll();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Destroys the screens a test opened, so their EventBus subscriptions end with it, and leaves a first run's state behind. */
    @After
    public void close() {
        // Walking backwards destroys the screens opened last first. Screens already destroyed are
        // skipped, so each controller is destroyed only once.
        for (int i = opened.size() - 1; i >= 0; i--) {
            if (!opened.get(i).get().isDestroyed()) opened.get(i).pause().stop().destroy();
        }
        UserKeeper.getInstance().clearAll();
        UserKeeper.getInstance().clearFirstLogin();
        DataKeeper.getInstance().clearLastVersion();
    }

    @Test
    public void companyCardShowsTheCompanyChangesItsLogoAndShares() {
        IntroductionActivity card = open(mine("13800000001"), R.id.ll_company_card);
        // The card fills its header from an answer, so the name is polled for.
        waitFor(() -> text(card, R.id.tv_company_name).equals("上海明远科技有限公司"));
        assertEquals("1000万人民币", text(card, R.id.tv_regcap));
        // fragment() waits until the card has added enough fragments of the type, then picks one
        // by its place in the fragment manager's list.
        BasicInfoFg basic = fragment(card, BasicInfoFg.class, 0);
        waitFor(() -> text(basic, R.id.tv_desc_info).startsWith("明远科技专注企业信用数据服务"));
        ProServiceFragment products = fragment(card, ProServiceFragment.class, 0);
        // The card holds two SupplyChainFg instances; their order in the fragment manager tells
        // customers (0) from suppliers (1), as the rows below check.
        SupplyChainFg customers = fragment(card, SupplyChainFg.class, 0), suppliers = fragment(card, SupplyChainFg.class, 1);
        // The three lists load on their own, so one waitFor covers all of them together.
        waitFor(() -> rows(products, "title").equals(Arrays.asList("企业信用分析系统", "数据治理咨询"))
                && rows(customers, "entName").equals(Arrays.asList("杭州青禾食品有限公司"))
                && rows(suppliers, "entName").equals(Arrays.asList("苏州恒信建材有限公司")));

        click(card, R.id.iv_company_logo);
        // The logo tap starts the image picker, which pick answers with a 4x4 PNG.
        pick(card);
        // The uploaded logo's path is read back from the backend, where it must match files/<word
        // characters>.png.
        waitFor(() -> company("1001").getString("newEntLog").matches(".*/files/\\w+\\.png"));

        shadowOf(card).clickMenuItem(R.id.share);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Tables are reloaded before each test, and after one share the backend's shareNo for 1001
        // reads 1.
        assertEquals(1, company("1001").getIntValue("shareNo"));
    }

    @Test
    public void introductionAndStainStatementAreEditedOnTheCard() {
        IntroductionActivity card = open(mine("13800000001"), R.id.ll_company_card);
        BasicInfoFg basic = fragment(card, BasicInfoFg.class, 0);
        // tv_add_desc is shown only once the basic info has loaded.
        waitFor(() -> shown(basic, R.id.tv_add_desc));
        DescEditActivity desc = open(basic, R.id.tv_add_desc);
        // The editor opens already holding the current description.
        assertEquals("明远科技专注企业信用数据服务，团队50余人。", text(desc, R.id.tv_desc));
        type(desc, R.id.tv_desc, "明远科技提供信用数据与风控服务。");
        click(desc, R.id.btn_sure);
        // The card's fragment shows the saved text without being reopened.
        waitFor(() -> text(basic, R.id.tv_desc_info).equals("明远科技提供信用数据与风控服务。"));

        StainEditActivity stain = open(basic, R.id.tv_stain_add);
        click(stain, R.id.btn_sure);
        // An empty statement is refused on the screen, so the toast is asserted at once.
        assertEquals("内容不能为空", toastText());
        type(stain, R.id.tv_desc, "2019年一笔逾期已结清");
        click(stain, R.id.btn_sure);
        waitFor(() -> text(basic, R.id.tv_stain_info).equals("2019年一笔逾期已结清"));
        assertEquals("明远科技提供信用数据与风控服务。", text(basic, R.id.tv_desc_info));

        // Once a statement exists, tv_add_stain opens the editor for it instead of tv_stain_add.
        stain = open(basic, R.id.tv_add_stain);
        type(stain, R.id.tv_desc, "2019年一笔逾期已于当年结清");
        click(stain, R.id.btn_sure);
        waitFor(() -> text(basic, R.id.tv_stain_info).equals("2019年一笔逾期已于当年结清"));
        stain = open(basic, R.id.tv_add_stain);
        shadowOf(stain).clickMenuItem(R.id.delete);
        // Deleting from the editor's menu brings back tv_stain_add and hides tv_stain_info.
        waitFor(() -> shown(basic, R.id.tv_stain_add));
        assertFalse(shown(basic, R.id.tv_stain_info));
    }

    @Test
    public void honorIsAddedWithAnImageViewedAndDeleted() {
        IntroductionActivity card = open(mine("13800000001"), R.id.ll_company_card);
        BasicInfoFg basic = fragment(card, BasicInfoFg.class, 0);
        waitFor(() -> shown(basic, R.id.tv_intelligence_add));
        HonorEditActivity edit = open(basic, R.id.tv_intelligence_add);
        type(edit, R.id.tv_name, "守合同重信用企业");
        click(edit, R.id.btn_sure);
        // The name is filled but the issuing department is not, and that check comes first.
        assertEquals("颁发单位不能为空", toastText());
        type(edit, R.id.tv_department, "上海市市场监督管理局");
        // The grid's position 0 starts the picker while the honor has no image.
        item(edit.findViewById(R.id.rv_data), 0).performClick();
        pick(edit);
        click(edit, R.id.btn_sure);
        RecyclerView honors = basic.getView().findViewById(R.id.rv_data_intelligence);
        waitFor(() -> adapter(honors).getData().size() == 1);

        // The honor row is tapped through a Runnable because rows have no id of their own to
        // click.
        HonorDetailActivity detail = open(basic, () -> item(honors, 0).performClick());
        waitFor(() -> text(detail, R.id.tv_name).equals("守合同重信用企业"));
        assertEquals("上海市市场监督管理局", text(detail, R.id.tv_award));
        assertEquals(1, adapter(detail.findViewById(R.id.rv_data)).getData().size());
        shadowOf(detail).clickMenuItem(R.id.delete);
        waitFor(() -> adapter(honors).getData().isEmpty());
        // Deleting also finishes the detail screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void officeAndTeamPhotoSetsAreEdited() {
        IntroductionActivity card = open(mine("13800000001"), R.id.ll_company_card);
        BasicInfoFg basic = fragment(card, BasicInfoFg.class, 0);
        RecyclerView office = basic.getView().findViewById(R.id.rv_data_environment);
        RecyclerView team = basic.getView().findViewById(R.id.rv_data_mien);
        // Each photo set starts with one photo.
        waitFor(() -> adapter(office).getData().size() == 1 && adapter(team).getData().size() == 1);

        ImageAddActivity offices = open(basic, R.id.tv_add_environment);
        RecyclerView grid = offices.findViewById(R.id.rv_data);
        // Position 1, after the one photo, starts the picker.
        item(grid, 1).performClick();
        pick(offices);
        // The grid holds one entry more than the set has photos: 3 here, while the card shows 2
        // once saved.
        waitFor(() -> adapter(grid).getData().size() == 3);
        click(offices, R.id.btn_sure);
        waitFor(() -> adapter(office).getData().size() == 2);
        // The existing photo keeps its stored path after the save.
        assertTrue(rows(office, "filePath").contains("files/office-1.jpg"));

        ImageAddActivity teams = open(basic, R.id.tv_add_mien);
        RecyclerView teamGrid = teams.findViewById(R.id.rv_data);
        // Removing the only team photo leaves one grid entry, and saving it empties the team set.
        item(teamGrid, 0).findViewById(R.id.iv_delete).performClick();
        assertEquals(1, adapter(teamGrid).getData().size());
        click(teams, R.id.btn_sure);
        waitFor(() -> adapter(team).getData().isEmpty());

        offices = open(basic, R.id.tv_add_environment);
        RecyclerView officeGrid = offices.findViewById(R.id.rv_data);
        item(officeGrid, 0).findViewById(R.id.iv_delete).performClick();
        // Position 0 is tapped twice, because the first delete moves the second photo up to
        // position 0.
        item(officeGrid, 0).findViewById(R.id.iv_delete).performClick();
        click(offices, R.id.btn_sure);
        // With both office photos removed, the save is refused on the screen and the toast is
        // asserted at once.
        assertEquals("图片不能为空", toastText());
    }

    @Test
    public void productAndSupplierAreAddedToTheCard() {
        IntroductionActivity card = open(mine("13800000001"), R.id.ll_company_card);
        ProServiceFragment products = fragment(card, ProServiceFragment.class, 0);
        // The card starts with two products.
        waitFor(() -> rows(products, "title").size() == 2);
        EditSupplyChainActivity product = open(products, R.id.iv_add);
        click(product, R.id.btn_sure);
        assertEquals("产品名称不能为空", toastText());
        type(product, R.id.tv_name, "信用报告接口");
        click(product, R.id.btn_sure);
        // The product name is checked before the image, each on the screen.
        assertEquals("图片不能为空", toastText());
        click(product, R.id.iv_logo);
        pick(product);
        // iv_delete shows once the picked image has been taken in.
        waitFor(() -> shown(product, R.id.iv_delete));
        type(product, R.id.tv_desc, "按次调用的企业信用报告");
        click(product, R.id.btn_sure);
        waitFor(() -> rows(products, "title").size() == 3);
        // The new product comes first in the list; title and description are checked in one
        // assertion.
        assertEquals("信用报告接口 按次调用的企业信用报告", rows(products, "title").get(0) + " " + rows(products, "desc").get(0));

        // Index 1 is the suppliers' fragment.
        SupplyChainFg suppliers = fragment(card, SupplyChainFg.class, 1);
        waitFor(() -> rows(suppliers, "entName").size() == 1);
        EditSupplyChainActivity supplier = open(suppliers, R.id.iv_add);
        type(supplier, R.id.tv_name, "宁波远帆物流有限公司");
        click(supplier, R.id.iv_logo);
        pick(supplier);
        waitFor(() -> shown(supplier, R.id.iv_delete));
        click(supplier, R.id.btn_sure);
        waitFor(() -> rows(suppliers, "entName").size() == 2);
        assertEquals("宁波远帆物流有限公司", rows(suppliers, "entName").get(0));
        // The supplier's logo is stored under files/ once uploaded.
        assertTrue(rows(suppliers, "entLog").get(0).startsWith("files/"));
    }

    @Test
    public void myCompanyShowsProfileContractsHonorsAndFollowsTheDefaultCompany() {
        // 13800000003's default company starts with no contracts.
        MineFragment mine = mine("13800000003");
        MyCompanyActivity company = open(mine, R.id.ll_company);
        waitFor(() -> text(company, R.id.tv_name).equals("宁波远帆物流有限公司"));
        assertEquals("企业法人: 陈远", text(company, R.id.tv_juridical));
        assertTrue(rows(fragment(company, ContractFragment.class, 0), "contractName").isEmpty());

        // The sheet lists what the last load of the user's companies gave; it is reopened until that load is in.
        Dialog[] open = new Dialog[1];
        waitFor(() -> {
            // The last sheet is dismissed before reopening, so that getLatestDialog returns the
            // new one.
            if (open[0] != null) open[0].dismiss();
            click(mine, R.id.ll_change);
            open[0] = ShadowDialog.getLatestDialog();
            return adapter(open[0].findViewById(R.id.rv_data)).getData().size() == 2;
        });
        Dialog sheet = open[0];
        RecyclerView list = sheet.findViewById(R.id.rv_data);
        assertEquals("上海明远科技有限公司", rows(list, "entName").get(0));
        // Selecting a row and confirming makes that company the default; UserKeeper's companyId
        // follows once the backend answers.
        item(list, 0).performClick();
        sheet.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> "1001".equals(UserKeeper.getInstance().getUserInfo().getCompanyId()));

        // My company, its contract and honor tabs, and the card now all show the new default
        // company.
        MyCompanyActivity other = open(mine, R.id.ll_company);
        waitFor(() -> text(other, R.id.tv_name).equals("上海明远科技有限公司"));
        ContractFragment contracts = fragment(other, ContractFragment.class, 0);
        waitFor(() -> rows(contracts, "contractName").equals(Arrays.asList("政务数据平台运维服务合同")));
        ContractFragment honors = fragment(other, ContractFragment.class, 1);
        waitFor(() -> rows(honors, "honorName").equals(Arrays.asList("高新技术企业")));
        IntroductionActivity card = open(mine, R.id.ll_company_card);
        waitFor(() -> text(card, R.id.tv_company_name).equals("上海明远科技有限公司"));
    }

    @Test
    public void contractIsAddedViewedAndEdited() {
        MineFragment mine = mine("13800000001");
        MyCompanyActivity company = open(mine, R.id.ll_company);
        ContractFragment contracts = fragment(company, ContractFragment.class, 0);
        // The default company starts with one contract.
        waitFor(() -> rows(contracts, "contractName").size() == 1);
        AgreementEditActivity add = open(contracts, R.id.iv_add);
        click(add, R.id.btn_submit);
        assertEquals("合同名称不能为空", toastText());
        type(add, R.id.tv_name, "园区安防系统集成合同");
        // tv_time opens an AlertDialog whose NumberPickers wheels() collects in layout order:
        // year, month, day.
        click(add, R.id.tv_time);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(picker.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(2023);
        wheels.get(1).setValue(3);
        wheels.get(2).setValue(8);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The looper runs so that the confirm handler writes the date into tv_time.
        ShadowLooper.idleMainLooper();
        // Month 3 and day 8 are zero-padded into yyyy-MM-dd.
        assertEquals("2023-03-08", text(add, R.id.tv_time));
        type(add, R.id.tv_desc, "监控与门禁系统的设计和安装");
        type(add, R.id.tv_pattern, "某产业园管理公司");
        click(add, R.id.ll_status);
        Dialog status = ShadowDialog.getLatestDialog();
        ((NumberPicker) status.findViewById(R.id.wp_port)).setValue(1);
        status.findViewById(R.id.btn_sure).performClick();
        click(add, R.id.btn_submit);
        // The new contract is listed first.
        waitFor(() -> rows(contracts, "contractName").size() == 2);
        assertEquals("园区安防系统集成合同", rows(contracts, "contractName").get(0));

        RecyclerView list = contracts.getView().findViewById(R.id.rv_data);
        // The controller is kept so that the detail screen can later be stopped and restarted.
        ActivityController<ContractDetailActivity> detail = controller(company, () -> item(list, 0).performClick());
        waitFor(() -> text(detail.get(), R.id.tv_pattern).equals("某产业园管理公司"));
        assertEquals("2023-03-08 合同已完成", text(detail.get(), R.id.tv_time) + " " + text(detail.get(), R.id.tv_status));
        shadowOf(detail.get()).clickMenuItem(R.id.edit);
        // follow builds the editor that the menu click started; it opens holding the contract's
        // fields.
        AgreementEditActivity edit = follow(detail.get());
        assertEquals("监控与门禁系统的设计和安装", text(edit, R.id.tv_desc));
        type(edit, R.id.tv_pattern, "某产业园运营公司");
        click(edit, R.id.btn_submit);
        waitFor(edit::isFinishing);
        // The edited partner shows only after this stop and restart, so the detail reloads when
        // brought back.
        detail.pause().stop().restart().resume();
        waitFor(() -> text(detail.get(), R.id.tv_pattern).equals("某产业园运营公司"));
        // The list also follows the edit, with the edited contract still first.
        assertEquals(Arrays.asList("某产业园运营公司", "某区大数据中心"), rows(contracts, "partner"));

        click(mine, R.id.ll_contract);
        // ll_contract starts MineContractActivity from the fragment's host.
        MineContractActivity signing = follow(mine.getActivity());
        RecyclerView fixed = signing.findViewById(R.id.rv_data);
        assertEquals(2, adapter(fixed).getData().size());
        item(fixed, 0).findViewById(R.id.btn_sign).performClick();
        // btn_sign must start ContractSignActivity; the signing screen itself is not built.
        assertEquals(ContractSignActivity.class.getName(), shadowOf(signing).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void contractsAskForAFailedNextPageAgainWhenItsRowIsTapped() {
        // 12 contracts are more than the first page, which shows 10 rows.
        BackendServer.fill("contract", 12);
        ContractFragment contracts = fragment(open(mine("13800000001"), R.id.ll_company), ContractFragment.class, 0);
        waitFor(() -> rows(contracts, "contractName").size() == 10);
        // Only the next request to this path fails, so the retry below succeeds.
        BackendServer.failNext("credit/company-contract/findCompanyContractList");
        RecyclerView list = root(contracts).findViewById(R.id.rv_data);
        // Scrolling to position 10 brings the load-more row into view, which asks for the next
        // page.
        list.scrollToPosition(10);
        // The load-more row at position 10 is a TextView showing the failure text.
        waitFor(() -> ((TextView) item(list, 10)).getText().toString().equals("加载失败，点击重试"));
        item(list, 10).performClick();
        // item() is called again only for its layout pass; its result is ignored.
        item(list, 10);
        waitFor(() -> rows(contracts, "contractName").size() == 12);
    }

    /** HonorEditActivity re-submits an honor under its own id and company; its delete icons remove picked images. */
    @Test
    public void honorEditorSavesTheSameHonorAndDropsRemovedImages() {
        MyCompanyActivity company = open(mine("13800000001"), R.id.ll_company);
        ContractFragment honors = fragment(company, ContractFragment.class, 1);
        waitFor(() -> rows(honors, "honorName").size() == 1);
        // The row tap is kept so that the detail can be opened twice.
        Runnable tapRow = () -> item(root(honors).findViewById(R.id.rv_data), 0).performClick();
        HonorDetailActivity detail = open(honors, tapRow);
        waitFor(() -> text(detail, R.id.tv_name).equals("高新技术企业"));
        shadowOf(detail).clickMenuItem(R.id.edit);
        HonorEditActivity edit = follow(detail);
        RecyclerView grid = edit.findViewById(R.id.rv_data);
        item(grid, 0).performClick();
        pick(edit);
        // After one pick the grid holds two entries.
        assertEquals(2, adapter(grid).getData().size());
        item(grid, 0).findViewById(R.id.iv_delete).performClick();
        assertEquals(1, adapter(grid).getData().size());
        click(edit, R.id.btn_sure);
        // With the picked image removed, the one entry left does not count as an image, so the
        // save is refused on the screen.
        assertEquals("图片不能为空", toastText());

        item(grid, 0).performClick();
        pick(edit);
        type(edit, R.id.tv_name, "国家高新技术企业");
        click(edit, R.id.btn_sure);
        // Finishing means the backend took the edit.
        waitFor(edit::isFinishing);
        HonorDetailActivity again = open(honors, tapRow);
        waitFor(() -> text(again, R.id.tv_name).equals("国家高新技术企业"));
        // The reopened detail shows the new name and exactly one image.
        assertEquals(1, adapter(again.findViewById(R.id.rv_data)).getData().size());
    }

    /** My company's honor tab adds under the entid, which differs from the company row id (2004) here, and follows adds and deletes. */
    @Test
    public void myCompanyHonorsAreAddedUnderTheEntidAndFollowDeletes() {
        MyCompanyActivity company = open(mine("13800000003"), R.id.ll_company);
        ContractFragment honors = fragment(company, ContractFragment.class, 1);
        waitFor(() -> text(company, R.id.tv_name).equals("宁波远帆物流有限公司"));
        HonorEditActivity edit = open(honors, R.id.iv_add);
        type(edit, R.id.tv_name, "AAA级信用企业");
        type(edit, R.id.tv_department, "宁波市物流协会");
        item(edit.findViewById(R.id.rv_data), 0).performClick();
        pick(edit);
        click(edit, R.id.btn_sure);
        waitFor(() -> rows(honors, "honorName").equals(Arrays.asList("AAA级信用企业")));
        // The new honor carries companyId 1004, not the company row's id.
        assertEquals("1004", rows(honors, "companyId").get(0));

        HonorDetailActivity detail = open(honors, () -> item(root(honors).findViewById(R.id.rv_data), 0).performClick());
        shadowOf(detail).clickMenuItem(R.id.delete);
        // The list follows the delete made on the detail screen.
        waitFor(() -> rows(honors, "honorName").isEmpty());
    }

    /** An uncertified user is stopped before the card, the switch and the profile; another company's card is read-only. */
    @Test
    public void uncertifiedUserAndOtherCompaniesGetNoEditing() {
        MineFragment mine = mine("13800000002");
        click(mine, R.id.ll_company_card);
        assertEquals("企业还未认证或正在认证中", toastText());
        // The refused tap starts no activity.
        assertNull(shadowOf(mine.getActivity()).getNextStartedActivity());
        MyCompanyActivity company = open(mine, R.id.ll_company);
        // ll_authing is shown in place of the company's content.
        assertTrue(shown(company, R.id.ll_authing));
        assertFalse(shown(company, R.id.activity_main));

        // Another company's detail is built directly with companyId 1002; it goes into opened so
        // that close() destroys it.
        ActivityController<CompanyDetailActivity> detail = Robolectric.buildActivity(CompanyDetailActivity.class,
                new Intent().putExtra("companyId", "1002")).setup();
        opened.add(detail);
        shadowOf(detail.get()).clickMenuItem(R.id.company);
        IntroductionActivity card = follow(detail.get());
        waitFor(() -> text(card, R.id.tv_company_name).equals("杭州青禾食品有限公司"));
        BasicInfoFg basic = fragment(card, BasicInfoFg.class, 0);
        waitFor(() -> text(basic, R.id.tv_desc_add).equals("暂无企业介绍信息"));
        // The description label is disabled, so it cannot open the editor.
        assertFalse(basic.getView().findViewById(R.id.tv_desc_add).isEnabled());
        // Neither the product nor the partner tab offers an add button.
        assertFalse(shown(fragment(card, ProServiceFragment.class, 0), R.id.iv_add));
        assertFalse(shown(fragment(card, SupplyChainFg.class, 0), R.id.iv_add));
        while (shadowOf(card).getNextStartedActivityForResult() != null) ;
        click(card, R.id.iv_company_logo);
        // Nothing is started: another company's logo cannot be changed.
        assertNull(shadowOf(card).getNextStartedActivityForResult());
    }

    /** MineCompanyActivity and MineCompanyCardActivity, which nothing starts, list the user's companies and open the one tapped. */
    @Test
    public void unstartedCompanyListsOpen() {
        login("13800000003");
        ActivityController<MineCompanyActivity> list = Robolectric.buildActivity(MineCompanyActivity.class).setup();
        ActivityController<MineCompanyCardActivity> cards = Robolectric.buildActivity(MineCompanyCardActivity.class).setup();
        opened.add(list);
        opened.add(cards);
        // Both lists show the user's two companies once loaded.
        waitFor(() -> adapter(list.get().findViewById(R.id.rv_data)).getData().size() == 2
                && adapter(cards.get().findViewById(R.id.rv_data)).getData().size() == 2);
        // Each list opens the company of the row tapped: row 1 of the card list, then row 0 of the
        // company list.
        IntroductionActivity card = open(cards.get(), () -> item(cards.get().findViewById(R.id.rv_data), 1).performClick());
        waitFor(() -> text(card, R.id.tv_company_name).equals("宁波远帆物流有限公司"));
        MyCompanyActivity company = open(list.get(), () -> item(list.get().findViewById(R.id.rv_data), 0).performClick());
        waitFor(() -> text(company, R.id.tv_name).equals("上海明远科技有限公司"));
    }

    @Test
    public void companyListAsksForAFailedNextPageAgainWhenItsRowIsTapped() {
        // 18 extra rows make the list longer than its first page of 10.
        BackendServer.fill("companyAuth", 18);
        login("13800000003");
        ActivityController<MineCompanyActivity> list = Robolectric.buildActivity(MineCompanyActivity.class).setup();
        opened.add(list);
        RecyclerView rows = list.get().findViewById(R.id.rv_data);
        waitFor(() -> adapter(rows).getData().size() == 10);
        // Only the next request to this path fails.
        BackendServer.failNext("credit/company-auth/findCompanyAuthPassList");
        rows.scrollToPosition(10);
        waitFor(() -> ((TextView) item(rows, 10)).getText().toString().equals("加载失败，点击重试"));
        // Tapping the failure row asks for the page again.
        item(rows, 10).performClick();
        rows.scrollToPosition(10);
        // The list reaches 12 rows once the retried page is in.
        waitFor(() -> adapter(rows).getData().size() == 12);
    }

    // ---------------------------------------------------------------- helpers

    /** Logs the user in, starts the app, agrees to the privacy dialog and shows the mine tab. */
    private MineFragment mine(String phone) {
        login(phone);
        FragmentActivity main = startApp();
        // The privacy dialog is told apart by its tv_go view, and its btn_ok agrees.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_go) != null) dialog.findViewById(R.id.btn_ok).performClick();
        }
        while (shadowOf(main).getNextStartedActivity() != null) ;
        ((BottomNavigationBar) main.findViewById(R.id.bnb_main_bottom_bar)).selectTab(3);
        // The tab switch is run before its fragment is looked up.
        ShadowLooper.idleMainLooper();
        MineFragment mine = fragment(main, MineFragment.class, 0);
        // The mine tab counts as loaded once it shows the stored user's name.
        waitFor(() -> text(mine, R.id.tv_name).equals(UserKeeper.getInstance().getUserInfo().getUserName()));
        return mine;
    }

    private <T extends Activity> T open(Object from, int id) {
        // The view is found in the fragment's view or the activity's window.
        return open(from, () -> root(from).findViewById(id).performClick());
    }

    private <T extends Activity> T open(Object from, Runnable action) {
        // A fragment stands for its host activity, whose shadow records what was started.
        Activity activity = from instanceof Fragment ? ((Fragment) from).getActivity() : (Activity) from;
        return this.<T>controller(activity, action).get();
    }

    /** Runs the action on the screen and creates the activity it started, keeping its controller. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> ActivityController<T> controller(Activity from, Runnable action) {
        // The action runs first, then the looper runs, so that starts posted by the tap are
        // recorded before the intent is read.
        action.run();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing started from " + from.getClass().getSimpleName(), intent != null);
        try {
            // The activity is built from the started intent, so its extras reach it; setup takes
            // it through create, start and resume.
            ActivityController<T> controller = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            opened.add(controller);
            ShadowLooper.idleMainLooper();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private <T extends Activity> T follow(Activity from) {
        // For starts that have already happened, such as menu clicks, the action is empty.
        return this.<T>controller(from, () -> { }).get();
    }

    private static void click(Fragment fragment, int id) {
        // Unlike the inherited click, this one does not call nextFrame first.
        root(fragment).findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type, int index) {
        List<T> found = new ArrayList<>();
        waitFor(() -> {
            found.clear();
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) found.add((T) f);
            // The wait ends once index + 1 fragments of the type are present.
            return found.size() > index;
        });
        return found.get(index);
    }

    /** One field of every row of the fragment's list, as the adapter holds it. */
    private static List<String> rows(Fragment fragment, String field) {
        return rows(fragment.getView().findViewById(R.id.rv_data), field);
    }

    private static List<String> rows(View list, String field) {
        List<String> out = new ArrayList<>();
        // fastjson turns each row into a JSONObject, and a field the row lacks reads as null.
        for (Object row : adapter(list).getData()) out.add(((JSONObject) JSON.toJSON(row)).getString(field));
        return out;
    }

    private static BaseQuickAdapter<?, ?> adapter(View list) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter();
    }

    /** The view of the list's row at this position, laid out first. */
    private static View item(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        // The list is measured 1080 wide and at most 1920 tall; positions not bound within that
        // height have no holder, and the line below then throws NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View root(Object on) {
        return on instanceof Fragment ? ((Fragment) on).getView() : ((Activity) on).getWindow().getDecorView();
    }

    private static String text(Object on, int id) {
        return ((TextView) root(on).findViewById(id)).getText().toString();
    }

    private static boolean shown(Object on, int id) {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both give false.
        return root(on).findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void wheels(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) out.add((NumberPicker) view);
        // Children are searched depth-first in child order, so pickers come out in layout order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) wheels(((ViewGroup) view).getChildAt(i), out);
    }

    /** The company row as the stand-in now holds it (read over HTTP, as the app reads it). */
    private static JSONObject company(String entid) {
        // The company is read over HTTP from the backend's URL, and the row comes from the
        // answer's obj field.
        try (InputStream in = new URL(backend.url() + "credit/base-company-basic/selectCompanyBasicByEntid?entid=" + entid).openStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("obj");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
