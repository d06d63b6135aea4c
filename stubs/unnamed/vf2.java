// Stand-in for vf2 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class vf2 {
    public vf2(int p0, int p1, int p2) {
    }

    // Operation.execute; the stand-in's composer applies no recorded operations.
    public void a(m51 applier, nk stack, xm3 writer, su2 rememberManager, wf2 arguments) {
    }
}
