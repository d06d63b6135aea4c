/*
 * Reads and writes one message whose body starts with an int type code, looked up in
 * MessageType.byId. When isChannel is set and the type is SSH_MSG_CHANNEL_DATA or
 * SSH_MSG_CHANNEL_EXTENDED_DATA, the body after the code is handled in place on io by a dedicated
 * body object. In every other case the remaining bytes are copied into a separate
 * ArrayBackedBuffer and parsed by a payload class chosen from the type's ordinal, with RawPayload
 * for unknown codes. encode, close and validate repeat this branching, and getLength reads or
 * writes a length at offset 0.
 */
package unnamed;

import java.nio.Buffer;

public final class SshMessage extends ControllerBase {
   /**
    * Cached length; null until getLength reads it from offset 0 or it is assigned, and from then
    * on getLength returns it as is.
    */
   public Integer length;
   /**
    * Pending-write flag: encode copies lengthKnown into it, and the next getLength writes length
    * at offset 0 once and clears it.
    */
   public boolean lengthWritten;
   /**
    * Lets getLength read the length from offset 0 when nothing is cached; encode also uses it to
    * schedule the write-back.
    */
   public boolean lengthKnown;
   /**
    * Null when the decoded code has no entry in MessageType.byId, in which case the payload is a
    * RawPayload.
    */
   public MessageType messageType;
   /**
    * Holds the parsed payload in every case except the two channel data types, which use
    * channelData or extendedData instead.
    */
   public ControllerBase payload;
   public ChannelDataBody channelData;
   public ExtendedDataBody extendedData;
   /**
    * Read by decode, encode and close, so it has to be set before decode runs; when false, the
    * channel data types go through the ordinal switch like any other type.
    */
   public boolean isChannel;
   /**
    * Copy of the payload bytes taken during decode; the payload objects parse from a buffer
    * wrapping this array.
    */
   public byte[] rawBytes;
   /**
    * The code exactly as read, kept so that encode can write back a code that byId does not map.
    */
   private long rawCode;

   @Override
   public final void validate() {
      boolean channel = this.isChannel;
      if(!channel || this.messageType != MessageType.SSH_MSG_CHANNEL_DATA && this.messageType != MessageType.SSH_MSG_CHANNEL_EXTENDED_DATA) {
         MessageType type = this.messageType;
         if(type != null) {
            type.ordinal();
         }
      }

      // validate checks nothing about the payload; on every path it only clears dirty.
      this.dirty = false;
   }

