package unnamed;

/**
 * What a semantic segment of a row marks: shell integration marks (OSC 133) for the prompt, the
 * typed command, its output and its end, an annotation, or an OSC 8 hyperlink. The order is read
 * by ordinal (see CommandBlockMenu).
 */
public enum SegmentKind {
    DEFAULT,
    PROMPT,
    COMMAND_INPUT,
    COMMAND_OUTPUT,
    COMMAND_FINISHED,
    ANNOTATION,
    HYPERLINK
}
