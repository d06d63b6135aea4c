// Stand-in for ModifierCompanion (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface ModifierCompanion extends Modifier {
    ModifierCompanion INSTANCE = standin.compose.Dflt.of(ModifierCompanion.class);
}
