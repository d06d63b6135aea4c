// Stand-in for Orientation (outside code): Compose foundation's Orientation.
package unnamed;

public enum Orientation {
    Vertical,
    Horizontal
}
