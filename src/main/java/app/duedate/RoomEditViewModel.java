/*
 * Holds edit state shared between the home screen and the editors as public fields, along with the
 * event objects they signal through. The home observer reads these fields when an event arrives,
 * so they must be set before the event fires.
 */
package app.duedate;

import androidx.lifecycle.ViewModel;

public final class RoomEditViewModel extends ViewModel {
    public String taskName = "";
    public String taskStatus = "";
    public String roomName = "";
    /**
     * Index of the entry inside the room at verticalPosition.
     */
    public int horizontalPosition = 0;
    /**
     * Index of the room in the home room list.
     */
    public int verticalPosition = 0;
    public int rhythmValue = 0;
    public String symbolName = "ic_broom";
    public String taskOrder = "";
    public String taskOrderDirection = "";
    /**
     * True makes the home observer replace the entry at horizontalPosition. False makes it append
     * a new entry.
     */
    public boolean editing = false;
    /**
     * The same choice for rooms: update the room at verticalPosition, or append a new room.
     */
    public boolean isRoomUpdate = false;
    public boolean hasRoomChanges = false;
    public boolean hasHouseChanges = false;
    public boolean hasTaskChanges = false;
    public int symbolIndex = 0;
    public final SingleLiveEvent savedEvent = new SingleLiveEvent();
    public final SingleLiveEvent finishedEvent = new SingleLiveEvent();
    public final SingleLiveEvent roomValuesSet = new SingleLiveEvent();
    public final SingleLiveEvent roomChanged = new SingleLiveEvent();
    public final SingleLiveEvent closedEvent = new SingleLiveEvent();
    public final SingleLiveEvent selectionData = new SingleLiveEvent();
    public long dateCreated = 0L;
    public long dueDate = 0L;
    public int pageIndex = 0;
    public int tabIndex = 0;
    public int sortIndex = 0;
    /**
     * Number of copies the home observer appends after a room update. 0 or less appends none.
     */
    public int repeatCount = 0;
    public int[] repetitionValues;
    public long startDate;
    public long endDate;
    public int dueDateIndex;
    public int[] excludedMonths;
    /** Cleared by Home before each task click: a symbol / a schedule already chosen in setup. */
    public boolean symbolSelected, configurationLoaded;
    /** Further task values for copyTaskValues: recurring, rhythm number, rhythm base, difficulty. */
    public boolean recurring;
    public int repetitionUnit, rhythmType, frustration;
}
