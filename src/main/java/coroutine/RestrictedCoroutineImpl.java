package coroutine;

import r5.e_2;
import r5.j_2;
import r5.k_2;

public abstract class RestrictedCoroutineImpl extends CoroutineBase {
    public RestrictedCoroutineImpl(e_2 completion) {
        super(completion);
        // A null completion is accepted. Any other completion must have context k_2.k, which is
        // the same value b() returns.
        if (completion != null && completion.b() != k_2.k) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public final j_2 b() {
        return k_2.k;
    }
}
