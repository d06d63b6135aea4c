/*
 * A DefaultSpec subtype that declares no members of its own.
 */
package unnamed;

public final class EmptyDefaultSpec extends DefaultSpec {
}
