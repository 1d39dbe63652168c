/*
 * Lets the user write a complaint text and submit it for the company given in the "entid" intent
 * extra. Tapping the submit button calls add, which rejects empty text and then posts the content,
 * company id and user id as a request body to saveComplaint. The screen closes when the server
 * reports success. A menu item opens EvaluationFreeApplyActivity with the same entid so that
 * earlier complaints can be seen.
 */
package com.nordator.credit.ui.activity.home;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.util.UserKeeper;
import com.nordator.credit.util.WorkUtils;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class EvaluationFreeApplyAddActivity extends WorkToolBarActivity {


    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected int layoutId() {
        return R.layout.activity_evaluation_free_add;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    /**
     * ButterKnife routes taps on btn_submit here through the binding's debouncing listener.
     */
    @OnClick(R.id.btn_submit)
    public void onClick() {
        add();
    }

    private void add() {
        String content = etContent.getText().toString();
        // Empty text stops here with a toast and sends no request; text made only of spaces
        // passes, since isEmpty checks only the length.
        if (TextUtils.isEmpty(content)) {
            toast("请输入申诉内容");
            return;
        }
        // This map goes out as a request body through convertMapToBody, while the list screen
        // passes its map to findComplaintList directly.
        Map<String, Object> map = new HashMap<>();
        map.put("complaintContent", content);
        map.put("entid", getIntent().getStringExtra("entid"));
        map.put("userId", UserKeeper.getInstance().getUserInfo().getId());
        showLoading();
        RtfUtils.getRtf()
                .saveComplaint(WorkUtils.convertMapToBody(map))
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String s) {
                        hideLoading();
                        ToastUtils.showShort(s);
                    }

                    @Override
                    public void onSuccess(BaseMesBean baseMesBean) {
                        hideLoading();
                        // On success the server's message is shown and finish returns to the
                        // previous screen; on failure the screen stays open so the text can be
                        // sent again.
                        if (baseMesBean.isSuccess()) {
                            ToastUtils.showShort(baseMesBean.getMsg());
                            finish();
                        } else {
                            ToastUtils.showShort(baseMesBean.getMsg());
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflating menu_history adds the item with id history that onOptionsItemSelected reacts
        // to.
        getMenuInflater().inflate(R.menu.menu_history, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.history) {
            // Passing entid on makes the history screen query the same company.
            startActivity(EvaluationFreeApplyActivity.class, "entid", getIntent().getStringExtra("entid"));
        }
        // Every item, including history, is still handed to the base class afterwards.
        return super.onOptionsItemSelected(item);
    }

}
