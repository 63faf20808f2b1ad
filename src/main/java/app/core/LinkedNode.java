/*
 * A map entry that begins linked to itself, a one-element circle, until a LinkedMap splices it
 * into its list. equals and hashCode follow the Map.Entry contract by comparing both key and
 * value, so a node matches an equal entry from any map.
 */
package app.core;

import java.util.Map;

/**
 * One entry of a LinkedMap, linked in insertion order to its neighbours.
 */
public final class LinkedNode implements Map.Entry {
    public final Object key;
    public Object value;
    public LinkedNode next;
    public LinkedNode prev;

    public LinkedNode(Object key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object value) {
        Object old = this.value;
        this.value = value;
        return old;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry other = (Map.Entry) o;
        return (key == null ? other.getKey() == null : key.equals(other.getKey()))
                && (value == null ? other.getValue() == null : value.equals(other.getValue()));
    }

    @Override
    public int hashCode() {
        // The result is the XOR of the two hashes, with null counting as 0; a key and value with
        // equal hashes give 0.
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
