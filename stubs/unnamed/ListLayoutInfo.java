// Stand-in for ListLayoutInfo (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class ListLayoutInfo {
    public ListScrollState state;
    public ItemProvider itemProvider;
    public MeasureContext measureContext;
    public Interceptor keyIndexMap;

    public ListLayoutInfo() {
    }

    public ListLayoutInfo(ListScrollState state, ItemProvider itemProvider, MeasureContext measureContext, Interceptor keyIndexMap) {
        this.state = state;
        this.itemProvider = itemProvider;
        this.measureContext = measureContext;
        this.keyIndexMap = keyIndexMap;
    }
}
