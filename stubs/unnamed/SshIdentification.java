// Stand-in for the embedded SSH library's Kaitai struct of the identification line (RFC 4253 section 4.2):
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the embedded SSH library's Kaitai struct of the identification line (RFC 4253
 * section 4.2): "SSH-protoversion-softwareversion SP comments CR LF".
 */
public class SshIdentification extends ControllerBase {
    /** The line without its CR LF. */
    public String line;
    public String protoVersion;
    public String softwareVersion;
    public String comments;

    public SshIdentification(ArrayBackedBuffer io) {
        super(io);
    }

    @Override
    public void _read() {
        String text = new String(_io.readBytesFull(), StandardCharsets.UTF_8);
        if (text.endsWith("\n")) text = text.substring(0, text.length() - 1);
        if (text.endsWith("\r")) text = text.substring(0, text.length() - 1);
        line = text;
        if (!text.startsWith("SSH-")) {
            protoVersion = null;
            softwareVersion = null;
            comments = null;
            dirty = false;
            return;
        }
        String rest = text.substring(4);
        int dash = rest.indexOf('-');
        if (dash < 0) throw new IllegalArgumentException("Malformed SSH identification: " + text);
        protoVersion = rest.substring(0, dash);
        String software = rest.substring(dash + 1);
        int space = software.indexOf(' ');
        softwareVersion = space < 0 ? software : software.substring(0, space);
        comments = space < 0 ? null : software.substring(space + 1);
        dirty = false;
    }

    /** Whether the line is an identification line rather than text the server sends before it. */
    public boolean isIdentification() {
        return protoVersion != null;
    }

    @Override
    public void _write_Seq() {
        _io.writeBytes((line + "\r\n").getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void _check() {
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }

    @Override
    public String toString() {
        return line;
    }
}
