/*
 * Builds the drop-down filter bar for a data list, with a region tab, a field or industry tab, and
 * a third tab that depends on the constructor. The region panel drills down from province to city
 * to district in three linked lists that share the lists below. The OK button reports the deepest
 * chosen region. The field and industry panels put an "all" entry with an empty value at the top
 * of lists loaded from DataKeeper. The third tab is a date picker, a delivery-form list or a
 * company-status list. Every choice reaches the ThreeMenuClickListener: region through clickOne,
 * field or industry through clickTwo, and the third tab through clickThree.
 */
package com.nordator.credit.model.ddm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordator.credit.R;
import com.nordator.credit.app.WorkApp;
import com.nordator.credit.bean.NicBean;
import com.nordator.credit.bean.PayVipBean;
import com.nordator.credit.bean.RegionBean;
import com.nordator.credit.bean.enums.DomandType;
import com.nordator.credit.bean.enums.FormType;
import com.nordator.credit.bean.enums.StatusType;
import com.nordator.credit.model.listener.ThreeMenuClickListener;
import com.nordator.credit.ui.adapter.AreaAdapter;
import com.nordator.credit.ui.adapter.DomainFliterAdapter;
import com.nordator.credit.ui.adapter.FilterAdapter;
import com.nordator.credit.ui.adapter.NicAdapter;
import com.nordator.credit.util.DataKeeper;
import com.nordator.credit.widget.DropDownMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SignFilterData {

    Context context;
    DropDownMenu menu;
    ThreeMenuClickListener listener;

    private List<View> viewList;
    private View mainView;
    private SmartRefreshLayout srlRefresh;
    private RecyclerView rvData;   //数据
    private RecyclerView rvProvince; //省
    private RecyclerView rvCity;  //市
    private RecyclerView rvTown; //区县
    /**
     * The three region lists are handed to their adapters once and later changed in place with
     * clear and addAll, so each adapter shows the current contents after a notify.
     */
    private List<RegionBean> provinceList; //省
    private List<RegionBean> cityList; //市
    private List<RegionBean> townList; //区县
    private AreaAdapter provinceAdapter; //省 适配器
    private AreaAdapter cityAdapter;  //市 适配器
    private AreaAdapter townAdapter; // 区县适配器

    private List<String> menu1List = Arrays.asList("全国");
    private List<String> menu2List = Arrays.asList(DomandType.ALL.getName(), DomandType.ELECT_INDUSTRY.getName(),
            DomandType.ENERGY_POWER.getName(), DomandType.MATERIAL_TECH.getName(),
            DomandType.ENVIR__ENGINNEERING.getName(), DomandType.CHEMICAL_ENGINEER.getName(),
            DomandType.SHENGNONG_MEDICINE.getName());
    private List<String> menu3List = Arrays.asList("截止日期");
    private List<String> menu4List = Arrays.asList(FormType.ALL.getName(),(FormType.PRODUCT.getName()),(FormType.WORKMANSHIP.getName()),(FormType.PROGRAMME.getName()));
    /**
     * "1" selects the deadline-date third tab in initView; any other value gives the delivery-form
     * list instead.
     */
    private String type = "1";


    /**
     * Title sets for the three layouts: demand (deadline), supply (delivery form) and company
     * (industry and status).
     */
    String TABLIST[] = {"全国", "全部领域", "截止日期"};
    String TABLIST_SUPPLY[] = {"全国", "全部领域", "交付形式"};
    String COMPANY_TABLIST[] = {"全国", "全部行业", "企业状态"};
    private List<String> menu1Listofcompany = Arrays.asList("全国");
    private List<String> menu2Listofcompany = Arrays.asList(DomandType.ALL.getName(), DomandType.ELECT_INDUSTRY.getName(),
            DomandType.ENERGY_POWER.getName(), DomandType.MATERIAL_TECH.getName(),
            DomandType.ENVIR__ENGINNEERING.getName(), DomandType.CHEMICAL_ENGINEER.getName(),
            DomandType.SHENGNONG_MEDICINE.getName());
    private List<String> menu3Listofcompany = Arrays.asList(StatusType.ALL.getName(), StatusType.IN_CAMP.getName(),
            StatusType.DEACTIVE.getName(),StatusType.WITH_DRAW.getName());

    /**
     * Builds the company layout: region, industry, then company status.
     */
    public SignFilterData(Context context, DropDownMenu menu, ThreeMenuClickListener listener) {
        this.menu = menu;
        this.context = context;
        this.listener = listener;
        this.type = type;
        initCompanyView();
    }

    /**
     * Builds the demand or supply layout according to type.
     */
    public SignFilterData(Context context, DropDownMenu menu, ThreeMenuClickListener listener, String type) {
        this.menu = menu;
        this.context = context;
        this.listener = listener;
        this.type = type;
        initView();
    }

    /**
     * Panels are added region, industry, status, which is the order of COMPANY_TABLIST.
     */
    private void initCompanyView() {
        mainView = LayoutInflater.from(context).inflate(R.layout.view_ddm_main, null);
        rvData = mainView.findViewById(R.id.rv_data);
        srlRefresh = mainView.findViewById(R.id.srl_refresh);
        rvData.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        viewList = new ArrayList<>();

        initAreaView();
        initNicView();
        addTabView(menu3Listofcompany, 3);
        menu.setDropDownMenu(Arrays.asList(COMPANY_TABLIST), viewList, mainView);
    }

    /**
     * 初始化view
     */
    private void initView() {
        mainView = LayoutInflater.from(context).inflate(R.layout.view_ddm_main, null);
        rvData = mainView.findViewById(R.id.rv_data);
        srlRefresh = mainView.findViewById(R.id.srl_refresh);
        rvData.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        viewList = new ArrayList<>();



        initAreaView();
        initDomainView();
        // Both branches add exactly one third panel before the menu is set, so the panel count
        // matches the three titles.
        if ("1".equals(type)) {
            initTimeView();
            menu.setDropDownMenu(Arrays.asList(TABLIST), viewList, mainView);
        } else {
            addTabView(menu4List, 3);
            menu.setDropDownMenu(Arrays.asList(TABLIST_SUPPLY), viewList, mainView);
        }
    }

    /**
     * 初始化领域view
     */
    private void initDomainView() {
        List<PayVipBean> stored = DataKeeper.getInstance().getAllDomain();
        // A null domain list becomes an empty one, as the region list does.
        List<PayVipBean> dateList = stored == null ? new ArrayList<>() : stored;

        // Entry with empty id and value put at index 0, so picking the top row sends "" to
        // clickTwo while the tab reads "全部领域".
        PayVipBean payVipBean = new PayVipBean();
        payVipBean.setId("");
        payVipBean.setParamName("全部领域");
        payVipBean.setParamValue("");
        dateList.add(0, payVipBean);

        View view = LayoutInflater.from(WorkApp.getApp()).inflate(R.layout.view_ddm_filter, null);
        RecyclerView rvFilter = view.findViewById(R.id.rv_filter);
        rvFilter.setLayoutManager(new LinearLayoutManager(WorkApp.getApp(), RecyclerView.VERTICAL, false));
        DomainFliterAdapter adapter = new DomainFliterAdapter(R.layout.item_filter, dateList);
        adapter.bindToRecyclerView(rvFilter);

        viewList.add(view);

        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            adapter.setChoosePos(position);
            // The tab shows the readable name, but the listener gets the value field.
            menu.setTabText(dateList.get(position).getParamName());
            if (listener != null) {
                listener.clickTwo(dateList.get(position).getParamValue());
            }
            menu.closeMenu();
            adapter.notifyDataSetChanged();
        });
    }

    private void initNicView() {
        List<NicBean> dateList = DataKeeper.getInstance().getAllNic();

        // Same top "all" entry for industries: its empty code clears the industry filter.
        NicBean nicBean = new NicBean();
        nicBean.name = "全部行业";
        nicBean.code = "";
        dateList.add(0, nicBean);

        View view = LayoutInflater.from(WorkApp.getApp()).inflate(R.layout.view_ddm_filter, null);
        RecyclerView rvFilter = view.findViewById(R.id.rv_filter);
        rvFilter.setLayoutManager(new LinearLayoutManager(WorkApp.getApp(), RecyclerView.VERTICAL, false));
        NicAdapter adapter = new NicAdapter(R.layout.item_filter, dateList);
        adapter.bindToRecyclerView(rvFilter);

        viewList.add(view);

        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            adapter.setChoosePos(position);
            menu.setTabText(dateList.get(position).name);
            if (listener != null) {
                listener.clickTwo(dateList.get(position).code);
            }
            menu.closeMenu();
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * Every call in this class passes 3, so these choices go to clickThree.
     */
    private void addTabView(List<String> dateList, int type) {
        View view = LayoutInflater.from(WorkApp.getApp()).inflate(R.layout.view_ddm_filter, null);
        RecyclerView rvFilter = view.findViewById(R.id.rv_filter);
        rvFilter.setLayoutManager(new LinearLayoutManager(WorkApp.getApp(), RecyclerView.VERTICAL, false));
        FilterAdapter adapter = new FilterAdapter(R.layout.item_filter, dateList);
        adapter.bindToRecyclerView(rvFilter);

        viewList.add(view);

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

    /**
     * 选择日期view
     */
    private void initTimeView() {
        View view = LayoutInflater.from(WorkApp.getApp()).inflate(R.layout.view_time, null);
        DatePicker datePick = view.findViewById(R.id.date_picker);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        TextView tvChange = view.findViewById(R.id.tv_change);

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // DatePicker months count from zero, so month index 2 becomes "3"; with day 5 the
                // text ends "-3-5", with no zero padding.
                String time = datePick.getYear() + "-" + (datePick.getMonth() + 1) + "-" + datePick.getDayOfMonth();
                listener.clickThree(time);
                menu.setTabText(time);
                menu.closeMenu();
            }
        });
        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing sends an empty date and puts the tab title back.
                listener.clickThree("");
                menu.setTabText("截止日期");
                menu.closeMenu();
            }
        });
        viewList.add(view);
    }

    /**
     * 地域
     */
    private void initAreaView() {
        // A missing region list is treated as empty, so the panel opens with no provinces instead
        // of failing.
        List<RegionBean> regionList = DataKeeper.getInstance().getAllRegion();
        if (regionList == null) {
            regionList = new ArrayList<>();
        }

        View view = LayoutInflater.from(WorkApp.getApp()).inflate(R.layout.view_area, null);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        TextView tvChange = view.findViewById(R.id.tv_change);
        rvProvince = view.findViewById(R.id.rv_province);
        rvCity = view.findViewById(R.id.rv_city);
        rvTown = view.findViewById(R.id.rv_town);
        rvProvince.setLayoutManager(new LinearLayoutManager(WorkApp.getApp(), RecyclerView.VERTICAL, false));
        rvCity.setLayoutManager(new LinearLayoutManager(WorkApp.getApp(), RecyclerView.VERTICAL, false));
        rvTown.setLayoutManager(new LinearLayoutManager(WorkApp.getApp(), RecyclerView.VERTICAL, false));

        // Provinces go into a new list owned by this class, which its adapter then shows.
        provinceList = new ArrayList<>();
        provinceList.addAll(regionList);

        cityList = new ArrayList<>();
        townList = new ArrayList<>();

        provinceAdapter = new AreaAdapter(R.layout.item_area, provinceList);
        cityAdapter = new AreaAdapter(R.layout.item_area, cityList);
        townAdapter = new AreaAdapter(R.layout.item_area, townList);

        provinceAdapter.bindToRecyclerView(rvProvince);
        cityAdapter.bindToRecyclerView(rvCity);
        townAdapter.bindToRecyclerView(rvTown);

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A choice position of -1 means nothing is chosen at that level.
                int provincePos = provinceAdapter.getChoosePos();
                int cityPos = cityAdapter.getChoosePos();
                int townPos = townAdapter.getChoosePos();

                // The deepest chosen level wins: province 0 with city 2 and no town reports the
                // city's id as text and its name as the tab label. With nothing chosen, "" is
                // reported and the tab text stays as it was.
                if (townPos != -1) {
                    listener.clickOne(townList.get(townPos).getId() + "");
                    menu.setTabText(townList.get(townPos).getName());
                } else if (cityPos != -1) {
                    listener.clickOne(cityList.get(cityPos).getId() + "");
                    menu.setTabText(cityList.get(cityPos).getName());
                } else if (provincePos != -1) {
                    listener.clickOne(provinceList.get(provincePos).getId() + "");
                    menu.setTabText(provinceList.get(provincePos).getName());
                } else {
                    listener.clickOne("");
                }
                menu.closeMenu();
            }
        });
        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset clears every level's choice, empties the city and town lists, redraws all
                // three, reports "", and scrolls the provinces back to the top.
                provinceAdapter.setChoosePos(-1);
                cityList.clear();
                cityAdapter.setChoosePos(-1);
                townList.clear();
                townAdapter.setChoosePos(-1);
                provinceAdapter.notifyDataSetChanged();
                cityAdapter.notifyDataSetChanged();
                townAdapter.notifyDataSetChanged();

                listener.clickOne("");
                rvProvince.scrollToPosition(0);
                menu.setTabText("全国");
                menu.closeMenu();
            }
        });

        provinceAdapter.setOnItemClickListener((adapter, view1, position) -> {
            provinceAdapter.setChoosePos(position);

            // Towns from the previously chosen province, and their choice, are dropped before its
            // cities are shown.
            townList.clear();
            townAdapter.setChoosePos(-1);

            cityList.clear();

            cityList.addAll(provinceList.get(position).getChildrenRegionList());

            // The city choice is cleared because its index pointed into the old province's city
            // list.
            cityAdapter.setChoosePos(-1);

            provinceAdapter.notifyDataSetChanged();
            cityAdapter.notifyDataSetChanged();
            townAdapter.notifyDataSetChanged();
        });

        // Choosing a city replaces the towns with its children and clears the town choice, so OK
        // cannot read a stale town index.
        cityAdapter.setOnItemClickListener((adapter, view1, position) -> {
            cityAdapter.setChoosePos(position);

            townList.clear();
            townList.addAll(cityList.get(position).getChildrenRegionList());
            townAdapter.setChoosePos(-1);
            townAdapter.notifyDataSetChanged();
            cityAdapter.notifyDataSetChanged();
        });

        // A town only records its position; the filter is sent when OK is pressed.
        townAdapter.setOnItemClickListener((adapter, view1, position) -> {
            townAdapter.setChoosePos(position);
            townAdapter.notifyDataSetChanged();
        });

        // Added before the second and third panels, so the region panel sits under the first
        // title.
        viewList.add(view);
    }


    /**
     * Callers use the refresh layout and data list from the inflated main view to load and show
     * results.
     */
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
