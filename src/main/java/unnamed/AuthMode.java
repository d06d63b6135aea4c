/*
 * Four authentication modes; ordinals follow declaration order, NONE first.
 */
package unnamed;

public enum AuthMode {
	NONE,
	FINGERPRINT,
	FINGERPRINT_ERROR,
	FINGERPRINT_AUTHENTICATED
}
