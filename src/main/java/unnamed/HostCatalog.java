package unnamed;

/** What the host editor's tabs offer besides the lists passed with it; ComposeUtilsKt only hands it on. */
public interface HostCatalog {
    /** The app's connection settings, which the advanced tab's overrides default to. */
    ConnectionSettings connectionDefaults();
}
