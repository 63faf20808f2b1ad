/*
 * Walks a LinkedMap's circular node list, starting at the node after the header sentinel and
 * stopping when it comes back to the header. It fails fast when the map's modCount differs from
 * the snapshot taken at construction. Subclasses turn nodes into results through nextNode, and
 * remove deletes the node last returned.
 */
package app.core;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class HashIterator implements Iterator {
    public final LinkedMap map;
    public LinkedNode next;
    public LinkedNode current;
    public int modCount;

    public HashIterator(LinkedMap map) {
        this.map = map;
        this.next = map.header.next;
        this.current = null;
        this.modCount = map.modCount;
    }

    public final LinkedNode nextNode() {
        LinkedNode node = this.next;
        LinkedMap owner = map;
        // The end check comes first, so an exhausted iterator throws NoSuchElementException even
        // after a concurrent change.
        if (node == owner.header) {
            throw new NoSuchElementException();
        }
        if (owner.modCount != this.modCount) {
            throw new ConcurrentModificationException();
        }
        this.next = node.next;
        this.current = node;
        return node;
    }

    @Override
    public final boolean hasNext() {
        return this.next != map.header;
    }

    @Override
    public final void remove() {
        LinkedNode node = this.current;
        if (node == null) {
            throw new IllegalStateException();
        }
        LinkedMap owner = map;
        owner.removeInternal(node, true);
        this.current = null;
        // Resyncing the snapshot lets iteration continue after its own removal. Clearing current
        // makes a second remove throw.
        this.modCount = owner.modCount;
    }
}
