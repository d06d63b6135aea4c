// Stand-in for LayoutDir (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface LayoutDir {
    LayoutDir Ltr = xo1.Ltr;
}
