// Stand-in for ScaleData (outside code): Compose animation's Scale, the scale part of an enter or exit transition; TransitionData only compares and hashes it, and the stand-in animates nothing.
package unnamed;

public final class ScaleData {
}
