/*
 * Contract for cancelling, completion callbacks, IOException failure reporting, and one g43
 * getter.
 */
package unnamed;

import java.io.IOException;

public interface AsyncCall {
    void cancel();

    void onComplete();

    void onFailure(bt2 call, IOException iOException);

    g43 getRequestBody();
}
