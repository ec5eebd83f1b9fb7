/*
 * Groups string constants for theme statistics: step codes, parameter names and values,
 * install-state keys, entry point and load time keys, and event names for theme screens and the ad
 * SDK. Each constant is a plain string, so callers compare or send these exact texts.
 */
package com.telbenex.base.constants;

/**
 * All KEYS in theme statistic
 */
public class StatKeys {

    /**
     * Each STEP constant holds its own number as a decimal string; the numbering runs from 0 to 18
     * and then jumps to 40.
     */
    public static final String STEP_0 = "0";
    public static final String STEP_1 = "1";
    public static final String STEP_2 = "2";
    public static final String STEP_3 = "3";
    public static final String STEP_4 = "4";
    public static final String STEP_5 = "5";
    public static final String STEP_6 = "6";
    public static final String STEP_7 = "7";
    public static final String STEP_8 = "8";
    public static final String STEP_9 = "9";

    public static final String STEP_10 = "10";
    public static final String STEP_11 = "11";
    public static final String STEP_12 = "12";
    public static final String STEP_13 = "13";
    public static final String STEP_14 = "14";
    public static final String STEP_15 = "15";
    public static final String STEP_16 = "16";
    public static final String STEP_17 = "17";
    public static final String STEP_18 = "18";
    public static final String STEP_40 = "40";



    public static final String VALUE = "value";
    public static final String CONTEXT = "context";
    public static final String THEME_ID = "themeid";
    public static final String ACTION = "action";
    public static final String CLICK = "click";
    public static final String CLASS_KEY = "class";
    public static final String RESULT = "result";


    public static final String BIG_THEME = "bigtheme";

    /**
     * Four install-state keys, each an abbreviation followed by installed, all in lower case with
     * no separators.
     */
    public static final String CM_INSTALLED = "cminstalled";

    public static final String HD_INSTALLED = "hdinstalled";

    public static final String CML_INSTALLED = "cmlinstalled";

    public static final String LOCKER_INSTALLED = "lockerinstalled";


    public static final String INLET = "inlet";

    public static final String LOAD_TIME = "loadtime";

    /**
     * Event names for theme screens share the beautify_theme_ prefix and use snake case.
     */
    public static final String BEAUTIFY_THEME_OPEN = "beautify_theme_open";

    public static final String BEAUTIFY_THEME_DETAIL = "beautify_theme_detail";

    public static final String BEAUTIFY_THEME_SET = "beautify_theme_set";

    public static final String BEAUTIFY_THEME_BACK_CLICK = "beautify_theme_back_click";


    /**
     * Ad event names keep mixed case such as adSDK and LoadAD; string matching is case-sensitive,
     * so they must stay exactly as written.
     */
    public static final String BEAUTIFY_THEME_AD_LOAD = "beautify_theme_adSDK_LoadAD";

    public static final String BEAUTIFY_THEME_AD_RETURN = "beautify_theme_adSDK_ReturnAD";

    public static final String BEAUTIFY_THEME_AD_CLICK = "beautify_theme_adSDK_clickAD";

    public static final String BEAUTIFY_THEME_AD_SHOW = "beautify_theme_adSDK_showAD";

}
