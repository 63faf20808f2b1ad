package scheduling;

import base.Element;

public final class EmptyElement extends Element {
    /**
     * Shared instance, built with 0 passed to Element.
     */
    public static final EmptyElement INSTANCE = new EmptyElement();
    protected EmptyElement() {
        super(0);
    }
}
