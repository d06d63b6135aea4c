/*
 * Renders a banner shown when a saved draft exists, as a three-argument composable taking a scope,
 * a UiComposer and a change mask. It emits one layout node padded by 12 with 4-unit spacing.
 * Inside it shows the draft's relative save time and, if the remote copy changed, a warning in the
 * error colour. Below that come a flow row of action buttons and, while isExpanded holds true, a
 * height-capped diff view. The same isExpanded value is handed to the buttons, so toggling it
 * there controls whether the diff appears.
 */
package unnamed;

import android.text.format.DateUtils;

import website.sung.mangossh.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;

public final class DraftFoundBanner implements Function3 {
    public final DraftRevision draft;
    public final boolean isNewHost;
    public final Function0 onRestore;
    public final Function0 onDiscard;
    /**
     * Shared with DraftActionButtons and read during rendering, so a change made through the
     * buttons shows or hides the diff on the next pass.
     */
    public final MutableValue isExpanded;

    public DraftFoundBanner(DraftRevision draft, boolean isNewHost, Function0 onRestore, Function0 onDiscard, MutableValue isExpanded) {
        this.draft = draft;
        this.isNewHost = isNewHost;
        this.onRestore = onRestore;
        this.onDiscard = onDiscard;
        this.isExpanded = isExpanded;
    }

    @Override // unnamed.TernaryFunction
    public final Object invoke(Object first, Object second, Object third) {
        Scope scope = (Scope) first;
        UiComposer composer = (UiComposer) second;
        int intValue = ((Integer) third).intValue();
        // Calling getClass on a null scope throws NullPointerException; the scope is otherwise
        // unused.
        scope.getClass();
        // Masking with 17 keeps bits 0 and 4; the flag is false only when bit 4 is set and bit 0
        // is clear. For example, a mask of 16 gives false, while 17 gives true.
        if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            ThemeTokens base = ThemeTokens.INSTANCE;
            Modifier padded = ButtonHelpers.padding(base, 12.0f);
            // Builds the column arrangement with 4-unit spacing between children, anchored at
            // KeyType.TOP.
            LayoutPolicy policy = StateHolders.remember(new BorderSpec(4.0f, new Preconditions2((byte) 1)), KeyType.TOP, composer, 6);
            Integer hash = Integer.valueOf(Long.hashCode(composer.compoundKeyHash));
            LocalsMap locals = composer.currentLocals();
            Modifier materialized = ColorConversions.materializeModifier(composer, padded);
            AppDefaults.defaultSpec.getClass();
            composer.startReusableNode();
            // A node is created only while the composer is inserting; on later passes the existing
            // node is reused.
            if (composer.inserting) {
                composer.createNode(IconSet.nodeFactory);
            } else {
                composer.useNode();
            }
            // The policy, locals, key hash and modifier are pushed into the node in this order,
            // and applyHash runs between the hash and the modifier.
            ComposerSetter.set(KeyType.PRIVATE_KEY, composer, policy);
            ComposerSetter.set(KeyType.PRIVATE_CERT, composer, locals);
            ComposerSetter.set(KeyType.PRIVATE_PUBLIC, composer, hash);
            ComposerSetter.applyHash(composer);
            ComposerSetter.set(KeyType.PRIVATE_SIGNATURE, composer, materialized);
            DraftRevision draft = this.draft;
            // savedAt is turned into a relative span by DateUtils and inserted into the formatted
            // editor_draft_found string.
            TextField.render(StringResources.formattedStringResource(R.string.editor_draft_found, new Object[]{DateUtils.getRelativeTimeSpanString(draft.savedAt).toString()}, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            // Both branches open a group with a distinct key, so the slot layout is the same
            // whether or not the warning is shown.
            if (draft.remoteChanged) {
                composer.startReplaceGroup(594677313);
                TextField.render(StringResources.stringResource(R.string.editor_draft_remote_changed, composer), null, ((AppColors) composer.consume(ColorLocals.current)).errorColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                composer.end(false);
            } else {
                composer.startReplaceGroup(594803204);
                composer.end(false);
            }
            MutableValue expanded;
            // The flow row uses 8-unit spacing, and its content lambda carries the new-host flag,
            // both callbacks and the expansion state.
            FlowRows.flowRow(null, new BorderSpec(8.0f, new Preconditions2((byte) 1)), null, null, 0, 0, Objects2.composableLambda(68191033, new DraftActionButtons(this.isNewHost, this.onRestore, this.onDiscard, expanded = this.isExpanded), composer), composer, 1572912, 61);
            if (((Boolean) expanded.getValue()).booleanValue()) {
                composer.startReplaceGroup(2097412730);
                // The diff is capped at 240 in height so a long diff cannot push the rest of the
                // dialog out of view.
                HostEditorKt.renderDiffView(draft.diff, ModifierDefaults.heightIn(base, 0.0f, 240.0f, 1), composer, 48);
            } else {
                composer.startReplaceGroup(595342852);
            }
            // This single end closes whichever replace group the expanded check opened.
            composer.end(false);
            // end(true) closes the reusable node opened by startReusableNode.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
