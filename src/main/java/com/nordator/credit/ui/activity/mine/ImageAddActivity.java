/*
 * Lets the user build a set of images for a company, either for its office environment (type "2")
 * or its team (type "3"), and save or delete them on the server. Existing images arrive as a JSON
 * array in the intent and fill a three-column grid whose last cell is a null placeholder that
 * opens the picker. Picking one image, once permissions are granted, leads to onActivityResult,
 * which uploads the file, and each uploaded ImageBean is inserted before the placeholder. The sure
 * button posts the file paths with the company id and a reference type, and the delete button
 * removes the images first passed in. When either call succeeds, the screen closes and an
 * UpdateEvent is posted.
 */
package com.nordator.credit.ui.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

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
import com.nordator.credit.model.event.UpdateEvent;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.adapter.AddImageAdapter;
import com.nordator.credit.util.Glide4Engine;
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

public class ImageAddActivity extends WorkToolBarActivity {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    private AddImageAdapter mAdapter;
    private String mType;
    /**
     * Items shown in the grid. The last element is the null add cell, so real images occupy
     * indexes 0 to size-2.
     */
    private List<ImageBean> mImageBeans;
    /**
     * Uri of the most recently picked image.
     */
    private Uri imgUri;
    /**
     * Images parsed from the intent at start, and the only ones sent for deletion. It stays null
     * when no "bean" extra was given.
     */
    private List<ImageBean> allData;

    @Override
    protected int layoutId() {
        return R.layout.activity_addimage;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Three columns that scroll vertically.
        rvData.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initData() {
        mType = getIntent().getStringExtra("type");
        // Any other type value leaves the title unchanged.
        if (TextUtils.equals("2", mType)) {
            setTitle("办公环境");
        } else if (TextUtils.equals("3", mType)) {
            setTitle("团队风采");
        }
        mImageBeans = new ArrayList<>();
        // A missing or empty "bean" extra leaves the list holding only the add cell.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("bean"))) {
            List<ImageBean> imageBeans = JSON.parseArray(getIntent().getStringExtra("bean"), ImageBean.class);
            // allData is the parsed list itself, while mImageBeans is a separate list, so removals
            // from the grid leave allData unchanged.
            allData = imageBeans;
            mImageBeans.addAll(imageBeans);
        }
        // Trailing null slot is the "add image" cell
        mImageBeans.add(null);
        mAdapter = new AddImageAdapter(R.layout.item_image_select, mImageBeans, mType);
        mAdapter.bindToRecyclerView(rvData);
    }

