/*
 * Lists a remote directory as child download requests and returns null after failCheck() whenever
 * a consistency check fails. The root is refreshed through the writer and must be a directory
 * whose canonical path equals its stored path before it is listed. Each remaining name is
 * validated, joined to the root path and resolved. Duplicate child paths are rejected, and the
 * root is refreshed once more before the children are returned.
 */
package unnamed

class ListDirectoryCoroutine(
    private val downloadRequest: DownloadRequest,
    private val writer: SafeFileWriter
) : suspend (RemoteFileSystem) -> List<DownloadRequest>? {

    override suspend fun invoke(fileSystem: RemoteFileSystem): List<DownloadRequest>? {
        val root = downloadRequest
        val path = root.path
        root.merge(writer.resolve(fileSystem, path), false)
        if (root.type() != EntryType.DIRECTORY) {
            failCheck()
            return null
        }
        // The listed path must already be in canonical form.
        val canonical = fileSystem.execute(CanonicalPathTask(fileSystem, path, null, 0)) as String
        if (RemotePaths.normalize(canonical) != path) {
            failCheck()
            return null
        }
        val listing = fileSystem.listDirectory(2003, path)
        // Up to 2003 raw entries are requested, and a full batch throws; e.g. 2002 entries that
        // include both dot entries leave 2000, which passes the later check.
        if (listing.size >= 2003) {
            throw DirectoryTooLargeException()
        }
        val entries = ArrayList<NamedContent>()
        for (entry in listing) {
            if (entry.name != "." && entry.name != "..") {
                entries.add(entry)
            }
        }
        if (entries.size > 2000) {
            throw DirectoryTooLargeException()
        }
        val children = ArrayList<DownloadRequest>(entries.size)
        for (entry in entries) {
            requireValidName(entry.name, writer.namePolicy)
            val child = writer.resolve(fileSystem, RemotePaths.join(root.path, entry.name))
            if (child == null) {
                failCheck()
                return null
            }
            children.add(child)
        }
        // Child paths must be unique.
        if (children.map { it.path }.distinct().size != children.size) {
            failCheck()
            return null
        }
        root.merge(writer.resolve(fileSystem, path), false)
        return children
    }
}
