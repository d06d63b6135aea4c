// Stand-in for CrossState (outside code): Compose foundation's text-selection CrossStatus (how the two handles lie).
package unnamed;

public enum CrossState {
    CROSSED, NOT_CROSSED, COLLAPSED
}
