/*
 * Stores extras in a LinkedHashMap, so iteration follows insertion order.
 */
package app.viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Extra values handed to a view-model factory, by key.
 */
public abstract class CreationExtras {
    public final Map<ExtrasKey, Object> extras = new LinkedHashMap<>();
}
