// Stand-in for SemanticsConfig (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class SemanticsConfig {
    public java.util.Set<Object> props = new java.util.HashSet<>();
}
