package unnamed;

/**
 * How the terminal view asks the input method for text. DISABLED is the plain mode; while Ctrl or
 * Alt is latched the view may switch to FORCE_ASCII (an ASCII keyboard whose text is sent at once)
 * or TYPE_NULL (raw key events, no composition), and drops back to DISABLED afterwards.
 */
public enum InputMode {
    DISABLED,
    TYPE_NULL,
    FORCE_ASCII
}
