// Stand-in for jc (outside code): a library object built with one size (HostEditorKt.fixedBuffer, size 1022); it holds that size and nothing else.
package unnamed;

public class jc {
    public final int size;

    public jc(int size) {
        this.size = size;
    }
}
