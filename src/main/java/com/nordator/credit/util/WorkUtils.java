/*
 * Static helpers used across the app: JSON request bodies, a text-view countdown, date and count
 * formatting, JPush alias handling, collect and share requests followed by share panels or the
 * system chooser, WeChat web-page messages, Glide logo loading and a Chinese address splitter.
 * getDefaultEntid and canAddOrDockSupply read the user cached by UserKeeper and expect one to be
 * stored. The collect and share calls report through a ShareOrCollectListener: every failure path
 * goes to fail and the single success path to success.
 */
package com.nordator.credit.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.Config;
import com.nordator.credit.app.WorkApp;
import com.nordator.credit.bean.listener.ShareOrCollectListener;
import com.nordator.credit.model.listener.UpdateListener;
import com.nordator.credit.retrofit.ApiService;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.activity.mine.GoVipActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WorkUtils {
    /**
     * Serializes the map with fastjson into a body typed application/json with UTF-8;
     * convertListToBody below does the same for a list of strings.
     */
    public static RequestBody convertMapToBody(Map<?, ?> map) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(map));
    }

    public static RequestBody convertListToBody(List<String> list) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(list));
    }

    public static Map<String, Object> simpleParam() {
        return new HashMap<>();
    }

    /**
     * Gives a new mutable map preset with the page size from Config.SIZE, so callers can add
     * further keys.
     */
    public static Map<String, Object> pageKey() {
        Map<String, Object> map = new HashMap<>();
        map.put("size", Config.SIZE);
        return map;
    }

    /**
     * 开启秒杀计时器
     *
     * @param textView
     * @param millisInFuture
     * @param countDownInterval
     */
    @SuppressLint("SetTextI18n")
    public static <T extends TextView> CountDownTimer startCountDown(T textView, long millisInFuture, final int countDownInterval, final int tag) {
        // Tag 0 treats the view as a get-code button: it stays unclickable for the whole
        // countdown, and onFinish restores its label and clickability; any other tag leaves
        // clickability alone and ends by showing 0s.
        if (tag == 0)
            textView.setClickable(false);

        // The timer is already running when returned; calling cancel on it stops further onTick
        // and onFinish calls.
        return new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 间隔（countDownInterval）触发该函数
                textView.setText(millisUntilFinished / countDownInterval + "s");
            }

            @Override
            public void onFinish() {
                if (tag == 0) {
                    textView.setText("获取验证码");
                    textView.setClickable(true);
                } else {
                    textView.setText("0s");
                }
            }
        }.start();
    }

    /**
     * 获取指定格式的当前时间
     *
     * @param milliseconds 当前毫秒值
     * @param formatString 格式化字符串 yyyy-MM-dd HH:mm:ss
     * @return 当前时间字符串
     */
    public static String getDate(long milliseconds, String formatString) {
        // The pattern is applied in the device's default locale and time zone, so HH:mm for 90000
        // ms shows 00:01 in UTC but a different hour in other zones.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatString);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);
        Date date = calendar.getTime();
        return simpleDateFormat.format(date);
    }

    public static String covertImgUrl(String originUrl) {
        // The regex matches a single backslash, so each one becomes a forward slash, e.g.
        // img\a.png turns into img/a.png; a null url throws NullPointerException.
        return originUrl.replaceAll("\\\\", "/");
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager manager = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
        // getSystemService can return null, in which case nothing happens; otherwise the keyboard
        // attached to the view's window is hidden.
        if (manager != null)
            manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * opType 0 queries, 1 deletes and 2 sets the JPush alias, each with sequence number 1; other
     * values do nothing. userId is read only when setting, where a null one becomes the text null
     * through String.valueOf.
     */
    public static void handleAlias(String userId, int opType) {
        switch (opType) {
            case 0:
                JPushInterface.getAlias(WorkApp.getAppContext(), 1);
                break;
            case 1:
                JPushInterface.deleteAlias(WorkApp.getAppContext(), 1);
                break;
            case 2:
                JPushInterface.setAlias(WorkApp.getAppContext(), 1, String.valueOf(userId));
                break;
        }
    }

    /**
     * Cycles through seven colors by position, e.g. index 9 gives 9 % 7 = 2 and so #6BD2EB; a
     * negative index leaves a negative remainder and throws ArrayIndexOutOfBoundsException.
     */
    public static String getBgColor(int index) {
        String[] colors = new String[]{"#9E96F7", "#83AAFF", "#6BD2EB", "#68CDAD", "#BDD771", "#FFBA69", "#FA8FB1"};
        return colors[index % 7];
    }

    /**
     * Posts type and relationId to the collect endpoint. A failed request and a reply whose
     * isSuccess is false both reach listener.fail, the latter with the server message; only a
     * successful reply calls listener.success.
     */
    public static void collect(int type, String relationId, final ShareOrCollectListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("relationId", relationId);
        RtfUtils.getRtf().goToCollection(WorkUtils.convertMapToBody(map)).compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {
            @Override
            public void onFail(String message) {
                listener.fail(message);
            }

            @Override
            public void onSuccess(BaseMesBean data) {
                if (!data.isSuccess()) {
                    listener.fail(data.getMsg());
                    return;
                }
                listener.success(data.getMsg());
            }

            @Override
            public void doOnSubscribe(Disposable d) {

            }
        });
    }

    /**
     * Counts the share on the server first. The bottom share panel is built and shown only when
     * that reply succeeds; any failure goes to listener.fail without showing it.
     */
    public static void share(int type, String relationId, String title, String description, String url, Context context, final ShareOrCollectListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("relationId", relationId);
        RtfUtils.getRtf().goToShare(WorkUtils.convertMapToBody(map)).compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {
            @Override
            public void onFail(String message) {
                listener.fail(message);
            }

            @Override
            public void onSuccess(BaseMesBean data) {
                if (!data.isSuccess()) {
                    listener.fail(data.getMsg());
                    return;
                }

                /*
                 * 底部分享面板
                 * */
                final QMUIBottomSheet qmuiBottomSheet = new QMUIBottomSheet(context);
                View view = LayoutInflater.from(context).inflate(R.layout.view_share, null, false);
                View ll_wx = view.findViewById(R.id.ll_wx);
                View ll_timeline = view.findViewById(R.id.ll_timeline);
                View ll_more = view.findViewById(R.id.ll_more);
                view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        qmuiBottomSheet.cancel();
                    }
                });
                ll_wx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showShort("暂未开放");
                    }
                });
                ll_timeline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showShort("暂未开放");
                    }
                });
                ll_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The more entry sends a plain-text message made of the app name, a colon
                        // and url through the system chooser, titled with the app name.
                        Intent share = new Intent();
                        share.setAction(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        share.putExtra(Intent.EXTRA_SUBJECT, WorkApp.getAppContext().getResources().getString(R.string.app_name));
                        share.putExtra(Intent.EXTRA_TEXT, WorkApp.getAppContext().getResources().getString(R.string.app_name) +
                                ":" + url);

                        Intent shareIntent = Intent.createChooser(share, WorkApp.getAppContext().getResources().getString(R.string.app_name));
                        // The launcher icon is saved with MediaStore insertImage and the returned
                        // Uri is attached as EXTRA_STREAM, so each tap inserts one more image.
                        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(),
                                ImageUtils.getBitmap(R.mipmap.ic_launcher), null, null)));
                        context.startActivity(shareIntent);
                    }
                });

                qmuiBottomSheet.addContentView(view);
                qmuiBottomSheet.show();
                // goToShare has counted the share, so success fires once, as the panel shows.
                listener.success(data.getMsg());
            }

            @Override
            public void doOnSubscribe(Disposable d) {

            }
        });
    }

    /**
     * Sends url as a WeChat web page with title, description and the share_icon thumbnail; type 1
     * targets a chat session and any other value the timeline.
     */
    public static void shareWx(Context context, int type, String title, String description, String url) {
        final String WX_APP_ID = "YOUR_WX_APP_ID";

        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, WX_APP_ID, false);

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.share_icon);
        msg.thumbData = Util.bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = type == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        iwxapi.sendReq(req);
    }

    private static String buildTransaction(final String type) {
        // Appends the current time in milliseconds to the type, e.g. webpage at 1234 ms gives
        // webpage1234, or uses the milliseconds alone when type is null.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Shares an article link through the system chooser without a server call; id and title are
     * the String.format arguments for ApiService.ARTICLE_DETAIL in that order, and the attachment
     * works as in share.
     */
    public static void localShareArticle(int id, String title, Context context) {
        String text = String.format(ApiService.ARTICLE_DETAIL, id, title);

        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, WorkApp.getAppContext().getResources().getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, WorkApp.getAppContext().getResources().getString(R.string.app_name) +
                ":" + text);

        Intent shareIntent = Intent.createChooser(share, WorkApp.getAppContext().getResources().getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(),
                ImageUtils.getBitmap(R.mipmap.ic_launcher), null, null)));
        context.startActivity(shareIntent);
    }

    public static void supplyShare(String type, String id, Context context) {
        // TextUtils.equals tolerates null, so type 1 gives demand and any other value, null
        // included, gives supply; id and that word fill ApiService.SUPPLY_DETAIL in that order.
        String url = String.format(ApiService.SUPPLY_DETAIL, id, TextUtils.equals(type, "1") ? "demand" : "supply");

        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, WorkApp.getAppContext().getResources().getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, WorkApp.getAppContext().getResources().getString(R.string.app_name) +
                ":" + url);

        Intent shareIntent = Intent.createChooser(share, WorkApp.getAppContext().getResources().getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(),
                ImageUtils.getBitmap(R.mipmap.ic_launcher), null, null)));
        context.startActivity(shareIntent);
    }

    public static String getDefaultEntid() {
        // Needs a stored user: getUserInfo returns null when nothing is saved or after clearAll,
        // and then this call throws NullPointerException.
        return UserKeeper.getInstance().getUserInfo().getCompanyId();
    }

    /**
     * Loads the first non-empty of url and emptyUrl after turning backslashes into slashes.
     * no_company is shown on load errors and is used directly when both are empty.
     */
    public static void setCompanyHead(Context context, String emptyUrl, String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(url.replaceAll("\\\\", "/")).error(R.mipmap.no_company).into(imageView);
        } else {
            if (!TextUtils.isEmpty(emptyUrl)) {
                Glide.with(context).load(emptyUrl.replaceAll("\\\\", "/")).error(R.mipmap.no_company).into(imageView);
            } else {
                GlideUtils.getRequest().load(R.mipmap.no_company).into(imageView);
            }
        }
    }

    /**
     * Needs a stored user. An audit status other than 1 shows a toast and returns false. A user
     * type other than 2 opens a two-choice bottom dialog and returns false at once, before any
     * choice. Only status 1 with type 2 returns true.
     */
    public static boolean canAddOrDockSupply(Activity context) {
        if (UserKeeper.getInstance().getUserInfo().getAuditStatus() != 1) {
            ToastUtils.showShort("企业还未认证或正在认证中");
            return false;
        }

        if (UserKeeper.getInstance().getUserInfo().getUserType() != 2) {
            List<String> mData = new ArrayList<>();
            mData.add("开通会员");
            mData.add("看看在说");
            DialogUtils.showBottomPortDialog(context, mData, new UpdateListener() {
                @Override
                public void onChoose(int choice) {
                    // Choice 0 is the first entry and opens GoVipActivity; the other choice does
                    // nothing here.
                    if (choice == 0) {
                        Intent intent = new Intent();
                        intent.setClass(context, GoVipActivity.class);
                        context.startActivity(intent);
                    }
                }
            });
            return false;
        }
        return true;
    }

    /**
     * 获取数量的简写描述(千用k表示,万用w表示)
     *
     * @param number
     * @return
     */
    public static String getNumDesc(int number) {
        // Below 10000 uses thousands, above uses ten-thousands, e.g. 1500 gives "1.5k", 25000 gives
        // "2.5w", and 2000 gives "2.0k" because of float formatting.
        if (number < 1000) {
            // Negative counts are also below 1000 and are printed unchanged.
            return "" + number;
        } else if (number < 10000) {
            return (number / 1000f) + "k";
        } else {
            // The quotient prints as a float, so it can carry several decimals, e.g. 12345 gives
            // 1.2345w.
            return (number / 10000f) + "w";
        }
    }

    /**
     * Splits a Chinese address with named groups: an optional province level, a required city
     * level, an optional county level, and the remaining text as address. For example 某省某市某区某路
     * gives province 某省, city 某市, county 某区 (the 区 alternative) and address 某路.
     */
    public static Map<String, String> addressResolution(String address) {
        String regex = "(?<province>[^省]+省|.+自治区|[^澳门]+澳门|[^香港]+香港|[^市]+市)?(?<city>[^自治州]+自治州|[^特别行政区]+特别行政区|[^市]+市|.*?地区|.*?行政单位|.+盟|市辖区|[^县]+县)(?<county>[^县]+县|[^市]+市|[^镇]+镇|[^区]+区|[^乡]+乡|.+场|.+旗|.+海域|.+岛)?(?<address>.*)";

        Matcher m = Pattern.compile(regex).matcher(address);
        String province = null, city = null, country = null, addr = null;
        List<Map<String, String>> table = new ArrayList<Map<String, String>>();
        Map<String, String> row = null;
        // The trailing address group takes the rest of a single-line input, and every city
        // alternative needs at least one character, so for such input the loop runs at most once.
        while (m.find()) {
            row = new LinkedHashMap<String, String>();
            province = m.group("province");
            // Missing groups are stored as empty strings and present ones are trimmed, in a
            // LinkedHashMap that keeps the key order province, city, county, address.
            row.put("province", province == null ? "" : province.trim());
            city = m.group("city");
            row.put("city", city == null ? "" : city.trim());
            country = m.group("county");
            row.put("county", country == null ? "" : country.trim());
            addr = m.group("address");
            row.put("address", addr == null ? "" : addr.trim());
            table.add(row);
        }

        // Only the last row is returned. If nothing matched, the result is null, e.g. for an empty
        // string.
        return row;
    }
}