    @Override
    protected void initEvent() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the last cell opens the picker. For example, with two images the list size
                // is 3 and position 2 is the add cell. Taps on image cells do nothing here.
                if (position == mImageBeans.size() - 1) {
                    getPhoto(1);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the item at the clicked position from the list shared with the adapter,
                // then redraws the whole grid rather than a single item.
                mImageBeans.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the one getPhoto passes to forResult. A cancelled picker returns
        // another result code and is ignored.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // maxSelectable(1) limits the result to one Uri, so only index 0 is read.
            imgUri = Matisse.obtainResult(data).get(0);
            uploadImage(imgUri);
        }
    }

    private void getPhoto(int requestCode) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // All three permissions are requested together, and the single granted flag is true only
        // when every one of them is granted.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // Opens the picker for images only, one at a time, with camera capture
                        // stored through the app's file provider authority. The result comes back
                        // through onActivityResult with the given request code.
                        Matisse.from(ImageAddActivity.this)
                                .choose(MimeType.ofImage())
                                .countable(true)
                                .maxSelectable(1)
                                .capture(true)
                                .captureStrategy(
                                        new CaptureStrategy(true, "com.nordator.credit.fileprovider"))
                                .gridExpectedSize(
                                        getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .thumbnailScale(0.85f)
                                .imageEngine(new Glide4Engine())
                                .forResult(requestCode);
                    } else {
                        // Permission denied
                        toast("您需要开启拍照、存储权限！");
                    }
                });
    }

    private void uploadImage(Uri uri) {
        // Turns the picked Uri into a local file and sends it as a multipart part named "file",
        // labelled image/png whatever its real format.
        File file = UriUtils.uri2File(uri);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // The loading indicator shown here is hidden in both onFail and onSuccess.
        showLoading();
        RtfUtils.getRtf().uploadFile(part).compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {

            @Override
            public void doOnSubscribe(Disposable d) {

            }

            @Override
            public void onFail(String error) {
                hideLoading();
                ToastUtils.showShort(error);
            }

            @Override
            public void onSuccess(BaseMesBean response) {
                hideLoading();
                if (!response.isSuccess()) {
                    ToastUtils.showShort(response.getMsg());
                } else {
                    // The server's obj is turned back into a string and parsed into an ImageBean.
                    ImageBean imageBean = JSON.parseObject(response.getObj().toString(), ImageBean.class);
                    // Inserting at size-1 keeps the null add cell last. For example, with size 3
                    // (two images) the new image goes to index 2 and the cell moves to index 3.
                    mImageBeans.add(mImageBeans.size() - 1,
                            imageBean);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    @OnClick({R.id.btn_sure, R.id.btn_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                // Works on a copy so that the grid's list keeps its add cell.
                List<ImageBean> beans = new ArrayList<>();
                beans.addAll(mImageBeans);
                // Drops the trailing null cell, leaving only real images.
                beans.remove(beans.size() - 1);
                // An empty list is rejected unless the type is "3", which may be saved with no
                // images.
                if (beans.size() == 0&&!TextUtils.equals("3", mType)) {
                    ToastUtils.showShort("图片不能为空");
                    return;
                }
                List<String> filePaths = new ArrayList<>();
                for (ImageBean imageBean : beans) {
                    if (imageBean != null) {
                        filePaths.add(imageBean.getFilePath());
                    }
                }
                // The body carries the file paths, the company id from the intent as refId, and a
                // refType chosen by type. Any other type sends no refType.
                Map<String, Object> maps = new HashMap<>();
                maps.put("filePaths", filePaths);
                maps.put("refId", getIntent().getStringExtra("companyId"));
                if (TextUtils.equals("2", mType)) {
                    maps.put("refType", "OUROFFICE");
                } else if (TextUtils.equals("3", mType)) {
                    maps.put("refType", "TEAMSTYLE");
                }
                showLoading();
                RtfUtils.getRtf().saveBaseAttachments(WorkUtils.convertMapToBody(maps))
                        .compose(Transformer.schedule())
                        .subscribe(new WorkObserver<BaseMesBean>() {
                            @Override
                            public void doOnSubscribe(Disposable d) {

                            }

                            @Override
                            public void onFail(String error) {
                                hideLoading();
                                ToastUtils.showShort(error);
                            }

                            @Override
                            public void onSuccess(BaseMesBean response) {
                                hideLoading();
                                ToastUtils.showShort(response.getMsg());
                                // The server message is shown whatever the outcome, but the screen
                                // closes and UpdateEvent is posted only on success.
                                if (response.isSuccess()) {
                                    finish();
                                    EventBus.getDefault().post(new UpdateEvent());
                                }
                            }
                        });
                break;
            case R.id.btn_delete:
                // There is nothing to delete when no images came in through the intent.
                if (allData == null || allData.size() == 0) {
                    toast("暂无图片");
                    return;
                }
                // Deletion uses the ids of the images passed in, not the current grid contents, so
                // images uploaded on this screen are not included.
                List<String> ids = new ArrayList<>();
                for (ImageBean bean : allData) {
                    ids.add(bean.getId());
                }
                RtfUtils.getRtf().deleteBaseAttachments(WorkUtils.convertListToBody(ids))
                        .compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }

                    @Override
                    public void onFail(String error) {
                        hideLoading();
                        ToastUtils.showShort(error);
                    }

                    @Override
                    public void onSuccess(BaseMesBean response) {
                        hideLoading();
                        ToastUtils.showShort(response.getMsg());
                        // As with saving, the message is always shown, but closing and the
                        // UpdateEvent happen only on success.
                        if (response.isSuccess()) {
                            finish();
                            EventBus.getDefault().post(new UpdateEvent());
                        }
                    }
                });
                break;
        }
    }
}
