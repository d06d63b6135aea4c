// Stand-in for ActionSource (outside code): where an ActionRegistry's entries come from; every registry starts as LOCAL.
package unnamed;

public enum ActionSource {
    LOCAL
}
