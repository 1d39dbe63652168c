/*
 * Shows four expandable sections of records about one entity, whose id arrives as the "entid"
 * fragment argument. onCreate reads the id, initView gives each RecyclerView a vertical list
 * layout, and initData creates an empty list and adapter per section, binds them and calls
 * getData. getData puts the id into the shared param map and sends four requests with it. Each
 * success callback appends the returned rows to its section's list, sets the section's count label
 * and refreshes the adapter. onClick collapses or expands a section's body and flips its arrow,
 * and tapping a Cpws row opens a detail screen.
 */
package com.nordator.credit.ui.fg;

import android.os.Bundle;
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
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkBaseFg;
import com.nordator.credit.bean.CpwsBean;
import com.nordator.credit.bean.ExecuteBean;
import com.nordator.credit.bean.FyggBean;
import com.nordator.credit.bean.LesscreditBean;
import com.nordator.credit.bean.ListBean;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.activity.CpwsDetailActivity;
import com.nordator.credit.ui.adapter.CpwsAdapter;
import com.nordator.credit.ui.adapter.ExcuteAdapter;
import com.nordator.credit.ui.adapter.FyggAdapter;
import com.nordator.credit.ui.adapter.LesscreditAdapter;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @updateDes ${涉事信息}
 */
public class InvolvedInfoFragment extends WorkBaseFg {
    @BindView(R.id.rv_data_pro)
    RecyclerView rvDataPro;
    @BindView(R.id.tv_pro_num)
    TextView tvProNum;
    @BindView(R.id.tv_patents_num)
    TextView tvPatentsNum;
    @BindView(R.id.rv_data_patents)
    RecyclerView rvDataPatents;
    @BindView(R.id.tv_tminfo_num)
    TextView tvTminfoNum;
    @BindView(R.id.rv_data_tminfo)
    RecyclerView rvDataTminfo;
    @BindView(R.id.tv_software_num)
    TextView tvSoftwareNum;
    @BindView(R.id.rv_data_software)
    RecyclerView rvDataSoftware;
    @BindView(R.id.iv_patents)
    ImageView ivPatents;
    @BindView(R.id.iv_tminfo)
    ImageView ivTminfo;
    @BindView(R.id.iv_software)
    ImageView ivSoftware;
    @BindView(R.id.iv_pro)
    ImageView ivPro;
    @BindView(R.id.ll_patents)
    LinearLayout llPatents;
    @BindView(R.id.ll_tminfo)
    LinearLayout llTminfo;
    @BindView(R.id.ll_copyright_software)
    LinearLayout llCopyrightSoftware;
    @BindView(R.id.ll_copyright_pro)
    LinearLayout llCopyrightPro;
    @BindView(R.id.ll_data_patents)
    LinearLayout llDataPatents;
    @BindView(R.id.tv_patents_more)
    TextView tvPatentsMore;
    @BindView(R.id.ll_data_tminfo)
    LinearLayout llDataTminfo;
    @BindView(R.id.ll_data_software)
    LinearLayout llDataSoftware;
    @BindView(R.id.ll_data_pro)
    LinearLayout llDataPro;
    @BindView(R.id.tv_tminfo_more)
    TextView tvTminfoMore;
    @BindView(R.id.tv_software_more)
    TextView tvSoftwareMore;
    @BindView(R.id.tv_pro_more)
    TextView tvProMore;
    /**
     * Request parameters shared by all four requests in getData. Only the "entid" key is ever set,
     * and a later getData call overwrites it in place.
     */
    private Map<String, Object> param =  new HashMap<>();
    /**
     * Backing lists, one per section. Each adapter is built on the same list instance, so rows
     * reach the screen by appending to these lists and then calling notifyDataSetChanged.
     */
    private List<CpwsBean> mCpwsBeans;
    private List<FyggBean> mFyggBeans;
    private List<ExecuteBean> mExecuteBeans;
    private List<LesscreditBean> mLesscreditBeans;
    private CpwsAdapter mCpwsAdapter;
    private FyggAdapter mFyggAdapter;
    private ExcuteAdapter mExcuteAdapter;
    private LesscreditAdapter mLesscreditAdapter;
    /**
     * Entity id read from the arguments in onCreate. It stays null when there are no arguments or
     * no "entid" key, and is then sent as a null value.
     */
    private String mEntId;

