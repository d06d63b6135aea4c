/*
 * Draws one host editor form field from a HostEditorState: the username field for kind 0 and the
 * port field for any other kind. invoke takes a Modifier, the Composer and a change-flags integer.
 * It records whether the modifier changed and skips the body when the composer allows. Otherwise
 * it tags the field for tests, computes its error flag, and remembers a HostFieldUpdater that
 * routes edits to onChange. The updater is rebuilt only when onChange or the state instance
 * changes.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class HostEditorFieldContent implements Function3 {
    public final byte kind;
    public final HostEditorState host;
    public final Function1 onChange;

    public HostEditorFieldContent(byte b2, Function1 actionCallback2, HostEditorState hostEditorState) {
        this.kind = b2;
        this.host = hostEditorState;
        this.onChange = actionCallback2;
    }

    @Override // unnamed.TriFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        Object modeDispatcher = ComposeStatics.EMPTY;
        Function1 actionCallback2 = this.onChange;
        HostEditorState hostEditorState = this.host;
        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // Bits 2 and 4 (mask 6) hold the modifier's change state, and the composer is
                // asked only when neither is set. Then 4 marks it changed and 2 unchanged; for
                // example, flags 0 with a changed modifier become 4.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(modifier) ? 4 : 2;
                }
                // The second argument is false only when the 19-masked flags equal 18: modifier
                // unchanged (2), bit 16 set and bit 1 clear. Flags 20 (modifier changed) always
                // give true.
                if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    String username = hostEditorState.username;
                    Modifier taggedModifier = ModifierFactory.testTag(modifier, "host_editor_username");
                    // The username is marked as an error when it is blank, meaning it holds
                    // nothing or only whitespace.
                    boolean isError = StringSplitKt.isBlank(hostEditorState.username);
                    boolean changed = composer.changed(actionCallback2) | composer.changedInstance(hostEditorState);
                    Object remembered = composer.rememberedValue();
                    // A remembered value equal to the EMPTY sentinel means nothing is stored in
                    // this slot yet, so the updater is also created on first composition.
                    if (changed || remembered == modeDispatcher) {
                        remembered = new HostFieldUpdater((byte) 3, actionCallback2, hostEditorState);
                        composer.updateRememberedValue(remembered);
                    }
                    ResultHolder2.outlinedTextField(username, (Function1) remembered, taggedModifier, false, false, null, HostEditorKt.usernameLabel, null, null, isError, null, null, null, true, 0, 0, null, null, composer, 1572864, 12582912, 8249272);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Modifier modifier2 = (Modifier) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.changed(modifier2) ? 4 : 2;
                }
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 19) != 18)) {
                    String port = hostEditorState.port;
                    Modifier taggedModifier2 = ModifierFactory.testTag(modifier2, "host_editor_port");
                    KeyboardConfig keyboardConfig = new KeyboardConfig(3, 123);
                    IntRange intRange = new IntRange(1, 65535);
                    // toIntOrNull yields null for text that is not an integer, such as "22a",
                    // which flags the field just as 0 or 70000 would.
                    Integer parsedPort = NumberStringsKt.toIntOrNull(hostEditorState.port);
                    // The port is invalid unless it is a number within 1..65535.
                    boolean isError2 = !(parsedPort != null && intRange.contains(parsedPort.intValue()));
                    boolean changed2 = composer2.changed(actionCallback2) | composer2.changedInstance(hostEditorState);
                    Object remembered2 = composer2.rememberedValue();
                    if (changed2 || remembered2 == modeDispatcher) {
                        remembered2 = new HostFieldUpdater((byte) 2, actionCallback2, hostEditorState);
                        composer2.updateRememberedValue(remembered2);
                    }
                    ResultHolder2.outlinedTextField(port, (Function1) remembered2, taggedModifier2, false, false, null, HostEditorKt.portLabel, null, null, isError2, null, keyboardConfig, null, true, 0, 0, null, null, composer2, 1572864, 12779520, 8216504);
                } else {
                    // Skipping moves the composer past this field's group, leaving the previously
                    // emitted field in place.
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
