package unnamed

import java.nio.channels.SeekableByteChannel
import java.nio.file.AccessDeniedException
import java.nio.file.DirectoryStream
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.OpenOption
import java.nio.file.Path
import java.nio.file.attribute.FileAttribute
import java.nio.file.attribute.PosixFilePermission
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory
import org.apache.sshd.server.SshServer
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider
import org.apache.sshd.sftp.server.DirectoryHandle
import org.apache.sshd.sftp.server.FileHandle as ServerFileHandle
import org.apache.sshd.sftp.server.SftpFileSystemAccessor
import org.apache.sshd.sftp.server.SftpSubsystemFactory
import org.apache.sshd.sftp.server.SftpSubsystemProxy
import org.junit.Assert.assertEquals

/**
 * Apache MINA sshd's SFTP server on 127.0.0.1 over a temporary folder, and the app's connection
 * to it. Anything under a folder named "locked" is refused, as a server refuses a user without
 * rights (the tests run as root, so file modes alone refuse nothing).
 */
class SftpTestPeer : AutoCloseable {
    val root: Path = Files.createTempDirectory("sftp-root")
    private val server = SshServer.setUpDefaultServer().apply {
        host = "127.0.0.1"
        port = 0
        keyPairProvider = SimpleGeneratorHostKeyProvider(Files.createTempDirectory("sshd").resolve("hostkey"))
        setPasswordAuthenticator { user, password, _ -> user == "test" && password == "secret" }
        fileSystemFactory = VirtualFileSystemFactory(root)
        subsystemFactories = listOf(SftpSubsystemFactory.Builder().withFileSystemAccessor(Refusing).build())
        start()
    }
    private val client = run { connect() }

    /** The port the server listens on, for the app's own connections. */
    val port: Int get() = server.port

    /** The session's connection record, as the file jobs reach it by session id. */
    val request = FetchRequest(client)

    private object Refusing : SftpFileSystemAccessor {
        private fun check(path: Path) {
            if (path.any { it.toString() == "locked" }) throw AccessDeniedException(path.toString())
        }

        override fun openFile(subsystem: SftpSubsystemProxy, handle: ServerFileHandle?, file: Path, name: String?, options: Set<OpenOption>, vararg attrs: FileAttribute<*>): SeekableByteChannel {
            check(file)
            return SftpFileSystemAccessor.DEFAULT.openFile(subsystem, handle, file, name, options, *attrs)
        }

        override fun openDirectory(subsystem: SftpSubsystemProxy, handle: DirectoryHandle?, dir: Path, name: String?, vararg options: LinkOption): DirectoryStream<Path> {
            check(dir)
            // A folder named "slow" is listed half a second late, as by a busy server.
            if (dir.fileName?.toString() == "slow") Thread.sleep(500)
            return SftpFileSystemAccessor.DEFAULT.openDirectory(subsystem, handle, dir, name, *options)
        }

        override fun removeFile(subsystem: SftpSubsystemProxy, path: Path, directory: Boolean) {
            check(path)
            SftpFileSystemAccessor.DEFAULT.removeFile(subsystem, path, directory)
        }

        // Under a folder named "keepmode" the server leaves a file's mode as it is, and says nothing.
        override fun setFilePermissions(subsystem: SftpSubsystemProxy, file: Path, perms: Set<PosixFilePermission>, vararg options: LinkOption) {
            if (file.any { it.toString() == "keepmode" }) return
            SftpFileSystemAccessor.DEFAULT.setFilePermissions(subsystem, file, perms, *options)
        }
    }

    private class Prompts : AuthPromptHandler {
        override val supportedMethods = setOf("password")
        override val preferredMethod = "password"
        override val savedCredentials = SavedCredentials("secret", null)
        override var rememberedPassword: String? = null
        override val host = HostConfig("test host", HostType.SSH)

        override suspend fun prompt(title: UiText, instruction: UiText?, fields: List<PromptField>) = fields.map { "secret" }
    }

    /** The connection as the app makes it, authenticated with a password. */
    private suspend fun connect(): SshClientSession {
        val session = SshClientSession(
            ServerInfo(
                TransportFactory { SocketConnection("127.0.0.1", server.port, IpPreference.IPV4_ONLY) }, HostKeyVerifier { true }, KexAlgorithm.DEFAULT_LIST,
                HostKeyAlgorithmList.DEFAULT_LIST, CipherAlgorithm.DEFAULT_LIST, MacAlgorithm.DEFAULT_LIST,
                "SSH-2.0-CBSSH_1.0", 3600000, 1073741824, 20, true, 2097152, 8388608, emptyMap(), 30000, 30000, 30000, 5000, "none",
            ),
        )
        assertEquals(ConnectSuccess.INSTANCE, session.connect())
        assertEquals(AuthSuccess2, session.authenticate("test", AuthHandler(Prompts())))
        return session
    }

    /** The session the jobs work on: the one in use, or a new one once a cancelled request closed it. */
    suspend fun sftp(): SftpSession = request.sftp()

    fun file(path: String, bytes: ByteArray = path.toByteArray()): Path =
        root.resolve(path).also { Files.createDirectories(it.parent); Files.write(it, bytes) }

    fun text(path: String) = String(Files.readAllBytes(root.resolve(path)))

    fun <T> run(block: suspend () -> T): T = runBlocking { withTimeout(60000) { block() } }

    fun failure(block: suspend () -> Unit): Throwable =
        runCatching { run(block) }.exceptionOrNull() ?: throw AssertionError("No failure")

    fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            Thread.sleep(2)
        }
    }

    override fun close() {
        run { client.disconnect() }
        server.stop(true)
    }
}
