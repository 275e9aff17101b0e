// Plain stand-in for the AMap location SDK (com.amap.api.location), which no registry serves: no
// location service is asked; the fix comes from system properties.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Location client. startLocation reports one fix to the listener on the main thread, read from
 * the system properties fansme.location.city, fansme.location.province,
 * fansme.location.district, fansme.location.latitude and fansme.location.longitude (error code
 * 0). Without fansme.location.city it reports error code 12 with an error info. stopLocation
 * drops a report not yet delivered; onDestroy does too and lets the listener go.
 */
public class AMapLocationClient {

    /** Error code reported when no location is given. */
    private static final int ERROR_NO_LOCATION = 12;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option;
    private AMapLocationListener listener;
    private Runnable pending;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopLocation();
        final AMapLocation location = readFix();
        pending = new Runnable() {
            @Override
            public void run() {
                pending = null;
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        };
        handler.post(pending);
    }

    public void stopLocation() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }

    /** Releases the client: a report not yet delivered is dropped and the listener let go. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation readFix() {
        String city = System.getProperty("fansme.location.city");
        if (city == null || city.length() == 0) {
            return new AMapLocation(ERROR_NO_LOCATION, "定位失败：没有给出位置（fansme.location.city）",
                    "", "", "", 0, 0);
        }
        return new AMapLocation(0, "success",
                System.getProperty("fansme.location.province", ""),
                city,
                System.getProperty("fansme.location.district", ""),
                number(System.getProperty("fansme.location.latitude")),
                number(System.getProperty("fansme.location.longitude")));
    }

    private static double number(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
