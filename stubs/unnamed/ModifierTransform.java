// Stand-in for ModifierTransform (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface ModifierTransform {
    /** The modifier with this transform's elements added. */
    Modifier apply(Modifier modifier);
}
