/*
 * A shared single instance standing for extras with no entries.
 */
package app.viewmodel;

/**
 * Extras without entries.
 */
public final class EmptyCreationExtras extends CreationExtras {
    public static final EmptyCreationExtras INSTANCE = new EmptyCreationExtras();
}
