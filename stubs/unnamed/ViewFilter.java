// Stand-in for ViewFilter (outside code): the emoji loader's init callback: loaded or failed.
package unnamed;

public abstract class ViewFilter {
    public void openSheet() {
    }

    public void clearSheet() {
    }
}
