// Stand-in for the Compose runtime (outside code): CompositionContext under its minified name; standin.compose.ContextRef is the runtime object.
package unnamed;

public abstract class p51 extends ComposeContext {
}
