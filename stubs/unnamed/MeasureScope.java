// Stand-in for MeasureScope (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class MeasureScope {
    public MeasureScope(Object p0) {
    }

    public Object get(int p0) {
        return null;
    }

    public int getAmount(int p0) {
        return (int) 0;
    }

    public Object getArgument(int p0) {
        return null;
    }

    public int getInt(int p0) {
        return (int) 0;
    }
}
