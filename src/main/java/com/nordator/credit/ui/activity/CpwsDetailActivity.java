/*
 * Shows one record fetched by the "id" intent extra. initData sets up the WebView first, then
 * getData requests the record and, on a successful reply, parses its object into CpwsBean. The
 * parsed values fill the title, date and case-number labels, and the HTML body is rendered in the
 * WebView. Script in that page can call back through the "jsBridge" object to open the login
 * screen. Views must be bound in initView before initData runs, since both touch the bound fields.
 */
package com.nordator.credit.ui.activity;

import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.CpwsBean;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.activity.user.LoginFirstActivity;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class CpwsDetailActivity extends WorkToolBarActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_caseno)
    TextView tvCaseno;
    @BindView(R.id.wv_data)
    WebView wvContent;

    @Override
    protected int layoutId() {
        return R.layout.activity_cpws_detail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        initWebView();
        // Without an "id" extra no request is sent, and the labels stay as the layout defines
        // them.
        if (getIntent().hasExtra("id")) {
            getData(getIntent().getStringExtra("id"));
        }
    }

    /**
     * 获取详细信息
     */
    private void getData(String id) {
        // The request parameters are a single-entry map keyed "id".
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        showLoading();
        RtfUtils.getRtf().selectCompanyCpwsById(map)
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String msg) {
                        // Both callbacks hide the loading indicator first, so it is dismissed on
                        // either outcome.
                        hideLoading();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean success) {
                        hideLoading();
                        // A delivered reply can still carry a failure flag; in that case its
                        // message is shown and nothing is parsed.
                        if (success.isSuccess()) {
                            // The reply object is turned into text and re-parsed with fastjson, so
                            // its string form must be JSON whose keys match CpwsBean's fields.
                            CpwsBean bean = JSON.parseObject(success.getObj().toString(), CpwsBean.class);
                            tvTitle.setText(bean.title);
                            tvDate.setText(bean.sdate);
                            tvCaseno.setText(bean.caseno);
                            // A null base URL loads the HTML content as an inline document decoded
                            // as UTF-8.
                            wvContent.loadDataWithBaseURL(null, bean.content, "text/html", "utf-8", null);
                        } else {
                            ToastUtils.showShort(success.getMsg());
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }
                });
    }


    /**
     * 初始化WebView
     */
    private void initWebView() {
        WebSettings webSettings = wvContent.getSettings();
        // Script and DOM storage are on so the loaded content can run its scripts, including calls
        // to jsBridge.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);// 支持缩放
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);
        wvContent.setVerticalScrollBarEnabled(false);
        wvContent.setHorizontalScrollBarEnabled(false);
        wvContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps link navigation inside this
                // WebView instead of passing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if(wvContent!=null){
                }
            }
        });
        // Page script reaches this object as window.jsBridge; only methods marked with
        // JavascriptInterface are callable from it.
        wvContent.addJavascriptInterface(new JSInterface(), "jsBridge");
    }

    @Override
    protected void initEvent() {

    }


    /**
     * Inner rather than static, so its method can start activities through the enclosing activity.
     */
    public class JSInterface {

        /**
         * 去登录
         */
        @JavascriptInterface
        public void appCallJsLogin() {
            // Invoked from page script on the WebView's JavaScript thread; it passes "type" =
            // "web" to the login screen.
            startActivity(LoginFirstActivity.class, "type", "web");
        }

    }


}
