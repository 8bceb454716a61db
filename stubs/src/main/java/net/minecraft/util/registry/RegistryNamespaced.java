// Stand-in for Minecraft 1.10.2: objects registered under a name and a numeric id.
package net.minecraft.util.registry;

import com.google.common.collect.HashBiMap;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class RegistryNamespaced<K, V> implements Iterable<V> {

    private final HashBiMap<K, V> byName = HashBiMap.create();
    private final Map<Integer, V> byId = new TreeMap<>();

    public void func_177775_a(int id, K key, V value) {
        byName.put(key, value);
        byId.put(id, value);
    }

    public V func_82594_a(K key) {
        return byName.get(key);
    }

    public K func_177774_c(V value) {
        return byName.inverse().get(value);
    }

    public int func_148757_b(V value) {
        for (Map.Entry<Integer, V> entry : byId.entrySet()) if (entry.getValue() == value) return entry.getKey();
        return -1;
    }

    public V func_148754_a(int id) {
        return byId.get(id);
    }

    @Override
    public Iterator<V> iterator() {
        return byId.values().iterator();
    }
}
