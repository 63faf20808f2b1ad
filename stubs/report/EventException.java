// Stand-in for the Firebase Crashlytics report model's Exception (not served by any registry).
package report;

/** An exception: type, reason, frames, cause and how many causes were left out. */
public final class EventException {
    public final String type;
    public final String reason;
    public final FrameList frames;
    public final ExceptionCause causedBy;
    public final Integer overflowCount;

    public EventException(String type, String reason, FrameList frames, ExceptionCause causedBy, Integer overflowCount) {
        this.type = type;
        this.reason = reason;
        this.frames = frames;
        this.causedBy = causedBy;
        this.overflowCount = overflowCount;
    }
}
