package unnamed

/** An open remote file read in chunks of up to 32 KiB, as many at once as the reader asks. */
class SftpFile(private val sftp: SftpSession, private val handle: FileHandle) {
    private val chunkSize = 32768

    /** The bytes at [offset], or null at the end of the file. */
    suspend fun read(offset: Long): ByteArray? {
        val buffer = ByteArray(chunkSize)
        val count = sftp.readData(handle, offset, buffer, chunkSize)
        return if (count < 0) null else buffer.copyOf(count)
    }
}
