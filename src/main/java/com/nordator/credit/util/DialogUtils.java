/*
 * Builds the app's dialogs: a loading tip that cannot be cancelled, bare QMUI builders,
 * bottom-sheet pickers for a region in three or two levels, and a wheel picker over a list of
 * names. The region pickers read the region tree from DataKeeper and copy its top level into a
 * province list. Each lower list is filled from the children of the item chosen in the level
 * above. Each adapter's chosen position, with -1 meaning none, is the state the OK button reads to
 * build the joined name and the id passed to AreaChooseListener. A region tree must already be
 * kept in DataKeeper, or addAll fails on a null list.
 */
package com.nordator.credit.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.nordator.credit.R;
import com.nordator.credit.app.WorkApp;
import com.nordator.credit.bean.RegionBean;
import com.nordator.credit.model.listener.AreaChooseListener;
import com.nordator.credit.model.listener.UpdateListener;
import com.nordator.credit.ui.adapter.AreaAdapter;

import java.util.ArrayList;
import java.util.List;

public class DialogUtils {

    /**
     * Shows the tip at once and returns it; since it cannot be cancelled, the caller must dismiss
     * it.
     */
    public static QMUITipDialog loadingDialog(Context context) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载中...")
                .create();
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * These builders come back unconfigured; the caller adds content and calls show.
     */
    public static QMUIDialog.MenuDialogBuilder listDialog(Context context) {
        return new QMUIDialog.MenuDialogBuilder(context);
    }

    public static QMUIDialog.MessageDialogBuilder okAndCancelDialog(Context context) {
        return new QMUIDialog.MessageDialogBuilder(context);
    }

    public static QMUIDialog.CustomDialogBuilder customDialog(Context context) {
        return new QMUIDialog.CustomDialogBuilder(context);
    }

