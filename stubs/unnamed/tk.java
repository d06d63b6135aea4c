// Stand-in for tk (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class tk {
    public float space;
    public Object alignment;

    public tk() {
    }

    /** Arrangement.spacedBy(space, alignment). */
    public tk(float space, Object alignment) {
        this.space = space;
        this.alignment = alignment;
    }
}
