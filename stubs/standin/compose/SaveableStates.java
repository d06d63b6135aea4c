// Stand-in for the Compose runtime (outside code): a host view's saveable state registry (LocalSaveableStateRegistry), kept in the activity's saved state.
package standin.compose;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The values rememberSaveable keeps, by the key of their place in the composition (several at one place in the
 * order they were remembered). The owner's saved state takes them when the activity saves its state, and the
 * composition of the re-created activity starts from them. A state is kept by its value.
 */
public final class SaveableStates implements unnamed.SaveableRegistry {
    private final Map<String, List<Object>> restored = new HashMap<>();
    private final ArrayList<Entry> entries = new ArrayList<>();
    private Runnable release;

    /** The registry of a host: what [owner]'s saved state holds under [key], and saved there from now on. */
    public static SaveableStates of(Object owner, String key) {
        SaveableStates states = new SaveableStates();
        SavedStateRegistry registry = owner instanceof SavedStateRegistryOwner ? ((SavedStateRegistryOwner) owner).getSavedStateRegistry() : null;
        if (registry != null) {
            Bundle saved = registry.isRestored() ? registry.consumeRestoredStateForKey(key) : null;
            if (saved != null) {
                for (String at : saved.keySet()) {
                    states.restored.put(at, new ArrayList<>(saved.getParcelableArrayList(at)));
                }
            }
            registry.registerSavedStateProvider(key, states::save);
            states.release = () -> registry.unregisterSavedStateProvider(key);
        }
        return states;
    }

    /** The value saved at [key] that no one has taken yet, or null. */
    Object consumeRestored(String key) {
        List<Object> values = restored.get(key);
        if (values == null || values.isEmpty()) {
            return null;
        }
        Object value = values.remove(0);
        return value instanceof StateImpl ? new StateImpl(((StateImpl) value).getValue()) : value;
    }

    /** The values by key, as Compose hands them to the saved state (the Bundle is not parcelled on re-creation). */
    private Bundle save() {
        Map<String, ArrayList> values = new HashMap<>();
        for (Entry entry : entries) {
            values.computeIfAbsent(entry.key, k -> new ArrayList<>()).add(entry.value);
        }
        Bundle bundle = new Bundle();
        for (Map.Entry<String, ArrayList> value : values.entrySet()) {
            bundle.putParcelableArrayList(value.getKey(), value.getValue());
        }
        return bundle;
    }

    /** The host leaves: its values are no longer saved. */
    public void dispose() {
        if (release != null) {
            release.run();
        }
    }

    /** One rememberSaveable: saved while it is in the composition. */
    static final class Entry implements RememberObserver {
        final SaveableStates states;
        final String key;
        Object value;

        Entry(SaveableStates states, String key) {
            this.states = states;
            this.key = key;
        }

        @Override
        public void onRemembered() {
            states.entries.add(this);
        }

        @Override
        public void onForgotten() {
            states.entries.remove(this);
        }
    }
}
