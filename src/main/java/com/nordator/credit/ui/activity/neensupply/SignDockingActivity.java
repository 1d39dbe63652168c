/*
 * Lets a user send a docking request for a supply or demand entry, made of text content, a price,
 * attached images and the company to sign as. initData fills the image grid with a trailing null
 * add tile and starts loading the selectable companies. Tapping that tile requests permissions and
 * opens a one-image picker, whose result comes back through onActivityResult with request code 1
 * and goes to uploadImage. Each uploaded image is inserted ahead of the tile. Submitting posts
 * everything but the tile and keeps the button disabled unless the call fails or is rejected; on
 * success it closes the screen and broadcasts an UpdateEvent.
 */
package com.nordator.credit.ui.activity.neensupply;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.ImageBean;
import com.nordator.credit.bean.MineCompany;
import com.nordator.credit.model.event.UpdateEvent;
import com.nordator.credit.model.listener.UpdateListener;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.util.DialogUtils;
import com.nordator.credit.util.Glide4Engine;
import com.nordator.credit.util.WorkUtils;
import com.nordator.credit.widget.addImg.ImgAddAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class SignDockingActivity extends WorkToolBarActivity {


    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_company_title)
    TextView tvCompanyTitle;
    @BindView(R.id.iv_company)
    ImageView ivCompany;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.rv_company)
    RelativeLayout rvCompany;

    /**
     * Images shown in the grid. The last element is the null placeholder for the add tile, and
     * uploads are inserted at index 0 so the placeholder stays last.
     */
    private List<ImageBean> uriList;
    private ImgAddAdapter imageAdapter;
    private List<String> urlString;
    /**
     * id and type come from the launching intent and are sent unchanged as supplyDemandId and type
     * on submit.
     */
    private String id;
    /**
     * Starts as WorkUtils.getDefaultEntid() and is replaced when a company is picked; it is sent
     * as companyId.
     */
    private String entid; // 对接的公司id
    private String type;
    /**
     * Filled asynchronously by getCompanyData. The picker dialog indexes it by position, so until
     * that request returns the dialog has no entries.
     */
    private List<MineCompany.ListDTO> companyList = new ArrayList<>();


    @Override
    protected void initView() {
        // The bound view fields, rvImg included, stay null until this call assigns them.
        ButterKnife.bind(this);

        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");

    }

    @Override
    protected void initData() {
        urlString = new ArrayList<>();
        // Three columns, scrolling vertically.
        rvImg.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        uriList = new ArrayList<>();
        // 开始添加加号（最后一项）
        uriList.add(null);
        imageAdapter = new ImgAddAdapter(R.layout.item_img, uriList);
        imageAdapter.bindToRecyclerView(rvImg);
        entid = WorkUtils.getDefaultEntid();
        // Loads the picker's companies; if the user never picks one, the default entid above is
        // what gets submitted.
        getCompanyData();
    }

    @Override
    protected void initEvent() {
        // Uses imageAdapter, which initData creates, so this needs initData to have run first. A
        // child click removes the entry at the tapped position from uriList and redraws the grid.
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                uriList.remove(position);
                imageAdapter.notifyDataSetChanged();
            }
        });

        //添加图片
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the last position, the add tile, opens the picker; taps on uploaded images
                // do nothing here. For example, with two uploads the list is [img, img, null],
                // size 3, so only position 2 reacts. Code 1 is matched again in onActivityResult.
                if (position == uriList.size() - 1) {
                    getPhoto(1);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes and cancelled picks. The picker allows one selection, so the
        // first URI is the only one.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            List<Uri> uris = Matisse.obtainResult(data);
            Uri uri = uris.get(0);
            uploadImage(uri);

        }
    }

    /**
     * 调用接口
     *
     * @param uri 路径
     */
    private void uploadImage(Uri uri) {
        // Converts the picked URI to a file and sends it as multipart part "file", labelled
        // image/png.
        File upload = UriUtils.uri2File(uri);
        // 创建 RequestBody，用于封装 构建RequestBody
        RequestBody reqBody = RequestBody.create(MediaType.parse("image/png"), upload);

        // Both callbacks below call hideLoading to end this.
        showLoading();

        // MultipartBody.Part，这里的partName是用file
        RtfUtils.getRtf().uploadFile(MultipartBody.Part.createFormData("file", upload.getName(), reqBody))
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {

                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean baseBean) {
                        hideLoading();
                        // A response can arrive normally yet report failure; its message is then
                        // shown and the grid is left unchanged.
                        if (!baseBean.isSuccess()) {
                            ToastUtils.showShort(baseBean.getMsg());
                            return;
                        }
                        // obj is turned into text and reparsed as an ImageBean. Inserting at index
                        // 0 keeps the null add tile last, and the newest upload appears first.
                        ImageBean imageBean = JSON.parseObject(baseBean.getObj().toString(), ImageBean.class);
                        uriList.add(0, imageBean);
                        imageAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {
                    }
                });

    }

    /**
     * 调用相册和相机
     *
     * @param requestCode 访问值
     */
    private void getPhoto(final int requestCode) {
        // 需要请求摄像机和外部读写的权限
        new RxPermissions(this).request(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    // RxPermissions' request emits a single true only when all three permissions
                    // are granted; if any is denied, the toast is shown instead.
                    if (granted) {
                        // Picker for images only, at most one, with a camera option whose photos
                        // are written through the given FileProvider authority. The result returns
                        // to onActivityResult under requestCode.
                        Matisse.from(this)
                                // 选择图片
                                .choose(MimeType.ofImage())
                                .countable(true)
                                // 最大限制一张
                                .maxSelectable(1)
                                // 打开调用摄像头的启动标志位
                                .capture(true)
                                // 配置启动摄像头标记和文件提供程序的类。
                                .captureStrategy(new CaptureStrategy(true, "com.nordator.credit.fileprovider"))
                                // 强制设置其返回方向。
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .thumbnailScale(0.85f)
                                // 图片加载器
                                .imageEngine(new Glide4Engine())
                                .forResult(requestCode);
                    } else {
                        toast("您需要开启拍照、存储权限！");
                    }
                });
    }


    /**
     * 查询签约的公司列表
     */
    private void getCompanyData() {
        // Requests page 1 with size 50 and auditStatus 1 as given, so only those first 50
        // companies can be chosen.
        Map<String, Object> params = new HashMap<>();
        params.put("size", 50);
        params.put("page", 1);
        params.put("auditStatus", 1);
        RtfUtils.getRtf().findCompanyAuthPassList(params)
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {

                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean baseBean) {
                        hideLoading();
                        if (!baseBean.isSuccess()) {
                            ToastUtils.showShort(baseBean.getMsg());
                            return;
                        }

                        // Results are appended to companyList, and the picker shows them in this
                        // order.
                        MineCompany mineCompany = JSON.parseObject(baseBean.getObj().toString(), MineCompany.class);
                        companyList.addAll(mineCompany.getList());
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {
                    }
                });
    }

    @OnClick({R.id.btn_submit, R.id.rv_company})
    @Override
    public void onClick(View v) {
        // Both ids reach this method through the binding class's click listeners.
        switch (v.getId()) {
            case R.id.btn_submit: // 提交
                String content = etContent.getText().toString();
                String price = etPrice.getText().toString();
                // Only the content is required; the price may be empty and is sent as the typed
                // text.
                if (TextUtils.isEmpty(content)) {
                    toast("请输入您的对接内容");
                    return;
                }
                Map<String, Object> param = WorkUtils.simpleParam();
                param.put("money", price); // 签约金额
                param.put("type", type);
                param.put("supplyDemandId", id); // 找货供货信息的id
                param.put("abutContent", content);  // 对接内容
                // Drops the trailing null add tile. With [img2, img1, null], subList(0, 2) sends
                // [img2, img1]; with no uploads the list is empty.
                param.put("fileList", uriList.subList(0, uriList.size() - 1)); // 附件
                param.put("companyId", entid);
                // Disabling the button before the request blocks a second submission. It is
                // re-enabled only in onFail or when the server reports failure.
                btnSubmit.setEnabled(false);
                showLoading();
                RtfUtils.getRtf().goToAbutment(WorkUtils.convertMapToBody(param))
                        .compose(Transformer.schedule())
                        .subscribe(new WorkObserver<BaseMesBean>() {

                            @Override
                            public void onFail(String msg) {
                                hideLoading();
                                btnSubmit.setEnabled(true);
                                ToastUtils.showShort(msg);
                            }

                            @Override
                            public void onSuccess(BaseMesBean baseBean) {
                                hideLoading();
                                // The server's message is shown whether or not the request
                                // succeeded.
                                ToastUtils.showShort(baseBean.getMsg());
                                if (baseBean.isSuccess()) {
                                    // On success the screen closes and an UpdateEvent is posted on
                                    // the default EventBus, so subscribers elsewhere can reload.
                                    finish();
                                    EventBus.getDefault().post(new UpdateEvent());
                                } else {
                                    btnSubmit.setEnabled(true);
                                }
                            }

                            @Override
                            public void doOnSubscribe(Disposable d) {
                            }
                        });
                break;
            case R.id.rv_company: // 选择签约公司
                // Names are built in companyList order, so the position chosen in the dialog
                // indexes both lists. The chosen entry's entid then replaces the default.
                List<String> name = new ArrayList<>();
                for (MineCompany.ListDTO listDTO : companyList) {
                    name.add(listDTO.getCompanyName());
                }
                DialogUtils.showBottomPortDialog(this, name, new UpdateListener() {
                    @Override
                    public void onChoose(int position) {
                        entid = companyList.get(position).getEntid();
                        tvCompany.setText(name.get(position));
                    }
                });
                break;
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_sign_detail_docking;
    }
}
