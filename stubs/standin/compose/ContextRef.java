// Stand-in for the Compose runtime (outside code): a CompositionContext, handing a composition's locals to a child composition.
package standin.compose;

public class ContextRef extends unnamed.p51 {
    public final LocalMap locals;

    public ContextRef(LocalMap locals) {
        this.locals = locals;
    }
}
