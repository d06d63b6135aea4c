// Stand-in for the embedded SSH library's user-authentication event:
package unnamed;

/**
 * Stand-in for the embedded SSH library's user-authentication event: what arrives on the auth
 * reply channel while a method runs, and what a method returns.
 */
public abstract class AuthResponse {
}
