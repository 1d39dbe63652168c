/*
 * Runs the personal-centre page: a header with the user's name, membership tier, VIP expiry,
 * company audit status and avatar, plus entry rows that open other screens. initView binds views
 * and attaches a MinePresenter. While a user is stored, onResume asks the presenter for fresh user
 * data and separately fetches approved companies into companyList. updateUser, the
 * MineContract.View callback, stores the user in UserKeeper and redraws the header. Most rows are
 * gated on that stored user's audit status being 1. The company switcher lists companyList, and
 * confirming a choice posts it as the default company and reloads the user.
 */
package com.nordator.credit.ui.fg;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkApp;
import com.nordator.credit.app.WorkBaseFg;
import com.nordator.credit.bean.MineCompany;
import com.nordator.credit.bean.UserBean;
import com.nordator.credit.contract.MineContract;
import com.nordator.credit.model.listener.UpdateListener;
import com.nordator.credit.presenter.MinePresenter;
import com.nordator.credit.retrofit.ApiService;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.activity.IntroductionActivity;
import com.nordator.credit.ui.activity.MyCompanyActivity;
import com.nordator.credit.ui.activity.home.EvaluationReportActivity;
import com.nordator.credit.ui.activity.home.VerifyPersonActivity;
import com.nordator.credit.ui.activity.home.VerifyPersonImgActivity;
import com.nordator.credit.ui.activity.mine.GoVipActivity;
import com.nordator.credit.ui.activity.mine.MineCollectActivity;
import com.nordator.credit.ui.activity.mine.MineContractActivity;
import com.nordator.credit.ui.activity.mine.MineRoadshowActivity;
import com.nordator.credit.ui.activity.mine.MineSupplyAndNeedActivity;
import com.nordator.credit.ui.activity.mine.MineTicketActivity;
import com.nordator.credit.ui.activity.mine.OrderActivity;
import com.nordator.credit.ui.activity.user.SettingActivity;
import com.nordator.credit.ui.activity.user.UserInfoActivity;
import com.nordator.credit.ui.adapter.MineChangeCompanyAdapter;
import com.nordator.credit.util.DialogUtils;
import com.nordator.credit.util.GlideApp;
import com.nordator.credit.util.GlideUtils;
import com.nordator.credit.util.UserKeeper;
import com.nordator.credit.util.WorkUtils;

import flexible.xd.android_base.model.event.LoginEvent;
import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人中心
 */
