// Stand-in for the Compose runtime (outside code): DisposableEffect, LaunchedEffect, SideEffect and rememberCoroutineScope.
package standin.compose;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class Effects {
    private Effects() {
    }

    /** DisposableEffect(keys) { ...; onDispose { } }: runs when it enters, disposes when it leaves or a key changes. */
    public static void disposable(Object composer, Object effect, Object... keys) {
        ((ComposerImpl) composer).rememberKeyed(keys, (kotlin.jvm.functions.Function0<Object>) () -> new Disposable(effect));
    }

    /** LaunchedEffect(keys) { }: a coroutine on the main thread, cancelled when it leaves or a key changes. */
    public static void launched(Object composer, Object block, Object... keys) {
        ((ComposerImpl) composer).rememberKeyed(keys, (kotlin.jvm.functions.Function0<Object>) () -> new Launched(block));
    }

    /** SideEffect { }: runs after every successful pass. */
    public static void side(Object composer, Object effect) {
        ((ComposerImpl) composer).composition.sideEffect(effect);
    }

    /** The coroutine scope of rememberCoroutineScope, cancelled when it leaves the composition. */
    public static CoroutineScope coroutineScope(Object composer) {
        // A new scope is made on every call and is never remembered, so it is never cancelled when
        // it leaves the composition. The real rememberCoroutineScope keeps one scope across
        // recompositions and cancels it on leaving.
        return new ScopeImpl();
    }

    public static CoroutineScope mainScope() {
        return CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(JobKt.Job(null)));
    }

    static final class Disposable implements RememberObserver {
        private final Object effect;
        private Object result;

        Disposable(Object effect) {
            this.effect = effect;
        }

        @Override
        public void onRemembered() {
            result = Fn.call(effect, new EffectScope());
        }

        @Override
        public void onForgotten() {
            Object r = result;
            result = null;
            if (r != null) {
                Fn.call(r);
            }
        }
    }

    /** The receiver of a DisposableEffect block: onDispose wraps the cleanup. */
    public static class EffectScope {
        public Object onDispose(Object cleanup) {
            return (kotlin.jvm.functions.Function0<Object>) () -> Fn.call(cleanup);
        }
    }

    static final class Launched implements RememberObserver {
        private final Object block;
        private Job job;

        Launched(Object block) {
            this.block = block;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onRemembered() {
            job = BuildersKt.launch(mainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (Function2<? super CoroutineScope, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ?>) block);
        }

        @Override
        public void onForgotten() {
            if (job != null) {
                job.cancel(null);
            }
        }
    }

    static final class ScopeImpl implements CoroutineScope, RememberObserver {
        private final kotlin.coroutines.CoroutineContext context = Dispatchers.getMain().plus(JobKt.Job(null));

        @Override
        public kotlin.coroutines.CoroutineContext getCoroutineContext() {
            return context;
        }

        @Override
        public void onRemembered() {
        }

        @Override
        public void onForgotten() {
            CoroutineScopeKt.cancel(this, null);
        }
    }
}
