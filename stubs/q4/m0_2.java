// Stand-in for the Firebase Crashlytics report model's stack Frame (not served by any registry).
package q4;

/** A stack frame: pc, symbol, file, offset and importance. */
public final class m0_2 {
    public final Long a;
    public final String b;
    public final String c;
    public final Long d;
    public final Integer e;

    public m0_2(Long pc, String symbol, String file, Long offset, Integer importance) {
        this.a = pc;
        this.b = symbol;
        this.c = file;
        this.d = offset;
        this.e = importance;
    }
}
