package com.nordator.credit.util;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.nordator.credit.bean.RegionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the date picker and the province / city / town picker. Callers show what they get back.
 */
public class PickTimeUtils {

    /**
     * The names for the region picker's three wheels, filled by initRegionData; empty until then.
     */
    private static List<String> provinces = new ArrayList<>();
    private static List<List<String>> cities = new ArrayList<>();
    private static List<List<List<String>>> towns = new ArrayList<>();

    /**
     * Takes the region tree (provinces with their cities and towns) for the region picker.
     */
    public static void initRegionData(List<RegionBean> regions) {
        provinces = new ArrayList<>();
        cities = new ArrayList<>();
        towns = new ArrayList<>();
        if (regions == null) {
            return;
        }
        for (RegionBean province : regions) {
            provinces.add(province.getName());
            List<String> cityNames = new ArrayList<>();
            List<List<String>> townNames = new ArrayList<>();
            for (RegionBean city : children(province)) {
                cityNames.add(city.getName());
                List<String> names = new ArrayList<>();
                for (RegionBean town : children(city)) {
                    names.add(town.getName());
                }
                townNames.add(names);
            }
            cities.add(cityNames);
            towns.add(townNames);
        }
    }

    private static List<RegionBean> children(RegionBean region) {
        return region.getChildrenRegionList() == null ? new ArrayList<>() : region.getChildrenRegionList();
    }

    /**
     * A year / month / day picker.
     */
    public static TimePickerView showPickThree(Context context, OnTimeSelectListener listener) {
        return new TimePickerBuilder(context, listener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
    }

    /**
     * A province / city / town picker; the listener gets the three indexes.
     */
    public static OptionsPickerView<String> showCityPickerView(Context context, OnOptionsSelectListener listener) {
        OptionsPickerView<String> picker = new OptionsPickerBuilder(context, listener).setTitleText("城市选择").build();
        picker.setPicker(provinces, cities, towns);
        return picker;
    }
}
