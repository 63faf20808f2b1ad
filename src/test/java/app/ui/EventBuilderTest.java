/*
 * Checks that one EventBuilder builds three report types, SessionEvent, EventException and Frame,
 * from one shared set of fields. Each build method rejects missing required fields with a single
 * message that names every absent property in order. A field feeds a different property depending
 * on which build method reads it; for example, container becomes the event timestamp in buildEvent
 * and the exception type in buildStack.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import report.SessionEvent;
import report.EventApplication;
import report.EventException;
import report.EventDevice;
import report.Frame;
import report.FrameList;

import org.junit.Test;

public class EventBuilderTest {

    @Test
    public void buildersNameEveryMissingPartOrBuild() {
        // Only chart is set, so timestamp, app and device are all reported at once and not one per
        // failure.
        EventBuilder event = new EventBuilder(4);
        event.chart = "crash";
        try {
            event.buildEvent();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Missing required properties: timestamp app device", e.getMessage());
        }
        event.container = 7L;
        event.contentView = new EventApplication();
        event.thumbnail = new EventDevice();
        SessionEvent built = event.buildEvent();
        assertEquals(Long.valueOf(7L), built.timestamp);
        // Loading a built event back into a builder and building again keeps its type.
        assertEquals("crash", new EventBuilder(built).buildEvent().type);

        EventBuilder stack = new EventBuilder(4);
        try {
            stack.buildStack();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Missing required properties: type frames overflowCount", e.getMessage());
        }
        stack.container = "java.lang.Error";
        stack.contentView = new FrameList();
        // A label of 0 counts as present; only fields left unset are reported.
        stack.label = 0;
        EventException exception = stack.buildStack();
        assertEquals("java.lang.Error", exception.type);

        EventBuilder frame = new EventBuilder(4);
        frame.container = 1L;
        frame.chart = "main";
        frame.thumbnail = 2L;
        try {
            frame.buildFrame();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Missing required properties: importance", e.getMessage());
        }
        frame.label = 3;
        Frame built3 = frame.buildFrame();
        // The frame's symbol is the very string object set in chart.
        assertSame(frame.chart, built3.symbol);
    }
}
