/*
 * Shows a company's comments in three horizontal lists, one per user role, requested with userRole
 * 1, 2 and 3 for the company named by the "entName" extra. initData creates one adapter per list
 * and fires the three requests, and each response appends its page of comments to the matching
 * list. Pull-to-refresh and an UpdateEvent from EventBus both reset the page to 1, clear all three
 * lists and refetch. Taps open a comment's detail screen, a role's full list, or the add-comment
 * screen with the "entId" extra.
 */
package com.nordator.credit.ui.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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
import com.nordator.credit.app.Config;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.CommentBean;
import com.nordator.credit.bean.ListBean;
import com.nordator.credit.model.event.UpdateEvent;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.adapter.CommentAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentActivity extends WorkToolBarActivity {

    @BindView(R.id.tv_staff)
    TextView tvStaff;
    @BindView(R.id.rv_data_staff)
    RecyclerView rvDataStaff;
    @BindView(R.id.tv_pattern)
    TextView tvPattern;
    @BindView(R.id.rv_data_pattern)
    RecyclerView rvDataPattern;
    @BindView(R.id.tv_leader)
    TextView tvLeader;
    @BindView(R.id.rv_data_leader)
    RecyclerView rvDataLeader;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    /**
     * Taken from the "entId" extra and passed only to AddCommentActivity; it stays null if the
     * extra is absent.
     */
    private String mEntId;
    /**
     * Taken from the "entName" extra; it filters all three requests and is forwarded to
     * CommentListActivity.
     */
    private String mEntName;

    /**
     * Each role has its own list and adapter, and getData picks the pair by its type argument:
     * staff is 1, pattern is 2 and leader is 3.
     */
    private List<CommentBean> mStaffComments;
    private CommentAdapter mStaffAdapter;
    private List<CommentBean> mPatternComments;
    private CommentAdapter mPatternAdapter;
    private List<CommentBean> mLeaderfComments;
    private CommentAdapter mLeaderAdapter;

    /**
     * Page number sent with every request; it is reset to 1 before each reload.
     */
    private int mPage = 1;

    @Override
    protected int layoutId() {
        return R.layout.acitivty_comment;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        // All three lists scroll sideways.
        rvDataStaff.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvDataPattern.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvDataLeader.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    }

    @Override
    protected void initData() {
        mStaffComments = new ArrayList<>();
        mStaffAdapter = new CommentAdapter(this, R.layout.item_comment, mStaffComments, 0);
        mStaffAdapter.bindToRecyclerView(rvDataStaff);
        // The empty view shows in place of a list whose request returned no items.
        mStaffAdapter.setEmptyView(R.layout.view_empty_content, rvDataStaff);

        mPatternComments = new ArrayList<>();
        mPatternAdapter = new CommentAdapter(this, R.layout.item_comment, mPatternComments, 0);
        mPatternAdapter.bindToRecyclerView(rvDataPattern);
        mPatternAdapter.setEmptyView(R.layout.view_empty_content, rvDataPattern);

        mLeaderfComments = new ArrayList<>();
        mLeaderAdapter = new CommentAdapter(this, R.layout.item_comment, mLeaderfComments, 0);
        mLeaderAdapter.bindToRecyclerView(rvDataLeader);
        mLeaderAdapter.setEmptyView(R.layout.view_empty_content, rvDataLeader);

        // Both extras are optional; a missing one leaves its field null.
        if (getIntent().hasExtra("entName")) {
            mEntName = getIntent().getStringExtra("entName");
        }

        if (getIntent().hasExtra("entId")) {
            mEntId = getIntent().getStringExtra("entId");
        }

        // The three requests run at once, and each call shows the loading indicator. Results may
        // arrive in any order, because each response fills only its own list.
        getData(1);
        getData(2);
        getData(3);
    }

    @Override
    protected void initEvent() {
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh spinner stops at once; the loading indicator shown by getData covers
                // the actual requests.
                srlRefresh.finishRefresh();

                mPage = 1;

                // The lists must be emptied first because getData appends with addAll. Refetching
                // without clearing would show every comment twice.
                mStaffComments.clear();
                mLeaderfComments.clear();
                mPatternComments.clear();
                mStaffAdapter.notifyDataSetChanged();
                mLeaderAdapter.notifyDataSetChanged();
                mPatternAdapter.notifyDataSetChanged();

                getData(1);
                getData(2);
                getData(3);
            }
        });

        mStaffAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions map straight into the backing list, so CommentDetailActivity receives
                // the clicked comment's id as "id".
                startActivity(CommentDetailActivity.class, "id", mStaffComments.get(position).id);
            }
        });

        mPatternAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(CommentDetailActivity.class, "id", mPatternComments.get(position).id);
            }
        });

        mLeaderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(CommentDetailActivity.class, "id", mLeaderfComments.get(position).id);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu_add supplies the item with id add that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add) {
            // Passes the company id, not the name, to the add screen.
            startActivity(AddCommentActivity.class, "entId", mEntId);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered until onDestroy, so an UpdateEvent posted by AddCommentActivity reaches this
        // screen while it is stopped behind it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it touches the adapters. It repeats the pull-to-refresh
     * reset so all three lists reload from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(UpdateEvent updateEvent) {
        mPage = 1;
        mStaffComments.clear();
        mPatternComments.clear();
        mLeaderfComments.clear();
        mStaffAdapter.notifyDataSetChanged();
        mPatternAdapter.notifyDataSetChanged();
        mLeaderAdapter.notifyDataSetChanged();
        getData(1);
        getData(2);
        getData(3);
    }

    @Override
    @OnClick({R.id.tv_staff, R.id.tv_pattern, R.id.tv_leader})
    public void onClick(View view) {
        // Each header opens the full list for its role. It passes, as a string, the same role
        // number that getData sends as userRole for that section.
        switch (view.getId()) {
            case R.id.tv_staff:
                startActivity(CommentListActivity.class, "role", "1", "entName", mEntName);
                break;
            case R.id.tv_pattern:
                startActivity(CommentListActivity.class, "role", "2", "entName", mEntName);
                break;
            case R.id.tv_leader:
                startActivity(CommentListActivity.class, "role", "3", "entName", mEntName);
                break;
        }
    }

    private void getData(final int type) {
        Map<String, Object> params = new HashMap<>();
        // Every request carries mPage, the page size from Config.SIZE, the company name and the
        // role; for example, getData(2) right after a reset asks for page 1 of role 2.
        params.put("page", mPage);
        params.put("size", Config.SIZE);
        params.put("entName", mEntName);
        params.put("userRole", type);

        showLoading();

        RtfUtils.getRtf()
                .findCompanyCommentList(params)
                .compose(Transformer.<BaseMesBean>schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String errMsg) {
                        hideLoading();
                        ToastUtils.showShort(errMsg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean data) {
                        hideLoading();

                        // A failed response shows the server message and leaves that role's list
                        // unchanged.
                        if (!data.isSuccess()) {
                            ToastUtils.showShort(data.getMsg());
                            return;
                        }

                        // The payload parses into a ListBean, whose list is re-serialized and
                        // parsed as CommentBean items.
                        ListBean listBean = JSON.parseObject(data.getObj().toString(), ListBean.class);

                        // Any type other than 1, 2 or 3 matches no case, so its result is dropped.
                        switch (type) {
                            case 1:
                                mStaffComments.addAll(JSON.parseArray(listBean.getList().toString(), CommentBean.class));
                                mStaffAdapter.notifyDataSetChanged();
                                break;
                            case 2:
                                mPatternComments.addAll(JSON.parseArray(listBean.getList().toString(), CommentBean.class));
                                mPatternAdapter.notifyDataSetChanged();
                                break;
                            case 3:
                                mLeaderfComments.addAll(JSON.parseArray(listBean.getList().toString(), CommentBean.class));
                                mLeaderAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }
}
