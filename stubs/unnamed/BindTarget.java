// Stand-in for BindTarget (outside code): what a binding is applied to.
package unnamed;

public interface BindTarget {
    void bind(Object binding);
}