public class MineFragment extends WorkBaseFg implements MineContract.View {
    /**
     * Filled by ButterKnife in initView and null before it; several of the ll_ rows are shown or
     * hidden by changeVip and gated in onViewClicked.
     */
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.iv_settings)
    ImageView ivSettings;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_go_vip)
    TextView tvGoVip;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dep)
    TextView tvDep;
    @BindView(R.id.iv_change_vip)
    ImageView ivChangeVip;
    @BindView(R.id.tv_cre_status)
    TextView tvCreStatus;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.ll_verify)
    LinearLayout llVerify;
    @BindView(R.id.ll_roadshow)
    LinearLayout llLandshow;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.ll_supply)
    LinearLayout llSupplier;
    @BindView(R.id.ll_report)
    LinearLayout llReport;
    @BindView(R.id.ll_contract)
    LinearLayout llContract;
    @BindView(R.id.ll_company_card)
    LinearLayout llCompanyCard;
    @BindView(R.id.ll_ticket)
    LinearLayout llTicket;
    @BindView(R.id.ll_order_all)
    LinearLayout llOrderAll;

    /**
     * Created and attached in initView; initData, onResume and defaultCompany all call it, so they
     * rely on initView having run first.
     */
    private MinePresenter mPresenter;

    @Override
    protected void initView() {
        // Injects every @BindView field and wires the @OnClick handler below to the listed view
        // ids.
        ButterKnife.bind(this, getContentView());
        mPresenter = new MinePresenter();
        mPresenter.onAttach(this);
    }

    @Override
    protected void initData() {
        // Skips the request when no user is stored, so nothing is fetched before login.
        if (UserKeeper.getInstance().getUserInfo() != null) {
            mPresenter.getUserForView();
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int layoutId() {
        return R.layout.fg_mine;
    }

    @OnClick({
            R.id.iv_icon, R.id.iv_settings, R.id.ll_change,
            R.id.tv_go_vip,
            R.id.tv_cre_status,
            R.id.tv_logout,
            R.id.ll_company,
            R.id.ll_order,
            R.id.ll_verify,
            R.id.ll_roadshow,
            R.id.ll_collect,
            R.id.ll_supply,
            R.id.ll_report,
            R.id.ll_contract,
            R.id.ll_ticket,
            R.id.ll_company_card,
            R.id.ll_order_all,
            R.id.iv_change_vip,
    })
    public void onViewClicked(View view) {
        // Rows needing a verified company repeat one guard: there must be a stored user whose
        // audit status is exactly 1. No user, or any other status, shows a toast that the company
        // is unverified or under review and returns without navigating.
        switch (view.getId()) {

            // Settings and the avatar open their screens with no audit check.
            case R.id.iv_settings:
                startActivity(SettingActivity.class);
                break;
            case R.id.ll_ticket:
                // 开票信息
                if (UserKeeper.getInstance().getUserInfo() == null || UserKeeper.getInstance().getUserInfo().getAuditStatus() != 1) {
                    toast("企业还未认证或正在认证中");
                    return;
                }
                // Passes the default company id under the "entid" key so the ticket screen knows
                // which company to load.
                startActivity(MineTicketActivity.class, "entid", WorkUtils.getDefaultEntid());
                break;
            case R.id.iv_icon:
                startActivity(UserInfoActivity.class);
                break;
            case R.id.ll_company:
                startActivity(MyCompanyActivity.class);
                break;
            case R.id.ll_company_card:
                // 企业名片
                if (UserKeeper.getInstance().getUserInfo() == null || UserKeeper.getInstance().getUserInfo().getAuditStatus() != 1) {
                    toast("企业还未认证或正在认证中");
                    return;
                }
                // Opens the introduction screen with an empty "edit" extra and the default company
                // id as "entid".
                startActivity(IntroductionActivity.class, "edit", "", "entid", WorkUtils.getDefaultEntid());
                break;
            case R.id.ll_report:
                // 测评报告
                startActivity(EvaluationReportActivity.class);
                break;
            case R.id.ll_contract:
                // 合同记录
                startActivity(MineContractActivity.class);
                break;
            // The summary row and the view-all link open the same order list behind the same
            // guard.
            case R.id.ll_order_all:
            case R.id.ll_order:
                // 我的订单
                if (UserKeeper.getInstance().getUserInfo() == null || UserKeeper.getInstance().getUserInfo().getAuditStatus() != 1) {
                    toast("企业还未认证或正在认证中");
                    return;
                }
                startActivity(OrderActivity.class);
                break;
            case R.id.ll_roadshow:
                // 我的路演
                if (UserKeeper.getInstance().getUserInfo() == null || UserKeeper.getInstance().getUserInfo().getAuditStatus() != 1) {
                    toast("企业还未认证或正在认证中");
                    return;
                }
                startActivity(MineRoadshowActivity.class);
                break;
            case R.id.ll_supply:
                if (UserKeeper.getInstance().getUserInfo() == null || UserKeeper.getInstance().getUserInfo().getAuditStatus() != 1) {
                    toast("企业还未认证或正在认证中");
                    return;
                }
                // 我的供需
                startActivity(MineSupplyAndNeedActivity.class, "title", "supply");
                break;
            case R.id.ll_collect:
                // No audit check here: the collection screen opens for any user, even with none
                // stored.
                startActivity(MineCollectActivity.class, "title", "collect");
                break;
            case R.id.ll_verify:
                // 身份认证
                if (UserKeeper.getInstance().getUserInfo() == null) {
                    return;
                }
                // Flag 1 offers two ways to verify in a bottom sheet: index 0 opens manual ID
                // entry, and any other index opens the photo flow. Any other flag value goes
                // straight to manual entry.
                if (UserKeeper.getInstance().getUserInfo().getAuthenticationFlag() == 1) {
                    List<String> list = new ArrayList<>();
                    list.add("输入身份证认证");
                    list.add("拍摄身份证认证");
                    DialogUtils.showBottomPortDialog(getActivity(), list, new UpdateListener() {
                        @Override
                        public void onChoose(int postion) {
                            if (postion == 0) {
                                startActivity(VerifyPersonActivity.class);
                            } else {
                                startActivity(VerifyPersonImgActivity.class);
                            }
                        }
                    });
                    // Returning here keeps the direct navigation below from also firing once the
                    // sheet is shown.
                    return;
                }
                startActivity(VerifyPersonActivity.class);
                break;
            case R.id.tv_cre_status:
                // 去到我的企业界面
                if (UserKeeper.getInstance().getUserInfo() != null && UserKeeper.getInstance().getUserInfo().getAuditStatus() != 1) {
                    startActivity(MyCompanyActivity.class);
                }
                break;
            case R.id.tv_go_vip: {
                startActivity(GoVipActivity.class);
                break;
            }
            case R.id.tv_logout: {
                // Posts a LoginEvent on the default EventBus and nothing else; this fragment
                // clears no user data itself.
                EventBus.getDefault().post(new LoginEvent());
                break;
            }
            case R.id.ll_change: {
                if (UserKeeper.getInstance().getUserInfo() == null || UserKeeper.getInstance().getUserInfo().getAuditStatus() != 1) {
                    toast("企业还未认证或正在认证中");
                    return;
                }
                // The picker is rebuilt on each tap from companyList as last filled by getData, so
                // it is empty if that request has not yet succeeded.
                final QMUIBottomSheet qmuiBottomSheet = new QMUIBottomSheet(getActivity());
                View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.view_choose_compnay, null, false);
                RecyclerView recyclerView = contentView.findViewById(R.id.rv_data);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                MineChangeCompanyAdapter mAdapter = new MineChangeCompanyAdapter(R.layout.item_change_company, companyList);
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The selection is kept in the adapter as an entity id;
                        // notifyDataSetChanged redraws every row so each can reflect the new
                        // choice.
                        mAdapter.setChooseEnt(mAdapter.getData().get(position).getEntid());
                        mAdapter.notifyDataSetChanged();
                    }
                });
                // Preselects the user's current company, so confirming without tapping a row keeps
                // that id.
                mAdapter.setChooseEnt(UserKeeper.getInstance().getUserInfo().getCompanyId());
                mAdapter.bindToRecyclerView(recyclerView);
                contentView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty selection, for example when the current company id is empty and
                        // nothing was tapped, keeps the sheet open with a prompt.
                        if (TextUtils.isEmpty(mAdapter.getChooseEnt())) {
                            toast("请选择");
                            return;
                        }
                        qmuiBottomSheet.dismiss();
                        defaultCompany(mAdapter.getChooseEnt());
                    }
                });
                qmuiBottomSheet.addContentView(contentView);
                qmuiBottomSheet.show();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Sets which entry rows are visible for a membership type. Both branches apply the same set:
     * contract and report rows hidden, and roadshow, supply, ticket, collect and verify rows
     * shown. So type 2 and every other value produce the same layout.
     */
    private void changeVip(int vipType) {
        if (vipType == 2) {
            // 隐藏
            // 合同记录
            llContract.setVisibility(View.GONE);
            // 我的路演
            llLandshow.setVisibility(View.VISIBLE);
            llReport.setVisibility(View.GONE);//测评报告
            llSupplier.setVisibility(View.VISIBLE);
            llTicket.setVisibility(View.VISIBLE);

            llCollect.setVisibility(View.VISIBLE);
            llTicket.setVisibility(View.VISIBLE);
            llVerify.setVisibility(View.VISIBLE);

        } else {
            llContract.setVisibility(View.GONE);
            llLandshow.setVisibility(View.VISIBLE);
            llReport.setVisibility(View.GONE);
            llSupplier.setVisibility(View.VISIBLE);
            llTicket.setVisibility(View.VISIBLE);

            llCollect.setVisibility(View.VISIBLE);
            llTicket.setVisibility(View.VISIBLE);
            llVerify.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateUser(UserBean data) {
        // Stores the user first, so the audit-status guards in onViewClicked and the checks in
        // onResume read this copy.
        UserKeeper.getInstance().keepUserInfo(data);
        changeVip(data.getUserType());

        tvName.setText(data.getUserName());
        // userType 2 is treated as VIP: the label reads VIP member and the button offers renewal.
        // Any other value shows a regular-member label and an open-membership prompt, and hides
        // the expiry line.
        tvVip.setText(data.getUserType() == 2 ? "VIP会员" : "普通会员");
        tvGoVip.setText(data.getUserType() == 2 ? "续费" : "去开通");
        tvTime.setVisibility(data.getUserType() == 2 ? View.VISIBLE : View.GONE);
        // Formats the VIP close time, taken as epoch milliseconds, as a yyyy-MM-dd date followed
        // by the expiry suffix; the text is set even when the line is hidden.
        tvTime.setText(String.format("%s到期", TimeUtils.millis2String(data.getVipCloseTime(), "yyyy-MM-dd")));

        Glide.with(getActivity()).load(data.getUserType() == 2 ? R.mipmap.mine_vip : R.mipmap.mine_vip).fitCenter().into(ivVip);
        // For audit status 100 the status line prompts that no certification exists yet and the
        // department line keeps its previous text. For any other status, the company name and the
        // server's status description are shown.
        if (data.getAuditStatus() == 100) {
            tvCreStatus.setText("企业名称:" + "暂无认证信息 去认证");
        } else {
            tvDep.setText(data.getCompanyName());
            tvCreStatus.setText(data.getAuditStatusDesc());
        }

        // A non-empty picture path is appended to DOMAIN_IMG and drawn as a circle, so
        // avatar/1.png loads from DOMAIN_IMG + "avatar/1.png". With no path, the launcher icon is
        // circle-cropped instead, loaded with the application context.
        if (!TextUtils.isEmpty(data.getPicPath())) {
            GlideUtils.circleImg(ivIcon, ApiService.DOMAIN_IMG + data.getPicPath());
        } else {
            GlideApp.with(WorkApp.getApp())
                    .load(R.mipmap.ic_launcher)
                    .circleCrop()
                    .into(ivIcon);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes both the header and the company list on every resume while a user is stored,
        // so changes made on other screens show on return.
        if (UserKeeper.getInstance().getUserInfo() != null) {
            mPresenter.getUserForView();
            getData();
        }
    }


    /**
     * Replaced wholesale by each successful getData; the switcher reads it only when its sheet is
     * built.
     */
    private List<MineCompany.ListDTO> companyList = new ArrayList<>();

    private void getData() {
        // Requests page 1 with size 20 and auditStatus 1, so the switcher offers at most the 20
        // companies this one page returns.
        Map<String, Object> map = new HashMap<>();
        map.put("size", 20);
        map.put("page", 1);
        map.put("auditStatus", 1);
        RtfUtils.getRtf()
                .findCompanyAuthPassList(map)
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String errorMsg) {
                        hideLoading();
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean bean) {
                        hideLoading();
                        // A response with isSuccess false shows its message and leaves companyList
                        // as it was.
                        if (!bean.isSuccess()) {
                            ToastUtils.showShort(bean.getMsg());
                            return;
                        }
                        // The payload object is turned back into text and parsed with fastjson
                        // into MineCompany; its list becomes the new companyList.
                        MineCompany data = JSON.parseObject(bean.getObj().toString(), MineCompany.class);
                        companyList = data.getList();
                    }

                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }
                });
    }

    private void defaultCompany(String companyId) {
        Map<String, Object> objectMap = new HashMap<>();
        // Sends the stored user's id with the chosen company id as a request body. It reads the
        // stored user without a null check, which the ll_change guard ensures before this is
        // reachable.
        objectMap.put("id", UserKeeper.getInstance().getUserInfo().getId());
        objectMap.put("companyId", companyId);

        RtfUtils.getRtf()
                .defaultCompany(WorkUtils.convertMapToBody(objectMap))
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String errorMsg) {
                        hideLoading();
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean bean) {
                        hideLoading();
                        // A failed response shows the server message and skips the user reload.
                        if (!bean.isSuccess()) {
                            ToastUtils.showShort(bean.getMsg());
                            return;
                        }
                        // Requests fresh user data through the presenter so the header can reflect
                        // the new default company.
                        mPresenter.getUserForView();
                    }

                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }
                });
    }
}
