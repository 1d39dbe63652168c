/*
 * Drives the roadshow screens end to end under Robolectric against the backend server. Each test
 * starts the main activity through start(), reaches the hall or my roadshow through openHall or
 * openMine, and then acts only through views, dialogs and recorded intents. Every row lookup goes
 * through row(), which measures and lays out the RecyclerView so view holders exist for the
 * asserted positions. Results that arrive asynchronously are awaited with waitFor conditions.
 * Dialog menus are answered by their visible text through menu() and choose(), which search the
 * view trees of the showing dialogs.
 */
package com.nordator.credit;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogMenuItemView;
import com.nordator.credit.backend.BackendServer;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.ui.activity.CompanyDetailActivity;
import com.nordator.credit.ui.activity.MainActivity;
import com.nordator.credit.ui.activity.VideoActivity;
import com.nordator.credit.ui.activity.VrActivity;
import com.nordator.credit.ui.activity.home.RoadshowActivity;
import com.nordator.credit.ui.activity.mine.MineRoadshowActivity;
import com.nordator.credit.ui.activity.mine.RoadshowAddActivity;
import com.nordator.credit.ui.activity.user.LoginFirstActivity;
import com.nordator.credit.util.WorkUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jzvd.JzvdStd;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 38-40: the roadshow hall, watching a video or a VR tour, my roadshow and its uploads. */
public class RoadshowJobsTest extends AppTestCase {

    @Test
    public void browseSearchFilterLikeCollectShareInTheRoadshowHall() {
        MainActivity main = start();
        RoadshowActivity hall = openHall(main);
        RecyclerView videos = hall.findViewById(R.id.rv_data);
        // The hall's first load is asynchronous, so the row count is awaited before the order of
        // titles is asserted.
        waitFor(() -> titles(videos).size() == 2);
        assertEquals("[明远科技企业宣传片, 恒信建材产品介绍]", titles(videos).toString());

        // Liking needs a user: the login entry opens and nothing is sent.
        clickIn(videos, 0, R.id.ll_like);
        // getNextStartedActivity removes the recorded intent, so later checks on the hall see only
        // activities started after this point.
        assertEquals(LoginFirstActivity.class.getName(), shadowOf(hall).getNextStartedActivity().getComponent().getClassName());
        assertEquals("5", text(videos, 0, R.id.tv_like_num));
        login("13800000001");

        // A company name as the key narrows the video list to its one entry, and an empty key
        // brings both entries back.
        search(hall, "恒信");
        waitFor(() -> titles(videos).size() == 1);
        assertEquals("恒信建材产品介绍", text(videos, 0, R.id.tv_title));
        search(hall, "");
        waitFor(() -> titles(videos).size() == 2);
        // The category menu filters on top of the cleared search; the chosen entry is mirrored
        // into tv_clazz, and 全部 restores the unfiltered list.
        menu(hall, R.id.ll_clazz, "企业文化");
        waitFor(() -> titles(videos).size() == 1);
        assertEquals("明远科技企业宣传片", text(videos, 0, R.id.tv_title));
        assertEquals("企业文化", ((TextView) hall.findViewById(R.id.tv_clazz)).getText().toString());
        menu(hall, R.id.ll_clazz, "全部");
        waitFor(() -> titles(videos).size() == 2);

        // Now that the user is logged in, each counter rises only after the server answers: row 0
        // likes go from 5 to 6, and row 1 collects and shares reach 1.
        clickIn(videos, 0, R.id.ll_like);
        waitFor(() -> "6".equals(text(videos, 0, R.id.tv_like_num)));
        clickIn(videos, 1, R.id.ll_collect);
        waitFor(() -> "1".equals(text(videos, 1, R.id.tv_collect_num)));
        clickIn(videos, 1, R.id.ll_share);
        waitFor(() -> "1".equals(text(videos, 1, R.id.tv_share_num)));
        // Row 0 still shows 6 after row 1's collect and share, so those actions left the other
        // row's like alone.
        assertEquals("6", text(videos, 0, R.id.tv_like_num));

        // The VR tab has its own list, rv_vr, which the same search box filters; a key matching no
        // VR entry empties it.
        click(hall, R.id.ll_vr);
        RecyclerView vrs = hall.findViewById(R.id.rv_vr);
        waitFor(() -> titles(vrs).size() == 1);
        assertEquals("明远科技办公室VR", text(vrs, 0, R.id.tv_title));
        search(hall, "恒信");
        waitFor(() -> titles(vrs).isEmpty());
        search(hall, "");
        waitFor(() -> titles(vrs).size() == 1);
        clickIn(vrs, 0, R.id.ll_like);
        waitFor(() -> "2".equals(text(vrs, 0, R.id.tv_like_num)));
        clickIn(vrs, 0, R.id.ll_collect);
        waitFor(() -> "1".equals(text(vrs, 0, R.id.tv_collect_num)));

        // Followed videos: user 1 follows company 1003.
        click(hall, R.id.ll_mine);
        // The mine tab lists only videos of followed companies, so only the second video shows,
        // still carrying the collect made on it above.
        RecyclerView mine = hall.findViewById(R.id.rv_mine);
        waitFor(() -> titles(mine).size() == 1);
        assertEquals("恒信建材产品介绍", text(mine, 0, R.id.tv_title));
        assertEquals("1", text(mine, 0, R.id.tv_collect_num));
    }

