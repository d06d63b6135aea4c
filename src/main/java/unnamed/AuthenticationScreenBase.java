/*
 * Abstract subclass of AuthenticationScreen that declares no members of its own.
 */
package unnamed;

public abstract class AuthenticationScreenBase extends AuthenticationScreen {
}
