package unnamed

import java.nio.file.spi.FileSystemProvider
import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Drops the crash handler that MangoSshApplication installs for the whole JVM once its test has finished: with no
 * handler before it, it ends the process, which would take every later test class with it.
 *
 * Loads the JVM's file-system providers before any test runs. The test SFTP server's provider would otherwise be
 * loaded first inside a Robolectric sandbox, where its security registrars come from the sandbox's class loader and
 * every later SSH server finds no key exchange.
 */
class FileSystemsFirst : RunListener() {
    override fun testRunStarted(description: Description?) {
        FileSystemProvider.installedProviders()
    }

    override fun testFinished(description: Description?) {
        // By name: the handler is the sandbox class loader's CrashHandler, not this one's.
        if (Thread.getDefaultUncaughtExceptionHandler()?.javaClass?.name == CrashHandler::class.java.name) {
            Thread.setDefaultUncaughtExceptionHandler(null)
        }
    }
}
