// Stand-in for TextOptions (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class TextOptions implements Alignment {
    public TextOptions(float p0) {
    }
}
