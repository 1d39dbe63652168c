/*
 * Hosts the app's four main tabs: a bottom navigation bar drives a ViewPager of home, message,
 * monitor and mine fragments, and any tab past the first opens the login screen instead while no
 * user info is stored. When its data loads, it fetches the region, nic and areasDemand lists from
 * the server and keeps each one as a string in DataKeeper. On a first login it shows a privacy
 * dialog that cannot be cancelled, and the dialog's agree button starts the crash reporting, push,
 * map and face SDKs. While started, it listens on EventBus for a LoginEvent, which clears the
 * stored user and restarts at the login screen, and two back presses within two seconds exit the
 * app.
 */
package com.nordator.credit.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.aliyun.aliyunface.api.ZIMFacade;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.ShapeBadgeItem;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.Config;
import com.nordator.credit.app.WorkApp;
import com.nordator.credit.app.WorkBaseActivity;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.activity.user.LoginFirstActivity;
import com.nordator.credit.ui.activity.user.UserPrivacyActivity;
import com.nordator.credit.ui.activity.user.UserServerActivity;
import com.nordator.credit.ui.adapter.VpMainAdapter;
import com.nordator.credit.ui.fg.HomeFragment;
import com.nordator.credit.ui.fg.MineFragment;
import com.nordator.credit.ui.fg.MsgFragment;
import com.nordator.credit.ui.fg.WarnFragment;
import com.nordator.credit.util.DataKeeper;
import com.nordator.credit.util.DialogUtils;
import com.nordator.credit.util.PickTimeUtils;
import com.nordator.credit.util.UserKeeper;
import com.nordator.credit.util.WorkUtils;
import com.tencent.bugly.crashreport.CrashReport;

import flexible.xd.android_base.base.AppManager;
import flexible.xd.android_base.model.event.LoginEvent;
import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面
 */
public class MainActivity extends WorkBaseActivity implements BottomNavigationBar.OnTabSelectedListener, View.OnClickListener, CancelAdapt {


    @BindView(R.id.bnb_main_bottom_bar)
    BottomNavigationBar bnbMainBottomBar;//底部导航栏

    @BindView(R.id.activity_main)
    RelativeLayout activityMain;//主页面

    @BindView(R.id.main_content)
    ViewPager mainContent;//碎片窗体

    private FragmentManager fm;
    private ArrayList<Fragment> fragments;//fragment数组，管理要显示的fragment
    /**
     * Starts at 0, the home tab, and changes only when a tab switch is allowed, so onTabSelected
     * can snap back to it when a logged-out user taps another tab.
     */
    private int oldPosition;//记录上一个的位置
    /**
     * Oval badge attached to the message tab; shapeIsShow sets its visibility from the stored
     * message status.
     */
    private ShapeBadgeItem shapeBadgeItem;//消息角标

    @Override
    protected int layoutId() {
        return R.layout.activity_main;
    }

