/*
 * A singleton ResultHolder2 built with 0 and shared through INSTANCE.
 */
package unnamed;

public final class EmptyView extends ResultHolder2 {
    public static final EmptyView INSTANCE = new EmptyView();

    public EmptyView() {
        super(0);
    }
}
