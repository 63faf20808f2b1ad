/*
 * Abstract Runnable whose subclasses supply run() and can reach the UiHelpers passed to the
 * constructor through helper.
 */
package scheduling;

import app.touch.UiHelpers;

public abstract class ScheduledTask implements java.lang.Runnable {
    public UiHelpers helper;

    public ScheduledTask(long i, UiHelpers helpers) {
        this.helper = helpers;
    }
}
