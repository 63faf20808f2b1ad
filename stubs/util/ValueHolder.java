// Stand-in for a value holder of the Play billing internals (not served by any registry).
package util;

/** Holds one value, read through get(). */
public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
