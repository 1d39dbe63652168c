package com.nordator.credit.ui.fg;

import android.os.Bundle;
import android.util.Log;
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
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.Config;
import com.nordator.credit.app.WorkBaseFg;
import com.nordator.credit.bean.CopyrightProduction;
import com.nordator.credit.bean.CopyrightSoftware;
import com.nordator.credit.bean.ListBean;
import com.nordator.credit.bean.PatentsBean;
import com.nordator.credit.bean.TmInfo;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.adapter.CopyrightProductionAdapter;
import com.nordator.credit.ui.adapter.CopyrightSoftwareAdapter;
import com.nordator.credit.ui.adapter.PatentsAdapter;
import com.nordator.credit.ui.adapter.TmInfoAdapter;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntangibleAssetsFragment extends WorkBaseFg {
    @BindView(R.id.ll_copyright_pro)
    LinearLayout llCopyrightPro;
    @BindView(R.id.rv_data_pro)
    RecyclerView rvDataPro;
    @BindView(R.id.ll_data_pro)
    LinearLayout llDataPro;
    @BindView(R.id.ll_copyright_software)
    LinearLayout llCopyrightSoftware;
    @BindView(R.id.rv_data_software)
    RecyclerView rvDataSoftware;
    @BindView(R.id.ll_data_software)
    LinearLayout llDataSoftware;
    @BindView(R.id.ll_tminfo)
    LinearLayout llTminfo;
    @BindView(R.id.rv_data_tminfo)
    RecyclerView rvDataTminfo;
    @BindView(R.id.ll_data_tminfo)
    LinearLayout llDataTminfo;
    @BindView(R.id.ll_patents)
    LinearLayout llPatents;
    @BindView(R.id.rv_data_patents)
    RecyclerView rvDataPatents;
    @BindView(R.id.ll_data_patents)
    LinearLayout llDataPatents;
    /**
     * Each adapter is built over the matching list field below, so adding to that list and calling
     * notifyDataSetChanged is all it takes to refresh the rows on screen.
     */
    private CopyrightProductionAdapter mProAdapter;
    private CopyrightSoftwareAdapter mSoftwareAdapter;
    private TmInfoAdapter mTmInfoAdapter;
    private PatentsAdapter mPatentsAdapter;
    /**
     * These lists gather rows across pages, and nothing in this class clears them, so each
     * successful response appends to what earlier pages loaded.
     */
    private List<CopyrightProduction> mPros;
    private List<CopyrightSoftware> mSoftwares;
    private List<TmInfo> mTmInfos;
    private List<PatentsBean> mPatents;
    /**
     * Each section keeps a current page and a page count, and all start at 1. Until the first
     * page's response sets the real count, the guards in onClick see count not greater than page,
     * so "more" taps do nothing.
     */
    private int mProPage=1;
    private int mProPageCount=1;
    private int mSoftPage=1;
    private int mSoftPageCount=1;
    private int mTmInfoPage=1;
    private int mTmInfoPageCount=1;
    private int mPatensPage=1;
    private int mPatensPageCount=1;
    /**
     * One map is shared by all four requests. "entid" and "size" are put once in getData, and
     * "page" is overwritten by whichever fetch method runs, right before its own request is built.
     */
    private Map<String, Object> param = new HashMap<>();
    /**
     * Holds the "entid" argument. It stays null if the fragment was created without arguments or
     * without that key, and getData then puts null into the map.
     */
    private String mEntId;
    @BindView(R.id.tv_pro_more)
    TextView tvProMore;
    @BindView(R.id.iv_pro)
    ImageView ivPro;
    @BindView(R.id.iv_software)
    ImageView ivSoftware;
    @BindView(R.id.tv_software_more)
    TextView tvSoftwareMore;
    @BindView(R.id.tv_tminfo_more)
    TextView tvTminfoMore;
    @BindView(R.id.tv_patents_more)
    TextView tvPatentsMore;
    @BindView(R.id.iv_tminfo)
    ImageView ivTminfo;
    @BindView(R.id.iv_patents)
    ImageView ivPatents;
    @BindView(R.id.tv_pro_num)
    TextView tvProNum;
    @BindView(R.id.tv_software_num)
    TextView tvSoftwareNum;
    @BindView(R.id.tv_tminfo_num)
    TextView tvTminfoNum;
    @BindView(R.id.tv_patents_num)
    TextView tvPatentsNum;

    @Override
    protected int layoutId() {
        return R.layout.fg_facinice;
    }

    @Override
    protected void initView() {
        // Binding has to happen before anything touches the annotated fields, because the
        // layout-manager calls below would otherwise hit null RecyclerViews.
        ButterKnife.bind(this,getContentView());
        rvDataPro.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
        rvDataSoftware.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
        rvDataTminfo.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
        rvDataPatents.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
    }

    @Override
    protected void initData() {
        // The lists and adapters are created before getData runs, so each response callback finds
        // its list and adapter ready to take rows.
        mPros=new ArrayList<>();
        mProAdapter=new CopyrightProductionAdapter(R.layout.item_copyright_pro,mPros);
        mProAdapter.bindToRecyclerView(rvDataPro);
        mSoftwares=new ArrayList<>();
        mSoftwareAdapter=new CopyrightSoftwareAdapter(R.layout.item_copyright_software,mSoftwares);
        mSoftwareAdapter.bindToRecyclerView(rvDataSoftware);
        mTmInfos=new ArrayList<>();
        mTmInfoAdapter=new TmInfoAdapter(getActivity(),R.layout.item_tminfo,mTmInfos);
        mTmInfoAdapter.bindToRecyclerView(rvDataTminfo);
        mPatents=new ArrayList<>();
        mPatentsAdapter=new PatentsAdapter(R.layout.item_patents,mPatents);
        mPatentsAdapter.bindToRecyclerView(rvDataPatents);
        getData();
    }

    private void getData() {
        // "page" is left out here on purpose, because each fetch method puts its own section's
        // page just before sending its request.
        param.put("entid", mEntId);
        param.put("size", Config.SIZE);
        getCopyrightPro(param);
        getCopyrightSoftware(param);
        getPatentsList(param);
        getTmInfoList(param);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments can return null when no Bundle was passed, so mEntId keeps its default null
        // in that case.
        Bundle arguments=getArguments();
        if(arguments!=null)
        {
            mEntId=arguments.getString("entid");
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    @OnClick({R.id.ll_copyright_pro, R.id.ll_copyright_software, R.id.tv_pro_more, R.id.tv_software_more,R.id.tv_patents_more,R.id.tv_tminfo_more,R.id.ll_tminfo,R.id.ll_patents})
    public void onClick(View v) {
        // The four header rows toggle the visibility of their sections, and the four "more" views
        // request the next page of their sections.
        switch (v.getId()) {
            case R.id.ll_copyright_pro:
                // A visible section is collapsed and gets the down arrow. A hidden one is expanded
                // and gets the up arrow. The same pattern repeats for the other three headers.
                if (llDataPro.getVisibility() == View.VISIBLE) {
                    llDataPro.setVisibility(View.GONE);
                    ivPro.setImageResource(R.mipmap.icon_arrow_down);
                } else {
                    llDataPro.setVisibility(View.VISIBLE);
                    ivPro.setImageResource(R.mipmap.icon_arrow_up);

                }
                break;
            case R.id.ll_copyright_software:
                if (llDataSoftware.getVisibility() == View.VISIBLE) {
                    llDataSoftware.setVisibility(View.GONE);
                    ivSoftware.setImageResource(R.mipmap.icon_arrow_down);

                } else {
                    llDataSoftware.setVisibility(View.VISIBLE);
                    ivSoftware.setImageResource(R.mipmap.icon_arrow_up);
                }
                break;
            case R.id.ll_tminfo:
                if (llDataTminfo.getVisibility() == View.VISIBLE) {
                    llDataTminfo.setVisibility(View.GONE);
                    ivTminfo.setImageResource(R.mipmap.icon_arrow_down);

                } else {
                    llDataTminfo.setVisibility(View.VISIBLE);
                    ivTminfo.setImageResource(R.mipmap.icon_arrow_up);
                }
                break;
            case R.id.ll_patents:
                if (llDataPatents.getVisibility() == View.VISIBLE) {
                    llDataPatents.setVisibility(View.GONE);
                    ivPatents.setImageResource(R.mipmap.icon_arrow_down);

                } else {
                    llDataPatents.setVisibility(View.VISIBLE);
                    ivPatents.setImageResource(R.mipmap.icon_arrow_up);
                }
                break;
            // A page is requested only while the known page count is above the current page. The
            // counter is advanced before the fetch so the fetch sends the new number, and onFail
            // steps it back if the request fails.
            case R.id.tv_pro_more:
                if(mProPageCount>mProPage)
                {
                    mProPage++;
                    getCopyrightPro(param);
                }
                break;
            case R.id.tv_software_more:
                if(mSoftPageCount>mSoftPage)
                {
                    mSoftPage++;
                    getCopyrightSoftware(param);
                }
                break;
            case R.id.tv_tminfo_more:
                if(mTmInfoPageCount>mTmInfoPage)
                {
                    mTmInfoPage++;
                    getTmInfoList(param);
                }
                break;
            case R.id.tv_patents_more:
                if(mPatensPageCount>mPatensPage)
                {
                    mPatensPage++;
                    getPatentsList(param);
                }
                break;
        }

    }

    /**
     * Requests the current patents page with the shared map, then appends the parsed rows, updates
     * the total shown and works out whether more pages exist.
     */
    private void getPatentsList(Map<String, Object> param) {
        param.put("page",mPatensPage);
        RtfUtils.getRtf().selectCompanyPatentsByEntId(param)
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }

                    @Override
                    public void onFail(String message) {
                        // Undoing the increment made in onClick means the next "more" tap asks for
                        // the same page again. A first-page failure leaves the counter at 1.
                        if(mPatensPage>1){
                            mPatensPage--;
                        }
                        hideLoading();
                        ToastUtils.showShort(message);
                    }

                    @Override
                    public void onSuccess(BaseMesBean o) {
                        hideLoading();
                        if (o.isSuccess()) {
                            // The payload's obj is turned back into JSON text and parsed as a
                            // ListBean. Its list field is then parsed again into typed rows, and
                            // its total sets the count label.
                            ListBean listBean=JSON.parseObject(o.getObj().toString(),ListBean.class);
                            tvPatentsNum.setText(String.valueOf(listBean.getTotal()));
                            mPatents.addAll(JSON.parseArray(listBean.getList().toString(),PatentsBean.class));
                            mPatentsAdapter.notifyDataSetChanged();
                            // The page count comes from the first page's total only, by ceiling
                            // division. For example, with a page size of 10 and a total of 23,
                            // that is 23/10 = 2 plus 1 for the remainder 3, giving 3 pages. A
                            // total of 20 gives exactly 2.
                            if(mPatensPage==1){
                                mPatensPageCount=listBean.getTotal()/Config.SIZE+(listBean.getTotal()%Config.SIZE==0?0:1);
                            }
                            // Here the "more" view is emptied of text rather than hidden, so it
                            // can still receive taps, but the guard in onClick stops any further
                            // request once the last page is reached.
                            if(mPatensPageCount<=mPatensPage){
                                tvPatentsMore.setText("");
                            }
                        } else
                            ToastUtils.showShort(o.getMsg());
                    }
                });
    }

    /**
     * Same flow as the patents fetch, but for TmInfo rows, using its own page counter, count label
     * and "more" view.
     */
    private void getTmInfoList(Map<String, Object> param) {
        param.put("page",mTmInfoPage);
        RtfUtils.getRtf().selectCompanyTmInfoByEntId(param)
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }

                    @Override
                    public void onFail(String message) {
                        // Steps back the page advanced by onClick so a retry asks for the same
                        // page, and never goes below 1.
                        if(mTmInfoPage>1){
                            mTmInfoPage--;
                        }
                        hideLoading();
                        ToastUtils.showShort(message);
                    }

                    @Override
                    public void onSuccess(BaseMesBean o) {
                        hideLoading();
                        if (o.isSuccess()) {
                            ListBean listBean=JSON.parseObject(o.getObj().toString(),ListBean.class);
                            tvTminfoNum.setText(String.valueOf(listBean.getTotal()));
                            mTmInfos.addAll(JSON.parseArray(listBean.getList().toString(),TmInfo.class));
                            mTmInfoAdapter.notifyDataSetChanged();
                            if(mTmInfoPage==1){
                                // Ceiling division of the total by the page size, done only on the
                                // first page's response. A total of 0 gives 0 pages, which hides
                                // "more" immediately.
                                mTmInfoPageCount=listBean.getTotal()/Config.SIZE+(listBean.getTotal()%Config.SIZE==0?0:1);
                            }
                            // Once the current page reaches the count, the "more" view is removed
                            // from the layout, so no further TmInfo pages can be requested.
                            if(mTmInfoPageCount<=mTmInfoPage){
                                tvTminfoMore.setVisibility(View.GONE);
                            }

                        } else
                            ToastUtils.showShort(o.getMsg());
                    }
                });
    }

    private void getCopyrightSoftware(Map<String, Object> param) {
        param.put("page",mSoftPage);
        RtfUtils.getRtf().selectCompanyCopyrightSoftwareByEntId(param)
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }

                    @Override
                    public void onFail(String message) {
                        // Restores the page that onClick advanced, so the failed page is the one
                        // asked for again on the next tap.
                        if(mSoftPage>1){
                            mSoftPage--;
                        }
                        hideLoading();
                        ToastUtils.showShort(message);
                    }

                    @Override
                    public void onSuccess(BaseMesBean o) {
                        hideLoading();
                        if (o.isSuccess()) {
                            ListBean listBean=JSON.parseObject(o.getObj().toString(),ListBean.class);
                            // Logs the parsed bean under the "apple" tag before its rows are
                            // added.
                            Log.d("apple", listBean.toString());
                            tvSoftwareNum.setText(String.valueOf(listBean.getTotal()));
                            mSoftwares.addAll(JSON.parseArray(listBean.getList().toString(), CopyrightSoftware.class));
                            mSoftwareAdapter.notifyDataSetChanged();
                            if(mSoftPage==1){
                                // For example, a total of 7 with a page size of 10 gives 0 + 1 = 1
                                // page, so the check below hides "more" after the first load.
                                mSoftPageCount=listBean.getTotal()/Config.SIZE+(listBean.getTotal()%Config.SIZE==0?0:1);
                            }
                            if(mSoftPageCount<=mSoftPage){
                                tvSoftwareMore.setVisibility(View.GONE);
                            }
                        } else
                            ToastUtils.showShort(o.getMsg());
                    }
                });
    }

    private void getCopyrightPro(Map<String, Object> param) {
        param.put("page",mProPage);
        RtfUtils.getRtf().selectCompanyCopyrightProductionByEntId(param)
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }

                    @Override
                    public void onFail(String message) {
                        // Undoes the increment made in onClick for a failed "more" request, while
                        // a failed first load keeps the page at 1.
                        if(mProPage>1){
                            mProPage--;
                        }
                        hideLoading();
                        ToastUtils.showShort(message);
                    }

                    @Override
                    public void onSuccess(BaseMesBean o) {
                        hideLoading();
                        if (o.isSuccess()) {
                            ListBean listBean=JSON.parseObject(o.getObj().toString(),ListBean.class);
                            Log.d("apple", listBean.toString());
                            tvProNum.setText(String.valueOf(listBean.getTotal()));
                            mPros.addAll(JSON.parseArray(listBean.getList().toString(), CopyrightProduction.class));
                            mProAdapter.notifyDataSetChanged();
                            if(mProPage==1){
                                // The count is fixed from the first response. Later pages only
                                // append rows and re-check whether the last page has been reached.
                                mProPageCount=listBean.getTotal()/Config.SIZE+(listBean.getTotal()%Config.SIZE==0?0:1);
                            }
                            // When the page just loaded is the last one, or the total was 0, the
                            // "more" view is hidden for good.
                            if(mProPageCount<=mProPage){
                                tvProMore.setVisibility(View.GONE);
                            }
                        } else
                            ToastUtils.showShort(o.getMsg());
                    }
                });
    }
}
