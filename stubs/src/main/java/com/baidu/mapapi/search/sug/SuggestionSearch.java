/** Stand-in for Baidu Map SDK's SuggestionSearch: the suggestion service is not rebuilt, so each request answers, on the main thread, with the places of the system property credit.places ("name@lat,lng;..."; default: three street addresses) whose name contains the keyword. */
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

public class SuggestionSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        handler.post(() -> {
            if (listener != null) {
                SuggestionResult result = new SuggestionResult();
                String places = System.getProperty("credit.places", "上海市徐汇区漕溪北路88号@31.1880,121.4365;"
                        + "杭州市西湖区文三路20号@30.2800,120.1300;苏州市虎丘区长江路9号@31.3000,120.5700");
                for (String place : places.split(";")) {
                    String[] p = place.split("[@,]");
                    if (p.length == 3 && option.mKeyword != null && !option.mKeyword.isEmpty() && p[0].contains(option.mKeyword)) {
                        SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                        info.key = p[0];
                        info.pt = new LatLng(Double.parseDouble(p[1]), Double.parseDouble(p[2]));
                        result.getAllSuggestions().add(info);
                    }
                }
                listener.onGetSuggestionResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
