/*
 * Builds two fixed command lines that gather host resource statistics: a POSIX sh script for Linux
 * and a PowerShell script for Windows. Both print a start marker line before their data and an end
 * marker after it, so a reader can cut the payload out of any surrounding output. The Linux output
 * is plain text split into sections headed by lines that start with @@. The Windows output is a
 * single compact JSON object.
 */
package unnamed;

import java.util.Base64;

public abstract class SystemStatsCommands {

    /**
     * Rewriting each ' as '\'' lets the script sit inside the outer sh -c '...' quotes. The script
     * exits with status 64 on anything but Linux and reports exit statuses for the network, links
     * and disk reads. The links section lists non-loopback interfaces that are up or unknown,
     * giving name, index and a virtual flag. Mount points come from awk, which reads
     * /proc/filesystems first to learn the non-nodev types. printf %b decodes escapes in each
     * path, and the added dot keeps command substitution from stripping trailing newlines. If no
     * directories qualify for df, a bare header line is printed instead.
     */
    public static final String LINUX_STATS_COMMAND = Strings.concat(
            "sh -c '",
            NumberStringsKt.replace(
                    "export LC_ALL=C\n" +
                    "[ \"$(uname -s 2>/dev/null)\" = Linux ] || exit 64\n" +
                    "printf '__MANGOSSH_RESOURCES_V1__\\n@@platform\\nLinux\\n@@system\\n'\n" +
                    "uname -sr\n" +
                    "printf '@@os\\n'\n" +
                    "cat /etc/os-release 2>/dev/null\n" +
                    "printf '\\n@@uptime\\n'\n" +
                    "cat /proc/uptime 2>/dev/null\n" +
                    "printf '\\n@@cpu\\n'\n" +
                    "awk '/^cpu/ {print}' /proc/stat 2>/dev/null\n" +
                    "printf '@@load\\n'\n" +
                    "cat /proc/loadavg 2>/dev/null\n" +
                    "printf '\\n@@memory\\n'\n" +
                    "cat /proc/meminfo 2>/dev/null\n" +
                    "printf '\\n@@network\\n'\n" +
                    "cat /proc/net/dev 2>/dev/null\n" +
                    "printf '@@network_status\\n%s\\n@@links\\n' \"$?\"\n" +
                    "for p in /sys/class/net/*; do\n" +
                    "    [ -d \"$p\" ] || continue\n" +
                    "    name=${p##*/}\n" +
                    "    [ \"$name\" = lo ] && continue\n" +
                    "    read -r state < \"$p/operstate\" || continue\n" +
                    "    case \"$state\" in up|unknown) ;; *) continue ;; esac\n" +
                    "    read -r index < \"$p/ifindex\" || continue\n" +
                    "    virtual=unknown\n" +
                    "    if [ -d \"/sys/devices/virtual/net/$name\" ]; then virtual=1\n" +
                    "    elif [ -d \"$p/device\" ]; then virtual=0; fi\n" +
                    "    printf '%s\\t%s\\t%s\\n' \"$name\" \"$index\" \"$virtual\"\n" +
                    "done\n" +
                    "if [ -d /sys/class/net ]; then printf '@@links_status\\n0\\n'; else printf '@@links_status\\n1\\n'; fi\n" +
                    "printf '@@disk\\n'\n" +
                    "targets=$(awk 'FILENAME == ARGV[1] {if ($1 != \"nodev\") localfs[$1]=1; next}\n" +
                    "    ($3 in localfs || $3 == \"zfs\" || $3 == \"overlay\" || $3 == \"aufs\") && $3 != \"squashfs\" && !seen[$2]++ {print $2}' /proc/filesystems /proc/self/mounts 2>/dev/null)\n" +
                    "disk_status=$?\n" +
                    "if [ \"$disk_status\" = 0 ]; then\n" +
                    "    set --\n" +
                    "    while IFS= read -r target; do\n" +
                    "        [ -n \"$target\" ] || continue\n" +
                    "        target=$(printf '%b.' \"$target\")\n" +
                    "        target=${target%.}\n" +
                    "        [ -d \"$target\" ] || continue\n" +
                    "        case \"$target\" in /*) set -- \"$@\" \"$target\" ;; esac\n" + // Only absolute mount points are passed to df
                    "    done <<MANGOSSH_MOUNTS\n" +
                    "$targets\n" +
                    "MANGOSSH_MOUNTS\n" +
                    "    if [ \"$#\" -gt 0 ]; then\n" +
                    "        df -P -k \"$@\" 2>/dev/null\n" +
                    "        disk_status=$?\n" +
                    "    else\n" +
                    "        printf 'Filesystem 1024-blocks Used Available Capacity Mounted on\\n'\n" +
                    "    fi\n" +
                    "fi\n" +
                    "printf '@@disk_status\\n%s\\n__MANGOSSH_RESOURCES_END__\\n' \"$disk_status\"",
            "'", "'\\''"), "'");

