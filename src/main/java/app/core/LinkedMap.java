/*
 * Pairs are kept in two structures: a HashMap for lookup by key, and a circular doubly linked list
 * for insertion order. header is a sentinel: its next is the oldest node and its prev the newest,
 * so an empty map has header pointing at itself. Every structural change goes through find,
 * removeInternal or clear, which keep size and modCount in step with the index. Replacing the
 * value of an existing key changes neither size nor modCount.
 */
package app.core;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Map that keeps its entries in insertion order on a circular list around header. Null keys are
 * refused. modCount counts structural changes, so the views' iterators fail fast.
 */
public final class LinkedMap extends AbstractMap {
    /**
     * The sentinel has a null key and is never put in index, so it cannot collide with a real key.
     */
    public final LinkedNode header = new LinkedNode(null);
    public final HashMap<Object, LinkedNode> index = new HashMap<>();
    public int modCount = 0;
    public int size = 0;

    /**
     * The node for key, or null; with create, a missing key gets a new node at the end.
     */
    public LinkedNode find(Object key, boolean create) {
        LinkedNode node = index.get(key);
        if (node == null && create) {
            // A null key gets this far only when creating, so put(null, v) throws
            // NullPointerException; the lookups screen out null before they call find.
            Objects.requireNonNull(key, "key == null");
            node = new LinkedNode(key);
            // The new node is spliced in just before header, that is, at the tail. For example,
            // with A then B stored, header.prev is B, so C becomes B.next and the new header.prev.
            node.prev = header.prev;
            node.next = header;
            header.prev.next = node;
            header.prev = node;
            index.put(key, node);
            size++;
            modCount++;
        }
        return node;
    }

    /**
     * The node whose key and value both match the entry, or null.
     */
    public LinkedNode findByEntry(Map.Entry entry) {
        LinkedNode node = entry.getKey() == null ? null : find(entry.getKey(), false);
        return node != null && Objects.equals(node.value, entry.getValue()) ? node : null;
    }

    /**
     * Takes node out of the map; with unlink it also leaves the insertion-order list.
     */
    public void removeInternal(LinkedNode node, boolean unlink) {
        if (unlink) {
            node.prev.next = node.next;
            node.next.prev = node.prev;
        }
        // With unlink false, the node still sits in the order list but leaves both the index and
        // the count.
        index.remove(node.key);
        size--;
        modCount++;
    }

    @Override
    public Object get(Object key) {
        LinkedNode node = key == null ? null : find(key, false);
        return node != null ? node.value : null;
    }

    @Override
    public boolean containsKey(Object key) {
        return key != null && find(key, false) != null;
    }

    @Override
    public Object put(Object key, Object value) {
        // Returns the previous value, or null for a new key, because a fresh node starts with a
        // null value.
        return find(key, true).setValue(value);
    }

    @Override
    public Object remove(Object key) {
        LinkedNode node = key == null ? null : find(key, false);
        if (node != null) {
            removeInternal(node, true);
        }
        // An unlinked node keeps its value, so the removed value can still be returned.
        return node != null ? node.value : null;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public void clear() {
        index.clear();
        // Pointing the sentinel at itself drops the whole list at once; the old nodes keep their
        // own links.
        header.next = header;
        header.prev = header;
        size = 0;
        modCount++;
    }

    @Override
    public Set entrySet() {
        // Mode 0 selects the entry view and mode 1 the key view.
        return new MapView(this, 0);
    }

    @Override
    public Set keySet() {
        return new MapView(this, 1);
    }
}
