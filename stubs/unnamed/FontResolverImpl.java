// Stand-in for FontResolverImpl (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface FontResolverImpl {
    // Compose's FontFamilyResolver.resolve: with no font loading here every request gives the platform default typeface, immutable.
    default TypefaceResult resolve(Object fontFamily, Object fontWeight, int fontStyle, int fontSynthesis) {
        TypefaceResult result = new TypefaceResult(0);
        result.value = android.graphics.Typeface.DEFAULT;
        return result;
    }
}
