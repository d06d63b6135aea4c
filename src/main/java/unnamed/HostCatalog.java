package unnamed;

/** What the host editor's tabs offer to pick from besides the lists passed with it; ComposeUtilsKt only hands it on. */
public interface HostCatalog {
}
