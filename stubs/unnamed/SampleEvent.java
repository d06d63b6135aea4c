// Stand-in for Compose foundation's DragEvent (outside code): the base of the events a draggable node handles; TimedSample is its DragStopped (velocity, and whether an indirect pointer sent it).
package unnamed;

public abstract class SampleEvent {
}
