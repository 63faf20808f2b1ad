package app.core;

import com.google.gson.stream.JsonReader;

/**
 * An accessor for an operation on {@code JsonReader}.
 */
public abstract class ReaderAccess {
    /**
     * Null until assigned.
     */
    public static ReaderAccess INSTANCE;

    /**
     * Changes the type of the current property name token to a string value.
     */
    public abstract void promoteNameToValue(JsonReader reader);
}
