/*
 * Packs the values for navigating from the home screen to the room screen into a map keyed by
 * argument name, and turns them into a Bundle for the navigation action. The constructor puts all
 * six keys. The typed getters read them back by cast. getArguments, equals, hashCode and toString
 * all go through the same map, so a key removed from the public map would make its int or boolean
 * getter throw when unboxing.
 */
package app.duedate;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.galviro.combapu.R;

import java.util.HashMap;

public final class HomeToRoomArgs implements NavDirections {
    /**
     * Holds boxed values, Integer for ints and Boolean for booleans, so each getter casts and
     * unboxes. The map is public and mutable, so its contents can still change after construction.
     */
    public final HashMap arguments = new HashMap();

    public HomeToRoomArgs(int verticalPosition, boolean isLongClicked, String roomName, String taskOrderDirection, String taskOrder, int numberOfRooms) {
        arguments.put("verticalPosition", verticalPosition);
        arguments.put("isLongClicked", isLongClicked);
        // Only roomName is checked. taskOrderDirection and taskOrder may be null and are then
        // stored as null.
        if (roomName == null) {
            throw new IllegalArgumentException("Argument \"roomName\" is marked as non-null but was passed a null value.");
        }
        arguments.put("roomName", roomName);
        arguments.put("taskOrderDirection", taskOrderDirection);
        arguments.put("taskOrder", taskOrder);
        arguments.put("numberOfRooms", numberOfRooms);
    }

    @SuppressWarnings("unchecked")
    public int getVerticalPosition() {
        // Unboxes the stored Integer. A missing key yields null, and the unboxing then throws
        // NullPointerException.
        return (int) arguments.get("verticalPosition");
    }

    @SuppressWarnings("unchecked")
    public boolean isLongClicked() {
        return (boolean) arguments.get("isLongClicked");
    }

    @SuppressWarnings("unchecked")
    public String getRoomName() {
        return (String) arguments.get("roomName");
    }

    @SuppressWarnings("unchecked")
    public String getTaskOrderDirection() {
        return (String) arguments.get("taskOrderDirection");
    }

    @SuppressWarnings("unchecked")
    public String getTaskOrder() {
        return (String) arguments.get("taskOrder");
    }

    @SuppressWarnings("unchecked")
    public int getNumberOfRooms() {
        return (int) arguments.get("numberOfRooms");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        // Each present key is written with the put method of its own type, so the receiving side
        // finds verticalPosition and numberOfRooms as int and isLongClicked as boolean. A null
        // string is written as null.
        Bundle __result = new Bundle();
        if (arguments.containsKey("verticalPosition")) {
            int verticalPosition = (int) arguments.get("verticalPosition");
            __result.putInt("verticalPosition", verticalPosition);
        }
        if (arguments.containsKey("isLongClicked")) {
            boolean isLongClicked = (boolean) arguments.get("isLongClicked");
            __result.putBoolean("isLongClicked", isLongClicked);
        }
        if (arguments.containsKey("roomName")) {
            String roomName = (String) arguments.get("roomName");
            __result.putString("roomName", roomName);
        }
        if (arguments.containsKey("taskOrderDirection")) {
            String taskOrderDirection = (String) arguments.get("taskOrderDirection");
            __result.putString("taskOrderDirection", taskOrderDirection);
        }
        if (arguments.containsKey("taskOrder")) {
            String taskOrder = (String) arguments.get("taskOrder");
            __result.putString("taskOrder", taskOrder);
        }
        if (arguments.containsKey("numberOfRooms")) {
            int numberOfRooms = (int) arguments.get("numberOfRooms");
            __result.putInt("numberOfRooms", numberOfRooms);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        // Resource id of the home-to-room navigation action. hashCode and toString also include
        // it.
        return R.id.action_navigation_home_to_roomFragment;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        HomeToRoomArgs that = (HomeToRoomArgs) object;
        // For each key, presence must match in both maps before the values are compared. Strings
        // use null-safe equals and primitives plain comparison, and the first mismatch returns
        // false.
        if (arguments.containsKey("verticalPosition") != that.arguments.containsKey("verticalPosition")) {
            return false;
        }
        if (getVerticalPosition() != that.getVerticalPosition()) {
            return false;
        }
        if (arguments.containsKey("isLongClicked") != that.arguments.containsKey("isLongClicked")) {
            return false;
        }
        if (isLongClicked() != that.isLongClicked()) {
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
        return getNumberOfRooms() == that.getNumberOfRooms();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts at 1 and multiplies by 31 before adding each field. Example: verticalPosition 2
        // gives 31 + 2 = 33, then isLongClicked true gives 33 * 31 + 1 = 1024. Objects that are
        // equal hold the same values and action id, so they hash alike.
        result = 31 * result + getVerticalPosition();
        result = 31 * result + (isLongClicked() ? 1 : 0);
        result = 31 * result + (getRoomName() != null ? getRoomName().hashCode() : 0);
        result = 31 * result + (getTaskOrderDirection() != null ? getTaskOrderDirection().hashCode() : 0);
        result = 31 * result + (getTaskOrder() != null ? getTaskOrder().hashCode() : 0);
        result = 31 * result + getNumberOfRooms();
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        // Lists the action id and every argument value. Null strings print as null.
        return "ActionNavigationHomeToRoomFragment(actionId=" + getActionId() + "){"
                + "verticalPosition=" + getVerticalPosition()
                + ", isLongClicked=" + isLongClicked()
                + ", roomName=" + getRoomName()
                + ", taskOrderDirection=" + getTaskOrderDirection()
                + ", taskOrder=" + getTaskOrder()
                + ", numberOfRooms=" + getNumberOfRooms()
                + "}";
    }
}
