// Stand-in for KeyEntryProvider (outside code): the message matcher an ActionRegistry keeps as its identity; ActionRegistry calls no member of it.
package unnamed;

public interface KeyEntryProvider {
}
