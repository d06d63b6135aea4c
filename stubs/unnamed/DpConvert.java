// Stand-in for DpConvert (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class DpConvert {
    private DpConvert() {
    }
}
