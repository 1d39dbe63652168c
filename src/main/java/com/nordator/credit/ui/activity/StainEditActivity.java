/*
 * Edits or deletes a company's stain statement. The extras are "companyId", "stain" (existing
 * text, which also turns on the Delete menu) and "id". The confirm button sends the company id,
 * the text and the id to saveCardBasicInfo. The Delete item sends the id, wrapped in a list, to
 * deleteCardBasicInfos. A successful reply on either path posts UpdateEvent on the default
 * EventBus so that subscribers can reload, then closes the screen.
 */
package com.nordator.credit.ui.activity;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.model.event.UpdateEvent;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.util.WorkUtils;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class StainEditActivity extends WorkToolBarActivity {
    @BindView(R.id.tv_desc)
    EditText tvDesc;
    /**
     * Stays null when the "companyId" extra is absent, and is then put into the save request as
     * null.
     */
    private String mCompanyId;

    @Override
    protected int layoutId() {
        return R.layout.acitivty_edit_stain;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        if (getIntent().hasExtra("companyId")) {
            mCompanyId = getIntent().getStringExtra("companyId");
        }
        if (getIntent().hasExtra("stain")) {
            // Pre-fills the editor with the existing statement, so saving sends the edited version
            // of it.
            tvDesc.setText(getIntent().getStringExtra("stain"));
        }
    }

    @Override
    protected void initEvent() {
    }

    @OnClick(R.id.btn_sure)
    public void onClick() {
        // TextUtils.isEmpty only rejects zero-length text. Whitespace-only input such as "  "
        // passes and is sent.
        if (TextUtils.isEmpty(tvDesc.getText())) {
            ToastUtils.showShort("内容不能为空");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("companyId", mCompanyId);
        map.put("stainStatement", tvDesc.getText().toString());
        // Read straight from the intent each time. Without an "id" extra the map holds null under
        // "id".
        map.put("id", getIntent().getStringExtra("id"));
        // Both callbacks below call hideLoading, so the indicator closes on success and on
        // failure.
        showLoading();
        RtfUtils.getRtf().saveCardBasicInfo(WorkUtils.convertMapToBody(map))
                .compose(Transformer.<BaseMesBean>schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean baseMesBean) {
                        hideLoading();
                        // The server message is shown on every reply. Only a successful one posts
                        // the event and closes the screen.
                        ToastUtils.showShort(baseMesBean.getMsg());
                        if (baseMesBean.isSuccess()) {
                            // The event is posted before finish so that subscribers learn of the
                            // change while this screen is closing.
                            EventBus.getDefault().post(new UpdateEvent());
                            finish();
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Delete appears only when existing text was passed in. Without "stain" there is no saved
        // entry to remove.
        if (getIntent().hasExtra("stain"))
            getMenuInflater().inflate(R.menu.menu_delete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.delete) {
            List<String> list = new ArrayList<>();
            // The delete endpoint takes a list, so the single id is wrapped in one.
            list.add(getIntent().getStringExtra("id"));
            RtfUtils.getRtf().deleteCardBasicInfos(WorkUtils.convertListToBody(list))
                    .compose(Transformer.<BaseMesBean>schedule())
                    .subscribe(new WorkObserver<BaseMesBean>() {
                        @Override
                        public void onFail(String msg) {
                            hideLoading();
                            ToastUtils.showShort(msg);
                        }

                        @Override
                        public void onSuccess(BaseMesBean baseMesBean) {
                            hideLoading();
                            ToastUtils.showShort(baseMesBean.getMsg());
                            if (baseMesBean.isSuccess()) {
                                EventBus.getDefault().post(new UpdateEvent());
                                finish();
                            }
                        }

                        @Override
                        public void doOnSubscribe(Disposable disposable) {

                        }
                    });
        }
        // super's result is returned for every item, Delete included.
        return super.onOptionsItemSelected(item);
    }
}
