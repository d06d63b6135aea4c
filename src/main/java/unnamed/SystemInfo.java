package unnamed;

import java.util.List;

/**
 * One parsed resource report of a server. cpu and the network counters are cumulative, so rates
 * come from two reports of the same session; sampledAt is the server's clock for the counters, in
 * seconds. Parts the server did not report are null.
 */
public final class SystemInfo {
    public final Object session;
    public final Platform platform;
    public final String system;
    public final Double uptime;
    public final Integer cores;
    public final CpuTimes cpu;
    public final List loadAverage;
    public final Capacity memory;
    public final Capacity swap;
    public final List disks;
    public final Double sampledAt;
    public final List networks;

    public SystemInfo(Object session, Platform platform, String system, Double uptime, Integer cores, CpuTimes cpu, List loadAverage,
            Capacity memory, Capacity swap, List disks, Double sampledAt, List networks) {
        this.session = session;
        this.platform = platform;
        this.system = system;
        this.uptime = uptime;
        this.cores = cores;
        this.cpu = cpu;
        this.loadAverage = loadAverage;
        this.memory = memory;
        this.swap = swap;
        this.disks = disks;
        this.sampledAt = sampledAt;
        this.networks = networks;
    }
}
