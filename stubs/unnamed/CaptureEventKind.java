// Stand-in for CaptureEventKind (outside code): Compose UI's ContentCaptureEventType, whether a captured node appeared or disappeared.
package unnamed;

public enum CaptureEventKind {
    VIEW_APPEAR,
    VIEW_DISAPPEAR
}
