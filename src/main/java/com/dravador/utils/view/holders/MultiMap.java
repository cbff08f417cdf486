/*
 * A map that keeps every put, also under a key it already holds, so that a request can carry one
 * key several times (e.g. "category[]" once per size). Its entries come in the order they were
 * put; get returns the first value of a key and remove drops all of them.
 */
package com.dravador.utils.view.holders;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class MultiMap<K, V> extends AbstractMap<K, V> {
    private final List<Map.Entry<K, V>> entries = new ArrayList<>();

    @Override
    public V put(K key, V value) {
        entries.add(new SimpleEntry<>(key, value));
        return null;
    }

    @Override
    public V get(Object key) {
        for (Map.Entry<K, V> entry : entries) {
            if (Objects.equals(entry.getKey(), key)) {
                return entry.getValue();
            }
        }
        return null;
    }

    @Override
    public V remove(Object key) {
        V first = null;
        boolean found = false;
        Iterator<Map.Entry<K, V>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Map.Entry<K, V> entry = iterator.next();
            if (Objects.equals(entry.getKey(), key)) {
                if (!found) {
                    first = entry.getValue();
                    found = true;
                }
                iterator.remove();
            }
        }
        return first;
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return new AbstractSet<Map.Entry<K, V>>() {
            @Override
            public Iterator<Map.Entry<K, V>> iterator() {
                return entries.iterator();
            }

            @Override
            public int size() {
                return entries.size();
            }
        };
    }
}
