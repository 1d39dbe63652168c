/*
 * Shows one company's profile and turns its tiles, lists and buttons into navigation to detail
 * screens. initView binds views, attaches the presenter and builds five four-column tile grids
 * from parallel icon and label arrays. initData then picks the company id and sends the requests
 * whose answers come back through updateCompanyData, updatePersonData and updateShareHolder. Most
 * click handlers need mCompanyBean, so they do nothing until updateCompanyData has run. Tapping a
 * person or shareholder looks that name up as a company and opens another instance of this screen.
 */
package com.nordator.credit.ui.activity;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.CompanyBean;
import com.nordator.credit.bean.PersonBean;
import com.nordator.credit.bean.ShareHolderBean;
import com.nordator.credit.bean.UserBean;
import com.nordator.credit.contract.CompanyDetailContract;
import com.nordator.credit.model.BatLayoutVo;
import com.nordator.credit.presenter.CompanyDetailPresenter;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.activity.home.VerifyCompanyActivity;
import com.nordator.credit.ui.activity.mine.MineRoadshowActivity;
import com.nordator.credit.ui.adapter.BatLayoutAdapter;
import com.nordator.credit.ui.adapter.PersonAdapter;
import com.nordator.credit.ui.adapter.ShareHolderAdapter;
import com.nordator.credit.util.DialogUtils;
import com.nordator.credit.util.TimeUtil;
import com.nordator.credit.util.UserKeeper;
import com.nordator.credit.util.WorkUtils;

import flexible.xd.android_base.network.rtfhttp.Transformer;
import flexible.xd.android_base.utils.TimeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view side of CompanyDetailContract: the presenter pushes the company, person and
 * shareholder data into it.
 */
public class CompanyDetailActivity extends WorkToolBarActivity implements CompanyDetailContract.View {


