// Stand-in for the Compose runtime (outside code): the Composer under one of its renamed names (bottom alias of the composer chain).
package unnamed;

public abstract class UiComposer extends Composer {
}
