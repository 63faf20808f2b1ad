/*
 * Carries the arguments for navigating from the home screen to the setup screen in a name-keyed
 * map, and exposes them as typed getters and as a Bundle. Eight values come from the constructor.
 * startDate, endDate, repetitions and restriction are set to zero there, and no method here
 * changes them. getArguments, equals, hashCode and toString all read the same map, so they work on
 * the same set of values. equals and hashCode compare the excludedMonths array by its contents.
 */
package app.duedate;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.galviro.combapu.R;

import java.util.Arrays;
import java.util.HashMap;

public final class HomeToSetupArgs implements NavDirections {
    /**
     * Values are boxed as Integer, Long or Boolean, except excludedMonths, which is held as the
     * int array reference passed in. The map is public, so callers can still change it.
     */
    public final HashMap arguments = new HashMap();

    public HomeToSetupArgs(int verticalPosition, int horizontalPosition, boolean longClick, String arrayString, String roomName, String backgroundString, boolean isRecurringTask, int[] excludedMonths) {
        arguments.put("verticalPosition", verticalPosition);
        arguments.put("horizontalPosition", horizontalPosition);
        arguments.put("longClick", longClick);
        // The three strings are required. A null throws before the remaining keys are put, so the
        // caller never receives a half-filled object.
        if (arrayString == null) {
            throw new IllegalArgumentException("Argument \"arrayString\" is marked as non-null but was passed a null value.");
        }
        arguments.put("arrayString", arrayString);
        if (roomName == null) {
            throw new IllegalArgumentException("Argument \"roomName\" is marked as non-null but was passed a null value.");
        }
        arguments.put("roomName", roomName);
        if (backgroundString == null) {
            throw new IllegalArgumentException("Argument \"backgroundString\" is marked as non-null but was passed a null value.");
        }
        arguments.put("backgroundString", backgroundString);
        arguments.put("isRecurringTask", isRecurringTask);
        // These four keys get zero defaults, stored as Long for the dates and Integer for the
        // counts. The getters rely on those boxed types, since casting a stored Long to int would
        // throw ClassCastException.
        arguments.put("startDate", 0L);
        arguments.put("endDate", 0L);
        arguments.put("repetitions", 0);
        arguments.put("restriction", 0);
        // excludedMonths is not null-checked. A null array is stored, its getter returns it as
        // null, and Arrays.equals treats two nulls as equal.
        arguments.put("excludedMonths", excludedMonths);
    }

    @SuppressWarnings("unchecked")
    public int getVerticalPosition() {
        // Unboxes the stored Integer. If the key were removed from the public map, this would
        // throw NullPointerException.
        return (int) arguments.get("verticalPosition");
    }

    @SuppressWarnings("unchecked")
    public int getHorizontalPosition() {
        return (int) arguments.get("horizontalPosition");
    }

    @SuppressWarnings("unchecked")
    public boolean isLongClick() {
        return (boolean) arguments.get("longClick");
    }

    @SuppressWarnings("unchecked")
    public String getArrayString() {
        return (String) arguments.get("arrayString");
    }

    @SuppressWarnings("unchecked")
    public String getRoomName() {
        return (String) arguments.get("roomName");
    }

    @SuppressWarnings("unchecked")
    public String getBackgroundString() {
        return (String) arguments.get("backgroundString");
    }

    @SuppressWarnings("unchecked")
    public boolean isRecurringTask() {
        return (boolean) arguments.get("isRecurringTask");
    }

    @SuppressWarnings("unchecked")
    public long getStartDate() {
        // Unboxes the stored Long. With the constructor's default, this is 0.
        return (long) arguments.get("startDate");
    }

    @SuppressWarnings("unchecked")
    public long getEndDate() {
        return (long) arguments.get("endDate");
    }

    @SuppressWarnings("unchecked")
    public int getRepetitions() {
        return (int) arguments.get("repetitions");
    }

