/*
 * Wraps a StreamReader for a response body, adding up the bytes read and failing with a
 * ProtocolException once more than expectedLength arrive, where -1 means no limit. End of data, a
 * finished codec, close, a zero expected length and any IOException all go through
 * handleException, which reports to ResponseExchange.complete at most once, guarded by the closed
 * flag. closedByCaller is separate: it makes reads after close fail and a second close do nothing.
 * firstRead is cleared by the first read or by the first clean completion.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class FixedLengthSource implements StreamReader {
   public final ResponseExchange call;
   public final StreamReader delegate;
   public final long expectedLength;
   public final boolean closeOnComplete;
   /**
    * Running total of bytes returned so far, checked against expectedLength on each read.
    */
   public long bytesRead;
   public boolean closedByCaller;
   /**
    * Set by the first handleException call; later calls skip reporting and return their exception
    * unchanged.
    */
   public boolean closed;
   public boolean firstRead;


   public FixedLengthSource(ResponseExchange call, StreamReader delegate, long expectedLength, boolean closeOnComplete) {
      delegate.getClass();
      this.call = call;
      this.delegate = delegate;
      this.expectedLength = expectedLength;
      this.closeOnComplete = closeOnComplete;
      this.firstRead = true;
      // A zero-length body is reported complete at construction, before any read.
      if(expectedLength == 0L) {
         this.handleException(null);
      }

   }

   public final void closeDelegate() {
      try {
         this.delegate.close();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public final ReadTimeout getReader() {
      return this.delegate.getReader();
   }

   @Override
   public final void close() {
      try {
         // A second close returns without touching the delegate.
         if(this.closedByCaller) {
            return;
         }

         this.closedByCaller = true;
         try {
            // closeDelegate may throw an undeclared IOException; this keeps the catch below legal
            if(false) {
               throw (IOException)null;
            }

            this.closeDelegate();
            // A clean close still reports completion; if a read already did, handleException does
            // nothing more.
            this.handleException(null);
         } catch (IOException e) {
            IOException reported = this.handleException(e);
            reported.getClass();
            throw reported;
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Once closed, returns e as is; otherwise marks closed and returns what
    * ResponseExchange.complete gives for this exchange, closeOnComplete and e, and callers throw
    * that result rather than e.
    */
   public final IOException handleException(IOException e) {
      if(this.closed) {
         return e;
      } else {
         this.closed = true;
         if(e == null && this.firstRead) {
            this.firstRead = false;
            ((CallHandle)this.call.callHandle).listener.getClass();
         }

         return ResponseExchange.complete(this.call, this.closeOnComplete, e, 8);
      }
   }

   @Override
   public final long readAt(long byteCount, Buffer2 sink) {
      try {
         sink.getClass();
         // A read after close goes to Preconditions2.throwIllegalState with "closed" instead of to
         // the delegate.
         if(this.closedByCaller) {
            Preconditions2.throwIllegalState("closed");
            return 0L;
         } else {
            try {
               long read = this.delegate.readAt(byteCount, sink);
               if(this.firstRead) {
                  this.firstRead = false;
                  ((CallHandle)this.call.callHandle).listener.getClass();
               }

               // -1 from the delegate ends the stream; it is passed on after a clean completion
               // and bytesRead is left as it was.
               if(read == -1L) {
                  this.handleException(null);
                  return -1L;
               } else {
                  long total = this.bytesRead + read;
                  long expected = this.expectedLength;
                  // Example: expectedLength 100, bytesRead 90 and read 20 give total 110, so this
                  // throws "expected 100 bytes but received 110" and bytesRead stays 90; being an
                  // IOException raised inside the try, it also goes through handleException.
                  if(expected != -1L && total > expected) {
                     StringBuilder message = new StringBuilder("expected ");
                     message.append(this.expectedLength);
                     message.append(" bytes but received ");
                     message.append(total);
                     throw new ProtocolException(message.toString());
                  } else {
                     this.bytesRead = total;
                     // Completion can be reported before -1 arrives, as soon as the codec reports
                     // it is finished.
                     if(((ResponseCodec)this.call.codec).isFinished()) {
                        this.handleException(null);
                     }

                     return read;
                  }
               }
            } catch (IOException e) {
               IOException reported = this.handleException(e);
               reported.getClass();
               throw reported;
            }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      String name = this.getClass().getSimpleName();
      builder.append(name);
      builder.append('(');
      builder.append(this.delegate);
      builder.append(')');
      return builder.toString();
   }

   // rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
