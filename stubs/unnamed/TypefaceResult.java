// Stand-in for TypefaceResult (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class TypefaceResult extends ImmutableTypefaceResult {
    public TypefaceResult(int p0) {
    }
}
