/*
 * Runs one no-argument settings action, chosen by the action byte, against a SessionViewModel.
 * Some actions read the container's lock state or version info and return a value. Others post a
 * message to the messages flow or change the panelState flow and return Unit. The same class
 * therefore serves as both a value supplier and a click handler, depending on the byte it was
 * built with.
 */
package unnamed;

import website.sung.mangossh.R;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SettingsItemLambda implements Function0 {
    public final byte action;
    public final SessionViewModel viewModel;

    public SettingsItemLambda(SessionViewModel sessionViewModel, byte action) {
        this.action = action;
        this.viewModel = sessionViewModel;
    }

    @Override // unnamed.Task
    public final Object invoke() {
        Object titleRes = null;
        byte action = this.action;
        SessionViewModel viewModel = this.viewModel;
        switch (action) {
            case 0:
                // Returns true only while the container's lock state is not locked.
                boolean isVisible = !((Boolean) viewModel.container.lockState.locked.getValue()).booleanValue();
                return isVisible;
            case 1:
                Object username = viewModel.container.lockState.timestamp;
                return username;
            case 2:
                MutableStateFlow mutableStateFlow = viewModel.messages;
                Object[] titleStringName = new Object[0];
                // The message holds only a string resource and an empty argument list, so the
                // resource text must need no format arguments.
                ConnectionFailure action2 = new ConnectionFailure(R.string.editor_drafts_cleared, ArraysKt.E0(titleStringName));
                mutableStateFlow.getClass();
                mutableStateFlow.setValue(action2);
                return Unit.INSTANCE;
            case 3:
                // versionInfo is null when the package lookup failed, and versionName may be null
                // as well; either case returns "".
                BuildInfoHolder buildInfo = viewModel.container.versionInfo;
                if (buildInfo != null) {
                    titleRes = buildInfo.versionName;
                }
                if (titleRes == null) {
                    titleRes = "";
                }
                return titleRes;
            case 4:
                MutableStateFlow mutableStateFlow2 = viewModel.messages;
                Object[] titleStringName2 = new Object[0];
                ConnectionFailure action3 = new ConnectionFailure(R.string.editor_failure, ArraysKt.E0(titleStringName2));
                mutableStateFlow2.getClass();
                mutableStateFlow2.setValue(action3);
                return Unit.INSTANCE;
            case 5:
                PanelKind aboutScreen = PanelKind.LICENSES;
                MutableStateFlow mutableStateFlow3 = viewModel.panelState;
                mutableStateFlow3.getClass();
                mutableStateFlow3.setValue(aboutScreen);
                return Unit.INSTANCE;
            default:
                MutableStateFlow mutableStateFlow4 = viewModel.panelState;
                PanelKind currentScreen = (PanelKind) mutableStateFlow4.getValue();
                // Back navigation: from LICENSES the panel goes to ABOUT, from any other panel it
                // becomes null, and a null panel stays null.
                if (currentScreen != null) {
                    titleRes = currentScreen == PanelKind.LICENSES ? PanelKind.ABOUT : null;
                }
                mutableStateFlow4.setValue(titleRes);
                return Unit.INSTANCE;
        }
    }
}
