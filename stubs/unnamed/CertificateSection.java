// Stand-in for CertificateSection (outside code): the embedded SSH library's Kaitai struct of an OpenSSH certificate's
// principals, critical options or extensions: SSH strings up to the end of the section's own substream.
package unnamed;

import java.util.ArrayList;

/**
 * The principals are a list of names; the critical options and extensions are name and data pairs, each one
 * string after the other. Either way the section is the strings in order, read until its substream ends.
 * ListPacket (left out of the build) decodes the same sections, but there the field parent is what this
 * class calls owner, so the two names stay two classes.
 */
public class CertificateSection extends ControllerBase {
    /** The certificate that holds this section, and that certificate's parent. */
    public OpenSshCertificate owner;
    public OpenSshCertificate parent;
    public final byte kind;
    public ArrayList<ByteData> entries;

    public CertificateSection(ArrayBackedBuffer io) {
        this(io, null, null, (byte) 0);
    }

    public CertificateSection(ArrayBackedBuffer io, OpenSshCertificate owner, OpenSshCertificate parent, byte kind) {
        super(io);
        this.owner = owner;
        this.parent = parent;
        this.kind = kind;
    }

    @Override
    public void _read() {
        ArrayBackedBuffer in = (ArrayBackedBuffer) _io;
        entries = new ArrayList<>();
        while (!in.isEof()) {
            ByteData entry = new ByteData(in);
            entry._read();
            entries.add(entry);
        }
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        for (ByteData entry : entries) {
            entry._write(_io);
        }
    }

    @Override
    public void _check() {
        for (ByteData entry : entries) {
            entry._check();
        }
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
        for (ByteData entry : entries) {
            entry._fetchInstances();
        }
    }
}
