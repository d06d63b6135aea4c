/*
 * Compose content for a terminal reconnect panel, run by the composer with its change flags. It
 * lays out one node with spacing 16 that holds, top to bottom, an optional failure message, a text
 * chosen by the workspace flag, and an optional surface with details built around onDetails.
 * Nothing is emitted when the composer reports that the content can be skipped.
 */
package unnamed;

import website.sung.mangossh.R;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TerminalReconnectContent implements Function2 {
    public final ConnectionFailure reconnectFailure;
    public final boolean workspace;
    public final boolean showDetails;

    public final LazyValue onDetails;

    public TerminalReconnectContent(ConnectionFailure reconnectFailure, boolean workspace, boolean showDetails,
            LazyValue onDetails) {
        this.reconnectFailure = reconnectFailure;
        this.workspace = workspace;
        this.showDetails = showDetails;
        this.onDetails = onDetails;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        int changed = (Integer) param2;
        // shouldExecute decides from the low bits of changed; when it returns false, the previous
        // output is kept by skipping the current group.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ComposeContext context = PemUtils.composeContext(composer);
            NoOpMagnifier root = NoOpMagnifier.INSTANCE;
            Modifier scrollModifier = PemUtils.modifierWith(root, context, true);
            ScrollState columnPolicy = StateHolders.remember(new BorderSpec(16.0F, new Logger3((byte) 1)), KeyType.TOP, composer, 6);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            SaveableState localMap = composer.compositionLocalMap();
            Modifier modifier = EdPointUtils.applyModifier(composer, scrollModifier);
            AppDefaults.defaultSpec.getClass();
            // The node is created on the first composition and reused on later ones. The set calls
            // that follow write the remembered policy, the local map, the key hash and the
            // modifier into it before any child is emitted.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.NODE_FACTORY);
            } else {
                composer.useNode();
            }

            ComposerSetter.set(KeyType.PRIVATE_KEY, composer, columnPolicy);
            ComposerSetter.set(KeyType.PRIVATE_CERT, composer, localMap);
            Integer hashKey = hashCode;
            ComposerSetter.set(KeyType.PRIVATE_PUBLIC, composer, hashKey);
            ComposerSetter.commit(composer);
            ComposerSetter.set(KeyType.PRIVATE_SIGNATURE, composer, modifier);
            ConnectionFailure reconnectFailure = this.reconnectFailure;
            if (reconnectFailure == null) {
                // Both branches open a group with its own key, even the empty branch, so the
                // composer can tell a shown message from an absent one when reconnectFailure
                // changes between compositions.
                composer.startGroup(1794376977);
                composer.endGroup(false);
            } else {
                composer.startGroup(1794376978);
                String message = ErrorMessages.message(reconnectFailure, composer);
                Modifier failureModifier = PemUtils.testTag(root, "terminal_reconnect_failure");
                FieldDescriptor textStyle = ((ThemeColors) composer.consume(ThemeLocal.LOCAL_THEME)).textStyle;
                TextField.text(message, failureModifier, ((ColorScheme2) composer.consume(ColorSchemeFactory.LOCAL_COLOR_SCHEME)).textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 131064);
                composer.endGroup(false);
            }

            // R.string.terminal_reconnect_workspace is shown when workspace is true, and
            // R.string.terminal_reconnect_fresh otherwise.
            TextField.text(StringResources.stringResource(this.workspace ? R.string.terminal_reconnect_workspace : R.string.terminal_reconnect_fresh, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            if (this.showDetails) {
                composer.startGroup(1794828679);
                // The surface takes the body style from the typography local and the surface color
                // from the color scheme, with ReconnectDetails holding onDetails as its content.
                Surface.show(null, ((Typography) composer.consume(TypographyLocal.LOCAL_TYPOGRAPHY)).body, ((ColorScheme2) composer.consume(ColorSchemeFactory.LOCAL_COLOR_SCHEME)).surfaceColor, 0L, 0.0F, 0.0F, null, Strings.composableLambda(928727011, new ReconnectDetails(this.onDetails, (byte) 0), composer), composer, 12582912, 121);
                composer.endGroup(false);
            } else {
                composer.startGroup(1796029929);
                composer.endGroup(false);
            }

            // Closes the node opened by startNode above.
            composer.endGroup(true);
        } else {
            composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