    /**
     * Assigned in the static block below, once the script has been turned into bytes and encoded.
     */
    public static final String WINDOWS_STATS_COMMAND;
    static {
        // ErrorActionPreference Stop turns cmdlet errors into exceptions, so a failing try block
        // leaves its key out of $r; net is removed explicitly. Memory sizes in KiB and page-file
        // sizes in MiB are multiplied up to bytes. Swap is skipped if any page file lacks a value.
        // CPU and network counters are sent as strings. Interfaces must be up and not loopback,
        // and their virtual flag comes from a GUID-keyed lookup that yields true, false or null.
        final byte[] b = ("$ProgressPreference='SilentlyContinue';$ErrorActionPreference='Stop';[Console]::OutputEncoding=New-Object Text.UTF8Encoding($false);\n" +
                "$r=@{v=1;platform='windows';os=[Environment]::OSVersion.VersionString};\n" +
                "try{$o=Get-CimInstance Win32_OperatingSystem;$r.os=$o.Caption+' ('+$o.Version+')';$r.uptime=([DateTime]::UtcNow-$o.LastBootUpTime.ToUniversalTime()).TotalSeconds;if($null -ne $o.TotalVisibleMemorySize -and $null -ne $o.FreePhysicalMemory){$r.memory=@{total=([long]$o.TotalVisibleMemorySize*1024);available=([long]$o.FreePhysicalMemory*1024)}}}catch{};\n" +
                "try{$r.cores=(Get-CimInstance Win32_ComputerSystem).NumberOfLogicalProcessors}catch{};\n" +
                "try{$c=Get-CimInstance Win32_PerfRawData_PerfOS_Processor -Filter \"Name='_Total'\";$r.cpu=@{total=[string]$c.Timestamp_Sys100NS;idle=[string]$c.PercentProcessorTime}}catch{};\n" +
                "try{$t=0L;$u=0L;Get-CimInstance Win32_PageFileUsage|ForEach-Object{if($null -eq $_.AllocatedBaseSize -or $null -eq $_.CurrentUsage){throw 1};$t+=[long]$_.AllocatedBaseSize;$u+=[long]$_.CurrentUsage};$r.swap=@{total=($t*1048576);available=(($t-$u)*1048576)}}catch{};\n" +
                "try{$r.disks=@(Get-CimInstance Win32_LogicalDisk -Filter 'DriveType=3'|ForEach-Object{@{name=$_.DeviceID;total=$_.Size;available=$_.FreeSpace}})}catch{};\n" +
                "$v=@{};try{Get-CimInstance -Namespace root/StandardCimv2 -ClassName MSFT_NetAdapter|ForEach-Object{if($_.InterfaceGuid){$v[$_.InterfaceGuid.Trim('{}')]=if($_.Virtual -eq $true -or $_.HardwareInterface -eq $false){$true}elseif($_.HardwareInterface -eq $true){$false}else{$null}}}}catch{};\n" +
                "try{$r.netTime=[Diagnostics.Stopwatch]::GetTimestamp()/[double][Diagnostics.Stopwatch]::Frequency;$r.net=@([Net.NetworkInformation.NetworkInterface]::GetAllNetworkInterfaces()|Where-Object{$_.OperationalStatus -eq 'Up' -and $_.NetworkInterfaceType -ne 'Loopback'}|ForEach-Object{$s=$_.GetIPStatistics();@{id=$_.Id;name=$_.Name;virtual=$v[$_.Id.Trim('{}')];received=[string]$s.BytesReceived;sent=[string]$s.BytesSent}})}catch{$r.Remove('net')};\n" +
                "'__MANGOSSH_RESOURCES_V1__';ConvertTo-Json -InputObject $r -Depth 4 -Compress;'__MANGOSSH_RESOURCES_END__';").getBytes(x10.b);
        // -EncodedCommand takes the script as Base64 text, so its quotes, braces and newlines need
        // no escaping on the command line.
        WINDOWS_STATS_COMMAND = HashUtils.concat("powershell.exe -NoLogo -NoProfile -NonInteractive -OutputFormat Text -EncodedCommand ", Base64.getEncoder().encodeToString(b));
    }
}