    @Override
    protected int layoutId() {
        return R.layout.fg_involved_info;
    }

    @Override
    protected void initView() {
        // Fills the @BindView fields from the inflated content view; every view field of this
        // class is null until this runs.
        ButterKnife.bind(this,getContentView());
        // Each list lays out top to bottom (reverseLayout false), one vertical manager per
        // RecyclerView.
        rvDataPro.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        rvDataSoftware.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        rvDataTminfo.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        rvDataPatents.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
    }

    @Override
    protected void initData() {
        // The pairing set up here decides where each response lands: Execute rows go to the tminfo
        // list, Cpws to the software list, Fygg to the pro list and Lesscredit to the patents
        // list. It needs the RecyclerView fields bound by initView before bindToRecyclerView is
        // called.
        mExecuteBeans = new ArrayList<>();
        mExcuteAdapter = new ExcuteAdapter(R.layout.item_excute,mExecuteBeans);
        mExcuteAdapter.bindToRecyclerView(rvDataTminfo);

        mCpwsBeans = new ArrayList<>();
        mCpwsAdapter = new CpwsAdapter(R.layout.item_cpws,mCpwsBeans);
        mCpwsAdapter.bindToRecyclerView(rvDataSoftware);
        mFyggBeans = new ArrayList<>();
        mFyggAdapter = new FyggAdapter(R.layout.item_fygg,mFyggBeans);
        mFyggAdapter.bindToRecyclerView(rvDataPro);

        mLesscreditBeans = new ArrayList<>();
        mLesscreditAdapter = new LesscreditAdapter(R.layout.item_lesscredit,mLesscreditBeans);
        mLesscreditAdapter.bindToRecyclerView(rvDataPatents);
        // Requests are sent only after all four lists and adapters exist, because every success
        // callback appends to them.
        getData();
    }

