/*
 * Turns one three-argument function object into many small UI jobs, with the job chosen by the
 * byte fixed at construction. Kinds 0 to 16 take a scope, a composer and an int of flag bits. They
 * pass bits of that int to composer.T and then either emit a label or icon or call composer.W, and
 * they return Unit. Kinds 17 to 28 take a value, the composer and an int that is unboxed but not
 * used, turn the value into display text, and bracket the work between a composer.c0 call and a
 * closing composer.p(false). Any other kind looks up, in a device's KeyCharacterMap, the character
 * that a key code and meta state produce. Every argument is cast to the type its kind expects, so
 * each kind must be called with matching argument types.
 */
package unnamed;

import android.view.KeyCharacterMap;

import website.sung.mangossh.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Behaviour is fixed per instance by kind. invoke returns Unit for kinds 0 to 16, a String or null
 * for 17 to 28, and a boxed Integer for any other kind.
 */
public final class LabelResolver implements Function3 {
    /**
     * Read only by the switch in invoke. Because it is a byte, negative values and values from 29
     * to 127 all reach the default key-map lookup.
     */
    public final byte kind;
    public LabelResolver(byte kind) { this.kind = (byte) kind; }

    /**
     * Arguments are cast without checks to the types the current kind expects. A mismatched
     * receiver or argument throws ClassCastException, and a null where an Integer is unboxed
     * throws NullPointerException.
     */
    @Override
    public Object invoke(Object receiver, Object arg1, Object arg2) {
        // Shared result for kinds 0 to 16, which produce their output through calls on the
        // composer rather than through the return value.
        Unit unit = Unit.INSTANCE;
        r51 composer;
        int changed;
        // Every case returns directly, so no case falls through into the next.
        switch (this.kind) {
            // Kinds 0, 1 and 3 to 14 share one shape and differ only in the string resource passed
            // to uj4.b. Several reuse a resource: 0 and 5 both use terminal_shortcuts_save, 1 and
            // 4 use terminal_shortcuts_cancel, 8, 10 and 13 use common_cancel, and 11 and 12 use
            // common_connect.
            case 0:
                ActionScope actionScope = (ActionScope) receiver;
                composer = (r51) arg1;
                changed = ((Integer) arg2).intValue();
                // getClass only dereferences the scope, so a null receiver throws
                // NullPointerException before anything is emitted. The scope is otherwise unused.
                actionScope.getClass();
                // The second argument to composer.T is false only when bit 4 is set and bit 0 is
                // clear. For example, changed 16 gives 16 & 17 = 16, so false, while 0, 1 or 17
                // give true. The first argument is bit 0 alone, so 16 passes 0 and 17 passes 1.
                if (composer.T(changed & 1, (changed & 17) != 16)) {
                    uj4.b(HostStateKt.U(R.string.terminal_shortcuts_save, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // Taken when composer.T returns false: no label call is made, yet Unit is
                    // still returned.
                    composer.W();
                }
                return unit;
            case 1:
                ActionScope actionScope2 = (ActionScope) receiver;
                composer = (r51) arg1;
                changed = ((Integer) arg2).intValue();
                actionScope2.getClass();
                if (composer.T(changed & 1, (changed & 17) != 16)) {
                    uj4.b(HostStateKt.U(R.string.terminal_shortcuts_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.W();
                }
                return unit;
            // This is the only label kind that emits three things in a fixed order: an icon from
            // ChannelFactory.defaultLabel, a qc0.f call given a 6.0f value from
            // ModifierDefaults.m, and then the terminal_shortcuts_add label. Swapping these calls
            // changes the order they are emitted.
            case 2:
                ActionScope actionScope3 = (ActionScope) receiver;
                composer = (r51) arg1;
                changed = ((Integer) arg2).intValue();
                actionScope3.getClass();
                if (composer.T(changed & 1, (changed & 17) != 16)) {
                    IconComponents.icon(ChannelFactory.defaultLabel(), null, null, 0L, composer, 48, 12);
                    qc0.f(composer, ModifierDefaults.m(ThemeTokens.INSTANCE, 6.0f));
                    uj4.b(HostStateKt.U(R.string.terminal_shortcuts_add, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.W();
                }
                return unit;
            case 3:
                ActionScope actionScope4 = (ActionScope) receiver;
                composer = (r51) arg1;
                changed = ((Integer) arg2).intValue();
                actionScope4.getClass();
                if (composer.T(changed & 1, (changed & 17) != 16)) {
                    uj4.b(HostStateKt.U(R.string.terminal_shortcuts_restore, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.W();
                }
                return unit;
            case 4:
                ActionScope actionScope5 = (ActionScope) receiver;
                composer = (r51) arg1;
                changed = ((Integer) arg2).intValue();
                actionScope5.getClass();
                if (composer.T(changed & 1, (changed & 17) != 16)) {
                    uj4.b(HostStateKt.U(R.string.terminal_shortcuts_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.W();
                }
                return unit;
            case 5:
                ActionScope actionScope6 = (ActionScope) receiver;
                composer = (r51) arg1;
                changed = ((Integer) arg2).intValue();
                actionScope6.getClass();
                if (composer.T(changed & 1, (changed & 17) != 16)) {
                    uj4.b(HostStateKt.U(R.string.terminal_shortcuts_save, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.W();
                }
                return unit;
            case 6:
                ActionScope actionScope7 = (ActionScope) receiver;
                composer = (r51) arg1;
                changed = ((Integer) arg2).intValue();
                actionScope7.getClass();
                if (composer.T(changed & 1, (changed & 17) != 16)) {
                    uj4.b(HostStateKt.U(R.string.editor_save_as, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.W();
                }
                return unit;
            case 7:
                ActionScope actionScope8 = (ActionScope) receiver;
                composer = (r51) arg1;
                changed = ((Integer) arg2).intValue();
                actionScope8.getClass();
                if (composer.T(changed & 1, (changed & 17) != 16)) {
                    uj4.b(HostStateKt.U(R.string.editor_direct, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.W();
                }
                return unit;
            case 8:
                ActionScope actionScope9 = (ActionScope) receiver;
                composer = (r51) arg1;
                changed = ((Integer) arg2).intValue();
                actionScope9.getClass();
                if (composer.T(changed & 1, (changed & 17) != 16)) {
                    uj4.b(HostStateKt.U(R.string.common_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.W();
                }
                return unit;
            case 9:
                ActionScope actionScope10 = (ActionScope) receiver;
                composer = (r51) arg1;
                changed = ((Integer) arg2).intValue();
                actionScope10.getClass();
                if (composer.T(changed & 1, (changed & 17) != 16)) {
                    uj4.b(HostStateKt.U(R.string.editor_save, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.W();
                }
                return unit;
            case 10:
                ActionScope actionScope11 = (ActionScope) receiver;
                composer = (r51) arg1;
                changed = ((Integer) arg2).intValue();
                actionScope11.getClass();
                if (composer.T(changed & 1, (changed & 17) != 16)) {
                    uj4.b(HostStateKt.U(R.string.common_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.W();
                }
                return unit;
            case 11:
                ActionScope actionScope12 = (ActionScope) receiver;
                composer = (r51) arg1;
                changed = ((Integer) arg2).intValue();
                actionScope12.getClass();
                if (composer.T(changed & 1, (changed & 17) != 16)) {
                    uj4.b(HostStateKt.U(R.string.common_connect, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.W();
                }
                return unit;
            case 12:
                ActionScope actionScope13 = (ActionScope) receiver;
                composer = (r51) arg1;
                changed = ((Integer) arg2).intValue();
                actionScope13.getClass();
                if (composer.T(changed & 1, (changed & 17) != 16)) {
                    uj4.b(HostStateKt.U(R.string.common_connect, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.W();
                }
                return unit;
            case 13:
                ActionScope actionScope14 = (ActionScope) receiver;
                composer = (r51) arg1;
                changed = ((Integer) arg2).intValue();
                actionScope14.getClass();
                if (composer.T(changed & 1, (changed & 17) != 16)) {
                    uj4.b(HostStateKt.U(R.string.common_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.W();
                }
                return unit;
            case 14:
                ActionScope actionScope15 = (ActionScope) receiver;
                composer = (r51) arg1;
                changed = ((Integer) arg2).intValue();
                actionScope15.getClass();
                if (composer.T(changed & 1, (changed & 17) != 16)) {
                    uj4.b(HostStateKt.U(R.string.embedded_tsnet_quick_connect_save_host, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.W();
                }
                return unit;
            // Kinds 15 and 16 take a ButtonScope instead of an ActionScope. Both pass the constant
            // 6 to ButtonHelpers.renderIcon and differ only in the boolean: true here, false in
            // kind 16.
            case 15:
                ButtonScope buttonScope = (ButtonScope) receiver;
                composer = (r51) arg1;
                changed = ((Integer) arg2).intValue();
                buttonScope.getClass();
                if (composer.T(changed & 1, (changed & 17) != 16)) {
                    ButtonHelpers.renderIcon(6, composer, true);
                } else {
                    composer.W();
                }
                return unit;
            case 16:
                ButtonScope buttonScope2 = (ButtonScope) receiver;
                composer = (r51) arg1;
                changed = ((Integer) arg2).intValue();
                buttonScope2.getClass();
                if (composer.T(changed & 1, (changed & 17) != 16)) {
                    ButtonHelpers.renderIcon(6, composer, false);
                } else {
                    composer.W();
                }
                return unit;
            // Kinds 17 to 28 return text instead of Unit. Each opens with a composer.c0 constant
            // that differs from those of the other kinds, and its closing composer.p(false) comes
            // just before the return.
            case 17:
                Integer number = (Integer) receiver;
                int intValue18 = number.intValue();
                composer = (r51) arg1;
                ((Integer) arg2).intValue();
                composer.c0(1101108886);
                String keepAliveLabel;
                // Zero or below selects the off label, so 0 and -1 both give
                // settings_connection_keepalive_off. A value such as 30 is formatted into
                // settings_connection_keepalive_value with the boxed number as its only argument.
                if (intValue18 <= 0) {
                    keepAliveLabel = HashUtils.cachedString(composer, -1825314022, R.string.settings_connection_keepalive_off, composer, false);
                } else {
                    // The formatted branch makes its own composer.c0 call with a separate constant
                    // and closes it with composer.p(false) before control reaches the shared
                    // conditionalSuffix step.
                    composer.c0(-1825194641);
                    keepAliveLabel = HostStateKt.V(R.string.settings_connection_keepalive_value, new Object[]{number}, composer);
                    composer.p(false);
                }
                // The flag is true exactly when the number is absent from
                // ConnectionSettings.keepAliveOptions, so an off label for 0 is also flagged
                // unless 0 is in that collection.
                String conditionalSuffix = ComposeUtilsKt.conditionalSuffix(keepAliveLabel, !ConnectionSettings.keepAliveOptions.contains(number), composer);
                composer.p(false);
                return conditionalSuffix;
            case 18:
                Integer number2 = (Integer) receiver;
                int intValue19 = number2.intValue();
                composer = (r51) arg1;
                ((Integer) arg2).intValue();
                composer.c0(-401666355);
                String bgKeepAliveLabel;
                // The threshold here is 1 rather than 0: both 0 and 1 give bg_keepalive_same, and
                // only 2 or more is formatted with the number.
                if (intValue19 <= 1) {
                    bgKeepAliveLabel = HashUtils.cachedString(composer, -263419073, R.string.settings_connection_bg_keepalive_same, composer, false);
                } else {
                    composer.c0(-263295662);
                    bgKeepAliveLabel = HostStateKt.V(R.string.settings_connection_bg_keepalive_value, new Object[]{number2}, composer);
                    composer.p(false);
                }
                // Membership is checked against bgKeepAliveOptions, not keepAliveOptions, so the
                // two settings flag values independently.
                String conditionalSuffix2 = ComposeUtilsKt.conditionalSuffix(bgKeepAliveLabel, !ConnectionSettings.bgKeepAliveOptions.contains(number2), composer);
                composer.p(false);
                return conditionalSuffix2;
            case 19:
                Integer number3 = (Integer) receiver;
                number3.intValue();
                composer = (r51) arg1;
                ((Integer) arg2).intValue();
                composer.c0(-800379122);
                // There is no threshold branch. Every number, including 0 or a negative, is
                // formatted into timeout_value, and membership in timeoutOptions alone sets the
                // flag.
                String conditionalSuffix3 = ComposeUtilsKt.conditionalSuffix(HostStateKt.V(R.string.settings_connection_timeout_value, new Object[]{number3}, composer), !ConnectionSettings.timeoutOptions.contains(number3), composer);
                composer.p(false);
                return conditionalSuffix3;
            case 20:
                TerminalType terminalType = (TerminalType) receiver;
                composer = (r51) arg1;
                ((Integer) arg2).intValue();
                // Rejects a null TerminalType with NullPointerException before ordinal is read.
                terminalType.getClass();
                composer.c0(-658352546);
                // The mapping goes by declaration position, so reordering or inserting
                // TerminalType constants changes which label each constant gets. Ordinals 0 to 3
                // are covered.
                int ordinal = terminalType.ordinal();
                int labelId;
                if (ordinal == 0) {
                    labelId = R.string.settings_connection_terminal_type_xterm_256color;
                } else if (ordinal == 1) {
                    labelId = R.string.settings_connection_terminal_type_xterm;
                } else if (ordinal == 2) {
                    labelId = R.string.settings_connection_terminal_type_screen_256color;
                } else if (ordinal == 3) {
                    labelId = R.string.settings_connection_terminal_type_vt100;
                } else {
                    // Any ordinal past 3 is handed to BranchErrors.noBranch, and the method then
                    // returns null.
                    BranchErrors.noBranch();
                    return null;
                }
                String stringResource = HostStateKt.U(labelId, composer);
                composer.p(false);
                return stringResource;
            case 21:
                ConnectionProtocol policyEntry = (ConnectionProtocol) receiver;
                composer = (r51) arg1;
                ((Integer) arg2).intValue();
                policyEntry.getClass();
                composer.c0(859445344);
                // Returns the protocol's own label field as it is, with no resource lookup, so a
                // null field comes back as null.
                String str = policyEntry.label;
                composer.p(false);
                return str;
            case 22:
                RouteType terminalOption = (RouteType) receiver;
                composer = (r51) arg1;
                ((Integer) arg2).intValue();
                terminalOption.getClass();
                composer.c0(2001051240);
                // The cast to UiComposer throws ClassCastException if the composer object does not
                // also implement UiComposer. The same holds for kinds 23 and 27.
                String optionLabel = ComposeUtilsKt.routeLabel(terminalOption, (UiComposer) composer);
                composer.p(false);
                return optionLabel;
            case 23:
                ConnectMode profileOption = (ConnectMode) receiver;
                composer = (r51) arg1;
                ((Integer) arg2).intValue();
                profileOption.getClass();
                composer.c0(-922187507);
                String profileLabel = ComposeUtilsKt.connectModeLabel(profileOption, (UiComposer) composer);
                composer.p(false);
                return profileLabel;
            case 24:
                TerminalType terminalType2 = (TerminalType) receiver;
                composer = (r51) arg1;
                ((Integer) arg2).intValue();
                composer.c0(530897947);
                // Unlike kind 20, a null receiver is accepted here. Both null and a TerminalType
                // whose label is null fall back to host_policy_inherit, and a non-null label is
                // returned unchanged.
                String str2 = terminalType2 == null ? null : terminalType2.label;
                if (str2 == null) {
                    str2 = HashUtils.cachedString(composer, -908180505, R.string.host_policy_inherit, composer, false);
                } else {
                    // The known-label path still makes an empty composer.c0 and composer.p(false)
                    // pair of its own before the outer close.
                    composer.c0(-908181032);
                    composer.p(false);
                }
                composer.p(false);
                return str2;
            case 25:
                Integer number4 = (Integer) receiver;
                int intValue20 = number4.intValue();
                composer = (r51) arg1;
                ((Integer) arg2).intValue();
                composer.c0(1753912371);
                String cachedString;
                // 0 selects host_editor_this_connection. Any other value, negatives included,
                // becomes decimal text, so 3 gives "3" and -2 gives "-2".
                if (intValue20 == 0) {
                    cachedString = HashUtils.cachedString(composer, 1882609031, R.string.host_editor_this_connection, composer, false);
                } else {
                    composer.c0(1882610941);
                    composer.p(false);
                    cachedString = String.valueOf(intValue20);
                }
                composer.p(false);
                return cachedString;
            case 26:
                Boolean bool = (Boolean) receiver;
                composer = (r51) arg1;
                ((Integer) arg2).intValue();
                composer.c0(22510206);
                // Starts from the inherit label so that a null Boolean keeps it. TRUE then
                // switches to host_policy_enabled and FALSE to host_policy_disabled.
                int policyLabelId = R.string.host_policy_inherit;
                if (bool != null) {
                    if (bool.equals(Boolean.TRUE)) {
                        policyLabelId = R.string.host_policy_enabled;
                    } else if (bool.equals(Boolean.FALSE)) {
                        policyLabelId = R.string.host_policy_disabled;
                    } else {
                        BranchErrors.noBranch();
                        return null;
                    }
                }
                String stringResource2 = HostStateKt.U(policyLabelId, composer);
                composer.p(false);
                return stringResource2;
            case 27:
                TmuxMode workspace = (TmuxMode) receiver;
                composer = (r51) arg1;
                ((Integer) arg2).intValue();
                // Rejects a null TmuxMode with NullPointerException, which differs from kinds 24,
                // 26 and 28, where null means inherit.
                workspace.getClass();
                composer.c0(-2025910388);
                String workspaceLabel = ComposeUtilsKt.workspacePolicyLabel(workspace, (UiComposer) composer);
                composer.p(false);
                return workspaceLabel;
            case 28:
                Integer number5 = (Integer) receiver;
                composer = (r51) arg1;
                ((Integer) arg2).intValue();
                composer.c0(-415822298);
                // A null receiver means inherit. Otherwise the plain decimal is returned with no
                // range or membership check, so 22 becomes "22".
                String valueOf = number5 == null ? null : String.valueOf(number5.intValue());
                if (valueOf == null) {
                    valueOf = HashUtils.cachedString(composer, -173269166, R.string.host_policy_inherit, composer, false);
                } else {
                    composer.c0(-173269724);
                    composer.p(false);
                }
                composer.p(false);
                return valueOf;
            default:
                // Reads all three arguments as ints and uses them as a device id, a key code and a
                // meta-state mask, in the order KeyCharacterMap.load and get take them.
                int intValue = ((Integer) receiver).intValue();
                int i = ((Integer) arg1).intValue();
                int intValue2 = ((Integer) arg2).intValue();
                KeyCharacterMap load;
                try {
                    load = KeyCharacterMap.load(intValue);
                } catch (KeyCharacterMap.UnavailableException e) {
                    // Fall back to the virtual keyboard map when the device's map is unavailable.
                    load = KeyCharacterMap.load(-1);
                }
                // KeyCharacterMap.get returns the Unicode character for that key and meta state,
                // or 0 when none is produced. A dead key comes back with the COMBINING_ACCENT bit
                // set. The int is boxed into the returned Object.
                return load.get(i, intValue2);
        }
    }
}
