/*
 * Declares sixty-three int constants whose names are their values as eight hex digits, all with
 * the upper half 0x0107 and the base 17235968. The low halves run from 0x00 to 0x41 with only
 * 0x12, 0x21 and 0x40 absent, which accounts for the count of sixty-three out of sixty-six. As
 * static final ints set from literals they are compile-time constants that Java copies into each
 * reading class, so a changed value needs those classes recompiled. Order of declaration is
 * arbitrary.
 */
package com.cmcm.gl.ids;

/**
 * Holds resource identifier values.
 */
public final class IdentifiersSecondary {
    /**
     * Worked example: 0x1A is 26, so 17235968 + 26 = 17235994.
     */
    public static final int ID_0107001A = 17235994;
    public static final int ID_01070023 = 17236003;
    public static final int ID_01070031 = 17236017;
    public static final int ID_01070030 = 17236016;
    public static final int ID_01070016 = 17235990;
    public static final int ID_0107002D = 17236013;
    public static final int ID_01070024 = 17236004;
    public static final int ID_0107003E = 17236030;
    public static final int ID_0107003A = 17236026;
    public static final int ID_01070001 = 17235969;
    public static final int ID_01070027 = 17236007;
    public static final int ID_01070007 = 17235975;
    public static final int ID_0107002F = 17236015;
    /**
     * 0x20 is 32, so 17235968 + 32 = 17236000.
     */
    public static final int ID_01070020 = 17236000;
    public static final int ID_0107003D = 17236029;
    public static final int ID_01070019 = 17235993;
    public static final int ID_0107003F = 17236031;
    public static final int ID_0107000A = 17235978;
    public static final int ID_0107001C = 17235996;
    public static final int ID_0107000F = 17235983;
    public static final int ID_01070003 = 17235971;
    public static final int ID_0107001D = 17235997;
    public static final int ID_0107002C = 17236012;
    public static final int ID_01070037 = 17236023;
    /**
     * Largest value here: 0x41 is 65, giving 17235968 + 65 = 17236033.
     */
    public static final int ID_01070041 = 17236033;
    public static final int ID_0107000D = 17235981;
    public static final int ID_01070006 = 17235974;
    public static final int ID_01070004 = 17235972;
    public static final int ID_0107000B = 17235979;
    public static final int ID_0107000C = 17235980;
    public static final int ID_01070010 = 17235984;
    public static final int ID_01070025 = 17236005;
    public static final int ID_0107003C = 17236028;
    public static final int ID_0107001B = 17235995;
    public static final int ID_01070028 = 17236008;
    public static final int ID_0107003B = 17236027;
    public static final int ID_0107002B = 17236011;
    public static final int ID_01070011 = 17235985;
    public static final int ID_01070039 = 17236025;
    public static final int ID_0107002A = 17236010;
    public static final int ID_01070005 = 17235973;
    public static final int ID_01070034 = 17236020;
    /**
     * Low half zero, so 17235968 is exactly 0x01070000, the base for this group.
     */
    public static final int ID_01070000 = 17235968;
    public static final int ID_01070035 = 17236021;
    public static final int ID_0107000E = 17235982;
    public static final int ID_01070038 = 17236024;
    public static final int ID_01070033 = 17236019;
    public static final int ID_01070017 = 17235991;
    public static final int ID_01070002 = 17235970;
    public static final int ID_01070026 = 17236006;
    public static final int ID_01070018 = 17235992;
    public static final int ID_0107001F = 17235999;
    public static final int ID_01070013 = 17235987;
    public static final int ID_01070009 = 17235977;
    public static final int ID_0107001E = 17235998;
    public static final int ID_01070036 = 17236022;
    public static final int ID_01070022 = 17236002;
    public static final int ID_01070014 = 17235988;
    public static final int ID_01070015 = 17235989;
    public static final int ID_0107002E = 17236014;
    public static final int ID_01070032 = 17236018;
    public static final int ID_01070008 = 17235976;
    /**
     * 0x29 is 41, so 17235968 + 41 = 17236009; since names encode values and cannot repeat, no two
     * fields here share a number.
     */
    public static final int ID_01070029 = 17236009;
}
