/*
 * Adapts an ArrayMapStorage to the MapCollections callbacks by forwarding each call to the storage
 * given in the constructor. Reads take the size and array slots straight from storage fields,
 * while writes, removals and clears call storage methods, so changes through the adapter act on
 * that same storage.
 */
package com.telbenex.base.util;

import java.util.Map;

class MapCollectionAdapter extends MapCollections<Object, Object> {
    final ArrayMapStorage storage;

    @Override
    protected int colGetSize() {
        return storage.mSize;
    }

    @Override
    protected Object colGetEntry(int index, int offset) {
        // Each entry takes two adjacent array slots starting at index*2, and offset picks the
        // slot; for example, index 3 with offset 1 reads mArray[7].
        return storage.mArray[(index << 1) + offset];
    }

    @Override
    protected int colIndexOfKey(Object key) {
        return storage.indexOf(key);
    }

    @Override
    protected int colIndexOf(Object value) {
        // Searches the values; indexOf/indexOfNull search the keys.
        return storage.indexOfValue(value);
    }

    @Override
    protected Map<Object, Object> colGetMap() {
        return storage;
    }

    @Override
    protected void colPut(Object key, Object value) {
        storage.put(key, value);
    }

    @Override
    protected Object colSetValue(int index, Object value) {
        return storage.setValueAt(index, value);
    }

    @Override
    protected void colRemoveAt(int index) {
        storage.removeAt(index);
    }

    @Override
    protected void colClear() {
        storage.clear();
    }

    MapCollectionAdapter(ArrayMapStorage storage) {
        this.storage = storage;
    }
}
