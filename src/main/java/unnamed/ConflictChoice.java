/*
 * The six choices for resolving a conflict, from cancelling to overwriting directly.
 */
package unnamed;

public enum ConflictChoice {
    CANCEL,
    PROCEED,
    SKIP,
    REPLACE,
    SAVE_AS,
    DIRECT_OVERWRITE;

    ConflictChoice() {
    }

}
