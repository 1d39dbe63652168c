/*
 * Lets the user add one supply-chain entry, chosen by the "type" extra: a product ("0"), a served
 * customer ("1") or a supplier ("2"). Each entry has a name and an uploaded image, and a product
 * also needs a description; the entry is then posted to the server. initData reads the extras and
 * relabels the screen. Tapping the logo runs getPhoto, and the picker's result returns through
 * onActivityResult to uploadImage, which keeps the server's ImageBean in mImageBean. The confirm
 * button validates the input, then calls saveOne for products or saveServiceObjectSupplier
 * otherwise, and on success either call finishes the screen and posts an UpdateEvent.
 */
package com.nordator.credit.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.ImageBean;
import com.nordator.credit.model.event.UpdateEvent;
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
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class EditSupplyChainActivity extends WorkToolBarActivity {

    private boolean canEdit = true;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_img_desc)
    TextView tvImgDesc;
    @BindView(R.id.tv_desc)
    EditText tvDesc;
    @BindView(R.id.ll_pro)
    LinearLayout llPro;

    /**
     * Replaced in initData by the "type" extra. It decides the labels, the validation messages and
     * which save request runs.
     */
    private String mType = "1";
    /**
     * Server reply for the last uploaded image, or null when no image is attached. A successful
     * upload sets it, the delete icon clears it, and confirm refuses to save while it is null.
     */
    private ImageBean mImageBean;
    /**
     * Taken from the "id" extra and sent as companyId, but only by saveServiceObjectSupplier.
     */
    private String mCompanyId;

    @Override
    protected int layoutId() {
        return R.layout.acitivty_edit_chain;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mCompanyId = getIntent().getStringExtra("id");
        mType = getIntent().getStringExtra("type");
        // Only type "0" shows llPro and changes the photo label. For types "1" and "2" only the
        // titles change, and any other value keeps the layout's defaults.
        if (TextUtils.equals("0", mType)) {
            llPro.setVisibility(View.VISIBLE);
            setTitle("产品服务");
            tvTitle.setText("产品名称");
            tvImgDesc.setText("添加照片");
        } else if (TextUtils.equals("1", mType)) {
            setTitle("服务客户");
            tvTitle.setText("客户名称");
        } else if (TextUtils.equals("2", mType)) {
            setTitle("供应商");
            tvTitle.setText("供应商名称");
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches getPhoto(1) in onClick. Only the first returned Uri is used,
        // which fits maxSelectable(1).
        if (requestCode == 1 && resultCode == RESULT_OK) {
            List<Uri> arrayList = Matisse.obtainResult(data);
            uploadImage(arrayList.get(0));
        }
    }

    /**
     * 打开相册/相机
     */
    private void getPhoto(int requestCode) {
        // The subscriber receives one combined boolean, true only if camera, read and write
        // storage are all granted, so refusing any one of them shows the toast instead of the
        // picker.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // All requested permissions are granted
                        Matisse.from(EditSupplyChainActivity.this)
                                .choose(MimeType.ofImage())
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

    private void uploadImage(Uri imgUri) {
        // The picked Uri is turned into a File and sent as a multipart part named "file", labelled
        // image/png whatever the real format is.
        File file = UriUtils.uri2File(imgUri);
        RequestBody req = RequestBody.create(okhttp3.MediaType.parse("image/png"), file);

        showLoading();

        RtfUtils.getRtf().uploadFile(MultipartBody.Part.createFormData("file", file.getName(), req))
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }

                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean baseBean) {
                        hideLoading();
                        // The preview is loaded from the local Uri, and only after the server
                        // accepts the upload. A failed upload leaves the previous mImageBean and
                        // preview unchanged.
                        if (baseBean.isSuccess()) {
                            mImageBean = JSON.parseObject(baseBean.getObj().toString(), ImageBean.class);
                            ivDelete.setVisibility(View.VISIBLE);
                            Glide.with(EditSupplyChainActivity.this).load(imgUri).into(ivLogo);
                        } else ToastUtils.showShort(baseBean.getMsg());
                    }
                });
    }

    @Override
    @OnClick({R.id.iv_logo, R.id.iv_delete, R.id.btn_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_logo:
                getPhoto(1);
                break;
            case R.id.iv_delete:
                // Restores the add placeholder and clears mImageBean, so the next confirm asks for
                // an image again.
                GlideUtils.getRequest().load(R.mipmap.sign_add).into(ivLogo);
                ivDelete.setVisibility(View.GONE);
                mImageBean = null;
                break;
            case R.id.btn_sure:
                // Checks run in order: name, then image, then the description (products only). For
                // example, type "2" with a name but no image shows the logo message and returns
                // before any request is sent.
                if (!TextUtils.isEmpty(tvName.getText())) {
                    if (mImageBean == null) {
                        if (TextUtils.equals("0", mType)) {
                            ToastUtils.showShort("图片不能为空");
                        } else
                            ToastUtils.showShort("公司logo不能为空");
                        return;
                    }
                    if (TextUtils.equals("0", mType)) {
                        if (!TextUtils.isEmpty(tvDesc.getText())) {
                            saveOne();
                        } else ToastUtils.showShort("产品描述不能为空");
                    } else {
                        saveServiceObjectSupplier();
                    }
                } else {
                    // The empty-name message depends on mType; for any other type nothing is
                    // shown.
                    if (TextUtils.equals("0", mType)) {
                        ToastUtils.showShort("产品名称不能为空");
                    } else if (TextUtils.equals("1", mType)) {
                        ToastUtils.showShort("公司名称不能为空");
                    } else if (TextUtils.equals("2", mType)) {
                        ToastUtils.showShort("供应商名称不能为空");
                    }
                }
                break;
        }
    }

    /**
     * 产品
     */
    private void saveOne() {
        // The product payload carries the whole ImageBean as "attachment" and takes "entid" from
        // its own extra, separate from the "id" extra stored in mCompanyId.
        Map map = new HashMap<>();
        map.put("attachment", mImageBean);
        map.put("desc", tvDesc.getText().toString());
        map.put("title", tvName.getText().toString());
        map.put("entid", getIntent().getStringExtra("entid"));

        showLoading();

        RtfUtils.getRtf().saveOne(WorkUtils.convertMapToBody(map))
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }

                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean baseBean) {
                        hideLoading();
                        ToastUtils.showShort(baseBean.getMsg());
                        if (baseBean.isSuccess()) {
                            // The screen closes before the UpdateEvent is posted, so any
                            // subscriber can refresh after the entry is saved. On failure the
                            // screen stays open after the server message is toasted.
                            finish();
                            EventBus.getDefault().post(new UpdateEvent());
                        }
                    }
                });
    }

    /**
     * 客户  供应商
     */
    private void saveServiceObjectSupplier() {
        Map map = new HashMap<>();
        // Only the image's filePath is sent, as entLog. mType tells the server whether the entry
        // is a customer ("1") or a supplier ("2").
        map.put("entLog", mImageBean.filePath);
        map.put("type", mType);
        map.put("companyId", mCompanyId);
        map.put("entName", tvName.getText().toString());

        showLoading();

        RtfUtils.getRtf().saveServiceObjectSupplier(WorkUtils.convertMapToBody(map))
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }

                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean baseBean) {
                        hideLoading();
                        ToastUtils.showShort(baseBean.getMsg());
                        if (baseBean.isSuccess()) {
                            finish();
                            EventBus.getDefault().post(new UpdateEvent());
                        }
                    }
                });
    }
}
