/*
 * Checks how the coroutine base classes hold their context and release an intercepted
 * continuation. A CoroutineImpl with no completion returns the context it was built with.
 * releaseIntercepted sets intercepted to CompletedContinuation.INSTANCE. When some other
 * continuation is stored there, it first looks up the context's interceptor: with no interceptor
 * it throws NullPointerException, and otherwise it passes that continuation to
 * releaseInterceptedContinuation. RestrictedCoroutineImpl takes its context from the completion
 * and accepts only the empty one.
 */
package coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.CompletedContinuation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CoroutineImplTest {

    /**
     * Builds a continuation that reports the given context and ignores any result; the test uses
     * it both as a completion and as a value for intercepted.
     */
    private static Continuation completion(CoroutineContext context) {
        return new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return context;
            }

            @Override
            public void resumeWith(Object result) {
            }
        };
    }

    /**
     * Interceptor that returns each continuation unchanged and appends every released one to the
     * shared list, so the test can see exactly what releaseIntercepted hands back; it is keyed by
     * ContinuationInterceptor.Key, so a context lookup for the interceptor finds it.
     */
    private static final class Recorder extends AbstractCoroutineContextElement implements ContinuationInterceptor {
        final List<Continuation> released;

        Recorder(List<Continuation> released) {
            super(ContinuationInterceptor.Key);
            this.released = released;
        }

        @Override
        public <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation) {
            return (Continuation<T>) continuation;
        }

        @Override
        public void releaseInterceptedContinuation(Continuation<?> continuation) {
            released.add(continuation);
        }

        /**
         * get and minusKey go through ContinuationInterceptor's DefaultImpls instead of
         * AbstractCoroutineContextElement's versions, so lookups follow the interceptor's key
         * rules.
         */
        @Override
        public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
            return ContinuationInterceptor.DefaultImpls.get(this, key);
        }

        @Override
        public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
            return ContinuationInterceptor.DefaultImpls.minusKey(this, key);
        }
    }

    @Test
    public void contextsAndReleaseOfTheInterceptedContinuation() {
        CoroutineContext context = EmptyCoroutineContext.INSTANCE;
        CoroutineImpl impl = new CoroutineImpl(null, context) {
            @Override
            protected Object invokeSuspend(Object result) {
                return result;
            }
        };
        assertSame(context, impl.getContext());
        // Nothing was intercepted yet, so no interceptor is needed and the field is only marked
        // completed.
        impl.releaseIntercepted();
        assertSame(CompletedContinuation.INSTANCE, impl.intercepted);
        impl.intercepted = completion(context);
        try {
            // an intercepted continuation needs an interceptor in the context
            impl.releaseIntercepted();
            fail();
        } catch (NullPointerException expected) {
        }
        List<Continuation> released = new ArrayList<>();
        ContinuationInterceptor interceptor = new Recorder(released);
        // The interceptor is the whole context, so the lookup inside releaseIntercepted finds it
        // and must receive the very continuation stored in intercepted.
        CoroutineImpl dispatched = new CoroutineImpl(null, interceptor) {
            @Override
            protected Object invokeSuspend(Object result) {
                return result;
            }
        };
        Continuation intercepted = completion(interceptor);
        dispatched.intercepted = intercepted;
        dispatched.releaseIntercepted();
        assertEquals(Arrays.asList(intercepted), released);

        RestrictedCoroutineImpl restricted = new RestrictedCoroutineImpl(completion(EmptyCoroutineContext.INSTANCE)) {
            @Override
            protected Object invokeSuspend(Object result) {
                return result;
            }
        };
        assertSame(EmptyCoroutineContext.INSTANCE, restricted.getContext());
        try {
            // Adding any element to the empty context makes the constructor throw
            // IllegalArgumentException.
            new RestrictedCoroutineImpl(completion(impl.getContext().plus(new kotlin.coroutines.AbstractCoroutineContextElement(
                    new CoroutineContext.Key<CoroutineContext.Element>() {}) {}))) {
                @Override
                protected Object invokeSuspend(Object result) {
                    return result;
                }
            };
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
