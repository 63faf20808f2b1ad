// Stand-in for the Firebase Crashlytics report model's stack Frame (not served by any registry).
package report;

/** A stack frame: pc, symbol, file, offset and importance. */
public final class Frame {
    public final Long pc;
    public final String symbol;
    public final String file;
    public final Long offset;
    public final Integer importance;

    public Frame(Long pc, String symbol, String file, Long offset, Integer importance) {
        this.pc = pc;
        this.symbol = symbol;
        this.file = file;
        this.offset = offset;
        this.importance = importance;
    }
}
