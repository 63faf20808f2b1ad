/*
 * Packages the eight arguments for the navigation action from the setup screen to the due-date
 * screen. The constructor checks the three reference arguments for null and autoboxes all eight
 * into the public values map. getArguments later copies each map entry into a new Bundle with the
 * matching typed put, while the getters, equals, hashCode and toString read the same map. The map
 * is filled once in the constructor, so every method sees the values as given unless outside code
 * edits the public map.
 */
package app.duedate;

import android.os.Bundle;

import com.galviro.combapu.R;

import java.util.Arrays;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Argument set for the action from the setup screen to the due-date screen. getActionId() returns the action
 * id and getArguments() returns the Bundle built from the stored values.
 */
public final class ActionSetupFragmentToDueDateFragment implements NavDirections {
  /**
   * Raw map from argument key to autoboxed value (Integer, Long, int[] or String). It is public
   * and mutable, so any holder of the object can add, replace or remove entries, and every other
   * method here reads it afresh.
   */
  public final HashMap values = new HashMap();

  public ActionSetupFragmentToDueDateFragment(int dueNumber, int dueBase,
      long startDate, long endDate, int[] repetitions, int restriction,
      int[] excludedMonths, String status) {
    // Map keys double as the Bundle keys written by getArguments(). Two getters use other names: getNumber
    // reads "dueNumber" and getMonths reads "excludedMonths". Renaming a key means changing both
    // the put and its getter.
    this.values.put("dueNumber", dueNumber);
    this.values.put("dueBase", dueBase);
    this.values.put("startDate", startDate);
    this.values.put("endDate", endDate);
    // A throw here leaves the four entries already put in a map no caller can reach, because the
    // constructor never returns the object.
    if (repetitions == null) {
      throw new IllegalArgumentException("Argument \"repetitions\" is marked as non-null but was passed a null value.");
    }
    this.values.put("repetitions", repetitions);
    this.values.put("restriction", restriction);
    if (excludedMonths == null) {
      throw new IllegalArgumentException("Argument \"excludedMonths\" is marked as non-null but was passed a null value.");
    }
    this.values.put("excludedMonths", excludedMonths);
    if (status == null) {
      throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
    }
    this.values.put("status", status);
  }

  @SuppressWarnings("unchecked")
  @Override
  public int getActionId() {
    return R.id.action_setupFragment_to_dueDateFragment;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    // A new Bundle is built on each call, so putting extra keys into the result does not touch the
    // values map.
    Bundle __result = new Bundle();
    // Each key is tested before reading, so an entry removed from the public map is left out of
    // the Bundle instead of failing the unboxing cast below.
    if (values.containsKey("dueNumber")) {
      int dueNumber = (int) values.get("dueNumber");
      __result.putInt("dueNumber", dueNumber);
    }
    if (values.containsKey("dueBase")) {
      int dueBase = (int) values.get("dueBase");
      __result.putInt("dueBase", dueBase);
    }
    if (values.containsKey("startDate")) {
      long startDate = (long) values.get("startDate");
      __result.putLong("startDate", startDate);
    }
    if (values.containsKey("endDate")) {
      long endDate = (long) values.get("endDate");
      __result.putLong("endDate", endDate);
    }
    if (values.containsKey("repetitions")) {
      int[] repetitions = (int[]) values.get("repetitions");
      __result.putIntArray("repetitions", repetitions);
    }
    if (values.containsKey("restriction")) {
      int restriction = (int) values.get("restriction");
      __result.putInt("restriction", restriction);
    }
    if (values.containsKey("excludedMonths")) {
      int[] excludedMonths = (int[]) values.get("excludedMonths");
      __result.putIntArray("excludedMonths", excludedMonths);
    }
    if (values.containsKey("status")) {
      String status = (String) values.get("status");
      __result.putString("status", status);
    }
    return __result;
  }

  /**
   * Primitive getters unbox the stored object: if the key has been removed, get returns null and
   * the cast throws NullPointerException.
   */
  public int getDueBase() {
    return (int) values.get("dueBase");
  }

  public int getNumber() {
    return (int) values.get("dueNumber");
  }

  public long getStartDate() {
    return (long) values.get("startDate");
  }

  public long getEndDate() {
    return (long) values.get("endDate");
  }

  public int[] getRepetitions() {
    return (int[]) values.get("repetitions");
  }

  public int getRestriction() {
    return (int) values.get("restriction");
  }

  public int[] getMonths() {
    return (int[]) values.get("excludedMonths");
  }

  public String getStatus() {
    return (String) values.get("status");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionSetupFragmentToDueDateFragment that = (ActionSetupFragmentToDueDateFragment) object;
    // Each argument is checked in two steps: first that both maps agree on whether the key is
    // present, then that the values match.
    if (values.containsKey("dueNumber") != that.values.containsKey("dueNumber")) {
      return false;
    }
    if (getNumber() != that.getNumber()) {
      return false;
    }
    if (values.containsKey("dueBase") != that.values.containsKey("dueBase")) {
      return false;
    }
    if (getDueBase() != that.getDueBase()) {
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
    // Arrays are compared element by element, so two separately built arrays such as {1, 2} and
    // {1, 2} count as equal.
    if (!java.util.Arrays.equals(getRepetitions(), that.getRepetitions())) {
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
    if (!java.util.Arrays.equals(getMonths(), that.getMonths())) {
      return false;
    }
    if (values.containsKey("status") != that.values.containsKey("status")) {
      return false;
    }
    // Null-safe string comparison: two null statuses are equal, and null never equals a non-null
    // status.
    if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds each value into result with the 31 multiplier in the same order as equals, using
    // content hashes for the arrays so that equal objects hash alike.
    int result = 1;
    result = 31 * result + getNumber();
    result = 31 * result + getDueBase();
    // A long is folded to int by XOR of its high and low halves: for startDate 0x100000001 this
    // gives 0x100000000, whose low 32 bits are 0.
    result = 31 * result + (int) (getStartDate() ^ (getStartDate() >>> 32));
    result = 31 * result + (int) (getEndDate() ^ (getEndDate() >>> 32));
    result = 31 * result + java.util.Arrays.hashCode(getRepetitions());
    result = 31 * result + getRestriction();
    result = 31 * result + java.util.Arrays.hashCode(getMonths());
    result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
    // The action id is the same for every instance, so it shifts all hashes equally and never
    // separates two objects.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // The int arrays are concatenated through their default toString, which prints the array type
    // and identity hash rather than the elements.
    return "ActionSetupFragmentToDueDateFragment(actionId=" + getActionId() + "){"
        + "dueNumber=" + getNumber()
        + ", dueBase=" + getDueBase()
        + ", startDate=" + getStartDate()
        + ", endDate=" + getEndDate()
        + ", repetitions=" + getRepetitions()
        + ", restriction=" + getRestriction()
        + ", excludedMonths=" + getMonths()
        + ", status=" + getStatus()
        + "}";
  }
}
