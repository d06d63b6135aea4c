// Stand-in for FontSpec (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface FontSpec {
    FontSpec FONT_DEFAULT = standin.compose.Dflt.of(FontSpec.class);
}
