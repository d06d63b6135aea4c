package unnamed;

/** The protocol a connection form is set to. */
public enum Protocol {
    SSH,
    MOSH
}
