/*
 * Opens the address given in the "url" intent extra in a WebView with JavaScript, DOM storage, a
 * wide viewport and mixed http/https content enabled. Pages can call the app through an object
 * exposed as "jsBridge": one method opens the login screen and the other only logs an id. Any SSL
 * error cancels the load. The back key steps through the WebView's history before it closes the
 * screen.
 */
package com.nordator.credit.ui.activity;

import android.net.http.SslError;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient;
import com.nordator.credit.R;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.ui.activity.user.LoginActivity;

public class WebViewActivity extends WorkToolBarActivity {

    @BindView(R.id.wv_data)
    WebView wvContent;
    /**
     * When true, the next finished page load clears the WebView history, so back cannot return to
     * earlier pages, and then the flag resets to false.
     */
    private boolean isByLogin;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        wvContent.setVerticalScrollBarEnabled(false);
        wvContent.setHorizontalScrollBarEnabled(false);
        WebSettings setting = wvContent.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);
        //为防止H5端需要适应手机，就要让webview支持viewport
        setting.setUseWideViewPort(true);
        //缩放至屏幕的大小
        setting.setLoadWithOverviewMode(true);
        // 底下这行代码可以解决网页的http和https混合问题，假如不解决，那么一些https的网页就不能正确访问
        setting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        String isViewPort = getIntent().getStringExtra("isViewPort");
        // With either value of isViewPort, the page ends up zoomable by gesture and the on-screen
        // zoom buttons stay hidden.
        if (TextUtils.equals(isViewPort, "1")) {
            setting.setSupportZoom(true);
            setting.setBuiltInZoomControls(true);
            setting.setDisplayZoomControls(false);

        } else {
            setting.setSupportZoom(true);
            setting.setBuiltInZoomControls(true);
            setting.setDisplayZoomControls(false);
        }

        wvContent.setWebViewClient(new QMUIWebViewClient(true, true) {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling the handler stops any page with a certificate problem from loading at
                // all.
                handler.cancel();
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (wvContent == null) return;
                if (isByLogin) {
                    wvContent.clearHistory();
                    isByLogin = false;
                }
            }

        });
        changeWvData(getIntent().getStringExtra("url"));
        // Page scripts reach the methods of JSInterface through the name jsBridge.
        wvContent.addJavascriptInterface(new JSInterface(), "jsBridge");
    }

    private void changeWvData(String url) {
        wvContent.loadUrl(url);
    }

    public class JSInterface {
        @JavascriptInterface
        public void appCallJsLogin() {
            startActivity(LoginActivity.class, "type", "web");
        }

        @JavascriptInterface
        public void appCallDetail(String id) {
            LogUtils.eTag("zzz", id);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first moves one page back in the WebView; only when there is no history left does
        // it fall through to the default handling, which closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.wvContent.canGoBack()) {
            this.wvContent.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_wv;
    }
}
