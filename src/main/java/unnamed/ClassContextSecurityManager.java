/*
 * Makes SecurityManager's protected getClassContext public, so callers can read the classes on the
 * current call stack.
 */
package unnamed;

public final class ClassContextSecurityManager extends SecurityManager {

    public ClassContextSecurityManager() {
    }

    @Override
    public final Class[] getClassContext() {
        return super.getClassContext();
    }
}