    @Test
    public void watchAndLikeAVideoAndTakeAndLikeAVrTour() {
        MainActivity main = start();
        login("13800000001");
        // Storage is granted before the video screen opens, so any permission check there finds it
        // already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RoadshowActivity hall = openHall(main);
        RecyclerView videos = hall.findViewById(R.id.rv_data);
        waitFor(() -> titles(videos).size() == 2);

        row(videos, 0).performClick();
        VideoActivity video = next(hall);
        assertEquals("明远科技企业宣传片", ((TextView) video.findViewById(R.id.tv_title)).getText().toString());
        JzvdStd player = video.findViewById(R.id.vd_content);
        // The player's address is the backend base URL joined with the video's relative path, so
        // the check holds whatever port the backend runs on.
        assertEquals(backend.url() + "files/video-1.mp4", player.jzDataSource.getCurrentUrl());
        assertEquals("5", ((TextView) video.findViewById(R.id.tv_count)).getText().toString());
        // On this screen iv_collect is the like button: the count goes from 5 to 6 and the success
        // toast follows.
        click(video, R.id.iv_collect);
        waitFor(() -> "6".equals(((TextView) video.findViewById(R.id.tv_count)).getText().toString()));
        assertEquals("点赞成功", toastText());
        // The hall reloads from the server when the like is posted.
        waitFor(() -> "6".equals(text(videos, 0, R.id.tv_like_num)));

        click(hall, R.id.ll_vr);
        RecyclerView vrs = hall.findViewById(R.id.rv_vr);
        waitFor(() -> titles(vrs).size() == 1);
        row(vrs, 0).performClick();
        VrActivity vr = next(hall);
        WebView tour = vr.findViewById(R.id.vd_content);
        // The tour loads into a WebView whose shadow records the last loaded URL, so the address
        // is checked without any network.
        assertEquals("https://vr.example.com/mingyuan", shadowOf(tour).getLastLoadedUrl());
        assertEquals("明远科技办公室VR", ((TextView) vr.findViewById(R.id.tv_title)).getText().toString());
        click(vr, R.id.iv_collect);
        waitFor(() -> "2".equals(((TextView) vr.findViewById(R.id.tv_count)).getText().toString()));
        // As with the video, the hall's VR row shows the new count only after the hall reloads.
        waitFor(() -> "2".equals(text(vrs, 0, R.id.tv_like_num)));
    }

