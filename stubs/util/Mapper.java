// Stand-in for the mapping function type of the Play billing internals (not served by any registry).
package util;

/** Maps one value to another. */
public interface Mapper {
    Object apply(Object value);
}
