package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.ProxyFileDescriptorCallback;
import android.os.storage.StorageManager;
import android.system.ErrnoException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowStorageManager;

/**
 * The host's stand-in for StorageManager.openProxyFileDescriptor, which Robolectric lacks (a device
 * mounts a proxy bridge for it). The descriptor is the read end of a named pipe that a thread fills
 * with the callback's reads, from the first byte up to the size the callback gives; the callback is
 * released once the reader has it all or closes its end. Registered for the start command and every
 * test in robolectric.properties.
 */
@Implements(StorageManager.class)
public class HostStorageManager extends ShadowStorageManager {
    @Implementation(minSdk = Build.VERSION_CODES.O)
    protected ParcelFileDescriptor openProxyFileDescriptor(int mode, ProxyFileDescriptorCallback callback, Handler handler) throws IOException {
        if (mode != ParcelFileDescriptor.MODE_READ_ONLY) {
            throw new UnsupportedOperationException("The host serves read-only proxy descriptors");
        }
        File pipe = new File(RuntimeEnvironment.getTempDirectory().createIfNotExists("proxy-fd").toFile(), UUID.randomUUID().toString());
        try {
            if (new ProcessBuilder("mkfifo", pipe.getPath()).inheritIO().start().waitFor() != 0) {
                throw new IOException("mkfifo failed for " + pipe);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        Thread feeder = new Thread(() -> feed(pipe, callback), "proxy-fd");
        feeder.setDaemon(true);
        feeder.start();
        // Opening a named pipe waits for its writer, the feeder.
        return ParcelFileDescriptor.open(pipe, mode);
    }

    private static void feed(File pipe, ProxyFileDescriptorCallback callback) {
        try (FileOutputStream out = new FileOutputStream(pipe)) {
            long size = callback.onGetSize();
            byte[] buffer = new byte[65536];
            long offset = 0;
            while (offset < size) {
                int count = callback.onRead(offset, (int) Math.min(buffer.length, size - offset), buffer);
                if (count <= 0) {
                    break;
                }
                out.write(buffer, 0, count);
                offset += count;
            }
        } catch (IOException | ErrnoException e) {
            // The reader closed its end, or a read failed: the reader sees the stream end there.
        } finally {
            pipe.delete();
            callback.onRelease();
        }
    }
}
