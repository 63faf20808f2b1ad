/*
 * One mutable holder whose six untyped slots mean different things depending on the constructor
 * used: a session event, an exception, a stack frame, or a set of views. Each build method reads
 * the slots with its own casts and collects the names of missing required slots. It then either
 * constructs its product or throws IllegalStateException naming every missing slot. A non-null
 * slot of the wrong type fails with ClassCastException at its cast.
 */
package app.ui;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviro.combapu.animations.canvasCircle;

import report.ExceptionCause;
import report.SessionEvent;
import report.EventApplication;
import report.EventException;
import report.EventDevice;
import report.EventLog;
import report.Frame;
import report.FrameList;

public final class EventBuilder {
    public Object chart;
    public Object container;
    public Object contentView;
    public int kind;
    public Object label;
    public Object thumbnail;

    public EventBuilder(int i) {
        this.kind = i;
    }

    public final SessionEvent buildEvent() {
        // A missing slot appends a space and its name, so an empty result means every required
        // slot is set; with container and thumbnail null the message is "Missing required
        // properties: timestamp device".
        String str = ((Long) this.container) == null ? " timestamp" : "";
        if (((String) this.chart) == null) {
            str = str.concat(" type");
        }
        if (((EventApplication) this.contentView) == null) {
            str += " app";
        }
        if (((EventDevice) this.thumbnail) == null) {
            str += " device";
        }
        if (str.isEmpty()) {
            // label is optional and passed on even when null.
            return new SessionEvent((Long) this.container, (String) this.chart, (EventApplication) this.contentView, (EventDevice) this.thumbnail, (EventLog) this.label);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    public final EventException buildStack() {
        String str = ((String) this.container) == null ? " type" : "";
        if (((FrameList) this.contentView) == null) {
            str = str.concat(" frames");
        }
        if (((Integer) this.label) == null) {
            str += " overflowCount";
        }
        if (str.isEmpty()) {
            // chart and thumbnail are not checked and may reach the constructor as null.
            return new EventException((String) this.container, (String) this.chart, (FrameList) this.contentView, (ExceptionCause) this.thumbnail, (Integer) this.label);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    public final Frame buildFrame() {
        String str = ((Long) this.container) == null ? " pc" : "";
        if (((String) this.chart) == null) {
            str = str.concat(" symbol");
        }
        if (((Long) this.thumbnail) == null) {
            str += " offset";
        }
        if (((Integer) this.label) == null) {
            str += " importance";
        }
        if (str.isEmpty()) {
            // contentView is the only unchecked slot here.
            return new Frame((Long) this.container, (String) this.chart, (String) this.contentView, (Long) this.thumbnail, (Integer) this.label);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * Both branches cast container, so this throws ClassCastException when container holds a
     * non-layout value, as after the SessionEvent constructor.
     */
    public final LinearLayout getLayout() {
        switch (this.kind) {
            case 0:
                return (LinearLayout) this.container;
            default:
                return (LinearLayout) this.container;
        }
    }

    /**
     * Copies every field of the event into the slots that buildEvent reads back; i is unused.
     */
    public EventBuilder(SessionEvent event, int i) {
        this.kind = 4;
        this.container = event.timestamp;
        this.chart = event.type;
        this.contentView = event.app;
        this.thumbnail = event.device;
        this.label = event.log;
    }
    public EventBuilder(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, TextView textView, RecyclerView recyclerView) {
        this.kind = 1;
        this.container = linearLayout;
        this.thumbnail = imageView;
        this.chart = imageView2;
        this.label = textView;
        this.contentView = recyclerView;
    }
    public EventBuilder(LinearLayout linearLayout, canvasCircle canvascircle, FrameLayout frameLayout, ImageView imageView, TextView textView) {
        this.kind = 0;
        this.container = linearLayout;
        this.chart = canvascircle;
        this.contentView = frameLayout;
        this.thumbnail = imageView;
        this.label = textView;
    }
    /**
     * Delegates with an ignored second argument, leaving kind at 4.
     */
    public EventBuilder(SessionEvent event) {
        this(event, 0);
    }
}
