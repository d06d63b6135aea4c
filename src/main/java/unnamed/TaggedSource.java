/*
 * Coroutine body with a message and settings that also acts as a ProducerScope; it adds no
 * members.
 */
package unnamed;

import kotlinx.coroutines.channels.ProducerScope;

public class TaggedSource extends SuspendFunctionBody implements ProducerScope {
    public TaggedSource(String message, Settings settings) {
        super(message, settings);
    }
}
