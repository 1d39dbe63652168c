/*
 * Robolectric tests drive the app's company certification, identity verification and sell map
 * screens from end to end, and read the results back through the Retrofit interface and the
 * adapters' data. Each test logs in a phone number and reaches a screen through the main
 * activity's tabs or builds it directly. It then clicks views and uses waitFor to poll until the
 * asynchronous loads settle. The setup method resets the stored user, grants permissions and
 * clears the two location properties that the map tests set before they open the map. The helpers
 * lay out lists so that rows exist, answer image pickers with generated PNG files and turn adapter
 * data into JSONObject lists.
 */
package com.nordator.credit;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.aigestudio.wheelpicker.WheelPicker;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.backend.BackendServer;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.ui.activity.CompanyDetailActivity;
import com.nordator.credit.ui.activity.MainActivity;
import com.nordator.credit.ui.activity.MyCompanyActivity;
import com.nordator.credit.ui.activity.home.SellMapActivity;
import com.nordator.credit.ui.activity.home.VerifyChooseCompanyActivity;
import com.nordator.credit.ui.activity.home.VerifyCompanyActivity;
import com.nordator.credit.ui.activity.home.VerifyCompanyBookActivity;
import com.nordator.credit.ui.activity.home.VerifyPersonActivity;
import com.nordator.credit.ui.activity.home.VerifyPersonImgActivity;
import com.nordator.credit.ui.fg.HomeFragment;
import com.nordator.credit.ui.fg.MineFragment;
import com.nordator.credit.util.UserKeeper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 46-48: company certification with its picker and authorisation letter, identity verification, the sell map. */
public class VerifyJobsTest extends AppTestCase {

    /**
     * Runs before each test, so a user or location set by one test cannot carry over into the
     * next.
     */
    @Before
    public void clearUser() {
        // Each test starts with no stored user and sets its own through login.
        UserKeeper.getInstance().clearAll();
        // Granting these permissions up front keeps the camera, gallery and location requests in
        // the tested screens from taking a denial path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // Only the map tests set these two properties, so clearing them here keeps one test's fix
        // out of the tests that follow.
        System.clearProperty("credit.location.lat");
        System.clearProperty("credit.location.lng");
    }

    // ------------------------------------------------------------------ job 46

    @Test
    public void certifiesACompanyPickedBySearchWithThreeImages() throws Exception {
        login("13800000001");
        MainActivity main = startApp();
        // Opens the Mine tab and clicks the company entry; the add menu item on the company list
        // then leads to the certification screen.
        MyCompanyActivity myCompany = next(mine(main, R.id.ll_company));
        shadowOf(myCompany).clickMenuItem(R.id.add);
        VerifyCompanyActivity verify = next(myCompany);

        click(verify, R.id.ll_company);
        VerifyChooseCompanyActivity chooser = next(verify);
        RecyclerView rows = chooser.findViewById(R.id.rv_data);
        // The broad keyword must give four rows and the narrower one a single row, so these counts
        // are tied to the backend's company data.
        search(chooser, "有限公司");
        // Search results arrive asynchronously, which is why the count is polled rather than
        // asserted at once.
        waitFor(() -> rows.getAdapter().getItemCount() == 4);
        search(chooser, "青禾");
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("杭州青禾食品有限公司", text(row(rows, 0), R.id.tv_name));
        row(rows, 0).performClick();
        // Tapping a row finishes the chooser with a result, but Robolectric does not deliver it,
        // so the chooser's result code and intent are handed back to the certification screen by
        // hand.
        assertTrue(chooser.isFinishing());
        shadowOf(verify).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("杭州青禾食品有限公司", text(verify, R.id.tv_company));

        String[] paths = new String[3];
        // The three slots are the licence, the ID card and the authorisation letter. After each
        // upload the test waits for the success toast and then resets the toast shadow, so the
        // next wait cannot match the toast left by the previous upload.
        int[] slots = {R.id.iv_license, R.id.iv_id_card, R.id.iv_book};
        for (int i = 0; i < 3; i++) {
            pickImage(verify, slots[i], "img" + i + ".png");
            waitFor(() -> "操作成功".equals(toastText()));
            ShadowToast.reset();
        }
        ((CheckBox) verify.findViewById(R.id.cb_check)).setChecked(true);
        // Submitting works only once the agreement box is ticked; the next test shows that the
        // agreement is checked first.
        click(verify, R.id.btn_ok);
        waitFor(verify::isFinishing);

        JSONObject auth = null;
        // The pass list is fetched straight from the Retrofit API, and the entry with entid 1002,
        // the company chosen above, is kept.
        for (Object o : list(RtfUtils.getRtf().findCompanyAuthPassList(new HashMap<>()).blockingFirst())) {
            if ("1002".equals(((JSONObject) o).getString("entid"))) auth = (JSONObject) o;
        }
        assertNotNull(auth);
        assertEquals("杭州青禾食品有限公司", auth.getString("companyName"));
        assertEquals("1100", auth.getString("companyType"));
        assertEquals("310104199001011234", auth.getString("idCard"));
        // Both image fields must hold paths under files/ as returned by the uploads.
        assertTrue(auth.getString("businessLicenseImg").startsWith("files/"));
        assertTrue(auth.getString("powerAttorneyImg").startsWith("files/"));
        // A successful certification also finishes the company list screen that started it.
        assertTrue(myCompany.isFinishing());
    }

