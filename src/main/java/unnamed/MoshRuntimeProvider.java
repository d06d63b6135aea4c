/*
 * Supplies Android-side pieces for the Mosh runtime: emoji metadata loading on a background
 * thread, typefaces built from font resources with variation and weight settings, a native network
 * runtime paired with a network-change monitor, and unpacking of the bundled terminfo archive.
 * Typeface creation and terminfo extraction both read the stored context. extractTerminfo reuses
 * an earlier extraction when its revision marker matches; otherwise it rebuilds the tree through a
 * staging copy. resolveTerminfoDir then picks the share/terminfo subdirectory inside it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import androidx.emoji2.text.EmojiCompat;

import tsnetbridge.StateStore;
import tsnetbridge.Tsnetbridge;

import website.sung.mangossh.R;

public final class MoshRuntimeProvider implements EmojiCompat.MetadataRepoLoader {
  public static final Object LOCK = new Object();

  /**
   * Used for font loading, resources, assets and the no-backup files directory; for flags 1 to 4
   * it is the application context.
   */
  public final Context context;

  public MoshRuntimeProvider(Context context, byte flag) {
    // Flags 1 to 4 keep the application context, any other flag keeps the given one.
    if (flag >= 1 && flag <= 4) {
      Context context2 = context.getApplicationContext();
      this.context = context2;
    } else {
      this.context = context;
    }
  }

  /**
   * Uses a fresh pool with no core threads and at most one worker, so the InitTask runs off the
   * caller's thread and the worker may end after 15 idle seconds; the pool is handed to the task
   * along with the callback.
   */
  @Override
  public final void load(EmojiCompat.MetadataRepoLoaderCallback callback) {
    NamedThreadFactory threadFactory =
        new NamedThreadFactory("EmojiCompatInitializer");
    LinkedBlockingDeque workQueue = new LinkedBlockingDeque();
    TimeUnit timeUnit = TimeUnit.SECONDS;
    ThreadPoolExecutor executorService =
        new ThreadPoolExecutor(0, 1, 15L, timeUnit, workQueue, threadFactory);
    executorService.allowCoreThreadTimeOut(true);
    executorService.execute(new InitTask(this, callback, executorService, (byte) 1));
  }

  /**
   * Returns null only when font is not a ResourceFont, a null argument included; otherwise loads
   * the resource typeface and, if the style has variation settings, derives a varied typeface
   * through a per-thread Paint.
   */
  public final Typeface createTypeface(ResourceFont font) {
    Typeface typeface = null;
    if (font instanceof ResourceFont) {
      int id = font.resId;
      Context context = this.context;
      Typeface originalTypeface = FontLoader.load(context, id);
      Objects.requireNonNull(originalTypeface, "null cannot be cast to non-null type android.graphics.Typeface");
      List settings = font.style.settings;
      ThreadLocal paintTl = PaintHolder.paint;
      Typeface typeface2 = originalTypeface;
      if (originalTypeface != null) {
        // With no settings the loaded typeface is returned unchanged.
        if (settings.isEmpty()) {
          typeface2 = originalTypeface;
        } else {
          ThreadLocal paintTl2 = PaintHolder.paint;
          // One Paint is cached per thread in PaintHolder and created on first use.
          Paint instance = (Paint) paintTl2.get();
          if (instance == null) {
            instance = new Paint();
            paintTl2.set(instance);
          }
          // Clears settings left on the reused Paint by an earlier call before the new typeface is
          // attached.
          instance.setFontVariationSettings((String) null);
          instance.setTypeface(originalTypeface);
          Configuration config = Closer.configurationOf(context);

          String weightAdjustment;
          // The system font weight adjustment exists only from API 31, and Integer.MAX_VALUE there
          // counts as no adjustment.
          int fontWeightAdjustment =
              Build.VERSION.SDK_INT >= 31 &&
                      context.getResources()
                              .getConfiguration().fontWeightAdjustment !=
                                  Integer.MAX_VALUE
                  ? context.getResources().getConfiguration().fontWeightAdjustment
                  : 0;
          if (fontWeightAdjustment == 0) {
            weightAdjustment =
                ListUtil.joinToString(settings, null,
                    new FontWeightAdjuster(config),
                    31);
          } else {
            String joinedSettings =
                ListUtil.joinToString(settings, null,
                    new FontWeightAdjuster(config),
                    31);
            // The adjustment is added to the regular weight 400 and clamped to 1..1000; for
            // example 300 gives "'wght' 700.0" and 700 gives 1000.0, appended after the joined
            // settings with a comma.
            float value = MathUtils.coerceIn((float) fontWeightAdjustment + 400.0F,
                1.0F,
                1000.0F);
            String delimiter = "";
            weightAdjustment = '\'' + "wght" + "' " + value;
            if (!settings.isEmpty()) {
              delimiter = ",";
            }
            weightAdjustment = joinedSettings + delimiter + weightAdjustment;
          }
          instance.setFontVariationSettings(weightAdjustment);
          // Reads back the typeface the Paint derived from the base typeface and the settings
          // string.
          typeface2 = instance.getTypeface();
        }
      }
      return typeface2;
    }
    return typeface;
  }

  /**
   * Builds the native runtime from the three directories, the state store, a NetworkHelper over
   * the context and the socket protector, then pairs it with a monitor whose callback calls the
   * runtime's notifyNetworkChange; the flag in the returned TsnetRuntime starts false.
   */
  public final TsnetRuntime createRuntime(
          String dataDirectory,
          String terminfoDirectory,
          String runtimeRootDirectory,
          StateStore stateStore,
          SocketProtector socketProtector) {
    // A null stateStore throws NullPointerException here, before any object is created.
    stateStore.getClass();
    Context context = this.context;
    NetworkHelper networkHelper = new NetworkHelper(Objects.requireNonNull(this.context));
    tsnetbridge.Runtime runtime =
        Tsnetbridge.newRuntime(
            dataDirectory, terminfoDirectory, runtimeRootDirectory,
            stateStore, networkHelper, socketProtector);
    NetworkChangeMonitor monitor =
        new NetworkChangeMonitor(
            context,
            new DispatchAction3(
                0,
                Objects.requireNonNull(runtime),
                tsnetbridge.Runtime.class,
                "notifyNetworkChange",
                "notifyNetworkChange()V",
                0,
                (byte) 7));
    return new TsnetRuntime(runtime,
        new AtomicBoolean(false), monitor);
  }

  /**
   * Returns the share/terminfo directory of the unpacked archive, or null after a report when the
   * archive lacks it.
   */
  public final File extractTerminfo() throws IOException {
    File targetDir = new File(this.context.getNoBackupFilesDir(),
            "mosh-terminfo");
    File markerFile = new File(targetDir, ".mangossh-runtime-revision");
    // A matching marker means an earlier extraction finished, so the archive is not read again.
    if (markerFile.isFile() && FileUtils.readText(markerFile)
            .equals("mosh4android-2de58be")) {
      return resolveTerminfoDir(targetDir);
    }
    // Extract into a staging directory first and swap it in only when complete.
    File stagingDir = new File(this.context.getNoBackupFilesDir(), "mosh-terminfo.staging");
    // Removes leftovers of an interrupted attempt so stale files do not mix into the new tree.
    FileUtils.deleteRecursively(stagingDir);
    if (!stagingDir.mkdirs()) {
      Preconditions2.throwIllegalState("Cannot create Mosh runtime directory");
      return null;
    }
    Path normalizedRoot = stagingDir.toPath().normalize();
    try {
      InputStream inputStream = this.context.getAssets().open("mosh/terminfo.zip");
      try {
        ZipInputStream zis = new ZipInputStream(inputStream);
        try {
          byte[] buffer = new byte[8192];
          ZipEntry zipEntry;
          while ((zipEntry = zis.getNextEntry()) != null) {
            // An entry name with ".." segments, such as "../x", normalizes to a path outside the
            // staging root and is rejected.
            File outFile = new File(stagingDir, zipEntry.getName());
            // Reject entries that would escape the staging directory.
            if (!outFile.toPath().normalize().startsWith(normalizedRoot)) {
              throw new IllegalStateException("Invalid Mosh terminfo archive");
            }
            if (zipEntry.isDirectory()) {
              // mkdirs returns false for a directory that already exists, so that case is accepted
              // through isDirectory.
              if (!outFile.mkdirs() && !outFile.isDirectory())
                throw new IllegalStateException("Cannot create Mosh terminfo directory");
            } else {
              File parentDir = outFile.getParentFile();
              // Parents are created because a file entry may arrive before, or without, its
              // directory entry.
              if (parentDir != null) parentDir.mkdirs();
              FileOutputStream outStream = new FileOutputStream(outFile);
              try {
                // Copies the entry in 8 KB chunks until read returns -1 at the end of the entry.
                while (true) {
                  int readCount = zis.read(buffer);
                  if (readCount < 0) break;
                  outStream.write(buffer, 0, readCount);
                }
              } catch (Throwable th) {
                // Closes the stream while keeping the original error, then rethrows that error.
                Closer.closeFinally(outStream, th);
                throw th;
              }
              outStream.close();
            }
            zis.closeEntry();
          }
        } catch (Throwable th) {
          Closer.closeFinally(zis, th);
          throw th;
        }
        zis.close();
      } catch (Throwable th2) {
        Closer.closeFinally(inputStream, th2);
        throw th2;
      }
      Closer.closeFinally(inputStream, null);
      // The marker is written only after every entry is unpacked, so a tree lacking it never
      // passes the reuse check above.
      FileUtils.writeText(new File(stagingDir, ".mangossh-runtime-revision"), "mosh4android-2de58be");
      // The old tree is removed so the staging directory can take its name.
      FileUtils.deleteRecursively(targetDir);
      if (!stagingDir.renameTo(targetDir))
        throw new IllegalStateException("Cannot activate Mosh runtime");
      return resolveTerminfoDir(targetDir);
    } catch (IOException | IllegalStateException exception) {
      FileUtils.deleteRecursively(stagingDir);
      throw exception;
    }
  }

  /**
   * Returns null when the expected subdirectory is absent, after reporting the localized
   * mosh_runtime_missing message through FailureReporter.
   */
  public final File resolveTerminfoDir(File runtimeDirectory) {
    File terminfoDir = new File(runtimeDirectory, "share/terminfo");
    if (terminfoDir.isDirectory()) {
      return terminfoDir;
    }
    Object[] formatArgs = new Object[0];
    FailureReporter.report(LocalizedText.get(this.context,
            R.string.mosh_runtime_missing, formatArgs));
    return null;
  }
}
