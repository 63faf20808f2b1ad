// Stand-in for Google DataTransport's event store schema (package-private in the served transport-runtime).
package eventstore;

/** The version of the event store's tables. */
public final class StoreSchema {
    public static final int CURRENT = 1;
}
