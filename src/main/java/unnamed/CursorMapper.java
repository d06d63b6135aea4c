/*
 * Maps a query result or a transfer state using one fixed URI, with the branch chosen by mode.
 * Mode 0 reads a single string from the first cursor row, mode 2 builds a ChecksumValue from the
 * first row, and mode 1 or any other value returns a copy of a TransferInstanceState carrying the
 * URI's string form. Any throwable raised inside is rethrown unchanged.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import kotlin.jvm.functions.Function1;

public final class CursorMapper implements Function1 {
    public final byte mode;
    public final Uri uri;

    public CursorMapper(Uri uri, byte mode) {
        this.mode = mode;
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object it) {
        try {
            switch (this.mode) {
                case 0:
                    Cursor cursor = (Cursor) it;
                    // An empty cursor is treated as a missing entry, so the caller gets
                    // EntryNotFoundException rather than a value.
                    if (!cursor.moveToFirst()) {
                        throw new EntryNotFoundException(null);
                    }
                    String str = cursor.getString(0);
                    // A null column is read as an empty string; when StringSplitKt.isBlank accepts
                    // the value, the tree document ID of uri is returned in its place.
                    String str3 = str == null ? "" : str;
                    return StringSplitKt.isBlank(str3)
                            ? DocumentsContract.getTreeDocumentId(this.uri)
                            : str3;
                case 1:
                    return TransferInstanceState.copy$default(
                            (TransferInstanceState) it,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            this.uri.toString(),
                            null,
                            0,
                            0,
                            0,
                            null,
                            false,
                            false,
                            523263);
                case 2:
                    Cursor cursor2 = (Cursor) it;
                    if (cursor2.moveToFirst()) {
                        String key = StringParts.concat(this.uri.toString(), "#", cursor2.getString(2));
                        Long size;
                        // Column 0 becomes null when it is SQL NULL or negative, so -1 gives null
                        // while 0 stays 0.
                        if (cursor2.isNull(0)) {
                            size = null;
                        } else {
                            long rawSize = cursor2.getLong(0);
                            size = rawSize < 0L ? null : Long.valueOf(rawSize);
                        }
                        Long value = null;
                        // Column 1 keeps only positive values: NULL, 0 and negatives all give
                        // null.
                        if (!cursor2.isNull(1)) {
                            long rawValue = cursor2.getLong(1);
                            if (rawValue > 0L) {
                                value = rawValue;
                            }
                        }
                        return new ChecksumValue(key, size, value);
                    }
                    HostEditorStateKt1.peekFirstNull();
                    return null;
                default:
                    return TransferInstanceState.copy$default(
                            (TransferInstanceState) it,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            this.uri.toString(),
                            null,
                            0,
                            0,
                            0,
                            null,
                            false,
                            false,
                            523263);
            }
        } catch (Throwable th) {
            // Throwables, checked ones included, leave unwrapped; sneakyThrow throws on its own,
            // so the outer throw is never reached.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
