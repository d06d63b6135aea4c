// Stand-in for TransitionHost (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface TransitionHost {

    /** AnimatedContent(targetState, content): the content lambda composed for the target. */
    default void animate(Object targetState, Object content, Object composer, int changed) {
        standin.compose.ComposerImpl c = (standin.compose.ComposerImpl) composer;
        c.startReplaceGroup(java.util.Objects.hashCode(targetState));
        standin.compose.Fn.call(content, standin.compose.Scope.INSTANCE, targetState, composer, 0);
        c.endGroup(false);
    }

    /** The host that switches at once. */
    TransitionHost INSTANT = new TransitionHost() {
    };
}
