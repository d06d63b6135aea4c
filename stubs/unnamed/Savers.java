// Stand-in for Savers (outside code): Compose text's savers (SaversKt) as the restore code reads them; the restore functions are the merged ValueConverter kinds where it has them.
package unnamed;

import java.util.List;

public final class Savers {
    private Savers() {
    }

    /** SpanStyle: the stand-in keeps the saved values. */
    public static final SaverPair spanStyleSaver = new SaverPair(v -> new SpanStyleSpec((List) v));

    /** One AnnotatedString.Range: [type, item, start, end, tag]; the item is kept as saved. */
    public static final SaverPair annotationRangeSaver = new SaverPair(v -> {
        List list = (List) v;
        return new AnnotationRange(list.get(1), (Integer) list.get(2), (Integer) list.get(3), (String) list.get(4));
    });

    public static final SaverPair annotationListSaver = new SaverPair(new ValueConverter((byte) 23));

    public static final SaverPair linkStylesSaver = new SaverPair(new ValueConverter((byte) 10));

    /** One Locale, saved as its language tag. */
    public static final SaverPair localeSaver = new SaverPair(v -> new LocaleEntry((String) v));

    public static final ValueSaver textUnitSaver = new ValueSaver(new ValueConverter((byte) 26));

    public static final ValueSaver textUnitTypeSaver = new ValueSaver(new ValueConverter((byte) 27));

    public static final ValueSaver offsetSaver = new ValueSaver(new ValueConverter((byte) 28));
}
