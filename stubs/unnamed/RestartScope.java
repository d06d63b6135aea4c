// Stand-in for the Compose runtime (outside code): the recompose scope under one of its renamed names (alias chain).
package unnamed;

public abstract class RestartScope extends ScopeUpdate {
}