    @BindView(R.id.tv_name)
    TextView tvName;//名称
    @BindView(R.id.tv_name_sec)
    TextView tvNameSec;//简介
    @BindView(R.id.tv_contract)
    TextView tvContract;//联系方式
    @BindView(R.id.tv_fr_name)
    TextView tvFrName;//法人
    @BindView(R.id.tv_property)
    TextView tvProperty;
    @BindView(R.id.tv_es_date)
    TextView tvEsDate;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.rv_data_dire)
    RecyclerView rvDataDire;
    @BindView(R.id.rv_data_pattern)
    RecyclerView rvDataPattern;

    @BindView(R.id.rv_bg)
    RecyclerView rvBg;
    @BindView(R.id.rv_credit)
    RecyclerView rvCredit;
    @BindView(R.id.rv_special_information)
    RecyclerView rvSpecialInformation;
    @BindView(R.id.rv_alm)
    RecyclerView rvAlm;
    @BindView(R.id.rv_dynamics)
    RecyclerView rvDynamics;


    @BindView(R.id.ll_contract)
    LinearLayout llContract;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_credit)
    LinearLayout llCredit;
    @BindView(R.id.ll_focus)
    LinearLayout llFocus;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_company_logo)
    ImageView ivCompanyLogo;
    @BindView(R.id.iv_focus)
    ImageView ivFocus;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.ll_roadshow)
    LinearLayout llRoadshow;
    @BindView(R.id.tv_sign)
    TextView tvSign;

    @BindView(R.id.tv_auth)
    TextView tvAuth;
    @BindView(R.id.activity_main)
    RelativeLayout activityMain;
    /**
     * Sent as "entid" in every request from this screen; it comes from the "companyId" extra or
     * from the logged-in user's company.
     */
    private String mCompanyId;
    private CompanyDetailPresenter mPresenter;
    /**
     * Stays null until updateCompanyData runs; the click handlers check it so they don't
     * dereference it before then.
     */
    private CompanyBean mCompanyBean;
    /**
     * One adapter per tile section, stored by initRvLayout according to its type argument.
     */
    private BatLayoutAdapter companyBgAdapter;
    private BatLayoutAdapter creditAdapter;
    private BatLayoutAdapter financingAdapter;
    private BatLayoutAdapter dynamicsAdapter;
    private BatLayoutAdapter specialInformationAdapter;

    @Override
    protected int layoutId() {
        return R.layout.activity_company_detail;
    }

    @Override
    protected void initView() {
        // Must run before any bound view is touched, including the RecyclerViews set up below.
        ButterKnife.bind(this);
        getUserInfo();

        // getData uses mPresenter, so this must happen before initData sends its requests.
        mPresenter = new CompanyDetailPresenter();
        mPresenter.onAttach(this);
        // These horizontal lists stay empty until updatePersonData and updateShareHolder bind
        // adapters to them.
        rvDataDire.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvDataPattern.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Each addData/initRvLayout pair builds one section; the type number 1 to 5 also picks the
        // click branch in initRvLayout.
        addData(mCompanyBgList, mCompanyBg, mCompanyBgName);
        initRvLayout(rvBg, mCompanyBgList, 1);
        addData(mCreditList, mCreditImg, mCreditName);
        initRvLayout(rvCredit, mCreditList, 2);
        addData(mFinancingList, mFinancingImg, mFinancingName);
        initRvLayout(rvAlm, mFinancingList, 3);
        addData(mDynamicsList, mDynamicsImg, mDynamicsName);
        initRvLayout(rvDynamics, mDynamicsList, 4);
        addData(mSpecialInformationList, mSpecialInformation, mSpecialInformationName);
        initRvLayout(rvSpecialInformation, mSpecialInformationList, 5);

    }


    /**
     * Field initializers run when the object is constructed, so these arrays and lists are ready
     * before initView reads them. Each icon array pairs by index with the name array after it, and
     * the two have the same length.
     */
    List<BatLayoutVo> mCompanyBgList = new ArrayList<>();
    int[] mCompanyBg = {R.mipmap.icon_check_in, R.mipmap.icon_main_person, R.mipmap.icon_struct, R.mipmap.icon_organ,
            R.mipmap.icon_investment_abroad, R.mipmap.icon_chang_info, R.mipmap.icon_holding_company, R.mipmap.icon_executive_affiliates,
            R.mipmap.icon_enterprise_atlas, R.mipmap.icon_annual_reports, R.mipmap.icon_financing_record, R.mipmap.icon_financial_situation};
    String[] mCompanyBgName = {"登记信息", "主要人员", "股权结构", "分支机构", "对外投资", "变更记录",
            "控股公司", "高管关联公司", "企业图谱", "企业年报", "融资纪录", "财务状况"};
    List<BatLayoutVo> mCreditList = new ArrayList<>();
    int[] mCreditImg = {R.mipmap.icon_involved_info, R.mipmap.icon_administrative_sanction, R.mipmap.icon_judicial_assistance,
            R.mipmap.icon_business_chain, R.mipmap.icon_abnormal_in, R.mipmap.icon_abnormal_out,
            R.mipmap.icon_checkout, R.mipmap.icon_illegal_in, R.mipmap.icon_illegal_out};
    String[] mCreditName = {"涉诉信息", "行政处罚", "司法协助",
            "商信链", "经营异常移入", "经营异常移出", "抽查检查", "严重违法列入", "严重违法列出"};
    List<BatLayoutVo> mSpecialInformationList = new ArrayList<>();
    //特殊信息
    int[] mSpecialInformation = {R.mipmap.icon_social_insurance, R.mipmap.icon_corporation_credit,
            R.mipmap.icon_loan, R.mipmap.icon_share_bills, R.mipmap.icon_infrastructure, R.mipmap.icon_social_services, R.mipmap.icon_property_analysis};
    String[] mSpecialInformationName = {"社保人数", "法人征信", "贷款信息", "水电煤气", "房产土地", "公益服务", "知产分析"};


    List<BatLayoutVo> mFinancingList = new ArrayList<>();
    int[] mFinancingImg = {R.mipmap.icon_intangible_assets, R.mipmap.icon_equity_pledge, R.mipmap.icon_chattel_mortgage,
            R.mipmap.icon_guarantee, R.mipmap.icon_liability_info, R.mipmap.icon_clear_info, R.mipmap.icon_annual_reports,
            R.mipmap.icon_financing_record};
    String[] mFinancingName = {"知识产权", "股权出质", "动产抵押", "担保保证", "负债信息", "清算信息", "企业年报", "融资纪录"};
    List<BatLayoutVo> mDynamicsList = new ArrayList<>();
    int[] mDynamicsImg = {R.mipmap.icon_public_sentiment, R.mipmap.icon_recruit_info, R.mipmap.icon_import_export,
            R.mipmap.icon_bidding, R.mipmap.icon_website_info, R.mipmap.icon_admin_licensing, R.mipmap.company_ticket_info,
            R.mipmap.icon_key_customers, R.mipmap.company_supply};
    String[] mDynamicsName = {"舆情", "招聘信息", "进出口", "投招标", "网站信息", "行政许可", "开票信息", "主要客户", "供应商"};

    /**
     * Loops over img.length and reads name[i] at the same index, so name needs at least as many
     * entries as img. It appends to mList, so a second call for the same list would add every tile
     * twice.
     */
    private void addData(List<BatLayoutVo> mList, int[] img, String[] name) {
        for (int i = 0; i < img.length; i++) {
            BatLayoutVo vo = new BatLayoutVo();
            vo.setImg(img[i]);
            vo.setName(name[i]);
            mList.add(vo);
        }
    }

    /**
     * @param batList 展示的列表
     * @param mList   展示的数据
     */
    private void initRvLayout(RecyclerView batList, List<BatLayoutVo> mList, int type) {
        // Four columns per row, so the 12 company background tiles fill 3 rows and the 9 credit
        // tiles fill 3 rows with one tile on the last.
        batList.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        BatLayoutAdapter mAdapter = new BatLayoutAdapter(R.layout.item_bat_company, mList);
        // A type outside 1 to 5 stores no adapter, and its clicks match no branch in the listener.
        switch (type) {
            case 1:
                companyBgAdapter = mAdapter;
                break;
            case 2:
                creditAdapter = mAdapter;

                break;
            case 3:
                financingAdapter = mAdapter;
                break;
            case 4:
                dynamicsAdapter = mAdapter;
                break;
            case 5:
                specialInformationAdapter = mAdapter;
                break;
        }
        mAdapter.bindToRecyclerView(batList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Section 5 skips this check because its only active tile uses mCompanyId rather
                // than mCompanyBean.
                if (mCompanyBean == null && type != 5) {
                    return;
                }
                switch (type) {
                    case 1:
                        //工商公示信息     0登记信息 1主要人员 2股权结构 3分支机构 4对外投资
                        //               5变更记录 6 7 8 控股公司高管关联公司企业图谱
                        if (position < 6) {
                            // Tiles 0 to 5 send their own index. Later tiles, and the contact
                            // button in onViewClicked, are handled elsewhere.
                            startActivity(CompanyBgActivity.class, "entid", mCompanyBean.getEntid(), "position", String.valueOf(position));
                        } else {
                            toast("暂未开放");
                        }

                        break;
                    case 2:
                        // Tile 3 goes to a different screen, so the record index skips it. Tiles 0
                        // to 2 pass their index unchanged, and tiles 4 to 8 are shifted down by
                        // one: tile 4 sends "3" and tile 8 sends "7".
                        if (position == 3) {
                            //商信链
                            startActivity(MyCompanyActivity.class, "entid", mCompanyBean.getEntid());

                        } else if (position < 3) {
                            startActivity(CreditRecordActivity.class, "entid", mCompanyBean.getEntid(), "position", String.valueOf(position));
                        } else {
                            startActivity(CreditRecordActivity.class, "entid", mCompanyBean.getEntid(), "position", String.valueOf(position - 1));
                        }
                        break;
                    case 3:
                        //                   0 1 2 知识产权，股权出质，动产抵押；
                        //                    3 4 5 担保保证，负债信息，清算信息；
                        //                    6 企业年报 7 融资纪录
                        if (Math.max(0, position) == Math.min(position, 2)) {
                            startActivity(FinancingListActivity.class, "entid", mCompanyBean.getEntid(), "position", String.valueOf(position));
                        } else if (position == 5) {
                            startActivity(FinancingListActivity.class, "entid", mCompanyBean.getEntid(), "position", String.valueOf(position - 2));
                        } else {
                            toast("暂未开放");
                        }

                        break;
                    case 4:
                        //0 1 2 舆情、招聘信息、进出口
                        //3 投招标
                        //4 网站信息
                        //5 行政许可
                        //6 7 8 开票信息、主要客户、供应商
                        if (Math.max(3, position) == Math.min(position, 6)) {
                            startActivity(DynamicsListActivity.class, "entid", mCompanyBean.getEntid(), "companyId", mCompanyBean.getId(), "position",
                                    String.valueOf(position - 3));
                        } else if (position == 8) {
                            startActivity(DynamicsListActivity.class, "companyId", mCompanyBean.getId(), "entid", mCompanyBean.getEntid(), "position", String.valueOf(position - 4));

                        } else {
                            toast("暂未开放");
                        }
                        break;
                    case 5:
                        // Only the first special-information tile opens a screen. It passes
                        // mCompanyId as entid, so it works before the company data arrives.
                        if (position == 0) {
                            //社保人数
                            startActivity(SpecialInfoActivity.class, "entid", mCompanyId);
                        } else {
                            toast("暂未开放");
                        }
                        break;
                }
            }
        });
    }


    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // The intent extra wins. Without it, this screen shows the logged-in user's own company.
        if (getIntent().hasExtra("companyId")) {
            mCompanyId = getIntent().getStringExtra("companyId");
        } else {
            mCompanyId = UserKeeper.getInstance().getUserInfo().getCompanyId();
        }
        getData();

    }

    /**
     * Puts the same entid into one map for both presenter calls; getCount builds its own map.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("entid", mCompanyId);
        // The loading dialog is handed to the presenter. getCount's callbacks also call
        // hideLoading.
        QMUITipDialog loading = DialogUtils.loadingDialog(this);
        mPresenter.selectCompanyBasicByEntid(map, loading);
        mPresenter.selectShareHolderAndPerson(map);
        getCount();
    }

    @OnClick({R.id.btn_ok, R.id.tv_contract, R.id.ll_comment, R.id.ll_contract, R.id.ll_credit, R.id.ll_vr,
            R.id.ll_focus, R.id.ll_roadshow, R.id.tv_auth})
    public void onViewClicked(View view) {
        // Only btn_ok responds before the company has loaded. Every other case reads mCompanyBean.
        if (mCompanyBean == null && view.getId() != R.id.btn_ok) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_ok:
                toast("暂未开放");
                break;
            case R.id.tv_contract:
                // Only user type 2 can dial. For other types, updateCompanyData puts placeholder
                // text in this view instead of a number, and a tap does nothing.
                if (UserKeeper.getInstance().getUserInfo().getUserType() == 2) {
                    PhoneUtils.dial(tvContract.getText().toString());
                }
                break;
            case R.id.ll_contract:
                // Opens the company background screen with index "6", which is past the 0 to 5
                // range the tile grid sends.
                startActivity(CompanyBgActivity.class,
                        "entid", mCompanyBean.getEntid(), "position", "6");
                break;
            case R.id.ll_comment:
                startActivity(CommentActivity.class,
                        "entName", mCompanyBean.getEntname(), "entId", mCompanyBean.getEntid());
                break;


            case R.id.ll_focus:

                // Marks the company by its id as relationId with type "3". The same call both sets
                // and clears monitoring.
                Map<String, Object> map1 = new HashMap<>();
                map1.put("relationId", mCompanyBean.getId());
                map1.put("type", "3");
                showLoading();
                RtfUtils.getRtf().goToCollection(WorkUtils.convertMapToBody(map1))
                        .compose(Transformer.schedule())
                        .subscribe(new WorkObserver<BaseMesBean>() {
                            @Override
                            public void onSuccess(BaseMesBean bean) {
                                hideLoading();
                                if (!bean.isSuccess()) {
                                    return;
                                }
                                // The new state is worked out from the local isFocus, not from the
                                // response: 0 becomes 1, and any other value becomes 0.
                                if (mCompanyBean.getIsFocus() == 0) {
                                    tvFocus.setText("已监控");
                                    ivFocus.setImageResource(R.mipmap.icon_collect_select);
                                    mCompanyBean.setIsFocus(1);
                                    ToastUtils.showShort("监控成功");
                                } else {
                                    tvFocus.setText("监控");
                                    ivFocus.setImageResource(R.mipmap.icon_collect_normal);
                                    mCompanyBean.setIsFocus(0);
                                    ToastUtils.showShort(bean.getMsg());
                                }
                            }

                            @Override
                            public void doOnSubscribe(Disposable d) {

                            }

                            @Override
                            public void onFail(String error) {
                                // On failure, isFocus and the icon keep their old state, so the
                                // next tap sends the same request again.
                                ToastUtils.showShort(error);
                                hideLoading();
                            }
                        });
                break;
            case R.id.ll_roadshow:
                // The whole company object is serialized to JSON and passed as the "info" extra.
                startActivity(MineRoadshowActivity.class, "info", JSON.toJSONString(mCompanyBean), "TB_TITLE", "企业视频");
                break;
            case R.id.ll_vr:
                // Same screen as the roadshow button, but with an extra "position" of "1".
                startActivity(MineRoadshowActivity.class, "info", JSON.toJSONString(mCompanyBean), "TB_TITLE", "企业视频", "position", "1");
                break;
            case R.id.tv_auth:
                // getCount calls setClickable(false) on tvAuth when the status is 0 or 1, so this
                // mainly runs while it reads "去认证" or before getCount has answered.
                startActivity(VerifyCompanyActivity.class, "entid", mCompanyBean.getEntid(), "eNTNAME", mCompanyBean.getEntname());
                break;
        }
    }

    @Override
    public void updateCompanyData(CompanyBean mCompanyBean) {
        // Storing the bean here is what lets the click handlers past their null checks.
        this.mCompanyBean = mCompanyBean;
        tvName.setText(mCompanyBean.getEntname());
        // Falls back to cbuitem when the introduction is null or empty.
        if (!TextUtils.isEmpty(mCompanyBean.getIntroduce())){
            tvNameSec.setText(mCompanyBean.getIntroduce());
        }else {
            tvNameSec.setText(mCompanyBean.getCbuitem());
        }
        tvFrName.setText(mCompanyBean.getFrname());
        // The registered capital is shown as amount, then "万", then currency. For example, an
        // amount of 500 gives "500万" followed by the currency text.
        tvProperty.setText(mCompanyBean.getRegcap() + "万" + mCompanyBean.getRegcapcur());
        // The age is the difference of the year numbers only. A company established in the last
        // month of the previous year already shows "1年".
        tvEsDate.setText((TimeUtil.getYear(TimeUtils.getNowString()) -
                TimeUtil.getYear(mCompanyBean.getEsdate())) + "年");

        WorkUtils.setCompanyHead(this, mCompanyBean.getEntLog(), mCompanyBean.getNewEntLog(), ivCompanyLogo);

        // Only user type 2 sees the real contact. The score is shown only when the company has
        // been evaluated, and "待评测" is shown otherwise.
        if (UserKeeper.getInstance().getUserInfo().getUserType() == 2) {
            tvContract.setText(mCompanyBean.getContact());
            if (mCompanyBean.isEvaluation()){
                tvScore.setText(mCompanyBean.getCreditScore());
            }else {
                tvScore.setText("待评测");
            }

        } else {
            tvContract.setText("会员可查看");
            tvScore.setText("待评测");
        }
        // Only a server value of 1 shows the monitored state. Any other value shows the
        // unmonitored icon and text.
        if (this.mCompanyBean.getIsFocus() == 1) {
            tvFocus.setText("已监控");
            ivFocus.setImageResource(R.mipmap.icon_collect_select);
        } else {
            tvFocus.setText("监控");
            ivFocus.setImageResource(R.mipmap.icon_collect_normal);
        }

    }

    @Override
    public void updatePersonData(List<PersonBean> beans) {
        // A null or empty list returns early and leaves rvDataDire without an adapter.
        if (beans == null || beans.size() == 0) {
            return;
        }
        PersonAdapter adapter = new PersonAdapter(R.layout.item_company_data, beans);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The person's name is sent as a company name to getEntid, which opens that
                // company only if the server finds an entid for it.
                getEntid(beans.get(position).getName());

            }
        });
        adapter.bindToRecyclerView(rvDataDire);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_company, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.company) {
            // Uses mCompanyId, so the introduction can be opened before the company data has
            // loaded.
            startActivity(IntroductionActivity.class, "entid", mCompanyId);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void updateShareHolder(List<ShareHolderBean> beans) {
        if (beans == null || beans.size() == 0) {
            return;
        }
        // Binds to rvDataPattern. A null or empty list returns early above and leaves it without
        // an adapter.
        ShareHolderAdapter adapter = new ShareHolderAdapter(R.layout.item_company_data, beans, 0);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The shareholder name goes through the same name-to-company lookup as a person's
                // name.
                getEntid(beans.get(position).getShaname());
            }
        });
        adapter.bindToRecyclerView(rvDataPattern);
    }

    /**
     * Set only when the getUserForView request succeeds, so it stays null until then or after a
     * failure.
     */
    private UserBean mUserBean;

    private void getUserInfo() {
        RtfUtils.getRtf().getUserForView()
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String error) {

                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseMesBean bean) {
                        if (!bean.isSuccess()) {
                            return;
                        }
                        // Serializes obj back to JSON and parses it again to turn the untyped
                        // response object into a UserBean.
                        mUserBean = JSON.parseObject(JSON.toJSONString(bean.getObj()), UserBean.class);
                        int auditStatus = mUserBean.auditStatus;
                    }
                });
    }

    /**
     * Resolves a company name to an entid. A failure shows the error as a toast, and an empty
     * entid leaves the screen unchanged.
     */
    private void getEntid(String entname) {
        Map<String, Object> map = new HashMap<>();
        map.put("entname", entname);
        RtfUtils.getRtf().selectCompanyEntid(map)
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String error) {
                        ToastUtils.showShort(error);
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseMesBean bean) {
                        if (!bean.isSuccess()) {
                            return;
                        }
                        JSONObject obj = JSON.parseObject(bean.getObj().toString());
                        if (!TextUtils.isEmpty(obj.getString("entid"))) {
                            // Stacks a new instance of this screen. Its initData reads this
                            // "companyId" extra and uses it as the entid.
                            startActivity(CompanyDetailActivity.class, "companyId", obj.getString("entid"));
                        }
                    }
                });

    }


    /**
     * Fetches the company's certification status and sets the tvAuth text from it.
     */
    private void getCount() {
        Map<String, Object> map = new HashMap<>();
        map.put("entid", mCompanyId);
        RtfUtils.getRtf().certificationResults(map)
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String error) {
                        // Hides the loading indicator on failure too, so it does not stay up when
                        // this request fails.
                        hideLoading();
                        ToastUtils.showShort(error);
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseMesBean bean) {
                        hideLoading();
                        if (!bean.isSuccess()){
                            return;
                        }
                        // The response object is turned into text and parsed again to read
                        // auditStatus.
                        JSONObject obj=JSON.parseObject(bean.getObj().toString());
                        Integer auditStatus=obj.getInteger("auditStatus");
                        // Status 0 or 1 shows "已认证" and disables tapping. Any other value shows
                        // "去认证" and leaves clickability as it was.
                        if (auditStatus==1||auditStatus==0){
                            tvAuth.setText("已认证");
                            tvAuth.setClickable(false);
                        }else {
                            tvAuth.setText("去认证");
                        }


                    }
                });
    }
}
