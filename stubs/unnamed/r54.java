// Stand-in for the Compose runtime (outside code): State under its minified name (top of the state interfaces); standin.compose.StateImpl implements it.
package unnamed;

public interface r54 {
    Object getValue();
}
