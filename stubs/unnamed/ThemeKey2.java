// Stand-in for ThemeKey2 (outside code): Compose's CompositionLocal type under a renamed name; standin.compose.Local implements it.
package unnamed;

public interface ThemeKey2 {
}
