// Stand-in for the Compose runtime (outside code): the type of Composer.Empty under one of its renamed names.
package unnamed;

public interface Sentinel {
}
