// Stand-in for ResourceFont (outside code): Compose's ResourceFont under a renamed name: a font resource with its weight and variation settings.
package unnamed;

import java.util.List;

public final class ResourceFont {
    public final int resId;
    public final DescriptorKind weight;
    /** The variation settings applied to the loaded typeface (FontVariation.Settings). */
    public final Variations style;

    public ResourceFont(int resId, DescriptorKind weight, Variations style) {
        this.resId = resId;
        this.weight = weight;
        this.style = style;
    }

    /** FontVariation.Settings: the axis settings, in order. */
    public static final class Variations {
        public final List<Setting> settings;

        public Variations(List<Setting> settings) {
            this.settings = settings;
        }
    }

    /** FontVariation.Setting: one axis and its value, which may depend on the density. */
    public interface Setting {
        String axisName();

        float toVariationValue(Configuration density);
    }
}
