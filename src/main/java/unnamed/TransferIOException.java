/*
 * An IOException subtype with no fields or constructors of its own, so catch blocks can tell it
 * apart from other IOExceptions.
 */
package unnamed;

import java.io.IOException;

public final class TransferIOException extends IOException {
}
