// Stand-in for FontWeightAdjuster (outside code): here Compose's formatter of one font variation setting as "'axis' value" for Paint.setFontVariationSettings.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FontWeightAdjuster implements Function1<Object, Object> {
    public final Configuration density;

    public FontWeightAdjuster(Configuration density) {
        this.density = density;
    }

    @Override
    public Object invoke(Object setting) {
        ResourceFont.Setting axis = (ResourceFont.Setting) setting;
        return "'" + axis.axisName() + "' " + axis.toVariationValue(density);
    }
}
