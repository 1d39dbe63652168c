/*
 * Shows a map that locates the device, draws a search circle around a point, and requests the
 * companies for that radius page by page, showing them in a bottom-sheet list and as map markers.
 * The point comes from the first location fix or from a chosen place suggestion. It is kept as a
 * "longitude,latitude" string and sent with the radius and page number through getData, whose
 * reply fills both the list and the markers. The radius is picked with three check boxes or a seek
 * bar, and changing it restarts paging at page one. Row buttons let a logged-in, audited user
 * toggle monitoring or mark a company as customer or supplier after fetching its basic record;
 * saving a customer or supplier also needs the user's own company from getDefaultCompany.
 */
package com.nordator.credit.ui.activity.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.CompanyBean;
import com.nordator.credit.bean.MapCompanyBean;
import com.nordator.credit.model.event.UpdateEvent;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.activity.CompanyDetailActivity;
import com.nordator.credit.ui.activity.user.LoginFirstActivity;
import com.nordator.credit.ui.adapter.MapCompanyAdapter;
import com.nordator.credit.ui.adapter.MapSuggestAdapter;
import com.nordator.credit.util.UserKeeper;
import com.nordator.credit.util.WorkUtils;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * initEvent attaches listeners to the adapters, map and search client that initView and initData
 * create, so those two must have run before it.
 */
public class SellMapActivity extends WorkToolBarActivity {

