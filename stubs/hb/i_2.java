// Stand-in for Kotlin's suspend-lambda base class as the app's shrinker named it.
package hb;

import cb.y_2;

import fb.d_2;

public abstract class i_2 implements d_2 {
    public i_2(int arity, d_2 completion) {
    }

    public abstract d_2<y_2> create(Object value, d_2<?> completion);

    public abstract Object invokeSuspend(Object result);
}
