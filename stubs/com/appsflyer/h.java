// Stand-in for the AppsFlyer attribution SDK's entry point (an ad service): records the calls it gets.
package com.appsflyer;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class h {
    private static final h INSTANCE = new h();

    /** Every call made on the instance, in order, e.g. "ʿʽ(false)" or "ʻˎ(abc)". */
    public final List<String> calls = new ArrayList<>();
    public Boolean ʿʽValue;
    public String ʻˎValue;
    public Application application;
    public String devKey;

    public static h ˋ() {
        return INSTANCE;
    }

    public void ʿʽ(boolean value) {
        ʿʽValue = value;
        calls.add("ʿʽ(" + value + ")");
    }

    public void ʻˎ(String value) {
        ʻˎValue = value;
        calls.add("ʻˎ(" + value + ")");
    }

    public void ˋ(Application application, String devKey) {
        this.application = application;
        this.devKey = devKey;
        calls.add("ˋ(" + devKey + ")");
    }
}