    @Override
    protected void initEvent() {
        // Uses mCpwsAdapter, so it needs initData to have created the adapter first; otherwise
        // this call is made on null.
        mCpwsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row position indexes mCpwsBeans, the same list the adapter was built on. The
                // clicked row's id is passed to the detail screen under the key "id".
                startActivity(CpwsDetailActivity.class,"id",mCpwsBeans.get(position).id);
            }
        });
    }

    @OnClick({R.id.ll_patents, R.id.ll_tminfo, R.id.ll_copyright_software, R.id.ll_copyright_pro,
               R.id.tv_patents_more, R.id.tv_tminfo_more, R.id.tv_software_more, R.id.tv_pro_more})
    @Override
    public void onClick(View v) {
        // A header tap toggles its body. A visible body becomes GONE with a down arrow, and any
        // other state becomes VISIBLE with an up arrow. For example, two taps on ll_patents
        // starting from a visible body first hide llDataPatents and then show it again.
        switch (v.getId()) {
            case R.id.ll_patents:
                if (llDataPatents.getVisibility() == View.VISIBLE){
                    llDataPatents.setVisibility(View.GONE);
                    ivPatents.setImageResource(R.mipmap.icon_arrow_down);
                }else {
                    llDataPatents.setVisibility(View.VISIBLE);
                    ivPatents.setImageResource(R.mipmap.icon_arrow_up);
                }
                break;
            case R.id.ll_tminfo:
                if (llDataTminfo.getVisibility() == View.VISIBLE){
                    llDataTminfo.setVisibility(View.GONE);
                    ivTminfo.setImageResource(R.mipmap.icon_arrow_down);
                }else {
                    llDataTminfo.setVisibility(View.VISIBLE);
                    ivTminfo.setImageResource(R.mipmap.icon_arrow_up);
                }
                break;
            case R.id.ll_copyright_software:
                if (llDataSoftware.getVisibility() == View.VISIBLE){
                    llDataSoftware.setVisibility(View.GONE);
                    ivSoftware.setImageResource(R.mipmap.icon_arrow_down);
                }else {
                    llDataSoftware.setVisibility(View.VISIBLE);
                    ivSoftware.setImageResource(R.mipmap.icon_arrow_up);

                }
                break;
            case R.id.ll_copyright_pro:
                if (llDataPro.getVisibility() == View.VISIBLE){
                    llDataPro.setVisibility(View.GONE);
                    ivPro.setImageResource(R.mipmap.icon_arrow_down);

                }else {
                    llDataPro.setVisibility(View.VISIBLE);
                    ivPro.setImageResource(R.mipmap.icon_arrow_up);
                }
                break;
            case R.id.tv_patents_more:
                break;
            case R.id.tv_tminfo_more:
                break;
            case R.id.tv_software_more:
                break;
            case R.id.tv_pro_more:
                break;
            default:
                break;
        }
    }

    /**
     * The same map goes to all four calls, and each response touches only its own section's label,
     * list and adapter.
     */
    private void getData(){
        param.put("entid",mEntId);
        getLesscreditList(param);
        getExcuteList(param);
        getCpwsList(param);
        getFygg(param);
    }

    private void getLesscreditList(Map<String,Object> param){
        // Each request shows the loading indicator once and hides it once, in either onFail or
        // onSuccess. So getData makes four show calls, matched by four hide calls once all four
        // requests have answered.
        showLoading();
        RtfUtils.getRtf().selectCompanyLesscreditByEntid(param)
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(BaseMesBean model) {
                        hideLoading();
                        // A reply with isSuccess false still counts as answered: the indicator is
                        // already hidden, and only the server message is shown.
                        if (model.isSuccess()) {
                            // The payload is turned back into text with toString and parsed as a
                            // ListBean; a null result leaves the section unchanged.
                            ListBean bean = JSON.parseObject(model.getObj().toString(), ListBean.class);
                            if (bean != null) {
                                // The label shows the total field, not the number of rows added.
                                // For example, a total of 12 displays "12" whatever the size of
                                // the returned list.
                                tvPatentsNum.setText(String.valueOf(bean.getLesscreditTotal()));
                                // Rows are appended and the list is never cleared, so a repeated
                                // call adds to the rows already listed.
                                mLesscreditBeans.addAll(bean.getLesscredit());
                                mLesscreditAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.showShort(model.getMsg());
                        }
                    }
                });
    }


    /**
     * Same flow as getLesscreditList, applied to the pro section: the Fygg total goes into
     * tvProNum and the rows into the list shown by rvDataPro.
     */
    private void getFygg(Map<String,Object> param){
        showLoading();
        RtfUtils.getRtf().selectCompanyFyggByEntid(param)
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(BaseMesBean model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            ListBean bean = JSON.parseObject(model.getObj().toString(), ListBean.class);
                            if (bean != null) {
                                tvProNum.setText(String.valueOf(bean.getFyggTotal()));
                                mFyggBeans.addAll(bean.getFygg());
                                mFyggAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.showShort(model.getMsg());
                        }
                    }
                });
    }

    /**
     * Same flow as getLesscreditList, applied to the software section: the Cpws total goes into
     * tvSoftwareNum and the rows into mCpwsBeans, the list whose rows open the detail screen.
     */
    private void getCpwsList(Map<String,Object> param){
        showLoading();
        RtfUtils.getRtf().selectCompanyCpwsByEntid(param)
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(BaseMesBean model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            ListBean bean = JSON.parseObject(model.getObj().toString(), ListBean.class);
                            if (bean != null) {
                                tvSoftwareNum.setText(String.valueOf(bean.getCpwsTotal()));
                                mCpwsBeans.addAll(bean.getCpws());
                                mCpwsAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.showShort(model.getMsg());
                        }
                    }
                });
    }

    /**
     * Same flow as getLesscreditList, applied to the tminfo section: the Execute total goes into
     * tvTminfoNum and the rows into the list shown by rvDataTminfo.
     */
    private void getExcuteList(Map<String, Object> param) {
        showLoading();
        RtfUtils.getRtf().selectCompanyExecuteByEntid(param)
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(BaseMesBean model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            ListBean bean = JSON.parseObject(model.getObj().toString(), ListBean.class);
                            if (bean != null) {
                                tvTminfoNum.setText(String.valueOf(bean.getExecuteTotal()));
                                mExecuteBeans.addAll(bean.getExecute());
                                mExcuteAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.showShort(model.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id is read from the arguments here; when getArguments returns null, mEntId keeps its
        // null default.
        Bundle args = getArguments();
        if (args != null) {
            mEntId = args.getString("entid");
        }
    }
}
