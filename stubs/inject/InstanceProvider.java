// Stand-in for the dependency-injection Provider type used by Google DataTransport (not served here).
package inject;

/** Hands out an instance. */
public interface InstanceProvider {
    Object get();
}
