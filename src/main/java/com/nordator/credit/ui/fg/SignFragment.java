/*
 * Shows a paged, filterable list of demand records when the "type" argument is "1" and of supply
 * records otherwise, with a header giving the total count. A drop-down menu built by
 * SignFilterData provides the list and refresh views and reports the choices made in its three
 * columns. Each choice updates a filter field, resets mPage to 1 and calls getData, which sends
 * the filters to SignFirstPresenter. Replies land in updateData, which replaces the list on page 1
 * and appends after that, while onError steps the page back. Pull-to-refresh, load-more, a
 * successful share or collect, and a MainRefreshEvent all end in getData.
 */
package com.nordator.credit.ui.fg;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.Config;
import com.nordator.credit.app.WorkBaseFg;
import com.nordator.credit.bean.DemandRecordBean;
import com.nordator.credit.bean.ListBean;
import com.nordator.credit.bean.enums.FormType;
import com.nordator.credit.bean.event.MainRefreshEvent;
import com.nordator.credit.bean.listener.ShareOrCollectListener;
import com.nordator.credit.contract.SignFirstContract;
import com.nordator.credit.model.ddm.SignFilterData;
import com.nordator.credit.model.listener.ThreeMenuClickListener;
import com.nordator.credit.presenter.SignFirstPresenter;
import com.nordator.credit.retrofit.ApiService;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.activity.neensupply.MsgOfficeDetailActivity;
import com.nordator.credit.ui.activity.neensupply.PostNeedActivity;
import com.nordator.credit.ui.activity.neensupply.PostSupplyActivity;
import com.nordator.credit.ui.adapter.SupplyNeedAdapter;
import com.nordator.credit.util.DataKeeper;
import com.nordator.credit.util.WorkUtils;
import com.nordator.credit.widget.DropDownMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignFragment extends WorkBaseFg implements SignFirstContract.View {

    @BindView(R.id.ddm_choose)
    DropDownMenu ddmChoose;
    private SignFirstPresenter mPresenter;
    private SmartRefreshLayout srlRefresh;
    private RecyclerView rvData;
    /**
     * Backing list shared with the adapter; updateData changes it in place so the adapter keeps
     * showing the same instance.
     */
    private List<DemandRecordBean> mDatas;
    private SupplyNeedAdapter mAdapter;
    private int page = 1;
    /**
     * Page to request next, starting at 1; filter changes and reloads reset it, load-more
     * increments it and onError rolls it back.
     */
    private int mPage = 1;
    /**
     * Set from the fragment arguments in onCreate; "1" selects the demand queries and post screen,
     * any other value the supply ones. Share and collect parse it as an int, so it must be numeric
     * there.
     */
    private String type;
    /**
     * Second-column choice, sent as demandField for demand lists and as supplyField for supply
     * lists.
     */
    private String mDomandType = "";
    /**
     * Hand-over form code for supply lists: empty for all, otherwise "1", "2" or "3" as mapped in
     * clickThree.
     */
    private String mFormType = "";
    private String areaId = "";
    /**
     * Third-column value for demand lists; it stays null until the user picks one and is sent
     * unchanged.
     */
    private String closingDate;
    /**
     * Whether another page may exist; each page-1 reply sets it true and the last page sets it
     * false, and load-more does nothing while it is false.
     */
    private boolean mHavaNext = true;
    private TextView mTextDesc;
    private Map<String, Object> param;

    @Override
    protected int layoutId() {
        return R.layout.fg_ddm;
    }


    @Override
    protected void initView() {
        // Binding fills ddmChoose, which SignFilterData needs below; type must already be set from
        // onCreate because it is passed in here.
        ButterKnife.bind(this, getContentView());
        mPresenter = new SignFirstPresenter();
        mPresenter.onAttach(this);

        SignFilterData signFilterData = new SignFilterData(getActivity(), ddmChoose, new ThreeMenuClickListener() {
            @Override
            public void clickOne(String regionId) {
                Log.d("apple", "=====clickOne" + regionId);
                areaId = regionId;
                mPage = 1;
                getData();
            }

            @Override
            public void clickTwo(String domainType) {
                Log.d("apple", "=====clickTwo" + domainType);
                mDomandType = domainType;
                mPage = 1;
                getData();
            }

            @Override
            public void clickThree(String value) {
                // For demand, the raw value becomes the closing-date filter. For supply, it is
                // matched against the FormType names and turned into a code, e.g. the PRODUCT name
                // gives "1"; a value that matches no name keeps the previous code.
                if (TextUtils.equals("1", type)) {
                    //需求
                    closingDate = value;
                } else {
                    if (TextUtils.equals(FormType.ALL.getName(), value)) {
                        mFormType = "";
                    } else if (TextUtils.equals(FormType.PRODUCT.getName(), value)) {
                        mFormType = "1";
                    } else if (TextUtils.equals(FormType.WORKMANSHIP.getName(), value)) {
                        mFormType = "2";
                    } else if (TextUtils.equals(FormType.PROGRAMME.getName(), value)) {
                        mFormType = "3";
                    }
                }
                //获取数据
                mPage = 1;
                getData();
            }
        }, type);

        // The list and refresh views sit inside the menu's content, so they come from
        // SignFilterData; initData and initEvent rely on them being set here.
        rvData = signFilterData.getRvData();
        srlRefresh = signFilterData.getSrlRefresh();
    }


    @Override
    protected void initData() {

        mDatas = new ArrayList<>();

        // bindToRecyclerView needs rvData from initView; the header holds mTextDesc and is added
        // before binding.
        mAdapter = new SupplyNeedAdapter(R.layout.item_sign, mDatas, type);
        View header = getLayoutInflater().inflate(R.layout.view_sign_header, null);
        mTextDesc = header.findViewById(R.id.tv_desc);
        mAdapter.addHeaderView(header);
        mAdapter.bindToRecyclerView(rvData);
        getData();
        getInfo();
    }

    private void getInfo() {
        // Loads the "areasDemand" list and stores its obj as a string in DataKeeper; a failed
        // reply or call only shows a toast.
        RtfUtils.getRtf().selectListByType("areasDemand").compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseMesBean baseMesBean) {
                        hideLoading();
                        if (baseMesBean.isSuccess()) {
                            DataKeeper.getInstance().keepAllDomain(baseMesBean.getObj().toString());
                        } else {
                            toast(baseMesBean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String e) {
                        hideLoading();
                        toast(e);
                    }
                });
    }


    /**
     * Builds a new map on each call, so nothing carries over from an earlier request. Type "1"
     * adds the demand filters and calls listDemand; any other type adds the supply filters and
     * calls selectSupplyList.
     */
    private void getData() {
        Map<String, Object> param = new HashMap<>();
        param.put("createUser", "");
        param.put("page", mPage);
        param.put("queryCondition", "");
        param.put("areaId", areaId);
        param.put("size", Config.SIZE);
        if (TextUtils.equals("1", type)) {
            //需求
            param.put("closingDate", closingDate);
            param.put("demandField", mDomandType);
            mPresenter.listDemand(param);
        } else {
            //供应
            param.put("supplyField", mDomandType);
            param.put("handOverForm", mFormType);
            //获取数据
            mPresenter.selectSupplyList(param);
        }
    }

    @Override
    protected void initEvent() {
        // The spinner closes at once, and the list is emptied before page 1 is fetched, so stale
        // rows vanish right away.
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            srlRefresh.finishRefresh();
            mPage = 1;
            mDatas.clear();
            mAdapter.notifyDataSetChanged();
            getData();
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(MsgOfficeDetailActivity.class, "type", type,
                        "collect", "collect", "id", mDatas.get(position).getId());
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_share:
                        // Supply items use their title and demand items their demand name; the
                        // link fills SUPPLY_DETAIL with the item id and "demand" or "supply".
                        String mTitle = mDatas.get(position).getTitile();
                        if (TextUtils.equals(type, "1")) {
                            mTitle = mDatas.get(position).getDemandName();
                        }

                        String url = String.format(ApiService.SUPPLY_DETAIL, mDatas.get(position).getId(), TextUtils.equals(type, "1") ? "demand" : "supply");
                        WorkUtils.share(Integer.parseInt(type), mDatas.get(position).getId(), mTitle, "", url,
                                getActivity(), new ShareOrCollectListener() {

                                    @Override
                                    public void success(String id) {
                                        // A successful share reloads the list from page 1; a
                                        // failure changes nothing here.
                                        mPage = 1;
                                        getData();
                                    }

                                    @Override
                                    public void fail(String msg) {
                                    }
                                });
                        break;
                    case R.id.ll_collect:
                        // Collect behaves like share: on success the list reloads from page 1.
                        WorkUtils.collect(Integer.parseInt(type), mDatas.get(position).getId(), new ShareOrCollectListener() {
                            @Override
                            public void success(String id) {
                                mPage = 1;
                                getData();
                            }

                            @Override
                            public void fail(String msg) {
                            }
                        });
                        break;
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // When no more pages exist, nothing is requested and mPage stays the same.
                if (mHavaNext) {
                    mPage++;
                    getData();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();

        // Registered here and unregistered in onDestroy, so the subscription lasts as long as the
        // fragment.
        EventBus.getDefault().register(this);
        if (bundle != null) {
            type = bundle.getString("type");
        }
    }

    @Override
    public void updateData(ListBean listBean) {
        if (mPage == 1) {
            mDatas.clear();
            // a fresh first page may have further pages again
            mHavaNext = true;
            // A page-1 reply replaces the rows, resets mHavaNext and rewrites the header with the
            // total and a demand or supply suffix.
            mTextDesc.setText(listBean.getTotal() + (TextUtils.equals("1", type) ? "条需求信息" : "条供应信息"));
        }
        mAdapter.loadMoreComplete();
        // Records are converted to DemandRecordBean by writing them to JSON and parsing them back.
        mDatas.addAll(JSON.parseArray(JSON.toJSONString(listBean.getRecords()), DemandRecordBean.class));
        mAdapter.notifyDataSetChanged();

        // Example: with 3 pages reported, the reply for page 3 gives 3 <= 3 and ends paging; a
        // reply reporting 0 pages ends it on page 1.
        if (listBean.getPages() <= mPage) {
            mHavaNext = false;
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onError(String erroInfo) {
        super.onError(erroInfo);
        // Stepping back makes the next load-more ask for the same page again; a page-1 failure
        // runs only the superclass handler.
        if (mPage > 1) {
            mPage--;
            mAdapter.loadMoreFail();
        }
    }

    @OnClick(R.id.iv_img)
    public void onClick() {
        // Posting stops here when WorkUtils.canAddOrDockSupply returns false.
        if (!WorkUtils.canAddOrDockSupply(getActivity())) {
            return;
        }
        if (TextUtils.equals("1", type)) {
            startActivity(PostNeedActivity.class);
        } else {
            startActivity(PostSupplyActivity.class);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on the main thread; any MainRefreshEvent reloads page 1 with the current filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(MainRefreshEvent mainRefreshEvent) {
        mPage = 1;
        getData();
    }
}
