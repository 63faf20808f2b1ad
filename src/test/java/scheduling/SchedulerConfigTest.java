/*
 * Loading SchedulerConfig must yield a non-null SCHEDULER on first use.
 */
package scheduling;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class SchedulerConfigTest {

    @Test
    public void schedulerPropertiesAreReadOnFirstUse() {
        assertNotNull(SchedulerConfig.SCHEDULER);
    }
}
