// Stand-in for Event (outside code): Compose UI's PointerEvent as a pointer-input node receives it; the stand-in delivers no pointer input, so it holds nothing.
package unnamed;

public final class Event {
}