   @Override
   public final void decode() {
      // Stored in rawCode before the lookup, so an unknown code is not lost when messageType
      // becomes null.
      long code = this.io.readInt();
      this.rawCode = code;
      MessageType type = (MessageType)MessageType.byId.get(code);
      this.messageType = type;
      boolean channel = this.isChannel;
      // Parsed as !channel || (type is neither data type): the payload path runs unless this is a
      // channel message carrying one of the two data types, in which case the blocks further down
      // take over.
      if(!channel || type != MessageType.SSH_MSG_CHANNEL_DATA && type != MessageType.SSH_MSG_CHANNEL_EXTENDED_DATA) {
         if(type != null) {
            // Cases follow MessageType's ordinal order, so reordering its constants changes which
            // payload class each code gets; encode and close rely on the same numbering.
            switch(type.ordinal()) {
            case 0: {
               // Every branch copies io.size() minus one bytes and gives them to the payload in
               // its own buffer, so the payload parser sees only this slice.
               this.rawBytes = this.io.readBytes(this.io.size() - 1L);
               ControlPayload control = new ControlPayload(new ArrayBackedBuffer(this.rawBytes));
               this.payload = control;
               control.decode();
               break;
            }
            case 1: {
               this.rawBytes = this.io.readBytes(this.io.size() - 1L);
               ReplyPayload reply = new ReplyPayload(new ArrayBackedBuffer(this.rawBytes));
               this.payload = reply;
               reply.decode();
               break;
            }
            case 2: {
               this.rawBytes = this.io.readBytes(this.io.size() - 1L);
               WindowAdjustMessage windowAdjust = new WindowAdjustMessage(new ArrayBackedBuffer(this.rawBytes));
               this.payload = windowAdjust;
               windowAdjust.decode();
               break;
            }
            case 3: {
               this.rawBytes = this.io.readBytes(this.io.size() - 1L);
               SimpleChannelRequest request = new SimpleChannelRequest(new ArrayBackedBuffer(this.rawBytes));
               this.payload = request;
               request.decode();
               break;
            }
            case 4: {
               this.rawBytes = this.io.readBytes(this.io.size() - 1L);
               RequestPayload requestPayload = new RequestPayload(new ArrayBackedBuffer(this.rawBytes));
               this.payload = requestPayload;
               requestPayload.decode();
               break;
            }
            case 5: {
               this.rawBytes = this.io.readBytes(this.io.size() - 1L);
               StatusPayload status = new StatusPayload(new ArrayBackedBuffer(this.rawBytes));
               this.payload = status;
               status.decode();
               break;
            }
            case 6: {
               this.rawBytes = this.io.readBytes(this.io.size() - 1L);
               ExtensionSet extensions = new ExtensionSet(new ArrayBackedBuffer(this.rawBytes), 0);
               this.payload = extensions;
               extensions.decode();
               break;
            }
            case 7: {
               this.rawBytes = this.io.readBytes(this.io.size() - 1L);
               OpaquePayload opaque = new OpaquePayload(new ArrayBackedBuffer(this.rawBytes));
               this.payload = opaque;
               // OpaquePayload, like RawPayload below, gets no decode call; only dirty is cleared
               // and the bytes stay unparsed.
               opaque.dirty = false;
               break;
            }
            case 8: {
               this.rawBytes = this.io.readBytes(this.io.size() - 1L);
               KexInitMessage state = new KexInitMessage(new ArrayBackedBuffer(this.rawBytes));
               this.payload = state;
               state.decode();
               break;
            }
            default: {
               this.rawBytes = this.io.readBytes(this.io.size() - 1L);
               RawPayload raw = new RawPayload(new ArrayBackedBuffer(this.rawBytes));
               this.payload = raw;
               raw.dirty = false;
            }
            }
         } else {
            // A code missing from byId takes the same raw route as an ordinal without its own
            // case.
            this.rawBytes = this.io.readBytes(this.io.size() - 1L);
            RawPayload raw = new RawPayload(new ArrayBackedBuffer(this.rawBytes));
            this.payload = raw;
            raw.dirty = false;
         }
      }

      // The channel body is read straight from io after the code, with no copied slice.
      if(channel && this.messageType == MessageType.SSH_MSG_CHANNEL_DATA) {
         this.channelData = new ChannelDataBody(this.io);
         this.channelData.decode();
      }

      if(channel && this.messageType == MessageType.SSH_MSG_CHANNEL_EXTENDED_DATA) {
         this.extendedData = new ExtendedDataBody(this.io);
         this.extendedData.decode();
      }

      // dirty is cleared on every path, including the raw fallbacks.
      this.dirty = false;
   }

