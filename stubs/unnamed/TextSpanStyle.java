// Stand-in for TextSpanStyle (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class TextSpanStyle {
    public FontFamilyRef fontFamily;

    public FontStyleValue fontStyle;

    public FontSynthesisValue fontSynthesis;

    public FontWeightValue fontWeight;
}
