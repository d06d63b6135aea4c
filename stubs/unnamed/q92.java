// Stand-in for the Compose runtime (outside code): MutableState under its minified name; standin.compose.StateImpl implements it.
package unnamed;

public interface q92 extends r54 {
    @Override
    Object getValue();

    void setValue(Object value);
}
