/*
 * Pairs a session id with an insertion-ordered map and an evictor. The evictor is built at
 * construction from the error handler's context, this cache and kind 7, and getEvictor returns it.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class SavedStateCache implements EvictorProvider
{
    public final StateHolder evictor;
    public final long sessionId;
    public final LinkedHashMap entries;
    
    public SavedStateCache(final ErrorHandler errorHandler, final long sessionId) {
        this.sessionId = sessionId;
        this.entries = new LinkedHashMap();
        this.evictor = new StateHolder(errorHandler.context, this, (byte)7);
    }
    
    @Override
    public final ClickHandler getEvictor() {
        return this.evictor;
    }
}
