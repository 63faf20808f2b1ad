// Stand-in for Google DataTransport's event store configuration (not served by any registry).
package eventstore;

/** Limits of the event store. */
public class StoreConfig {
    public static final StoreConfig DEFAULT = new StoreConfig();
}
