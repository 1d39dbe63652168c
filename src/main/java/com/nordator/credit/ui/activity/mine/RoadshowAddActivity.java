/*
 * Lets a user add either a company video or a VR entry, depending on the "type" intent extra: "1"
 * shows the video form, and any other value or a missing extra shows the VR form. initData loads
 * the list of approved companies and the list of video classifications into their pickers. Taps go
 * through onClick to those pickers, to media selection or to submit. Chosen media come back
 * through onActivityResult under request codes 1 (video), 2 (video cover) and 3 (VR cover); covers
 * are uploaded at once and their server paths kept, while the video stays a local Uri until
 * submit. submit checks the visible form, posts it, and on success closes the screen and posts a
 * VideoEvent on EventBus.
 */
package com.nordator.credit.ui.activity.mine;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.ImageBean;
import com.nordator.credit.bean.MineCompany;
import com.nordator.credit.bean.PayVipBean;
import com.nordator.credit.model.event.VideoEvent;
import com.nordator.credit.model.listener.UpdateListener;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.util.DialogUtils;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class RoadshowAddActivity extends WorkToolBarActivity {
    /**
     * Read from the "type" extra in initView; "1" selects the video layout there and the video
     * branch of submit, and every other value selects the VR branch.
     */
    private String addType;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_add_img)
    ImageView ivAddImg;
    @BindView(R.id.et_name)
    EditText etName;//视频名称
    @BindView(R.id.et_desc)
    EditText etDesc;//视频描述
    /**
     * Set only by a result with request code 1. The file behind it is read and sent only when
     * submit runs, not earlier.
     */
    private Uri videoUri;//视频文件
    /**
     * Holds the server file path returned by uploading the video cover, not a local Uri; submit
     * sends it as coverUrl and refuses to send while it is empty.
     */
    private String imgUri;//视频封面
    /**
     * Server file path of the uploaded VR cover (request code 3); the VR submit stops while it is
     * empty.
     */
    private String vrUri;//VR封面
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;//视频
    @BindView(R.id.ll_vr)
    LinearLayout llVr;//VR
    @BindView(R.id.et_vr_name)
    EditText etVrName;
    @BindView(R.id.et_vr_desc)
    EditText etVrDesc;
    @BindView(R.id.et_vr_address)
    EditText etVrAddress;
    @BindView(R.id.iv_vr_add_img)
    ImageView ivVrAddImg;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    /**
     * Classification picker; it is created in initView and gets its items only in getData's
     * success handler.
     */
    private QMUIDialog.MenuDialogBuilder colorDialog;
    /**
     * Parsed classification list; its indexes match the items added to colorDialog, so a picked
     * position maps straight back to a classification id.
     */
    private List<PayVipBean> typeList;
    /**
     * Id of the picked classification; it stays null until the user picks one, and until then the
     * video submit stops with a toast.
     */
    private String chooseType;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.rv_company)
    RelativeLayout rvCompany;

    private int page = 1;
    /**
     * Filled by getCompanyData; its order matches the names shown in the company picker, so a
     * picked position maps back to an entid.
     */
    private List<MineCompany.ListDTO> companyList = new ArrayList<>();

    /**
     * Company id sent with either kind of submission; it starts as WorkUtils's default and is
     * replaced when the user picks a company.
     */
    private String entid;

    @Override
    protected void initView() {
        // Binding has to come first so that the view fields used below are set before their
        // visibility is changed.
        ButterKnife.bind(this);
        addType = getIntent().getStringExtra("type");

        colorDialog = DialogUtils.listDialog(this);
        // TextUtils.equals also accepts null, so a missing extra simply falls through to the VR
        // layout.
        if (TextUtils.equals(addType, "1")) {
            llVideo.setVisibility(View.VISIBLE);
            llVr.setVisibility(View.GONE);
        } else {
            llVideo.setVisibility(View.GONE);
            llVr.setVisibility(View.VISIBLE);
        }


    }

    @Override
    protected void initData() {
        // The default company is set before anything loads, so submit has an entid even if the
        // user never opens the company picker.
        entid = WorkUtils.getDefaultEntid();
        // The two requests run independently and can finish in either order; neither waits for the
        // other.
        getCompanyData();
        getData();
    }

    /**
     * Loads the video classifications and fills colorDialog. A failed request or a response with
     * isSuccess false only shows a toast and leaves the dialog without items.
     */
    private void getData() {
        RtfUtils.getRtf().selectListByType("videoClassification")
                .compose(Transformer.<BaseMesBean>schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        toast(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean baseMesBean) {
                        hideLoading();
                        if (!baseMesBean.isSuccess()) {
                            toast(baseMesBean.getMsg());
                            return;
                        }
                        // obj is turned into a string and parsed again as a list of PayVipBean,
                        // whose paramName is shown to the user and whose id is stored.
                        typeList = JSON.parseArray(baseMesBean.getObj().toString(), PayVipBean.class);
                        List<String> colorNameList = new ArrayList<>();
                        for (PayVipBean bean : typeList) {
                            colorNameList.add(bean.getParamName());
                        }
                        // Labels are added in list order, so which is the same position in
                        // colorNameList and in typeList; for example, tapping the third item shows
                        // its name and stores typeList.get(2).getId().
                        colorDialog.addItems(colorNameList.toArray(new String[colorNameList.size()]), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                tvType.setText(colorNameList.get(which));
                                chooseType = typeList.get(which).getId();
                                dialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {
                    }
                });
    }


    @Override
    protected void initEvent() {

    }

    @Override
    protected int layoutId() {
        return R.layout.acitivty_mine_roadshow_add;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each code is the one onClick passed to getVideo or getPhoto. A cancelled result leaves
        // the earlier choice as it was, and only the first Uri is used, which fits
        // maxSelectable(1).
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    List<Uri> uris = Matisse.obtainResult(data);
                    videoUri = uris.get(0);
                    // The video is only previewed here; it is uploaded together with the form in
                    // submit.
                    GlideUtils.videoShow(this, ivAdd, videoUri);
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    List<Uri> uris = Matisse.obtainResult(data);
                    // Codes 2 and 3 both go to uploadImage; the code passed along decides which
                    // cover field gets the result.
                    uploadImage(uris.get(0), requestCode);
                }
                break;
            case 3:
                if (resultCode == RESULT_OK) {
                    List<Uri> uris = Matisse.obtainResult(data);
                    uploadImage(uris.get(0), requestCode);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Uploads the picked image as the multipart part "file" with type image/png. On success it
     * stores the returned filePath in imgUri when iv is 2, otherwise in vrUri, and previews the
     * local uri in the matching ImageView. On failure the earlier cover path is kept.
     */
    private void uploadImage(Uri uri, int iv) {
        final File file = UriUtils.uri2File(uri);
        RequestBody videoRequestBody = RequestBody.create(MediaType.parse("image/png"), file);
        showLoading();
        RtfUtils.getRtf().uploadFile(MultipartBody.Part.createFormData("file", file.getName(), videoRequestBody))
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
                        if (!baseMesBean.isSuccess()) {
                            ToastUtils.showShort(baseMesBean.getMsg());
                            return;
                        }
                        if (iv == 2) {
                            // The local uri is kept for the preview, while the server path is what
                            // submit sends.
                            imgUri = JSON.parseObject(baseMesBean.getObj().toString(), ImageBean.class).getFilePath();
                            GlideUtils.videoShow(RoadshowAddActivity.this, ivAddImg, uri);
                        } else {
                            vrUri = JSON.parseObject(baseMesBean.getObj().toString(), ImageBean.class).getFilePath();
                            GlideUtils.videoShow(RoadshowAddActivity.this, ivVrAddImg, uri);
                        }

                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * 获取视频
     */
    private void getVideo(int requestCode) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA
                , Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(granted -> {
            if (granted) {
                Matisse.from(RoadshowAddActivity.this)
                        .choose(MimeType.ofVideo())
                        .countable(true)
                        .maxSelectable(1)
                        .capture(true)
                        .showSingleMediaType(true)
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


    /**
     * Checks the form for the current addType from top to bottom and stops at the first missing
     * field with a toast; only a complete form is sent. Either branch, on success, shows the
     * server message, finishes the activity and posts a VideoEvent. A failed or unsuccessful
     * response keeps the screen open with a toast.
     */
    private void submit() {

        if (TextUtils.equals(addType, "1")) {
            String videoName = etName.getText().toString();
            String videoDesc = etDesc.getText().toString();
            if (TextUtils.isEmpty(chooseType)) {
                toast("请选择视频类型");
                return;
            }
            if (TextUtils.isEmpty(videoName)) {
                toast("请填写视频名称");
                return;
            }
            if (TextUtils.isEmpty(videoDesc)) {
                toast("请填写视频描述");
                return;
            }
            if (videoUri == null) {
                toast("请选择视频");
                return;
            }
            if (TextUtils.isEmpty(imgUri)) {
                toast("请上传封面");
                return;
            }

            // The video file is read from its Uri only now, after every check has passed.
            final File file = UriUtils.uri2File(videoUri);
            String videoType = getContentResolver().getType(videoUri);
            RequestBody videoRequestBody = RequestBody.create(MediaType.parse(videoType != null ? videoType : "video/*"), file);
            Map<String, RequestBody> map = new HashMap<>();
            // The fields are packed into one JSON string and sent as the text/plain part
            // companyVideo, so the metadata and the file go in a single multipart request.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("companyId", entid);
            jsonObject.put("videoName", videoName);
            jsonObject.put("videoDesc", videoDesc);
            jsonObject.put("coverUrl", imgUri);
            jsonObject.put("classification", chooseType);
            map.put("companyVideo", RequestBody.create((MediaType.parse("text/plain")), JSON.toJSONString(jsonObject)));
            showLoading();
            RtfUtils.getRtf().saveCompanyVideo(map, MultipartBody.Part.createFormData("file", file.getName(), videoRequestBody))
                    .compose(Transformer.<BaseMesBean>schedule())
                    .subscribe(new WorkObserver<BaseMesBean>() {
                        @Override
                        public void onFail(String msg) {
                            hideLoading();
                            toast(msg);
                        }

                        @Override
                        public void onSuccess(BaseMesBean baseMesBean) {
                            hideLoading();
                            if (!baseMesBean.isSuccess()) {
                                toast(baseMesBean.getMsg());
                                return;
                            }
                            toast(baseMesBean.getMsg());
                            finish();
                            EventBus.getDefault().post(new VideoEvent());
                        }

                        @Override
                        public void doOnSubscribe(Disposable d) {
                        }
                    });
        } else {
            // The VR branch sends no file: the URL typed by the user and the cover path from
            // uploadImage go in a map that WorkUtils.convertMapToBody turns into the request body.
            String videoName = etVrName.getText().toString();
            String videoDesc = etVrDesc.getText().toString();
            String vrUrl = etVrAddress.getText().toString();

            if (TextUtils.isEmpty(videoName)) {
                toast("请填写VR名称");
                return;
            }
            if (TextUtils.isEmpty(videoDesc)) {
                toast("请填写VR描述");
                return;
            }
            if (TextUtils.isEmpty(vrUrl)) {
                toast("请填写VR地址");
                return;
            }

            if (TextUtils.isEmpty(vrUri)) {
                toast("请上传封面");
                return;
            }

            Map<String, Object> map = new HashMap<>();
            map.put("entId", entid);
            // Unlike the video branch, the VR request also carries the signed-in user's id from
            // UserKeeper.
            map.put("userId", UserKeeper.getInstance().getUserInfo().getId());
            map.put("vrName", videoName);
            map.put("vrUrl", vrUrl);
            map.put("vrDesc", videoDesc);
            map.put("coverUrl", vrUri);
            showLoading();
            RtfUtils.getRtf().saveCompanyVr(WorkUtils.convertMapToBody(map))
                    .compose(Transformer.<BaseMesBean>schedule())
                    .subscribe(new WorkObserver<BaseMesBean>() {
                        @Override
                        public void onFail(String msg) {
                            hideLoading();
                            toast(msg);
                        }

                        @Override
                        public void onSuccess(BaseMesBean baseMesBean) {
                            hideLoading();
                            if (!baseMesBean.isSuccess()) {
                                toast(baseMesBean.getMsg());
                                return;
                            }
                            toast(baseMesBean.getMsg());
                            finish();
                            EventBus.getDefault().post(new VideoEvent());
                        }

                        @Override
                        public void doOnSubscribe(Disposable d) {
                        }
                    });
        }


    }

    @OnClick({R.id.iv_add, R.id.btn_ok, R.id.iv_add_img, R.id.iv_vr_add_img, R.id.ll_type, R.id.rv_company})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                getVideo(1);
                break;
            case R.id.iv_add_img:
                getPhoto(2);
                break;
            case R.id.iv_vr_add_img:
                getPhoto(3);
                break;
            case R.id.btn_ok:
                submit();
                break;
            case R.id.ll_type:
                colorDialog.show();
                break;
            //选择公司
            case R.id.rv_company:
                // The names are rebuilt from companyList on each tap, so companies that arrive
                // later show up the next time. Positions in list and companyList line up, e.g. pos
                // 0 gives companyList.get(0).getEntid().
                List<String> list = new ArrayList<>();
                for (MineCompany.ListDTO bean : companyList) {
                    list.add(bean.getCompanyName());
                }
                DialogUtils.showBottomPortDialog(this, list, new UpdateListener() {
                    @Override
                    public void onChoose(int pos) {
                        entid = companyList.get(pos).getEntid();
                        tvCompany.setText(list.get(pos));

                    }
                });
                break;

        }
    }

    /**
     * Same permission and picker flow as getVideo, but limited to images; the result reaches
     * onActivityResult as code 2 or 3.
     */
    private void getPhoto(int requestCode) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA
                , Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(granted -> {
            if (granted) {
                Matisse.from(RoadshowAddActivity.this)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .maxSelectable(1)
                        .capture(true)
                        .showSingleMediaType(true)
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

    /**
     * Asks for page 1 with size 50 and auditStatus 1, then appends the returned companies to
     * companyList for the company picker. A failure only shows a toast, and the list stays as it
     * was.
     */
    private void getCompanyData() {
        Map<String, Object> map = new HashMap<>();
        map.put("size", 50);
        map.put("page", 1);
        map.put("auditStatus", 1);
        RtfUtils.getRtf().findCompanyAuthPassList(map)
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
                        if (!baseMesBean.isSuccess()) {
                            ToastUtils.showShort(baseMesBean.getMsg());
                            return;
                        }
                        MineCompany companyBean = JSON.parseObject(baseMesBean.getObj().toString(), MineCompany.class);
                        companyList.addAll(companyBean.getList());

                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {
                    }
                });
    }
}
