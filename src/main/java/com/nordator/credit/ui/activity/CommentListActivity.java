/*
 * Lists company comments, filtered by the "entName" and "role" extras, and lets the user like or
 * unlike any comment from its row. initData creates mCommentBeans and a CommentAdapter bound to
 * rvData, then calls getData. getData requests page mPage with Config.SIZE entries and appends the
 * parsed comments to mCommentBeans. A tap on a row's ll_thumbs_up uses that row's isSupport to
 * send an unlike or a like. On success the list is cleared, mPage is set back to 1 and the data is
 * fetched again, so the changed count shows.
 */
package com.nordator.credit.ui.activity;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.Config;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.CommentBean;
import com.nordator.credit.bean.ListBean;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.adapter.CommentAdapter;
import com.nordator.credit.util.UserKeeper;
import com.nordator.credit.util.WorkUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentListActivity extends WorkToolBarActivity {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    private CommentAdapter mCommentAdapter;

    /**
     * getData appends to this list and the like handlers clear it; each change is followed by
     * notifyDataSetChanged on the adapter that received it.
     */
    private List<CommentBean> mCommentBeans;

    /**
     * The page to request. Pages start at 1, as in the other lists; a like change reloads page 1.
     */
    private int mPage = 1;

    /**
     * From the "role" extra and sent as userRole; null when the extra is absent.
     */
    private String mType;

    /**
     * From the "entName" extra and sent as the entName filter; null when absent.
     */
    private String mEntName;

    @Override
    protected int layoutId() {
        return R.layout.activity_rv;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        rvData.setLayoutManager(new LinearLayoutManager(CommentListActivity.this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initData() {
        mCommentBeans = new ArrayList<>();
        // Rows use the activity_comment_detail layout, which contains the ll_thumbs_up view that
        // the child-click listener checks for.
        mCommentAdapter = new CommentAdapter(CommentListActivity.this,
                R.layout.activity_comment_detail,
                mCommentBeans,
                1);
        mCommentAdapter.bindToRecyclerView(rvData);
        // Inflates view_empty_content into rvData for the times the adapter has no rows.
        mCommentAdapter.setEmptyView(R.layout.view_empty_content, rvData);

        if (getIntent().hasExtra("role")) {
            mType = getIntent().getStringExtra("role");
        }

        if (getIntent().hasExtra("entName")) {
            mEntName = getIntent().getStringExtra("entName");
        }

        getData();
    }

    @Override
    protected void initEvent() {
        mCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The request map is built from the tapped row's id and the current user id before
                // the view id is checked. Taps on other child views build it but send nothing.
                Map<String, Object> params = new HashMap<>();
                params.put("id", mCommentBeans.get(position).id);
                params.put("userId", UserKeeper.getInstance().getUserInfo().getId());
                Log.d("apple", "========== ffff");
                if (view.getId() == R.id.ll_thumbs_up) {
                    Log.d("apple", "========== eeeeeee");
                    // isSupport 1 sends an unlike; any other value sends a like.
                    if (mCommentBeans.get(position).isSupport == 1) {
                        unLikeCommpanyComment(params);
                    } else {
                        giveLikeCompanyComment(params);
                    }
                }
            }
        });
    }

    private void unLikeCommpanyComment(Map<String, Object> params) {
        RtfUtils.getRtf()
                .unGiveLikeCompanyComment(WorkUtils.convertMapToBody(params))
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseMesBean baseMesBean) {
                        hideLoading();
                        ToastUtils.showShort(baseMesBean.getMsg());
                        if (baseMesBean.isSuccess()) {
                            // Clearing and notifying before the reload keeps getData from
                            // appending a second copy of the rows on top of the old ones.
                            mCommentBeans.clear();
                            mCommentAdapter.notifyDataSetChanged();
                            mPage = 1;
                            getData();
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        hideLoading();
                        ToastUtils.showShort(errorMsg);
                    }
                });
    }

    private void giveLikeCompanyComment(Map<String, Object> params) {
        RtfUtils.getRtf()
                .giveLikeCompanyComment(WorkUtils.convertMapToBody(params))
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseMesBean baseMesBean) {
                        hideLoading();
                        ToastUtils.showShort(baseMesBean.getMsg());
                        if (baseMesBean.isSuccess()) {
                            // Same reset as the unlike path. For example, liking a row on a screen
                            // showing 10 comments empties the list and reloads page 1 from
                            // scratch.
                            mCommentBeans.clear();
                            mCommentAdapter.notifyDataSetChanged();
                            mPage = 1;
                            getData();
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        hideLoading();
                        ToastUtils.showShort(errorMsg);
                    }
                });
    }

    private void getData() {
        // Null filters are put into the map as they are when the matching extras were missing.
        Map<String, Object> params = new HashMap<>();
        params.put("page", mPage);
        params.put("size", Config.SIZE);
        params.put("entName", mEntName);
        params.put("userRole", mType);
        showLoading();
        RtfUtils.getRtf()
                .findCompanyCommentList(params)
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseMesBean baseMesBean) {
                        hideLoading();
                        if (baseMesBean.isSuccess()) {
                            // obj is parsed into a ListBean, whose list is written back to text
                            // and parsed as an array of CommentBean. The result is appended, not
                            // substituted, so callers clear the list first when they want a fresh
                            // load.
                            ListBean listBean = JSON.parseObject(baseMesBean.getObj().toString(), ListBean.class);
                            mCommentBeans.addAll(JSON.parseArray(listBean.getList().toString(), CommentBean.class));
                            mCommentAdapter.notifyDataSetChanged();
                        } else {
                            // On failure the message is shown and the rows already loaded are left
                            // in place.
                            ToastUtils.showShort(baseMesBean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        hideLoading();
                        ToastUtils.showShort(errorMsg);
                    }
                });

    }
}