    @Test
    public void myRoadshowListsDeletesAndUploadsVideosAndVr() throws IOException {
        MainActivity main = start();
        login("13800000001");
        MineRoadshowActivity mine = openMine(main);
        RecyclerView videos = mine.findViewById(R.id.rv_data);
        waitFor(() -> titles(videos).size() == 1);
        assertEquals("明远科技企业宣传片", text(videos, 0, R.id.tv_title));
        // The user's own rows show a delete button; the company view test expects the same row
        // without one.
        assertEquals(View.VISIBLE, row(videos, 0).findViewById(R.id.tv_delete).getVisibility());

        // Upload a video; a first submit without a type is refused.
        click(mine, R.id.iv_add);
        RoadshowAddActivity add = next(mine);
        // Submitting before a type is chosen is refused with a toast and the form stays open.
        click(add, R.id.btn_ok);
        assertEquals("请选择视频类型", toastText());
        menu(add, R.id.ll_type, "产品介绍");
        ((EditText) add.findViewById(R.id.et_name)).setText("新品发布会");
        ((EditText) add.findViewById(R.id.et_desc)).setText("年度新品");
        // pick answers each chooser with a local file: the video first, then the cover image.
        pick(add, R.id.iv_add, "launch.mp4");
        pick(add, R.id.iv_add_img, "cover.png");
        submit(add);
        waitFor(() -> titles(videos).size() == 2);
        // The new upload is at position 0, so the list is ordered newest first.
        assertEquals("新品发布会", text(videos, 0, R.id.tv_title));

        // Delete the older one.
        clickIn(videos, 1, R.id.tv_delete);
        // The list shrinks only after the confirmation is accepted, leaving the new upload as the
        // only row.
        choose("确定");
        waitFor(() -> titles(videos).size() == 1);
        assertEquals("新品发布会", text(videos, 0, R.id.tv_title));

        // The VR tab and a VR entry.
        click(mine, R.id.ll_vr);
        RecyclerView vrs = mine.findViewById(R.id.rv_vr);
        waitFor(() -> titles(vrs).size() == 1);
        // With the VR tab selected, the same add button opens the form in VR mode, which uses the
        // et_vr_ fields and the VR cover picker.
        click(mine, R.id.iv_add);
        RoadshowAddActivity addVr = next(mine);
        ((EditText) addVr.findViewById(R.id.et_vr_name)).setText("展厅VR");
        ((EditText) addVr.findViewById(R.id.et_vr_desc)).setText("一楼展厅");
        ((EditText) addVr.findViewById(R.id.et_vr_address)).setText("https://vr.example.com/hall");
        pick(addVr, R.id.iv_vr_add_img, "vr.png");
        submit(addVr);
        waitFor(() -> titles(vrs).size() == 2);
        // Like videos, the new VR entry comes first.
        assertEquals("展厅VR", text(vrs, 0, R.id.tv_title));
    }

