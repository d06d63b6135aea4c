// Stand-in for the embedded SSH library's Kaitai struct base (KaitaiStruct.ReadWrite; sl1, LifecycleBase and
// SequentialController are the same class).
package unnamed;

import io.kaitai.struct.KaitaiStream;
import io.kaitai.struct.KaitaiStruct;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the embedded SSH library's Kaitai struct base (KaitaiStruct.ReadWrite; sl1,
 * LifecycleBase and SequentialController are the same class). R8 and the renaming passes gave
 * the four methods of every generated struct (_read, _write_Seq, _check, _fetchInstances) names
 * of their own per file, and callers name them the way their own file does (SshMessage calls
 * decode() on an ExtensionSet, whose read is called read()). So every name seen is declared here;
 * each calls the struct's own method for that role, found in ROLES by class; classes written
 * against this base directly override the Kaitai methods. The stream is reachable under each
 * field name the files use.
 */
public abstract class ControllerBase extends KaitaiStruct.ReadWrite {
    public ArrayBackedBuffer io;
    public ArrayBackedBuffer buffer;
    public ArrayBackedBuffer context;
    public ArrayBackedBuffer stream;
    public ArrayBackedBuffer a;

    // Per-file names of the consistency flag (_dirty).
    public boolean dirty = true;
    public boolean done = true;
    public boolean pending = true;
    public boolean active = true;
    public boolean modified = true;
    public boolean initialized = true;
    public boolean invalid = true;
    public boolean b = true;
    public boolean needsBuild = true;
    public boolean partial = true;
    public boolean ready = true;
    public boolean validated = true;

    public ControllerBase(ArrayBackedBuffer io) {
        super(io);
        setStream(io);
    }

    private void setStream(KaitaiStream s) {
        ArrayBackedBuffer stream = (ArrayBackedBuffer) s;
        this.io = stream;
        this.buffer = stream;
        this.context = stream;
        this.stream = stream;
        this.a = stream;
        this._io = stream;
    }

    // ---- the four roles ----

    private static final Map<String, String[]> ROLES = new HashMap<>();
    /**
     * Kaitai leaves these four methods abstract, but here a class missing from ROLES gets four
     * null entries, so its roles silently do nothing unless it overrides them.
     */
    private static final Map<Class<?>, Method[]> METHODS = new ConcurrentHashMap<>();

    private static void r(String cls, String read, String write, String check, String fetch) {
        ROLES.put(cls, new String[] {read, write, check, fetch});
    }

    static {
        r("BufferedSegmentWriter", "read", "write", "reset", "validate");
        r("ChannelOpenState", "onRestore", "onWrite", "reset", "onSave");
        r("ChannelPairHandler", "onOpen", "onSend", "onClose", "onRequest");
        r("ChannelRequestMessage", "d", "e", "b", "c");
        r("CodecReader", "parse", "write", "markClean", "check");
        r("ControllerLifecycle", "onStop", "onRestart", "onReset", "onPause");
        r("DataTask", "read", "write", "reset", "check");
        r("EncryptedPacket", "decode", "write", "validate", "encode");
        r("ExtensionSet", "read", "write", "validate", "release");
        r("ForwardedTcpipState", "onRestore", "onWrite", "reset", "onSave");
        r("GlobalRequestHandler", "onOpen", "onSend", "onClose", "onRequest");
        r("HeaderReader", "parse", "write", "markClean", "check");
        r("HybridKeyData", "read", "write", "validate", "reset");
        r("InputHandlerNode", "attachNodes", "updateNodes", "resetState", "checkInitialized");
        r("KeyTypeState", "onRestore", "onWrite", "reset", "onSave");
        r("LayerController", "initialize", "update", "reset", "checkInitialized");
        r("ListPacket", "decode", "write", "validate", "encode");
        r("LongPairDataState", "onRestore", "onWrite", "reset", "onSave");
        r("LongPairState", "onRestore", "onWrite", "reset", "onSave");
        r("LongPairWriter", "read", "write", "reset", "validate");
        r("LongSnapshotState", "restore", "save", "reset", "release");
        r("ManagedStateHolder", "d", "e", "b", "c");
        r("MlDsaKeyPacket", "read", "write", "validate", "clear");
        r("OpenSshCertificate", "decode", "encode", "validate", "verify");
        r("PairCodec", "read", "write", "reset", "validate");
        r("ParsedKeyNode", "decode", "encode", "checkConstraints", "clear");
        r("PayloadBlock", "readBody", "writeBody", "resetState", "checkChildren");
        r("PersistentStateHolder", "load", "save", "markClean", "apply");
        r("ScopedLifecycle", "onCreate", "onStart", "onStop", "onDestroy");
        r("SequenceNumberPacket", "read", "write", "validate", "clear");
        r("SessionController", "onStart", "onResume", "onStop", "checkSession");
        r("ShellSession", "start", "resume", "clear", "ensureSession");
        r("ShortSnapshotState", "restore", "save", "reset", "release");
        r("SignatureMessage", "d", "e", "b", "c");
        r("SignedRequest", "decode", "encode", "validate", "close");
        r("SimpleChannelRequest", "d", "e", "b", "c");
        r("SshMessage", "decode", "encode", "validate", "close");
        r("SshPublicKeyOrSignature", "decode", "encode", "validateSizes", "validateContents");
        r("StartupTask", "read", "write", "reset", "check");
        // No check name is given, so _check on this class does nothing.
        r("TimedTaskPair", "read", "write", null, "check");
        r("TimerTask", "read", "write", "reset", "check");
        r("TwoSegmentWriter", "read", "write", "reset", "validate");
        r("UserAuthRequest", "d", "e", "b", "c");
    }

