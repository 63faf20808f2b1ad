// Stand-in for Firebase's tracing component factory (not served by any registry).
package tracing;

import components.ComponentSpec;

/** Makes a component through the original one, traced under the component's name. */
public class TracingFactory {
    public final int kind;
    public final ComponentSpec original;
    public final String name;

    public TracingFactory(int kind, ComponentSpec original, String name) {
        this.kind = kind;
        this.original = original;
        this.name = name;
    }
}
