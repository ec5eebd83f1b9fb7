/*
 * Holds 117 int ids that all share the upper 16 bits 0x010e, with lower 16 bits spread over 0x0000
 * to 0x0076. Each lower value appears once, and only 0x0006 and 0x0007 in that range are not used.
 * Names count up from ID_1 while values do not, so a value cannot be worked out from its name. The
 * fields are compile-time constants, so Java copies their values into the classes that read them,
 * and those classes must be recompiled after any value here changes.
 */
package com.cmcm.gl.ids;

/**
 * Resource id constants.
 */
public final class ResourceIdTableTwo {
    /**
     * ID_1 splits into upper bits 0x010e and lower bits 0x0052, which is 82 in decimal.
     */
    public static final int ID_1 = 0x010e0052;
    public static final int ID_2 = 0x010e0069;
    public static final int ID_3 = 0x010e0037;
    public static final int ID_4 = 0x010e006c;
    public static final int ID_5 = 0x010e0024;
    public static final int ID_6 = 0x010e003a;
    public static final int ID_7 = 0x010e004c;
    public static final int ID_8 = 0x010e0031;
    public static final int ID_9 = 0x010e0004;
    public static final int ID_10 = 0x010e0026;
    public static final int ID_11 = 0x010e0025;
    public static final int ID_12 = 0x010e0013;
    public static final int ID_13 = 0x010e0015;
    public static final int ID_14 = 0x010e0019;
    public static final int ID_15 = 0x010e006b;
    /**
     * ID_1 to ID_16 share their simple names with the fields of ResourceIdTableThree but not their
     * values, so statically importing both classes makes these names ambiguous.
     */
    public static final int ID_16 = 0x010e0033;
    public static final int ID_17 = 0x010e0053;
    public static final int ID_18 = 0x010e0039;
    public static final int ID_19 = 0x010e002f;
    public static final int ID_20 = 0x010e0021;
    public static final int ID_21 = 0x010e0016;
    public static final int ID_22 = 0x010e0046;
    public static final int ID_23 = 0x010e0059;
    public static final int ID_24 = 0x010e001a;
    public static final int ID_25 = 0x010e000f;
    public static final int ID_26 = 0x010e0041;
    public static final int ID_27 = 0x010e0045;
    public static final int ID_28 = 0x010e005a;
    public static final int ID_29 = 0x010e0009;
    public static final int ID_30 = 0x010e0018;
    public static final int ID_31 = 0x010e004e;
    public static final int ID_32 = 0x010e0065;
    public static final int ID_33 = 0x010e000b;
    /**
     * ID_34 at 0x010e0005 sits just below the unused lower values 0x0006 and 0x0007, and ID_107 at
     * 0x010e0008 sits just above them.
     */
    public static final int ID_34 = 0x010e0005;
    public static final int ID_35 = 0x010e0047;
    public static final int ID_36 = 0x010e0049;
    public static final int ID_37 = 0x010e0054;
    public static final int ID_38 = 0x010e003f;
    public static final int ID_39 = 0x010e005f;
    public static final int ID_40 = 0x010e004f;
    public static final int ID_41 = 0x010e0057;
    public static final int ID_42 = 0x010e004b;
    public static final int ID_43 = 0x010e0063;
    public static final int ID_44 = 0x010e001f;
    public static final int ID_45 = 0x010e0056;
    public static final int ID_46 = 0x010e000a;
    public static final int ID_47 = 0x010e0055;
    public static final int ID_48 = 0x010e0030;
    /**
     * Each value is a constant expression, so callers may use these fields as switch case labels.
     * An added value equal to an existing one would then stop such a switch compiling, so any new
     * id needs a lower value not yet taken.
     */
    public static final int ID_49 = 0x010e005e;
    public static final int ID_50 = 0x010e0071;
    public static final int ID_51 = 0x010e0032;
    public static final int ID_52 = 0x010e003c;
    public static final int ID_53 = 0x010e004d;
    public static final int ID_54 = 0x010e0074;
    public static final int ID_55 = 0x010e0064;
    public static final int ID_56 = 0x010e0068;
    public static final int ID_57 = 0x010e0043;
    public static final int ID_58 = 0x010e0029;
    /**
     * ID_59 holds lower value 0x0001, and ID_83 holds 0x0000 while ID_87 holds 0x0002, which shows
     * that neighbouring values sit far apart in the list.
     */
    public static final int ID_59 = 0x010e0001;
    public static final int ID_60 = 0x010e0038;
    public static final int ID_61 = 0x010e0044;
    public static final int ID_62 = 0x010e005b;
    public static final int ID_63 = 0x010e0066;
    public static final int ID_64 = 0x010e0070;
    public static final int ID_65 = 0x010e001c;
    public static final int ID_66 = 0x010e000d;
    public static final int ID_67 = 0x010e002d;
    public static final int ID_68 = 0x010e0072;
    public static final int ID_69 = 0x010e002c;
    public static final int ID_70 = 0x010e001d;
    public static final int ID_71 = 0x010e006a;
    public static final int ID_72 = 0x010e0035;
    public static final int ID_73 = 0x010e0028;
    public static final int ID_74 = 0x010e003b;
    public static final int ID_75 = 0x010e004a;
    public static final int ID_76 = 0x010e0060;
    public static final int ID_77 = 0x010e0048;
    public static final int ID_78 = 0x010e0036;
    public static final int ID_79 = 0x010e001b;
    public static final int ID_80 = 0x010e0020;
    public static final int ID_81 = 0x010e0073;
    public static final int ID_82 = 0x010e000c;
    public static final int ID_83 = 0x010e0000;
    public static final int ID_84 = 0x010e003e;
    public static final int ID_85 = 0x010e0061;
    public static final int ID_86 = 0x010e0017;
    public static final int ID_87 = 0x010e0002;
    public static final int ID_88 = 0x010e0012;
    public static final int ID_89 = 0x010e0010;
    public static final int ID_90 = 0x010e0058;
    public static final int ID_91 = 0x010e002a;
    public static final int ID_92 = 0x010e0022;
    public static final int ID_93 = 0x010e002b;
    public static final int ID_94 = 0x010e0027;
    public static final int ID_95 = 0x010e0062;
    public static final int ID_96 = 0x010e005d;
    /**
     * ID_97 holds 0x010e0076, the highest value here. 0x76 is 118, so the 119 lower values from 0
     * to 118, minus the two unused ones, give the 117 fields.
     */
    public static final int ID_97 = 0x010e0076;
    public static final int ID_98 = 0x010e001e;
    public static final int ID_99 = 0x010e006e;
    public static final int ID_100 = 0x010e005c;
    public static final int ID_101 = 0x010e0023;
    public static final int ID_102 = 0x010e0051;
    public static final int ID_103 = 0x010e006d;
    public static final int ID_104 = 0x010e0014;
    public static final int ID_105 = 0x010e0050;
    public static final int ID_106 = 0x010e003d;
    public static final int ID_107 = 0x010e0008;
    public static final int ID_108 = 0x010e0075;
    public static final int ID_109 = 0x010e000e;
    public static final int ID_110 = 0x010e0067;
    public static final int ID_111 = 0x010e0042;
    public static final int ID_112 = 0x010e0034;
    public static final int ID_113 = 0x010e0003;
    public static final int ID_114 = 0x010e002e;
    public static final int ID_115 = 0x010e006f;
    public static final int ID_116 = 0x010e0040;
    /**
     * ID_117 closes the list yet has lower value 0x0011, so the last field is not the highest id;
     * ID_97 is.
     */
    public static final int ID_117 = 0x010e0011;
}
