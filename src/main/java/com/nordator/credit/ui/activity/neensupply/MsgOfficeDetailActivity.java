/*
 * Shows the detail page of one demand or supply record and lets the user dock with it, collect it,
 * share it, delete it or edit it. getData picks the record kind and id from the intent, taken
 * either from a serialized "msgbean" extra or from the "type" and "id" extras, and asks the
 * presenter for it. The View callbacks updateBaseData (demand) and updateSupply (supply) store the
 * record, fill the views and request the record's docking list, which arrives in updateAbutment.
 * onClick works only on the stored record. EventBus is registered in initView and unregistered in
 * onDestroy, and each UpdateEvent reloads the page.
 */
package com.nordator.credit.ui.activity.neensupply;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.Abutment;
import com.nordator.credit.bean.ImageBean;
import com.nordator.credit.bean.ListBean;
import com.nordator.credit.bean.MessageDetailsBean;
import com.nordator.credit.bean.MsgBean;
import com.nordator.credit.bean.SupplyBean;
import com.nordator.credit.bean.event.MainRefreshEvent;
import com.nordator.credit.bean.listener.ShareOrCollectListener;
import com.nordator.credit.contract.MessageDetailContract;
import com.nordator.credit.model.event.UpdateEvent;
import com.nordator.credit.presenter.MessageDetailPresenter;
import com.nordator.credit.retrofit.ApiService;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.adapter.AbutmentAdapter;
import com.nordator.credit.ui.adapter.ImgAdapter;
import com.nordator.credit.util.DialogUtils;
import com.nordator.credit.util.UserKeeper;
import com.nordator.credit.util.WorkUtils;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgOfficeDetailActivity extends WorkToolBarActivity implements MessageDetailContract.View {
    @BindView(R.id.iv_collect)
    ImageView   ivCollect;
    @BindView(R.id.tv_type)
    TextView    tvType;
    @BindView(R.id.tv_patent)
    TextView    tvPatent;
    @BindView(R.id.tv_area)
    TextView    tvArea;
    @BindView(R.id.tv_domain_title)
    TextView    tvDomainTitle;
    @BindView(R.id.tv_domain)
    TextView    tvDomain;
    @BindView(R.id.tv_devep_time)
    TextView    tvDevepTime;
    @BindView(R.id.iv_title)
    ImageView   ivTitle;
    @BindView(R.id.tv_delete)
    TextView    tvDelete;
    @BindView(R.id.tv_modify)
    TextView    tvModify;
    @BindView(R.id.tv_info)
    TextView    tvInfo;
    @BindView(R.id.tv_dep)
    TextView    tvDep;
    @BindView(R.id.tv_time)
    TextView    tvTime;
    @BindView(R.id.tv_cutoff_time)
    TextView    tvCutoffTime;
    @BindView(R.id.tv_end_time)
    TextView    tvEndTime;
    @BindView(R.id.tv_budget)
    TextView    tvBudget;
    @BindView(R.id.tv_intr)
    TextView    tvIntr;
    @BindView(R.id.tv_share_num)
    TextView    tvShareNum;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.btn_abutment)
    Button      btnAbutment;
    @BindView(R.id.ll_bottom)
    LinearLayout       llBottom;
    @BindView(R.id.activity_main)
    RelativeLayout     activityMain;
    @BindView(R.id.tv_status)
    TextView           tvStatus;
    @BindView(R.id.rv_bottom)
    LinearLayout       rvBottom;
    @BindView(R.id.tv_num)
    TextView           tvNum;
    @BindView(R.id.tv_type_role)
    TextView           tvTypeRole;
    @BindView(R.id.tv_type_intr)
    TextView           tvTypeIntr;
    @BindView(R.id.ll_budget)
    LinearLayout       llBudget;
    @BindView(R.id.rv_abutment)
    RecyclerView       rvAbutment;
    @BindView(R.id.ll_dock)
    LinearLayout       llDock;
    @BindView(R.id.ll_dock_info)
    LinearLayout       llDockInfo;
    @BindView(R.id.iv_share)
    ImageView          ivShare;
    @BindView(R.id.ll_domain)
    LinearLayout       llDomain;
    @BindView(R.id.bottom)
    LinearLayout       bottom;
    @BindView(R.id.ll_need)
    LinearLayout       llNeed;
    private MessageDetailPresenter mPresenter;
    /**
     * Sent as "page" in every docking-list request. It starts at 1, and together with the fixed
     * size of 1000 it asks for one large page.
     */
    private int                    mPage = 1;
    /**
     * Stays -1 unless getData reads a MsgBean. It then holds that message's supply-or-demand flag
     * (1 is a demand, 2 is a supply), which recordType and the approval-status blocks read.
     */
    private int                    mType = -1;
    /**
     * Set by updateSupply. onClick ignores every click until this or mMessageDetailsBean is
     * non-null.
     */
    private SupplyBean             mSupplyBean;
    /**
     * Set by updateBaseData, but only after its docking-list request has been sent.
     */
    private MessageDetailsBean     mMessageDetailsBean;


    @Override
    protected int layoutId() {
        return R.layout.activity_office_detail;
    }

    @Override
    protected void initView() {
        // Views must be bound before any of the set-up calls below touch them.
        ButterKnife.bind(this);
        mPresenter = new MessageDetailPresenter();
        mPresenter.onAttach(this);
        rvImage.setLayoutManager(new GridLayoutManager(this, 3));
        // Docking entries are stacked vertically in one column. The image grid above uses three
        // columns.
        rvAbutment.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Nested scrolling is turned off so the list scrolls with its parent layout instead of on
        // its own.
        rvAbutment.setNestedScrollingEnabled(false);
        // Registration needs at least one @Subscribe method, which login provides. It is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Builds the docking-list query from the intent extras. When the "mType" extra is "2", it uses
     * list type 2 and limits the query to the current user through createUser.
     */
    private void getAbutmentList() {
        Map<String, Object> map2 = new HashMap<>();
        map2.put("size", 1000);
        map2.put("page", mPage);
        map2.put("type", getIntent().getStringExtra("type"));
        map2.put("supplyDemandId", getIntent().getStringExtra("id"));
        int type = 1;
        if (TextUtils.equals("2", getIntent().getStringExtra("mType"))) {
            type = 2;
            map2.put("createUser", UserKeeper.getInstance().getUserInfo().getId());
        }
        mPresenter.selectAbutmentList(map2, type);
    }

    /**
     * Does the same as the overload above, but takes the kind and id from a message. An
     * "INTENTION" message switches to list type 2, filtered by the current user.
     */
    private void getAbutmentList(MsgBean msg) {
        Map<String, Object> map2 = new HashMap<>();
        map2.put("size", 1000);
        map2.put("page", mPage);
        map2.put("type", msg.getSupplyOrDemand());
        map2.put("supplyDemandId", msg.getRefId());
        int type = 1;
        if (TextUtils.equals(msg.getMesssageType(), "INTENTION")) {
            type = 2;
            map2.put("createUser", UserKeeper.getInstance().getUserInfo().getId());
        }
        mPresenter.selectAbutmentList(map2, type);
    }

    @Override
    public void updateBaseData(MessageDetailsBean msg) {
        //该需求的接待列表
        Map<String, Object> map2 = new HashMap<>();
        map2.put("size", 1000);
        map2.put("page", mPage);
        // Type 1 marks the record as a demand in the docking query. updateSupply sends 2 for a
        // supply.
        map2.put("type", 1);
        map2.put("supplyDemandId", msg.getId());
        int type = 1;
        // A viewer who is not the creator only sees their own docking entries, filtered by user id
        // and company id. For example, with creator "u1" and viewer "u2", the map gets createUser
        // "u2" and the viewer's companyId, and type becomes 2.
        if (!TextUtils.equals(msg.getCreateUser(), UserKeeper.getInstance().getUserInfo().getId())) {
            map2.put("createUser", UserKeeper.getInstance().getUserInfo().getId());
            map2.put("companyId", UserKeeper.getInstance().getUserInfo().getCompanyId());
            type = 2;
        }
        mPresenter.selectAbutmentList(map2, type);
        mMessageDetailsBean = msg;
        // Only 1 counts as collected or shared. Every other value shows the normal or grey icon.
        if (msg.getIsCollection() == 1) {
            Glide.with(this).load(R.mipmap.icon_collect_select).into(ivCollect);
        } else {
            Glide.with(this).load(R.mipmap.icon_collect_normal).into(ivCollect);
        }
        if (msg.getIsShare() == 1) {
            Glide.with(this).load(R.mipmap.share).into(ivShare);
        } else {
            Glide.with(this).load(R.mipmap.share_gray).into(ivShare);
        }
        tvNum.setText(msg.getCollectionNo() + "");
        tvShareNum.setText(msg.getShareNo() + "");
        tvInfo.setText(msg.getDemandName());
        tvDep.setText(msg.getCompanyName());
        tvTime.setText(WorkUtils.getDate(msg.getCreateTime(), "yyyy-MM-dd"));
        WorkUtils.setCompanyHead(this, msg.getCompanyPic(), "", ivTitle);
        // The status block runs only when the "mType" extra is "1", or when a MsgBean set mType to
        // 2. Status 2 (rejected) is the only one that shows the bottom bar. Any status outside 1
        // to 4 leaves both the text and the bar unchanged.
        if (getIntent().hasExtra("mType") && TextUtils.equals("1", getIntent().getStringExtra("mType"))) {
            switch (msg.getApprovalStatus()) {
                case 1:
                    tvStatus.setText("已通过");
                    llBottom.setVisibility(View.GONE);

                    break;
                case 2:
                    tvStatus.setText("已拒绝");
                    llBottom.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    tvStatus.setText("待审核");
                    llBottom.setVisibility(View.GONE);
                    break;
                case 4:
                    tvStatus.setText("重新审核");
                    llBottom.setVisibility(View.GONE);
                    break;
            }
        } else if (mType == 2) {
            switch (msg.getApprovalStatus()) {
                case 1:
                    tvStatus.setText("已通过");
                    llBottom.setVisibility(View.GONE);
                    break;
                case 2:
                    tvStatus.setText("已拒绝");
                    llBottom.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    tvStatus.setText("待审核");
                    llBottom.setVisibility(View.GONE);
                    break;
                case 4:
                    tvStatus.setText("重新审核");
                    llBottom.setVisibility(View.GONE);
                    break;
            }
        }
        // Joins the two month bounds. For example, a start of 3 and an end of 6 give "研发周期:
        // 3-6个月".
        tvDevepTime.setText("研发周期:  " + msg.getStartCycleMonth() + "-" + msg.getEndCycleMonth() + "个月");
        tvBudget.setText(msg.getMoney());
        tvArea.setText("所在地:  " + msg.getAreaName());
        tvDomainTitle.setText("所属领域: ");
        tvDomain.setText(msg.getDemandFieldString());
        tvCutoffTime.setText("需求截止日期:  " + WorkUtils.getDate(msg.getClosingDate(), "yyyy-MM-dd"));
        // A delivery date of 0 means none is set, so the label ends empty instead of formatting
        // time zero.
        tvEndTime.setText("需求交付日期:  " + (msg.getDeliveryDate() == 0 ? "" : WorkUtils.getDate(msg.getDeliveryDate(), "yyyy-MM-dd")));
        tvIntr.setText(msg.getDetailInfo());

        tvType.setVisibility(View.VISIBLE);

        // A state of 0 shows the demand as invalid. Any other value shows it as valid. onClick
        // also refuses docking when the state is 0.
        tvType.setText(msg.getStateDemand() == 0 ? "无效" : "有效");
        // The patent line only applies to supplies, so it is hidden here.
        tvPatent.setVisibility(View.GONE);

        List<ImageBean> fileList = msg.getFileList();
        // The image adapter is bound only when there are files. A reload with no files leaves any
        // adapter bound earlier in place.
        if (fileList != null && fileList.size() > 0) {
            ImgAdapter imgAdapter = new ImgAdapter(MsgOfficeDetailActivity.this, R.layout.item_image, fileList);
            imgAdapter.bindToRecyclerView(rvImage);
        }
    }

    @Override
    public void updateAbutment(ListBean bean, int more) {
        // Serializes the raw records to JSON and parses them back, turning the generic record list
        // into typed Abutment objects. The final list is captured by the click handlers below,
        // which index it by adapter position.
        final List<Abutment> abutment = JSON.parseArray(JSON.toJSONString(bean.getRecords()), Abutment.class);
        AbutmentAdapter adapter = new AbutmentAdapter(R.layout.item_abutment, abutment, more, this);
        // The adapter is told whether the page was opened with the "collect" extra.
        adapter.setHasCollect(getIntent().hasExtra("collect"));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter2, View view, int i) {
                switch (view.getId()) {
                    // Tapping an entry's header folds or unfolds its content. The arrow is chosen
                    // after the toggle, so content that is now visible shows arrow_up.
                    case R.id.ll_top:
                        View viewByPosition = adapter.getViewByPosition(i, R.id.ll_content);
                        viewByPosition.setVisibility(viewByPosition.getVisibility() == View.VISIBLE? View.GONE : View.VISIBLE);
                        ((ImageView) adapter.getViewByPosition(i, R.id.iv_img)).setImageResource(viewByPosition.getVisibility() == View.VISIBLE?R.mipmap.arrow_up : R.mipmap.arrow_down);
                        break;
                    // Every other child click opens a contact dialog for that entry, showing its
                    // name and phone.
                    default:
                        final QMUIDialog.CustomDialogBuilder builder = DialogUtils.customDialog(MsgOfficeDetailActivity.this);
                        builder.setLayout(R.layout.dialog_check);
                        QMUIDialog qmuiDialog = builder.create();
                        // The dialog cannot be dismissed by back or by tapping outside, so only
                        // its buttons close it.
                        qmuiDialog.setCancelable(false);
                        Button btnSure = qmuiDialog.findViewById(R.id.btn_sure);
                        Button btnCancel = qmuiDialog.findViewById(R.id.btn_cancel);
                        TextView tvName = qmuiDialog.findViewById(R.id.tv_name);
                        TextView tvContact = qmuiDialog.findViewById(R.id.tv_contact);
                        TextView tvDesc = qmuiDialog.findViewById(R.id.tv_desc);
                        tvName.setText(abutment.get(i).getTrueName());
                        tvContact.setText(abutment.get(i).getPhone());
                        qmuiDialog.show();
                        // With intentionFlag 1 both buttons and the description are shown, and
                        // the sure button sends the intention (flag 2, which the docking side sees
                        // as "对方已有意向"); otherwise the cancel button is hidden and the button
                        // only closes the dialog.
                        if (abutment.get(i).getIntentionFlag() == 1) {
                            tvDesc.setText("点击“我有意向”后，您的联系方式将会推送给对方，请确认您的联系方式");
                            btnCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    qmuiDialog.cancel();
                                }
                            });
                            btnSure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    qmuiDialog.cancel();
                                    // The request starts from WorkUtils.simpleParam and adds the
                                    // entry id and the new intention flag 2.
                                    Map<String, Object> map = WorkUtils.simpleParam();
                                    map.put("id", abutment.get(i).getId());
                                    map.put("intentionFlag", 2);
                                    RtfUtils.getRtf().goToAbutment(WorkUtils.convertMapToBody(map)).compose(Transformer.<BaseMesBean>schedule())
                                            .subscribe(new WorkObserver<BaseMesBean>() {
                                                @Override
                                                public void onFail(String msg) {
                                                    ToastUtils.showShort(msg);
                                                }

                                                @Override
                                                public void onSuccess(BaseMesBean data) {
                                                    ToastUtils.showShort(data.getMsg());
                                                    // A successful reply reloads the whole page through
                                                    // getData. The new record triggers a new
                                                    // docking-list request, and a new adapter is then
                                                    // bound.
                                                    if (data.isSuccess()) {
                                                        getData();
                                                    }
                                                }

                                                @Override
                                                public void doOnSubscribe(Disposable d) {

                                                }
                                            });
                                }
                            });
                        } else {
                            // With any intention flag other than 1, the description keeps its
                            // layout text and the single button only closes the dialog.
                            btnCancel.setVisibility(View.GONE);
                            btnSure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    qmuiDialog.cancel();
                                }
                            });
                        }
                        break;
                }
            }
        });
        // Binds a new adapter on each call, which replaces the previous list.
        adapter.bindToRecyclerView(rvAbutment);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateSupply(SupplyBean msg) {
        // The supply is stored before anything else, so onClick can act on it even while the
        // docking request is still pending.
        mSupplyBean = msg;
        //该供给的接待列表
        Map<String, Object> map2 = new HashMap<>();
        map2.put("size", 1000);
        map2.put("page", mPage);
        // Type 2 marks the record as a supply in the docking query. Otherwise the same non-creator
        // filtering as updateBaseData applies.
        map2.put("type", 2);
        map2.put("supplyDemandId", msg.getId());
        int type = 1;
        if (!TextUtils.equals(msg.getCreateUser(), UserKeeper.getInstance().getUserInfo().getId())) {
            map2.put("createUser", UserKeeper.getInstance().getUserInfo().getId());
            map2.put("companyId", UserKeeper.getInstance().getUserInfo().getCompanyId());
            type = 2;
        }
        mPresenter.selectAbutmentList(map2, type);
        if (msg.getIsCollection() == 1) {
            Glide.with(this).load(R.mipmap.icon_collect_select).into(ivCollect);
        } else {
            Glide.with(this).load(R.mipmap.icon_collect_normal).into(ivCollect);
        }
        if (msg.getIsShare() == 1) {
            Glide.with(this).load(R.mipmap.share).into(ivShare);
        } else {
            Glide.with(this).load(R.mipmap.share_gray).into(ivShare);
        }
        tvNum.setText(msg.getCollectionNo() + "");
        tvShareNum.setText(msg.getShareNo() + "");
        tvInfo.setText(msg.getTitile());
        tvDep.setText(msg.getCompanyName());
        tvTime.setText(WorkUtils.getDate(msg.getCreateTime(), "yyyy-MM-dd"));
        // Same status rule as for demands: only rejected (2) shows the bottom bar.
        if ((getIntent().hasExtra("mType") && TextUtils.equals("1", getIntent().getStringExtra("mType"))) || mType == 2) {
            switch (msg.getApprovalStatus()) {
                case 1:
                    tvStatus.setText("已通过");
                    llBottom.setVisibility(View.GONE);
                    break;
                case 2:
                    tvStatus.setText("已拒绝");
                    llBottom.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    tvStatus.setText("待审核");
                    llBottom.setVisibility(View.GONE);
                    break;
                case 4:
                    tvStatus.setText("重新审核");
                    llBottom.setVisibility(View.GONE);
                    break;
            }
        }
        // The hand-over form 1, 2 or 3 (product, process, scheme) is written to the cycle line.
        // Any other value leaves that line's earlier text.
        switch (msg.getHandOverForm()){
            case 1:
                tvDevepTime.setText("交付形式: 产品");
                break;
            case 2:
                tvDevepTime.setText("交付形式: 工艺");
                break;
            case 3:
                tvDevepTime.setText("交付形式: 方案");
                break;
        }

        WorkUtils.setCompanyHead(this, msg.getCompanyPic(), "", ivTitle);
        tvType.setVisibility(View.VISIBLE);
        // The same hand-over form also becomes the type badge. Unknown values keep the previous
        // badge text.
        switch (msg.getHandOverForm()) {
            case 1:
                tvType.setText("产品");
                break;
            case 2:
                tvType.setText("工艺");
                break;
            case 3:
                tvType.setText("方案");
                break;

        }
        // A patent status of 1 shows "有" (has a patent). Every other value shows "无".
        tvPatent.setText("专利状态: " + (msg.getPatentStatus() == 1 ? "有" : "无"));
        tvArea.setText("所在地: " + msg.getAreaName());
        tvDomainTitle.setText("所属领域: ");
        tvDomain.setText(msg.getSupplyFieldString());
        // The cutoff date, delivery date and budget only apply to demands, so they are hidden for
        // supplies.
        tvCutoffTime.setVisibility(View.GONE);
        tvEndTime.setVisibility(View.GONE);
        llBudget.setVisibility(View.GONE);
        tvIntr.setText(msg.getDemoDetail());
        List<ImageBean> fileList = msg.getFileList();
        if (fileList != null && fileList.size() > 0) {
            ImgAdapter imgAdapter = new ImgAdapter(MsgOfficeDetailActivity.this, R.layout.item_image, fileList);
            imgAdapter.bindToRecyclerView(rvImage);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * An UpdateEvent is handled on the main thread, because getData touches views. This activity
     * itself posts one after a successful delete.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(UpdateEvent event) {
        getData();
    }

    private void getData() {
        // The "collect" extra only ever shows the bottom row. No branch here hides it again.
        if (getIntent().hasExtra("collect")) {
            rvBottom.setVisibility(View.VISIBLE);
        }
        // The "msgbean" extra takes priority over "type"/"id". Its supply-or-demand flag is stored
        // in mType, and its refId becomes the record id.
        if (getIntent().hasExtra("msgbean")) {
            MsgBean msg = (MsgBean) getIntent().getSerializableExtra("msgbean");
            mType = msg.getSupplyOrDemand();
            Map<String, Object> map = new HashMap<>();
            map.put("id", msg.getRefId());
            // A flag of 1 loads a demand and 2 loads a supply. Any other value sets the title and
            // labels to nothing and requests nothing.
            switch (mType) {
                case 1:
                    setTitle("需求详情");
                    tvTypeRole.setText("需求规格");
                    tvTypeIntr.setText("需求介绍");
                    mPresenter.getOneDemand(map);
                    break;
                case 2:
                    setTitle("供给详情");
                    tvTypeRole.setText("供给规格");
                    tvTypeIntr.setText("供给介绍");
                    mPresenter.getOneSupply(map);
                    break;
            }
        } else if (getIntent().hasExtra("type")) {
            // On this path only "1" means demand. Any other "type" value loads a supply. With
            // neither extra, nothing is requested, and onClick stays inactive.
            if (TextUtils.equals("1", getIntent().getStringExtra("type"))) {
                setTitle("需求详情");
                tvTypeRole.setText("需求规格");
                tvTypeIntr.setText("需求介绍");
                Map<String, Object> map = new HashMap<>();
                map.put("id", getIntent().getStringExtra("id"));
                mPresenter.getOneDemand(map);
            } else {
                setTitle("供给详情");
                tvTypeRole.setText("供给规格");
                tvTypeIntr.setText("供给介绍");
                Map<String, Object> map = new HashMap<>();
                map.put("id", getIntent().getStringExtra("id"));
                mPresenter.getOneSupply(map);
            }
        }
    }

    /**
     * Returns the record kind as a string. With a MsgBean it comes from mType, so 2 gives "2".
     * Otherwise it is the "type" extra, which is null when that extra is absent.
     */
    private String recordType() {
        return getIntent().hasExtra("msgbean") ? String.valueOf(mType) : getIntent().getStringExtra("type");
    }

    @Override
    @OnClick({R.id.btn_abutment, R.id.ll_collect, R.id.ll_share, R.id.tv_delete, R.id.tv_modify})
    public void onClick(View view) {
        Map<String, Object> map = new HashMap<>();
        String id = "";
        String type = recordType();
        // Nothing can be done until a demand or supply has been loaded.
        if (mMessageDetailsBean == null && mSupplyBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_abutment:
                // The WorkUtils check must pass before any of the record checks below run.
                if(!WorkUtils.canAddOrDockSupply(this)){
                    return;
                }
                // The record checks run only when the record type is known; without it
                // SignDockingActivity is opened with an empty id.
                if (type != null) {
                    // A demand is refused when it is invalid, already docked by this user, or
                    // created by this user. A supply is only refused for the last two reasons.
                    if (TextUtils.equals("1", type)) {
                        id = mMessageDetailsBean.getId();
                        if (mMessageDetailsBean.getStateDemand() == 0) {
                            toast("需求无效，无法对接");
                            return;
                        }
                        if (mMessageDetailsBean.getAbutmentFlag() == 1) {
                            toast("您已对接");
                            return;
                        }
                        if (TextUtils.equals(mMessageDetailsBean.getCreateUser(), UserKeeper.getInstance().getUserInfo().getId())) {
                            toast("无法对接本人需求");
                            return;
                        }
                    } else {
                        id = mSupplyBean.getId();
                        if (mSupplyBean.getAbutmentFlag() == 1) {
                            toast("您已对接");
                            return;
                        }
                        if (TextUtils.equals(mSupplyBean.getCreateUser(), UserKeeper.getInstance().getUserInfo().getId())) {
                            toast("无法对接本人需求");
                            return;
                        }
                    }
                }
                // Opens the docking form with the chosen record id and the record kind string.
                startActivity(SignDockingActivity.class, "id", id, "type", type);
                break;
            case R.id.ll_collect:

                if (type != null) {
                    // Type "1" takes the demand id. Any other known type takes the supply id.
                    id = TextUtils.equals("1", type) ? mMessageDetailsBean.getId() : mSupplyBean.getId();
                    map.put("type", type);
                }

                // Integer.parseInt needs the record type to be a decimal string such as "1" or
                // "2".
                WorkUtils.collect(Integer.parseInt(type), id, new ShareOrCollectListener() {
                    @Override
                    public void success(String msg) {
                        // After a successful collect, the page reloads so the icon and count
                        // update, and MainRefreshEvent tells other screens to refresh.
                        getData();
                        EventBus.getDefault().post(new MainRefreshEvent());
                    }

                    @Override
                    public void fail(String msg) {

                    }
                });
                break;
            case R.id.ll_share:

                String title = "";
                // The share title is only filled when the "type" extra exists. On the MsgBean path
                // it stays empty.
                if (getIntent().hasExtra("type")) {
                    title = TextUtils.equals("1", getIntent().getStringExtra("type")) ? mMessageDetailsBean.getDemandName() : mSupplyBean.getTitile();
                }
                String id2 = "";
                String shareType = "";
                // The share kind and id come from the MsgBean when present, and otherwise from the
                // "type" and "id" extras.
                if (getIntent().hasExtra("msgbean")) {
                    MsgBean msg = (MsgBean) getIntent().getSerializableExtra("msgbean");
                    shareType = "" + msg.getSupplyOrDemand();
                    id2 = "" + msg.getRefId();
                } else {
                    id2 = getIntent().getStringExtra("id");
                    shareType = getIntent().getStringExtra("type");
                }

                // The link is built from ApiService.SUPPLY_DETAIL with the id and a path word. For
                // example, a share kind of "1" gives "demand", and any other kind gives "supply".
                WorkUtils.share(Integer.parseInt(shareType), id2, title, "", String.format(ApiService.SUPPLY_DETAIL, id2, TextUtils.equals(shareType, "1") ? "demand" : "supply"), this, new ShareOrCollectListener() {
                    @Override
                    public void success(String msg) {
                        getData();
                        EventBus.getDefault().post(new MainRefreshEvent());
                    }

                    @Override
                    public void fail(String msg) {

                    }
                });
                break;
            case R.id.tv_delete:
                // The choice reads the "type" extra directly instead of recordType. A value other
                // than "1", or a missing extra, deletes through delOneSupply with mSupplyBean's
                // id.
                if (TextUtils.equals("1", getIntent().getStringExtra("type"))) {
                    map.put("id", mMessageDetailsBean.getId());
                    RtfUtils.getRtf().delOneDemand(WorkUtils.convertMapToBody(map)).compose(Transformer.<BaseMesBean>schedule())
                            .subscribe(new WorkObserver<BaseMesBean>() {
                                @Override
                                public void onFail(String msg) {
                                    MsgOfficeDetailActivity.this.hideLoading();
                                    ToastUtils.showShort(msg);
                                }

                                @Override
                                public void onSuccess(BaseMesBean data) {
                                    MsgOfficeDetailActivity.this.hideLoading();
                                    ToastUtils.showShort(data.getMsg());
                                    // On success the page closes and posts UpdateEvent, so any
                                    // subscribed screens reload their data.
                                    if (data.isSuccess()) {
                                        MsgOfficeDetailActivity.this.finish();
                                        EventBus.getDefault().post(new UpdateEvent());
                                    }
                                }

                                @Override
                                public void doOnSubscribe(Disposable d) {

                                }
                            });
                } else {
                    map.put("id", mSupplyBean.getId());
                    RtfUtils.getRtf().delOneSupply(WorkUtils.convertMapToBody(map)).compose(Transformer.<BaseMesBean>schedule())
                            .subscribe(new WorkObserver<BaseMesBean>() {
                                @Override
                                public void onFail(String msg) {
                                    MsgOfficeDetailActivity.this.hideLoading();
                                    ToastUtils.showShort(msg);
                                }

                                @Override
                                public void onSuccess(BaseMesBean data) {
                                    MsgOfficeDetailActivity.this.hideLoading();
                                    ToastUtils.showShort(data.getMsg());
                                    if (data.isSuccess()) {
                                        MsgOfficeDetailActivity.this.finish();
                                        EventBus.getDefault().post(new UpdateEvent());
                                    }
                                }

                                @Override
                                public void doOnSubscribe(Disposable d) {

                                }
                            });
                }
                break;
            case R.id.tv_modify:
                // Follows the same "type" extra rule as delete, and passes the stored record to
                // the matching edit screen.
                if (TextUtils.equals("1", getIntent().getStringExtra("type"))) {
                    startActivity(PostNeedActivity.class, "bean", mMessageDetailsBean);
                } else {
                    startActivity(PostSupplyActivity.class, "bean", mSupplyBean);
                }
                break;
        }
    }

    @Override
    public void updateCollect(int flag) {
        // A flag of 1 shows the selected icon. Every other value shows the normal icon.
        Glide.with(this).load(flag == 1 ? R.mipmap.icon_collect_select : R.mipmap.icon_collect_normal).into(ivCollect);
    }
}
