/*
 * Reads six required navigation arguments out of a Bundle into a map and exposes them through
 * typed getters. Equality, hashing and the string form are built on those same getters. Instances
 * are meant to come from fromBundle, which checks the keys in a fixed order. It throws
 * IllegalArgumentException at the first missing key or null string, so a returned object holds all
 * six entries.
 */
package app.duedate;

import android.os.Bundle;

import java.util.HashMap;

public final class RoomFragmentArgs {
    /**
     * Keys are the argument names and values are boxed Integer, Boolean or String. The getters
     * cast back to exactly these types, so a differently typed value under a key would fail when
     * read with ClassCastException.
     */
    public final HashMap arguments = new HashMap();

    public static RoomFragmentArgs fromBundle(Bundle bundle) {
        RoomFragmentArgs __result = new RoomFragmentArgs();
        // Set before any read, so the bundle unparcels its contents with this app's class loader.
        bundle.setClassLoader(RoomFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("verticalPosition")) {
            int position;
            // Only reached after containsKey succeeded, so a missing key throws in the else branch
            // instead of quietly reading getInt's default of 0.
            position = bundle.getInt("verticalPosition");
            __result.arguments.put("verticalPosition", position);
        } else {
            throw new IllegalArgumentException("Required argument \"verticalPosition\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("isLongClicked")) {
            boolean isLongClicked;
            isLongClicked = bundle.getBoolean("isLongClicked");
            __result.arguments.put("isLongClicked", isLongClicked);
        } else {
            throw new IllegalArgumentException("Required argument \"isLongClicked\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("roomName")) {
            String roomName;
            roomName = bundle.getString("roomName");
            // For strings, presence is not enough: a key that is present but mapped to null is
            // rejected too.
            if (roomName == null) {
                throw new IllegalArgumentException("Argument \"roomName\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("roomName", roomName);
        } else {
            throw new IllegalArgumentException("Required argument \"roomName\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("taskOrderDirection")) {
            String taskOrderDirection;
            taskOrderDirection = bundle.getString("taskOrderDirection");
            if (taskOrderDirection == null) {
                throw new IllegalArgumentException("Argument \"taskOrderDirection\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("taskOrderDirection", taskOrderDirection);
        } else {
            throw new IllegalArgumentException("Required argument \"taskOrderDirection\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("taskOrder")) {
            String taskOrder;
            taskOrder = bundle.getString("taskOrder");
            if (taskOrder == null) {
                throw new IllegalArgumentException("Argument \"taskOrder\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("taskOrder", taskOrder);
        } else {
            throw new IllegalArgumentException("Required argument \"taskOrder\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("numberOfRooms")) {
            int numberOfRooms;
            numberOfRooms = bundle.getInt("numberOfRooms");
            __result.arguments.put("numberOfRooms", numberOfRooms);
        } else {
            throw new IllegalArgumentException("Required argument \"numberOfRooms\" is missing and does not have an android:defaultValue");
        }
        // Reaching this point means all six keys were present and the three strings were non-null.
        return __result;
    }

    /**
     * The getters assume their key is present, which fromBundle guarantees. Unboxing an absent int
     * or boolean would throw NullPointerException.
     */
    public int getVerticalPosition() {
        return ((Integer) arguments.get("verticalPosition")).intValue();
    }

    public boolean getIsLongClicked() {
        return ((Boolean) arguments.get("isLongClicked")).booleanValue();
    }

    public String getRoomName() {
        return (String) arguments.get("roomName");
    }

    public String getTaskOrderDirection() {
        return (String) arguments.get("taskOrderDirection");
    }

    public String getTaskOrder() {
        return (String) arguments.get("taskOrder");
    }

    public int getNumberOfRooms() {
        return ((Integer) arguments.get("numberOfRooms")).intValue();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        // Each argument is checked in two steps: presence must match on both sides, then the
        // values are compared. Ints and booleans compare by value, and strings compare with
        // equals, where null on both sides counts as equal.
        RoomFragmentArgs that = (RoomFragmentArgs) object;
        if (arguments.containsKey("verticalPosition") != that.arguments.containsKey("verticalPosition")) {
            return false;
        }
        if (getVerticalPosition() != that.getVerticalPosition()) {
            return false;
        }
        if (arguments.containsKey("isLongClicked") != that.arguments.containsKey("isLongClicked")) {
            return false;
        }
        if (getIsLongClicked() != that.getIsLongClicked()) {
            return false;
        }
        if (arguments.containsKey("roomName") != that.arguments.containsKey("roomName")) {
            return false;
        }
        if (getRoomName() != null ? !getRoomName().equals(that.getRoomName()) : that.getRoomName() != null) {
            return false;
        }
        if (arguments.containsKey("taskOrderDirection") != that.arguments.containsKey("taskOrderDirection")) {
            return false;
        }
        if (getTaskOrderDirection() != null ? !getTaskOrderDirection().equals(that.getTaskOrderDirection()) : that.getTaskOrderDirection() != null) {
            return false;
        }
        if (arguments.containsKey("taskOrder") != that.arguments.containsKey("taskOrder")) {
            return false;
        }
        if (getTaskOrder() != null ? !getTaskOrder().equals(that.getTaskOrder()) : that.getTaskOrder() != null) {
            return false;
        }
        if (arguments.containsKey("numberOfRooms") != that.arguments.containsKey("numberOfRooms")) {
            return false;
        }
        if (getNumberOfRooms() != that.getNumberOfRooms()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Standard 31-multiplier fold over the same six getters that equals uses, so equal objects
        // hash alike; overflow just wraps. Example: verticalPosition 2, isLongClicked true, three
        // null strings and numberOfRooms 3 give 33, 1024, 31744, 984064, 30505984, then 945685507.
        result = 31 * result + getVerticalPosition();
        result = 31 * result + (getIsLongClicked() ? 1 : 0);
        result = 31 * result + (getRoomName() != null ? getRoomName().hashCode() : 0);
        result = 31 * result + (getTaskOrderDirection() != null ? getTaskOrderDirection().hashCode() : 0);
        result = 31 * result + (getTaskOrder() != null ? getTaskOrder().hashCode() : 0);
        result = 31 * result + getNumberOfRooms();
        return result;
    }

    @Override
    public String toString() {
        // Lists the arguments in the same order in which fromBundle reads them.
        return "RoomFragmentArgs{"
                + "verticalPosition=" + getVerticalPosition()
                + ", isLongClicked=" + getIsLongClicked()
                + ", roomName=" + getRoomName()
                + ", taskOrderDirection=" + getTaskOrderDirection()
                + ", taskOrder=" + getTaskOrder()
                + ", numberOfRooms=" + getNumberOfRooms()
                + "}";
    }
}
