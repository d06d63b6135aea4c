// Stand-in for Compose UI (outside code): LayoutDirection under its minified name.
package unnamed;

public enum xo1 implements LayoutDir {
    Ltr,
    Rtl

    ;
}
