// Stand-in for SavedValueHolder (outside code): Compose layout parent data that carries one value (as layoutId does).
package unnamed;

public class SavedValueHolder {
    public Object value;
}