   @Override
   public final void encode() {
      this.ensureReady();
      // Copying lengthKnown here makes the getLength call at the end of close write the length
      // back at offset 0; when lengthKnown is false nothing is written.
      this.lengthWritten = this.lengthKnown;
      // A mapped type writes its own code and an unmapped one writes rawCode, so a decoded unknown
      // code is written back unchanged; the long is narrowed to int.
      this.io.writeInt(Long.valueOf(this.messageType != null ? this.messageType.code : this.rawCode).intValue());
      boolean channel = this.isChannel;
      if(!channel || this.messageType != MessageType.SSH_MSG_CHANNEL_DATA && this.messageType != MessageType.SSH_MSG_CHANNEL_EXTENDED_DATA) {
         MessageType type = this.messageType;
         // the payload is written into a child buffer spanning the remaining bytes
         if(type != null) {
            switch(type.ordinal()) {
            case 0: {
               // Example of the steps every branch shares: if io's position is 5 and io.size()
               // returns 12, the child buffer is 11 long, start is 5, and io jumps to 16, past the
               // region the payload will fill.
               ArrayBackedBuffer out = new ArrayBackedBuffer(this.io.size() - 1L);
               this.io.attach(out);
               long start = ((ArrayBackedBuffer)this.io).buffer.position();
               // The seek comes before the payload writes, so io's cursor already stands after the
               // reserved region while the payload fills the child.
               this.io.seek(this.io.size() - 1L + ((ArrayBackedBuffer)this.io).buffer.position());
               // The listener receives this message, the start offset and the child; the last byte
               // argument differs per branch, with 0 for the default ordinal and 1 for an unmapped
               // code.
               out.listener = new NestedWriteListener(this, start, this, out, (byte)3);
               ((ControlPayload)this.payload).writeTo(out);
               break;
            }
            case 1: {
               ArrayBackedBuffer out = new ArrayBackedBuffer(this.io.size() - 1L);
               this.io.attach(out);
               long start = ((ArrayBackedBuffer)this.io).buffer.position();
               this.io.seek(this.io.size() - 1L + ((ArrayBackedBuffer)this.io).buffer.position());
               out.listener = new NestedWriteListener(this, start, this, out, (byte)5);
               ((ReplyPayload)this.payload).writeTo(out);
               break;
            }
            case 2: {
               ArrayBackedBuffer out = new ArrayBackedBuffer(this.io.size() - 1L);
               this.io.attach(out);
               long start = ((ArrayBackedBuffer)this.io).buffer.position();
               this.io.seek(this.io.size() - 1L + ((ArrayBackedBuffer)this.io).buffer.position());
               out.listener = new NestedWriteListener(this, start, this, out, (byte)10);
               ((WindowAdjustMessage)this.payload).writeTo(out);
               break;
            }
            case 3: {
               ArrayBackedBuffer out = new ArrayBackedBuffer(this.io.size() - 1L);
               this.io.attach(out);
               long start = ((ArrayBackedBuffer)this.io).buffer.position();
               this.io.seek(this.io.size() - 1L + ((ArrayBackedBuffer)this.io).buffer.position());
               out.listener = new NestedWriteListener(this, start, this, out, (byte)2);
               ((SimpleChannelRequest)this.payload).writeTo(out);
               break;
            }
            case 4: {
               ArrayBackedBuffer out = new ArrayBackedBuffer(this.io.size() - 1L);
               this.io.attach(out);
               long start = ((ArrayBackedBuffer)this.io).buffer.position();
               this.io.seek(this.io.size() - 1L + ((ArrayBackedBuffer)this.io).buffer.position());
               out.listener = new NestedWriteListener(this, start, this, out, (byte)9);
               ((RequestPayload)this.payload).writeTo(out);
               break;
            }
            case 5: {
               ArrayBackedBuffer out = new ArrayBackedBuffer(this.io.size() - 1L);
               this.io.attach(out);
               long start = ((ArrayBackedBuffer)this.io).buffer.position();
               this.io.seek(this.io.size() - 1L + ((ArrayBackedBuffer)this.io).buffer.position());
               out.listener = new NestedWriteListener(this, start, this, out, (byte)8);
               ((StatusPayload)this.payload).writeTo(out);
               break;
            }
            case 6: {
               ArrayBackedBuffer out = new ArrayBackedBuffer(this.io.size() - 1L);
               this.io.attach(out);
               long start = ((ArrayBackedBuffer)this.io).buffer.position();
               this.io.seek(this.io.size() - 1L + ((ArrayBackedBuffer)this.io).buffer.position());
               out.listener = new NestedWriteListener(this, start, this, out, (byte)4);
               ((ExtensionSet)this.payload).writeTo(out);
               break;
            }
            case 7: {
               ArrayBackedBuffer out = new ArrayBackedBuffer(this.io.size() - 1L);
               this.io.attach(out);
               long start = ((ArrayBackedBuffer)this.io).buffer.position();
               this.io.seek(this.io.size() - 1L + ((ArrayBackedBuffer)this.io).buffer.position());
               out.listener = new NestedWriteListener(this, start, this, out, (byte)7);
               ((OpaquePayload)this.payload).writeTo(out);
               break;
            }
            case 8: {
               ArrayBackedBuffer out = new ArrayBackedBuffer(this.io.size() - 1L);
               this.io.attach(out);
               long start = ((ArrayBackedBuffer)this.io).buffer.position();
               this.io.seek(this.io.size() - 1L + ((ArrayBackedBuffer)this.io).buffer.position());
               out.listener = new NestedWriteListener(this, start, this, out, (byte)6);
               ((KexInitMessage)this.payload).writeTo(out);
               break;
            }
            // Ordinals without their own case write through RawPayload, matching what decode built
            // for them.
            default: {
               ArrayBackedBuffer out = new ArrayBackedBuffer(this.io.size() - 1L);
               this.io.attach(out);
               long start = ((ArrayBackedBuffer)this.io).buffer.position();
               this.io.seek(this.io.size() - 1L + ((ArrayBackedBuffer)this.io).buffer.position());
               out.listener = new NestedWriteListener(this, start, this, out, (byte)0);
               ((RawPayload)this.payload).writeTo(out);
            }
            }
         } else {
            ArrayBackedBuffer out = new ArrayBackedBuffer(this.io.size() - 1L);
            this.io.attach(out);
            long start = ((ArrayBackedBuffer)this.io).buffer.position();
            this.io.seek(this.io.size() - 1L + ((ArrayBackedBuffer)this.io).buffer.position());
            // The same reserved-region steps as above, used when messageType is null.
            out.listener = new NestedWriteListener(this, start, this, out, (byte)1);
            ((RawPayload)this.payload).writeTo(out);
         }
      }

      // The channel body is written directly to io after the code, with no child buffer.
      if(channel && this.messageType == MessageType.SSH_MSG_CHANNEL_DATA) {
         this.channelData.writeTo(this.io);
      }

      if(channel && this.messageType == MessageType.SSH_MSG_CHANNEL_EXTENDED_DATA) {
         this.extendedData.writeTo(this.io);
      }
   }

