/*
 * Forwards the event to the owner's handler, wrapped per marker, and returns silently without a
 * handler.
 */
package unnamed

suspend fun sendEventSuspension(owner: Owner, event: Event, marker: Byte) {
    val handler = owner.eventHandler ?: return
    when (marker.toInt()) {
        0, 1 -> handler.handle(EventPayload(event))
        2 -> handler.handle(event)
        else -> handler.handle(EventRecord(event))
    }
}
