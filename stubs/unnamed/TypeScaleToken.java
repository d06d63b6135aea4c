// Stand-in for TypeScaleToken (outside code): Material 3's TypographyKeyTokens, the type-scale names a component token points at.
package unnamed;

public enum TypeScaleToken {
    BodySmall, LabelMedium
}
