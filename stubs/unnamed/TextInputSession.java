// Stand-in for TextInputSession (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface TextInputSession {
    @SuppressWarnings("unchecked")
    default <T> T startInputSession(Object p0) {
        return (T) standin.compose.Mods.orNull("TextInputSession.startInputSession", p0);
    }
}
