/*
 * Searches companies by the name typed in et_key and hands the tapped one back to the caller.
 * initData builds the request map, the backing list and the adapter; tapping tv_search reaches
 * onClick through the generated binding, which resets the page, stores the key and calls getData.
 * getData posts the map to findCompanyNameList and, on success, fills dataList and refreshes the
 * adapter. Tapping a row returns that row's JSON as the "info" extra with result code 10001 and
 * closes the screen.
 */
package com.nordator.credit.ui.activity.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.Config;
import com.nordator.credit.app.WorkBaseActivity;
import com.nordator.credit.bean.ListBean;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.adapter.VerifyChooseCompanyAdapter;
import com.nordator.credit.util.WorkUtils;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公司选择(企业核验)
 */
public class VerifyChooseCompanyActivity extends WorkBaseActivity {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.et_key)
    EditText etKey;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tb_title)
    Toolbar tbTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * The adapter is built over this very list, so it is cleared and refilled in place; assigning
     * a new list here would leave the adapter showing the old one.
     */
    private List<JSONObject> dataList;
    private VerifyChooseCompanyAdapter dataAdapter;
    private HashMap<Object, Object> entity;

    private int page = 1;
    private Map<String, Object> param;

    @Override
    protected int layoutId() {
        return R.layout.activity_verify_choose_company;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        rvData.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    @Override
    protected void initData() {
        // One map is kept for the screen's life; each search overwrites "selectKey", and each
        // request overwrites "page" and "size" before it is sent.
        param = WorkUtils.simpleParam();
        page = 1;
        dataList = new ArrayList<>();
        dataAdapter = new VerifyChooseCompanyAdapter(R.layout.item_verify_choose_company, dataList);
        dataAdapter.bindToRecyclerView(rvData);
        // Shown whenever dataList is empty, including before the first search and after a search
        // with no hits.
        dataAdapter.setEmptyView(R.layout.view_empty_content, rvData);
    }

    @Override
    protected void initEvent() {
        dataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Rows are kept as raw JSONObjects, so every field the server sent goes back to
                // the caller as JSON text.
                intent.putExtra("info",dataList.get(position).toJSONString());
                setResult(10001,intent);
                finish();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.tv_search)
    public void onClick() {
        String key = etKey.getText().toString();
        // Only a zero-length key is rejected; a key of spaces still passes and is sent.
        if (TextUtils.isEmpty(key)) {
            toast("请输入公司名称");
            return;
        }
        // A new search restarts at page 1, so the success handler clears the previous results
        // instead of appending to them.
        page = 1;
        param.put("selectKey", key);
        getData();
    }

    private void getData() {
        param.put("page", page);
        param.put("size", Config.SIZE);
        showLoading();
        RtfUtils.getRtf().findCompanyNameList(WorkUtils.convertMapToBody(param))
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        toast(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean baseMesBean) {
                        hideLoading();
                        // When the server reports failure, its message is shown and the current
                        // list is left as it is.
                        if (!baseMesBean.isSuccess()) {
                            toast(baseMesBean.getMsg());
                            return;
                        }
                        // obj arrives as a parsed object; its text is parsed again into ListBean,
                        // and the list inside it is parsed into JSONObjects.
                        ListBean bean = JSON.parseObject(baseMesBean.getObj().toString(), ListBean.class);
                        // Page 1 replaces the rows; any later page is appended after them.
                        if (page == 1) {
                            dataList.clear();
                        }
                        dataList.addAll(JSON.parseArray(bean.getList().toString(), JSONObject.class));
                        dataAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }
}
