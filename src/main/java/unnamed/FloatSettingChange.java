package unnamed;

import kotlin.jvm.functions.Function1;

/** Replaces the largest pinch-zoom scale of the terminal behaviour settings. */
public final class FloatSettingChange implements Function1 {
    public final float value;

    public FloatSettingChange(float value) {
        this.value = value;
    }

    @Override
    public final Object invoke(Object current) {
        return ThemeState.copy((ThemeState) current, 0, false, false, false, null, null, false, this.value, 127);
    }
}
