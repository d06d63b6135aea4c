/*
 * Which way a transfer moves data: up to the server or down.
 */
package unnamed;

public enum TransferDirection {
    UPLOAD,
    DOWNLOAD
}
