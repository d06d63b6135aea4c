/*
 * Delivers one chunk of received channel data as a two-argument suspend lambda that runs in one of
 * two modes chosen by $r8$classId. invoke clones the lambda through create, which stores the first
 * argument, a ChannelState, in L$0, and then runs invokeSuspend on the clone. Both modes act only
 * when that state's actions contain DELIVER_DATA. In that case they charge the chunk to the
 * client's flowControl and then hand it on: mode 0 passes it to stderr or extendedStreams, and
 * mode 1 calls a supplied callback. A rejected delivery is logged, and the body then yields null
 * instead of Unit.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class DataDeliveryContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 for the byte-array constructor and 1 for the callback constructor; every switch below
     * branches on it, and its default branch serves mode 1.
     */
    public final /* synthetic */ byte $r8$classId;
    public final /* synthetic */ Object $data;
    /**
     * In mode 0 it is compared with 1 to pick stderr; any other value is wrapped with the bytes in
     * a CacheEntryPair for extendedStreams. In mode 1 it is the count charged to flowControl.
     */
    public final /* synthetic */ int $dataLen;
    /**
     * The ChannelState argument, set by create before invokeSuspend reads it.
     */
    public Object L$0;
    public final /* synthetic */ Client this$0;

    public DataDeliveryContinuation(Client client, byte[] bArr, int i, Continuation continuation) {
        super(2, continuation);
        this.$r8$classId = 0;
        this.this$0 = client;
        this.$data = bArr;
        this.$dataLen = i;
    }

    public /* synthetic */ DataDeliveryContinuation(Client client, int i, Function0 task, Continuation continuation) {
        super(2, continuation);
        this.$r8$classId = 1;
        this.this$0 = client;
        this.$dataLen = i;
        this.$data = task;
    }

    /**
     * Both modes do the same thing here. The result of invokeSuspend is dropped, so invoke returns
     * Unit even when the delivery was rejected.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                DataDeliveryContinuation dataDeliveryContinuation = (DataDeliveryContinuation) create((ChannelState) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                dataDeliveryContinuation.invokeSuspend(unit);
                return unit;
            default:
                DataDeliveryContinuation dataDeliveryContinuation2 = (DataDeliveryContinuation) create((ChannelState) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                dataDeliveryContinuation2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.$r8$classId) {
            case 0:
                DataDeliveryContinuation dataDeliveryContinuation = new DataDeliveryContinuation(this.this$0, (byte[]) this.$data, this.$dataLen, continuation);
                dataDeliveryContinuation.L$0 = obj;
                return dataDeliveryContinuation;
            default:
                DataDeliveryContinuation dataDeliveryContinuation2 = new DataDeliveryContinuation(this.this$0, this.$dataLen, (Function0) this.$data, continuation);
                dataDeliveryContinuation2.L$0 = obj;
                return dataDeliveryContinuation2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                byte[] bArr = (byte[]) this.$data;
                ChannelState channelState = (ChannelState) this.L$0;
                ResultUtils.throwOnFailure(obj);
                if (channelState.actions.contains(CloseAction.DELIVER_DATA)) {
                    // Mode 0 charges the full array length, whatever $dataLen holds.
                    this.this$0.flowControl.consume(bArr.length);
                    int i = this.$dataLen;
                    if (i == 1) {
                        // An s10 result marks a rejected delivery and falls through to the log.
                        // Any other result returns Unit at once.
                        if (!(this.this$0.stderr.s(bArr) instanceof s10)) {
                            return unit;
                        }
                        Preconditions2.log("Received data for a closed stderr stream", null);
                    } else {
                        if (!(this.this$0.extendedStreams.s(new CacheEntryPair(new Integer(i), bArr)) instanceof s10)) {
                            return unit;
                        }
                        Preconditions2.log("Received data for a closed extended-data stream", null);
                    }
                    // Reached only after a rejected write, so the caller of invokeSuspend sees
                    // null.
                    unit = null;
                }
                return unit;
            default:
                ChannelState channelState2 = (ChannelState) this.L$0;
                ResultUtils.throwOnFailure(obj);
                if (channelState2.actions.contains(CloseAction.DELIVER_DATA)) {
                    this.this$0.flowControl.consume(this.$dataLen);
                    // The callback's Boolean decides the outcome: false is logged as a closed
                    // stdout stream and yields null.
                    if (!((Boolean) ((Function0) this.$data).invoke())) {
                        Preconditions2.log("Received data for a closed stdout stream", null);
                        unit = null;
                    }
                }
                return unit;
        }
    }
}
