/*
 * Application entry point that, on process start, sets up utilities, screen-size adaptation, the
 * HTTP client and pull-to-refresh defaults, in that order. It then starts the crash reporting,
 * push, map and face verification SDKs, but only when the stored first-login flag is false. The
 * instance is kept in a static field for getApp(). Every request through the HTTP helper carries
 * an Authorization header built from the token UserKeeper holds at the moment of the call.
 */
package com.nordator.credit.app;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.aliyun.aliyunface.api.ZIMFacade;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.nordator.credit.R;
import com.nordator.credit.retrofit.ApiService;
import com.nordator.credit.util.UserKeeper;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;

import flexible.xd.android_base.base.BaseApp;
import flexible.xd.android_base.network.rtfhttp.RtfHelper;
import flexible.xd.android_base.utils.Utils;

import java.util.HashMap;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

import okhttp3.Request;

public class WorkApp extends BaseApp {
    private static Application instance;
    private HashMap<String, String> cookies;

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        Utils.init(this);

        AutoSizeConfig.getInstance().setCustomFragment(true)
                .getUnitsManager()
                .setSupportDP(false)
                .setSupportSP(false)
                .setSupportSubunits(Subunits.MM);

        initNetwork();

        initSmartRefreshLayout();

        // While getFirstLogin() returns true, the SDK block is skipped. Because onCreate runs once
        // per process, none of these SDKs starts until the process restarts with the flag false.
        if (!UserKeeper.getInstance().getFirstLogin()) {
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
            // 设置开启日志,发布时请关闭日志
            JPushInterface.setDebugMode(Config.DEBUG);
            // 初始化 JPush
            JPushInterface.init(getAppContext());
            SDKInitializer.initialize(getAppContext());
            // 百度定位坐标类型
            SDKInitializer.setCoordType(CoordType.BD09LL);
            // 蚂蚁认证初始化
            ZIMFacade.install(getAppContext());
        }
    }

    private void initNetwork() {
        // The interceptor rebuilds each request instead of storing a fixed header, so a token
        // changed in UserKeeper applies from the next request on. A null token becomes the text
        // "Bearer null".
        RtfHelper.getInstance().init(ApiService.DOMAIN, (chain) -> {
            Request request = chain.request();
            request = request.newBuilder()
                    .header("Authorization", "Bearer " + UserKeeper.getInstance().getToken())
                    .method(request.method(), request.body()).build();
            return chain.proceed(request);
        });
    }

    /**
     * 初始化Smart
     */
    private void initSmartRefreshLayout() {
        SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) -> {
            layout.setReboundDuration(1000);
            layout.setFooterHeight(100);
            layout.setDisableContentWhenLoading(false);
            layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);//全局设置主题颜色
        });
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new BezierCircleHeader(context));
    }

    /**
     * Returns null if called before onCreate has assigned instance.
     */
    public static synchronized Application getApp() {
        return instance;
    }
}
