/*
 * Immutable record of one server resource reading: platform and system, uptime, CPU count and
 * usage, load averages, memory and swap capacity, disk and network lists, and the collection time
 * in epoch milliseconds. Every reference field except platform may be null, so a reading that is
 * not present stays null. equals, hashCode and toString cover every field in the same order.
 */
package unnamed;

import java.util.ArrayList;

public final class ServerResourceSnapshot {
    public final Platform platform;
    public final String system;
    public final Long uptimeSeconds;
    public final Integer logicalCpuCount;
    public final Double cpuPercent;
    public final boolean cpuSampling;

    public final ArrayList loadAverage;

    public final Capacity memory;

    public final Capacity swap;

    public final ArrayList disks;

    public final ArrayList networks;
    public final long collectedAtEpochMillis;

    public ServerResourceSnapshot(Platform platform, String system, Long uptimeSeconds, Integer logicalCpuCount,
            Double cpuPercent, boolean cpuSampling, ArrayList loadAverage, Capacity memory, Capacity swap,
            ArrayList disks, ArrayList networks, long collectedAtEpochMillis) {
        this.platform = platform;
        this.system = system;
        this.uptimeSeconds = uptimeSeconds;
        this.logicalCpuCount = logicalCpuCount;
        this.cpuPercent = cpuPercent;
        this.cpuSampling = cpuSampling;
        this.loadAverage = loadAverage;
        this.memory = memory;
        this.swap = swap;
        this.disks = disks;
        this.networks = networks;
        this.collectedAtEpochMillis = collectedAtEpochMillis;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ServerResourceSnapshot) {
                ServerResourceSnapshot that = (ServerResourceSnapshot) other;
                // platform is compared by identity, so two snapshots match only when they hold the
                // same Platform instance; the nullable fields go through Strings.equal and the
                // primitives through ==.
                if (this.platform == that.platform && Strings.equal(this.system, that.system) && Strings.equal(this.uptimeSeconds, that.uptimeSeconds) && Strings.equal(this.logicalCpuCount, that.logicalCpuCount) && Strings.equal(this.cpuPercent, that.cpuPercent) && this.cpuSampling == that.cpuSampling && Strings.equal(this.loadAverage, that.loadAverage) && Strings.equal(this.memory, that.memory) && Strings.equal(this.swap, that.swap) && Strings.equal(this.disks, that.disks) && Strings.equal(this.networks, that.networks) && this.collectedAtEpochMillis == that.collectedAtEpochMillis) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // platform.hashCode() is called directly, so platform must be non-null; every other
        // reference field adds 0 when null.
        int result = this.platform.hashCode() * 31;
        int networksHash = 0;
        String system = this.system;
        // Each field is added and the sum is multiplied by 31, in equals order. With a platform
        // hash of 5 and a null system, result is (5 * 31 + 0) * 31 = 4805 before uptime is added.
        result += system == null ? 0 : system.hashCode();
        result *= 31;
        Long uptimeSeconds = this.uptimeSeconds;
        result += uptimeSeconds == null ? 0 : uptimeSeconds.hashCode();
        result *= 31;
        Integer logicalCpuCount = this.logicalCpuCount;
        result += logicalCpuCount == null ? 0 : logicalCpuCount.hashCode();
        result *= 31;
        Double cpuPercent = this.cpuPercent;
        // cpuPercent is folded in, and the running value times 31 is handed with cpuSampling to
        // HashCodes.combineBoolean, whose result carries the chain on.
        result = HashCodes.combineBoolean((result + (cpuPercent == null ? 0 : cpuPercent.hashCode())) * 31, 31, this.cpuSampling);
        ArrayList list = this.loadAverage;
        result += list == null ? 0 : list.hashCode();
        result *= 31;
        Capacity memory = this.memory;
        result += memory == null ? 0 : memory.hashCode();
        result *= 31;
        Capacity swap = this.swap;
        result += swap == null ? 0 : swap.hashCode();
        result *= 31;
        list = this.disks;
        result += list == null ? 0 : list.hashCode();
        result *= 31;
        list = this.networks;
        // networks goes into networksHash rather than result and joins in the final line, where
        // collectedAtEpochMillis is mixed in through Long.hashCode.
        if (list != null) {
            networksHash = list.hashCode();
        }

        return (result + networksHash) * 31 + Long.hashCode(this.collectedAtEpochMillis);
    }

    @Override
    public final String toString() {
        return "ServerResourceSnapshot(platform=" + this.platform + ", system=" + this.system + ", uptimeSeconds=" + this.uptimeSeconds + ", logicalCpuCount=" + this.logicalCpuCount + ", cpuPercent=" + this.cpuPercent + ", cpuSampling=" + this.cpuSampling + ", loadAverage=" + this.loadAverage + ", memory=" + this.memory + ", swap=" + this.swap + ", disks=" + this.disks + ", networks=" + this.networks + ", collectedAtEpochMillis=" + this.collectedAtEpochMillis + ")";
    }
}
