package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The authentication editor's view-model calls, made together by AppContent so they are replaced
 * as a set: beginAuthenticationEdit(editorId), discardAuthenticationEdit(editorId),
 * prepareAuthenticationKey(editorId, request, onResult) and saveAuthentication(request, operation).
 */
public final class AuthenticationCallbacks {
    public final Function1 beginEdit;
    public final Function1 discardEdit;
    public final Function3 prepareKey;
    public final Function2 saveAuthentication;

    public AuthenticationCallbacks(Function1 beginEdit, Function1 discardEdit, Function3 prepareKey, Function2 saveAuthentication) {
        this.beginEdit = beginEdit;
        this.discardEdit = discardEdit;
        this.prepareKey = prepareKey;
        this.saveAuthentication = saveAuthentication;
    }
}
