// Stand-in for ActionItem (outside code): an entry added to an ActionRegistry, kept in its set by equals.
package unnamed;

public class ActionItem {
}
