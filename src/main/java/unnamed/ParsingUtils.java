package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

/** Reading the server resource reports (see SystemStatsCommands). */
public final class ParsingUtils {
    public static final String START_MARKER = "__MANGOSSH_RESOURCES_V1__";
    public static final String END_MARKER = "__MANGOSSH_RESOURCES_END__";
    /** Splits fields separated by runs of white space. */
    public static final Regex WHITESPACE = new Regex("\\s+");

    private ParsingUtils() {
    }

    /** The report between the start and end marker lines; an output without both is no report. */
    public static String readText(String output) throws SessionException {
        int start = output.indexOf(START_MARKER);
        int end = start < 0 ? -1 : output.indexOf(END_MARKER, start);
        if (start < 0 || end < 0) {
            throw new SessionException(ErrorType.QUERY);
        }
        return StringsKt.trim((CharSequence) output.substring(start + START_MARKER.length(), end)).toString();
    }

    /** A whole number, given as a JSON number or as a string of digits (large counters come as strings). */
    public static Long optLong(JSONObject json, String key) {
        Object value = json.opt(key);
        if (value instanceof Integer || value instanceof Long) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            double number = ((Number) value).doubleValue();
            return number == Math.rint(number) && Math.abs(number) < 9.0E18 ? Long.valueOf((long) number) : null;
        }
        return value instanceof String ? StringsKt.toLongOrNull((String) value) : null;
    }

    /** A non-blank string value. */
    public static String optString(JSONObject json, String key) {
        Object value = json.opt(key);
        return value instanceof String && !StringsKt.isBlank((String) value) ? (String) value : null;
    }

    /** A finite number that is not negative. */
    public static Double parseDouble(String text) {
        Double value = StringsKt.toDoubleOrNull(text);
        return value != null && !value.isNaN() && !value.isInfinite() && value >= 0.0 ? value : null;
    }

    /** The objects of array turned into items by mapper, dropping those it turns into null; null when the array is missing. */
    public static List parseList(JSONArray array, Function1 mapper) {
        if (array == null) {
            return null;
        }
        ArrayList items = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            Object mapped = item == null ? null : mapper.invoke(item);
            if (mapped != null) {
                items.add(mapped);
            }
        }
        return items;
    }

    /** The capacity of a total with an amount available, or null unless 0 <= available <= total. */
    public static Capacity capacity(Long total, Long available) {
        if (total == null || available == null || total < 0L || available < 0L || available > total) {
            return null;
        }
        return new Capacity(total, total - available, available);
    }

    /** The lines of a section of a Linux report; empty when the report has no such section. */
    public static ArrayList section(Map sections, String name) {
        List lines = (List) sections.get(name);
        return lines == null ? new ArrayList() : new ArrayList(lines);
    }

    /** Kibibytes as bytes, or null when that does not fit. */
    public static Long toBytes(Long kibibytes) {
        long value = kibibytes;
        return value < 0L || value > Long.MAX_VALUE / 1024L ? null : Long.valueOf(value * 1024L);
    }
}
