// Stand-in for Compose UI (outside code): LayoutDirection under its minified name.
package unnamed;

public enum xo1 {
    Ltr,
    Rtl

    ;
}
