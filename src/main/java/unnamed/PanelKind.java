package unnamed;

/** The panel the About section of the settings shows: the About page, or the licences reached from it. */
public enum PanelKind {
    ABOUT,
    LICENSES
}
