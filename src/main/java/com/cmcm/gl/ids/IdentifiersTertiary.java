/*
 * Declares one hundred thirteen int constants, the largest group, whose names spell their values
 * in hexadecimal, all between 0x01120004 and 0x0112007B with the upper half 0x0112. Every value is
 * 17956864, which is 0x01120000, plus the last four hex digits of its name, yet no field holds
 * that base itself. Each is a static final int with a literal initialiser, so Java treats it as a
 * compile-time constant and copies the number into any class that reads it; those classes pick up
 * an edited value only after recompiling. The low halves skip some numbers, such as 0x00 to 0x03,
 * 0x0B, 0x0C and 0x0E, and fields appear in no numeric order; nothing here depends on order or
 * contiguity.
 */
package com.cmcm.gl.ids;

/**
 * Holds resource identifier values.
 */
public final class IdentifiersTertiary {
    /**
     * Worked example: 0x25 is 37, so 17956864 + 37 = 17956901.
     */
    public static final int ID_01120025 = 17956901;
    public static final int ID_01120029 = 17956905;
    public static final int ID_01120026 = 17956902;
    public static final int ID_01120058 = 17956952;
    public static final int ID_0112001B = 17956891;
    public static final int ID_0112003F = 17956927;
    public static final int ID_01120049 = 17956937;
    public static final int ID_01120037 = 17956919;
    /**
     * Largest value here: 0x7B is 123, giving 17956864 + 123 = 17956987.
     */
    public static final int ID_0112007B = 17956987;
    public static final int ID_01120006 = 17956870;
    public static final int ID_0112000A = 17956874;
    public static final int ID_01120013 = 17956883;
    public static final int ID_0112006E = 17956974;
    public static final int ID_01120070 = 17956976;
    public static final int ID_01120039 = 17956921;
    public static final int ID_01120056 = 17956950;
    /**
     * 0x09 is 9, so 17956864 + 9 = 17956873.
     */
    public static final int ID_01120009 = 17956873;
    public static final int ID_01120067 = 17956967;
    public static final int ID_01120019 = 17956889;
    public static final int ID_01120062 = 17956962;
    public static final int ID_01120048 = 17956936;
    public static final int ID_01120034 = 17956916;
    public static final int ID_0112002B = 17956907;
    public static final int ID_01120007 = 17956871;
    public static final int ID_0112005C = 17956956;
    public static final int ID_01120042 = 17956930;
    public static final int ID_0112006B = 17956971;
    public static final int ID_01120071 = 17956977;
    public static final int ID_01120031 = 17956913;
    public static final int ID_0112006C = 17956972;
    public static final int ID_0112000D = 17956877;
    public static final int ID_01120066 = 17956966;
    public static final int ID_01120064 = 17956964;
    public static final int ID_0112004E = 17956942;
    public static final int ID_0112006D = 17956973;
    public static final int ID_0112003A = 17956922;
    public static final int ID_01120005 = 17956869;
    public static final int ID_0112003B = 17956923;
    public static final int ID_01120074 = 17956980;
    public static final int ID_01120012 = 17956882;
    public static final int ID_01120041 = 17956929;
    public static final int ID_0112004F = 17956943;
    public static final int ID_01120059 = 17956953;
    public static final int ID_01120010 = 17956880;
    public static final int ID_01120015 = 17956885;
    public static final int ID_0112005E = 17956958;
    public static final int ID_0112001F = 17956895;
    public static final int ID_0112001A = 17956890;
    /**
     * Smallest value here: 0x04 is 4, giving 17956864 + 4 = 17956868.
     */
    public static final int ID_01120004 = 17956868;
    public static final int ID_0112004B = 17956939;
    public static final int ID_01120057 = 17956951;
    public static final int ID_01120044 = 17956932;
    public static final int ID_0112000F = 17956879;
    public static final int ID_01120065 = 17956965;
    public static final int ID_0112005A = 17956954;
    public static final int ID_01120073 = 17956979;
    public static final int ID_0112002E = 17956910;
    public static final int ID_01120021 = 17956897;
    public static final int ID_01120024 = 17956900;
    public static final int ID_01120051 = 17956945;
    public static final int ID_01120028 = 17956904;
    public static final int ID_01120036 = 17956918;
    public static final int ID_01120038 = 17956920;
    public static final int ID_0112006F = 17956975;
    public static final int ID_01120035 = 17956917;
    public static final int ID_0112002D = 17956909;
    public static final int ID_01120055 = 17956949;
    public static final int ID_01120011 = 17956881;
    /**
     * 0x78 is 120, so 17956864 + 120 = 17956984.
     */
    public static final int ID_01120078 = 17956984;
    public static final int ID_01120033 = 17956915;
    public static final int ID_01120063 = 17956963;
    public static final int ID_01120017 = 17956887;
    public static final int ID_0112003C = 17956924;
    public static final int ID_0112002A = 17956906;
    public static final int ID_01120020 = 17956896;
    public static final int ID_01120069 = 17956969;
    public static final int ID_01120047 = 17956935;
    public static final int ID_01120052 = 17956946;
    public static final int ID_01120068 = 17956968;
    public static final int ID_0112006A = 17956970;
    public static final int ID_01120079 = 17956985;
    public static final int ID_01120046 = 17956934;
    public static final int ID_01120076 = 17956982;
    public static final int ID_0112004C = 17956940;
    public static final int ID_01120008 = 17956872;
    public static final int ID_0112003E = 17956926;
    public static final int ID_01120016 = 17956886;
    public static final int ID_0112007A = 17956986;
    public static final int ID_01120077 = 17956983;
    public static final int ID_01120022 = 17956898;
    public static final int ID_01120043 = 17956931;
    public static final int ID_01120060 = 17956960;
    public static final int ID_0112001D = 17956893;
    public static final int ID_01120075 = 17956981;
    public static final int ID_0112005B = 17956955;
    public static final int ID_01120072 = 17956978;
    public static final int ID_0112005F = 17956959;
    public static final int ID_0112001C = 17956892;
    public static final int ID_01120053 = 17956947;
    public static final int ID_01120032 = 17956914;
    public static final int ID_0112004A = 17956938;
    public static final int ID_01120061 = 17956961;
    public static final int ID_01120023 = 17956899;
    public static final int ID_01120030 = 17956912;
    public static final int ID_0112004D = 17956941;
    public static final int ID_0112005D = 17956957;
    public static final int ID_0112002F = 17956911;
    public static final int ID_01120045 = 17956933;
    public static final int ID_01120054 = 17956948;
    public static final int ID_01120018 = 17956888;
    public static final int ID_01120027 = 17956903;
    public static final int ID_0112003D = 17956925;
    /**
     * 0x1E is 30, giving 17956894; because every name encodes its value and Java forbids repeated
     * field names, no two fields in this class share a value.
     */
    public static final int ID_0112001E = 17956894;
}
