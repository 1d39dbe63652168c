/*
 * Builds a three-tab drop-down filter over a vertical data list and reports each choice to a
 * ThreeMenuClickListener. The constructor inflates the main content (a refresh layout holding the
 * data RecyclerView), then addTabView creates one single-choice list panel per tab. It hands the
 * titles, panels and content to DropDownMenu. Picking a row marks it, shows it as the tab text,
 * forwards it to the listener method chosen by the tab's type, and closes the menu. Callers reach
 * the list and refresh layout through the getters to load data.
 */
package com.nordator.credit.model.ddm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordator.credit.R;
import com.nordator.credit.app.WorkApp;
import com.nordator.credit.model.listener.ThreeMenuClickListener;
import com.nordator.credit.ui.adapter.FilterAdapter;
import com.nordator.credit.widget.DropDownMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DynamicFilterData {

    /**
     * Kept so the click handlers can call back into the menu and listener after construction;
     * listener may be null, and the handlers check for that.
     */
    Context context;
    DropDownMenu menu;
    ThreeMenuClickListener listener;

    private List<View> viewList;
    private View mainView;
    private SmartRefreshLayout srlRefresh;
    private RecyclerView rvData;   //数据
    /**
     * Each tab list holds only its title, so every panel starts with one row that repeats the tab
     * name.
     */
    private List<String> menu1List = Arrays.asList("风险类型");
    private List<String> menu2List = Arrays.asList("监控维度");
    private List<String> menu3List = Arrays.asList("更多筛选");
   String TABLIST[] = {"风险类型", "监控维度", "更多筛选"};

    public DynamicFilterData(Context context, DropDownMenu menu, ThreeMenuClickListener listener) {
        this.menu = menu;
        this.context = context;
        this.listener = listener;
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Inflated without a parent because DropDownMenu receives it as the content view and
        // places it itself.
        mainView = LayoutInflater.from(context).inflate(R.layout.view_ddm_main, null);
        rvData = mainView.findViewById(R.id.rv_data);
        srlRefresh = mainView.findViewById(R.id.srl_refresh);
        rvData.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        viewList = new ArrayList<>();
        // Panels are added in the same order as TABLIST, so the first title pairs with the type 1
        // panel, and so on.
        addTabView(menu1List, 1);
        addTabView(menu2List, 2);
        addTabView(menu3List, 3);

        menu.setDropDownMenu(Arrays.asList(TABLIST), viewList, mainView);
    }

    /**
     * type picks the listener method a choice goes to: 1 goes to clickOne, 2 to clickTwo, 3 to
     * clickThree, and any other value notifies no one.
     */
    private void addTabView(List<String> dateList, int type) {
        View view = LayoutInflater.from(WorkApp.getApp()).inflate(R.layout.view_ddm_filter, null);
        RecyclerView rvFilter = view.findViewById(R.id.rv_filter);
        rvFilter.setLayoutManager(new LinearLayoutManager(WorkApp.getApp(), RecyclerView.VERTICAL, false));
        FilterAdapter adapter = new FilterAdapter(R.layout.item_filter, dateList);
        adapter.bindToRecyclerView(rvFilter);

        viewList.add(view);

        // The chosen position is stored before notifyDataSetChanged so the redraw shows the new
        // mark; the tab label becomes the chosen text.
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            adapter.setChoosePos(position);
            menu.setTabText(dateList.get(position));
            if (listener != null) {
                switch (type) {
                    case 1:
                        listener.clickOne(dateList.get(position));
                        break;
                    case 2:
                        listener.clickTwo(dateList.get(position));
                        break;
                    case 3:
                        listener.clickThree(dateList.get(position));
                        break;
                }
            }
            menu.closeMenu();
            adapter.notifyDataSetChanged();
        });

    }

    public SmartRefreshLayout getSrlRefresh() {
        return srlRefresh;
    }

    public void setSrlRefresh(SmartRefreshLayout srlRefresh) {
        this.srlRefresh = srlRefresh;
    }

    public RecyclerView getRvData() {
        return rvData;
    }

    public void setRvData(RecyclerView rvData) {
        this.rvData = rvData;
    }


}
