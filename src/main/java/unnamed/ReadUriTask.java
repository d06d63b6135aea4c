package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;
import java.nio.charset.Charset;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ReadUriTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte kind;
    public final Context context;
    public final Uri uri;

    public ReadUriTask(Context context, Uri uri, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation next = (Continuation) continuation;
        switch (kind) {
            case 0:
                // All three branches are identical: a new instance bound to the given continuation
                // is created and run, so this instance's state is never reused.
                return ((ReadUriTask) this.create(coroutineScope, next)).invokeSuspend(unit);
            case 1:
                return ((ReadUriTask) this.create(coroutineScope, next)).invokeSuspend(unit);
            default:
                return ((ReadUriTask) this.create(coroutineScope, next)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        byte kind = this.kind;
        Uri uri = this.uri;
        Context context = this.context;
        switch (kind) {
            case 0:
                return new ReadUriTask(context, uri, continuation, (byte) 0);
            case 1:
                return new ReadUriTask(context, uri, continuation, (byte) 1);
            default:
                return new ReadUriTask(context, uri, continuation, (byte) 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            byte kind = this.kind;
            String str = null;
            Uri uri = this.uri;
            Context context = this.context;
            switch (kind) {
                case 0: {
                    ResultUtils.throwOnFailure(result);
                    InputStream stream = context.getContentResolver().openInputStream(uri);
                    // When the resolver returns no stream, this mode returns null rather than
                    // raising an error.
                    if (stream != null) {
                        try {
                            // Reading is capped by the 1048576-byte (1 MiB) limit passed to
                            // readBounded.
                            str = NumberStringsKt.decodeToString(UiUtils.readBounded(stream, 1048576));
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                // On a read failure the stream is closed through closeFinally with
                                // that error before it propagates; on success it is closed
                                // directly below.
                                Closer.closeFinally(stream, e);
                            }
                        }
                        stream.close();
                    }

                    return str;
                }
                case 1: {
                    ResultUtils.throwOnFailure(result);
                    String type = context.getContentResolver().getType(uri);
                    if (type == null) {
                        // The wildcard fallback means this mode never returns null.
                        type = "*/*";
                    }

                    return type;
                }
                default: {
                    ResultUtils.throwOnFailure(result);
                    InputStream stream = context.getContentResolver().openInputStream(uri);
                    if (stream != null) {
                        try {
                            // The limit here is 262144 bytes (256 KiB), and the bytes are decoded
                            // with Charsets.DEFAULT rather than decodeToString as in mode 0.
                            byte[] buf = UiUtils.readBounded(stream, 262144);
                            Charset charset = Charsets.DEFAULT;
                            str = new String(buf, charset);
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                Closer.closeFinally(stream, e);
                            }
                        }
                        stream.close();
                    } else {
                        // Unlike mode 0, a null stream here goes to Preconditions2.fail with a
                        // fixed message.
                        Preconditions2.fail("Unreadable configuration");
                    }

                    return str;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException pass through unwrapped, so callers see the
            // original type.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