    @BindView(R.id.bd_map)
    MapView mapView;
    @BindView(R.id.et_key)
    EditText etKey;
    @BindView(R.id.rv_search_content)
    RecyclerView rvSearchContent;
    @BindView(R.id.cb_one)
    CheckBox cbOne;
    @BindView(R.id.cb_two)
    CheckBox cbTwo;
    @BindView(R.id.cb_three)
    CheckBox cbThree;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.iv_choose)
    LinearLayout ivChoose;
    @BindView(R.id.cl_content)
    CoordinatorLayout clContent;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.sb_count)
    AppCompatSeekBar sbCount;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.iv_location)
    LinearLayout ivLocation;


    private PoiSearch mPoiSearch;
    private SuggestionSearch mSuggestionSearch;
    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    private RoutePlanSearch mSearch;

    private MapSuggestAdapter mapSuggestAdapter;
    private MapCompanyAdapter mapCompanyAdapter;

    /**
     * Place suggestions shown under the search box. The same list object is handed to
     * mapSuggestAdapter, so the listener refills it in place instead of replacing it.
     */
    private List<SuggestionResult.SuggestionInfo> list;

    //监听输入框关键字
    OnGetSuggestionResultListener listener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult suggestionResult) {
            LogUtils.e(JSON.toJSONString(suggestionResult.getAllSuggestions()));
            // Old entries are cleared even when the service returns no suggestion set, so the list
            // empties instead of showing stale places.
            list.clear();
            List<SuggestionResult.SuggestionInfo> allSuggestions = suggestionResult.getAllSuggestions();
            if (allSuggestions != null) {
                list.addAll(allSuggestions);
            }
            mapSuggestAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Gates the location listener. The first fix it handles sets it, and only the locate button
     * resets it, so later fixes are ignored until then.
     */
    private boolean locationSuccess = false;

    /**
     * Companies shown in the bottom sheet. This list is shared with mapCompanyAdapter and indexed
     * by the adapter positions the click handlers receive.
     */
    private List<MapCompanyBean> companyList;

    /**
     * Request body reused by every company load. initData puts page and total (10 per page), and
     * getData adds circle and distanceRadius before each call.
     */
    private Map<String, Object> param;
    /**
     * Search radius in meters: 500 at start, 200, 500 or 1500 from the check boxes, a multiple of
     * 500 from the seek bar, and 0 after check turns the current radius off.
     */
    private int scope = 500;
    /**
     * Next page to request. It is reset to 1 before every fresh search and raised by getData only
     * when a reply holds at least one company.
     */
    private int page = 1;
    /**
     * Counts company loads so that a reply to a load that has since been superseded is dropped.
     */
    private int loadCount;
    //经纬度
    private String submitLocation;

    private BDLocation initLocation;
    private boolean isDataLoad;
    private BottomSheetBehavior<LinearLayout> from;
    /**
     * The logged-in user's own company, filled by getDefaultCompany and sent as companyId when
     * saving a customer or supplier.
     */
    private CompanyBean defaultCompany;
    /**
     * One marker icon, built once and reused for every company marker that addMark draws.
     */
    BitmapDescriptor mapMark = BitmapDescriptorFactory.fromBitmap(ImageUtils.getBitmap(R.mipmap.map_mark));

    @Override
    protected int layoutId() {
        return R.layout.acitivty_sell_map;
    }

    @Override
    protected void initView() {
        // Views are bound first because every later statement here uses them.
        ButterKnife.bind(this);
        rvData.setLayoutManager(new LinearLayoutManager(SellMapActivity.this, RecyclerView.VERTICAL, false));
        rvSearchContent.setLayoutManager(new LinearLayoutManager(SellMapActivity.this, RecyclerView.VERTICAL, false));
        list = new ArrayList<>();
        mapSuggestAdapter = new MapSuggestAdapter(R.layout.item_map_suggest, list);
        mapSuggestAdapter.bindToRecyclerView(rvSearchContent);

        companyList = new ArrayList<>();
        mapCompanyAdapter = new MapCompanyAdapter(R.layout.item_map_company, companyList);
        mapCompanyAdapter.bindToRecyclerView(rvData);
        // The empty view shows whenever companyList has no rows, such as after a first page that
        // returns nothing.
        mapCompanyAdapter.setEmptyView(R.layout.view_empty_content, rvData);
        // Each row button first sends anonymous users to login and stops users whose audit status
        // is not 1. The action codes passed on are 1 for customer, 2 for supplier and 0 for
        // monitoring.
        mapCompanyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_customer:
                        if (UserKeeper.getInstance().getUserInfo() == null) {
                            startActivity(LoginFirstActivity.class);
                            return;
                        }
                        if (UserKeeper.getInstance().getUserInfo().getAuditStatus() != 1) {
                            toast("企业还未认证或正在认证中");
                            return;
                        }
                        // A company already marked as customer is left as is, so the save request
                        // is only sent to add one.
                        if (companyList.get(position).getIsCustomer() == 1) {
                            return;
                        }
                        getCompanyInfo(1, position);
                        break;
                    case R.id.ll_see:
                        if (UserKeeper.getInstance().getUserInfo() == null) {
                            startActivity(LoginFirstActivity.class);
                            return;
                        }
                        if (UserKeeper.getInstance().getUserInfo().getAuditStatus() != 1) {
                            toast("企业还未认证或正在认证中");
                            return;
                        }
                        // The see and see-success buttons both send action 0, which toggles
                        // monitoring of the company.
                        getCompanyInfo(0, position);
                        break;
                    case R.id.ll_see_success:
                        if (UserKeeper.getInstance().getUserInfo() == null) {
                            startActivity(LoginFirstActivity.class);
                            return;
                        }
                        if (UserKeeper.getInstance().getUserInfo().getAuditStatus() != 1) {
                            toast("企业还未认证或正在认证中");
                            return;
                        }
                        getCompanyInfo(0, position);
                        break;
                    case R.id.ll_supply:
                        if (UserKeeper.getInstance().getUserInfo() == null) {
                            startActivity(LoginFirstActivity.class);
                            return;
                        }
                        if (UserKeeper.getInstance().getUserInfo().getAuditStatus() != 1) {
                            toast("企业还未认证或正在认证中");
                            return;
                        }
                        // As in the customer case, a company already marked as supplier sends
                        // nothing.
                        if (companyList.get(position).getIsSupplier() == 1) {
                            return;
                        }
                        getCompanyInfo(2, position);
                        break;
                }
            }
        });
        // Matches the starting scope of 500 m before the seek bar is ever moved.
        tvCount.setText("500m");
        // The arrow icon follows the sheet: it points down when expanded and up when collapsed,
        // and other states keep the current icon.
        from = BottomSheetBehavior.from(llData);
        from.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    ivArrow.setImageResource(R.mipmap.map_arrow_down);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    ivArrow.setImageResource(R.mipmap.map_arrow_up);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    @Override
    protected void initData() {
        // param starts from WorkUtils.pageKey, with page 1 and total 10 put over it for the first
        // request.
        param = WorkUtils.pageKey();
        page = 1;
        param.put("page", 1);
        param.put("total", 10);
        //隐藏缩放控件
        mapView.showZoomControls(false);
        //获取地图控制器
        mBaiduMap = mapView.getMap();
        //开启地图定位图层
        mBaiduMap.setMyLocationEnabled(true);
        //定位初始化
        mLocationClient = new LocationClient(this);

        //通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(0);
        //设置locationClientOption
        mLocationClient.setLocOption(option);

        //注册LocationListener监听器
        MyLocationListener myLocationListener = new MyLocationListener();
        // The listener's first fix centres the map and starts the first company load. No data
        // loads until a location arrives or a suggestion is picked.
        mLocationClient.registerLocationListener(myLocationListener);
        //开启定位
        mLocationClient.start();

        // Both search clients made here are destroyed in onDestroy. The suggestion client reports
        // to listener, which refills list.
        mSearch = RoutePlanSearch.newInstance();
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(listener);
    }

    @Override
    protected void initEvent() {
        //搜索框选择建议后定位
        mapSuggestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a suggestion makes its point the new search centre. Suggestions with no
                // point are ignored.
                SuggestionResult.SuggestionInfo suggestionInfo = list.get(position);
                LatLng geoPt = suggestionInfo.getPt();
                if (geoPt == null) {
                    return;
                }
                MapStatus.Builder builder = new MapStatus.Builder();
                // setText fires the text watcher, which shows the suggestion list and requests
                // suggestions again. Hiding the list after that keeps it closed.
                etKey.setText(suggestionInfo.getKey());
                rvSearchContent.setVisibility(View.GONE);
                builder.zoom(17.0f);
                LatLng l = new LatLng(geoPt.latitude, geoPt.longitude);
                // Centres on the chosen place at zoom 17, the same zoom the location listener
                // uses.
                MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(l).zoom(17.0f).build());
                //清除所有标记点和覆盖物
                mBaiduMap.clear();
                mBaiduMap.setMapStatus(u);
                // The point is stored longitude first. For example, latitude 31.2 and longitude
                // 121.5 become "121.5,31.2", the order getData splits.
                submitLocation = geoPt.longitude + "," + geoPt.latitude;
                showLoading();
                // With no radius selected (scope 0), checking the first box loads through check at
                // 200 m instead of loading here. Otherwise paging restarts at page 1 with the
                // current radius.
                if (scope == 0) {
                    cbOne.setChecked(true);
                } else {
                    page = 1;
                    param.put("page", page);
                    getData(submitLocation, scope);
                }
            }
        });

        //搜索范围按钮
        cbOne.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                check(200);
            }
        });

        cbTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                check(500);
            }
        });

        cbThree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                check(1500);
            }
        });

        //地图标记点击
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            /**
             * 地图 Marker 覆盖物点击事件监听函数
             * @param marker 被点击的 marker
             */
            public boolean onMarkerClick(final Marker marker) {
                // The marker's extra bundle holds the company as JSON under "data", written by
                // addMark, so the info window needs no lookup.
                MapCompanyBean company = JSON.parseObject(marker.getExtraInfo().getString("data"), MapCompanyBean.class);
                View inflate = LayoutInflater.from(SellMapActivity.this).inflate(R.layout.view_map_info, null);

                TextView companyNameView = inflate.findViewById(R.id.tv_address);
                TextView legalPersonView = inflate.findViewById(R.id.tv_name);

                companyNameView.setText(company.getEntname());
                legalPersonView.setText(company.getFaren());

                // Tapping the info window opens the company details, or the login screen when no
                // user is logged in.
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (UserKeeper.getInstance().getUserInfo() == null) {
                            startActivity(LoginFirstActivity.class);
                            return;
                        }
                        startActivity(CompanyDetailActivity.class, "companyId", company.getEntid());
                    }
                });

                //定义用于显示该InfoWindow的坐标点
                LatLng pt = marker.getPosition();
                //创建InfoWindow
                InfoWindow mInfoWindow = new InfoWindow(inflate, pt, -100);
                //显示InfoWindow
                mBaiduMap.showInfoWindow(mInfoWindow);
                return false;
            }
        });

        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Any tap on the map closes an open info window.
                mBaiduMap.hideInfoWindow();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
            }
        });

        etKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The list is visible only while the box holds text. Each edit sends a new
                // suggestion request that uses the whole text as the keyword.
                rvSearchContent.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                mSuggestionSearch.requestSuggestion((new SuggestionSearchOption())
                        .city("中国").keyword(s.toString()));
            }
        });

        // Load more sends the page left by the last successful reply, with the same centre and
        // radius.
        mapCompanyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                param.put("page", page);
                getData(submitLocation, scope);
            }
        }, rvData);

        mapCompanyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row taps need a logged-in user but, unlike the row buttons, no audit check.
                if (UserKeeper.getInstance().getUserInfo() == null) {
                    startActivity(LoginFirstActivity.class);
                    return;
                }
                startActivity(CompanyDetailActivity.class, "companyId", companyList.get(position).getEntid());
            }
        });

        sbCount.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 is refused and moved to 1. That setProgress calls this listener again
                // with progress 1, which then loads at 500 m.
                if (progress == 0) {
                    toast("范围最小为500m");
                    seekBar.setProgress(1);
                } else {
                    mBaiduMap.clear();
                    // The radius is progress times 500. For example, progress 3 gives 1500 m and
                    // the label "1500m".
                    tvCount.setText(String.format("%sm", progress * 500));
                    scope = progress * 500;
                    page = 1;
                    param.put("page", page);
                    // Each progress change clears the map and sends a first-page load, and getData
                    // disables the bar while that load is out.
                    getData(submitLocation, scope);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The user's own company is fetched up front only when someone is logged in.
        // saveServiceObjectSupplier fetches it later if it is still missing.
        if (UserKeeper.getInstance().getUserInfo() != null) {
            getDefaultCompany();
        }
    }

    /**
     * Selecting the radius already in use turns it off: the map is cleared and scope becomes 0,
     * with no load. Otherwise the other boxes are unchecked, scope is stored and a first page
     * loads.
     */
    private void check(int scope) {
        if (scope == this.scope) {
            mBaiduMap.clear();
            this.scope = 0;
            return;
        }
        // Unchecking another box calls its listener, which re-enters check. Example: with scope
        // 500 and the second box on, tapping the first box runs check(200). Unchecking the second
        // box then runs check(500), which matches scope and sets it to 0. check(200) resumes, sets
        // scope to 200 and loads.
        switch (scope) {
            case 200:
                cbTwo.setChecked(false);
                cbThree.setChecked(false);
                break;
            case 500:
                cbOne.setChecked(false);
                cbThree.setChecked(false);
                break;
            case 1500:
                cbTwo.setChecked(false);
                cbOne.setChecked(false);
                break;
            default:
                break;
        }
        this.scope = scope;
        showLoading();
        page = 1;
        param.put("page", page);
        getData(submitLocation, this.scope);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The location client, location layer, route search and suggestion search made in initData
        // are released here, before the map view.
        mLocationClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mSearch.destroy();
        mSuggestionSearch.destroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();
    }

    @OnClick({R.id.iv_location, R.id.iv_choose, R.id.iv_arrow})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_arrow:
                // Both branches jump the list to its first row before changing the sheet's state.
                rvData.scrollTo(0, 0);// 滚动至顶部
                // A collapsed sheet expands, and any other state, expanded or mid-drag, collapses.
                if (from.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    rvData.scrollToPosition(0);
                    from.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    rvData.scrollToPosition(0);
                    from.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                break;
            case R.id.iv_location:
                // Clearing the gate before restarting lets the next fix re-centre the map and
                // reload the companies.
                locationSuccess = false;
                mLocationClient.restart();
                break;
            case R.id.iv_choose:
                // Toggles the radius label and the seek bar together, starting from whatever
                // visibility the layout gives them.
                tvCount.setVisibility(tvCount.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                sbCount.setVisibility(sbCount.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            default:
        }

    }


    /**
     * Receives fixes from mLocationClient. Only one fix per start or restart passes the
     * locationSuccess gate, and that fix becomes the new search centre.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix returns before the gate is set, so a later fix can still be used.
            if (location == null || mapView == null) {
                return;
            }
            if (locationSuccess) {
                return;
            }
            locationSuccess = true;
            flexible.xd.android_base.utils.LogUtils.LOGE("flexible", JSON.toJSONString(location));
            initLocation = location;
            // Feeds the fix, with its accuracy radius and direction, to the location layer enabled
            // in initData.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);

            MapStatus.Builder builder = new MapStatus.Builder();
            builder.zoom(17.0f);

            LatLng l = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(l).zoom(17.0f).build());
            //清除所有标记点和覆盖物
            mBaiduMap.clear();
            mBaiduMap.setMapStatus(u);
            submitLocation = location.getLongitude() + "," + location.getLatitude();
            showLoading();
            page = 1;
            param.put("page", page);
            getData(submitLocation, scope);
        }
    }

    /**
     * Draws one marker for each company with a non-empty geopoint. Markers build up across pages
     * until a caller clears the map.
     */
    private void addMark(List<MapCompanyBean> data) {
        for (MapCompanyBean company : data) {
            String geopoint = company.getGeopoint();
            if (!TextUtils.isEmpty(geopoint)) {
                Bundle bundle = new Bundle();
                bundle.putString("data", JSON.toJSONString(company));
                // geopoint is read latitude first, then longitude, the reverse of submitLocation's
                // order. For example, "31.2,121.5" gives latitude 31.2.
                String[] split = geopoint.split(",");

                //添加企业标记到地图
                MarkerOptions overlayOptions = new MarkerOptions()
                        .position(new LatLng(Double.parseDouble(split[0]), Double.parseDouble(split[1])))
                        .icon(mapMark).scaleX(0.7f).scaleY(0.7f)
                        .clickable(true).extraInfo(bundle);
                mBaiduMap.addOverlay(overlayOptions);
            }
        }

        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().build()));
    }


    /**
     * Requests one page of companies around location within scope meters. A null location, before
     * any fix or suggestion, only hides the loading view.
     */
    private void getData(String location, int scope) {
        if (location == null) {
            hideLoading();
            return;
        }
        isDataLoad = true;
        sbCount.setEnabled(false);
        // location is "longitude,latitude", so split[1] goes to addCircle as the latitude and
        // split[0] as the longitude.
        String[] split = location.split(",");
        // 定义圆形的经纬度
        addCircle(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
        param.put("circle", location);
        param.put("distanceRadius", scope);
        // Each call takes a new number. A success reply whose number is no longer the latest
        // returns at once, so only the most recent search fills the list and markers.
        final int load = ++loadCount;
        RtfUtils.getRtf().companyMapTask(WorkUtils.convertMapToBody(param)).compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {
            @Override
            public void onSuccess(BaseMesBean response) {
                if (load != loadCount) {
                    return;
                }
                isDataLoad = false;
                sbCount.setEnabled(true);
                hideLoading();
                // A failed reply shows its message. During paging it also marks load-more as
                // failed, so the adapter can offer a retry.
                if (!response.isSuccess()) {
                    toast(response.getMsg());
                    if (page > 1) {
                        mapCompanyAdapter.loadMoreFail();
                    }
                    return;
                }
                // obj is parsed as a JSON array of companies, which feeds both the markers and the
                // list.
                List<MapCompanyBean> myCompanyBeans = JSON.parseArray(response.getObj().toString(), MapCompanyBean.class);
                //地图添加marker
                addMark(myCompanyBeans);
                // Page 1 replaces the list, and later pages append to it.
                if (page == 1) {
                    companyList.clear();
                    companyList.addAll(myCompanyBeans);
                    mapCompanyAdapter.notifyDataSetChanged();
                    mapCompanyAdapter.loadMoreComplete();
                } else {
                    mapCompanyAdapter.loadMoreComplete();
                    companyList.addAll(myCompanyBeans);
                    mapCompanyAdapter.notifyDataSetChanged();
                }
                // An empty page ends paging and leaves page unchanged, while a non-empty page
                // advances it. For example, 10 rows on page 1 make the next request page 2.
                if (myCompanyBeans.size() == 0) {
                    mapCompanyAdapter.loadMoreEnd();
                } else {
                    page++;
                }
            }

            @Override
            public void onFail(String message) {
                hideLoading();
                toast(message);
                isDataLoad = false;
                sbCount.setEnabled(true);
                if (page > 1) {
                    mapCompanyAdapter.loadMoreFail();
                }
            }

            @Override
            public void doOnSubscribe(Disposable disposable) {
            }
        });
    }

    /**
     * x is the latitude and y the longitude. The radius comes from the field scope, not from a
     * parameter.
     */
    private void addCircle(Double x, Double y) {
        LatLng cenpt = new LatLng(x, y);
        //定义CircleOptions对象，用于在地图上添加CircleOptions对象
        CircleOptions circleOptions = new CircleOptions()
                .center(cenpt).radius(scope)
                .fillColor(0x240379FF)
                .stroke(new Stroke(5, 0x240379FF));
        mBaiduMap.addOverlay(circleOptions);
    }

    /**
     * Fetches the basic record for the row's company, then runs action 0, 1 or 2. Any other value
     * does nothing after the fetch.
     */
    private void getCompanyInfo(int action, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("entid", companyList.get(position).getEntid());
        showLoading();
        RtfUtils.getRtf().selectCompanyBasicByEntid(params).compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {
            @Override
            public void onSuccess(BaseMesBean response) {
                hideLoading();
                if (!response.isSuccess()) {
                    ToastUtils.showShort(response.getMsg());
                    return;
                }
                CompanyBean companyBean = JSON.parseObject(response.getObj().toString(), CompanyBean.class);

                switch (action) {
                    case 2:
                        saveServiceObjectSupplier(2, position, companyBean);
                        break;
                    case 1:
                        saveServiceObjectSupplier(1,position,companyBean);
                        break;
                    case 0:
                        //企业详情可做监控
                        Map<String, Object> map = new HashMap<>();
                        // Monitoring is requested with the record's id and type "3". On success
                        // the row's isCollection flag flips between 0 and 1 and the row is
                        // redrawn.
                        map.put("relationId", companyBean.getId());
                        map.put("type", "3");
                        showLoading();
                        RtfUtils.getRtf().goToCollection(WorkUtils.convertMapToBody(map))
                                .compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {
                            @Override
                            public void onSuccess(BaseMesBean response) {
                                hideLoading();
                                if (!response.isSuccess()) {
                                    return;
                                }
                                // Only a switch from 0 to 1 shows the fixed success toast. A
                                // switch back shows the server's message.
                                if (companyList.get(position).getIsCollection() == 0) {
                                    companyList.get(position).setIsCollection(1);
                                    ToastUtils.showShort("监控成功");
                                } else {
                                    companyList.get(position).setIsCollection(0);
                                    ToastUtils.showShort(response.getMsg());
                                }
                                mapCompanyAdapter.notifyItemChanged(position);
                            }

                            @Override
                            public void onFail(String message) {
                                ToastUtils.showShort(message);
                                hideLoading();
                            }

                            @Override
                            public void doOnSubscribe(Disposable disposable) {
                            }
                        });
                        break;
                    default:
                }

            }

            @Override
            public void onFail(String message) {
                hideLoading();
                ToastUtils.showShort(message);
            }

            @Override
            public void doOnSubscribe(Disposable disposable) {
            }
        });
    }

    /**
     * action is sent as the request type and picks which row flag flips on success: 1 flips
     * isCustomer and 2 flips isSupplier.
     */
    private void saveServiceObjectSupplier(int action, int position, CompanyBean companyBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("entLog", companyBean.getEntLog());
        map.put("type", action);//1客户，2供应商
        // defaultCompany is set only by getDefaultCompany after its request succeeds, and that
        // request is sent when the events are set up with a user logged in, or here while it is
        // still missing.
        if (defaultCompany == null) {
            // Without the user's company the save is dropped after starting the fetch, so the user
            // has to tap again once it arrives.
            getDefaultCompany();
            return;
        }
        map.put("companyId", defaultCompany.getId());
        map.put("entName", companyBean.getEntname());
        showLoading();
        RtfUtils.getRtf().saveServiceObjectSupplier(WorkUtils.convertMapToBody(map))
                .compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {


            @Override
            public void onSuccess(BaseMesBean response) {
                hideLoading();
                ToastUtils.showShort(response.getMsg());
                if (response.isSuccess()) {
                    // Success posts an UpdateEvent on the default EventBus for other subscribers,
                    // then flips the flag and redraws the row.
                    EventBus.getDefault().post(new UpdateEvent());
                    switch (action) {
                        case 1:
                            if (companyList.get(position).getIsCustomer() == 0) {
                                companyList.get(position).setIsCustomer(1);
                            } else {
                                companyList.get(position).setIsCustomer(0);
                            }
                            break;
                        case 2:
                            if (companyList.get(position).getIsSupplier() == 0) {
                                companyList.get(position).setIsSupplier(1);
                            } else {
                                companyList.get(position).setIsSupplier(0);
                            }
                            break;
                        default:
                    }
                    mapCompanyAdapter.notifyItemChanged(position);
                }

            }

            @Override
            public void onFail(String message) {
                hideLoading();
                ToastUtils.showShort(message);
            }

            @Override
            public void doOnSubscribe(Disposable disposable) {
            }
        });

    }

    /**
     * Reads companyId from the logged-in user, so this may only be called while getUserInfo is not
     * null. The reply fills defaultCompany.
     */
    private void getDefaultCompany() {
        Map<String, Object> params = new HashMap<>();
        params.put("entid", UserKeeper.getInstance().getUserInfo().getCompanyId());
        showLoading();
        RtfUtils.getRtf().selectCompanyBasicByEntid(params).compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {
            @Override
            public void onSuccess(BaseMesBean response) {
                hideLoading();
                if (!response.isSuccess()) {
                    ToastUtils.showShort(response.getMsg());
                    return;
                }
                // A failed reply leaves defaultCompany unchanged, so a later save triggers the
                // fetch again.
                defaultCompany = JSON.parseObject(response.getObj().toString(), CompanyBean.class);
            }

            @Override
            public void onFail(String message) {
                hideLoading();
                ToastUtils.showShort(message);
            }

            @Override
            public void doOnSubscribe(Disposable disposable) {
            }
        });
    }
}
