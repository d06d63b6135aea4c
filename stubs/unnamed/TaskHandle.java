// Stand-in for TaskHandle (outside code): the handle of a started library task: its result once done.
package unnamed;

public class TaskHandle {
    public final Object result;

    public TaskHandle(Object result) {
        this.result = result;
    }
}
