/** Stand-in for Baidu Location SDK's LocationClient: no positioning service, so start() hands its listeners one fix on the main thread at the system properties credit.location.lat / credit.location.lng (default 39.915, 116.404). */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        handler.post(() -> {
            BDLocation location = new BDLocation();
            location.setLatitude(Double.parseDouble(System.getProperty("credit.location.lat", "39.915")));
            location.setLongitude(Double.parseDouble(System.getProperty("credit.location.lng", "116.404")));
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }

    public void restart() {
        stop();
        start();
    }
}
