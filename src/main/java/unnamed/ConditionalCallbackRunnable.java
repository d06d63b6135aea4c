/*
 * Hands a byte array to the sink's callback f, but only if the terminal's n flag is false and the
 * condition returns true when run. Both kind values follow the same path, so kind does not change
 * the behaviour. Because of the && order, the condition is not called at all once n is set, and a
 * non-Boolean result fails the cast.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalCallbackRunnable implements Runnable {
    public final byte kind;

    public final Function0 condition;
    public final byte[] data;
    public final org.connectbot.terminal.a sink;
    public final org.connectbot.terminal.a terminal;

    public ConditionalCallbackRunnable(org.connectbot.terminal.a terminal, Function0 task, org.connectbot.terminal.a sink, byte[] bArr, byte b2) {
        this.kind = b2;
        this.terminal = terminal;
        this.condition = task;
        this.sink = sink;
        this.data = bArr;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                if (!this.terminal.n && ((Boolean) this.condition.invoke()).booleanValue()) {
                    Function1 actionCallback2 = this.sink.f;
                    byte[] bArr = this.data;
                    actionCallback2.invoke(bArr);
                    break;
                }
                break;
            default:
                if (!this.terminal.n && ((Boolean) this.condition.invoke()).booleanValue()) {
                    Function1 actionCallback22 = this.sink.f;
                    byte[] bArr2 = this.data;
                    actionCallback22.invoke(bArr2);
                    break;
                }
                break;
        }
    }
}
