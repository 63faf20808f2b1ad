package model;

/**
 * A task of a room, and (as a copy taken when it is done) an entry of the done history. Stored as
 * JSON through Gson.
 */
public class RecordedEntry {
    /**
     * May be null; EntryComparator sorts a null name as the empty string.
     */
    private String name;
    private String roomName;
    /** Drawable name of the task's symbol. */
    private String iconName;
    /** "todo" or "done". */
    private String status;
    /** Epoch ms at which the task is next due; 0 when it has no further due time. */
    private long dueTime;
    /** Epoch ms at which the task was last done (or last saved in setup). */
    private long doneTime;
    /**
     * Epoch ms; a task that is not done is due at this time, and pointInTime 1 keeps later runs on
     * a grid counted from it.
     */
    private long startDate;
    /** 0 means no end date. */
    private long endDate;
    private int points;
    /** Difficulty 0-4. */
    private int level;
    /** Rhythm base 0-5: minutes, hours, days, weeks, months, years. */
    private int rhythmBase;
    /** Rhythm number n: every n+1 units of the base. */
    private int rhythmNumber;
    private int rhythmValue;
    /** Point in time within the rhythm, see schedule.DueDateRule. */
    private int pointInTime;
    /** Index of the room in its house. */
    private int position;
    /** Twelve entries, January first; non-zero marks an excluded month. */
    private int[] excludedMonths = new int[12];
    /** {limit, done}; a limit of 0 means unlimited. */
    private int[] repetitionValues = new int[2];
    /** Set from setup's recurring choice; the open-task list leaves out checked entries that are not todo. */
    private boolean checked;
    /** Days between runs, used for sorting by frequency. */
    private float frequency;

    public RecordedEntry() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getDueTime() {
        return dueTime;
    }

    public void setDueTime(long dueTime) {
        this.dueTime = dueTime;
    }

    public long getDoneTime() {
        return doneTime;
    }

    public void setDoneTime(long doneTime) {
        this.doneTime = doneTime;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getRhythmBase() {
        return rhythmBase;
    }

    public void setRhythmBase(int rhythmBase) {
        this.rhythmBase = rhythmBase;
    }

    public int getRhythmNumber() {
        return rhythmNumber;
    }

    public void setRhythmNumber(int rhythmNumber) {
        this.rhythmNumber = rhythmNumber;
    }

    public int getRhythmValue() {
        return rhythmValue;
    }

    public void setRhythmValue(int rhythmValue) {
        this.rhythmValue = rhythmValue;
    }

    public int getPointInTime() {
        return pointInTime;
    }

    public void setPointInTime(int pointInTime) {
        this.pointInTime = pointInTime;
    }

    /**
     * There is no getter; the value is only written to and read from the JSON through the field.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public int[] getExcludedMonths() {
        return excludedMonths;
    }

    /**
     * The array is kept as given, so later changes to it by the caller change this task.
     */
    public void setExcludedMonths(int[] excludedMonths) {
        this.excludedMonths = excludedMonths;
    }

    public int[] getRepetitionValues() {
        return repetitionValues;
    }

    public void setRepetitionValues(int[] repetitionValues) {
        this.repetitionValues = repetitionValues;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public float getFrequency() {
        return frequency;
    }

    public void setFrequency(float frequency) {
        this.frequency = frequency;
    }
}
