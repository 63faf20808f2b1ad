package app.duedate;

import android.util.Log;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.s_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent extends androidx.lifecycle.a0_2 {

    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void d(s_2 owner, b0_2 observer) {
        // This is only a warning; the observer is still registered.
        if (c > 0) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        // Register through a ConsumeOnceObserver wrapping the given observer
        super.d(owner, new ConsumeOnceObserver(this, observer));
    }

    @Override
    public final void f(Object value) {
        // Raised before super.f runs, so the flag is already set during that call.
        pending.set(true);
        super.f(value);
    }

}
