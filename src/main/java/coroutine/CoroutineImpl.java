package coroutine;

import dispatch.ReleasableContinuation;

import r5.e_2;
import r5.f_2;
import r5.h_2;
import r5.j_2;

import app.touch.UiHelpers;

import y5.b_2;

/**
 * Keeps its own coroutine context and tracks one intercepted continuation.
 */
public abstract class CoroutineImpl extends CoroutineBase {
    public transient e_2 intercepted;
    public final j_2 _context;

    public CoroutineImpl(e_2 completion, j_2 coroutineContext) {
        super(completion);
        this._context = coroutineContext;
    }

    @Override
    public final j_2 b() {
        j_2 context = this._context;
        b_2.c(context);
        return context;
    }

    @Override
    public final void releaseIntercepted() {
        e_2 intercepted = this.intercepted;
        // The release block is skipped when nothing was intercepted, or when the continuation is
        // this object itself.
        if (intercepted != null && intercepted != this) {
            j_2 context = this._context;
            b_2.c(context);
            int interceptorFlag = f_2.j;
            h_2 element = context.c(UiHelpers.interceptorKey);
            b_2.c(element);
            f_2 interceptor = (f_2) element;
            ReleasableContinuation continuation = (ReleasableContinuation) intercepted;
        }

        // This field is always replaced with the Unintercepted marker, whether or not the block
        // above ran.
        this.intercepted = (e_2) Unintercepted.INSTANCE;
    }
}
