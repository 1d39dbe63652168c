/*
 * Takes ID-card photos picked or captured for the front and back, turns each into a Base64 string,
 * and on confirm sends the front image to the backend OCR endpoint to get a name and ID number.
 * Those two values feed the same chain used by the manual form: start verification, face-SDK
 * verify, then result query. A confirmed result closes the activity. frontUrl, backUrl, name and
 * idCard are shared state: onActivityResult fills the image fields, ocr fills name and idCard, and
 * submit reads them, so the images must be picked before confirm is tapped. Request codes 10001
 * and 10002 tie each picker launch to the front or back image view.
 */
package com.nordator.credit.ui.activity.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.aliyunface.api.ZIMCallback;
import com.aliyun.aliyunface.api.ZIMFacade;
import com.aliyun.aliyunface.api.ZIMFacadeBuilder;
import com.aliyun.aliyunface.api.ZIMResponse;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.ImageBean;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.util.Glide4Engine;
import com.nordator.credit.util.GlideUtils;
import com.nordator.credit.util.WorkUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class VerifyPersonImgActivity extends WorkToolBarActivity {
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_front)
    ImageView ivFront;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;


    /**
     * Base64 text of the compressed front image after a pick, or a server file path if uploadImage
     * succeeds. When it is empty or null, confirm is blocked.
     */
    private String frontUrl;
    /**
     * Base64 text of the uncompressed back image. It is only checked for presence; the OCR request
     * sends the front image alone.
     */
    private String backUrl;
    /**
     * Name and ID number read back from OCR, which submit sends as certName and certNo.
     */
    private String name;
    private String idCard;

    @Override
    protected int layoutId() {
        return R.layout.activity_verify_mine_img;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_ok)
    public void onClick() {
        // Both images must be present before OCR runs. The front is checked first, so with neither
        // image picked only the front prompt shows.
        if (TextUtils.isEmpty(frontUrl)) {
            toast("请上传身份证正面照片");
            return;
        }
        if (TextUtils.isEmpty(backUrl)) {
            toast("请上传身份证背面照片");
            return;
        }
        ocr();
    }


    private void ocr() {
        showLoading();
        final Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("certImage", frontUrl);
        RtfUtils.getRtf().certOCR(WorkUtils.convertMapToBody(bodyMap)).compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {
            @Override
            public void onFail(String msg) {
                hideLoading();
                toast(msg);
            }

            @Override
            public void onSuccess(BaseMesBean bean) {
                hideLoading();
                if (!bean.isSuccess()) {
                    toast(bean.getMsg());
                    return;
                }
                // A successful response without obj stops here with a failure toast, before the
                // parse below.
                if (bean.getObj() == null) {
                    toast("识别失败");
                    return;
                }

                // obj is read as a JSON object. Missing certName or certNo keys come back as null
                // and are still passed to submit.
                JSONObject object = JSON.parseObject(bean.getObj().toString());
                name = object.getString("certName");
                idCard = object.getString("certNo");
                // submit is chained from this callback because it needs the name and idCard that
                // OCR has just filled.
                submit();
            }

            @Override
            public void doOnSubscribe(Disposable d) {

            }
        });
    }

    private void submit() {

        // Same start request as the manual form, but built from the OCR values instead of typed
        // ones.
        String metaInfo = ZIMFacade.getMetaInfos(this);
        final Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("certName", name);
        bodyMap.put("certNo", idCard);
        bodyMap.put("MetaInfo", metaInfo);
        showLoading();
        RtfUtils.getRtf().goToStartAuth(WorkUtils.convertMapToBody(bodyMap)).compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {
            @Override
            public void doOnSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(BaseMesBean baseMesBean) {
                hideLoading();
                if (!baseMesBean.isSuccess()) {
                    toast(baseMesBean.getMsg());
                    return;
                }
                // The id string from obj is passed to the face SDK and reused as the CertifyId.
                // Only code 1000 on a non-null response goes on to the result query.
                ZIMFacadeBuilder.create(VerifyPersonImgActivity.this).verify(baseMesBean.getObj().toString(), true, new ZIMCallback() {
                    @Override
                    public boolean response(ZIMResponse response) {
                        if (response != null && 1000 == response.code) {
                            toast("认证成功");
                            //认证成功
                            getAuthData(baseMesBean.getObj().toString());
                        } else {
                            toast("认证失败");
                            //认证失败
                        }
                        return true;
                    }
                });
            }

            @Override
            public void onFail(String message) {
                hideLoading();
                toast(message);
            }
        });


    }

    private void getAuthData(String certifyId) {
        final Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("CertifyId", certifyId);
        showLoading();
        RtfUtils.getRtf().getAuthResult(WorkUtils.convertMapToBody(bodyMap)).compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {
            @Override
            public void doOnSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(BaseMesBean bean) {
                hideLoading();
                if (!bean.isSuccess()) {
                    toast(bean.getMsg());
                    return;
                }
                // On a confirmed result the server's message is shown and the activity closes,
                // unlike the manual form, which reloads the user record.
                toast(bean.getMsg());
                finish();

            }

            @Override
            public void onFail(String message) {
                hideLoading();
                toast(message);
            }
        });
    }

    @OnClick({R.id.iv_front, R.id.iv_back})
    @Override
    public void onClick(View view) {
        // Each image view starts the picker with its own request code, and onActivityResult uses
        // that code to decide which field to fill.
        switch (view.getId()) {
            case R.id.iv_front:
                addImg(10001);
                break;
            case R.id.iv_back:
                addImg(10002);
                break;
            default:
                break;
        }

    }

    private void addImg(int requestCode) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Storage and camera permissions are requested together. The picker opens only if all of
        // them are granted; otherwise a toast asks for them.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                // The picker allows one image, with camera capture enabled. Captured photos are
                // written through the app's file-provider authority.
                Matisse.from(this).choose(MimeType.ofImage())
                        .countable(true)
                        .maxSelectable(1)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, "com.nordator.credit.fileprovider"))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new Glide4Engine())
                        .forResult(requestCode);
            } else {
                toast("您需要开启拍照、存储权限！");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10001:
                // A result is used only when the picker returned OK with data. The first selected
                // uri fills both the preview and the Base64 field.
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        GlideUtils.getRequest().load(Matisse.obtainResult(data).get(0)).into(ivFront);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The front image is decoded to a Bitmap and re-encoded at quality
                                // 30 before Base64, whereas the back image is encoded from its raw
                                // bytes.
                                Bitmap bitmap = ImageUtils.bytes2Bitmap(UriUtils.uri2Bytes(Matisse.obtainResult(data).get(0)));
                                frontUrl = Base64.encodeToString(ImageUtils.compressByQuality(bitmap, 30), Base64.DEFAULT);

                            }
                        }).run();
                    }
                }
                break;
            case 10002:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        GlideUtils.getRequest().load(Matisse.obtainResult(data).get(0)).into(ivBack);
                        backUrl = Base64.encodeToString(UriUtils.uri2Bytes(Matisse.obtainResult(data).get(0)), Base64.DEFAULT);
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Uploads the file as the multipart field "file". On success it stores the returned file path
     * in frontUrl or backUrl, chosen by code, and shows the image, replacing any Base64 value
     * already there.
     */
    private void uploadImage(Uri imgUri, int code) {
        File file = UriUtils.uri2File(imgUri);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        showLoading();
        RtfUtils.getRtf().uploadFile(MultipartBody.Part.createFormData("file", file.getName(), requestBody)).compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {
            @Override
            public void doOnSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(BaseMesBean bean) {
                hideLoading();
                if (!bean.isSuccess()) {
                    ToastUtils.showShort(bean.getMsg());
                    return;
                }
                // obj is parsed as ImageBean to get the stored path. Codes other than 10001 and
                // 10002 leave both fields unchanged.
                ImageBean imageBean = JSON.parseObject(bean.getObj().toString(), ImageBean.class);
                switch (code) {
                    case 10001:
                        frontUrl = imageBean.getFilePath();
                        GlideUtils.getRequest().load(imgUri).into(ivFront);
                        break;
                    case 10002:
                        backUrl = imageBean.getFilePath();
                        GlideUtils.getRequest().load(imgUri).into(ivBack);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFail(String message) {
                hideLoading();
                ToastUtils.showShort(message);
            }
        });
    }
}
