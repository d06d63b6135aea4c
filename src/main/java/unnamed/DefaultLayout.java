package unnamed;

/**
 * Declares no members; all behavior comes from ComposeUtils.
 */
public final class DefaultLayout extends ComposeUtils {
}
