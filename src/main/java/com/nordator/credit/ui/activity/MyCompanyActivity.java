/*
 * Displays a company's basic details above a two-tab pager of ContractFragment pages, for either
 * the company named by an "entid" intent extra or the signed-in user's own company. initView binds
 * the views, picks which of four panels is visible and attaches a MyCompanyPresenter. initData
 * then asks that presenter for the company by id. updateCompanyData, the View callback that
 * receives the loaded CompanyBean, fills the header and builds the tabs through setFg. Whether the
 * "entid" extra is present decides the panels, the frame layout and whether tab pages may edit,
 * and any VerifyEvent received over EventBus closes the screen.
 */
package com.nordator.credit.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.nordator.credit.R;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.CompanyBean;
import com.nordator.credit.bean.UserBean;
import com.nordator.credit.contract.MyCompanyContract;
import com.nordator.credit.model.event.VerifyEvent;
import com.nordator.credit.presenter.MyCompanyPresenter;
import com.nordator.credit.ui.activity.home.VerifyCompanyActivity;
import com.nordator.credit.ui.adapter.VpDataAdapter;
import com.nordator.credit.ui.fg.ContractFragment;
import com.nordator.credit.util.UserKeeper;
import com.nordator.credit.util.WorkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCompanyActivity extends WorkToolBarActivity implements MyCompanyContract.View {

    /**
     * Signed-in user, read in initView only when no "entid" extra is given, so it stays null in
     * the other case; initData and the fail button read it from here.
     */
    private UserBean userInfo;

    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.vp_data)
    ViewPager vpData;
    @BindView(R.id.tv_name)
    TextView  tvName;
    @BindView(R.id.tv_juridical)
    TextView tvJuridical;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.iv_img)
    ImageView   ivImg;
    @BindView(R.id.btn_go)
    Button      btnGo;
    @BindView(R.id.ll_ok)
    LinearLayout llOk;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    @BindView(R.id.ll_authing)
    LinearLayout llAuthing;
    @BindView(R.id.btn_fail_go)
    Button      btnFailGo;
    @BindView(R.id.ll_fail)
    LinearLayout llFail;

    /**
     * Tab titles and the "type" argument for each ContractFragment; setFg walks both arrays with
     * the same index, so they must keep the same length.
     */
    private String[]              tab  = new String[]{"合同记录", "企业荣誉"};
    private int[]                 type = new int[]{1, 2};
    private MyCompanyPresenter    mPresenter;
    private CompanyBean           mCompanyBean;
    /**
     * Id of the company shown: the "entid" extra if given, else the user's company id. It is set
     * in initData and passed to the detail screen and to every tab page.
     */
    private String                mEntId;

    @Override
    protected void initView() {
        // ButterKnife.bind fills the @BindView fields and wires the @OnClick handler, so every
        // view access below depends on it running first.
        ButterKnife.bind(this);
        // With an "entid" extra another company is being viewed, so the details panel is shown
        // whatever the user's audit status is.
        if (getIntent().hasExtra("entid")) {

            activityMain.setVisibility(View.VISIBLE);
            llOk.setVisibility(View.GONE);
            llAuthing.setVisibility(View.GONE);
            llFail.setVisibility(View.GONE);

        } else {

            userInfo = UserKeeper.getInstance().getUserInfo();

            // For the user's own company the audit status leaves exactly one panel visible: 100
            // shows llOk, 0 shows llAuthing, 1 shows the details, 2 shows llFail, and any other
            // value falls back to the details.
            if (userInfo.getAuditStatus() == 100) {
                activityMain.setVisibility(View.GONE);
                llOk.setVisibility(View.VISIBLE);
                llAuthing.setVisibility(View.GONE);
                llFail.setVisibility(View.GONE);
            } else if (userInfo.getAuditStatus() == 0) {
                activityMain.setVisibility(View.GONE);
                llOk.setVisibility(View.GONE);
                llAuthing.setVisibility(View.VISIBLE);
                llFail.setVisibility(View.GONE);
            } else if (userInfo.getAuditStatus() == 1) {
                activityMain.setVisibility(View.VISIBLE);
                llOk.setVisibility(View.GONE);
                llAuthing.setVisibility(View.GONE);
                llFail.setVisibility(View.GONE);
            } else if (userInfo.getAuditStatus() == 2) {
                activityMain.setVisibility(View.GONE);
                llOk.setVisibility(View.GONE);
                llAuthing.setVisibility(View.GONE);
                llFail.setVisibility(View.VISIBLE);
            } else {
                activityMain.setVisibility(View.VISIBLE);
                llOk.setVisibility(View.GONE);
                llAuthing.setVisibility(View.GONE);
                llFail.setVisibility(View.GONE);
            }
        }

        // Linking the TabLayout to the pager lets its tabs be rebuilt from the adapter that setFg
        // sets later; the presenter is attached here because initData uses it.
        tlTab.setupWithViewPager(vpData);
        mPresenter = new MyCompanyPresenter();
        mPresenter.onAttach(this);
    }

    @Override
    protected void initData() {

        Map<String, Object> map = new HashMap<>();
        // Both branches send the same one-key request and differ only in where the id comes from.
        // The second branch reads userInfo, so initView must already have run.
        if (getIntent().hasExtra("entid")) {
            mEntId = getIntent().getStringExtra("entid");
            map.put("entid", mEntId);
            mPresenter.selectCompanyBasicByEntid(map);
        }else {

            mEntId = userInfo.getCompanyId();
            map.put("entid", mEntId);
            mPresenter.selectCompanyBasicByEntid(map);
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_company;
    }

    @Override
    protected int layoutFrameResId() {
        // Uses the blue content frame when another company is viewed or the audit status is 1. An
        // unknown status also shows the details panel in initView but gets the parent's frame
        // here.
        if (getIntent().hasExtra("entid")) {
            return R.layout.flexible__blue__content;
        }else {
            UserBean userInfo = UserKeeper.getInstance().getUserInfo();

            if (userInfo.getAuditStatus() == 1) {
                return R.layout.flexible__blue__content;
            }
        }
        return super.layoutFrameResId();
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void updateCompanyData(CompanyBean companyBean) {
        // Keeps the bean, fills the header texts behind fixed prefixes, loads the logo through
        // WorkUtils and rebuilds the tab pages.
        mCompanyBean = companyBean;

        tvName.setText(companyBean.getEntname());
        tvJuridical.setText("企业法人: " + companyBean.getFrname());
        tvAddress.setText("公司地址: " + companyBean.getDom());
        // A null or empty contact shows only the prefix, not the text "null".
        tvContact.setText("联系电话: " + (TextUtils.isEmpty(companyBean.getContact()) ? "" : companyBean.getContact()));

        WorkUtils.setCompanyHead(this, companyBean.getEntLog(), companyBean.getNewEntLog(), ivImg);

        // The pages get the bean's own id, which may differ from mEntId; setFg puts both into each
        // page's arguments.
        setFg(companyBean.getId());
    }

    @OnClick({R.id.tv_more, R.id.btn_go, R.id.btn_fail_go})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_more:
                // Opens the full detail screen for the same id that the request used.
                startActivity(CompanyDetailActivity.class, "companyId", mEntId);
                break;
            case R.id.btn_go:
                startActivity(VerifyCompanyActivity.class);
                break;
            case R.id.btn_fail_go:
                // Passes the user's company id and name on so the verification screen starts from
                // the current company.
                startActivity(VerifyCompanyActivity.class,"entid", userInfo.getCompanyId(), "eNTNAME", userInfo.getCompanyName());
                break;
        }
    }

    /**
     * Builds one ContractFragment per tab with the arguments id, entid, type and canEdit, hands
     * the list to a new VpDataAdapter, then titles the tabs. For example, page 0 gets type 1 and
     * page 1 gets type 2. Calling it again replaces every page with a new adapter.
     */
    private void setFg(String id) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fList = new ArrayList<>();

        for (int i = 0; i < tab.length; i++) {
            ContractFragment data = new ContractFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putString("entid", mEntId);
            bundle.putInt("type", type[i]);

            // Only the user's own company can be edited
            if (getIntent().hasExtra("entid")) {
                bundle.putBoolean("canEdit", false);
            }else {
                bundle.putBoolean("canEdit", true);
            }

            data.setArguments(bundle);
            fList.add(data);
        }
        VpDataAdapter vpDataAdapter = new VpDataAdapter(fragmentManager, fList);
        vpData.setAdapter(vpDataAdapter);

        // Titles are set only after setAdapter, because the linked TabLayout rebuilds its tabs
        // from the new adapter and getTabAt could return null before that.
        for (int i = 0; i < tab.length; i++) {
            tlTab.getTabAt(i).setText(tab[i]);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes after super.onCreate and is undone in onDestroy, so login receives
        // events only while this activity exists.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any VerifyEvent closes this screen, whatever it carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(VerifyEvent event) {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The add item opens verification with no extras; the selection is still passed on to the
        // parent.
        if (item.getItemId() == R.id.add) {
            startActivity(VerifyCompanyActivity.class);
        }
        return super.onOptionsItemSelected(item);
    }
}
