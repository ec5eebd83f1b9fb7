package com.cmcm.gl.ids;

/**
 * Holds resource identifier values.
 */
public final class IdentifiersCompact {
    /**
     * The name gives the value: 0x010B0000 is 17498112, and this one is 1 above it.
     */
    public static final int ID_010B0001 = 17498113;
    public static final int ID_010B0000 = 17498112;
}
