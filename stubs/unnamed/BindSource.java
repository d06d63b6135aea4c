// Stand-in for BindSource (outside code): a holder of the binding a ViewBinder applies.
package unnamed;

public class BindSource {
    public Object binding;
}
