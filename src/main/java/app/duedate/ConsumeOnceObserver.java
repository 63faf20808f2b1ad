package app.duedate;

import androidx.lifecycle.Observer;

/**
 * Wraps an observer so that a value is forwarded only while the shared holder has it pending. When
 * several wrappers share one holder, only the one whose compareAndSet wins forwards it.
 */
public final class ConsumeOnceObserver implements Observer {
    public final SingleLiveEvent eventHolder;
    public final Observer observer;

    public ConsumeOnceObserver(final SingleLiveEvent eventHolder, Observer observer) {
        this.eventHolder = eventHolder;
        this.observer = observer;
    }

    @Override
    public final void onChanged(final Object t) {
        // Forward only while the event is still pending, clearing the flag at the same time
        if (eventHolder.pending.compareAndSet(true, false)) {
            observer.onChanged(t);
        }
    }
}
