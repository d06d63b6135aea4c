package unnamed;

/**
 * Whether state names given to a state machine may be blank.
 */
public enum BlankNamePolicy {
    ALLOW,
    REQUIRE_NON_BLANK
}
