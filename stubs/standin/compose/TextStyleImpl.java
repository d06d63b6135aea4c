// Stand-in for Compose UI text (outside code): a TextStyle; the stand-in lays out no text, so copies keep the same style.
package standin.compose;

public class TextStyleImpl implements unnamed.TextLook {
    @Override
    public String toString() {
        return "TextStyle";
    }
}
