// Stand-in for the Compose runtime (outside code): the runtime functions the renamed holders hand on to.
package standin.compose;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/** mutableStateOf, remember variants, collectAsState, produceState, composable lambdas, locals and node updates. */
public final class Runtime {
    private Runtime() {
    }

    public static StateImpl mutableStateOf(Object value) {
        return new StateImpl(value);
    }

    public static DerivedState derivedStateOf(Object calculation) {
        return new DerivedState(calculation);
    }

    /** rememberUpdatedState: one state per position, its value set to the latest argument on every pass. */
    public static StateImpl rememberUpdatedState(Object value, Object composer) {
        ComposerImpl c = (ComposerImpl) composer;
        Object v = c.rememberedValue();
        StateImpl s;
        if (v instanceof StateImpl) {
            s = (StateImpl) v;
        } else {
            s = new StateImpl(value);
            c.updateRememberedValue(s);
        }
        s.setValue(value);
        return s;
    }

    /**
     * rememberSaveable: remembered while the inputs stay, and kept in the host's SaveableStates under the key of its
     * place in the composition, so the composition of a re-created activity starts from it. A saver is not applied:
     * the value is kept as it is.
     */
    public static Object rememberSaveable(Object[] inputs, Object init, Object composer) {
        ComposerImpl c = (ComposerImpl) composer;
        Object registry = c.consume(Locals.SAVEABLE_REGISTRY);
        SaveableStates states = registry instanceof SaveableStates ? (SaveableStates) registry : null;
        String key = Long.toString(c.compositeKeyHash, 36);
        Object value = c.rememberKeyed(inputs == null ? new Object[0] : inputs, (kotlin.jvm.functions.Function0<Object>) () -> {
            Object restored = states == null ? null : states.consumeRestored(key);
            return restored != null ? restored : Fn.call(init);
        });
        Object entry = c.rememberCalc((kotlin.jvm.functions.Function0<Object>) () -> states == null ? null : new SaveableStates.Entry(states, key));
        if (entry != null) {
            ((SaveableStates.Entry) entry).value = value;
        }
        return value;
    }

    /** collectAsState: starts from the flow's current value (or initial) and follows its emissions. */
    public static StateImpl collectAsState(Object flow, Object initial, Object composer) {
        ComposerImpl c = (ComposerImpl) composer;
        Object start = flow instanceof StateFlow ? ((StateFlow<?>) flow).getValue() : initial;
        StateImpl state = (StateImpl) c.rememberCalc((kotlin.jvm.functions.Function0<Object>) () -> new StateImpl(start));
        Effects.launched(composer, Flows.collectInto((Flow<Object>) flow, state), flow);
        return state;
    }

    /** produceState: a state the producer coroutine writes, restarted when a key changes. */
    public static StateImpl produceState(Object initial, Object producer, Object composer, Object... keys) {
        ComposerImpl c = (ComposerImpl) composer;
        ProduceScope state = (ProduceScope) c.rememberCalc((kotlin.jvm.functions.Function0<Object>) () -> new ProduceScope(initial));
        Effects.launched(composer, (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, cont) -> {
            state.scope = (kotlinx.coroutines.CoroutineScope) scope;
            return Fn.call(producer, state, cont);
        }, keys);
        return state;
    }

    /** The receiver of a produceState block: the state itself, running in the effect's coroutine scope. */
    public static class ProduceScope extends StateImpl implements kotlinx.coroutines.CoroutineScope {
        kotlinx.coroutines.CoroutineScope scope;

        ProduceScope(Object initial) {
            super(initial);
        }

        @Override
        public kotlin.coroutines.CoroutineContext getCoroutineContext() {
            return scope.getCoroutineContext();
        }
    }

    /** rememberComposableLambda(key, tracked = true, block). */
    public static LambdaImpl composableLambda(int key, Object block, Object composer) {
        return LambdaImpl.remember(key, block, composer);
    }

    /** rememberCompositionContext: hands the locals at this point to a child composition. */
    public static ContextRef compositionContext(Object composer) {
        ComposerImpl c = (ComposerImpl) composer;
        return (ContextRef) c.rememberCalc((kotlin.jvm.functions.Function0<Object>) () -> new ContextRef(c.locals()));
    }

    /** Updater.set: writes the value into the current node through the setter. */
    public static void set(Object setter, Object composer, Object value) {
        ((ComposerImpl) composer).apply(value, setter);
    }

    /** The inlined Updater.set of the composite key hash: remembered, and applied when it changes. */
    public static void setKeyHash(int hash, Object composer, Object setter) {
        ComposerImpl c = (ComposerImpl) composer;
        if (c.inserting || !java.util.Objects.equals(c.rememberedValue(), hash)) {
            c.updateRememberedValue(hash);
            c.apply(hash, setter);
        }
    }

    /** The outlined body of that Updater.set, after the caller's own check: remember the hash and apply it. */
    public static void applyKeyHash(Object composer, Object hash, Object setter) {
        ComposerImpl c = (ComposerImpl) composer;
        c.updateRememberedValue(hash);
        c.apply(hash, setter);
    }

    /** materializeModifier: the stand-in's modifiers need no composed parts, so the modifier is kept as it is. */
    public static Object materialize(Object composer, Object modifier) {
        return modifier == null ? ModChain.EMPTY : modifier;
    }

    /** CompositionLocalProvider(values) { content }. */
    public static void provide(Object composer, Object values, Object content, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startReplaceGroup(-1350970552);
        c.provide(values);
        Fn.call(content, c, changed & 0xe);
        c.end(false);
    }

    /** rememberScrollState(). */
    public static unnamed.ComposeContext rememberScroll(Object composer) {
        return (unnamed.ComposeContext) ((ComposerImpl) composer).rememberCalc((kotlin.jvm.functions.Function0<Object>) () -> new ScrollStateImpl(0));
    }

    /** stringResource: the text of a string resource of the app, through LocalContext's resources. */
    public static String string(Object composer, int id, Object... args) {
        android.content.Context context = (android.content.Context) ((ComposerImpl) composer).consume(Locals.CONTEXT);
        return args.length == 0 ? context.getResources().getString(id) : context.getResources().getString(id, args);
    }

    /** pluralStringResource. */
    public static String plural(Object composer, int id, int count, Object... args) {
        android.content.Context context = (android.content.Context) ((ComposerImpl) composer).consume(Locals.CONTEXT);
        return context.getResources().getQuantityString(id, count, args);
    }

    /** The outlined replace group around a stringResource call. */
    public static String groupedString(Object composer, int key, int id) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startReplaceGroup(key);
        String s = string(c, id);
        c.end(false);
        return s;
    }

    /** The outlined empty group of a when branch that cannot be reached; the caller throws the result. */
    public static kotlin.NoWhenBranchMatchedException noBranch(int key, Object composer) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startReplaceGroup(key);
        c.end(false);
        return new kotlin.NoWhenBranchMatchedException();
    }

    /** updateChangedFlags: moves the "same" bits of a changed mask to the form a restarted call expects. */
    public static int updateChangedFlags(int flags) {
        int low = flags & 0x12492492;
        int high = flags & 0x24924924;
        return (flags & ~0x36db6db6) | (low | (high >> 1)) | ((low << 1) & high);
    }
}
