/*
 * Screen where the user writes a comment about one entity, whose id comes from the "entId" intent
 * extra. On start, getData asks the server for the user's role toward that entity and shows it as
 * a label in tvDesc. The submit menu item runs saveCompanyComment, which sends the text, the user
 * id, the entity id and that role. On a successful save the screen closes and an UpdateEvent is
 * posted. The two requests share userRole: it is set only by getData and read by
 * saveCompanyComment, so a save cannot go out until the role lookup has succeeded.
 */
package com.nordator.credit.ui.activity;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.model.event.UpdateEvent;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.util.UserKeeper;
import com.nordator.credit.util.WorkUtils;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 增加体验
 */
public class AddCommentActivity extends WorkToolBarActivity {
    @BindView(R.id.rb_staff)
    RadioButton rbStaff;
    @BindView(R.id.rb_pattern)
    RadioButton rbPattern;
    @BindView(R.id.rb_leader)
    RadioButton rbLeader;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    private String mEntId;
    /**
     * Stays 0 until getData succeeds. Values 1, 2 and 3 get a label, and any nonzero value,
     * labelled or not, lets a save proceed.
     */
    private int userRole;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Without the extra, mEntId stays null, and that null goes into both request maps.
        if (getIntent().hasExtra("entId")) {
            mEntId = getIntent().getStringExtra("entId");
        }

        getData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add) {
            // The item from menu_submit with id R.id.add is the only one that triggers a save.
            // Every item still reaches super.
            saveCompanyComment();
        }
        return super.onOptionsItemSelected(item);
    }

    private void saveCompanyComment() {
        // A role of 0 means the lookup failed or has not finished. The lookup is restarted and
        // this save is dropped, so the user has to tap again.
        if (userRole == 0) {
            ToastUtils.showShort("获取用户身份失败");
            getData();
            return;
        }
        // Only an empty field is rejected. Text made only of spaces passes.
        if (TextUtils.isEmpty(etContent.getText())) {
            ToastUtils.showShort("体验内容不能为空");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("commentContent", etContent.getText().toString());
        map.put("userId", UserKeeper.getInstance().getUserInfo().getId());
        map.put("entId", mEntId);
        map.put("userRole", userRole);

        showLoading();
        // Loading is shown only here, and it is hidden when the request ends, however it ends.
        RtfUtils.getRtf().saveCompanyComment(WorkUtils.convertMapToBody(map)).compose(Transformer.schedule())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        hideLoading();
                    }
                })
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String message) {
                        ToastUtils.showShort(message);
                    }

                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(BaseMesBean bean) {
                        // The server message is shown whether or not the save succeeded. Only
                        // success closes the screen and tells listeners to reload.
                        ToastUtils.showShort(bean.getMsg());
                        if (bean.isSuccess()) {
                            finish();
                            EventBus.getDefault().post(new UpdateEvent());
                        }
                    }
                });
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("entId", mEntId);
        RtfUtils.getRtf().findUserCommentTypeById(map).compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String message) {
                        hideLoading();
                        ToastUtils.showShort(message);
                    }

                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(BaseMesBean bean) {
                        hideLoading();
                        // On a failed lookup userRole keeps its previous value, which is 0 on the
                        // first try.
                        if (!bean.isSuccess()) {
                            ToastUtils.showShort(bean.getMsg());
                            return;
                        }
                        // getIntValue yields 0 when "userRole" is absent, which leaves saves
                        // blocked. For example, {"userRole":2} sets the label to the partner text.
                        JSONObject object = JSON.parseObject(bean.getObj().toString());
                        userRole = object.getIntValue("userRole");
                        switch (userRole) {
                            case 1:
                                tvDesc.setText(String.format("你的身份:%s", "员工"));
                                break;
                            case 2:
                                tvDesc.setText(String.format("你的身份:%s", "合作伙伴"));
                                break;
                            case 3:
                                tvDesc.setText(String.format("你的身份:%s", "其他"));
                                break;
                        }
                    }
                });
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_comment_add;
    }
}
