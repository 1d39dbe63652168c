/*
 * Shows one expert's profile, decoded from the JSON string in the "info" intent extra, above a
 * horizontal strip of other experts fetched from the server. initView binds the views and sets the
 * horizontal layout. initData builds the adapter, reads the extras, fills the header and then
 * calls getData, whose callback appends the other experts to mData and refreshes the adapter.
 * initEvent attaches a listener to mAdapter, so it depends on initData having created the adapter
 * first. The optional "type" extra is only passed on to the screens opened from the two buttons.
 */
package com.nordator.credit.ui.activity.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkApp;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.ListBean;
import com.nordator.credit.bean.ProficientBean;
import com.nordator.credit.retrofit.ApiService;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.adapter.ProficientOtherAdapter;
import com.nordator.credit.util.GlideApp;
import com.nordator.credit.util.WorkUtils;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProficientDetailActivity extends WorkToolBarActivity {


    /**
     * Expert shown in the header; getData also uses its id to drop this same expert from the
     * fetched list.
     */
    private ProficientBean info;
    /**
     * Backing list shared with mAdapter; getData appends to this exact instance and then notifies
     * the adapter, so it must not be reassigned.
     */
    private List<ProficientBean> mData;
    private ProficientOtherAdapter mAdapter;
    /**
     * Stays null when the launching intent has no "type" extra, and is passed on unchanged, null
     * included, to the next screens.
     */
    private String mType;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.activity_main)
    RelativeLayout activityMain;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @Override
    protected void initView() {
        // Binding must come before any bound view such as rvData is touched, or these fields are
        // still null.
        ButterKnife.bind(this);
        rvData.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    protected void initData() {
        mData = new ArrayList<>();
        mAdapter = new ProficientOtherAdapter(R.layout.item_proficient_info, mData);
        mAdapter.bindToRecyclerView(rvData);
        // The empty layout stays visible until getData delivers at least one other expert.
        mAdapter.setEmptyView(R.layout.view_empty_content, rvData);
        if (getIntent().hasExtra("type"))
            mType = getIntent().getStringExtra("type");
        // The "info" extra must hold a JSON ProficientBean, because the next lines read its fields
        // directly.
        info = JSON.parseObject(getIntent().getStringExtra("info"), ProficientBean.class);
        // The image URL is the image domain plus the relative picPath, cropped to a circle; the
        // launcher icon is shown if loading fails.
        GlideApp.with(WorkApp.getApp())
                .load(ApiService.DOMAIN_IMG + info.picPath)
                .error(R.mipmap.ic_launcher)
                .circleCrop()
                .into(ivImg);
        tvName.setText(info.userName);
        tvDesc.setText(info.expertIntroduce);
        // Called only after info is set, because the success callback compares each record's id
        // with info.id.
        getData();

    }

    @Override
    protected void initEvent() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_proficient_detail;
    }

    /**
     * Clicks arrive here through the binding class. "More" opens the full list with the same type.
     * OK opens the consulting screen with the type and the raw "info" JSON string as received, not
     * re-serialised from info.
     */
    @OnClick({R.id.btn_ok, R.id.tv_more})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                startActivity(ProficientListActivity.class, "type", mType);
                break;
            case R.id.btn_ok:
                startActivity(ConsultingActivity.class, "type", mType, "info", getIntent().getStringExtra("info"));
                break;
        }
    }

    @Override
    protected int layoutFrameResId() {
        return R.layout.flexible__blue__content;
    }

    /**
     * Requests page 1 with six records per page, keeps every record whose id differs from the
     * shown expert, and appends the result to mData.
     */
    private void getData() {
        Map params = new HashMap();
        params.put("size", 6);
        params.put("page", 1);
        showLoading();
        RtfUtils.getRtf()
                .selectUserList(WorkUtils.convertMapToBody(params))
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String fail) {
                        hideLoading();
                        ToastUtils.showShort(fail);
                    }

                    @Override
                    public void onSuccess(BaseMesBean baseMesBean) {
                        hideLoading();
                        if (baseMesBean.isSuccess()) {
                            // The payload is turned back into a string and parsed twice: first as
                            // the page wrapper, then its records as a list of ProficientBean.
                            ListBean listBean = JSON.parseObject(baseMesBean.getObj().toString(), ListBean.class);
                            List<ProficientBean> info  = JSON.parseArray(listBean.getRecords().toString(), ProficientBean.class);
                            List<ProficientBean> list = new ArrayList<>();
                            for (ProficientBean temp : info){
                                // TextUtils.equals treats two null ids as equal, so if info has no
                                // id, any record without an id is dropped as well.
                                if (!TextUtils.equals(temp.id, ProficientDetailActivity.this.info.id)){
                                    list.add(temp);
                                }
                            }
                            // Six records are requested and filtering can only shrink the list, so
                            // this applies only if the server returns more than asked. For
                            // example, seven records with none matching info leave seven, index 5
                            // is removed, and six remain.
                            if (list.size() > 6){
                                list.remove(5);
                            }
                            // The records are appended, not replacing earlier ones; getData runs
                            // once, from initData.
                            mData.addAll(list);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(baseMesBean.getMsg());
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }
}
