package com.telbenex.base.util;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * A Map kept in arrays, like Android's ArrayMap: mHashes holds the keys' hash codes in ascending
 * order, and mArray holds key i at [2i] and its value at [2i + 1]. A null key has hash 0.
 */
public class ArrayMapStorage extends AbstractMap<Object, Object> {
    private static final int[] EMPTY_HASHES = new int[0];
    private static final Object[] EMPTY_ARRAY = new Object[0];

    int[] mHashes = EMPTY_HASHES;
    Object[] mArray = EMPTY_ARRAY;
    int mSize;
    private MapCollections<Object, Object> mCollections;

    /** Index of key, or ~(the index it would be inserted at) when absent. */
    public int indexOf(Object key) {
        return key == null ? indexOfNull() : indexOf(key, key.hashCode());
    }

    public int indexOfNull() {
        return indexOf(null, 0);
    }

    /** Like indexOf(key), with hash being key's hash code (0 for null). */
    public int indexOf(Object key, int hash) {
        int index = Arrays.binarySearch(mHashes, 0, mSize, hash);
        if (index < 0 || Objects.equals(key, mArray[index << 1])) {
            return index;
        }
        // Several keys can share a hash: search the run of equal hashes both ways.
        int end = index + 1;
        for (; end < mSize && mHashes[end] == hash; end++) {
            if (Objects.equals(key, mArray[end << 1])) {
                return end;
            }
        }
        for (int i = index - 1; i >= 0 && mHashes[i] == hash; i--) {
            if (Objects.equals(key, mArray[i << 1])) {
                return i;
            }
        }
        return ~end;
    }

    /** Index of the first entry holding value (null allowed), or -1. */
    public int indexOfValue(Object value) {
        for (int i = 0; i < mSize; i++) {
            if (Objects.equals(value, mArray[(i << 1) + 1])) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object put(Object key, Object value) {
        int hash = key == null ? 0 : key.hashCode();
        int index = indexOf(key, hash);
        if (index >= 0) {
            return setValueAt(index, value);
        }
        index = ~index;
        if (mSize == mHashes.length) {
            int capacity = mSize < 4 ? 4 : mSize + (mSize >> 1);
            mHashes = Arrays.copyOf(mHashes, capacity);
            mArray = Arrays.copyOf(mArray, capacity << 1);
        }
        System.arraycopy(mHashes, index, mHashes, index + 1, mSize - index);
        System.arraycopy(mArray, index << 1, mArray, (index + 1) << 1, (mSize - index) << 1);
        mHashes[index] = hash;
        mArray[index << 1] = key;
        mArray[(index << 1) + 1] = value;
        mSize++;
        return null;
    }

    /** Replaces the value at index and returns the old one. */
    public Object setValueAt(int index, Object value) {
        int i = (index << 1) + 1;
        Object old = mArray[i];
        mArray[i] = value;
        return old;
    }

    /** Removes the entry at index and returns its value. */
    public Object removeAt(int index) {
        Object old = mArray[(index << 1) + 1];
        int moved = mSize - index - 1;
        System.arraycopy(mHashes, index + 1, mHashes, index, moved);
        System.arraycopy(mArray, (index + 1) << 1, mArray, index << 1, moved << 1);
        mSize--;
        mArray[mSize << 1] = null;
        mArray[(mSize << 1) + 1] = null;
        return old;
    }

    @Override
    public void clear() {
        mHashes = EMPTY_HASHES;
        mArray = EMPTY_ARRAY;
        mSize = 0;
    }

    @Override
    public Object get(Object key) {
        int index = indexOf(key);
        return index >= 0 ? mArray[(index << 1) + 1] : null;
    }

    @Override
    public Object remove(Object key) {
        int index = indexOf(key);
        return index >= 0 ? removeAt(index) : null;
    }

    @Override
    public boolean containsKey(Object key) {
        return indexOf(key) >= 0;
    }

    @Override
    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    @Override
    public int size() {
        return mSize;
    }

    @Override
    public Set<Object> keySet() {
        return getCollection().getKeySet();
    }

    @Override
    public Collection<Object> values() {
        return getCollection().getValues();
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return getCollection().getEntrySet();
    }

    private MapCollections<Object, Object> getCollection() {
        if (mCollections == null) {
            mCollections = new MapCollectionAdapter(this);
        }
        return mCollections;
    }
}
