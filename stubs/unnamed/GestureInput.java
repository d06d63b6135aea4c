// Stand-in for GestureInput (outside code): the Compose gesture work item a GestureRunner processes.
package unnamed;

public class GestureInput {
}
