/*
 * Screen that collects a text and a list of uploaded images, then hands both back through an
 * UpdateSupplyEvent. mImageBeans ends with a null entry that the grid shows as the add tile.
 * Tapping that tile asks for camera and storage permissions and opens Matisse for one image.
 * onActivityResult uploads the chosen image, and the ImageBean from the server is inserted just
 * before the add tile. The menu handler drops the add tile, posts the event when the text is not
 * empty, and closes the screen.
 */
package com.nordator.credit.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.ImageBean;
import com.nordator.credit.model.event.UpdateSupplyEvent;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.adapter.AddImageAdapter;
import com.nordator.credit.util.Glide4Engine;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class ApplicableActivity extends WorkToolBarActivity {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    /**
     * The last element is always the null add tile while the screen is open. Uploaded images sit
     * before it in upload order.
     */
    private List<ImageBean> mImageBeans;
    private AddImageAdapter mAdapter;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Three columns, filled row by row.
        rvData.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initData() {
        mImageBeans = new ArrayList<>();
        // The null entry is the add tile. For example, with two images the list is [img, img,
        // null].
        mImageBeans.add(null);
        mAdapter = new AddImageAdapter(R.layout.item_image_select, mImageBeans, "0");
        mAdapter.bindToRecyclerView(rvData);
    }

    @Override
    protected void initEvent() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the last position opens the picker. With two images the size is 3, so
                // position 2 does.
                if (position == mImageBeans.size() - 1) {
                    getPhoto(1);
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mImageBeans.remove(position);
                // notifyDataSetChanged redraws the whole grid, so the remaining tiles get their
                // new positions.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches getPhoto(1). Only the first Uri is read, since the picker allows
        // one image.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            List<Uri> mSelected = Matisse.obtainResult(data);
            uploadImage(mSelected.get(0));
        }
    }

    private void getPhoto(int requestCode) {
        RxPermissions rxPermission = new RxPermissions(ApplicableActivity.this);
        // RxPermissions emits one boolean here, which is true only when all three permissions are
        // granted.
        rxPermission
                .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // 已经获取权限
                        Matisse.from(ApplicableActivity.this)
                                .choose(MimeType.ofImage())
                                .countable(true)//true:选中后显示数字;false:选中后显示对号
                                .maxSelectable(1)//最大选择数量为1
                                .capture(true)
                                .captureStrategy(
                                        new CaptureStrategy(true, "com.nordator.credit.fileprovider"))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .thumbnailScale(0.85f)//缩放比例
                                .imageEngine(new Glide4Engine())
                                .forResult(requestCode);
                    } else {
                        // 未获取权限
                        toast("您需要开启拍照、存储权限！");
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add) {
            // The add tile is removed first, so the event carries only uploaded images. When the
            // text is empty, nothing is posted and the images are dropped.
            mImageBeans.remove(mImageBeans.size() - 1);
            if (!TextUtils.isEmpty(etContent.getText())) {
                EventBus.getDefault()
                        .post(new UpdateSupplyEvent(etContent.getText().toString(), null, mImageBeans, 1));
            }
        }
        // Runs for any selected menu item, not only submit, so every menu action closes the
        // screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    private void uploadImage(Uri mSelected) {
        // The image is sent as the multipart part "file" with type image/png, whatever its real
        // format.
        File file = UriUtils.uri2File(mSelected);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/png"), file);
        // MultipartBody.Part 的partName是用file
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        showLoading();
        RtfUtils.getRtf().uploadFile(body).compose(Transformer.schedule())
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
                        if (!bean.isSuccess()) {
                            ToastUtils.showShort(bean.getMsg());
                            return;
                        }
                        // Inserting at size - 1 keeps the add tile last. For example, [null]
                        // becomes [img, null].
                        mImageBeans.add(mImageBeans.size() - 1, JSON.parseObject(bean.getObj().toString(), ImageBean.class));
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_applicable;
    }
}