   public SshMessage(ArrayBackedBuffer io) {
      super(io);
   }

   @Override
   public final void close() {
      boolean channel = this.isChannel;
      // The casts below require payload to be the class decode creates for this type; any other
      // object throws ClassCastException.
      if(!channel || this.messageType != MessageType.SSH_MSG_CHANNEL_DATA && this.messageType != MessageType.SSH_MSG_CHANNEL_EXTENDED_DATA) {
         MessageType type = this.messageType;
         if(type != null) {
            switch(type.ordinal()) {
            case 0:
               ((ControlPayload)this.payload).close();
               break;
            case 1:
               ((ReplyPayload)this.payload).close();
               break;
            // WindowAdjustMessage here, like OpaquePayload and RawPayload below, is only
            // null-checked through getClass and not closed.
            case 2:
               ((WindowAdjustMessage)this.payload).getClass();
               break;
            case 3:
               ((SimpleChannelRequest)this.payload).close();
               break;
            case 4:
               ((RequestPayload)this.payload).close();
               break;
            case 5:
               ((StatusPayload)this.payload).close();
               break;
            case 6:
               ((ExtensionSet)this.payload).close();
               break;
            case 7:
               ((OpaquePayload)this.payload).getClass();
               break;
            case 8:
               ((KexInitMessage)this.payload).close();
               break;
            default:
               ((RawPayload)this.payload).getClass();
            }
         } else {
            ((RawPayload)this.payload).getClass();
         }
      }

      // Only the body that matches the current type is closed; the other one may be null.
      if(channel && this.messageType == MessageType.SSH_MSG_CHANNEL_DATA) {
         this.channelData.close();
      }

      if(channel && this.messageType == MessageType.SSH_MSG_CHANNEL_EXTENDED_DATA) {
         this.extendedData.close();
      }

      // Runs last, so a length write scheduled by encode reaches offset 0 after the payload and
      // body are closed.
      this.getLength();
   }

   /**
    * Returns the cached length when there is one, null when it is neither cached nor known, and
    * otherwise reads it from offset 0 and caches it; a pending write-back runs first.
    */
   public final Integer getLength() {
      // writes the known length back at the start of the buffer
      if(this.lengthWritten) {
         this.lengthWritten = false;
         // The position is saved and restored around the write so that the caller's cursor stays
         // where it was.
         long position = ((ArrayBackedBuffer)this.io).buffer.position();
         ((Buffer)((ArrayBackedBuffer)this.io).buffer).position(0);
         this.io.writeInt(this.length);
         this.io.seek(position);
      }

      // The cached value is returned even when lengthKnown is false.
      Integer current = this.length;
      if(current != null) {
         return current;
      } else if(!this.lengthKnown) {
         return null;
      } else {
         // The same save-and-restore happens around the read, and the value read is cached in
         // length.
         long position = ((ArrayBackedBuffer)this.io).buffer.position();
         ((Buffer)((ArrayBackedBuffer)this.io).buffer).position(0);
         this.length = this.io.readInt();
         this.io.seek(position);
         return this.length;
      }
   }

}
