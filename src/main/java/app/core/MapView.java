/*
 * Live set view over a LinkedMap. Mode 0 presents the map's nodes as entries, and any other mode
 * presents its keys. Lookups, removals and clear act on the map itself, and size reads the map's
 * own count, so a change made through either one shows in the other. Iteration uses ViewIterator
 * in the matching mode.
 */
package app.core;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapView extends AbstractSet {
    public final int mode;
    public final LinkedMap map;

    public MapView(LinkedMap map, int mode) {
        this.mode = mode;
        this.map = map;
    }

    @Override
    public final void clear() {
        // Both modes empty the whole map, since a view cannot be cleared apart from its map.
        switch (mode) {
            case 0:
                map.clear();
                return;
            default:
                map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (mode) {
            case 0:
                if (obj instanceof Map.Entry) {
                    return map.findByEntry((Map.Entry) obj) != null;
                }
                return false;
            default:
                return map.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (mode) {
            case 0:
                return new ViewIterator(this);
            default:
                // The extra int argument only switches the iterator to yielding keys instead of
                // nodes.
                return new ViewIterator(this, 0);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (mode) {
            case 0:
                if (obj instanceof Map.Entry) {
                    LinkedNode node = map.findByEntry((Map.Entry) obj);
                    if (node != null) {
                        map.removeInternal(node, true);
                        return true;
                    }
                }
                return false;
            default:
                LinkedNode node = null;
                // A null key is never looked up, so remove(null) returns false. A
                // ClassCastException from find for a key of an unsuitable type also counts as not
                // found.
                if (obj != null) {
                    try {
                        node = map.find(obj, false);
                    } catch (ClassCastException e) {
                    }
                }
                if (node != null) {
                    map.removeInternal(node, true);
                }
                return node != null;
        }
    }

    @Override
    public final int size() {
        switch (mode) {
            case 0:
            default:
                return map.size;
        }
    }
}
