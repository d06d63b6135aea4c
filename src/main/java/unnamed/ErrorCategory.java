/*
 * Declares four error categories: one operation kind and three open kinds.
 */
package unnamed;

public enum ErrorCategory {
    OPERATION,
    OPEN_IO,
    OPEN_PROTOCOL,
    OPEN_SERVER
}