    @Test
    public void certificationChecksItsInputsInOrderAndThePickerNeedsAKeyword() {
        login("13800000001");
        VerifyCompanyActivity verify = Robolectric.buildActivity(VerifyCompanyActivity.class).setup().get();
        // The agreement is checked first; with it ticked, the missing company is reported next.
        click(verify, R.id.btn_ok);
        assertEquals("您还没有勾选协议", toastText());
        ((CheckBox) verify.findViewById(R.id.cb_check)).setChecked(true);
        click(verify, R.id.btn_ok);
        assertEquals("请选择公司", toastText());
        while (shadowOf(verify).getNextStartedActivity() != null) ;
        // The loop just before drains the started-activity queue, so the null check below sees
        // only what the letter button tried to start.
        click(verify, R.id.ll_get_book);
        assertEquals("请选择公司", toastText());
        assertNull(shadowOf(verify).getNextStartedActivity());

        click(verify, R.id.ll_company);
        VerifyChooseCompanyActivity chooser = next(verify);
        ShadowToast.reset();
        // An empty keyword is refused with a toast.
        search(chooser, "");
        assertEquals("请输入公司名称", toastText());
        RecyclerView rows = chooser.findViewById(R.id.rv_data);
        search(chooser, "恒信");
        // A match gives one row of view type 0; a keyword with no match leaves a first row of a
        // different type, which the last wait expects.
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.getAdapter().getItemViewType(0) == 0);
        search(chooser, "不存在的公司");
        waitFor(() -> rows.getAdapter().getItemViewType(0) != 0);
    }

    /** MyCompanyActivity's retry after a failed certification hands on the company name (it was missing). */
    @Test
    public void retryAfterAFailedCertificationCarriesTheCompanyAndTheBookShowsTheTrueName() {
        // This user has a failed certification on record, so the fail panel shows and its retry
        // button passes on the company.
        login("13800000004");
        MainActivity main = startApp();
        MyCompanyActivity myCompany = next(mine(main, R.id.ll_company));
        assertEquals(View.VISIBLE, myCompany.findViewById(R.id.ll_fail).getVisibility());
        click(myCompany, R.id.btn_fail_go);
        VerifyCompanyActivity verify = next(myCompany);
        assertEquals("杭州青禾食品有限公司", text(verify, R.id.tv_company));

        click(verify, R.id.ll_get_book);
        // The letter screen shows the company it was given together with the user's recorded name
        // and ID number.
        VerifyCompanyBookActivity book = next(verify);
        assertEquals("杭州青禾食品有限公司", text(book, R.id.tv_company));
        assertEquals("王禾", text(book, R.id.tv_name));
        assertEquals("330106198805052345", text(book, R.id.tv_id_card));
        // Confirming opens a dialog that repeats the same three values.
        click(book, R.id.btn_ok);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("王禾", ((TextView) dialog.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("330106198805052345", ((TextView) dialog.findViewById(R.id.tv_id_card)).getText().toString());
        assertEquals("杭州青禾食品有限公司", ((TextView) dialog.findViewById(R.id.tv_company)).getText().toString());
    }

    // ------------------------------------------------------------------ job 47

    @Test
    public void verifiesTheIdentityByTypedNameAndIdWithTheFaceCheck() {
        login("13800000002");
        MainActivity main = startApp();
        mine(main, R.id.ll_verify);
        // Picks the first wheel entry, which leads to verification by typed name and ID number.
        chooseInDialog(0);
        VerifyPersonActivity person = next(main);
        // The form area appears only after the screen has loaded, so typing waits for it.
        waitFor(() -> person.findViewById(R.id.rl_submit).getVisibility() == View.VISIBLE);
        // The server's check refuses an ID number that is not 18 characters, whatever the face check said.
        ((EditText) person.findViewById(R.id.et_name)).setText("李青");
        ((EditText) person.findViewById(R.id.et_id_card)).setText("11010119920307");
        click(person, R.id.tv_ok);
        waitFor(() -> "实名认证失败".equals(toastText()));
        // After a refusal the form stays visible so the user can correct the number.
        assertEquals(View.VISIBLE, person.findViewById(R.id.rl_submit).getVisibility());
        ((EditText) person.findViewById(R.id.et_id_card)).setText("110101199203071234");
        click(person, R.id.tv_ok);
        // On success the result panel takes the place of the form, which is hidden.
        waitFor(() -> person.findViewById(R.id.ll_ok).getVisibility() == View.VISIBLE);
        assertEquals("李青", text(person, R.id.tv_name));
        assertEquals("110101199203071234", text(person, R.id.tv_id_card));
        assertEquals(View.GONE, person.findViewById(R.id.rl_submit).getVisibility());
    }

    @Test
    public void verifiesTheIdentityByIdPhotos() throws Exception {
        // This user's recorded name and ID number are what the photo check fills in.
        login("13800000004");
        MainActivity main = startApp();
        mine(main, R.id.ll_verify);
        chooseInDialog(1);
        VerifyPersonImgActivity img = next(main);
        // Submitting checks the front photo and then the back photo before it sends anything.
        click(img, R.id.tv_ok);
        assertEquals("请上传身份证正面照片", toastText());
        pickImage(img, R.id.iv_front, "front.png");
        click(img, R.id.tv_ok);
        assertEquals("请上传身份证背面照片", toastText());
        pickImage(img, R.id.iv_back, "back.png");
        click(img, R.id.tv_ok);
        waitFor(img::isFinishing);
        assertEquals("实名认证成功", toastText());

        // A newly built identity screen loads the now verified identity and shows it without any
        // typing.
        VerifyPersonActivity person = Robolectric.buildActivity(VerifyPersonActivity.class).setup().get();
        waitFor(() -> person.findViewById(R.id.ll_ok).getVisibility() == View.VISIBLE);
        assertEquals("王禾", text(person, R.id.tv_name));
        assertEquals("330106198805052345", text(person, R.id.tv_id_card));
    }

    @Test
    public void idPhotosOfAUserWithNoIdentityOnRecordAreNotRecognised() throws Exception {
        // This user has no identity on record, so the photo check fails.
        login("13800000002");
        VerifyPersonImgActivity img = Robolectric.buildActivity(VerifyPersonImgActivity.class).setup().get();
        pickImage(img, R.id.iv_front, "front.png");
        pickImage(img, R.id.iv_back, "back.png");
        click(img, R.id.tv_ok);
        waitFor(() -> "识别失败".equals(toastText()));
        // The screen stays open after the failure so that new photos can be tried.
        assertTrue(!img.isFinishing());
    }

    // ------------------------------------------------------------------ job 48

    @Test
    public void mapListsNearbyCompaniesMarksThemAndOpensTheDetail() {
        // Around this fix only the Shanghai company lies within the default range.
        System.setProperty("credit.location.lat", "31.1885");
        System.setProperty("credit.location.lng", "121.4360");
        login("13800000001");
        MainActivity main = startApp();
        SellMapActivity map = openMap(main);
        RecyclerView rows = map.findViewById(R.id.rv_data);
        waitFor(() -> companies(map).size() == 1);
        assertEquals("上海明远科技有限公司", text(row(rows, 0), R.id.tv_company_name));

        // searchPlace moves the search to a suggested place. There the Hangzhou company is already
        // marked as a customer but not as a supplier.
        searchPlace(map, "文三路");
        waitFor(() -> companies(map).size() == 1 && "杭州青禾食品有限公司".equals(companies(map).get(0).getString("entname")));
        assertEquals(1, companies(map).get(0).getIntValue("isCustomer"));
        assertEquals(0, companies(map).get(0).getIntValue("isSupplier"));

        // Tapping the supply and watch buttons on a row updates that row's flags in the adapter
        // data once each call returns.
        row(rows, 0).findViewById(R.id.ll_supply).performClick();
        waitFor(() -> companies(map).get(0).getIntValue("isSupplier") == 1);
        row(rows, 0).findViewById(R.id.ll_see).performClick();
        waitFor(() -> companies(map).get(0).getIntValue("isCollection") == 1);

        // Moving away to another city and then back makes the list load again, so the flags seen
        // afterwards come from the server and not only from local changes.
        searchPlace(map, "长江路");
        waitFor(() -> companies(map).size() == 1 && "苏州恒信建材有限公司".equals(companies(map).get(0).getString("entname")));
        row(rows, 0).findViewById(R.id.ll_customer).performClick();
        waitFor(() -> companies(map).get(0).getIntValue("isCustomer") == 1);

        // What the stand-in now holds: a reload around Hangzhou shows the marks made there.
        searchPlace(map, "文三路");
        waitFor(() -> "杭州青禾食品有限公司".equals(companies(map).get(0).getString("entname")));
        waitFor(() -> companies(map).get(0).getIntValue("isSupplier") == 1 && companies(map).get(0).getIntValue("isCollection") == 1);

        // Tapping the row body starts the detail screen with the company's entid, 1002, as the
        // companyId extra.
        row(rows, 0).performClick();
        Intent detail = shadowOf(map).getNextStartedActivity();
        assertEquals(CompanyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1002", detail.getStringExtra("companyId"));
    }

    /** The range chosen decides the companies found around the fix. */
    @Test
    public void radiusDecidesTheCompaniesFound() {
        // This fix lies about 350 m from the first company, between the two ranges the map offers.
        System.setProperty("credit.location.lat", "31.1880");
        System.setProperty("credit.location.lng", "121.4402");
        login("13800000001");
        // The map is created but never resumed, and the wait below shows that the first load
        // already runs by then.
        SellMapActivity map = Robolectric.buildActivity(SellMapActivity.class).create().get();
        // The fix loads with 500 m and finds the company about 350 m away; 200 m does not.
        waitFor(() -> companies(map).size() == 1);
        assertEquals("1001", companies(map).get(0).getString("entid"));
        ((CheckBox) map.findViewById(R.id.cb_one)).setChecked(true);
        waitFor(() -> companies(map).isEmpty());
    }

    @Test
    public void mapAsksForAFailedNextPageAgainWhenItsRowIsTapped() {
        System.setProperty("credit.location.lat", "31.1885");
        System.setProperty("credit.location.lng", "121.4360");
        // Twelve copies of each company, so twelve lie around the fix.
        BackendServer.fill("company", 48);
        login("13800000001");
        SellMapActivity map = openMap(startApp());
        RecyclerView rows = map.findViewById(R.id.rv_data);
        // The first page holds ten companies, and the second page is asked for only when the list
        // scrolls to position 10.
        waitFor(() -> companies(map).size() == 10);
        // Makes the next call to this path fail, so the second page fails and position 10 shows
        // the retry prompt in place of data.
        BackendServer.failNext("credit/company-map/companyMapTask");
        rows.scrollToPosition(10);
        waitFor(() -> ((TextView) row(rows, 10)).getText().toString().equals("加载失败，点击重试"));
        // Tapping the prompt asks for the page again, and scrolling back lets the remaining two
        // arrive, making twelve.
        row(rows, 10).performClick();
        rows.scrollToPosition(10);
        waitFor(() -> companies(map).size() == 12);
    }

    // ------------------------------------------------------------------ helpers

    /** Shows the Mine tab of the main screen and clicks one of its entries. */
    private static MainActivity mine(MainActivity main, int id) {
        ((BottomNavigationBar) main.findViewById(R.id.bnb_main_bottom_bar)).selectTab(3);
        // Idling lets the tab switch attach the fragment before it is looked for; if no
        // MineFragment is found, nothing is clicked.
        ShadowLooper.idleMainLooper();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) f.getView().findViewById(id).performClick();
        }
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * Position 1 of the home fragment's menu list opens the map, and next then fetches the
     * activity it started.
     */
    private static SellMapActivity openMap(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) row(f.getView().findViewById(R.id.rv_menu), 1).performClick();
        }
        ShadowLooper.idleMainLooper();
        return next(main);
    }

    private static void chooseInDialog(int position) {
        // Uses the latest dialog, so it must be called right after the wheel dialog appears.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelPicker) dialog.findViewById(R.id.wp_port)).setValue(position);
        dialog.findViewById(R.id.btn_sure).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Types a place into the map's search box and picks the suggestion for it. */
    private static void searchPlace(SellMapActivity map, String place) {
        ((EditText) map.findViewById(R.id.et_key)).setText(place);
        RecyclerView suggestions = map.findViewById(R.id.rv_search_content);
        // Waiting for exactly one suggestion whose key holds the place keeps a stale suggestion
        // list from being clicked.
        waitFor(() -> suggestions.getAdapter().getItemCount() == 1
                && ((SuggestionResult.SuggestionInfo) ((BaseQuickAdapter<?, ?>) suggestions.getAdapter()).getData().get(0)).getKey().contains(place));
        row(suggestions, 0).performClick();
    }

    /**
     * Typing the keyword and tapping search leaves the empty-keyword check to the chooser itself.
     */
    private static void search(VerifyChooseCompanyActivity chooser, String key) {
        ((EditText) chooser.findViewById(R.id.et_key)).setText(key);
        click(chooser, R.id.tv_search);
    }

    /** Lays the list out and returns the row at the adapter position. */
    private static View row(RecyclerView rv, int position) {
        // The list is measured exactly at 1080 by 4000 and laid out, so that rows get view
        // holders. A position outside the laid-out rows has no holder and gives a
        // NullPointerException, which is why the tests scroll first.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks an image slot and answers the picker it opens with a new PNG file. */
    private static void pickImage(Activity activity, int slot, String name) throws IOException {
        // The slot must start an activity. That activity's result is then delivered as if it came
        // back with an 8 by 8 PNG file in the cache directory.
        click(activity, slot);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertNotNull(picker);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Idling runs whatever the screen posts after it receives the picked file.
        ShadowLooper.idleMainLooper();
    }

    @SuppressWarnings("unchecked")
    private static List<JSONObject> companies(SellMapActivity map) {
        RecyclerView rv = map.findViewById(R.id.rv_data);
        // A JSON round trip lets the adapter's data, whatever its bean type, be read as JSONObject
        // fields.
        return JSON.parseArray(JSON.toJSONString(((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()), JSONObject.class);
    }

    private static List<Object> list(BaseMesBean bean) {
        // The bean's obj is serialised and parsed again so that its list field can be read as an
        // array.
        return JSON.parseObject(JSON.toJSONString(bean.getObj())).getJSONArray("list");
    }

    /**
     * Reads the text of a TextView found in an activity.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Same as above, but it searches inside a single row view.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
