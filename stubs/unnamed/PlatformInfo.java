// Stand-in for kotlin (outside code): the running Java feature version, as kotlin's platform implementations read it (null when unknown).
package unnamed;

public final class PlatformInfo {
    private PlatformInfo() {
    }

    public static final Integer javaVersion = Runtime.version().feature();
}
