package model;

/**
 * A task of a room, and (as a copy taken when it is done) an entry of the done history. Stored as
 * JSON through Gson. Callers read and write the same values under several names; each group of
 * accessors below shares one field.
 */
public class RecordedEntry {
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

    public String getTaskName() {
        return name;
    }

    public void setHeader(String name) {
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

    public String getCategory() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public String getStatus() {
        return status;
    }

    public String getTaskOrder() {
        return status;
    }

    public String getType() {
        return status;
    }

    public void setTaskOrder(String status) {
        this.status = status;
    }

    public long getDueTime() {
        return dueTime;
    }

    public long getDueDate() {
        return dueTime;
    }

    public long getDate() {
        return dueTime;
    }

    public long getDeletedAt() {
        return dueTime;
    }

    public void setTime(long dueTime) {
        this.dueTime = dueTime;
    }

    public long getTimestamp() {
        return doneTime;
    }

    public long getDoneTime() {
        return doneTime;
    }

    public void setLastDone(long doneTime) {
        this.doneTime = doneTime;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getId() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public long getTitle() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public int getPoints() {
        return points;
    }

    public int getScore() {
        return points;
    }

    public void setReward(int points) {
        this.points = points;
    }

    public int getLevel() {
        return level;
    }

    public int getFrustration() {
        return level;
    }

    public void setIconIndex(int level) {
        this.level = level;
    }

    public int getRhythmType() {
        return rhythmBase;
    }

    public int getPeriod() {
        return rhythmBase;
    }

    public int getIntervalUnit() {
        return rhythmBase;
    }

    public void setTaskPosition(int rhythmBase) {
        this.rhythmBase = rhythmBase;
    }

    public int getRepetitionUnit() {
        return rhythmNumber;
    }

    public int getColor() {
        return rhythmNumber;
    }

    public int getInterval() {
        return rhythmNumber;
    }

    public void setDurationDays(int rhythmNumber) {
        this.rhythmNumber = rhythmNumber;
    }

    public int getRhythmValue() {
        return rhythmValue;
    }

    public void setRoomIndex(int rhythmValue) {
        this.rhythmValue = rhythmValue;
    }

    public int getDueDateIndex() {
        return pointInTime;
    }

    public int getDays() {
        return pointInTime;
    }

    public void setRepetitions(int pointInTime) {
        this.pointInTime = pointInTime;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRoomPosition(int position) {
        this.position = position;
    }

    public void setHouseIndex(int position) {
        this.position = position;
    }

    public int[] getExcludedMonths() {
        return excludedMonths;
    }

    public int[] getCounts() {
        return excludedMonths;
    }

    public void setCounts(int[] excludedMonths) {
        this.excludedMonths = excludedMonths;
    }

    public int[] getRepetitionValues() {
        return repetitionValues;
    }

    public int[] getNote() {
        return repetitionValues;
    }

    public void setSelectedDays(int[] repetitionValues) {
        this.repetitionValues = repetitionValues;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setFlag(boolean checked) {
        this.checked = checked;
    }

    public float getFrequency() {
        return frequency;
    }

    public void setFrequency(float frequency) {
        this.frequency = frequency;
    }
}
