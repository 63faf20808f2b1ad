/*
 * Rebuilds the twelve arguments the setup screen receives from a Bundle and keeps them in the
 * public values map. fromBundle is the only method here that fills that map: it reads every key in
 * a fixed order and requires each one to be present. It rejects null for the three strings and the
 * int array, and throws IllegalArgumentException at the first failure. The getters unbox or cast
 * the map entries back, and equals, hashCode and toString are built from those getters.
 */
package app.duedate;

import android.os.Bundle;

import java.util.Arrays;
import java.util.HashMap;

/**
 * No constructor is declared, so the implicit public one yields an instance with an empty map; on
 * it the primitive getters throw NullPointerException and the reference getters return null.
 */
public final class SetupFragmentArgs {
  /**
   * Raw map from Bundle key to boxed value; being public, outside edits change what the getters
   * and equals report.
   */
  public final HashMap values = new HashMap();

  @SuppressWarnings("unchecked")
  public static SetupFragmentArgs fromBundle(Bundle bundle) {
    SetupFragmentArgs __result = new SetupFragmentArgs();
    // The class loader is set before the first read so the Bundle uses it when instantiating any
    // objects it holds; a null bundle throws NullPointerException here before any key is checked.
    bundle.setClassLoader(SetupFragmentArgs.class.getClassLoader());
    // Keys are checked one after another in this order, so when several are missing, the exception
    // names the first of them: verticalPosition before horizontalPosition, and so on.
    if (bundle.containsKey("verticalPosition")) {
      int verticalPosition;
      // containsKey has already confirmed presence; if the stored value is not an int, Bundle's
      // getInt returns 0 instead of throwing.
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
    if (bundle.containsKey("longClick")) {
      boolean longClick;
      longClick = bundle.getBoolean("longClick");
      __result.values.put("longClick", longClick);
    } else {
      throw new IllegalArgumentException("Required argument \"longClick\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("arrayString")) {
      String arrayString;
      // getString returns null both for a stored null and for a value of another type, so this
      // check turns either case into an IllegalArgumentException.
      arrayString = bundle.getString("arrayString");
      if (arrayString == null) {
        throw new IllegalArgumentException("Argument \"arrayString\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("arrayString", arrayString);
    } else {
      throw new IllegalArgumentException("Required argument \"arrayString\" is missing and does not have an android:defaultValue");
    }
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
    // Booleans are required too: a Bundle lacking isRecurringTask fails rather than reading as
    // false.
    if (bundle.containsKey("isRecurringTask")) {
      boolean isRecurringTask;
      isRecurringTask = bundle.getBoolean("isRecurringTask");
      __result.values.put("isRecurringTask", isRecurringTask);
    } else {
      throw new IllegalArgumentException("Required argument \"isRecurringTask\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("startDate")) {
      long startDate;
      startDate = bundle.getLong("startDate");
      __result.values.put("startDate", startDate);
    } else {
      throw new IllegalArgumentException("Required argument \"startDate\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("endDate")) {
      long endDate;
      endDate = bundle.getLong("endDate");
      __result.values.put("endDate", endDate);
    } else {
      throw new IllegalArgumentException("Required argument \"endDate\" is missing and does not have an android:defaultValue");
    }
    // repetitions is stored as one int; equals compares it with != and hashCode adds it directly.
    if (bundle.containsKey("repetitions")) {
      int repetitions;
      repetitions = bundle.getInt("repetitions");
      __result.values.put("repetitions", repetitions);
    } else {
      throw new IllegalArgumentException("Required argument \"repetitions\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("restriction")) {
      int restriction;
      restriction = bundle.getInt("restriction");
      __result.values.put("restriction", restriction);
    } else {
      throw new IllegalArgumentException("Required argument \"restriction\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("excludedMonths")) {
      int[] excludedMonths;
      // getIntArray's result is checked for null the same way as the strings; an empty array
      // passes and is stored as is.
      excludedMonths = bundle.getIntArray("excludedMonths");
      if (excludedMonths == null) {
        throw new IllegalArgumentException("Argument \"excludedMonths\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("excludedMonths", excludedMonths);
    } else {
      throw new IllegalArgumentException("Required argument \"excludedMonths\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public int getVerticalPosition() {
    return (int) values.get("verticalPosition");
  }

  public int getHorizontalPosition() {
    return (int) values.get("horizontalPosition");
  }

  /**
   * isLongClick and isRecurringTask unbox stored Booleans; like the int and long getters they need
   * the key present.
   */
  public boolean isLongClick() {
    return (boolean) values.get("longClick");
  }

  public String getArrayString() {
    return (String) values.get("arrayString");
  }

  public String getRoomName() {
    return (String) values.get("roomName");
  }

  public String getBackgroundString() {
    return (String) values.get("backgroundString");
  }

  public boolean isRecurringTask() {
    return (boolean) values.get("isRecurringTask");
  }

  public long getStartDate() {
    return (long) values.get("startDate");
  }

  public long getEndDate() {
    return (long) values.get("endDate");
  }

  public int getRepetitions() {
    return (int) values.get("repetitions");
  }

  public int getRestriction() {
    return (int) values.get("restriction");
  }

  public int[] getExcludedMonths() {
    return (int[]) values.get("excludedMonths");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SetupFragmentArgs that = (SetupFragmentArgs) object;
    // Each of the twelve fields is compared in the order fromBundle reads them: key presence
    // first, then the value, with null-safe equals for the strings.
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
    if (values.containsKey("longClick") != that.values.containsKey("longClick")) {
      return false;
    }
    if (isLongClick() != that.isLongClick()) {
      return false;
    }
    if (values.containsKey("arrayString") != that.values.containsKey("arrayString")) {
      return false;
    }
    if (getArrayString() != null ? !getArrayString().equals(that.getArrayString()) : that.getArrayString() != null) {
      return false;
    }
    if (values.containsKey("roomName") != that.values.containsKey("roomName")) {
      return false;
    }
    if (getRoomName() != null ? !getRoomName().equals(that.getRoomName()) : that.getRoomName() != null) {
      return false;
    }
    if (values.containsKey("backgroundString") != that.values.containsKey("backgroundString")) {
      return false;
    }
    if (getBackgroundString() != null ? !getBackgroundString().equals(that.getBackgroundString()) : that.getBackgroundString() != null) {
      return false;
    }
    if (values.containsKey("isRecurringTask") != that.values.containsKey("isRecurringTask")) {
      return false;
    }
    if (isRecurringTask() != that.isRecurringTask()) {
      return false;
    }
    if (values.containsKey("startDate") != that.values.containsKey("startDate")) {
      return false;
    }
    if (getStartDate() != that.getStartDate()) {
      return false;
    }
    if (values.containsKey("endDate") != that.values.containsKey("endDate")) {
      return false;
    }
    if (getEndDate() != that.getEndDate()) {
      return false;
    }
    if (values.containsKey("repetitions") != that.values.containsKey("repetitions")) {
      return false;
    }
    if (getRepetitions() != that.getRepetitions()) {
      return false;
    }
    if (values.containsKey("restriction") != that.values.containsKey("restriction")) {
      return false;
    }
    if (getRestriction() != that.getRestriction()) {
      return false;
    }
    if (values.containsKey("excludedMonths") != that.values.containsKey("excludedMonths")) {
      return false;
    }
    // excludedMonths is the only array and is compared by content, so {1, 12} from two different
    // Bundles counts as equal.
    if (!Arrays.equals(getExcludedMonths(), that.getExcludedMonths())) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the twelve fields with the 31 multiplier in the same order as equals; strings use
    // hashCode or 0 for null, and the array uses Arrays.hashCode, matching the content comparison
    // in equals.
    int result = 1;
    result = 31 * result + getVerticalPosition();
    result = 31 * result + getHorizontalPosition();
    // A boolean adds 1 or 0: with every other field equal, longClick true versus false changes
    // result at this step by 1, which the nine later multiplications by 31 carry to the end.
    result = 31 * result + (isLongClick() ? 1 : 0);
    result = 31 * result + (getArrayString() != null ? getArrayString().hashCode() : 0);
    result = 31 * result + (getRoomName() != null ? getRoomName().hashCode() : 0);
    result = 31 * result + (getBackgroundString() != null ? getBackgroundString().hashCode() : 0);
    result = 31 * result + (isRecurringTask() ? 1 : 0);
    // startDate and endDate are folded from 64 to 32 bits by XOR of the two halves; for an endDate
    // of 5 the high half is 0 and the step adds 5.
    result = 31 * result + (int) (getStartDate() ^ (getStartDate() >>> 32));
    result = 31 * result + (int) (getEndDate() ^ (getEndDate() >>> 32));
    result = 31 * result + getRepetitions();
    result = 31 * result + getRestriction();
    result = 31 * result + Arrays.hashCode(getExcludedMonths());
    return result;
  }

  @Override
  public String toString() {
    // excludedMonths is concatenated through the array's default toString, which shows its type
    // and identity hash, not the elements.
    return "SetupFragmentArgs{"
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
