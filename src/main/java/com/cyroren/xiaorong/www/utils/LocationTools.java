package com.cyroren.xiaorong.www.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * 定位：系统的位置与地理编码，结果交给一个监听（城市名）
 */
public class LocationTools {
    private static final LocationTools INSTANCE = new LocationTools();
    private LocationListener listener;

    public interface LocationListener {
        void adress(double lat, double log, String address);

        void adressErro(double lat, double log, String address);
    }

    public static LocationTools getInstance() {
        return INSTANCE;
    }

    public void setLocation(LocationListener listener) {
        this.listener = listener;
    }

    /** 取最近的位置并查出城市，结果在主线程回调 */
    @SuppressLint("MissingPermission")
    public void startLocation(Context context) {
        final Context app = context.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            double lat = 0, log = 0;
            String city = null;
            try {
                LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
                Location location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (location != null) {
                    lat = location.getLatitude();
                    log = location.getLongitude();
                    List<Address> list = new Geocoder(app).getFromLocation(lat, log, 1);
                    if (list != null && !list.isEmpty()) {
                        city = list.get(0).getLocality();
                    }
                }
            } catch (Exception ignored) {
                // reported as a failed location below
            }
            final double la = lat, lo = log;
            final String c = city;
            main.post(() -> {
                if (listener == null) {
                    return;
                }
                if (c != null) {
                    listener.adress(la, lo, c);
                } else {
                    listener.adressErro(la, lo, "定位失败");
                }
            });
        }).start();
    }
}
