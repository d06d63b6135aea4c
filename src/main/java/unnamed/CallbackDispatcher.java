/*
 * Result consumer that routes a TypefaceResult one of two ways, chosen by mode: mode 0 hands it to
 * a ContentCaptureWrapper, and any other mode treats target as a String key into the shared
 * pending-request map and passes the result to every consumer queued under that key.
 */
package unnamed;

import java.util.ArrayList;

public final class CallbackDispatcher implements ResultConsumer {
    public final byte mode;

    public final Object target;

    public CallbackDispatcher(Object target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object p1) {
        TypefaceResult response;
        switch (this.mode) {
            case 0:
                TypefaceResult actualResult = (TypefaceResult) p1;
                if (actualResult == null) {
                    // A null result becomes a TypefaceResult built with code -3, so deliver always
                    // receives a value.
                    response = new TypefaceResult(-3);
                } else {
                    response = actualResult;
                }
                ContentCaptureWrapper contentCaptureWrapper = (ContentCaptureWrapper) this.target;
                contentCaptureWrapper.deliver(response);
                break;
            default:
                TypefaceResult response2 = (TypefaceResult) p1;
                Object lock = RequestRegistry.LOCK;
                ArrayList arrayList;

                // Lookup and removal happen together under the lock, so a later dispatch for the
                // same key finds no list and returns.
                synchronized (lock) {
                    PendingMap pending = RequestRegistry.PENDING;
                    arrayList = (ArrayList) pending.get((String) this.target);
                    if (arrayList == null)
                        return;

                    pending.remove((String) this.target);
                }

                // Consumers are called after the lock is released, in queue order.
                for (int index = 0; index < arrayList.size(); index++)
                    ((ResultConsumer) arrayList.get(index)).accept(response2);
                break;
        }
    }
}
