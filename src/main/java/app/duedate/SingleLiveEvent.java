package app.duedate;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent extends MutableLiveData {

    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner owner, Observer observer) {
        // This is only a warning; the observer is still registered.
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        // Register through a ConsumeOnceObserver wrapping the given observer
        super.observe(owner, new ConsumeOnceObserver(this, observer));
    }

    @Override
    public final void setValue(Object value) {
        // Raised before super.setValue runs, so the flag is already set during that call.
        pending.set(true);
        super.setValue(value);
    }

}
