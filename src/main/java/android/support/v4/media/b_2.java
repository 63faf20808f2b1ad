package android.support.v4.media;

/**
 * Shared string helpers the app's files call: each joins its parts in order.
 */
public final class b_2 {

    public static String f(String a, int i, String b, int j) {
        return a + i + b + j;
    }

    public static String h(String a, String b) {
        return a + b;
    }

    public static String s(String a, String b) {
        return a + b;
    }
}
