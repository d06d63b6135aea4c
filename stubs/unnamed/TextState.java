// Stand-in for Compose's PartialGapBuffer (outside code): the editing buffer's text, read as a CharSequence.
package unnamed;

public interface TextState extends CharSequence {
}
