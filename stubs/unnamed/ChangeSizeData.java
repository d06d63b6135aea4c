// Stand-in for ChangeSizeData (outside code): Compose animation's ChangeSize, the size change part of an enter or exit transition; TransitionData only compares and hashes it, and the stand-in animates nothing.
package unnamed;

public final class ChangeSizeData {
}
