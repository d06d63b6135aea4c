// Stand-in for AppColors (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class AppColors extends o40 {
    public long errorColor;
}
