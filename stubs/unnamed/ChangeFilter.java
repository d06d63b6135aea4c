// Stand-in for ChangeFilter (outside code): an R8-merged library predicate over change keys.
package unnamed;

public interface ChangeFilter {
    boolean matches(Object key);
}
