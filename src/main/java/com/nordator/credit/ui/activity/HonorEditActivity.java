/*
 * A form for adding or editing a company honor: a name, an awarding body and a grid of images,
 * sent as one multipart upload. When editing, initData fills the form from a "bean" extra. It
 * always ends the image list with a null entry, which the grid shows as the add cell. Tapping that
 * cell asks for camera and storage permission and opens the Matisse picker, and onActivityResult
 * inserts the picked image before the null. The submit button checks the fields, drops the
 * trailing null and passes the rest to saveCompanyHonor. That method posts the request and, on
 * success, finishes and posts an UpdateEvent.
 */
package com.nordator.credit.ui.activity;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.ContractBean;
import com.nordator.credit.bean.ImageBean;
import com.nordator.credit.model.event.UpdateEvent;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class HonorEditActivity extends WorkToolBarActivity {
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_department)
    EditText tvDepartment;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    private AddImageAdapter mAdapter;
    /**
     * The images shown in the grid, with a null placeholder last. Example: editing an honor with
     * two attachments gives [a, b, null], and the add cell is position 2.
     */
    private List<ImageBean> mDatas;
    /**
     * Uri of the most recently picked image.
     */
    private Uri imgUri;
    /**
     * The honor being edited; null when the screen was opened to add a new one.
     */
    private ContractBean mContractBean;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        rvData.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    protected void initData() {
        mDatas = new ArrayList<>();
        // The adapter shares this list, so later changes to mDatas appear after
        // notifyDataSetChanged.
        mAdapter = new AddImageAdapter(R.layout.item_image_select, mDatas, "1");
        mAdapter.bindToRecyclerView(rvData);
        if (getIntent().hasExtra("bean")) {
            mContractBean = (ContractBean) getIntent().getSerializableExtra("bean");
            tvDepartment.setText(mContractBean.getAwardCompany());
            tvName.setText(mContractBean.getHonorName());
            if (mContractBean.getBaseAttachments() != null) {
                mDatas.addAll(mContractBean.getBaseAttachments());
            }
            // The placeholder goes after the existing attachments, so the add cell sits at the
            // end.
            mDatas.add(null);
            mAdapter.notifyDataSetChanged();
        } else {
            mDatas.add(null);
        }
    }

    @Override
    protected void initEvent() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Removes the tapped entry from the shared list that the grid draws.
                        mDatas.remove(position);
                        mAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the last cell, the placeholder, opens the picker; taps on images do
                // nothing. Request code 1 links the result back to onActivityResult.
                if (position == mDatas.size() - 1) {
                    getPhoto(1);
                }
            }
        });
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_honor_edit;
    }

    @OnClick(R.id.btn_sure)
    public void onClick() {
        if (TextUtils.isEmpty(tvName.getText())) {
            ToastUtils.showShort("荣誉名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(tvDepartment.getText())) {
            ToastUtils.showShort("颁发单位不能为空");
            return;
        }
        List<ImageBean> datas = new ArrayList<>();
        datas.addAll(mDatas);
        // Drops the placeholder so only real images are checked and sent. If only the placeholder
        // was left, the copy is empty and the toast stops the save.
        datas.remove(datas.size() - 1);
        if (datas.size() == 0) {
            ToastUtils.showShort("图片不能为空");
            return;
        }

        saveCompanyHonor(datas);
    }

    @SuppressLint("CheckResult")
    private void getPhoto(int request) {
        // The callback receives true only when all three permissions are granted.
        new RxPermissions(this).request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        Matisse.from(this)
                                .choose(MimeType.ofImage())
                                .countable(true)
                                .maxSelectable(1)
                                .capture(true)
                                .captureStrategy(
                                        new CaptureStrategy(true, "com.nordator.credit.fileprovider"))
                                .restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED)
                                .thumbnailScale(0.85f)
                                .imageEngine(new Glide4Engine())    // for glide-V4
                                .forResult(request);
                    } else {
                        toast("您需要开启拍照、存储权限！");
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code that getPhoto passes. Cancelled results and other codes are
        // ignored.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            List<Uri> uriList = Matisse.obtainResult(data);
            imgUri = uriList.get(0);
            ImageBean bean = new ImageBean();
            bean.setImgUri(imgUri);
            // Inserts before the placeholder, so [a, b, null] becomes [a, b, c, null].
            mDatas.add(mDatas.size() - 1, bean);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void saveCompanyHonor(List<ImageBean> datas) {
        List<MultipartBody.Part> list = new ArrayList<>();
        for (ImageBean bean : datas) {
            // Only entries with a local Uri become file parts; entries without one add nothing to
            // the upload.
            if (bean.getImgUri() != null) {
                File imgFile = UriUtils.uri2File(bean.getImgUri());
                // Each file is sent under the form name "files" with the image/png media type.
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), imgFile);

                list.add(MultipartBody.Part.createFormData("files", imgFile.getName(), requestBody));
            }
        }
        Map<String, RequestBody> bodies = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("awardCompany", tvDepartment.getText().toString());
        jsonObject.put("honorName", tvName.getText().toString());
        // The "companyId" extra wins. Otherwise an edited honor is saved under its own id and
        // company, and with neither the key is left out.
        if (getIntent().hasExtra("companyId")) {
            jsonObject.put("companyId", getIntent().getStringExtra("companyId"));
        } else {
            if (mContractBean != null) {
                jsonObject.put("id", mContractBean.getId());
                jsonObject.put("companyId", mContractBean.getCompanyId());
            }
        }
        // The honor fields travel as one JSON text part named "companyHonor", next to the file
        // parts.
        RequestBody baseBody = RequestBody.create(MediaType.parse("text/plain"), JSON.toJSONString(jsonObject));
        bodies.put("companyHonor", baseBody);
        RtfUtils.getRtf().saveCompanyHonor(bodies, list).compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean data) {
                        hideLoading();
                        ToastUtils.showShort(data.getMsg());
                        if (data.isSuccess()) {
                            finish();
                            // Other screens learn of the save through this event. It is posted
                            // only when the server reports success.
                            EventBus.getDefault().post(new UpdateEvent());
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }
}
