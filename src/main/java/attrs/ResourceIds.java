/*
 * Holds two static int arrays of fixed values, assigned once when the class is first initialized.
 */
package attrs;

public abstract class ResourceIds {
    public static final int[] buttonAttrs;
    public static final int[] cardAttrs;

    static {
        buttonAttrs = new int[]{2130969200, 2130969621};
        cardAttrs = new int[]{16842931, 2130969213, 2130969214, 2130969215, 2130969264, 2130969274, 2130969275};
    }
}
