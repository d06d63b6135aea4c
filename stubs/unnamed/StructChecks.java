// Stand-in for StructChecks (outside code): the embedded SSH library's Kaitai check failures under another renamed
// name; each hands on to ErrorReporter, which throws.
package unnamed;

public final class StructChecks {
    private StructChecks() {
    }

    /** A length of [length] at [path] claims more bytes than [reader] has left. */
    public static void reportSizeError(long length, ArrayBackedBuffer reader, String path) {
        ErrorReporter.truncated(length, reader, path);
    }

    /** A child struct whose root or parent is [actual] where [expected] is required. */
    public static void reportConsistencyError(Object expected, Object actual, String field) {
        ErrorReporter.reportOwnerMismatch(expected, actual, field);
    }
}
