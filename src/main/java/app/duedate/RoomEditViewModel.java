package app.duedate;

import androidx.lifecycle.ViewModel;

/**
 * Edit state shared between screens. Observers read the index fields when an event fires, so those
 * fields must be set before the event is posted.
 */
public final class RoomEditViewModel extends ViewModel {
    public String header = "";
    public String taskOrder = "";
    public String roomName = "";
    public int itemIndex = 0;
    public int houseIndex = 0;
    public int roomIndex = 0;
    public String iconName = "ic_broom";
    public String backgroundString = "";
    public String arrayString = "";
    public boolean isEditingExisting = false;
    public boolean isHouseUpdate = false;
    public boolean hasRoomChanges = false;
    public boolean hasHouseChanges = false;
    public boolean hasTaskChanges = false;
    public int count = 0;
    public final SingleLiveEvent houseData = new SingleLiveEvent();
    public final SingleLiveEvent roomData = new SingleLiveEvent();
    public final SingleLiveEvent taskData = new SingleLiveEvent();
    public final SingleLiveEvent dateData = new SingleLiveEvent();
    public final SingleLiveEvent messageData = new SingleLiveEvent();
    public final SingleLiveEvent selectionData = new SingleLiveEvent();
    public long pickedCount = 0L;
    public long roomCount = 0L;
    public int pageIndex = 0;
    public int tabIndex = 0;
    public int sortIndex = 0;
    public int repeatCount = 0;
    /**
     * The arrays start out null, and the long and int fields below start at 0.
     */
    public int[] selectedDays;
    public long startDate;
    public long endDate;
    public int repetitions;
    public int[] excludedMonths;
    /** Cleared by Home before each task click: a symbol / a schedule already chosen in setup. */
    public boolean isLongPressed, isDeleting;
    /** Further task values for copyRoomDefaults: recurring, rhythm number, rhythm base, difficulty. */
    public boolean hasSelection;
    public int durationDays, taskPosition, iconIndex;
}
