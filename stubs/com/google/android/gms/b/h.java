// Stand-in for a vendored Play services interface (library internals): the one method r implements.
package com.google.android.gms.b;

interface h {
    void ˋ(byte[] first, byte[] second);
}
