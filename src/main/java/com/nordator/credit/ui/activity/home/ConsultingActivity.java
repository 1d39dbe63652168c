/*
 * Runs one screen for three request kinds, chosen by the "type" intent extra: "1" and "2" show the
 * credit-report upload section, and any other value shows a phone field instead. initData reads
 * the type and the expert JSON from the intent and fills the header. Tapping an add row asks for
 * storage permissions and opens a file picker under request code 10001 or 10002. onActivityResult
 * passes the picked Uri to upload, which stores the server's file id for that code. save then
 * checks the inputs for the current type and posts them with the stored ids, closing the screen on
 * success.
 */
package com.nordator.credit.ui.activity.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkApp;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.ImageBean;
import com.nordator.credit.bean.ProficientBean;
import com.nordator.credit.retrofit.ApiService;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.util.GlideApp;
import com.nordator.credit.util.UserKeeper;
import com.nordator.credit.util.WorkUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 一对一咨询
 * 三个功能公用界面
 */
public class ConsultingActivity extends WorkToolBarActivity {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_add_name)
    TextView tvAddName;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.tv_book_name)
    TextView tvBookName;
    @BindView(R.id.ll_add_book)
    LinearLayout llAddBook;
    @BindView(R.id.ll_upload)
    LinearLayout llUpload;
    @BindView(R.id.tv_title_desc)
    TextView tvTitleDesc;
    @BindView(R.id.tv_report_desc)
    TextView tvReportDesc;
    /**
     * Read from the intent in initData and read again in save, so both use the launching intent's
     * value.
     */
    private String mType;//1.个人征信修复 2.企业征信修复 其他.咨询留言
    /**
     * Parsed once in initData; save reads info.id, so initData has to have run before a submit.
     */
    private ProficientBean info;

    /**
     * Both ids stay null until the matching upload succeeds. save blocks types 1 and 2 while
     * either is empty, and a second upload for the same code replaces the id.
     */
    private String fileCreditReportId;//征信报告文件ID
    private String fileInstructionsId;//自愿授权说明文件ID

    @Override
    protected int layoutId() {
        return R.layout.activity_proficient_consult;
    }

    @Override
    protected void initView() {
        // Fills every @BindView field; they are null before this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mType = getIntent().getStringExtra("type");
        // Type 1 keeps tvReportDesc's layout text and type 2 overwrites it. Any other value,
        // including a missing extra, falls to the consultation branch.
        if (TextUtils.equals("1", mType)) {
            llUpload.setVisibility(View.VISIBLE);
            llPhone.setVisibility(View.GONE);
            tvTitleDesc.setText("个人征信异议申诉说明");
        } else if (TextUtils.equals("2", mType)) {
            llUpload.setVisibility(View.VISIBLE);
            llPhone.setVisibility(View.GONE);
            tvTitleDesc.setText("企业征信修复说明");
            tvReportDesc.setText("上传企业征信报告");
        } else {
            tvTitleDesc.setText("咨询留言");
            llUpload.setVisibility(View.GONE);
            llPhone.setVisibility(View.VISIBLE);
        }

        // The "info" extra must hold ProficientBean JSON, because the result is dereferenced right
        // below and again in save with no null check.
        info = JSON.parseObject(getIntent().getStringExtra("info"), ProficientBean.class);
        // The avatar URL is DOMAIN_IMG plus picPath. A failed load shows the launcher icon, and
        // the result is cropped to a circle.
        GlideApp.with(WorkApp.getApp())
                .load(ApiService.DOMAIN_IMG + info.picPath)
                .error(R.mipmap.ic_launcher)
                .circleCrop()
                .into(ivImg);
        tvName.setText(info.userName);
        tvDesc.setText(info.expertIntroduce);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    @OnClick({R.id.btn_ok, R.id.ll_add, R.id.ll_add_book})
    public void onClick(View v) {
        // The two add rows pass distinct request codes, which come back in onActivityResult and
        // decide which file id upload fills.
        switch (v.getId()) {
            case R.id.btn_ok://提交留言
                save();
                break;
            case R.id.ll_add:
                //添加征信报告
                addImg(10001);
                break;
            case R.id.ll_add_book:
                //添加授权说明
                addImg(10002);
                break;
        }
    }

    /**
     * Fields common to all types go into the map first. The checks then return with a toast on the
     * first missing input, so nothing is sent. For example, type 2 with a message but no report id
     * stops at the report check and shows the enterprise-report prompt. Type 3 with a message and
     * a phone adds reservedPhone and posts.
     */
    private void save() {
        String message = etMessage.getText().toString();
        String phone = etPhone.getText().toString();
        mType = getIntent().getStringExtra("type");
        Map<String, Object> param = WorkUtils.simpleParam();
        param.put("expertsId", info.id);
        param.put("consultingUserId", UserKeeper.getInstance().getUserInfo().getId());
        param.put("consultingType", mType);
        param.put("messageConsult", message);
        if (TextUtils.equals("1", mType) || TextUtils.equals("2", mType)) {
            if (TextUtils.isEmpty(message)) {
                toast("请输入修复说明");
                return;
            }
            if (TextUtils.isEmpty(fileCreditReportId)) {
                toast(TextUtils.equals("1", mType) ? "请上传个人征信报告" : "请上传企业征信报告");
                return;
            }
            if (TextUtils.isEmpty(fileInstructionsId)) {
                toast("请上传自愿授权说明书");
                return;
            }
            param.put("fileCreditReportId", fileCreditReportId);
            param.put("fileInstructionsId", fileInstructionsId);
        } else {
            if (TextUtils.isEmpty(message)) {
                toast("请输入咨询留言");
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                toast("请输入手机号");
                return;
            }
            param.put("reservedPhone", phone);
        }

        // Each callback hides the loading indicator before doing anything else.
        showLoading();
        RtfUtils.getRtf().saveRepairUser(WorkUtils.convertMapToBody(param))
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean bean) {
                        hideLoading();
                        // An unsuccessful reply shows the server message and keeps the form. A
                        // successful one shows the message too and closes the screen.
                        if (!bean.isSuccess()) {
                            ToastUtils.showShort(bean.getMsg());
                            return;
                        }
                        ToastUtils.showShort(bean.getMsg());
                        finish();
                    }

                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }
                });

    }

    /**
     * RxPermissions emits true only when both storage permissions are granted. The picker then
     * accepts any MIME type and one openable document, and it returns under the given code.
     */
    private void addImg(int code) {
        RxPermissions permissions = new RxPermissions(this);
        permissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                        intent.setType("*/*");
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(intent, code);
                    } else {
                        toast("您需要开启拍照、存储权限！");
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or a null result leave the stored ids untouched; other request codes are
        // ignored here.
        switch (requestCode) {
            case 10001://征信报告
                if (resultCode == Activity.RESULT_OK && data != null) {
                    upload(data.getData(), 10001);
                }

                break;
            case 10002://授权说明
                if (resultCode == Activity.RESULT_OK && data != null) {
                    upload(data.getData(), 10002);
                }
                break;
        }
    }


    /**
     * The Uri is turned into a File and sent as a multipart part named "file". On success the
     * reply's obj is reparsed as an ImageBean and its id is stored by code: 10001 sets the report
     * id, and any other code sets the instructions id.
     */
    public void upload(Uri uri, int code) {
        isLoad(true);
        File file = UriUtils.uri2File(uri);
        //创建 RequestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // MultipartBody.Part 和后端约定好Key，这里的partName是用file ,创建MultipartBody.Part
        showLoading();
        RtfUtils.getRtf().uploadFileAndSave(MultipartBody.Part.createFormData("file", file.getName(), requestBody))
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean bean) {
                        hideLoading();
                        if (!bean.isSuccess()) {
                            ToastUtils.showShort(bean.getMsg());
                            return;
                        }
                        // Only the id of the parsed bean is kept. The row label switching to "已上传"
                        // is the user's sign that the file is in place.
                        ImageBean bean1 = JSON.parseObject(bean.getObj().toString(), ImageBean.class);
                        if (code == 10001) {
                            fileCreditReportId = bean1.id;
                            tvAddName.setText("已上传");
                        } else {
                            //授权书
                            fileInstructionsId = bean1.id;
                            tvBookName.setText("已上传");
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }
                });
    }
}
