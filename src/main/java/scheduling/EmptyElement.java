package scheduling;

import kotlin.jvm.internal.Lambda;

public final class EmptyElement extends Lambda {
    /**
     * Shared instance, built with 0 passed to Lambda.
     */
    public static final EmptyElement INSTANCE = new EmptyElement();
    protected EmptyElement() {
        super(0);
    }
}