    @SuppressWarnings("unchecked")
    public int getRestriction() {
        return (int) arguments.get("restriction");
    }

    @SuppressWarnings("unchecked")
    public int[] getExcludedMonths() {
        // Returns the stored array itself, so writing into the result changes what this object
        // holds and what equals and hashCode see.
        return (int[]) arguments.get("excludedMonths");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        // Each present key is written with the put method of its type: putLong for the two dates,
        // putIntArray for excludedMonths, and putInt or putBoolean for the rest.
        Bundle __result = new Bundle();
        if (arguments.containsKey("verticalPosition")) {
            int verticalPosition = (int) arguments.get("verticalPosition");
            __result.putInt("verticalPosition", verticalPosition);
        }
        if (arguments.containsKey("horizontalPosition")) {
            int horizontalPosition = (int) arguments.get("horizontalPosition");
            __result.putInt("horizontalPosition", horizontalPosition);
        }
        if (arguments.containsKey("longClick")) {
            boolean longClick = (boolean) arguments.get("longClick");
            __result.putBoolean("longClick", longClick);
        }
        if (arguments.containsKey("arrayString")) {
            String arrayString = (String) arguments.get("arrayString");
            __result.putString("arrayString", arrayString);
        }
        if (arguments.containsKey("roomName")) {
            String roomName = (String) arguments.get("roomName");
            __result.putString("roomName", roomName);
        }
        if (arguments.containsKey("backgroundString")) {
            String backgroundString = (String) arguments.get("backgroundString");
            __result.putString("backgroundString", backgroundString);
        }
        if (arguments.containsKey("isRecurringTask")) {
            boolean isRecurringTask = (boolean) arguments.get("isRecurringTask");
            __result.putBoolean("isRecurringTask", isRecurringTask);
        }
        if (arguments.containsKey("startDate")) {
            long startDate = (long) arguments.get("startDate");
            __result.putLong("startDate", startDate);
        }
        if (arguments.containsKey("endDate")) {
            long endDate = (long) arguments.get("endDate");
            __result.putLong("endDate", endDate);
        }
        if (arguments.containsKey("repetitions")) {
            int repetitions = (int) arguments.get("repetitions");
            __result.putInt("repetitions", repetitions);
        }
        if (arguments.containsKey("restriction")) {
            int restriction = (int) arguments.get("restriction");
            __result.putInt("restriction", restriction);
        }
        if (arguments.containsKey("excludedMonths")) {
            int[] excludedMonths = (int[]) arguments.get("excludedMonths");
            __result.putIntArray("excludedMonths", excludedMonths);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        // Resource id of the home-to-setup navigation action. hashCode and toString include it.
        return R.id.action_navigation_home_to_setupFragment;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        HomeToSetupArgs that = (HomeToSetupArgs) object;
        // Each key is checked twice. First, presence in both maps must agree. Then the values must
        // match, and the first mismatch returns false.
        if (arguments.containsKey("verticalPosition") != that.arguments.containsKey("verticalPosition")) {
            return false;
        }
        if (getVerticalPosition() != that.getVerticalPosition()) {
            return false;
        }
        if (arguments.containsKey("horizontalPosition") != that.arguments.containsKey("horizontalPosition")) {
            return false;
        }
        if (getHorizontalPosition() != that.getHorizontalPosition()) {
            return false;
        }
        if (arguments.containsKey("longClick") != that.arguments.containsKey("longClick")) {
            return false;
        }
        if (isLongClick() != that.isLongClick()) {
            return false;
        }
        if (arguments.containsKey("arrayString") != that.arguments.containsKey("arrayString")) {
            return false;
        }
        // String fields use null-safe equals: two nulls match, while a null and a non-null do not.
        if (getArrayString() != null ? !getArrayString().equals(that.getArrayString()) : that.getArrayString() != null) {
            return false;
        }
        if (arguments.containsKey("roomName") != that.arguments.containsKey("roomName")) {
            return false;
        }
        if (getRoomName() != null ? !getRoomName().equals(that.getRoomName()) : that.getRoomName() != null) {
            return false;
        }
        if (arguments.containsKey("backgroundString") != that.arguments.containsKey("backgroundString")) {
            return false;
        }
        if (getBackgroundString() != null ? !getBackgroundString().equals(that.getBackgroundString()) : that.getBackgroundString() != null) {
            return false;
        }
        if (arguments.containsKey("isRecurringTask") != that.arguments.containsKey("isRecurringTask")) {
            return false;
        }
        if (isRecurringTask() != that.isRecurringTask()) {
            return false;
        }
        if (arguments.containsKey("startDate") != that.arguments.containsKey("startDate")) {
            return false;
        }
        if (getStartDate() != that.getStartDate()) {
            return false;
        }
        if (arguments.containsKey("endDate") != that.arguments.containsKey("endDate")) {
            return false;
        }
        if (getEndDate() != that.getEndDate()) {
            return false;
        }
        if (arguments.containsKey("repetitions") != that.arguments.containsKey("repetitions")) {
            return false;
        }
        if (getRepetitions() != that.getRepetitions()) {
            return false;
        }
        if (arguments.containsKey("restriction") != that.arguments.containsKey("restriction")) {
            return false;
        }
        if (getRestriction() != that.getRestriction()) {
            return false;
        }
        if (arguments.containsKey("excludedMonths") != that.arguments.containsKey("excludedMonths")) {
            return false;
        }
        // Arrays.equals compares element by element, so two distinct arrays with the same months
        // in the same order count as equal.
        if (!Arrays.equals(getExcludedMonths(), that.getExcludedMonths())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and multiplies by 31 before adding each field. Example: verticalPosition 1
        // gives 31 + 1 = 32, then horizontalPosition 2 gives 32 * 31 + 2 = 994.
        int result = 1;
        result = 31 * result + getVerticalPosition();
        result = 31 * result + getHorizontalPosition();
        result = 31 * result + (isLongClick() ? 1 : 0);
        result = 31 * result + (getArrayString() != null ? getArrayString().hashCode() : 0);
        result = 31 * result + (getRoomName() != null ? getRoomName().hashCode() : 0);
        result = 31 * result + (getBackgroundString() != null ? getBackgroundString().hashCode() : 0);
        result = 31 * result + (isRecurringTask() ? 1 : 0);
        // Folds the 64-bit date into 32 bits by XOR of its high and low halves. The default of 0
        // contributes 0.
        result = 31 * result + (int) (getStartDate() ^ (getStartDate() >>> 32));
        result = 31 * result + (int) (getEndDate() ^ (getEndDate() >>> 32));
        result = 31 * result + getRepetitions();
        result = 31 * result + getRestriction();
        // Arrays.hashCode hashes by contents, matching the Arrays.equals check, and gives 0 for a
        // null array.
        result = 31 * result + Arrays.hashCode(getExcludedMonths());
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        // Concatenating excludedMonths prints the array's identity form rather than its elements,
        // so the months themselves do not appear in this string.
        return "ActionNavigationHomeToSetupFragment(actionId=" + getActionId() + "){"
                + "verticalPosition=" + getVerticalPosition()
                + ", horizontalPosition=" + getHorizontalPosition()
                + ", longClick=" + isLongClick()
                + ", arrayString=" + getArrayString()
                + ", roomName=" + getRoomName()
                + ", backgroundString=" + getBackgroundString()
                + ", isRecurringTask=" + isRecurringTask()
                + ", startDate=" + getStartDate()
                + ", endDate=" + getEndDate()
                + ", repetitions=" + getRepetitions()
                + ", restriction=" + getRestriction()
                + ", excludedMonths=" + getExcludedMonths()
                + "}";
    }
}