    /**
     * For example, SshMessage.decode() calls _read, role(0) takes the first name listed for
     * SshMessage, decode, and invokes that method by reflection on this struct.
     */
    private void role(int index) {
        Method[] methods = METHODS.computeIfAbsent(getClass(), cls -> {
            String[] names = ROLES.get(cls.getSimpleName());
            Method[] found = new Method[4];
            if (names != null) {
                for (int i = 0; i < 4; i++) {
                    if (names[i] == null) continue;
                    try {
                        found[i] = cls.getMethod(names[i]);
                    } catch (NoSuchMethodException e) {
                        throw new IllegalStateException(cls.getSimpleName() + " has no " + names[i], e);
                    }
                }
            }
            return found;
        });
        Method m = methods[index];
        if (m == null) return;
        try {
            m.invoke(this);
        } catch (InvocationTargetException e) {
            // The struct's own unchecked exceptions pass through unchanged, and checked ones come
            // back wrapped in IllegalStateException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override public void _read() { role(0); }
    @Override public void _write_Seq() { role(1); }
    @Override public void _check() { role(2); }
    @Override public void _fetchInstances() { role(3); }

    @Override
    public void _write(KaitaiStream io) {
        // Moves all five stream aliases to the new stream before Kaitai's _write runs.
        setStream(io);
        super._write(io);
    }

    // ---- the names the files give the roles ----

    public void decode() { _read(); }
    public void read() { _read(); }
    public void parse() { _read(); }
    public void d() { _read(); }
    public void readBody() { _read(); }
    public void load() { _read(); }
    public void restore() { _read(); }
    public void onRestore() { _read(); }
    public void start() { _read(); }
    public void attachNodes() { _read(); }
    public void initialize() { _read(); }
    public void onCreate() { _read(); }
    public void onOpen() { _read(); }

    public void encode() { _write_Seq(); }
    public void write() { _write_Seq(); }
    public void e() { _write_Seq(); }
    public void writeBody() { _write_Seq(); }
    public void onWrite() { _write_Seq(); }
    public void save() { _write_Seq(); }
    public void resume() { _write_Seq(); }
    public void update() { _write_Seq(); }
    public void updateNodes() { _write_Seq(); }
    public void onSend() { _write_Seq(); }
    public void onResume() { _write_Seq(); }
    public void onRestart() { _write_Seq(); }
    public void onStart() { _write_Seq(); }

    public void validate() { _check(); }
    public void check() { _check(); }
    public void checkConstraints() { _check(); }
    public void validateSizes() { _check(); }
    public void markClean() { _check(); }
    public void reset() { _check(); }
    public void resetState() { _check(); }
    public void b() { _check(); }
    public void onClose() { _check(); }
    public void onStop() { _check(); }
    public void onReset() { _check(); }

    public void close() { _fetchInstances(); }
    public void release() { _fetchInstances(); }
    public void clear() { _fetchInstances(); }
    public void c() { _fetchInstances(); }
    public void onSave() { _fetchInstances(); }
    public void onPause() { _fetchInstances(); }
    public void onRequest() { _fetchInstances(); }
    public void onDestroy() { _fetchInstances(); }
    public void verify() { _fetchInstances(); }
    public void validateContents() { _fetchInstances(); }
    public void checkChildren() { _fetchInstances(); }
    public void checkInitialized() { _fetchInstances(); }
    public void checkSession() { _fetchInstances(); }
    public void ensureSession() { _fetchInstances(); }
    public void apply() { _fetchInstances(); }
    /**
     * Kaitai's _assertNotDirty before a write, for the files whose consistency flag is named validated
     * (OpenSshCertificate): fields changed since the last check are refused.
     */
    public void assertWritable() {
        if (validated) {
            throw new io.kaitai.struct.ConsistencyNotCheckedError(getClass().getSimpleName() + ": write before _check");
        }
    }

    public void noOp() { }
    public void noOpAlternate() { }

    // _write(io) under its per-file names.
    public void write(KaitaiStream io) { _write(io); }
    public void writeTo(KaitaiStream io) { _write(io); }
    public void f(KaitaiStream io) { _write(io); }
    public void store(KaitaiStream io) { _write(io); }
    public void save(KaitaiStream io) { _write(io); }
    public void apply(KaitaiStream io) { _write(io); }
    public void resume(KaitaiStream io) { _write(io); }
    public void update(KaitaiStream io) { _write(io); }
    public void attach(KaitaiStream io) { _write(io); }
    public void onWrite(KaitaiStream io) { _write(io); }

    // _assertNotDirty under its per-file names. The consistency flag has a different field name
    // in each file, so it is not enforced.
    public void a() { }
    public void prepare() { }
    public void ensureReady() { }
    public void beginWrite() { }
    public void writeHeader() { }
    public void activate() { }
    public void ensureValid() { }
    public void attach() { }
    public void ensureParsed() { }
    public void commit() { }
}
