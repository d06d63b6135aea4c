/*
 * A checked exception with no fields, message or behaviour of its own beyond what Exception
 * already provides.
 */
package unnamed;

public final class CancellationError extends Exception {
}
