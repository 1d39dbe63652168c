/*
 * Shows a company's basic information in a fragment: a stain statement, an introduction, a
 * horizontal strip of honor images, and two horizontal strips of team-style and office pictures.
 * onCreate reads the arguments that supply the two company ids and the edit flag. initView sets up
 * the three strips, and initData binds adapters to their backing lists and calls getData, which
 * sends two independent requests and fills the views from their answers. Each section switches
 * between its content, an edit button shown only to editors, and an empty-state prompt that
 * read-only users see disabled with placeholder text. Clicks open the matching editor screen, and
 * an UpdateEvent from the event bus reloads everything.
 */
package com.nordator.credit.ui.fg;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkBaseFg;
import com.nordator.credit.bean.BasicBean;
import com.nordator.credit.bean.ContractBean;
import com.nordator.credit.bean.ImageBean;
import com.nordator.credit.bean.ListBean;
import com.nordator.credit.model.event.UpdateEvent;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.activity.DescEditActivity;
import com.nordator.credit.ui.activity.HonorDetailActivity;
import com.nordator.credit.ui.activity.HonorEditActivity;
import com.nordator.credit.ui.activity.StainEditActivity;
import com.nordator.credit.ui.activity.mine.ImageAddActivity;
import com.nordator.credit.ui.adapter.BasicInfoAdapter;
import com.nordator.credit.ui.adapter.ImgAdapter;
import com.nordator.credit.util.WorkUtils;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BasicInfoFg extends WorkBaseFg {
    @BindView(R.id.rv_data_intelligence)
    RecyclerView rvDataIntelligence;
    @BindView(R.id.rv_data_environment)
    RecyclerView rvDataEnvironment;
    @BindView(R.id.rv_data_mien)
    RecyclerView rvDataMien;
    @BindView(R.id.tv_stain_info)
    TextView tvStainInfo;
    @BindView(R.id.activity_main)
    NestedScrollView activityMain;
    @BindView(R.id.tv_stain_add)
    TextView tvStainAdd;
    @BindView(R.id.tv_add_stain)
    TextView tvAddStain;
    @BindView(R.id.tv_add_intelligence)
    TextView tvAddIntelligence;
    @BindView(R.id.tv_intelligence_add)
    TextView tvIntelligenceAdd;
    @BindView(R.id.tv_add_environment)
    TextView tvAddEnvironment;
    @BindView(R.id.tv_environment_add)
    TextView tvEnvironmentAdd;
    @BindView(R.id.tv_add_mien)
    TextView tvAddMien;
    @BindView(R.id.tv_mien_add)
    TextView tvMienAdd;
    @BindView(R.id.tv_add_desc)
    TextView tvAddDesc;
    @BindView(R.id.tv_desc_info)
    TextView tvDescInfo;
    @BindView(R.id.tv_desc_add)
    TextView tvDescAdd;
    /**
     * Each adapter is built over the list field of the same section and keeps that list, so the
     * success handlers clear and refill these lists in place rather than replacing them.
     */
    private ImgAdapter mImgAdapter;
    private BasicInfoAdapter mEnvironmentAdapter;
    private BasicInfoAdapter mMienAdapter;
    private List<ImageBean> mHonorData;
    private List<BasicBean.StyleList> mEnvironmentData;
    private List<BasicBean.StyleList> mMienData;
    /**
     * mCompanyId keys the basic-info request and most editor screens; mEntId keys the honor-list
     * request and the honor editor.
     */
    private String mCompanyId;
    private String mEntId;
    /**
     * Stays false when no arguments are given; it decides whether edit buttons appear and whether
     * empty-state prompts stay clickable.
     */
    private boolean mCanEdit = false;
    /**
     * Holds the last successful basic-info answer and stays null until the first one arrives;
     * onClick reads its stainStatement, introduce and id when opening the stain and description
     * editors.
     */
    private BasicBean mBasicBean;

    @Override
    protected void initView() {
        // Binds the annotated view fields before the layout managers below use them.
        ButterKnife.bind(this, getContentView());
        rvDataEnvironment.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvDataIntelligence.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvDataMien.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    protected void initData() {
        // Each list is created before its adapter so that the adapter wraps the same instance the
        // success handlers later clear and refill.
        mHonorData = new ArrayList<>();
        mImgAdapter = new ImgAdapter(getActivity(), R.layout.item_image_basic, mHonorData);
        mImgAdapter.bindToRecyclerView(rvDataIntelligence);
        mEnvironmentData = new ArrayList<>();
        mEnvironmentAdapter = new BasicInfoAdapter(R.layout.item_basic_info, mEnvironmentData, getActivity());
        mEnvironmentAdapter.bindToRecyclerView(rvDataEnvironment);
        mMienData = new ArrayList<>();
        mMienAdapter = new BasicInfoAdapter(R.layout.item_basic_info, mMienData, getActivity());
        mMienAdapter.bindToRecyclerView(rvDataMien);


        // Loads data only after the adapters exist, because the response handlers notify them.
        getData();
    }

    @Override
    protected int layoutId() {
        return R.layout.fg_basic_info;
    }

    @Override
    protected void initEvent() {
        mImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, final int i) {
                // Position i indexes mHonorData directly because the adapter was built over that
                // list; the edit flag travels as the string "1" or "0".
                startActivity(HonorDetailActivity.class, "id", mHonorData.get(i).getRefId(), "canEdit", mCanEdit ? "1" : "0");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate, so update events stop reaching this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(UpdateEvent event) {
        // Each success handler clears its list before appending, so overlapping loads do not
        // double any list.
        getData();
    }

    private void getData() {
        // The basic-info request sends only companyId, which is null if the fragment had no
        // arguments.
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", mCompanyId);
        RtfUtils.getRtf()
                .findCardBasicInfo(params)
                .compose(Transformer.<BaseMesBean>schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                    }

                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean baseMesBean) {
                        hideLoading();
                        // A response that arrives but reports failure is shown as a toast and
                        // leaves the views unchanged.
                        if (!baseMesBean.isSuccess()) {
                            ToastUtils.showShort(baseMesBean.getMsg());
                            return;
                        }

                        // The payload object is turned back into text and parsed as BasicBean with
                        // fastjson.
                        mBasicBean = JSON.parseObject(baseMesBean.getObj().toString(), BasicBean.class);

                        Log.d("apple", JSON.toJSONString(mBasicBean, true));

                        // A null or empty statement shows the add prompt and hides both the text
                        // and its edit button; for read-only users the prompt is disabled and
                        // shows placeholder text instead of acting as an add button.
                        if (TextUtils.isEmpty(mBasicBean.stainStatement)) {
                            tvStainAdd.setVisibility(View.VISIBLE);
                            tvStainInfo.setVisibility(View.GONE);
                            tvAddStain.setVisibility(View.GONE);
                            if (!mCanEdit) {
                                tvStainAdd.setEnabled(false);
                                tvStainAdd.setText("暂无污点声明信息");
                            }
                        } else {
                            // With a statement present, the text is shown and its edit button
                            // appears only for editors.
                            tvStainInfo.setText(mBasicBean.stainStatement);
                            tvStainAdd.setVisibility(View.GONE);
                            if (mCanEdit) {
                                tvAddStain.setVisibility(View.VISIBLE);
                            }
                            tvStainInfo.setVisibility(View.VISIBLE);
                        }

                        // The company introduction follows the same show/hide rule as the stain
                        // statement.
                        if (TextUtils.isEmpty(mBasicBean.introduce)) {
                            tvDescAdd.setVisibility(View.VISIBLE);
                            tvDescInfo.setVisibility(View.GONE);
                            tvAddDesc.setVisibility(View.GONE);

                            if (!mCanEdit) {
                                tvDescAdd.setEnabled(false);
                                tvDescAdd.setText("暂无企业介绍信息");
                            }
                        } else {
                            tvDescInfo.setText(mBasicBean.introduce);
                            tvDescAdd.setVisibility(View.GONE);
                            if (mCanEdit) {
                                tvAddDesc.setVisibility(View.VISIBLE);
                            }
                            tvDescInfo.setVisibility(View.VISIBLE);
                        }

                        // Clearing before the branch means the empty branch's notify redraws an
                        // empty strip rather than stale pictures from an earlier load;
                        // teamStyleList is read without a null check, so the response must carry
                        // it.
                        mMienData.clear();
                        if (mBasicBean.teamStyleList.size() > 0) {
                            rvDataMien.setVisibility(View.VISIBLE);
                            tvMienAdd.setVisibility(View.GONE);
                            if (mCanEdit) {
                                tvAddMien.setVisibility(View.VISIBLE);
                            }
                            mMienData.addAll(mBasicBean.teamStyleList);
                            mMienAdapter.notifyDataSetChanged();
                        } else {
                            mMienAdapter.notifyDataSetChanged();
                            rvDataMien.setVisibility(View.GONE);
                            tvAddMien.setVisibility(View.GONE);
                            tvMienAdd.setVisibility(View.VISIBLE);
                            if (!mCanEdit) {
                                tvMienAdd.setEnabled(false);
                                tvMienAdd.setText("暂无团队风采信息");
                            }
                        }

                        mEnvironmentData.clear();
                        // Office pictures follow the same rule as team style, taking ourOfficeList
                        // as their source.
                        if (mBasicBean.ourOfficeList.size() > 0) {
                            rvDataEnvironment.setVisibility(View.VISIBLE);
                            if (mCanEdit) {
                                tvAddEnvironment.setVisibility(View.VISIBLE);
                            }
                            tvEnvironmentAdd.setVisibility(View.GONE);
                            mEnvironmentData.addAll(mBasicBean.ourOfficeList);
                            mEnvironmentAdapter.notifyDataSetChanged();
                        } else {
                            mEnvironmentAdapter.notifyDataSetChanged();
                            rvDataEnvironment.setVisibility(View.GONE);
                            tvAddEnvironment.setVisibility(View.GONE);
                            tvEnvironmentAdd.setVisibility(View.VISIBLE);
                            if (!mCanEdit) {
                                tvEnvironmentAdd.setEnabled(false);
                                tvEnvironmentAdd.setText("暂无办公环境信息");
                            }
                        }
                    }
                });


        // The honor list is requested as one page of up to 1000 records, filtered by mEntId nested
        // under entity; this request runs alongside the first, and either may finish first.
        Map<String, Object> map = new HashMap();
        map.put("size", 1000);
        map.put("page", 1);
        Map<String, Object> entity = new HashMap();
        entity.put("companyId", mEntId);
        // entity is wrapped in a fastjson JSONObject before the whole map is converted to a
        // request body.
        map.put("entity", new JSONObject(entity));

        RtfUtils.getRtf()
                .findCompanyHonorList(WorkUtils.convertMapToBody(map))
                .compose(Transformer.<BaseMesBean>schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                    }

                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean baseMesBean) {
                        hideLoading();
                        if (!baseMesBean.isSuccess()) {
                            ToastUtils.showShort(baseMesBean.getMsg());
                            return;
                        }


                        // The payload is parsed as ListBean, then its list is serialized again and
                        // parsed as ContractBean items.
                        List<ContractBean> contractBean = JSON.parseArray(JSON.parseObject(baseMesBean.getObj().toString(), ListBean.class).getList().toString(), ContractBean.class);

                        // All records' attachments are flattened into one image strip: two records
                        // with 2 and 3 attachments give 5 images, in record order.
                        mHonorData.clear();
                        for (ContractBean bean : contractBean) {
                            mHonorData.addAll(bean.getBaseAttachments());
                        }

                        // The honor section uses the same show/hide rule as the others, except
                        // that read-only users also get the honor edit button disabled.
                        if (mHonorData.size() > 0) {
                            tvIntelligenceAdd.setVisibility(View.GONE);
                            if (mCanEdit) {
                                tvAddIntelligence.setVisibility(View.VISIBLE);
                            }
                            rvDataIntelligence.setVisibility(View.VISIBLE);
                        } else {
                            rvDataIntelligence.setVisibility(View.GONE);
                            tvAddIntelligence.setVisibility(View.GONE);
                            tvIntelligenceAdd.setVisibility(View.VISIBLE);
                            if (!mCanEdit) {
                                tvIntelligenceAdd.setEnabled(false);
                                tvAddIntelligence.setEnabled(false);
                                tvIntelligenceAdd.setText("暂无荣誉资质信息");
                            }
                        }


                        // One notify after either branch covers both the refilled and the cleared
                        // list.
                        mImgAdapter.notifyDataSetChanged();
                    }
                });


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getData and onClick read the ids and the edit flag stored here; without arguments, both
        // ids stay null and editing stays off.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCompanyId = bundle.getString("companyId");
            mCanEdit = bundle.getBoolean("edit");
            mEntId = bundle.getString("entid");
        }
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.tv_stain_add, R.id.tv_add_stain, R.id.tv_add_intelligence, R.id.tv_intelligence_add, R.id.tv_add_environment,
            R.id.tv_environment_add, R.id.tv_add_mien, R.id.tv_mien_add, R.id.tv_add_desc, R.id.tv_desc_add})
    @Override
    public void onClick(View v) {
        // Ids named tv_x_add are empty-state prompts that open an editor with only a company id,
        // and ids named tv_add_x are edit buttons that also pass the existing content; the two
        // honor ids are the exception, since both open the honor editor with mEntId alone.
        switch (v.getId()) {
            case R.id.tv_stain_add:
                startActivity(StainEditActivity.class, "companyId", mCompanyId);

                break;
            case R.id.tv_add_stain:
                startActivity(StainEditActivity.class, "companyId", mCompanyId, "stain", mBasicBean.stainStatement, "id", mBasicBean.id);
                break;
            case R.id.tv_add_intelligence:
                startActivity(HonorEditActivity.class, "companyId", mEntId);
                break;
            case R.id.tv_intelligence_add:
                startActivity(HonorEditActivity.class, "companyId", mEntId);

                break;
            case R.id.tv_add_environment:
                // The current office list is sent as JSON under bean; type "2" goes with the
                // office list and "3" further down with the team-style list.
                startActivity(ImageAddActivity.class, "bean", JSON.toJSONString(mEnvironmentData), "companyId", mCompanyId, "type", "2");
                break;
            case R.id.tv_environment_add:
                startActivity(ImageAddActivity.class, "companyId", mCompanyId, "type", "2");
                break;
            case R.id.tv_add_mien:
                startActivity(ImageAddActivity.class, "bean", JSON.toJSONString(mMienData), "companyId", mCompanyId, "type", "3");
                break;
            case R.id.tv_mien_add:
                startActivity(ImageAddActivity.class, "companyId", mCompanyId, "type", "3");

                break;
            case R.id.tv_add_desc:
                // The introduction is passed under the key stain, the same key under which the
                // stain editor receives its text.
                startActivity(DescEditActivity.class, "companyId", mCompanyId, "stain", mBasicBean.introduce, "id", mBasicBean.id);

                break;
            case R.id.tv_desc_add:
                startActivity(DescEditActivity.class, "companyId", mCompanyId);
                break;
        }
    }
}
