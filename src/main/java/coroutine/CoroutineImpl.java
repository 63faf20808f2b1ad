/*
 * Base for a suspending continuation that carries an explicit coroutine context. getContext
 * returns the context given at construction after a not-null check. releaseIntercepted hands the
 * cached intercepted continuation back to the ContinuationInterceptor found in that context, then
 * marks it completed.
 */
package coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import kotlin.jvm.internal.Intrinsics;

public abstract class CoroutineImpl extends BaseContinuationImpl {
    /**
     * releaseIntercepted passes this to the interceptor only when it is non-null and not this
     * object; transient keeps it out of Java serialization.
     */
    public transient Continuation intercepted;
    public final CoroutineContext _context;

    public CoroutineImpl(Continuation completion, CoroutineContext coroutineContext) {
        super(completion);
        this._context = coroutineContext;
    }

    @Override
    public final CoroutineContext getContext() {
        CoroutineContext context = this._context;
        Intrinsics.checkNotNull(context);
        return context;
    }

    @Override
    public final void releaseIntercepted() {
        Continuation intercepted = this.intercepted;
        if (intercepted != null && intercepted != this) {
            CoroutineContext context = this._context;
            Intrinsics.checkNotNull(context);
            CoroutineContext.Element element = context.get(ContinuationInterceptor.Key);
            // A context with no interceptor makes this throw NullPointerException whenever a
            // separate intercepted continuation is still held.
            Intrinsics.checkNotNull(element);
            ContinuationInterceptor interceptor = (ContinuationInterceptor) element;
            interceptor.releaseInterceptedContinuation(intercepted);
        }

        // This field is always replaced with CompletedContinuation, whether or not the block
        // above ran.
        this.intercepted = (Continuation) CompletedContinuation.INSTANCE;
    }
}
