package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import website.sung.mangossh.R;

/** The remote browser's operation views: a conflict prompt, a transfer's status and a file being opened. */
public final class RemoteOperationViews {
    private RemoteOperationViews() {
    }

    /**
     * A remote operation waiting for an answer: the paths it touches, then replace (when allowed)
     * and keep, which send true and false to [onAnswer] (OperationQueue.answer's replace).
     */
    public static void renderRemoteOperation(RemoteOperationPrompt prompt, Function1 onAnswer, Composer caller, int changed) {
        UiComposer composer = (UiComposer) caller;
        composer.startReplaceGroup(-1208323810);
        String tag = "remote_operation_" + prompt.id;
        for (Object path : prompt.paths) {
            ScreenRows.text(String.valueOf(path), tag + "_path", composer);
        }
        ScreenRows.part(-1208323811, prompt.replaceAllowed, () -> ScreenRows.button(StringResources.stringResource(R.string.fm_replace, composer),
                tag + "_replace", true, () -> {
                    onAnswer.invoke(true);
                    return Unit.INSTANCE;
                }, composer), composer);
        ScreenRows.button(StringResources.stringResource(R.string.ui_keep, composer), tag + "_keep", true, () -> {
            onAnswer.invoke(false);
            return Unit.INSTANCE;
        }, composer);
        composer.end(false);
    }

    /** A transfer: its name, phase and bytes so far; cancel calls [onCancel] while it can be controlled. */
    public static void renderOperationStatus(ScpTransferState state, Function0 onCancel, Composer caller, int changed) {
        UiComposer composer = (UiComposer) caller;
        composer.startReplaceGroup(-1208323812);
        String tag = "transfer_" + state.id;
        ScreenRows.text(state.displayName, tag, composer);
        ScreenRows.text(state.phase.name().toLowerCase() + ": " + bytes(state.transferredBytes, state.totalBytes), tag + "_progress", composer);
        ScreenRows.part(-1208323813, state.controllable, () -> ScreenRows.button(StringResources.stringResource(R.string.ui_cancel_transfer, composer),
                tag + "_cancel", true, () -> {
                    onCancel.invoke();
                    return Unit.INSTANCE;
                }, composer), composer);
        composer.end(false);
    }

    /** A remote file being opened: its path and bytes so far; cancel calls [onCancel]. */
    public static void renderRemoteOpen(RemoteOpenUiState state, Function0 onCancel, Composer caller, int changed) {
        UiComposer composer = (UiComposer) caller;
        composer.startReplaceGroup(-1208323814);
        ScreenRows.text(state.path, "remote_open_path", composer);
        ScreenRows.text(bytes(state.transferredBytes, state.totalBytes), "remote_open_progress", composer);
        ScreenRows.button(StringResources.stringResource(R.string.common_cancel, composer), "remote_open_cancel", true, () -> {
            onCancel.invoke();
            return Unit.INSTANCE;
        }, composer);
        composer.end(false);
    }

    /** "1024 / 4096 B", or "1024 B" while the total is unknown. */
    static String bytes(long done, Long total) {
        return total == null ? done + " B" : done + " / " + total + " B";
    }
}
