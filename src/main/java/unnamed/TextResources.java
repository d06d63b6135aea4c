/*
 * Gathers static helpers for several purposes: default terminal key bindings, Android resource and
 * XML attribute loading, slicing an EditingState's buffer around its selection, and resolving text
 * field colors. The slicing helpers guard their index arithmetic against int overflow and clamp to
 * the buffer's bounds. The color resolver caches its result on the ColorScheme2 it reads, so later
 * calls with that scheme return the same object.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.res.ComplexColorCompat;
import androidx.core.content.res.TypedArrayUtils;

import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public abstract class TextResources {
    public static final float DEFAULT_SIZE = 64.0f;
    public static VectorImageAsset sharedCache;

    /**
     * The id is "default-ctrl-" plus the lowercased character; for example, 'C' gives
     * "default-ctrl-c". The chord is CTRL plus that character, with 12 as the last argument, like
     * the other non-text entries.
     */
    public static TerminalShortcutItem ctrlKeyBinding(char c) {
        return new TerminalShortcutItem("default-ctrl-" + Character.toLowerCase(c), new KeyChord(CoroutineScope2.setOf(SortableItem.CTRL), new CharacterKey(c)), null, 12);
    }

    /**
     * Builds 19 bindings in a fixed array order that the list keeps. Paste comes first, then the
     * three modifiers interleaved with arrow, paging, escape and tab keys, then four Ctrl chords,
     * then three text keys. The list is wrapped in a FontState with 2.
     */
    public static FontState defaultKeyBindings() {
        TerminalShortcutItem[] terminalShortcutItemArr = new TerminalShortcutItem[19];
        terminalShortcutItemArr[0] = new TerminalShortcutItem("default-paste", PasteAction.INSTANCE, null, 12);
        terminalShortcutItemArr[1] = new TerminalShortcutItem("default-modifier-ctrl", new ModifierAction(SortableItem.CTRL), null, 12);
        terminalShortcutItemArr[2] = new TerminalShortcutItem("default-modifier-alt", new ModifierAction(SortableItem.ALT), null, 12);
        terminalShortcutItemArr[3] = new TerminalShortcutItem("default-up", new SpecialKeyAction(SpecialKey.UP), null, 12);
        terminalShortcutItemArr[4] = new TerminalShortcutItem("default-modifier-shift", new ModifierAction(SortableItem.SHIFT), null, 12);
        terminalShortcutItemArr[5] = new TerminalShortcutItem("default-page-up", new SpecialKeyAction(SpecialKey.PAGE_UP), null, 12);
        terminalShortcutItemArr[6] = new TerminalShortcutItem("default-escape", new SpecialKeyAction(SpecialKey.ESCAPE), null, 12);
        terminalShortcutItemArr[7] = new TerminalShortcutItem("default-tab", new SpecialKeyAction(SpecialKey.TAB), null, 12);
        terminalShortcutItemArr[8] = new TerminalShortcutItem("default-left", new SpecialKeyAction(SpecialKey.LEFT), null, 12);
        terminalShortcutItemArr[9] = new TerminalShortcutItem("default-down", new SpecialKeyAction(SpecialKey.DOWN), null, 12);
        terminalShortcutItemArr[10] = new TerminalShortcutItem("default-right", new SpecialKeyAction(SpecialKey.RIGHT), null, 12);
        terminalShortcutItemArr[11] = new TerminalShortcutItem("default-page-down", new SpecialKeyAction(SpecialKey.PAGE_DOWN), null, 12);
        terminalShortcutItemArr[12] = ctrlKeyBinding('C');
        terminalShortcutItemArr[13] = ctrlKeyBinding('D');
        terminalShortcutItemArr[14] = ctrlKeyBinding('L');
        terminalShortcutItemArr[15] = ctrlKeyBinding('Z');
        // Text entries repeat the character as the third argument and pass 8 rather than 12 as the
        // last.
        terminalShortcutItemArr[16] = new TerminalShortcutItem("default-pipe", new TextValue("|"), "|", 8);
        terminalShortcutItemArr[17] = new TerminalShortcutItem("default-tilde", new TextValue("~"), "~", 8);
        terminalShortcutItemArr[18] = new TerminalShortcutItem("default-slash", new TextValue("/"), "/", 8);
        List list = CollectionUtils.toList(terminalShortcutItemArr);
        return new FontState(2, list);
    }

    public static final boolean longsEqual(long j, long j2) {
        return j == j2;
    }

    /**
     * Reads the color state list for the attribute named "tint" at index 1 of the typed array.
     */
    public static ColorStateList loadColorStateList(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme) {
        return TypedArrayUtils.getNamedColorStateList(typedArray, xmlPullParser, theme, "tint", 1);
    }

    /**
     * Never returns null. A missing attribute or a failed inflation both give one holding color
     * 0. Types 28 to 31 wrap the color int directly.
     */
    public static ComplexColorCompat loadComplexColor(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme, String str, int i) {
        return TypedArrayUtils.getNamedComplexColor(typedArray, xmlPullParser, theme, str, i, 0);
    }

    public static final EditBuffer selectedText(EditingState editingState) {
        EditBuffer editBuffer = editingState.buffer;
        long j = editingState.selection;
        int min = ek4.f(j);
        int max = ek4.e(j);
        return editBuffer.subSequence(min, max);
    }

    /**
     * The end is ek4.e(selection) + i. If that sum overflows, detected by the sign test, or goes
     * past the text length, the length is used instead. Example: start 3, i 5, length 6 gives 8,
     * clamped to 6, so the slice is 3 to 6. With i = Integer.MAX_VALUE the sum wraps negative, and
     * the length is used.
     */
    public static final EditBuffer getTextAfterCursor(EditingState editingState, int i) {
        EditBuffer editBuffer = editingState.buffer;
        long j = editingState.selection;
        int max = ek4.e(j);
        EditBuffer editBuffer2 = editingState.buffer;
        int max2 = ek4.e(j) + i;
        return editBuffer.subSequence(max, Math.min((((i ^ max2) & (ek4.e(j) ^ max2)) < 0 ? editBuffer2.text.length() : max2) > editBuffer2.text.length() ? editBuffer2.text.length() : ((i ^ max2) & (ek4.e(j) ^ max2)) < 0 ? editBuffer2.text.length() : max2, editBuffer2.text.length()));
    }

    /**
     * The start is ek4.f(selection) - i, replaced by 0 when the subtraction overflows or the
     * result is negative. Example: f 4 and i 10 give -6, so the slice is 0 to 4.
     */
    public static final EditBuffer getTextBeforeCursor(EditingState editingState, int i) {
        EditBuffer editBuffer = editingState.buffer;
        long j = editingState.selection;
        int min = ek4.f(j) - i;
        return editBuffer.subSequence(Math.max((((ek4.f(j) ^ min) & (ek4.f(j) ^ i)) < 0 ? 0 : min) < 0 ? 0 : ((min ^ ek4.f(j)) & (i ^ ek4.f(j))) < 0 ? 0 : min, 0), ek4.f(j));
    }

    public static boolean hasAttribute(XmlPullParser xmlPullParser, String str) {
        // True only when the attribute is present in the Android namespace; the same name without
        // that namespace is not counted.
        return xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", str) != null;
    }

    public static TypedArray obtainAttributes(Resources resources, Resources.Theme theme, AttributeSet attributeSet, int[] iArr) {
        // Without a theme, the attributes come from the Resources alone; with one, they are
        // resolved through the theme with 0 for both the default style attribute and the default
        // style resource.
        return theme == null ? resources.obtainAttributes(attributeSet, iArr) : theme.obtainStyledAttributes(attributeSet, iArr, 0, 0);
    }

    /**
     * Builds the six colors once per ColorScheme2 read from the composer and stores them in its
     * cachedColors; later calls return that stored object.
     */
    public static ResolvedTextFieldColors resolveTextFieldColors(r51 composer) {
        ColorScheme2 colorScheme2 = (ColorScheme2) composer.j(ColorSchemeFactory.KEY);
        ResolvedTextFieldColors resolvedTextFieldColors = colorScheme2.cachedColors;
        if (resolvedTextFieldColors != null) {
            return resolvedTextFieldColors;
        }
        ResolvedTextFieldColors resolvedTextFieldColors2 = new ResolvedTextFieldColors(ColorSchemeFactory.colorFrom(colorScheme2, ButtonHelpers.primaryKey), ColorSchemeFactory.colorFrom(colorScheme2, ButtonHelpers.secondaryKey), ColorSchemeFactory.colorFrom(colorScheme2, ButtonHelpers.containerKey), ColorSchemeFactory.colorFrom(colorScheme2, ButtonHelpers.contentKey), ColorSchemeFactory.colorFrom(colorScheme2, ButtonHelpers.borderKey), ColorSchemeFactory.colorFrom(colorScheme2, ButtonHelpers.focusedKey));
        colorScheme2.cachedColors = resolvedTextFieldColors2;
        return resolvedTextFieldColors2;
    }
}
