/*
 * Packages six arguments for the navigation action from the setup screen to the symbols screen.
 * The constructor rejects a null roomName or backgroundString and autoboxes all six values into
 * the public values map. getArguments copies each entry into a fresh Bundle with the typed put for
 * its kind, and the getters, equals, hashCode and toString read the same map. Three getters read
 * keys under other names: getAddRoomBool reads selectedBackground, getDeleteBool reads
 * tasklongClicked and getTaskName reads backgroundString.
 */
package app.duedate;

import android.os.Bundle;

import com.galviro.combapu.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Argument set for the action from the setup screen to the symbols screen. getActionId() returns the action
 * id and getArguments() returns the Bundle built from the stored values.
 */
public final class ActionSetupFragmentToSymbolsFragment implements NavDirections {
  /**
   * Raw, public map from Bundle key to boxed value (String, Boolean or Integer); changes made to
   * it by outside code reach every method here.
   */
  public final HashMap values = new HashMap();

  public ActionSetupFragmentToSymbolsFragment(String roomName, boolean selectedBackground,
      int verticalPosition, int horizontalPosition, boolean tasklongClicked,
      String backgroundString) {
    // roomName is checked before anything is put, while the backgroundString check runs after five
    // puts; a throw in either place returns no object, so a half-filled map is never seen.
    if (roomName == null) {
      throw new IllegalArgumentException("Argument \"roomName\" is marked as non-null but was passed a null value.");
    }
    this.values.put("roomName", roomName);
    this.values.put("selectedBackground", selectedBackground);
    this.values.put("verticalPosition", verticalPosition);
    this.values.put("horizontalPosition", horizontalPosition);
    this.values.put("tasklongClicked", tasklongClicked);
    if (backgroundString == null) {
      throw new IllegalArgumentException("Argument \"backgroundString\" is marked as non-null but was passed a null value.");
    }
    this.values.put("backgroundString", backgroundString);
  }

  @SuppressWarnings("unchecked")
  @Override
  public int getActionId() {
    return R.id.action_setupFragment_to_symbolsFragment;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // Keys are written under the same names the constructor used; a key absent from the map is
    // skipped rather than failing its cast.
    if (values.containsKey("roomName")) {
      String roomName = (String) values.get("roomName");
      __result.putString("roomName", roomName);
    }
    if (values.containsKey("selectedBackground")) {
      // Casting the stored Object to boolean unboxes the Boolean the constructor autoboxed; a
      // value of another type put into the public map would throw ClassCastException here.
      boolean selectedBackground = (boolean) values.get("selectedBackground");
      __result.putBoolean("selectedBackground", selectedBackground);
    }
    if (values.containsKey("verticalPosition")) {
      int verticalPosition = (int) values.get("verticalPosition");
      __result.putInt("verticalPosition", verticalPosition);
    }
    if (values.containsKey("horizontalPosition")) {
      int horizontalPosition = (int) values.get("horizontalPosition");
      __result.putInt("horizontalPosition", horizontalPosition);
    }
    if (values.containsKey("tasklongClicked")) {
      boolean tasklongClicked = (boolean) values.get("tasklongClicked");
      __result.putBoolean("tasklongClicked", tasklongClicked);
    }
    if (values.containsKey("backgroundString")) {
      String backgroundString = (String) values.get("backgroundString");
      __result.putString("backgroundString", backgroundString);
    }
    return __result;
  }

  public String getRoomName() {
    return (String) values.get("roomName");
  }

  /**
   * Reads the selectedBackground entry; like the other primitive getters it throws
   * NullPointerException if that key is missing, because null cannot be unboxed.
   */
  public boolean getAddRoomBool() {
    return (boolean) values.get("selectedBackground");
  }

  public int getVerticalPosition() {
    return (int) values.get("verticalPosition");
  }

  public int getHorizontalPosition() {
    return (int) values.get("horizontalPosition");
  }

  public boolean getDeleteBool() {
    return (boolean) values.get("tasklongClicked");
  }

  public String getTaskName() {
    return (String) values.get("backgroundString");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionSetupFragmentToSymbolsFragment that = (ActionSetupFragmentToSymbolsFragment) object;
    // Every field needs matching key presence and then an equal value; the two strings use a
    // null-safe equals.
    if (values.containsKey("roomName") != that.values.containsKey("roomName")) {
      return false;
    }
    if (getRoomName() != null ? !getRoomName().equals(that.getRoomName()) : that.getRoomName() != null) {
      return false;
    }
    if (values.containsKey("selectedBackground") != that.values.containsKey("selectedBackground")) {
      return false;
    }
    if (getAddRoomBool() != that.getAddRoomBool()) {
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
    if (getDeleteBool() != that.getDeleteBool()) {
      return false;
    }
    if (values.containsKey("backgroundString") != that.values.containsKey("backgroundString")) {
      return false;
    }
    if (getTaskName() != null ? !getTaskName().equals(that.getTaskName()) : that.getTaskName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Strings add their hashCode, or 0 for null, and the constant action id at the end shifts
    // every hash equally.
    int result = 1;
    result = 31 * result + (getRoomName() != null ? getRoomName().hashCode() : 0);
    result = 31 * result + (getAddRoomBool() ? 1 : 0);
    result = 31 * result + getVerticalPosition();
    result = 31 * result + getHorizontalPosition();
    // Booleans add 1 for true and 0 for false; two objects that differ only in tasklongClicked end
    // up 961 apart in hash, since the two later steps each multiply that 1 by 31.
    result = 31 * result + (getDeleteBool() ? 1 : 0);
    result = 31 * result + (getTaskName() != null ? getTaskName().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // Prints the stored keys' names alongside values read through the differently named getters.
    return "ActionSetupFragmentToSymbolsFragment(actionId=" + getActionId() + "){"
        + "roomName=" + getRoomName()
        + ", selectedBackground=" + getAddRoomBool()
        + ", verticalPosition=" + getVerticalPosition()
        + ", horizontalPosition=" + getHorizontalPosition()
        + ", tasklongClicked=" + getDeleteBool()
        + ", backgroundString=" + getTaskName()
        + "}";
  }
}
