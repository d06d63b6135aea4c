/*
 * Decodes, checks and writes a packet body holding a list in one of three layouts chosen by mode.
 * The layouts are certificate-bound ListEntry objects, ByteData values, or comma-separated ASCII
 * strings. decode fills items from the buffer until it is at its end. validate then checks the
 * per-layout rules, and write emits a header followed by every item. The done flag is cleared only
 * after a decode or a validate that found no mismatch. The single-argument constructor fixes mode
 * at 1.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class ListPacket extends ControllerBase {
    // 0: certificate entries, 1: byte values, anything else: comma-separated ASCII strings
    public final byte mode;
    /**
     * Holds ListEntry objects in mode 0, ByteData in mode 1 and String in any other mode. Each
     * decode replaces it with a new ArrayList.
     */
    public List items;
    public ControllerBase parent;
    /**
     * In mode 0 this is cast to OpenSshCertificate and given to every decoded entry, so a
     * non-certificate value fails with ClassCastException.
     */
    public ControllerBase table;

    public ListPacket(ArrayBackedBuffer arrayBackedBuffer, ControllerBase controllerBase, ControllerBase controllerBase2, byte b) {
        super(arrayBackedBuffer);
        this.mode = b;
        this.parent = controllerBase;
        this.table = controllerBase2;
    }

    /**
     * Mode 0 requires every entry to hold this exact certificate instance and this packet as
     * parent. String mode requires that no string contains a comma. The first failing item is
     * reported and stops validation before done is cleared.
     */
    @Override
    public final void validate() {
        byte b = this.mode;
        if (b == 0) {
            for (int i = 0; i < ((ArrayList) this.items).size(); i++) {
                Integer valueOf = Integer.valueOf(i);
                // This is a reference comparison, so an equal but distinct certificate object
                // still counts as a mismatch.
                if (!(((ListEntry) ((ArrayList) this.items).get(valueOf.intValue())).certificate == ((OpenSshCertificate) this.table))) {
                    FailureReporter.reportMismatch(this.table, ((ListEntry) ((ArrayList) this.items).get(valueOf.intValue())).certificate, "entries");
                    return;
                } else if (!(((ListEntry) ((ArrayList) this.items).get(valueOf.intValue())).parent == this)) {
                    FailureReporter.reportMismatch(this, ((ListEntry) ((ArrayList) this.items).get(valueOf.intValue())).parent, "entries");
                    return;
                }
            }
        } else if (b != 1) {
            for (int i2 = 0; i2 < this.items.size(); i2++) {
                Integer valueOf2 = Integer.valueOf(i2);
                byte[] bytes = ((String) this.items.get(valueOf2.intValue())).getBytes(Charset.forName("ASCII"));
                // A string such as "a,b" would split into two items when read back. Its comma
                // index 1 is reported against the expected -1.
                if (!(ArrayBackedBuffer.indexOf(bytes, (byte) 44) == -1)) {
                    FailureReporter.reportMismatch(-1, ArrayBackedBuffer.indexOf(((String) this.items.get(valueOf2.intValue())).getBytes(Charset.forName("ASCII")), (byte) 44), "data");
                    return;
                }
            }
        } else {
            for (int i3 = 0; i3 < ((ArrayList) this.items).size(); i3++) {
            }
        }
        this.done = false;
    }

    /**
     * Only mode 0 does per-item work here, delegating to each ListEntry's own encode.
     */
    @Override
    public final void encode() {
        byte b = this.mode;
        if (b == 0) {
            for (int i = 0; i < ((ArrayList) this.items).size(); i++) {
                Integer num = new Integer(i);
                ((ListEntry) ((ArrayList) this.items).get(num.intValue())).encode();
            }
        } else if (b != 1) {
            for (int i2 = 0; i2 < this.items.size(); i2++) {
            }
        } else {
            for (int i3 = 0; i3 < ((ArrayList) this.items).size(); i3++) {
                Integer num3 = new Integer(i3);
                ((ByteData) ((ArrayList) this.items).get(num3.intValue())).getClass();
            }
        }
    }

    /**
     * Each branch starts from an empty list and keeps reading items until the buffer reports it is
     * at its end. An empty body therefore yields an empty list, not null.
     */
    @Override
    public final void decode() {
        byte b = this.mode;
        if (b == 0) {
            this.items = new ArrayList();
            while (!this.buffer.isAtEnd()) {
                ArrayBackedBuffer componentContext = this.buffer;
                OpenSshCertificate certificate = (OpenSshCertificate) this.table;
                ListEntry listEntry = new ListEntry(componentContext);
                listEntry.parent = this;
                listEntry.certificate = certificate;
                // The finally block adds the entry even when its decode throws. The partly decoded
                // entry stays in items while the exception propagates out of this method.
                try {
                    listEntry.decode();
                } finally {
                    ((ArrayList) this.items).add(listEntry);
                }
            }
        } else if (b != 1) {
            this.items = new ArrayList();
            while (!this.buffer.isAtEnd()) {
                List list = this.items;
                // Each chunk is read up to the next comma byte and decoded as US-ASCII.
                byte[] readUntil = this.buffer.readUntil((byte) 44, false);
                Charset charset = StandardCharsets.US_ASCII;
                list.add(new String(readUntil, charset));
            }
        } else {
            this.items = new ArrayList();
            while (!this.buffer.isAtEnd()) {
                ArrayBackedBuffer componentContext2 = this.buffer;
                ByteData byteData = new ByteData(componentContext2);
                try {
                    // As in mode 0, a ByteData whose decode throws is still added before the
                    // exception propagates.
                    byteData.decode();
                } finally {
                    ((ArrayList) this.items).add(byteData);
                }
            }
        }
        this.done = false;
    }

    /**
     * Each layout writes the header and then checks before every item that the buffer is not at
     * its end. If it is, the mismatch is reported and writing stops. After the loop, any bytes
     * still left are reported against an expected remainder of 0.
     */
    @Override
    public final void write() {
        byte b2 = this.mode;
        if (b2 == 0) {
            writeHeader();
            for (int i = 0; i < ((ArrayList) this.items).size(); i++) {
                Integer num = new Integer(i);
                if (!this.buffer.isAtEnd()) {
                    ((ListEntry) ((ArrayList) this.items).get(num.intValue())).write(this.buffer);
                } else {
                    FailureReporter.reportMismatch(0, this.buffer.size() - ((ArrayBackedBuffer) this.buffer).byteBuffer.position(), "entries");
                    return;
                }
            }
            if (this.buffer.isAtEnd()) {
                return;
            }
            FailureReporter.reportMismatch(0, this.buffer.size() - ((ArrayBackedBuffer) this.buffer).byteBuffer.position(), "entries");
        } else if (b2 == 1) {
            writeHeader();
            for (int i2 = 0; i2 < ((ArrayList) this.items).size(); i2++) {
                Integer num2 = new Integer(i2);
                if (!this.buffer.isAtEnd()) {
                    ((ByteData) ((ArrayList) this.items).get(num2.intValue())).write(this.buffer);
                } else {
                    FailureReporter.reportMismatch(0, this.buffer.size() - ((ArrayBackedBuffer) this.buffer).byteBuffer.position(), "values");
                    return;
                }
            }
            if (this.buffer.isAtEnd()) {
                return;
            }
            FailureReporter.reportMismatch(0, this.buffer.size() - ((ArrayBackedBuffer) this.buffer).byteBuffer.position(), "values");
        } else {
            writeHeader();
            for (int i3 = 0; i3 < this.items.size(); i3++) {
                Integer num3 = new Integer(i3);
                if (!this.buffer.isAtEnd()) {
                    ArrayBackedBuffer componentContext = this.buffer;
                    byte[] bytes = ((String) this.items.get(num3.intValue())).getBytes(Charset.forName("ASCII"));
                    componentContext.writeBytes(bytes);
                    // The comma is written only while the buffer still has room after the string,
                    // so no separator follows once the buffer is at its end.
                    if (!this.buffer.isAtEnd()) {
                        this.buffer.writeByte(44);
                    }
                } else {
                    FailureReporter.reportMismatch(0, this.buffer.size() - ((ArrayBackedBuffer) this.buffer).byteBuffer.position(), "data");
                    return;
                }
            }
            if (this.buffer.isAtEnd()) {
                return;
            }
            FailureReporter.reportMismatch(0, this.buffer.size() - ((ArrayBackedBuffer) this.buffer).byteBuffer.position(), "data");
        }
    }

    /**
     * Defaults to the ByteData layout. parent and table stay null, and only mode 0 uses table.
     */
    public ListPacket(ArrayBackedBuffer componentContext) {
        super(componentContext);
        this.mode = 1;
    }
}
