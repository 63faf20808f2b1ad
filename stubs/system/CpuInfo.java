// Stand-in for kotlinx.coroutines' CPU count (kotlinx.coroutines is not in the build).
package system;

/** Processors available to this process. */
public final class CpuInfo {
    public static final int availableProcessors = Runtime.getRuntime().availableProcessors();
}
