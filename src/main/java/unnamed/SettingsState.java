package unnamed;

import java.util.Objects;

/**
 * The app state the hosts, authentication and settings screens share: how the host list is sorted
 * (manual order allows moving hosts) and whether the app is locked.
 */
public final class SettingsState {
    public final HostSortMode sortMode;
    public final boolean locked;

    public SettingsState(HostSortMode sortMode, boolean locked) {
        this.sortMode = sortMode;
        this.locked = locked;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsState)) {
            return false;
        }
        SettingsState other = (SettingsState) obj;
        return this.sortMode == other.sortMode && this.locked == other.locked;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.sortMode, this.locked);
    }

    @Override
    public String toString() {
        return "SettingsState(sortMode=" + this.sortMode + ", locked=" + this.locked + ")";
    }
}
