// Stand-in for the Compose runtime (outside code): the recompose scope returned by endRestartGroup (top of its alias chain).
package unnamed;

/** The stand-in composer always recomposes from the root, so endRestartGroup returns null and these are never set. */
public abstract class lt2 {
    public Object d;
    public Object updateBlock;
    public Object block;
}
