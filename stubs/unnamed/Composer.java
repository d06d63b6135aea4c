// Stand-in for the Compose runtime (outside code): the Composer under one of its renamed names (middle of the composer chain).
package unnamed;

public abstract class Composer extends r51 {
}
