// Stand-in for DispatchingTarget (outside code): a Compose layout scope (ColumnScope-like receiver) that content lambdas are handed; it carries no members the UI code uses.
package unnamed;

public interface DispatchingTarget {
}
