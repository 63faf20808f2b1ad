package coroutine;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.CompletedContinuation;

import org.junit.Test;

public class CoroutineImplTest {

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
        impl.releaseIntercepted();
        assertSame(CompletedContinuation.INSTANCE, impl.intercepted);
        impl.intercepted = completion(context);
        try {
            // an intercepted continuation needs an interceptor in the context
            impl.releaseIntercepted();
            fail();
        } catch (NullPointerException expected) {
        }

        RestrictedCoroutineImpl restricted = new RestrictedCoroutineImpl(completion(EmptyCoroutineContext.INSTANCE)) {
            @Override
            protected Object invokeSuspend(Object result) {
                return result;
            }
        };
        assertSame(EmptyCoroutineContext.INSTANCE, restricted.getContext());
        try {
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
