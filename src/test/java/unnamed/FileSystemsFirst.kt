package unnamed

import java.nio.file.spi.FileSystemProvider
import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Loads the JVM's file-system providers before any test runs. The test SFTP server's provider would otherwise be
 * loaded first inside a Robolectric sandbox, where its security registrars come from the sandbox's class loader and
 * every later SSH server finds no key exchange.
 */
class FileSystemsFirst : RunListener() {
    override fun testRunStarted(description: Description?) {
        FileSystemProvider.installedProviders()
    }
}