    @Test
    public void aCompanysRoadshowShowsItsVideosOrItsVrWithoutDeleteOrAdd() {
        start();
        login("13800000001");
        // The company screen is built directly with the companyId extra; a non-empty name shows
        // that the detail load has finished before the roadshow entry is tapped.
        CompanyDetailActivity detail = Robolectric.buildActivity(CompanyDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompanyDetailActivity.class).putExtra("companyId", "1001")).setup().get();
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_name)).getText().length() > 0);
        click(detail, R.id.ll_roadshow);
        MineRoadshowActivity company = next(detail);
        RecyclerView videos = company.findViewById(R.id.rv_data);
        waitFor(() -> titles(videos).size() == 1);
        assertEquals("明远科技企业宣传片", text(videos, 0, R.id.tv_title));
        // Opened from a company's detail, the screen lists the same video the user can delete in
        // my roadshow, but hides delete on the row and hides the add button.
        assertEquals(View.GONE, row(videos, 0).findViewById(R.id.tv_delete).getVisibility());
        assertEquals(View.GONE, company.findViewById(R.id.iv_add).getVisibility());

        // The VR entry opens on the VR tab.
        click(detail, R.id.ll_vr);
        MineRoadshowActivity vr = next(detail);
        RecyclerView vrs = vr.findViewById(R.id.rv_vr);
        // The VR list is visible at once without a tab click, which shows that this entry opened
        // on the VR tab.
        assertEquals(View.VISIBLE, vrs.getVisibility());
        waitFor(() -> titles(vrs).size() == 1);
    }

    @Test
    public void hallTabsShowTheFilterAgainAfterVrAndReloadTheirOwnListAfterAShare() {
        MainActivity main = start();
        login("13800000001");
        RoadshowActivity hall = openHall(main);
        View filter = hall.findViewById(R.id.ll_clazz);
        click(hall, R.id.ll_vr);
        // On the VR tab the category filter is hidden; switching to mine shows it again.
        assertEquals(View.GONE, filter.getVisibility());
        click(hall, R.id.ll_mine);
        assertEquals(View.VISIBLE, filter.getVisibility());
        RecyclerView mine = hall.findViewById(R.id.rv_mine);
        waitFor(() -> titles(mine).size() == 1);
        // The category filter applies to the mine list too: no followed video is in 企业文化, and one
        // is in 产品介绍.
        menu(hall, R.id.ll_clazz, "企业文化");
        waitFor(() -> titles(mine).isEmpty());
        menu(hall, R.id.ll_clazz, "产品介绍");
        waitFor(() -> titles(mine).size() == 1);

        clickIn(mine, 0, R.id.ll_share);
        // A share from the mine tab is reflected in the mine list's own row.
        waitFor(() -> "1".equals(text(mine, 0, R.id.tv_share_num)));
        click(hall, R.id.ll_video);
        assertEquals(View.VISIBLE, filter.getVisibility());
    }

    @Test
    public void myRoadshowStartsEachTabAtItsFirstPage() {
        MainActivity main = start();
        login("13800000001");
        // Ten VR entries for company 1001 are saved through the API before the screen opens; with
        // the one that already exists that makes eleven, more than a first page of ten.
        for (int i = 0; i < 10; i++) {
            Map<String, Object> vr = new HashMap<>();
            vr.put("entId", "1001");
            vr.put("vrName", "展位" + i);
            // blockingFirst waits for each save, so all entries exist before the list loads.
            RtfUtils.getRtf().saveCompanyVr(WorkUtils.convertMapToBody(vr)).blockingFirst();
        }
        MineRoadshowActivity mine = openMine(main);
        RecyclerView videos = mine.findViewById(R.id.rv_data);
        waitFor(() -> titles(videos).size() == 1);
        click(mine, R.id.ll_vr);
        RecyclerView vrs = mine.findViewById(R.id.rv_vr);
        // Showing the end of the first ten asks for the second page.
        waitFor(() -> titles(vrs).size() == 11);
        // A video added meanwhile shows when the video tab loads again from its first page.
        RtfUtils.getRtf().saveCompanyVideo(Collections.singletonMap("companyId", RequestBody.create(MediaType.parse("text/plain"), "1001")),
                MultipartBody.Part.createFormData("file", "a.mp4", RequestBody.create(MediaType.parse("video/mp4"), "a"))).blockingFirst();
        click(mine, R.id.ll_video);
        waitFor(() -> titles(videos).size() == 2);
    }

    @Test
    public void myRoadshowAsksForAFailedNextPageAgainWhenItsRowIsTapped() {
        BackendServer.fill("video", 24);
        BackendServer.fill("vr", 12);
        MainActivity main = start();
        login("13800000001");
        MineRoadshowActivity mine = openMine(main);
        RecyclerView videos = mine.findViewById(R.id.rv_data);
        // The adapter's data size counts only entries and not the load-more footer, so 10 means
        // exactly the first page is in.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) videos.getAdapter()).getData().size() == 10);
        // failNext makes the next request on that path fail, so the second page, asked for after
        // scrolling to position 10, fails and the footer shows the retry text.
        BackendServer.failNext("credit/company-video/findCompanyVideoListByUser");
        videos.scrollToPosition(10);
        waitFor(() -> ((TextView) row(videos, 10)).getText().toString().equals("加载失败，点击重试"));
        // Tapping the failed footer asks for the same page again; this time it succeeds and titles
        // beyond the first ten appear.
        row(videos, 10).performClick();
        waitFor(() -> titles(videos).size() == 12);

        click(mine, R.id.ll_vr);
        RecyclerView vrs = mine.findViewById(R.id.rv_vr);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) vrs.getAdapter()).getData().size() == 10);
        BackendServer.failNext("credit/company-vr/findCompanyVrList");
        vrs.scrollToPosition(10);
        waitFor(() -> ((TextView) row(vrs, 10)).getText().toString().equals("加载失败，点击重试"));
        row(vrs, 10).performClick();
        waitFor(() -> titles(vrs).size() == 12);
    }

    @Test
    public void likesToggleOnTheServerAndAFailedLikeChangesNothing() {
        MainActivity main = start();
        RoadshowActivity hall = openHall(main);
        RecyclerView videos = hall.findViewById(R.id.rv_data);
        waitFor(() -> titles(videos).size() == 2);
        click(hall, R.id.ll_vr);
        RecyclerView vrs = hall.findViewById(R.id.rv_vr);
        waitFor(() -> titles(vrs).size() == 1);
        // Without a login, the tour's like button only opens login and the count stays at 1.
        row(vrs, 0).performClick();
        VrActivity tour = next(hall);
        click(tour, R.id.iv_collect);
        assertEquals(LoginFirstActivity.class.getName(), shadowOf(tour).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", ((TextView) tour.findViewById(R.id.tv_count)).getText().toString());

        login("13800000001");
        click(hall, R.id.ll_video);
        waitFor(() -> titles(videos).size() == 2);
        row(videos, 1).performClick();
        VideoActivity video = next(hall);
        TextView count = video.findViewById(R.id.tv_count);
        // Two taps on the same video toggle the like on the server: 2 becomes 3, then 2 again with
        // the cancel toast.
        click(video, R.id.iv_collect);
        waitFor(() -> "3".equals(count.getText().toString()));
        click(video, R.id.iv_collect);
        waitFor(() -> "2".equals(count.getText().toString()));
        assertEquals("已取消点赞", toastText());
        waitFor(() -> "2".equals(text(videos, 1, R.id.tv_like_num)));

        // The owner deletes the first video meanwhile: its like is refused and its row keeps its count.
        List<String> ids = new ArrayList<>();
        ids.add("v-1");
        // deleteCompanyVideo takes the ids as a list body; v-1 is the video shown in row 0.
        RtfUtils.getRtf().deleteCompanyVideo(WorkUtils.convertListToBody(ids)).blockingFirst();
        clickIn(videos, 0, R.id.ll_like);
        waitFor(() -> "未找到数据".equals(toastText()));
        // The refused like leaves the row at 5, so a failed response changes nothing on screen.
        assertEquals("5", text(videos, 0, R.id.tv_like_num));
    }

    @Test
    public void addFormsCheckTheirFieldsInOrderAndOfferTheUsersCompanies() throws IOException {
        MainActivity main = start();
        login("13800000001");
        MineRoadshowActivity mine = openMine(main);
        click(mine, R.id.ll_vr);
        RecyclerView vrs = mine.findViewById(R.id.rv_vr);
        waitFor(() -> titles(vrs).size() == 1);
        click(mine, R.id.iv_add);
        RoadshowAddActivity add = next(mine);
        // In VR mode the block of video fields is hidden.
        assertEquals(View.GONE, add.findViewById(R.id.ll_video).getVisibility());
        // Each step fills one more field, looked up by resource name, and then taps OK; the toast
        // names the next missing field, which fixes the order of checks as name, description,
        // address, cover.
        String[][] steps = {{"", "请填写VR名称"}, {"et_vr_name", "请填写VR描述"}, {"et_vr_desc", "请填写VR地址"}, {"et_vr_address", "请上传封面"}};
        for (String[] step : steps) {
            // The first step fills nothing, so the empty name is the one reported.
            if (!step[0].isEmpty()) {
                ((EditText) add.findViewById(add.getResources().getIdentifier(step[0], "id", add.getPackageName()))).setText("x");
            }
            click(add, R.id.btn_ok);
            assertEquals(step[1], toastText());
        }
        // None of the four refusals closes the form.
        assertFalse(add.isFinishing());

        // Until the company list has arrived, the picker's first entry is empty, so each poll
        // closes the dialog and opens a fresh one.
        waitFor(() -> {
            click(add, R.id.rv_company);
            NumberPicker picker = ShadowDialog.getLatestDialog().findViewById(R.id.wp_port);
            if (!picker.getDisplayedValues()[0].isEmpty()) return true;
            ShadowDialog.getLatestDialog().dismiss();
            return false;
        });
        NumberPicker picker = ShadowDialog.getLatestDialog().findViewById(R.id.wp_port);
        // The picker offers the logged-in user's companies, here exactly one.
        assertEquals("[上海明远科技有限公司]", Arrays.toString(picker.getDisplayedValues()));
        choose("确定");
        assertEquals("上海明远科技有限公司", ((TextView) add.findViewById(R.id.tv_company)).getText().toString());

        pick(add, R.id.iv_vr_add_img, "vr.png");
        submit(add);
        waitFor(() -> titles(vrs).size() == 2);
        // The new VR row shows the chosen company's name.
        assertEquals("上海明远科技有限公司", text(vrs, 0, R.id.tv_name));
    }

    // ---------------------------------------------------------------- helpers

    private static MainActivity start() {
        // Any dialog shown at startup that has an OK button is confirmed so it cannot cover the
        // views the tests tap; idling then runs whatever the confirmation posted.
        MainActivity main = startApp();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.btn_ok) != null) d.findViewById(R.id.btn_ok).performClick();
        }
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static RoadshowActivity openHall(MainActivity main) {
        // The fourth entry of the home menu grid opens the roadshow hall.
        row(main.findViewById(R.id.rv_menu), 3).performClick();
        ShadowLooper.idleMainLooper();
        return next(main);
    }

    private static MineRoadshowActivity openMine(MainActivity main) {
        ((BottomNavigationBar) main.findViewById(R.id.bnb_main_bottom_bar)).selectTab(3);
        // Idling lets the selected tab's content attach before ll_roadshow is looked up and
        // clicked.
        ShadowLooper.idleMainLooper();
        click(main, R.id.ll_roadshow);
        return next(main);
    }

    private static void search(RoadshowActivity hall, String key) {
        ((EditText) hall.findViewById(R.id.et_key)).setText(key);
        // The key only takes effect when tv_search is tapped.
        click(hall, R.id.tv_search);
    }

    /** Taps the view, grants what the picker asks and answers the picker with a new local file. */
    private static void pick(Activity activity, int id, String name) throws IOException {
        // Camera and storage are granted before the tap, so the picker starts at once without
        // asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(activity, id);
        // The picker is started for a result; its recorded intent is answered with RESULT_OK and a
        // file URI, which reaches the activity's result handling.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Each file holds its own name as content, so a picked file is never empty.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ShadowLooper.idleMainLooper();
        // Waits until the latest dialog is no longer showing, so the next step does not act
        // beneath it.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps the form's button until the form closes: an upload still running is refused as a missing file, as a user would see and tap again. */
    private static void submit(Activity form) {
        // A one-element array lets the lambda keep a counter; the button is tapped on poll 0 and
        // every hundredth poll after it, so polls 1 to 99 only check isFinishing while an upload
        // runs.
        int[] polls = {0};
        waitFor(() -> {
            if (polls[0]++ % 100 == 0) click(form, R.id.btn_ok);
            return form.isFinishing();
        });
    }

    /** Opens the menu behind the view, once its entries have arrived, and picks the entry. */
    private static void menu(Activity activity, int id, String entry) {
        // Each try opens the menu and looks for the entry; if the entries have not arrived, that
        // dialog is dismissed so the next try opens a fresh one rather than stacking dialogs.
        waitFor(() -> {
            click(activity, id);
            if (find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), entry) != null) return true;
            ShadowDialog.getLatestDialog().dismiss();
            return false;
        });
        // The dialog that held the entry is still open here, so choose finds and clicks it.
        choose(entry);
    }

    /** Clicks the first view in a showing dialog, sheet or menu that shows the text (or its clickable parent). */
    private static void choose(String text) {
        // Dialogs are searched in the order they were shown, and dismissed ones are skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!d.isShowing()) continue;
            View v = find(d.getWindow().getDecorView(), text);
            while (v != null && !v.hasOnClickListeners() && !(v instanceof QMUIDialogMenuItemView)) v = v.getParent() instanceof View ? (View) v.getParent() : null;
            // The matched text may sit in a plain label, so the search climbs to the nearest
            // ancestor that has a click listener or is a QMUI menu item view, which is accepted as
            // the target even without a listener of its own.
            if (v != null) {
                v.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // A missing entry fails the test here instead of letting the following steps run against
        // the wrong screen.
        throw new AssertionError("no dialog shows " + text);
    }

    /**
     * Depth-first, with children in index order; the first TextView whose whole text equals the
     * target wins, so partial matches never count.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View row(RecyclerView rv, int position) {
        // Measuring and laying out before each lookup binds view holders for the current data; the
        // 20000 height bound lets rows far down the list get holders, since
        // findViewHolderForAdapterPosition returns null for positions without one.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView rv, int position, int id) {
        return ((TextView) row(rv, position).findViewById(id)).getText().toString();
    }

    private static void clickIn(RecyclerView rv, int position, int id) {
        // Idling runs what the click posted to the main looper before the caller checks anything.
        row(rv, position).findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Titles of the list's rows, in order. */
    private static List<String> titles(RecyclerView rv) {
        // Every adapter position is laid out and read; rows without tv_title, such as a load-more
        // footer, are skipped, so the size counts entries only.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            TextView title = row(rv, i).findViewById(R.id.tv_title);
            if (title != null) out.add(title.getText().toString());
        }
        return out;
    }
}
