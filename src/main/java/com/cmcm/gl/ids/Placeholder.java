/*
 * Declares an empty final class: no fields, constructors or methods.
 */
package com.cmcm.gl.ids;

public final class Placeholder {
}
