/*
 * Renders one item of a lazy list of authentication methods as a card. For the given index it
 * looks up the method and counts the sessions whose authenticationId matches the method id. It
 * tags the card for tests and passes method, count, enabled flag and the shared selection and
 * interaction state to an AuthMethodCard content lambda. The composer is asked about changed
 * inputs only when the caller's flags don't already report them, and the body is skipped when
 * nothing changed.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class AuthenticationMethodList implements ComposeFunction {
    public final List methods;
    public final List sessions;
    public final boolean enabled;
    public final MutableValue selectedMethod;
    public final Function1 onSelect;
    public final MutableValue interactionState;

    public AuthenticationMethodList(List methods, List sessions, boolean enabled, MutableValue selectedMethod, Function1 onSelect, MutableValue interactionState) {
        this.methods = methods;
        this.sessions = sessions;
        this.enabled = enabled;
        this.selectedMethod = selectedMethod;
        this.onSelect = onSelect;
        this.interactionState = interactionState;
    }

    @Override // unnamed.ComposeFunction
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        ListItemScope scope = (ListItemScope) obj;
        int index = ((Number) obj2).intValue();
        ComposeContext composer = (ComposeContext) obj3;
        int changed = ((Number) obj4).intValue();
        int flags;
        // When the bits under mask 6 are clear, the caller gave no change information for scope,
        // so the composer is asked and 4 (changed) or 2 (unchanged) is merged into the flags.
        if ((changed & 6) == 0) {
            flags = (composer.changed(scope) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        // The index gets the same treatment, using mask 0x30 and the values 32 or 16.
        if ((changed & 0x30) == 0) {
            flags |= composer.changedInt(index) ? 32 : 16;
        }
        if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
            AuthMethod method = (AuthMethod) this.methods.get(index);
            composer.startReplaceGroup(1589957181);
            List list = this.sessions;
            // Number of sessions that use this authentication method
            int count;
            if (list != null && list.isEmpty()) {
                count = 0;
            } else {
                Iterator it = list.iterator();
                count = 0;
                while (it.hasNext()) {
                    // For example, two sessions whose authenticationId equals method.id give count
                    // 2; if the count ever wrapped past Integer.MAX_VALUE it would turn negative
                    // and an overflow error is raised.
                    if (LangUtils.areEqual(((SessionRecord) it.next()).authenticationId, method.id) && ++count < 0) {
                        ChannelFactory.throwCountOverflow();
                        throw null;
                    }
                }
            }
            // The test tag is "authentication_" followed by the method id.
            UiModifier modifier = ModifierFactory.testTag(ModifierDefaults.base, "authentication_" + method.id);
            DefaultColors.card(modifier, null, null, null, LangUtils.composableLambda(1372369533, new AuthMethodCard(method, count, this.enabled, this.selectedMethod, this.onSelect, this.interactionState), composer), composer, 196608, 30);
            composer.endReplaceGroup(false);
        } else {
            // Nothing changed, so the composer keeps the previous output of this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
