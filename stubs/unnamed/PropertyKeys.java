// Stand-in for Compose UI (outside code): SemanticsProperties keys read by the accessibility code (CollectionInfo, CollectionItemInfo, SelectableGroup, Selected).
package unnamed;

public final class PropertyKeys {
    private PropertyKeys() {
    }

    public static final PropertyKey collectionInfo = new PropertyKey("CollectionInfo");
    public static final PropertyKey collectionItemInfo = new PropertyKey("CollectionItemInfo");
    public static final PropertyKey selectableGroup = new PropertyKey("SelectableGroup");
    public static final PropertyKey selected = new PropertyKey("Selected");
}
