/*
 * Holds a WriteTask and, only when the io.ktor.development system property parses as true, a
 * Throwable captured at construction. The Throwable's message is "WriteTask 0x" followed by the
 * task's hash code in hex. getTask returns the task as a Continuation, and getCreationTrace
 * returns the trace, or null when the property is absent or not true.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;
import kotlin.coroutines.Continuation;

public final class WriteTaskWrapper implements TaskHolder {
   public final WriteTask task;
   public Throwable creationTrace;

   public WriteTaskWrapper(WriteTask task) {
      this.task = task;
      String property = System.getProperty("io.ktor.development");
      // Boolean.parseBoolean accepts "true" in any letter case; any other value leaves
      // creationTrace null.
      if (property != null && Boolean.parseBoolean(property)) {
         int hashCode = task.hashCode();
         PemUtils.checkRadix(16);
         // For example, a hash code of 255 gives "ff", so the message is "WriteTask 0xff".
         String hex = Integer.toString(hashCode, 16);
         String message = "WriteTask 0x".concat(hex);
         // The Throwable records the stack of the thread constructing this wrapper.
         Throwable trace = new Throwable(message);
         StringWriter writer = new StringWriter();
         PrintWriter printWriter = new PrintWriter(writer);
         trace.printStackTrace(printWriter);
         printWriter.flush();
         writer.toString();
         this.creationTrace = trace;
      }
   }

   @Override
   public final Throwable getCreationTrace() {
      return this.creationTrace;
   }

   @Override
   public final Continuation getTask() {
      return this.task;
   }
}
