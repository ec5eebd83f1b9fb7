/*
 * Starts the AppsFlyer SDK for the application. Two calls on the SDK's shared instance come first,
 * and only then the start call with APPS_FLYER_KEY, so those calls always precede startup.
 */
package com.telbenex.base.util;

import android.app.Application;

import com.telbenex.launcher.cmbase.utils.DeviceUtils;

public class AppsFlyerInitializer {

    public AppsFlyerInitializer() {
    }

    public static final String APPS_FLYER_KEY = "YOUR_APPSFLYER_DEV_KEY";

    public static void init(Application application) {
        com.appsflyer.h.ˋ().ʿʽ(false);

        // The device id from DeviceUtils is passed to the SDK only on KitKat and above; older
        // versions skip this call.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            com.appsflyer.h.ˋ().ʻˎ(DeviceUtils.getDeviceId(application));
        }

        // start AppsFlyer with the application and dev key
        com.appsflyer.h.ˋ().ˋ(application, APPS_FLYER_KEY);
    }
}
