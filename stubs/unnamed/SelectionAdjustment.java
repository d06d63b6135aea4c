// Stand-in for SelectionAdjustment (outside code): Compose's text selection adjustment (none, word, paragraph, character-with-words) that a selection gesture passes on.
package unnamed;

public interface SelectionAdjustment {
}
