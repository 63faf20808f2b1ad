/*
 * Builds SCHEDULER, a UiHelpers created with 0, once when the class loads, after reading the
 * resolution, core and max pool size, and keep-alive system properties, each with a default and an
 * allowed range.
 */
package scheduling;

import app.touch.UiHelpers;

import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.internal.SystemPropsKt;

public abstract class SchedulerConfig {
    public static final UiHelpers SCHEDULER;

    static {
        int cpuCores;

        // The scheduler properties are read here, but only the task contexts are kept
        SystemPropsKt.systemProp("kotlinx.coroutines.scheduler.resolution.ns", 100000L, 1L, Long.MAX_VALUE);

        cpuCores = SystemPropsKt.getAVAILABLE_PROCESSORS();
        // The core pool default is the processor count, but never below 2, so a single-core device
        // gets 2.
        if (cpuCores < 2) {
            cpuCores = 2;
        }

        SystemPropsKt.systemProp("kotlinx.coroutines.scheduler.core.pool.size", cpuCores, 1, Integer.MAX_VALUE);

        SystemPropsKt.systemProp("kotlinx.coroutines.scheduler.max.pool.size", 2097150, 1, 2097150);

        TimeUnit sec = TimeUnit.SECONDS;
        sec.toNanos(SystemPropsKt.systemProp("kotlinx.coroutines.scheduler.keep.alive.sec", 60L, 1L, Long.MAX_VALUE));

        SCHEDULER = new UiHelpers(0);
        new UiHelpers(1);
    }
}
