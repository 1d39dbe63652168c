/*
 * Collects what a company verification needs and submits it: a chosen company, its type looked up
 * by entid, and three uploaded images (business license, ID card, authorization letter). Picking
 * an image runs through getPhoto, then onActivityResult, then upload, all keyed by request codes
 * 10002, 10003 and 10004. upload stores the server path in the field that matches the code.
 * companyInfo is shared by getCompanyType, the letter screen link and submit. A successful submit
 * posts a VerifyEvent and closes the screen.
 */
package com.nordator.credit.ui.activity.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.UriUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.MineCompany;
import com.nordator.credit.bean.UserBean;
import com.nordator.credit.model.event.VerifyEvent;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.util.Glide4Engine;
import com.nordator.credit.util.GlideUtils;
import com.nordator.credit.util.UserKeeper;
import com.nordator.credit.util.WorkUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class VerifyCompanyActivity extends WorkToolBarActivity {
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.iv_license)
    ImageView ivLicense;
    @BindView(R.id.iv_id_card)
    ImageView ivIdCard;
    @BindView(R.id.iv_book)
    ImageView ivBook;
    @BindView(R.id.ll_get_book)
    LinearLayout llGetBook;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    /**
     * Holds only the keys "eNTNAME" and "entid" whichever way it is filled; null until a company
     * is known, which the letter link and submit both check.
     */
    private JSONObject companyInfo;
    /**
     * Server file path returned by upload; submit refuses to run while this or either sibling path
     * is empty.
     */
    private String licenseUrl;
    private String idCardUrl;
    private String bookUrl;
    /**
     * Filled asynchronously by getCompanyType and sent as-is by submit, so it holds whatever the
     * last completed lookup wrote.
     */
    private String companyType;

    @Override
    protected int layoutId() {
        return R.layout.activity_verify_company;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // An "entid" extra takes precedence over an "info" extra; with neither, companyInfo stays
        // null until the chooser returns a company.
        String companyInfoStr = getIntent().getStringExtra("info");
        String entid = getIntent().getStringExtra("entid");

        if (!TextUtils.isEmpty(entid)) {
            companyInfo = new JSONObject();
            companyInfo.put("eNTNAME", getIntent().getStringExtra("eNTNAME"));
            companyInfo.put("entid", entid);
            tvCompany.setText(getIntent().getStringExtra("eNTNAME"));
            getCompanyType();
        } else {
            if (!TextUtils.isEmpty(companyInfoStr)) {
                // The "info" extra is MineCompany.ListDTO JSON, rewritten into the same two keys
                // the entid branch uses so later code reads one shape.
                MineCompany.ListDTO company = JSON.parseObject(companyInfoStr, MineCompany.ListDTO.class);
                companyInfo = new JSONObject();
                companyInfo.put("eNTNAME", company.getCompanyName());
                companyInfo.put("entid", company.getEntid());
                tvCompany.setText(company.getCompanyName());
                getCompanyType();

            }
        }
    }

    @Override
    protected void initEvent() {

    }

    /**
     * One handler for seven views; the request code passed to getPhoto is what later tells upload
     * which image slot to fill.
     */
    @OnClick({R.id.ll_company, R.id.btn_ok, R.id.iv_license, R.id.iv_book, R.id.iv_id_card, R.id.ll_get_book,R.id.tv_see_detail})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_see_detail:
                // The bottom sheet's own OK button is wired to dismiss it; the sheet sets no other
                // action.
                QMUIBottomSheet bottomSheet=new QMUIBottomSheet(this);
                View view=LayoutInflater.from(this).inflate(R.layout.view_compnay_verify_see,null,false);
                view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomSheet.dismiss();
                    }
                });
                bottomSheet.addContentView(view);
                bottomSheet.show();

                break;
            case R.id.iv_id_card:
                getPhoto(10003);

                break;
            case R.id.iv_license:
                getPhoto(10002);

                break;
            case R.id.iv_book:
                getPhoto(10004);

                break;
            case R.id.btn_ok:
                // The agreement checkbox is checked before submit's field checks, so its toast
                // wins when several things are missing.
                if (!cbCheck.isChecked()) {
                    toast("您还没有勾选协议");
                    return;
                }
                submit();
                break;
            case R.id.ll_get_book:
                if(companyInfo==null){
                    toast("请选择公司");
                    return;
                }
                // The company name goes out under the "name" extra, which
                // VerifyCompanyBookActivity reads for its display and dialog.
                startActivity(VerifyCompanyBookActivity.class,"name",companyInfo.getString("eNTNAME"));
                break;
            case R.id.ll_company:
                // The chooser is expected to answer with result code 10001, not RESULT_OK;
                // onActivityResult checks for exactly that.
                startActivityForResult(VerifyChooseCompanyActivity.class, 10001);
                break;
        }
    }

    /**
     * Checks run in the order company, license, ID card, letter; the first missing one shows its
     * toast and stops the submit.
     */
    private void submit() {
        if (companyInfo == null) {
            toast("请选择公司");
            return;
        }
        if (TextUtils.isEmpty(licenseUrl)) {
            toast("请上传营业执照");
            return;
        }
        if (TextUtils.isEmpty(idCardUrl)) {
            toast("请上传身份证");
            return;
        }
        if (TextUtils.isEmpty(bookUrl)) {
            toast("请上传授权书");
            return;
        }
        // The user id and ID number come from the stored login user, not from this screen.
        UserBean userBean = UserKeeper.getInstance().getUserInfo();
        Map params = new HashMap();
        params.put("userId", userBean.getId());
        params.put("idCard", userBean.getIdNumber());
        params.put("companyType", companyType);
        params.put("companyName", companyInfo.getString("eNTNAME"));
        params.put("idCardImg", idCardUrl);
        params.put("businessLicenseImg", licenseUrl);
        params.put("entid", companyInfo.getString("entid"));
        params.put("powerAttorneyImg", bookUrl);
        RtfUtils.getRtf().saveCompanyAuth(WorkUtils.convertMapToBody(params))
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        toast(msg);
                    }

                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(BaseMesBean bean) {
                        hideLoading();
                        // A response with isSuccess false still shows its message but keeps the
                        // screen open so the user can retry.
                        if (bean.isSuccess()) {
                            toast(bean.getMsg());
                            // The event is posted before finish so listeners can refresh while
                            // this screen closes.
                            EventBus.getDefault().post(new VerifyEvent());
                            finish();

                        } else {
                            toast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * RxPermissions emits one combined boolean, true only if camera and both storage permissions
     * are granted. The picker allows a single image, with camera capture saved through the app's
     * file provider authority. Its result comes back to onActivityResult under requestCode.
     */
    private void getPhoto(int requestCode) {
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(
                        granted -> {
                            if (granted) {
                                Matisse.from(this)
                                        .choose(MimeType.ofImage())
                                        .countable(true)
                                        .maxSelectable(1)
                                        .capture(true)
                                        .captureStrategy(new CaptureStrategy(true, "com.nordator.credit.fileprovider"))
                                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                        .thumbnailScale(0.85f)
                                        .showSingleMediaType(true)
                                        .imageEngine(new Glide4Engine())
                                        .forResult(requestCode);
                            } else {
                                toast("您需要开启拍照、存储权限！");
                            }
                        }
                );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image cases read only the first Uri, which matches maxSelectable(1); a cancelled pick is
        // not RESULT_OK and is ignored.
        switch (requestCode) {
            case 10001:
                if (resultCode == 10001) {
                    // Cleared so the old company's type is not kept under the new company while
                    // the new lookup is still pending.
                    companyType = "";
                    companyInfo = JSON.parseObject(data.getStringExtra("info"));
                    tvCompany.setText(companyInfo.getString("eNTNAME"));
                    getCompanyType();
                }
                break;
            case 10002:
                if (resultCode == RESULT_OK) {
                    List<Uri> uris = Matisse.obtainResult(data);
                    upload(uris.get(0), requestCode);
                }
                break;
            case 10003:
                if (resultCode == RESULT_OK) {
                    List<Uri> uris = Matisse.obtainResult(data);
                    upload(uris.get(0), requestCode);
                }
                break;
            case 10004:
                if (resultCode == RESULT_OK) {
                    List<Uri> uris = Matisse.obtainResult(data);
                    upload(uris.get(0), requestCode);
                }
                break;
        }
    }

    /**
     * Posts the current entid. On success it parses the response's obj as JSON and keeps its
     * "eNTTYPE_id" value; on failure it only shows the message.
     */
    private void getCompanyType() {
        Map params = new HashMap();
        params.put("entid", companyInfo.getString("entid"));
        RtfUtils.getRtf().findCompanyTypeByEntId(WorkUtils.convertMapToBody(params))
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        toast(msg);
                    }

                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(BaseMesBean bean) {
                        hideLoading();

                        if (bean.isSuccess()) {
                            JSONObject object = JSON.parseObject(bean.getObj().toString());
                            companyType = object.getString("eNTTYPE_id");
                        } else {
                            toast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends the picked file as multipart part "file" labelled image/png, then reads "filePath"
     * from the response's obj. type chooses the field and preview: 10003, for example, sets
     * idCardUrl and shows the image in ivIdCard. The preview is loaded from the local Uri, not
     * from the server path.
     */
    private void upload(Uri uri, Integer type) {
        File file = UriUtils.uri2File(uri);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        RtfUtils.getRtf().uploadFile(body)
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        toast(msg);
                    }

                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(BaseMesBean bean) {
                        hideLoading();

                        if (bean.isSuccess()) {
                            // The server message is shown even on success, before the path is
                            // stored.
                            toast(bean.getMsg());
                            JSONObject object = JSON.parseObject(bean.getObj().toString());
                            String url = object.getString("filePath");
                            switch (type) {
                                case 10002:
                                    licenseUrl = url;
                                    GlideUtils.getRequest().load(uri).into(ivLicense);

                                    break;
                                case 10003:
                                    idCardUrl = url;
                                    GlideUtils.getRequest().load(uri).into(ivIdCard);

                                    break;
                                case 10004:
                                    bookUrl = url;
                                    GlideUtils.getRequest().load(uri).into(ivBook);

                                    break;
                            }


                        } else {
                            toast(bean.getMsg());
                        }
                    }
                });
    }
}
