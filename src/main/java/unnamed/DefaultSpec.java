package unnamed;

/**
 * The base of EmptyDefaultSpec. No caller reads a member of it.
 */
public class DefaultSpec {
}
