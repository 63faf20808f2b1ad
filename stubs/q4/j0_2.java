// Stand-in for the Firebase Crashlytics report model's Exception (not served by any registry).
package q4;

/** An exception: type, reason, frames, cause and how many causes were left out. */
public final class j0_2 {
    public final String a;
    public final String b;
    public final q1_2 c;
    public final d1_2 d;
    public final Integer e;

    public j0_2(String type, String reason, q1_2 frames, d1_2 causedBy, Integer overflowCount) {
        this.a = type;
        this.b = reason;
        this.c = frames;
        this.d = causedBy;
        this.e = overflowCount;
    }
}
