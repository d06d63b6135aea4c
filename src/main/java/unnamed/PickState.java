package unnamed;

/** Where a document picker stands: PICKED once a document was picked (ValueSetter kind 1). */
public enum PickState {
    PICKED
}
