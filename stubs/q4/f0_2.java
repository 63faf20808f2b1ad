// Stand-in for the Firebase Crashlytics report model's Event (not served by any registry).
package q4;

/** A crash event: a timestamp, type, app, device and log parts. */
public final class f0_2 {
    public final Long a;
    public final String b;
    public final i1_2 c;
    public final j1_2 d;
    public final k1_2 e;

    public f0_2(Long timestamp, String type, i1_2 app, j1_2 device, k1_2 log) {
        this.a = timestamp;
        this.b = type;
        this.c = app;
        this.d = device;
        this.e = log;
    }
}
