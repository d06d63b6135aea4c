/*
 * Abstract base type that adds no members of its own to StateCollector.
 */
package unnamed;

public abstract class AbstractNode extends StateCollector {
}
