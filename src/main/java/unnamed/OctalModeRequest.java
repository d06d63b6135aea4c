/*
 * Builds a permission-change request from dialog state when invoked. It parses the file and
 * directory mode texts as octal and reads the owner number only when the owner toggle is on. It
 * also reads the recursive flag. These go into a RemotePermissionChange, which is wrapped with the
 * browser's session id and the dialog's file list in a PERMISSIONS RemoteOperationRequest. The
 * request is handed to onRequest, and onDone runs after it. If either mode text is invalid,
 * Preconditions2.illegalState is called instead and neither callback runs.
 */
package unnamed;

import java.util.List;
import java.util.regex.Pattern;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import website.sung.mangossh.session.RemoteOperationRequest;

public final class OctalModeRequest implements Function0 {
    public final Function1 onRequest;
    public final RemoteBrowserState reviewState;
    public final RemoteOperationDialog attributes;
    public final Function0 onDone;
    public final MutableValue fileModeText;
    public final MutableValue directoryModeText;
    public final FloatValue ownerValue;
    public final MutableValue ownerEnabled;
    public final MutableValue recursive;

    public OctalModeRequest(Function1 onRequest, RemoteBrowserState reviewState, RemoteOperationDialog attributes, Function0 onDone, MutableValue fileModeText, MutableValue directoryModeText, FloatValue ownerValue, MutableValue ownerEnabled, MutableValue recursive) {
        this.onRequest = onRequest;
        this.reviewState = reviewState;
        this.attributes = attributes;
        this.onDone = onDone;
        this.fileModeText = fileModeText;
        this.directoryModeText = directoryModeText;
        this.ownerValue = ownerValue;
        this.ownerEnabled = ownerEnabled;
        this.recursive = recursive;
    }

    // Both modes must be given as three or four octal digits.
    @Override // unnamed.Task
    public final Object invoke() {
        // The session id becomes the request's first argument, even though the local is named
        // path.
        String path = this.reviewState.sessionId;
        List files = this.attributes.files;
        MutableValue mutableValue = this.fileModeText;
        Object value = mutableValue.getValue();
        String modeText = (String) value;
        // Example: "755" matches and parses in base 8 to 493, and "0644" gives 420. Texts such as
        // "8", "12" or "77777" fail the pattern and become null.
        Pattern compile = Pattern.compile("[0-7]{3,4}");
        if (!compile.matcher(modeText).matches()) {
            modeText = null;
        }
        // A null mode skips past the directory mode entirely and goes to the failure call at the
        // end.
        Integer mode = modeText != null ? NumberStringsKt.toIntOrNull(modeText, 8) : null;
        if (mode != null) {
            int intValue = mode.intValue();
            MutableValue mutableValue2 = this.directoryModeText;
            Object value2 = mutableValue2.getValue();
            String secondModeText = (String) value2;
            Pattern compile2 = Pattern.compile("[0-7]{3,4}");
            if (!compile2.matcher(secondModeText).matches()) {
                secondModeText = null;
            }
            Integer secondMode = secondModeText != null ? NumberStringsKt.toIntOrNull(secondModeText, 8) : null;
            if (secondMode != null) {
                int intValue2 = secondMode.intValue();
                // intValueOrNull may already yield null, and a disabled owner toggle forces null
                // anyway, so the change then carries no owner.
                Integer owner = this.ownerValue.intValueOrNull();
                if (!((Boolean) this.ownerEnabled.getValue()).booleanValue()) {
                    owner = null;
                }
                boolean booleanValue = ((Boolean) this.recursive.getValue()).booleanValue();
                RemotePermissionChange remotePermissionChange = new RemotePermissionChange(intValue, intValue2, owner, booleanValue);
                RemoteOperationRequest fileRequest = new RemoteOperationRequest(path, PermissionKind.PERMISSIONS, files, null, null, remotePermissionChange, false);
                // onRequest gets the request before onDone is called, so whatever onDone does
                // cannot come first.
                this.onRequest.invoke(fileRequest);
                this.onDone.invoke();
                return Unit.INSTANCE;
            }
        }
        // Reached whenever the file or the directory mode text is not three or four octal digits.
        Preconditions2.illegalState("Required value was null.");
        return null;
    }
}