    /**
     * Not calling super leaves the bundle empty, so neither view nor fragment state is saved, and
     * a recreated activity builds its fragments fresh from getFragments.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }


    @Override
    protected void initView() {

        ButterKnife.bind(this);
        // Light status bar mode draws dark icons, so they stay readable over the light screen.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Fixed mode gives each of the four items equal width with its label shown, and the static
        // style keeps the white background when the selection changes.
        bnbMainBottomBar.setMode(BottomNavigationBar.MODE_FIXED);
        bnbMainBottomBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        bnbMainBottomBar.setBackgroundColor(getResources().getColor(R.color.white));


        shapeBadgeItem = new ShapeBadgeItem();
        shapeBadgeItem.setShape(ShapeBadgeItem.SHAPE_OVAL);
        // Badge visibility is set once here, before the badge is attached to the message tab;
        // nothing in this class changes it later.
        shapeIsShow();
        // Item order fixes tab positions 0 to 3 and must match the order in getFragments, because
        // onTabSelected passes the tab position straight to the pager; initialise() comes after
        // all addItem calls.
        bnbMainBottomBar.addItem(new BottomNavigationItem(R.mipmap.main_home, "首页").setActiveColorResource(R.color.colorPrimary).setInActiveColorResource(R.color.tabGray))
                .addItem(new BottomNavigationItem(R.mipmap.main_msg, "消息").setActiveColorResource(R.color.colorPrimary).setInActiveColorResource(R.color.tabGray).setBadgeItem(shapeBadgeItem))
                .addItem(new BottomNavigationItem(R.mipmap.main_warn, "监控").setActiveColorResource(R.color.colorPrimary).setInActiveColorResource(R.color.tabGray))
                .addItem(new BottomNavigationItem(R.mipmap.main_mine, "我的").setActiveColorResource(R.color.colorPrimary).setInActiveColorResource(R.color.tabGray))
                .initialise();


        fm = getSupportFragmentManager();
        fragments = getFragments();

        bnbMainBottomBar.setTabSelectedListener(this);

        // With four pages, a limit of 3 on each side keeps every tab fragment alive, so switching
        // tabs does not recreate them.
        mainContent.setOffscreenPageLimit(3);//保留其余3个页面不销毁
        VpMainAdapter adapter = new VpMainAdapter(fm, fragments);

        mainContent.setAdapter(adapter);

        // The dialog shows only while the first-login flag is still true; agreeing clears the
        // flag, while cancelling leaves it set, so the dialog appears again on the next launch.
        if (UserKeeper.getInstance().getFirstLogin()) {
            privacyDialog();
        }

    }

    @Override
    protected void initData() {
        // The two loads run independently and may finish in any order; each one writes only its
        // own DataKeeper entries.
        getAllRegion();
        getAllNic();
    }

    /**
     * Stores the response object as a string, then builds the region picker data from that stored
     * string. On a failed call or an unsuccessful response it only shows a toast, so earlier
     * stored data stays as it was.
     */
    private void getAllRegion() {
        RtfUtils.getRtf().getAllRegion()
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onFail(String e) {
                        hideLoading();
                        toast(e);
                    }

                    @Override
                    public void onSuccess(BaseMesBean response) {
                        hideLoading();
                        if (!response.isSuccess()) {
                            toast(response.getMsg());
                            return;
                        }
                        DataKeeper.getInstance().keepAllRegion(response.getObj().toString());
                        PickTimeUtils.initRegionData(DataKeeper.getInstance().getAllRegion());
                    }
                });
    }


    /**
     * 已登录时设置推送别名
     */
    private void initOtherLoginInfo() {
        // The alias is set only when user info is stored, passing the user id and 2 to
        // WorkUtils.handleAlias.
        if (UserKeeper.getInstance().getUserInfo() != null) {
            WorkUtils.handleAlias(UserKeeper.getInstance().getUserInfo().getId(), 2);
        }
    }

    /**
     * Sends two independent requests, one for the nic list and one for the areasDemand type list,
     * and stores each in its own DataKeeper entry on success; a failure of one does not stop the
     * other.
     */
    private void getAllNic() {

        RtfUtils.getRtf().getAllNic()
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onFail(String e) {
                        hideLoading();
                        toast(e);
                    }

                    @Override
                    public void onSuccess(BaseMesBean response) {
                        hideLoading();
                        if (!response.isSuccess()) {
                            toast(response.getMsg());
                            return;
                        }
                        DataKeeper.getInstance().keepAllNic(response.getObj().toString());
                    }
                });


        RtfUtils.getRtf().selectListByType("areasDemand")
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onFail(String e) {
                        hideLoading();
                        toast(e);
                    }

                    @Override
                    public void onSuccess(BaseMesBean response) {
                        hideLoading();
                        if (!response.isSuccess()) {
                            toast(response.getMsg());
                            return;
                        }
                        DataKeeper.getInstance().keepAllDomain(response.getObj().toString());
                    }
                });
    }

    @Override
    protected void initEvent() {

    }


    /**
     * Builds a new fragment for each tab in bar order; each fragment's index is the tab position
     * that onTabSelected hands to the pager.
     */
    public ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());

        fragments.add(new MsgFragment());

        fragments.add(new WarnFragment());

        fragments.add(new MineFragment());

        return fragments;
    }

    /**
     * Time in milliseconds of the last back press that showed the exit toast; at 0, the first
     * press always shows only the toast.
     */
    long lastTime = 0;

    //底部导航切换，未登录时只能停留在首页
    @Override
    public void onTabSelected(int position) {
        // Every tab except home needs stored user info. selectTab with false restores the old
        // highlight without calling this listener again, so the pager does not move and
        // oldPosition stays the same while the login screen opens.
        if (position > 0 && UserKeeper.getInstance().getUserInfo() == null) {
            bnbMainBottomBar.selectTab(oldPosition, false);
            startActivity(LoginFirstActivity.class);
            return;
        }

        oldPosition = position;

        mainContent.setCurrentItem(position);
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();

        // Example: a press at 10000 ms shows the toast and stores 10000. A second press at 11500
        // is 1500 ms later, within 2000, so the app exits; a press at 12500 would instead show the
        // toast again and restart the window.
        if ((currentTime - lastTime) > 2000) {
            lastTime = currentTime;
            toast("再按一次退出");
        } else {
            AppManager.getAppManager().appExit(this);
            super.onBackPressed();
        }

    }

    private void shapeIsShow() {
        if (DataKeeper.getInstance().getMsgStatus()) {
            shapeBadgeItem.show();
        } else {
            shapeBadgeItem.hide();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so a LoginEvent posted while the activity is
        // stopped is not delivered here; each register is paired with the unregister in onStop, so
        // restarting the activity never registers it twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread and ends the session. The alias call with the user id and 1 must
     * come before clearAll, which removes the user info that call reads. The new task and clear
     * task flags drop the whole back stack, so the login screen starts alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(LoginEvent event) {
        if (UserKeeper.getInstance().getUserInfo() != null) {
            WorkUtils.handleAlias(UserKeeper.getInstance().getUserInfo().getId(), 1);
        }
        finish();
        UserKeeper.getInstance().clearAll();
        Intent intent = new Intent(MainActivity.this, LoginFirstActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * 隐私协议
     */
    private void privacyDialog() {
        QMUIDialog.CustomDialogBuilder builder = DialogUtils.customDialog(this);
        builder.setLayout(R.layout.view_privacy_dialog);
        QMUIDialog qmuiDialog = builder.create();
        // Not cancelable, so back presses and outside touches cannot close it; only the agree
        // button or the cancel text dismisses it.
        qmuiDialog.setCancelable(false);
        TextView tvGo = qmuiDialog.findViewById(R.id.tv_go);

        // The notice is built from plain text and two links. Each span covers its whole link text
        // from 0 to its length, and SPAN_INCLUSIVE_EXCLUSIVE keeps text appended after a link from
        // joining its span.
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append("你可阅读");
        SpannableString serverSpan = new SpannableString("《软件服务协议》");
        serverSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(UserServerActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link text in blue and removes the default underline.
                ds.setColor(Color.parseColor("#1766DF"));
                ds.setUnderlineText(false);
            }
        }, 0, "《软件服务协议》".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannable.append(serverSpan);
        spannable.append("和");
        SpannableString privacySpan = new SpannableString("《隐私协议》");
        privacySpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(UserPrivacyActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#1766DF"));
                ds.setUnderlineText(false);
            }
        }, 0, privacySpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.append(privacySpan);
        spannable.append("了解详细信息。如你同意，请点击“同意”开始接受我们的服务。");

        // LinkMovementMethod routes taps on tvGo to the ClickableSpan onClick methods; without it
        // the links would show but not respond. The highlight colour is the background shown while
        // a link is pressed.
        tvGo.setMovementMethod(LinkMovementMethod.getInstance());
        tvGo.setHighlightColor(Color.parseColor("#1766DF"));

        tvGo.setText(spannable);

        Button btnOk = qmuiDialog.findViewById(R.id.btn_ok);

        TextView tvCancel = qmuiDialog.findViewById(R.id.tv_cancel);
        //确定
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Agreeing clears the first-login flag, then starts, in this order, crash
                // reporting, push, the push alias for a stored user, the map SDK with BD09LL
                // coordinates, and the face SDK; initOtherLoginInfo runs after push is
                // initialised.
                qmuiDialog.dismiss();
                UserKeeper.getInstance().keepFirstLogin(false);
                CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
                JPushInterface.setDebugMode(Config.DEBUG);
                JPushInterface.init(WorkApp.getAppContext());
                initOtherLoginInfo();
                SDKInitializer.initialize(WorkApp.getAppContext());
                SDKInitializer.setCoordType(CoordType.BD09LL);
                ZIMFacade.install(WorkApp.getAppContext());
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling only closes the dialog and this activity; the first-login flag stays
                // true and no SDK is started.
                qmuiDialog.dismiss();
                finish();
            }
        });
        qmuiDialog.show();
    }
}
