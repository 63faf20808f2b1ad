/*
 * Holds six navigation arguments in a HashMap keyed by argument name. fromBundle requires every
 * key and rejects null strings, throwing IllegalArgumentException on either problem. The typed
 * getters cast the map values back to their types. equals, hashCode and toString read all six
 * arguments through those getters.
 */
package app.duedate;

import android.os.Bundle;

import java.util.HashMap;

public final class SymbolsFragmentArgs {

    /**
     * An instance from the public constructor holds no keys, so the int and boolean getters throw
     * NullPointerException when they unbox null; equals, hashCode and toString call those getters
     * too.
     */
    public final HashMap values;

    public SymbolsFragmentArgs() {
        this.values = new HashMap<>();
    }

    public static SymbolsFragmentArgs fromBundle(Bundle bundle) {
        SymbolsFragmentArgs __result = new SymbolsFragmentArgs();
        // The class loader is set before any read so that the bundle contents can be unpacked with
        // this app's classes.
        bundle.setClassLoader(SymbolsFragmentArgs.class.getClassLoader());
        // Checking for the key first separates a missing argument from one that is present but
        // null, and each case has its own message.
        if (bundle.containsKey("roomName")) {
            String roomName;
            roomName = bundle.getString("roomName");
            if (roomName == null) {
                throw new IllegalArgumentException("Argument \"roomName\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("roomName", roomName);
        } else {
            throw new IllegalArgumentException("Required argument \"roomName\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("selectedBackground")) {
            boolean selectedBackground;
            // Booleans and ints have no null case, so only presence is checked.
            selectedBackground = bundle.getBoolean("selectedBackground");
            __result.values.put("selectedBackground", selectedBackground);
        } else {
            throw new IllegalArgumentException("Required argument \"selectedBackground\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("verticalPosition")) {
            int verticalPosition;
            verticalPosition = bundle.getInt("verticalPosition");
            __result.values.put("verticalPosition", verticalPosition);
        } else {
            throw new IllegalArgumentException("Required argument \"verticalPosition\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("horizontalPosition")) {
            int horizontalPosition;
            horizontalPosition = bundle.getInt("horizontalPosition");
            __result.values.put("horizontalPosition", horizontalPosition);
        } else {
            throw new IllegalArgumentException("Required argument \"horizontalPosition\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("tasklongClicked")) {
            boolean tasklongClicked;
            tasklongClicked = bundle.getBoolean("tasklongClicked");
            __result.values.put("tasklongClicked", tasklongClicked);
        } else {
            throw new IllegalArgumentException("Required argument \"tasklongClicked\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("backgroundString")) {
            String backgroundString;
            backgroundString = bundle.getString("backgroundString");
            if (backgroundString == null) {
                throw new IllegalArgumentException("Argument \"backgroundString\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("backgroundString", backgroundString);
        } else {
            throw new IllegalArgumentException("Required argument \"backgroundString\" is missing and does not have an android:defaultValue");
        }
        // Reached only when all six arguments are present and neither string is null.
        return __result;
    }

    public String getBackgroundString() {
        return (String) values.get("backgroundString");
    }

    public int getHorizontalPosition() {
        // The cast unboxes the stored Integer, which fails if the key is absent.
        return (int) values.get("horizontalPosition");
    }

    public String getRoomName() {
        return (String) values.get("roomName");
    }

    public int getVerticalPosition() {
        return (int) values.get("verticalPosition");
    }

    public boolean isSelectedBackground() {
        return (boolean) values.get("selectedBackground");
    }

    public boolean isTasklongClicked() {
        return (boolean) values.get("tasklongClicked");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SymbolsFragmentArgs that = (SymbolsFragmentArgs) object;
        // Each argument is compared first by whether its key is present and then by value, in
        // declaration order. For two instances built by fromBundle, the presence checks always
        // match.
        if (values.containsKey("roomName") != that.values.containsKey("roomName")) {
            return false;
        }
        // Null-safe string comparison: two nulls are equal, and null never equals a non-null
        // value.
        if (getRoomName() != null ? !getRoomName().equals(that.getRoomName()) : that.getRoomName() != null) {
            return false;
        }
        if (values.containsKey("selectedBackground") != that.values.containsKey("selectedBackground")) {
            return false;
        }
        if (isSelectedBackground() != that.isSelectedBackground()) {
            return false;
        }
        if (values.containsKey("verticalPosition") != that.values.containsKey("verticalPosition")) {
            return false;
        }
        if (getVerticalPosition() != that.getVerticalPosition()) {
            return false;
        }
        if (values.containsKey("horizontalPosition") != that.values.containsKey("horizontalPosition")) {
            return false;
        }
        if (getHorizontalPosition() != that.getHorizontalPosition()) {
            return false;
        }
        if (values.containsKey("tasklongClicked") != that.values.containsKey("tasklongClicked")) {
            return false;
        }
        if (isTasklongClicked() != that.isTasklongClicked()) {
            return false;
        }
        if (values.containsKey("backgroundString") != that.values.containsKey("backgroundString")) {
            return false;
        }
        if (getBackgroundString() != null ? !getBackgroundString().equals(that.getBackgroundString()) : that.getBackgroundString() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // Each step multiplies by 31 and adds the next field, with booleans counted as 1 or 0 and
        // null strings as 0. With both strings null, both booleans false and both ints 0, the
        // result is 31^6 = 887503681.
        __result = 31 * __result + (getRoomName() != null ? getRoomName().hashCode() : 0);
        __result = 31 * __result + (isSelectedBackground() ? 1 : 0);
        __result = 31 * __result + getVerticalPosition();
        __result = 31 * __result + getHorizontalPosition();
        __result = 31 * __result + (isTasklongClicked() ? 1 : 0);
        __result = 31 * __result + (getBackgroundString() != null ? getBackgroundString().hashCode() : 0);
        return __result;
    }

    @Override
    public String toString() {
        // Builds the text through the getters, so it needs every key to be present.
        return "SymbolsFragmentArgs{"
                + "roomName=" + getRoomName()
                + ", " + "selectedBackground=" + isSelectedBackground()
                + ", " + "verticalPosition=" + getVerticalPosition()
                + ", " + "horizontalPosition=" + getHorizontalPosition()
                + ", " + "tasklongClicked=" + isTasklongClicked()
                + ", " + "backgroundString=" + getBackgroundString()
                + "}";
    }
}
