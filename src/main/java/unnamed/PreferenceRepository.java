/*
 * Loads one group of app settings from its own SharedPreferences file into a MutableStateFlow and
 * exposes it read-only as stateFlow. The constructor's kind byte selects connection settings, host
 * sort mode, terminal shortcut layout or, for any other value, the theme. Every read is wrapped so
 * that an exception, a missing key or an unknown stored value falls back to a default instead of
 * failing construction. updateConnectionSettings writes connection settings back and publishes
 * them, so it fits only a repository built with kind 1.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.functions.Function1;
import java.util.List;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.Result;

public final class PreferenceRepository {
    public final SharedPreferences preferences;
    /**
     * Its value type depends on kind: ConnectionSettings, HostSortMode, the shortcut
     * configuration, or ThemeSettings.
     */
    public final MutableStateFlow state;
    public final StateFlow stateFlow;

    // kind: 1 = connection settings, 2 = host list sort mode, 3 = terminal shortcuts, anything else = app theme
    public PreferenceRepository(Context context, byte kind) {
        // This variable is shared by the lookups in every branch; when it is still null after a
        // lookup, no stored value matched.
        Object obj = null;
        switch (kind) {
            case 1: {
                // preferences is assigned in the same statement, before the readInt calls below,
                // because readInt reads through it.
                SharedPreferences prefs = this.preferences = context.getApplicationContext()
                        .getSharedPreferences("mangossh-connection", 0);
                // The defaults are 30 for keepalive, 10 for the connect timeout and 4 for the
                // background multiplier.
                int keepaliveSeconds = readInt("keepalive_seconds", 30);
                int connectTimeoutSeconds = readInt("connect_timeout_seconds", 10);
                Object result;
                try {
                    result = prefs.getString("ssh_terminal_type", null);
                } catch (Throwable th) {
                    result = new Result.Failure(th);
                }
                // A failed read becomes null, which matches no terminal type id and so selects the
                // default type.
                String str = (String) (result instanceof Result.Failure ? null : result);
                Iterator it = TerminalType.all.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (((TerminalType) next).id.equals(str)) {
                        obj = next;
                        break;
                    }
                }
                TerminalType terminalType = (TerminalType) obj;
                if (terminalType == null) {
                    terminalType = TerminalType.defaultType;
                }
                int multiplier = readInt("background_keepalive_multiplier", 4);
                this.state = FlowFactory.create(
                        new ConnectionSettings(keepaliveSeconds, connectTimeoutSeconds, terminalType, multiplier).normalized());
                this.stateFlow = FlowUtils.asReadOnly(this.state);
                return;
            }
            case 2: {
                SharedPreferences prefs = this.preferences = context.getApplicationContext()
                        .getSharedPreferences("mangossh-host-list", 0);
                Object parsed;
                try {
                    String string = prefs.getString("sort_mode", null);
                    // A missing key, a name matching no HostSortMode exactly, or an exception
                    // during the read all give MANUAL.
                    if (string == null) {
                        parsed = HostSortMode.MANUAL;
                    } else {
                        Iterator it = HostSortMode.all.iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            if (LangUtils.areEqual(((HostSortMode) next).name(), string)) {
                                obj = next;
                                break;
                            }
                        }
                        parsed = obj == null ? HostSortMode.MANUAL : obj;
                    }
                } catch (Throwable th) {
                    parsed = new Result.Failure(th);
                }
                Object sortMode = parsed instanceof Result.Failure ? HostSortMode.MANUAL : parsed;
                this.state = FlowFactory.create(sortMode);
                this.stateFlow = FlowUtils.asReadOnly(this.state);
                return;
            }
            case 3: {
                SharedPreferences prefs = this.preferences = context.getApplicationContext()
                        .getSharedPreferences("mangossh-terminal-shortcuts", 0);
                Object result;
                try {
                    result = prefs.getString("config", null);
                } catch (Throwable th) {
                    result = new Result.Failure(th);
                }
                String str = (String) (result instanceof Result.Failure ? null : result);
                Object config;
                if (str == null) {
                    config = TextResources.defaultKeyBindings();
                } else {
                    parse: {
                        Object parsed;
                        try {
                            JSONObject jSONObject = new JSONObject(str);
                            // Any schemaVersion other than 1, including a missing one (read as
                            // -1), leaves obj null and so yields the default bindings.
                            if (jSONObject.optInt("schemaVersion", -1) != 1) {
                                break parse;
                            }
                            JSONArray jSONArray = jSONObject.getJSONArray("items");
                            List builder = ChannelFactory.newListBuilder();
                            // At most the first 32 entries are parsed, and entries KeyParser
                            // cannot parse (returned as null) are dropped without rejecting the
                            // whole configuration.
                            int count = Math.min(jSONArray.length(), 32);
                            for (int i = 0; i < count; i++) {
                                TerminalShortcutItem parseItem = KeyParser.parseItem(jSONArray.optJSONObject(i));
                                if (parseItem != null) {
                                    builder.add(parseItem);
                                }
                            }
                            List items = ChannelFactory.build(builder);
                            // An untouched default layout without a row count keeps following the defaults
                            if (!jSONObject.has("rowCount") && jSONArray.length() == KeyParser.defaultKeys.size()
                                    && LangUtils.areEqual(items, KeyParser.defaultItems())) {
                                obj = TextResources.defaultKeyBindings();
                                break parse;
                            }
                            Object opt = jSONObject.opt("rowCount");
                            Number number = opt instanceof Number ? (Number) opt : null;
                            // rowCount is accepted only as exactly 1 or 2. A missing value, a
                            // non-number, or a value such as 3 or 1.5 gives 2, while a stored 1.0
                            // gives 1.
                            int rowCount = 2;
                            if (number != null) {
                                double doubleValue = number.doubleValue();
                                if (doubleValue == 1.0 || doubleValue == 2.0) {
                                    rowCount = (int) doubleValue;
                                }
                            }
                            parsed = new FontState(rowCount, items).validated();
                        } catch (Throwable th) {
                            // A malformed JSON string, a missing items array or an exception from
                            // validated() all end here, and the default bindings are used.
                            parsed = new Result.Failure(th);
                        }
                        if (!(parsed instanceof Result.Failure)) {
                            obj = (FontState) parsed;
                        }
                    }
                    config = obj == null ? TextResources.defaultKeyBindings() : obj;
                }
                this.state = FlowFactory.create(config);
                this.stateFlow = FlowUtils.asReadOnly(this.state);
                return;
            }
            default: {
                SharedPreferences sharedPreferences = context.getApplicationContext()
                        .getSharedPreferences("mangossh-app-theme", 0);
                this.preferences = sharedPreferences;
                Object result;
                try {
                    result = sharedPreferences.getString("mode", null);
                } catch (Throwable th) {
                    result = new Result.Failure(th);
                }
                String str = (String) (result instanceof Result.Failure ? null : result);
                Iterator it = ThemeMode.all.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (((ThemeMode) next).id.equals(str)) {
                        obj = next;
                        break;
                    }
                }
                // A missing or unknown mode id gives ThemeMode.defaultMode.
                ThemeMode themeMode = (ThemeMode) obj;
                if (themeMode == null) {
                    themeMode = ThemeMode.defaultMode;
                }
                Object dynamicColor;
                try {
                    dynamicColor = sharedPreferences.getBoolean("dynamic_color_enabled", true);
                } catch (Throwable th) {
                    dynamicColor = new Result.Failure(th);
                }
                // Dynamic color defaults to enabled, both when the key is unset and when reading
                // it throws.
                boolean dynamicColorEnabled = (Boolean) (dynamicColor instanceof Result.Failure ? Boolean.TRUE : dynamicColor);
                this.state = FlowFactory.create(new ThemeSettings(themeMode, dynamicColorEnabled));
                this.stateFlow = FlowUtils.asReadOnly(this.state);
                return;
            }
        }
    }

    /**
     * Returns defaultValue when the key is missing or the read throws, for example when the key
     * holds a non-int value and SharedPreferences.getInt raises ClassCastException.
     */
    public final int readInt(String key, int defaultValue) {
        Object obj;
        try {
            obj = preferences.getInt(key, defaultValue);
        } catch (Throwable th) {
            obj = new Result.Failure(th);
        }
        Integer valueOf = defaultValue;
        if (obj instanceof Result.Failure) {
            obj = valueOf;
        }
        return ((Number) obj).intValue();
    }

    /**
     * Applies transform to the current settings, normalizes the result, stores all four fields and
     * then publishes it. The cast requires the state to hold ConnectionSettings, which is true
     * only for kind 1.
     */
    public final void updateConnectionSettings(Function1 transform) {
        MutableStateFlow state = this.state;
        ConnectionSettings settings = ((ConnectionSettings) transform.invoke(state.getValue())).normalized();
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putInt("keepalive_seconds", settings.keepaliveSeconds);
        edit.putInt("connect_timeout_seconds", settings.connectTimeoutSeconds);
        edit.putString("ssh_terminal_type", settings.terminalType.id);
        edit.putInt("background_keepalive_multiplier", settings.backgroundKeepaliveMultiplier);
        // apply() writes to disk asynchronously, and the state is updated right away without
        // waiting for the write.
        edit.apply();
        state.setValue(settings);
    }
}
