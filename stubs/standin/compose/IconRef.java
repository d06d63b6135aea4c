// Stand-in for Compose material icons (outside code): an icon vector named after the icon it stands for; nothing is drawn.
package standin.compose;

public final class IconRef implements unnamed.VectorImageAsset, unnamed.zd1 {
    public final String name;

    public IconRef(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Icon(" + name + ")";
    }
}
