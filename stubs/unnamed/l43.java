// Stand-in for l43 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class l43 {
    public wd0 c;
}
