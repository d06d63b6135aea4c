// Stand-in for bl3 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface bl3 {
    Object Expanded = null;

    bl3 PartiallyExpanded = standin.compose.Dflt.of(bl3.class);
}
