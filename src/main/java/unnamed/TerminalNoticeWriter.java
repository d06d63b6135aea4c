/*
 * Suspend lambda that writes a one-line notice about a host into an SSH channel's output. invoke
 * builds a fresh copy through create, binding the string argument as hostKey, and runs
 * invokeSuspend on that copy directly. invokeSuspend rethrows a failed result, wraps
 * describeHost's text between CR LF pairs after a fixed prefix, and writes the bytes to channelId.
 * Both mode values take identical paths.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TerminalNoticeWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte mode;
    public Object hostKey;
    public final SshConnection session;
    public final String channelId;

    public TerminalNoticeWriter(SshConnection sshConnection, String str, Continuation continuation, byte b) {
        super(2, continuation);
        this.mode = b;
        this.session = sshConnection;
        this.channelId = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call returns a new instance with the same session, channel and mode; the argument
        // becomes that instance's hostKey, and this instance is left unchanged.
        switch (this.mode) {
            case 0:
                String str = this.channelId;
                TerminalNoticeWriter terminalNoticeWriter = new TerminalNoticeWriter(this.session, str, continuation, (byte) 0);
                terminalNoticeWriter.hostKey = obj;
                return terminalNoticeWriter;
            default:
                String str2 = this.channelId;
                TerminalNoticeWriter terminalNoticeWriter2 = new TerminalNoticeWriter(this.session, str2, continuation, (byte) 1);
                terminalNoticeWriter2.hostKey = obj;
                return terminalNoticeWriter2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;
        String str = this.channelId;
        SshConnection sshConnection = this.session;
        String str2 = (String) this.hostKey;
        switch (b) {
            case 0:
                // A failure result passed in is thrown here before anything is written.
                ResultUtils.throwOnFailure(obj);
                // The CR LF pairs on both sides keep the notice on its own terminal line, even
                // when the cursor is mid-line.
                String concat = Strings.concat("\r\n[MangoSSH] ", sshConnection.describeHost(str2), "\r\n");
                sshConnection.output.write(str, NumberStringsKt.toBytes(concat));
                return unit;
            default:
                ResultUtils.throwOnFailure(obj);
                String concat2 = Strings.concat("\r\n[MangoSSH] ", sshConnection.describeHost(str2), "\r\n");
                sshConnection.output.write(str, NumberStringsKt.toBytes(concat2));
                return unit;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;
        String str = (String) p1;
        Continuation continuation = (Continuation) p2;
        switch (b) {
            case 0:
                ((TerminalNoticeWriter) create(str, continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((TerminalNoticeWriter) create(str, continuation)).invokeSuspend(unit);
                return unit;
        }
    }
}
