/*
 * Holds sixteen int ids that all share the upper 16 bits 0x010c, and their lower 16 bits cover
 * 0x0000 to 0x000f, each exactly once, in an order unrelated to the name suffixes.
 */
package com.cmcm.gl.ids;

/**
 * Resource id constants.
 */
public final class ResourceIdTableThree {
    /**
     * ID_1 shows the split: 0x010c0007 has upper bits 0x010c and lower bits 7.
     */
    public static final int ID_1 = 0x010c0007;
    public static final int ID_2 = 0x010c000e;
    public static final int ID_3 = 0x010c0000;
    public static final int ID_4 = 0x010c000b;
    public static final int ID_5 = 0x010c0006;
    public static final int ID_6 = 0x010c000f;
    public static final int ID_7 = 0x010c0005;
    public static final int ID_8 = 0x010c0001;
    public static final int ID_9 = 0x010c0002;
    public static final int ID_10 = 0x010c0004;
    public static final int ID_11 = 0x010c000c;
    public static final int ID_12 = 0x010c0008;
    public static final int ID_13 = 0x010c0003;
    public static final int ID_14 = 0x010c000a;
    public static final int ID_15 = 0x010c0009;
    public static final int ID_16 = 0x010c000d;
}
