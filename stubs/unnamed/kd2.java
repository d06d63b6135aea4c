// Stand-in for kd2 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class kd2 extends r62 {
    public float t;

    public float u;

    public boolean v;
}
