/*
 * Fifteen SFTP packet kinds: init, open, read, write and close requests, the received reply kinds,
 * and disconnect.
 */
package unnamed;

public enum SftpPacketType {
   SEND_INIT,
   RECEIVE_VERSION,
   OPEN_FILE,
   OPEN_DIR,
   READ_FILE,
   WRITE_FILE,
   READ_DIR,
   CLOSE_HANDLE,
   REQUEST,
   RECEIVE_HANDLE,
   RECEIVE_DATA,
   RECEIVE_NAME,
   RECEIVE_ATTRS,
   RECEIVE_STATUS,
   DISCONNECT;
}
