/*
 * Packs one of several composable calls into a single two-argument function. The kind chosen at
 * construction picks which screen or provider is called. First, second and flags are captured at
 * construction, while the composer and an Integer are supplied at invocation. Every branch casts
 * the captured objects to the types its call needs, passes the composer through and returns Unit.
 * Kind values outside 0 to 6 fall to the default branch.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class DispatchFunction implements Function2 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final int flags;

    /**
     * Nothing is validated here: if a kind's branch casts first or second to a different type, the
     * ClassCastException appears only when invoke runs.
     */
    public DispatchFunction(byte kind, int flags, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int flags = this.flags;
        Object second = this.second;
        Object first = this.first;
        // The second argument's Integer value is never used. The getClass or intValue call on it
        // throws only if it is null, and the cast throws if it is not an Integer.
        switch (kind) {
            case 0: {
                String tag = (String) first;
                ValueHandler content = (ValueHandler) second;
                ComposeContext composer = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                // Here flags goes to labeledInput as an ordinary argument, and interleaveBits gets
                // a fixed 49 rather than a value built from flags.
                Screens.labeledInput(tag, content, flags, composer, ComposeUtils.interleaveBits(49));
                return unit;
            }
            case 1: {
                ComposableBody body = (ComposableBody) first;
                ComposeContext c = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                // Here 1 is ORed in after interleaveBits, whereas the later branches OR 1 into
                // flags before calling it.
                body.render(second, c, ComposeUtils.interleaveBits(flags) | 1);
                return unit;
            }
            case 2: {
                ProvidedEntry state = (ProvidedEntry) first;
                Function2 content = (Function2) second;
                ComposeContext c = (ComposeContext) obj;
                ((Integer) obj2).intValue();
                ModifierUtils.provideSingle(state, content, c, ComposeUtils.interleaveBits(flags | 1));
                return unit;
            }
            case 3: {
                ProvidedEntry[] states = (ProvidedEntry[]) first;
                Function2 content = (Function2) second;
                ComposeContext c = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                ModifierUtils.provideAll(states, content, c, ComposeUtils.interleaveBits(flags | 1));
                return unit;
            }
            case 4: {
                List accounts = (List) first;
                Function0 onAccountSelected = (Function0) second;
                ComposeContext c = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                // As in branch 0, flags is passed directly and interleaveBits gets a fixed 1.
                Screens.listSection(accounts, onAccountSelected, flags, c, ComposeUtils.interleaveBits(1));
                return unit;
            }
            case 5: {
                ViewState state = (ViewState) first;
                ColorState color = (ColorState) second;
                ComposeContext c = (ComposeContext) obj;
                ((Integer) obj2).intValue();
                StateFlowFactory.renderPolicySnapshot(state, color, c, ComposeUtils.interleaveBits(flags | 1));
                return unit;
            }
            case 6: {
                Function0 onPinSet = (Function0) first;
                ComposableBody content = (ComposableBody) second;
                ComposeContext c = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                PinEntryKt.PinScreenDialog(onPinSet, content, c, ComposeUtils.interleaveBits(flags | 1));
                return unit;
            }
            default: {
                ItemRenderer onEvent = (ItemRenderer) first;
                ComposeContext c = (ComposeContext) obj;
                ((Integer) obj2).intValue();
                onEvent.render(second, c, ComposeUtils.interleaveBits(flags | 1));
                return unit;
            }
        }
    }

    /**
     * mask is accepted but not stored. Otherwise this overload matches the first constructor, with
     * second typed as a ComposableBlock.
     */
    public DispatchFunction(Object first, ComposableBlock second, int flags, int mask, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }
}
