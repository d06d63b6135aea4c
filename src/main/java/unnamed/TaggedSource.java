package unnamed;

/**
 * Adds no state or behavior; both arguments pass straight to the superclass.
 */
public class TaggedSource extends SuspendFunctionBody implements q54 {
    public TaggedSource(String message, Settings settings) {
        super(message, settings);
    }
}
