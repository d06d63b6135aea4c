// Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_USERAUTH_INFO_REQUEST (60), body only.
package unnamed;

/** Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_USERAUTH_INFO_REQUEST (60), body only. */
public class UserAuthInfoRequestMessage extends ControllerBase {
    public ByteData name;
    public ByteData instruction;
    public ByteData language;
    public long numPrompts;

    public UserAuthInfoRequestMessage(ArrayBackedBuffer io) {
        super(io);
    }

    public UserAuthInfoRequestMessage() {
        super(null);
    }

    @Override
    public void _read() {
        name = new ByteData(io);
        name._read();
        instruction = new ByteData(io);
        instruction._read();
        language = new ByteData(io);
        language._read();
        numPrompts = _io.readU4be();
        prompts = new java.util.ArrayList<>();
        for (long i = 0; i < numPrompts; i++) {
            InfoPromptEntry prompt = new InfoPromptEntry(io);
            prompt._read();
            prompts.add(prompt);
        }
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        name._write(_io);
        instruction._write(_io);
        language._write(_io);
        _io.writeU4be(numPrompts);
        for (InfoPromptEntry prompt : prompts) prompt._write(_io);
    }

    /**
     * This stub's _check only clears dirty and never compares prompts.size() with numPrompts,
     * unlike Kaitai-generated checks, which throw a ConsistencyError when they differ.
     */
    @Override
    public void _check() {
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }

    public java.util.List<InfoPromptEntry> prompts = new java.util.ArrayList<>();
}
