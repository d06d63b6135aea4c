/*
 * A single-argument function whose $id, fixed at construction, selects one conversion per call.
 * Ids 0 to 2 copy an OperationState with a new status, 3 and 4 test a TransferEntry, and 5 and 6
 * build description strings. Ids 7 to 9 return Unit, wrap a map or pass the value through. The
 * remaining ids rebuild text and style values from the lists or scalars their Savers produced,
 * where Boolean.FALSE or null in a slot usually marks an absent part. The locals declared before
 * the switch hold the null, true or 0 defaults that individual cases read.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ValueConverter implements Function1 {
    public final byte $id;

    public ValueConverter(byte id) {
        $id = id;
    }

    @Override
    public final Object invoke(Object value) {
        byte id = this.$id;
        TextUnitTypeValue unitType = null;
        LinkStyles linkStyles = null;
        Integer end = null;
        TextUnitValue restUnit = null;
        String text = null;
        SpanStyleSpec missingStyle = null;
        Float secondFloat = null;
        // Read only by case 3, where it supplies the true result.
        boolean isZero = true;
        // The shared loop counter for case 23 and the default case; only one case runs per call,
        // so starting at 0 is enough.
        int index = 0;
        switch (id) {
            // Ids 0 and 1 differ only in the status written, and both pass mask 123 to
            // OperationStates.copy. Id 2 writes COMPLETED, passes 107 and casts without the null
            // check.
            case 0:
                {
                    OperationState state = (OperationState) value;
                    state.getClass();
                    return OperationStates.copy(state, OperationStatus.SCANNING, null, null, 0L, null, 123);
                }
            case 1:
                {
                    OperationState state = (OperationState) value;
                    state.getClass();
                    return OperationStates.copy(state, OperationStatus.RUNNING, null, null, 0L, null, 123);
                }
            case 2:
                return OperationStates.copy((OperationState) value, OperationStatus.COMPLETED, null, null, 0L, null, 107);
            case 3:
                {
                    TransferEntry entry = (TransferEntry) value;
                    entry.getClass();
                    // True exactly when status is 0; any other status gives false.
                    return entry.status != 0 ? false : isZero;
                }
            case 4:
                {
                    TransferEntry entry = (TransferEntry) value;
                    entry.getClass();
                    return entry.finished;
                }
            case 5:
                {
                    NodeEntry entry = (NodeEntry) value;
                    entry.getClass();
                    // Casts the entry to KexGroup to read parent.node for the text.
                    KexGroup parent = (KexGroup) ((KexGroup) entry).parent.node;
                    return entry + " (child of " + parent + ")";
                }
            case 6:
                {
                    ActionRegistry registry = (ActionRegistry) value;
                    registry.getClass();
                    Object owner = registry.owner;
                    // Concatenates the registry, its owner and a closing parenthesis.
                    return registry + "" + owner + ")";
                }
            case 7:
                {
                    Drawer drawer = (Drawer) value;
                    // The value is only cast to Drawer; the result is always Unit.
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Map map = (Map) value;
                    return new StateMapHolder(map);
                }
            case 9:
                // Id 9 leaves the input untouched and hands it back through the shared return at
                // the end.
                break;
            case 10:
                {
                    // Expects four slots. A slot holding Boolean.FALSE or null gives a null style,
                    // and any other slot goes through spanStyleSaver.restore.
                    value.getClass();
                    List list = (List) value;
                    Object firstValue = list.get(0);
                    Function1 restore = (Function1) Savers.spanStyleSaver.restore;
                    Boolean none = Boolean.FALSE;
                    SpanStyleSpec style = !Intrinsics.areEqual(firstValue, none) && firstValue != null ? (SpanStyleSpec) restore.invoke(firstValue) : null;
                    Object secondValue = list.get(1);
                    SpanStyleSpec focused = !Intrinsics.areEqual(secondValue, none) && secondValue != null ? (SpanStyleSpec) restore.invoke(secondValue) : null;
                    Object thirdValue = list.get(2);
                    SpanStyleSpec hovered = !Intrinsics.areEqual(thirdValue, none) && thirdValue != null ? (SpanStyleSpec) restore.invoke(thirdValue) : null;
                    Object fourthValue = list.get(3);
                    SpanStyleSpec pressed = !Intrinsics.areEqual(fourthValue, none) && fourthValue != null ? (SpanStyleSpec) restore.invoke(fourthValue) : missingStyle;
                    // The result is stored in value so that the shared return hands it back.
                    value = new LinkStyles(style, focused, hovered, pressed);
                    break;
                }
            case 11:
                {
                    value.getClass();
                    List list = (List) value;
                    // Slot 1 holds the spans and slot 0 the text. The text must be present, while
                    // FALSE or null spans give null.
                    Object spansValue = list.get(1);
                    SaverPair spansSaver = Savers.annotationListSaver;
                    List spans = !Intrinsics.areEqual(spansValue, Boolean.FALSE) && spansValue != null ? (List) ((Function1) spansSaver.restore).invoke(spansValue) : null;
                    Object textValue = list.get(0);
                    if (textValue != null) {
                        text = (String) textValue;
                    }
                    text.getClass();
                    return new AnnotatedText(spans, text);
                }
            case 12:
                {
                    // Ids 12, 15, 19, 21, 22, 24 and 25 each wrap one non-null Integer in their
                    // value type, and id 16 wraps a Float in the same way.
                    value.getClass();
                    int intValue = (Integer) value;
                    return new TextDecoration(intValue);
                }
            case 13:
                {
                    value.getClass();
                    List list = (List) value;
                    // Slots 0 and 1 may be any Number and are read as the float scale and skew.
                    float scale = ((Number) list.get(0)).floatValue();
                    float skew = ((Number) list.get(1)).floatValue();
                    return new ScaleAndSkew(scale, skew);
                }
            case 14:
                {
                    value.getClass();
                    List list = (List) value;
                    Object noIndent = TextIndentSpec.NONE;
                    Object firstValue = list.get(0);
                    TextUnitTypeValue[] types = TextUnitValue.TYPES;
                    Function1 restore = Savers.textUnitSaver.restore;
                    Boolean none = Boolean.FALSE;
                    Intrinsics.areEqual(firstValue, none);
                    TextUnitValue firstUnit;
                    // Both slots must restore through textUnitSaver to non-null units; their
                    // packed longs become the first-line and rest-line indent.
                    if (firstValue != null) {
                        firstUnit = (TextUnitValue) restore.invoke(firstValue);
                    } else {
                        firstUnit = null;
                    }
                    firstUnit.getClass();
                    long firstLine = firstUnit.packed;
                    Object restValue = list.get(1);
                    Intrinsics.areEqual(restValue, none);
                    if (restValue != null) {
                        restUnit = (TextUnitValue) restore.invoke(restValue);
                    }
                    restUnit.getClass();
                    long restLine = restUnit.packed;
                    return new TextIndentSpec(firstLine, restLine);
                }
            case 15:
                {
                    Object defaultWeight = FontWeightValue.DEFAULT;
                    value.getClass();
                    int intValue = (Integer) value;
                    return new FontWeightValue(intValue);
                }
            case 16:
                {
                    value.getClass();
                    float floatValue = (Float) value;
                    return new ShiftValue(floatValue);
                }
            case 17:
                {
                    value.getClass();
                    List list = (List) value;
                    Object startValue = list.get(0);
                    Number start;
                    if (startValue != null) {
                        start = (Integer) startValue;
                    } else {
                        start = null;
                    }
                    start.getClass();
                    int startIndex = start.intValue();
                    Object endValue = list.get(1);
                    if (endValue != null) {
                        end = (Integer) endValue;
                    }
                    end.getClass();
                    // Both slots must be non-null Integers, and packRange combines start and end,
                    // for example [2, 5], into one long.
                    long range = ErrorMessages.packRange(startIndex, end.intValue());
                    return new TextRangeValue(range);
                }
            case 18:
                {
                    value.getClass();
                    List list = (List) value;
                    Object noShadow = ShadowSpec.NONE;
                    Object colorValue = list.get(0);
                    int colorVariant = ColorValue.VARIANT;
                    Boolean none = Boolean.FALSE;
                    Intrinsics.areEqual(colorValue, none);
                    ColorValue color;
                    // Slot 0 is FALSE for an unspecified color, or an Integer ARGB converted by
                    // fromArgb. Slot 1 is the offset, restored through offsetSaver, and slot 2 is
                    // the Float blur. None of these may be null.
                    if (colorValue != null) {
                        if (Intrinsics.areEqual(colorValue, Boolean.FALSE)) {
                            long unspecified = ColorValue.UNSPECIFIED;
                            color = new ColorValue(unspecified);
                        } else {
                            long argb = ColorConversions.fromArgb((Integer) colorValue);
                            color = new ColorValue(argb);
                        }
                    } else {
                        color = null;
                    }
                    color.getClass();
                    long packedColor = color.packed;
                    Object offsetValue = list.get(1);
                    ValueSaver offsetSaver = Savers.offsetSaver;
                    Intrinsics.areEqual(offsetValue, none);
                    PackedOffset offset;
                    if (offsetValue != null) {
                        offset = (PackedOffset) offsetSaver.restore.invoke(offsetValue);
                    } else {
                        offset = null;
                    }
                    offset.getClass();
                    long packedOffset = offset.packed;
                    Object blurValue = list.get(2);
                    if (blurValue != null) {
                        secondFloat = (Float) blurValue;
                    }
                    secondFloat.getClass();
                    float blur = secondFloat.floatValue();
                    return new ShadowSpec(packedColor, packedOffset, blur);
                }
            case 19:
                {
                    value.getClass();
                    int intValue = (Integer) value;
                    return new TextDirectionValue(intValue);
                }
            case 20:
                {
                    value.getClass();
                    List list = (List) value;
                    Object urlValue = list.get(0);
                    String url;
                    if (urlValue != null) {
                        url = (String) urlValue;
                    } else {
                        url = null;
                    }
                    url.getClass();
                    // A missing styles slot, FALSE or null, leaves the linkStyles default of null;
                    // the url slot must be non-null.
                    Object stylesValue = list.get(1);
                    SaverPair stylesSaver = Savers.linkStylesSaver;
                    LinkStyles styles = !Intrinsics.areEqual(stylesValue, Boolean.FALSE) && stylesValue != null ? (LinkStyles) ((Function1) stylesSaver.restore).invoke(stylesValue) : linkStyles;
                    return new UrlLink(url, styles);
                }
            case 21:
                {
                    value.getClass();
                    int intValue = (Integer) value;
                    return new LineBreakValue(intValue);
                }
            case 22:
                {
                    value.getClass();
                    int intValue = (Integer) value;
                    return new FontStyleValue(intValue);
                }
            case 23:
                {
                    value.getClass();
                    List list = (List) value;
                    int size = list.size();
                    // Each item is restored through annotationRangeSaver, and list order is kept.
                    // A FALSE or null item leaves range null and fails the null check.
                    ArrayList ranges = new ArrayList<>(size);
                    int count = list.size();
                    for (; index < count; index++) {
                        Object item = list.get(index);
                        SaverPair rangeSaver = Savers.annotationRangeSaver;
                        AnnotationRange range;
                        if (!Intrinsics.areEqual(item, Boolean.FALSE) && item != null) {
                            range = (AnnotationRange) ((Function1) rangeSaver.restore).invoke(item);
                        } else {
                            range = null;
                        }
                        range.getClass();
                        ranges.add(range);
                    }
                    return ranges;
                }
            case 24:
                {
                    value.getClass();
                    int intValue = (Integer) value;
                    return new FontSynthesisValue(intValue);
                }
            case 25:
                {
                    value.getClass();
                    int intValue = (Integer) value;
                    return new FontVariantValue(intValue);
                }
            case 26:
                {
                    Boolean none = Boolean.FALSE;
                    TextUnitValue unit;
                    // FALSE stands for an unspecified unit. Otherwise slot 0 is the Float amount
                    // and slot 1 the saved unit type, and TextUnits.pack combines the two.
                    if (Intrinsics.areEqual(value, none)) {
                        long unspecified = TextUnitValue.UNSPECIFIED;
                        unit = new TextUnitValue(unspecified);
                    } else {
                        value.getClass();
                        List list = (List) value;
                        Object amountValue = list.get(0);
                        Number amount;
                        if (amountValue != null) {
                            amount = (Float) amountValue;
                        } else {
                            amount = null;
                        }
                        amount.getClass();
                        float floatValue = amount.floatValue();
                        Object typeValue = list.get(1);
                        ValueSaver typeSaver = Savers.textUnitTypeSaver;
                        Intrinsics.areEqual(typeValue, none);
                        if (typeValue != null) {
                            unitType = (TextUnitTypeValue) typeSaver.restore.invoke(typeValue);
                        }
                        unitType.getClass();
                        long packed = TextUnits.pack(floatValue, unitType.packed);
                        unit = new TextUnitValue(packed);
                    }
                    return unit;
                }
            case 27:
                // Maps 0 and 1 to two fixed unit types, and any other value, including null, to
                // the type built from 0.
                return Intrinsics.areEqual(value, Integer.valueOf(0)) ? new TextUnitTypeValue(8589934592L)
                        : Intrinsics.areEqual(value, Integer.valueOf(1)) ? new TextUnitTypeValue(4294967296L) : new TextUnitTypeValue(0L);
            case 28:
                {
                    PackedOffset offset;
                    // FALSE gives a fixed packed offset; otherwise slots 0 and 1 are the x and y
                    // Floats, and neither may be null.
                    if (Intrinsics.areEqual(value, Boolean.FALSE)) {
                        offset = new PackedOffset(9205357640488583168L);
                    } else {
                        value.getClass();
                        List list = (List) value;
                        Object xValue = list.get(0);
                        Number x;
                        if (xValue != null) {
                            x = (Float) xValue;
                        } else {
                            x = null;
                        }
                        x.getClass();
                        float xFloat = x.floatValue();
                        Object yValue = list.get(1);
                        if (yValue != null) {
                            secondFloat = (Float) yValue;
                        }
                        secondFloat.getClass();
                        float yFloat = secondFloat.floatValue();
                        // Packs both coordinates' raw float bits into one long.
                        long packed = (long) Float.floatToRawIntBits(xFloat) << 32
                                | Float.floatToRawIntBits(yFloat) & 0xffffffffL;
                        // For example, x 1.0f and y 2.0f give 0x3F80000040000000. The 0xffffffffL
                        // mask stops a negative y, such as -1.0f, from sign-extending over x's
                        // bits.
                        offset = new PackedOffset(packed);
                    }
                    return offset;
                }
            default:
                {
                    // Any $id not matched above, including negative ones, reads a list of saved
                    // locales. Each locale must restore to non-null, and order is kept in the
                    // LocaleEntries.
                    value.getClass();
                    List list = (List) value;
                    int size = list.size();
                    ArrayList locales = new ArrayList<>(size);
                    int count = list.size();
                    for (; index < count; index++) {
                        Object item = list.get(index);
                        SaverPair localeSaver = Savers.localeSaver;
                        LocaleEntry locale;
                        if (!Intrinsics.areEqual(item, Boolean.FALSE) && item != null) {
                            locale = (LocaleEntry) ((Function1) localeSaver.restore).invoke(item);
                        } else {
                            locale = null;
                        }
                        locale.getClass();
                        locales.add(locale);
                    }
                    return new LocaleEntries(locales);
                }
        }
        // Reached only by id 9, which returns its input, and by id 10, which returns the
        // LinkStyles stored just above.
        return value;
    }
}
