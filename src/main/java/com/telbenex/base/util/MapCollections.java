/*
 * A subclass maps the col* hooks onto its index-based storage. Each view turns the Set or
 * Collection operations into those hooks: lookups go through colIndexOfKey or colIndexOf, and
 * removals through colRemoveAt. Iterators walk indices from 0 and reread the size at every step,
 * so a removal through the iterator shifts the later entries down. Entry objects are snapshots
 * taken when next() is called.
 */
package com.telbenex.base.util;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

/**
 * Key, value and entry views of an array-backed map, built on the col* operations a subclass
 * supplies. Each view is made once and reads and changes the map directly.
 */
abstract class MapCollections<K, V> {
    /**
     * Created on first request and cached, so repeated calls return the same view.
     */
    private Set<K> keySet;
    private Collection<V> values;
    private Set<Map.Entry<K, V>> entrySet;

    protected abstract int colGetSize();

    /** Offset 0 reads the key at index, 1 its value. */
    protected abstract Object colGetEntry(int index, int offset);

    protected abstract int colIndexOfKey(Object key);

    /** Index of the first entry holding value, negative when there is none. */
    protected abstract int colIndexOf(Object value);

    protected abstract Map<K, V> colGetMap();

    protected abstract void colPut(K key, V value);

    protected abstract V colSetValue(int index, V value);

    protected abstract void colRemoveAt(int index);

    protected abstract void colClear();

    public Set<K> getKeySet() {
        if (keySet == null) {
            keySet = new AbstractSet<K>() {
                public Iterator<K> iterator() {
                    return new ArrayIterator<>(0);
                }

                public int size() {
                    return colGetSize();
                }

                public boolean contains(Object o) {
                    return colIndexOfKey(o) >= 0;
                }

                // An absent key gives a negative index, which removeAt turns into false.
                public boolean remove(Object o) {
                    return removeAt(colIndexOfKey(o));
                }

                public void clear() {
                    colClear();
                }
            };
        }
        return keySet;
    }

    public Collection<V> getValues() {
        if (values == null) {
            values = new AbstractCollection<V>() {
                public Iterator<V> iterator() {
                    return new ArrayIterator<>(1);
                }

                public int size() {
                    return colGetSize();
                }

                public boolean contains(Object o) {
                    return colIndexOf(o) >= 0;
                }

                public boolean remove(Object o) {
                    // Only the first entry holding that value is removed.
                    return removeAt(colIndexOf(o));
                }

                public void clear() {
                    colClear();
                }
            };
        }
        return values;
    }

    public Set<Map.Entry<K, V>> getEntrySet() {
        if (entrySet == null) {
            entrySet = new AbstractSet<Map.Entry<K, V>>() {
                public Iterator<Map.Entry<K, V>> iterator() {
                    // Offset 0 is ignored here, because get is overridden to build an entry from
                    // both key and value.
                    return new ArrayIterator<Map.Entry<K, V>>(0) {
                        @Override
                        Map.Entry<K, V> get(int index) {
                            return new ArrayEntry(index);
                        }
                    };
                }

                public int size() {
                    return colGetSize();
                }

                public boolean contains(Object o) {
                    return indexOfEntry(o) >= 0;
                }

                public boolean remove(Object o) {
                    return removeAt(indexOfEntry(o));
                }

                public void clear() {
                    colClear();
                }
            };
        }
        return entrySet;
    }

    private boolean removeAt(int index) {
        if (index < 0) {
            return false;
        }
        colRemoveAt(index);
        return true;
    }

    private int indexOfEntry(Object o) {
        // Anything that is not a Map.Entry cannot be in the set.
        if (!(o instanceof Map.Entry<?, ?> e)) {
            return -1;
        }
        int index = colIndexOfKey(e.getKey());
        // Both key and value must match; a present key with a different value counts as absent.
        return index >= 0 && Objects.equals(colGetEntry(index, 1), e.getValue()) ? index : -1;
    }

    /** Walks the entries by index; remove() deletes the last one returned. */
    private class ArrayIterator<T> implements Iterator<T> {
        private final int offset;
        private int index;
        private boolean canRemove;

        ArrayIterator(int offset) {
            this.offset = offset;
        }

        @SuppressWarnings("unchecked")
        T get(int index) {
            return (T) colGetEntry(index, offset);
        }

        public boolean hasNext() {
            // The size is read on every call, so removals made through the map are seen at once.
            return index < colGetSize();
        }

        public T next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            // Allows exactly one remove per next; a second remove throws.
            canRemove = true;
            return get(index++);
        }

        public void remove() {
            if (!canRemove) {
                throw new IllegalStateException();
            }
            canRemove = false;
            // After next, index points past the returned entry. Decrementing it removes that entry
            // and leaves next on the one that shifted into its slot. Example: with A, B, C, next
            // gives A, remove deletes index 0, and next gives B.
            colRemoveAt(--index);
        }
    }

    /**
     * Holds the key and value it was made with, so it stays readable after the map changes;
     * setValue writes through to the map entry with the same key.
     */
    @SuppressWarnings("unchecked")
    private class ArrayEntry extends AbstractMap.SimpleEntry<K, V> {
        ArrayEntry(int index) {
            super((K) colGetEntry(index, 0), (V) colGetEntry(index, 1));
        }

        @Override
        public V setValue(V value) {
            // Looks the key up again because earlier puts or removals may have moved its index.
            int index = colIndexOfKey(getKey());
            if (index < 0) {
                throw new IllegalStateException("entry was removed from the map");
            }
            super.setValue(value);
            // Returns the map's previous value, after the snapshot has been updated.
            return colSetValue(index, value);
        }
    }
}
