/*
 * Loads and saves one kind of terminal settings. The constructor reads that kind's keys once into
 * state; a missing or mistyped key falls back to the default, and the value is normalized. update
 * is the only write path: it transforms, normalizes, writes the keys and publishes the result. The
 * two kinds write no key in common, so one file can hold both. Both the load and every update go
 * through normalized(), so state only ever holds normalized values.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The terminal settings in the mangossh-terminal preference file. One instance serves one kind:
 * APPEARANCE holds a TerminalAppearance (font, size, theme, custom colours), BEHAVIOUR a
 * ThemeState (scrollback, switches, key modes, pinch zoom). Like PreferenceRepository, a failed or
 * unrecognised read falls back to the default.
 */
public final class TerminalSettingsStore {
    /**
     * Any kind other than APPEARANCE takes the behaviour branches in both the constructor and
     * update.
     */
    public static final byte APPEARANCE = 0;
    public static final byte BEHAVIOUR = 1;

    /**
     * The default font, size 12, the default theme and no custom colours.
     */
    public static final TerminalAppearance DEFAULT_APPEARANCE =
            new TerminalAppearance(TerminalFont.DEFAULT, 12, TerminalTheme.DEFAULT, null);
    public static final ThemeState DEFAULT_BEHAVIOUR = new ThemeState(ThemeState.DEFAULT_SCROLLBACK_LINES, false, true, false,
            RightAltMode.ALT_GR, DelKeyMode.DEL, false, ThemeState.DEFAULT_PINCH_ZOOM);

    public final byte kind;
    public final SharedPreferences preferences;
    /**
     * Holds a TerminalAppearance or a ThemeState, depending on kind.
     */
    public final MutableStateFlow state;

    public TerminalSettingsStore(Context context, byte kind) {
        this.kind = kind;
        // The application context keeps this store from holding the caller's context; mode 0 is a
        // private file.
        this.preferences = context.getApplicationContext().getSharedPreferences("mangossh-terminal", 0);
        if (kind == APPEARANCE) {
            TerminalAppearance d = DEFAULT_APPEARANCE;
            String fontId = readString("font");
            TerminalFont font = d.font;
            // A missing or unknown font id keeps the default font.
            for (TerminalFont f : TerminalFont.ALL) {
                if (f.id.equals(fontId)) {
                    font = f;
                }
            }
            TerminalTheme theme = themeFor(readString("theme"), d.theme);
            CustomColors colors = null;
            // Custom colours exist only when a known base theme id is stored. Colour keys missing
            // from the file read as 0.
            TerminalTheme base = themeFor(readString("custom_base_theme"), null);
            if (base != null) {
                colors = new CustomColors(readInt("custom_foreground", 0), readInt("custom_background", 0),
                        readInt("custom_cursor", 0), base);
            }
            this.state = FlowFactory.create(new TerminalAppearance(font, readInt("font_size_sp", d.fontSizeSp), theme, colors).normalized());
        } else {
            ThemeState d = DEFAULT_BEHAVIOUR;
            String rightAltId = readString("right_alt_mode");
            RightAltMode rightAlt = d.rightAltMode;
            for (RightAltMode m : RightAltMode.ALL) {
                if (m.id.equals(rightAltId)) {
                    rightAlt = m;
                }
            }
            String delKeyId = readString("del_key_mode");
            DelKeyMode delKey = d.delKeyMode;
            for (DelKeyMode m : DelKeyMode.ALL) {
                if (m.id.equals(delKeyId)) {
                    delKey = m;
                }
            }
            float zoom;
            // The float is read inside its own try, so a stored value of the wrong type gives the
            // default zoom.
            try {
                zoom = this.preferences.getFloat("max_pinch_zoom_scale", d.pinchZoom);
            } catch (Throwable th) {
                zoom = d.pinchZoom;
            }
            this.state = FlowFactory.create(new ThemeState(readInt("scrollback_lines", d.scrollbackLines),
                    readBoolean("bold_as_bright", d.boldAsBright), readBoolean("auto_detect_urls", d.autoDetectUrls),
                    readBoolean("keep_screen_on", d.keepScreenOn), rightAlt, delKey,
                    readBoolean("ctrl_enter_sends_line_feed", d.ctrlEnterLineFeed), zoom).normalized());
        }
    }

    /**
     * A null or unknown id matches no theme and gives fallback.
     */
    private static TerminalTheme themeFor(String id, TerminalTheme fallback) {
        for (TerminalTheme t : TerminalTheme.ALL) {
            if (t.id.equals(id)) {
                return t;
            }
        }
        return fallback;
    }

    /**
     * Any failure, such as a key stored as another type, counts as absent.
     */
    private String readString(String key) {
        try {
            return this.preferences.getString(key, null);
        } catch (Throwable th) {
            return null;
        }
    }

    private int readInt(String key, int defaultValue) {
        try {
            return this.preferences.getInt(key, defaultValue);
        } catch (Throwable th) {
            return defaultValue;
        }
    }

    private boolean readBoolean(String key, boolean defaultValue) {
        try {
            return this.preferences.getBoolean(key, defaultValue);
        } catch (Throwable th) {
            return defaultValue;
        }
    }

    /**
     * Applies transform to the current value, normalizes the result, writes all of this kind's
     * keys with apply() and then publishes the value.
     */
    public final void update(Function1<Object, Object> transform) {
        // The transform gets the published value and may return an unnormalized one.
        Object next = transform.invoke(this.state.getValue());
        SharedPreferences.Editor edit = this.preferences.edit();
        if (this.kind == APPEARANCE) {
            TerminalAppearance appearance = ((TerminalAppearance) next).normalized();
            edit.putString("font", appearance.font.id);
            edit.putInt("font_size_sp", appearance.fontSizeSp);
            edit.putString("theme", appearance.theme.id);
            CustomColors colors = appearance.customColors;
            if (colors != null) {
                edit.putInt("custom_foreground", colors.foreground);
                edit.putInt("custom_background", colors.background);
                edit.putInt("custom_cursor", colors.cursor);
                edit.putString("custom_base_theme", colors.baseTheme.id);
            } else {
                // Clearing the custom colours removes all four keys, so the next load finds no
                // base theme and reads no custom colours.
                edit.remove("custom_foreground").remove("custom_background").remove("custom_cursor").remove("custom_base_theme");
            }
            next = appearance;
        } else {
            ThemeState behaviour = ((ThemeState) next).normalized();
            edit.putInt("scrollback_lines", behaviour.scrollbackLines);
            edit.putBoolean("bold_as_bright", behaviour.boldAsBright);
            edit.putBoolean("auto_detect_urls", behaviour.autoDetectUrls);
            edit.putBoolean("keep_screen_on", behaviour.keepScreenOn);
            edit.putString("right_alt_mode", behaviour.rightAltMode.id);
            edit.putString("del_key_mode", behaviour.delKeyMode.id);
            edit.putBoolean("ctrl_enter_sends_line_feed", behaviour.ctrlEnterLineFeed);
            edit.putFloat("max_pinch_zoom_scale", behaviour.pinchZoom);
            next = behaviour;
        }
        // apply() writes in the background, so state is published before the file is surely on
        // disk.
        edit.apply();
        this.state.setValue(next);
    }
}
