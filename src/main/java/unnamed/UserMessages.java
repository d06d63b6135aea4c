package unnamed;

import java.util.List;
import website.sung.mangossh.R;

/**
 * The text of a message for the user (SessionViewModel.messages): a ConnectionFailure is its string
 * resource formatted with its arguments, a StatusMessage its resource (or its plain text when the
 * resource is 0), and an ErrorState, a failed remote file operation, the general error message.
 */
public final class UserMessages {
    private UserMessages() {
    }

    public static String resolve(Object message, Composer composer) {
        if (message instanceof ConnectionFailure) {
            ConnectionFailure failure = (ConnectionFailure) message;
            List args = failure.args;
            return StringResources.getString(failure.messageRes, args == null ? new Object[0] : args.toArray(), composer);
        }
        if (message instanceof StatusMessage) {
            StatusMessage status = (StatusMessage) message;
            if (status.resId == 0) {
                return status.text;
            }
            return StringResources.getString(status.resId, status.args == null ? new Object[0] : status.args, composer);
        }
        if (message instanceof ErrorState) {
            return StringResources.getString(R.string.default_error_message, composer);
        }
        return String.valueOf(message);
    }
}