    /**
     * 获取全局的-3级筛选
     * @param activity
     */
    public static void showBottomAreaDialog(Activity activity, AreaChooseListener listener) {
        // All listeners are wired first; the window is sized and shown only at the end.
        Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        List<RegionBean> allRegion = DataKeeper.getInstance().getAllRegion();

        // Inflated with a null parent, so the root's own layout size is ignored; the window size
        // is set by hand below.
        View view = LayoutInflater.from(WorkApp.getApp()).inflate(R.layout.view_area, null);

        dialog.setContentView(view);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        TextView tv_change = view.findViewById(R.id.tv_change);
        RecyclerView rv_province = view.findViewById(R.id.rv_province);
        RecyclerView rv_city = view.findViewById(R.id.rv_city);
        RecyclerView rv_town = view.findViewById(R.id.rv_town);

        rv_province.setLayoutManager(new LinearLayoutManager(WorkApp.getApp(), LinearLayoutManager.VERTICAL, false));
        rv_city.setLayoutManager(new LinearLayoutManager(WorkApp.getApp(), LinearLayoutManager.VERTICAL, false));
        rv_town.setLayoutManager(new LinearLayoutManager(WorkApp.getApp(), LinearLayoutManager.VERTICAL, false));

        List<RegionBean> provinceList = new ArrayList<>();
        // The province list is a copy held by the adapter, and the tree itself is never changed
        // here.
        provinceList.addAll(allRegion);

        // Both lists start empty and are only cleared and refilled in place, because the adapters
        // keep these same list objects.
        List<RegionBean> cityList = new ArrayList<>();
        List<RegionBean> townList = new ArrayList<>();

        AreaAdapter provinceAdapter = new AreaAdapter(R.layout.item_area, provinceList);
        AreaAdapter cityAdapter = new AreaAdapter(R.layout.item_area, cityList);
        AreaAdapter townAdapter = new AreaAdapter(R.layout.item_area, townList);

        provinceAdapter.bindToRecyclerView(rv_province);
        cityAdapter.bindToRecyclerView(rv_city);
        townAdapter.bindToRecyclerView(rv_town);

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int provincePos = provinceAdapter.getChoosePos();
                int cityPos = cityAdapter.getChoosePos();
                int townPos = townAdapter.getChoosePos();
                // Province needs no separate check: a city can only be chosen after a province
                // click, and every province click or reset sets the city choice back to -1.
                if (cityPos == -1) {
                    ToastUtils.showShort("市不能为空");
                    return;
                }
                // A town is required only when the chosen city has children; if townList is empty,
                // any leftover town position is ignored.
                if (townList.size() > 0 && townPos == -1) {
                    ToastUtils.showShort("县区不能为空");
                    return;
                }
                // Example: province "A", city "B" with no towns gives "AB" and B's id; with town
                // "C" chosen it gives "ABC" and C's id.
                if (townList.size() == 0) {
                    listener.updateArea(provinceList.get(provincePos).getName()
                                    + cityList.get(cityPos).getName()
                            , cityList.get(cityPos).getId());
                } else {
                    listener.updateArea(provinceList.get(provincePos).getName()
                                    + cityList.get(cityPos).getName()
                                    + townList.get(townPos).getName()
                            , townList.get(townPos).getId());
                }

                dialog.dismiss();
            }
        });
        tv_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears every choice and both lower lists but keeps the provinces, then
                // scrolls them back to the top.
                provinceAdapter.setChoosePos(-1);
                cityList.clear();
                cityAdapter.setChoosePos(-1);
                townList.clear();
                townAdapter.setChoosePos(-1);
                provinceAdapter.notifyDataSetChanged();
                cityAdapter.notifyDataSetChanged();
                townAdapter.notifyDataSetChanged();

                rv_province.scrollToPosition(0);
            }
        });

        provinceAdapter.setOnItemClickListener((adapter, view1, position) -> {
            provinceAdapter.setChoosePos(position);
            // The town list is cleared too, since its items belong to the previous province's
            // city.
            townList.clear();
            cityList.clear();
            // All three adapters are notified so the highlight moves and the old city and town
            // rows disappear.
            cityList.addAll(provinceList.get(position).getChildrenRegionList());
            cityAdapter.setChoosePos(-1);
            provinceAdapter.notifyDataSetChanged();
            cityAdapter.notifyDataSetChanged();
            townAdapter.notifyDataSetChanged();
        });
        cityAdapter.setOnItemClickListener((adapter, view1, position) -> {
            cityAdapter.setChoosePos(position);
            // Picking a city refills towns from that city's children and clears the town choice;
            // the province choice is kept.
            townList.clear();
            townList.addAll(cityList.get(position).getChildrenRegionList());
            townAdapter.setChoosePos(-1);
            townAdapter.notifyDataSetChanged();
            cityAdapter.notifyDataSetChanged();
        });
        townAdapter.setOnItemClickListener((adapter, view1, position) -> {
            townAdapter.setChoosePos(position);
            townAdapter.notifyDataSetChanged();
        });

        Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        // Example: a 2000 px tall display gives 600 px; the width is the full display width.
        lp.height = (int) (d.getHeight() * 0.3); // 高度设置为屏幕的0.3
        lp.width = d.getWidth(); // 宽度设置为屏幕宽度
        dialog.getWindow().setAttributes(lp);
        // Bottom gravity together with full width makes the dialog sit like a bottom sheet.
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        dialog.show();
    }

    /**
     * 获取二级联动
     * @param activity
     */
    public static void showBottomAreaTwoDialog(Activity activity, AreaChooseListener listener) {
        // Two-level variant of the picker above: a province and then a city, with no town list.
        Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        List<RegionBean> allRegion = DataKeeper.getInstance().getAllRegion();

        View view = LayoutInflater.from(WorkApp.getApp()).inflate(R.layout.view_area_two, null);

        dialog.setContentView(view);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        TextView tv_change = view.findViewById(R.id.tv_change);
        RecyclerView rv_province = view.findViewById(R.id.rv_province);
        RecyclerView rv_city = view.findViewById(R.id.rv_city);

        rv_province.setLayoutManager(new LinearLayoutManager(WorkApp.getApp(), LinearLayoutManager.VERTICAL, false));
        rv_city.setLayoutManager(new LinearLayoutManager(WorkApp.getApp(), LinearLayoutManager.VERTICAL, false));

        List<RegionBean> provinceList = new ArrayList<>();
        provinceList.addAll(allRegion);

        List<RegionBean> cityList = new ArrayList<>();

        AreaAdapter provinceAdapter = new AreaAdapter(R.layout.item_area, provinceList);
        AreaAdapter cityAdapter = new AreaAdapter(R.layout.item_area, cityList);

        provinceAdapter.bindToRecyclerView(rv_province);
        cityAdapter.bindToRecyclerView(rv_city);

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int provincePos = provinceAdapter.getChoosePos();
                int cityPos = cityAdapter.getChoosePos();
                // As in the three-level picker, a chosen city implies a chosen province, because
                // province clicks and reset both clear the city choice.
                if (cityPos == -1) {
                    ToastUtils.showShort("市不能为空");
                    return;
                }
                // Example: province "A" and city "B" give "AB" together with B's id.
                listener.updateArea(provinceList.get(provincePos).getName()
                        + cityList.get(cityPos).getName()
                        , cityList.get(cityPos).getId());
                dialog.dismiss();
            }
        });
        tv_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both choices and the city list, then scrolls the provinces back to the
                // top.
                provinceAdapter.setChoosePos(-1);
                cityList.clear();
                cityAdapter.setChoosePos(-1);
                provinceAdapter.notifyDataSetChanged();
                cityAdapter.notifyDataSetChanged();

                rv_province.scrollToPosition(0);
            }
        });

        provinceAdapter.setOnItemClickListener((adapter, view1, position) -> {
            provinceAdapter.setChoosePos(position);
            cityList.clear();
            // Replaces the cities with the clicked province's children and clears the city choice.
            cityList.addAll(provinceList.get(position).getChildrenRegionList());
            cityAdapter.setChoosePos(-1);
            provinceAdapter.notifyDataSetChanged();
            cityAdapter.notifyDataSetChanged();
        });
        cityAdapter.setOnItemClickListener((adapter, view1, position) -> {
            cityAdapter.setChoosePos(position);
            cityAdapter.notifyDataSetChanged();
        });


        Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        lp.height = (int) (d.getHeight() * 0.3); // 高度设置为屏幕的0.3
        lp.width = d.getWidth(); // 宽度设置为屏幕宽度
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        dialog.show();
    }

    /**
     * Shows a bottom wheel over nameList and reports the chosen index to listener when the sure
     * button is pressed.
     */
    public static void showBottomPortDialog(Activity activity, List<String> nameList, UpdateListener listener) {

        View dialogView = View.inflate(activity, R.layout.dialog_bottom_type, null);//获得dialog的view试图
        final Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        dialog.setContentView(dialogView);

        Button btn_cancel = dialogView.findViewById(R.id.btn_cancel);
        Button btn_sure = dialogView.findViewById(R.id.btn_sure);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // This listener only dismisses; it is replaced further down, because a View keeps only one
        // click listener and the later one is the one that runs.
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        WheelPicker wheelPicker = dialogView.findViewById(R.id.wp_port);
        wheelPicker.setCyclic(false);//循环不利于选择
        wheelPicker.setIndicator(true);//显示线
        // Colours are ARGB ints with full alpha in the top byte.
        wheelPicker.setIndicatorColor(0xFF123456);
        wheelPicker.setIndicatorSize(4);
        wheelPicker.setCurtain(false);//不显示蒙层
        wheelPicker.setCurtainColor(0xFF777777);
        wheelPicker.setAtmospheric(true);//显示amp
        wheelPicker.setCurved(true);//显示弯曲
        wheelPicker.setItemAlign(WheelPicker.ALIGN_CENTER);
        wheelPicker.setSelectedItemTextColor(0xff000000);
        wheelPicker.setItemTextColor(0xff888888);

        // The wheel shows the names in the order given, so the index it reports maps straight back
        // into nameList.
        wheelPicker.setData(nameList);

        wheelPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {

            }
        });

        wheelPicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {

            @Override
            public void onWheelScrolled(int offset) {
            }

            @Override
            public void onWheelSelected(int position) {
            }

            @Override
            public void onWheelScrollStateChanged(int state) {
            }
        });


        // The window sits at the bottom, fills the width, wraps its content height, and uses the
        // main_menu_animStyle animations.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();

        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the index under the indicator; for example, the third name gives 2.
                listener.onChoose(wheelPicker.getCurrentItemPosition());
                dialog.dismiss();
            }
        });
    }

}
