/*
 * Lists the reasons a remote move or rename can be refused or fail.
 */
package unnamed;

public enum MoveError {
    INVALID_NAME,
    ROOT,
    EXISTS,
    PLATFORM_REQUIRED,
    WINDOWS_PERMISSIONS,
    UNSUPPORTED,
    MOVE_FAILED,
    CASE_ONLY,
    INVALID_DESTINATION
}
