/*
 * Renders parts of an authentication dialog as a two-argument composable. The variant fixed at
 * construction selects the part: 0 shows a host key fingerprint, 1 shows a title chosen by key
 * status, 2 shows the full host key body, and any other value shows a localized prompt message.
 * Variants 0 to 2 cast the shared data to HostKeyPrompt, while the default casts it to
 * AuthenticationPrompt. The body (variant 2) nests a variant 0 instance to show the fingerprint,
 * so one data object drives the title, the body and the fingerprint.
 */
package unnamed;

import java.util.Collection;

import website.sung.mangossh.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HostKeyDialogContent implements Function2 {
    /**
     * 0, 1 and 2 select their own parts; any other value selects the prompt message.
     */
    public final byte variant;
    public final AuthenticationData data;

    public HostKeyDialogContent(AuthenticationData authenticationData, byte b) {
        this.variant = b;
        this.data = authenticationData;
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object first, Object second) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        AuthenticationData authenticationData = this.data;
        // z stays false, so each "? true : z" expression is the same as testing that the low two
        // mask bits differ from 2.
        boolean z = false;
        switch (i) {
            case 0:
                UiComposer composer = (UiComposer) first;
                int intValue = ((Integer) second).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // The fingerprint uses the theme's code style, unlike the plain text of the
                    // title.
                    TextField.render(((HostKeyPrompt) authenticationData).fingerprint, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) composer.consume(ThemeLocal.current)).codeStyle, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                UiComposer composer2 = (UiComposer) first;
                int intValue2 = ((Integer) second).intValue();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2 ? true : z)) {
                    // Ordinal 0 keeps the default verify text, 1 selects the fingerprint-changed
                    // text, and 2 selects the new-key-type text. Any other ordinal reports
                    // unreachable and returns null instead of Unit.
                    int ordinal = ((HostKeyPrompt) authenticationData).status.ordinal();
                    int i2 = R.string.ui_verify_server_fingerprint;
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            i2 = R.string.ui_server_fingerprint_changed;
                        } else if (ordinal == 2) {
                            i2 = R.string.ui_server_key_type_new;
                        } else {
                            // The return after unreachable skips rendering entirely; at this point
                            // no group has been opened in this branch.
                            ErrorReporter.unreachable();
                            return null;
                        }
                    }
                    TextField.render(StringResources.stringResource(i2, composer2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                UiComposer composer3 = (UiComposer) first;
                int intValue3 = ((Integer) second).intValue();
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // Lays out the body as a column with 10-unit spacing, built through the same
                    // node-creation sequence used elsewhere for layout nodes.
                    LayoutPolicy remember = StateHolders.remember(new BorderSpec(10.0f, new Preconditions2((byte) 1)), KeyType.TOP, composer3, 6);
                    Integer hash = Integer.valueOf(Long.hashCode(composer3.compoundKeyHash));
                    LocalsMap locals = composer3.currentLocals();
                    Modifier modifier = ColorConversions.materializeModifier(composer3, ThemeTokens.INSTANCE);
                    AppDefaults.defaultSpec.getClass();
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode(IconSet.nodeFactory);
                    } else {
                        composer3.useNode();
                    }
                    ComposerSetter.set(KeyType.PRIVATE_KEY, composer3, remember);
                    ComposerSetter.set(KeyType.PRIVATE_CERT, composer3, locals);
                    ComposerSetter.set(KeyType.PRIVATE_PUBLIC, composer3, hash);
                    ComposerSetter.applyHash(composer3);
                    ComposerSetter.set(KeyType.PRIVATE_SIGNATURE, composer3, modifier);
                    HostKeyPrompt prompt = (HostKeyPrompt) authenticationData;
                    Collection modal = prompt.trustedKeys;
                    // The explanation text is picked by the same ordinal mapping as the title; an
                    // unknown ordinal returns null after the node has already been opened.
                    int ordinal2 = prompt.status.ordinal();
                    int i3 = R.string.ui_this_is_the_first_connection_to_this_server_verify_the_fingerprint_with;
                    if (ordinal2 != 0) {
                        if (ordinal2 == 1) {
                            i3 = R.string.ui_the_saved_server_key_differs_from_this_connection_continue_only_after_co;
                        } else if (ordinal2 == 2) {
                            i3 = R.string.ui_server_key_type_new_message;
                        } else {
                            ErrorReporter.unreachable();
                            return null;
                        }
                    }
                    TextField.render(StringResources.stringResource(i3, composer3), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                    // Builds a summary line of host, port and key type. For example, host
                    // example.org, port 22 and type ssh-ed25519 give "example.org:22 ·
                    // ssh-ed25519".
                    TextField.render(prompt.host + ":" + prompt.port + " · " + prompt.keyType, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                    // The fingerprint is rendered by a nested variant 0 instance that shares this
                    // data object.
                    Spacer.container(null, Objects2.composableLambda(-454106159, new HostKeyDialogContent(authenticationData, (byte) 0), composer3), composer3, 48, 1);
                    String str = prompt.previousFingerprint;
                    // Both null and non-null paths open a group with its own key, so the slot
                    // structure stays the same whether or not a previous fingerprint exists.
                    if (str == null) {
                        composer3.startReplaceGroup(-1708203175);
                        composer3.end(false);
                    } else {
                        composer3.startReplaceGroup(-1708203174);
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringResources.stringResource(R.string.ui_previous_fingerprint, composer3));
                        sb.append(str);
                        TextField.render(sb.toString(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) composer3.consume(ThemeLocal.current)).codeStyle, composer3, 0, 0, 131070);
                        composer3.end(false);
                    }
                    // The trusted-keys block appears only when the collection is non-empty; an
                    // empty collection emits just an empty group.
                    if (!modal.isEmpty()) {
                        composer3.startReplaceGroup(-1707865522);
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(StringResources.stringResource(R.string.ui_already_trusted_keys, composer3));
                        // The keys are joined by joinToString with newline strings as its
                        // separator and prefix arguments, and the result is appended after the
                        // localized label.
                        sb2.append(CollectionUtils.joinToString(modal, "\n", "\n", null, null, 60));
                        TextField.render(sb2.toString(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) composer3.consume(ThemeLocal.current)).codeStyle, composer3, 0, 0, 131070);
                        composer3.end(false);
                    } else {
                        composer3.startReplaceGroup(-1707527250);
                        composer3.end(false);
                    }
                    // end(true) closes the column node opened by startReusableNode.
                    composer3.end(true);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            default:
                UiComposer composer4 = (UiComposer) first;
                int intValue4 = ((Integer) second).intValue();
                if (composer4.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2 ? true : z)) {
                    String str2 = ((AuthenticationPrompt) authenticationData).message;
                    // The raw message is passed through MessageFormatter.localize before
                    // rendering, so the text shown may differ from the stored string.
                    TextField.render(MessageFormatter.localize(str2, composer4), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
        }
    }
}
