package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import q4.f0_2;
import q4.i1_2;
import q4.j0_2;
import q4.j1_2;
import q4.m0_2;
import q4.q1_2;

import org.junit.Test;

public class EventBuilderTest {

    @Test
    public void buildersNameEveryMissingPartOrBuild() {
        EventBuilder event = new EventBuilder(4);
        event.chart = "crash";
        try {
            event.buildEvent();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Missing required properties: timestamp app device", e.getMessage());
        }
        event.container = 7L;
        event.contentView = new i1_2();
        event.thumbnail = new j1_2();
        f0_2 built = event.buildEvent();
        assertEquals(Long.valueOf(7L), built.a);
        assertEquals("crash", new EventBuilder(built).buildEvent().b);

        EventBuilder stack = new EventBuilder(4);
        try {
            stack.buildStack();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Missing required properties: type frames overflowCount", e.getMessage());
        }
        stack.container = "java.lang.Error";
        stack.contentView = new q1_2();
        stack.label = 0;
        j0_2 exception = stack.buildStack();
        assertEquals("java.lang.Error", exception.a);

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
        m0_2 built3 = frame.buildFrame();
        assertSame(frame.chart, built3.b);
    }
}
