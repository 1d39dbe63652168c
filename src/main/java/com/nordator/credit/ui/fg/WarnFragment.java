/*
 * Shows the paged list of companies the user follows, placed inside the drop-down filter bar.
 * initView binds the bar and takes the list and refresh layout that DynamicFilterData builds
 * inside it. initData attaches the adapter over the shared mDatas list, and initEvent wires
 * refresh, load-more and taps. Loading starts either from reload, which resets mPage to 1, or from
 * load-more, which raises it; getData then fetches that page and either replaces or extends
 * mDatas. Nothing loads while no user is stored.
 */
package com.nordator.credit.ui.fg;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkBaseFg;
import com.nordator.credit.bean.ListBean;
import com.nordator.credit.bean.WarnBean;
import com.nordator.credit.model.ddm.DynamicFilterData;
import com.nordator.credit.model.listener.ThreeMenuClickListener;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.activity.CompanyBgActivity;
import com.nordator.credit.ui.activity.CompanyDetailActivity;
import com.nordator.credit.ui.activity.CreditRecordActivity;
import com.nordator.credit.ui.adapter.WarnAdapter;
import com.nordator.credit.util.UserKeeper;
import com.nordator.credit.util.WorkUtils;
import com.nordator.credit.widget.DropDownMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 监控: the companies the user monitors with their risk counts, under DynamicFilterData's menus.
 * A row opens the company; each count opens the tab of the company's records that it counts.
 */
public class WarnFragment extends WorkBaseFg {

    /**
     * Bound in initView and passed to DynamicFilterData, which supplies rvData and srlRefresh, so
     * the bind must come first.
     */
    @BindView(R.id.ddm_choose)
    DropDownMenu ddmChoose;

    private SmartRefreshLayout srlRefresh;
    private RecyclerView rvData;
    private WarnAdapter mAdapter;
    /**
     * The adapter's own backing list: getData edits it in place and calls notifyDataSetChanged,
     * and the click handlers index into it by position.
     */
    private List<WarnBean> mDatas = new ArrayList<>();
    /**
     * The 1-based page to request. Load-more raises it before fetching, and a failed load-more
     * lowers it back.
     */
    private int mPage = 1;

    @Override
    protected int layoutId() {
        return R.layout.fg_warn;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, getContentView());
        // Each menu holds only its own title, so a pick just reloads from the first page.
        DynamicFilterData filterData = new DynamicFilterData(getActivity(), ddmChoose, new ThreeMenuClickListener() {
            @Override
            public void clickOne(String value) {
                reload();
            }

            @Override
            public void clickTwo(String value) {
                reload();
            }

            @Override
            public void clickThree(String value) {
                reload();
            }
        });
        // rvData and srlRefresh are set only here, so initData and initEvent must run after
        // initView.
        rvData = filterData.getRvData();
        srlRefresh = filterData.getSrlRefresh();
    }

    @Override
    protected void initData() {
        mAdapter = new WarnAdapter(R.layout.item_warn, mDatas);
        mAdapter.bindToRecyclerView(rvData);
    }

    @Override
    protected void initEvent() {
        // The spinner is closed at once rather than when the data arrives.
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            srlRefresh.finishRefresh();
            reload();
        });
        // The page is raised before the fetch. For example, on page 2 load-more asks for page 3;
        // if that fails, onFail sets mPage back to 2, so the next try asks for 3 again.
        mAdapter.setOnLoadMoreListener(() -> {
            mPage++;
            getData();
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's entid is passed to the detail screen under the key "companyId".
                startActivity(CompanyDetailActivity.class, "companyId", mDatas.get(position).entid);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String entid = mDatas.get(position).entid;
                // ll_alter and ll_abnormal open their own tabs; any other child view with a click
                // listener falls to the default and opens tab "0".
                switch (view.getId()) {
                    case R.id.ll_alter:
                        // 变更记录
                        startActivity(CompanyBgActivity.class, "entid", entid, "position", "5");
                        break;
                    case R.id.ll_abnormal:
                        // 经营异常移入
                        startActivity(CreditRecordActivity.class, "entid", entid, "position", "3");
                        break;
                    default:
                        // 涉诉信息 holds the cases and the enforcements
                        startActivity(CreditRecordActivity.class, "entid", entid, "position", "0");
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only with a stored user, as the other tabs past home do; monitoring changes made
        // on a company's page show when the tab comes back.
        if (UserKeeper.getInstance().getUserInfo() != null) {
            reload();
        }
    }

    /**
     * The user check is repeated here because the filter menus and pull-to-refresh call reload
     * too, not only onResume.
     */
    private void reload() {
        if (UserKeeper.getInstance().getUserInfo() == null) {
            return;
        }
        mPage = 1;
        getData();
    }

    private void getData() {
        // The page number is put on the map that WorkUtils.pageKey returns, and the whole map is
        // sent as the request body.
        Map<String, Object> map = WorkUtils.pageKey();
        map.put("page", mPage);
        RtfUtils.getRtf().selectCompanyFocusList(WorkUtils.convertMapToBody(map))
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String errorMsg) {
                        hideLoading();
                        toast(errorMsg);
                        // A failed first page rolls nothing back; only a load-more step is undone
                        // and reported to the adapter as failed.
                        if (mPage > 1) {
                            mPage--;
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccess(BaseMesBean value) {
                        hideLoading();
                        // A reply the server marks as unsuccessful only shows its message and
                        // leaves the list unchanged.
                        if (!value.isSuccess()) {
                            toast(value.getMsg());
                            return;
                        }
                        // obj arrives untyped, so it is re-serialised and parsed as ListBean; its
                        // records go through the same round trip into WarnBean.
                        ListBean listBean = JSON.parseObject(JSON.toJSONString(value.getObj()), ListBean.class);
                        // Page 1 replaces the list (refresh, filter pick, resume); later pages
                        // append to it.
                        if (mPage == 1) {
                            mDatas.clear();
                        }
                        mAdapter.loadMoreComplete();
                        mDatas.addAll(JSON.parseArray(JSON.toJSONString(listBean.getRecords()), WarnBean.class));
                        mAdapter.notifyDataSetChanged();
                        // Load-more ends once the current page reaches the reported page count.
                        // With pages 3 and mPage 3 no further request is made, and an empty result
                        // with pages 0 stops on page 1.
                        if (listBean.getPages() <= mPage) {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }
}
