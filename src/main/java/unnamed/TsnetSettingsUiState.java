package unnamed;

import java.util.List;

/**
 * What the embedded tailnet section shows: the node's state (TsnetManager.getState()), the device
 * name it enrolls under, the control server URL, the tailnet snapshot (null until the node has
 * one), and the three lists MainScreen passes along with them (the host profiles, the keys and the
 * authentications) for turning a tailnet device into a host profile.
 */
public final class TsnetSettingsUiState {
    public final UpdateState enrollment;
    public final String deviceName;
    public final String controlUrl;
    public final ExportState snapshot;
    public final List hosts;
    public final List keys;
    public final List authentications;

    public TsnetSettingsUiState(UpdateState enrollment, String deviceName, String controlUrl, ExportState snapshot, List hosts, List keys, List authentications) {
        this.enrollment = enrollment;
        this.deviceName = deviceName;
        this.controlUrl = controlUrl;
        this.snapshot = snapshot;
        this.hosts = hosts;
        this.keys = keys;
        this.authentications = authentications;
    }
}
