// Stand-in for kotlin's KMappedMarker (outside code): marks a collection Kotlin sees as read-only.
package unnamed;

public interface ReadOnlyMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
