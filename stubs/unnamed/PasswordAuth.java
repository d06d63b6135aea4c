// Stand-in for PasswordAuth (outside code): the embedded SSH library's Kaitai struct of the method-specific part of a "password" USERAUTH_REQUEST (RFC 4252 section 8): the change flag, the password and, when changing, the new password.
package unnamed;

public class PasswordAuth extends ControllerBase {
    public boolean changePassword;
    public ByteData password;
    public ByteData newPassword;

    public PasswordAuth(ArrayBackedBuffer io) {
        super(io);
    }

    @Override
    public void _read() {
        changePassword = _io.readU1() != 0;
        password = new ByteData(io);
        password._read();
        if (changePassword) {
            newPassword = new ByteData(io);
            newPassword._read();
        }
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        _io.writeU1(changePassword ? 1 : 0);
        password._write(_io);
        if (changePassword) {
            newPassword._write(_io);
        }
    }

    @Override
    public void _check() {
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
