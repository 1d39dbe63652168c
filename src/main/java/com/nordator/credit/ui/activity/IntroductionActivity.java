/*
 * Shows one company's profile. initData sends the entid extra to IntroductionPresenter; when the
 * contract's updateCompanyData callback delivers a CompanyBean, the header views are filled and
 * initFragment builds four tab pages that share the company id, entid and edit flag. The loaded
 * bean is kept in company and dataBean: sharing reads dataBean and logo changes read company, so
 * both features need that load to have finished. When the activity was opened with an edit extra,
 * tapping the logo starts a chain of steps: a permission request and single-image pick in
 * getPhoto, the result in onActivityResult, a multipart upload in uploadImage, and finally
 * changeLogo, which saves the new URL on the company record.
 */
package com.nordator.credit.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.google.android.material.tabs.TabLayout;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.CompanyBean;
import com.nordator.credit.bean.ImageBean;
import com.nordator.credit.bean.listener.ShareOrCollectListener;
import com.nordator.credit.contract.IntroductionContract;
import com.nordator.credit.presenter.IntroductionPresenter;
import com.nordator.credit.retrofit.ApiService;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.adapter.VpDataAdapter;
import com.nordator.credit.ui.fg.BasicInfoFg;
import com.nordator.credit.ui.fg.ProServiceFragment;
import com.nordator.credit.ui.fg.SupplyChainFg;
import com.nordator.credit.util.Glide4Engine;
import com.nordator.credit.util.TimeUtil;
import com.nordator.credit.util.WorkUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import flexible.xd.android_base.network.rtfhttp.Transformer;
import flexible.xd.android_base.utils.TimeUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class IntroductionActivity extends WorkToolBarActivity implements IntroductionContract.View {
    private IntroductionPresenter mPresenter;

    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.vp_data)
    ViewPager vpData;

    /**
     * Tab titles applied by position in initFragment. Their order must match the four fragments
     * added there, and the array must not be longer than the page count or getTabAt returns null.
     */
    private String[] tab = {"基本信息", "产品服务", "服务客户", "供应商"};
    @BindView(R.id.iv_company_logo)
    ImageView ivCompanyLogo;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_fr_name)
    TextView tvFrName;
    @BindView(R.id.tv_regcap)
    TextView tvRegcap;
    @BindView(R.id.tv_es_date)
    TextView tvEsDate;
    /**
     * Set only from whether the edit extra is present, so any value, even false, enables editing.
     * It gates the logo picker and is passed to every page.
     */
    private boolean canEidt = false;
    /**
     * Bean from the last load. changeLogo reads its id and entid, so a logo upload must not
     * complete before updateCompanyData has run.
     */
    private CompanyBean company;
    private ImageBean imageBean;

    @Override
    protected int layoutId() {
        return R.layout.activity_company_introduction;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tlTab.setupWithViewPager(vpData);
        // With four pages, a limit of 4 keeps every page alive, so switching tabs does not
        // recreate fragments or reload their data.
        vpData.setOffscreenPageLimit(4);
        mPresenter = new IntroductionPresenter();
        // initData uses mPresenter for the first request, so the presenter has to be created and
        // attached here before that call.
        mPresenter.onAttach(this);
    }

    @Override
    protected void initData() {
        canEidt = getIntent().hasExtra("edit");
        Map<String, Object> map = new HashMap<>();
        // The entid extra is the only key sent; if the extra is missing, getStringExtra puts null
        // into the map.
        map.put("entid", getIntent().getStringExtra("entid"));
        mPresenter.selectCompanyBasicByEntid(map);
    }

    @Override
    protected void initEvent() {
        ivCompanyLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read-only visitors get no response to the tap. Request code 1 ties the picker
                // result back to onActivityResult.
                if (canEidt) {
                    getPhoto(1);
                }
            }
        });
    }

    @Override
    public void updateCompanyData(CompanyBean bean) {
        this.company = bean;
        WorkUtils.setCompanyHead(IntroductionActivity.this,
                bean.getEntLog(),
                bean.getNewEntLog(),
                ivCompanyLogo);
        tvCompanyName.setText(bean.getEntname());
        tvFrName.setText(bean.getFrname());
        // Registered capital is shown as amount, then the unit 万, then currency. For example,
        // regcap 500 and regcapcur CNY become 500万CNY.
        tvRegcap.setText(bean.getRegcap() + "万" + bean.getRegcapcur());
        // Years in business is only the current year minus the founding year, so months are
        // ignored. A company founded late in one year shows 1年 a few days into the next.
        tvEsDate.setText((TimeUtil.getYear(TimeUtils.getNowString()) - TimeUtil.getYear(bean.getEsdate())) + "年");
        // The pages are built only now because their arguments need the loaded id and entid. Each
        // later call replaces the adapter with fresh fragments.
        initFragment(bean);
    }

    /**
     * Same bean as company, set in initFragment; onOptionsItemSelected treats null as still
     * loading.
     */
    private CompanyBean dataBean;

    /**
     * Page 1 gets companyId, entid and edit; page 2 gets entid and edit. Pages 3 and 4 are the
     * same SupplyChainFg class, told apart by type 1 and type 2 alongside companyId and edit.
     */
    private void initFragment(CompanyBean dataBean) {
        this.dataBean = dataBean;
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> list = new ArrayList<>();
        BasicInfoFg basicInfoFg = new BasicInfoFg();
        Bundle bundle = new Bundle();
        bundle.putString("companyId", dataBean.getId());
        bundle.putString("entid", dataBean.getEntid());
        bundle.putBoolean("edit", canEidt);
        basicInfoFg.setArguments(bundle);
        list.add(basicInfoFg);
        ProServiceFragment proServiceFragment = new ProServiceFragment();

        Bundle bundle1 = new Bundle();
        bundle1.putString("entid", dataBean.getEntid());
        bundle1.putBoolean("edit", canEidt);
        proServiceFragment.setArguments(bundle1);
        list.add(proServiceFragment);
        SupplyChainFg fg = new SupplyChainFg();
        Bundle bundle2 = new Bundle();
        bundle2.putString("companyId", dataBean.getId());
        bundle2.putInt("type", 1);
        bundle2.putBoolean("edit", canEidt);
        fg.setArguments(bundle2);
        list.add(fg);

        SupplyChainFg fg2 = new SupplyChainFg();
        Bundle bundle3 = new Bundle();
        bundle3.putString("companyId", dataBean.getId());
        bundle3.putInt("type", 2);
        bundle3.putBoolean("edit", canEidt);
        fg2.setArguments(bundle3);
        list.add(fg2);
        VpDataAdapter adapter = new VpDataAdapter(fm, list);
        vpData.setAdapter(adapter);
        // Titles are set after setAdapter because attaching an adapter makes the TabLayout rebuild
        // its tabs from the adapter, which would overwrite earlier text.
        for (int i = 0; i < tab.length; i++) {
            tlTab.getTabAt(i).setText(tab[i]);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.share) {
            // Before the first load dataBean is null, so the user gets a loading toast and no
            // share happens.
            if (dataBean == null) {
                toast("正在加载中！");
                return super.onOptionsItemSelected(item);
            }
            // COMPANY_DETAIL is a format string filled with the company id and then the entid
            // extra, in that order.
            String url = String.format(ApiService.COMPANY_DETAIL, dataBean.getId(), getIntent().getStringExtra("entid"));
            String con = "";
            // The share text falls back to cbuitem whenever the introduction is null or empty, so
            // a blank introduction never becomes the share body.
            if (!TextUtils.isEmpty(dataBean.getIntroduce())) {
                con = dataBean.getIntroduce();
            } else {
                con = dataBean.getCbuitem();
            }

            // The leading 3 is passed to WorkUtils.share as is. Both result callbacks do nothing.
            WorkUtils.share(3, dataBean.getId(), dataBean.getEntname(), con, url, this, new ShareOrCollectListener() {
                @Override
                public void success(String msg) {

                }

                @Override
                public void fail(String msg) {

                }
            });
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one getPhoto(1) uses. A cancelled picker gives a result other than
        // OK and is ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // 获取到的图片路径,单张，uris一组
            List<Uri> uris = Matisse.obtainResult(data);
            // maxSelectable(1) in getPhoto means the list holds the one chosen or captured image,
            // so only index 0 is read.
            uploadImage(uris.get(0));
        }
    }

    private void getPhoto(int requestCode) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The picker opens only if all three permissions are granted, since this request emits a
        // single true only when every one is allowed.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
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
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .thumbnailScale(0.85f)
                                .imageEngine(new Glide4Engine())
                                .forResult(requestCode);
                    } else {
                        toast("您需要开启拍照、存储权限！");
                    }
                });
    }

    private void uploadImage(Uri uri) {
        // The picked Uri is turned into a File so OkHttp can send its contents as the request
        // body.
        File file = UriUtils.uri2File(uri);

        // Every upload is labelled image/png whatever the picked format, under the form field name
        // file.
        RequestBody imgBody = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), imgBody);

        // Both callbacks below call hideLoading, so the indicator closes on success, on a refused
        // response and on a network failure.
        showLoading();
        RtfUtils.getRtf()
                .uploadFile(part)
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {

                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(BaseMesBean baseMesBean) {
                        hideLoading();

                        // A response with success false stops here and shows its message, leaving
                        // the displayed logo and the company record unchanged.
                        if (!baseMesBean.isSuccess()) {
                            ToastUtils.showShort(baseMesBean.getMsg());
                            return;
                        }

                        // obj is parsed through its string form into ImageBean. Its filePath gets
                        // DOMAIN_WEB prefixed below to form a full URL.
                        imageBean = JSON.parseObject(
                                baseMesBean.getObj().toString(),
                                ImageBean.class);

                        // The new logo is shown at once, before changeLogo stores it. The same URL
                        // fills both logo arguments, so whichever one WorkUtils chooses, the new
                        // image appears.
                        WorkUtils.setCompanyHead(IntroductionActivity.this,
                                ApiService.DOMAIN_WEB + imageBean.getFilePath(),
                                ApiService.DOMAIN_WEB + imageBean.getFilePath(),
                                ivCompanyLogo);
                        // This second request runs only after a successful upload, chained inside
                        // onSuccess.
                        changeLogo(ApiService.DOMAIN_WEB + imageBean.getFilePath());
                    }

                    @Override
                    public void onFail(String message) {
                        hideLoading();
                        ToastUtils.showShort(message);
                    }
                });
    }

    /**
     * Sends id, newEntLog and entid as a request body to updateCompany. The server's message is
     * toasted in both the success and the refused branch.
     */
    private void changeLogo(String img) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", company.getId());
        map.put("newEntLog", img);
        map.put("entid", company.getEntid());

        RtfUtils.getRtf().updateCompany(WorkUtils.convertMapToBody(map))
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(BaseMesBean baseMesBean) {
                        hideLoading();
                        if (!baseMesBean.isSuccess()) {
                            ToastUtils.showShort(baseMesBean.getMsg());
                            return;
                        }
                        ToastUtils.showShort(baseMesBean.getMsg());
                    }

                    @Override
                    public void onFail(String message) {
                        hideLoading();
                        ToastUtils.showShort(message);
                    }
                });
    }
}
