// Stand-in for Google DataTransport's event store configuration (package-private in the served transport-runtime).
package eventstore;

/** Limits of the event store. */
public class StoreConfig {
    public static final StoreConfig DEFAULT = new StoreConfig();
}
