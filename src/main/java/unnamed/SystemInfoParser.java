/*
 * Turns a host's system report into a SystemInfo. parse chooses a path from the platform ordinal.
 * Ordinal 1 reads a JSON document that must carry "v" = 1 and platform "windows". Ordinal 0 reads
 * a text report split into "@@"-headed sections that must declare Linux, and any other ordinal is
 * reported and yields null. Most metrics are parsed independently and become null when missing or
 * malformed, so one bad section leaves the others intact. diskUsage and networkCounter map the
 * JSON array entries on the Windows path.
 */
package unnamed;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import kotlin.text.Regex;

public final class SystemInfoParser {
    /**
     * Synchronized map whose entries disappear once their keys are no longer strongly reachable.
     */
    public final Map cache = Collections.synchronizedMap(new WeakHashMap());

    public static SystemInfo parse(Platform platform, String output, final Object session) {
        // Anything thrown below, checked or not, leaves through rethrowUnchecked unchanged.
        try {
            int ordinal = platform.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    JSONObject json;
                    try {
                        // Output that is not valid JSON becomes a QUERY error, which keeps it
                        // apart from the UNSUPPORTED error used for a wrong version or platform.
                        json = new JSONObject(ParsingUtils.readText(output));
                    } catch (Exception unused) {
                        throw new SessionException(ErrorType.QUERY);
                    }
                    Long optLong = ParsingUtils.optLong(json, "v");
                    // Only format version 1 for platform "windows" is accepted; everything else
                    // reaches the UNSUPPORTED throw below.
                    if (optLong != null && optLong.longValue() == 1 && Objects2.equal(json.optString("platform"), "windows")) {
                        JSONObject option = json.optJSONObject("cpu");
                        CpuTimes cpuTimes = null;
                        if (option != null) {
                            Long optLong2 = ParsingUtils.optLong(option, "total");
                            Long optLong3 = ParsingUtils.optLong(option, "idle");
                            // CPU times need both total and idle, so if either is missing cpuTimes
                            // stays null.
                            if (optLong2 != null && optLong3 != null) {
                                cpuTimes = new CpuTimes(optLong2.longValue(), optLong3.longValue());
                            }
                        }
                        // Each entry of the "disks" and "net" arrays is mapped through diskUsage
                        // or networkCounter.
                        List parseList = ParsingUtils.parseList(json.optJSONArray("disks"), SystemInfoParser::diskUsage);
                        List parseList2 = ParsingUtils.parseList(json.optJSONArray("net"), SystemInfoParser::networkCounter);
                        String optString = ParsingUtils.optString(json, "os");
                        Object opt = json.opt("uptime");
                        // uptime may arrive as a number or a string; converting it to text first
                        // lets parseDouble handle both forms.
                        String obj = opt != null ? opt.toString() : null;
                        Double parseDouble = obj == null ? null : ParsingUtils.parseDouble(obj);
                        Long optLong4 = ParsingUtils.optLong(json, "cores");
                        Integer coreCount = null;
                        if (optLong4 != null) {
                            long longValue = optLong4.longValue();
                            // Core counts outside 1..Integer.MAX_VALUE become null before the int
                            // cast, so 0 or 3000000000 yields no count instead of a wrapped value.
                            Long valueOf = (((long) 1) <= longValue && longValue <= ((long) Integer.MAX_VALUE)) ? Long.valueOf(longValue) : null;
                            coreCount = valueOf != null ? Integer.valueOf((int) valueOf.longValue()) : null;
                        }
                        JSONObject option2 = json.optJSONObject("memory");
                        Capacity capacity2 = option2 != null ? ParsingUtils.capacity(ParsingUtils.optLong(option2, "total"), ParsingUtils.optLong(option2, "available")) : null;
                        // Memory whose total is 0 or less is dropped; swap is kept without this
                        // check.
                        Capacity capacity = capacity2 != null && capacity2.total > 0 ? capacity2 : null;
                        JSONObject option3 = json.optJSONObject("swap");
                        Capacity capacity3 = option3 != null ? ParsingUtils.capacity(ParsingUtils.optLong(option3, "total"), ParsingUtils.optLong(option3, "available")) : null;
                        Object opt2 = json.opt("netTime");
                        String obj2 = opt2 != null ? opt2.toString() : null;
                        // Load averages are null here, and the parsed "netTime" fills the slot
                        // that the Linux path fills with uptime.
                        return new SystemInfo(session, Platform.WINDOWS, optString, parseDouble, coreCount, cpuTimes, null, capacity, capacity3, parseList, obj2 == null ? null : ParsingUtils.parseDouble(obj2), parseList2);
                    }
                    throw new SessionException(ErrorType.UNSUPPORTED);
                }
                // Ordinals other than 0 and 1 are reported and produce null.
                FailureReporter.report();
                return null;
            }
            Regex splitter = ParsingUtils.WHITESPACE;
            String text = ParsingUtils.readText(output);

            // The output consists of sections, each introduced by a line starting with "@@"
            LinkedHashMap sections = new LinkedHashMap();
            // Lines before the first header are ignored because current is still null. A header's
            // name is the line minus its two marker characters, so "@@cpu" becomes key "cpu". A
            // repeated header replaces the earlier section, because put overwrites the key.
            LineIterator lines = new LineIterator(text);
            List current = null;
            while (lines.hasNext()) {
                String line = (String) lines.next();
                if (StringParsing.startsWith(line, "@@", false)) {
                    current = new ArrayList();
                    sections.put(StringOps.drop(line, 2), current);
                    continue;
                }
                if (current != null) {
                    current.add(line);
                }
            }
            // The report is rejected unless its platform section reads "Linux".
            if (!Objects2.equal(CollectionOps.singleOrNull(ParsingUtils.section(sections, "platform")), "Linux")) {
                throw new SessionException(ErrorType.UNSUPPORTED);
            }

            // Uptime is the first whitespace-separated field of the section's first line, so
            // "12345.67 890.12" gives 12345.67.
            String uptimeLine = (String) CollectionOps.firstOrNull(ParsingUtils.section(sections, "uptime"));
            String trimmedUptime;
            String uptimeValue;
            Double uptime;
            if (uptimeLine != null && (trimmedUptime = StringOps.trim(uptimeLine).toString()) != null
                    && (uptimeValue = (String) CollectionOps.firstOrNull(splitter.split(trimmedUptime, 0))) != null) {
                uptime = ParsingUtils.parseDouble(uptimeValue);
            } else {
                uptime = null;
            }

            ArrayList cpuLines = ParsingUtils.section(sections, "cpu");
            Object cpuLine = null;
            int cpuLineCount = cpuLines.size();
            for (int i = 0; i < cpuLineCount; i++) {
                Object candidate = cpuLines.get(i);
                // The prefix "cpu " with a space picks the aggregate line and skips per-core lines
                // such as "cpu0".
                if (StringParsing.startsWith((String) candidate, "cpu ", false)) {
                    cpuLine = candidate;
                    break;
                }
            }
            CpuTimes cpuTimes = null;
            if (cpuLine != null) {
                String trimmedCpu = StringOps.trim((String) cpuLine).toString();
                if (trimmedCpu != null) {
                    // Drops the "cpu" label and keeps at most eight counters, so "cpu 10 0 5 100 3
                    // 0 0 0 0 0" gives 10, 0, 5, 100, 3, 0, 0, 0.
                    Iterable fields = CollectionOps.take(CollectionOps.drop(1, splitter.split(trimmedCpu, 0)), 8);
                    ArrayList values = new ArrayList(ChannelFactory.sizeOrDefault(fields, 10));
                    for (String field : (Iterable<String>) fields) {
                        Long value = StringParsing.toLongOrNull(field);
                        // A non-numeric or negative counter is stored as null; the completeness
                        // check below then discards the whole CPU reading.
                        if (value == null || value.longValue() < 0L) {
                            value = null;
                        }
                        values.add(value);
                    }
                    // At least four counters are needed so that index 3, the idle count, exists.
                    if (values.size() >= 4) {
                        boolean complete = true;
                        for (Object value : values) {
                            if ((Long) value == null) {
                                complete = false;
                                break;
                            }
                        }
                        if (complete) {
                            Object result;
                            try {
                                long total = 0L;
                                for (Object value : values) {
                                    // addExact throws on long overflow; the catch below turns that
                                    // into a null cpuTimes instead of failing the parse.
                                    total = Math.addExact(total, ((Long) value).longValue());
                                }
                                long idle = ((Number) values.get(3)).longValue();
                                Long ioWait = (Long) CollectionOps.getOrNull(4, values);
                                long ioWaitValue = ioWait != null ? ioWait : 0L;
                                // Idle adds the optional fifth counter (index 4) when it is
                                // present. In the example above the total is 118 and idle is 100 +
                                // 3 = 103.
                                result = new CpuTimes(total, Math.addExact(idle, ioWaitValue));
                            } catch (Throwable t) {
                                result = kotlin.ResultKt.createFailure(t);
                            }
                            cpuTimes = (CpuTimes) (result instanceof kotlin.Result.Failure ? null : result);
                        }
                    }
                }
            }

            ArrayList memoryLines = ParsingUtils.section(sections, "memory");
            ArrayList memoryEntries = new ArrayList();
            int memoryLineCount = memoryLines.size();
            for (int i = 0; i < memoryLineCount; i++) {
                // A line such as "MemTotal: 16384 kB" is split at its first ':'. The number before
                // the first space of the trimmed value goes through ParsingUtils.toBytes, and
                // lines without a usable number are skipped.
                List parts = StringOps.split((String) memoryLines.get(i), new char[]{':'}, 2, 2);
                String rawValue = (String) CollectionOps.getOrNull(1, parts);
                String trimmedValue;
                Long amount;
                Number bytes;
                if (rawValue != null && (trimmedValue = StringOps.trim(rawValue).toString()) != null
                        && (amount = StringParsing.toLongOrNull(StringOps.substringBefore(trimmedValue, ' '))) != null) {
                    bytes = ParsingUtils.toBytes(amount);
                } else {
                    bytes = null;
                }
                if (bytes != null) {
                    memoryEntries.add(new Pair(parts.get(0), Long.valueOf(bytes.longValue())));
                }
            }
            // Keyed by the text before the colon; MemTotal, MemAvailable, SwapTotal and SwapFree
            // are read from it further down.
            Map memory = PairMaps.toMap(memoryEntries);

            ArrayList linkLines = ParsingUtils.section(sections, "links");
            ArrayList linkEntries = new ArrayList();
            int linkLineCount = linkLines.size();
            for (int i = 0; i < linkLineCount; i++) {
                List parts = StringOps.split((String) linkLines.get(i), new char[]{'\t'}, 0, 6);
                int partCount = parts.size();
                // Only lines with two or three tab-separated fields and a numeric second field
                // count as a link: name, index, then an optional state.
                if (2 <= partCount && partCount < 4 && StringParsing.toLongOrNull((String) parts.get(1)) != null) {
                    Object name = parts.get(0);
                    Object index = parts.get(1);
                    String state = (String) CollectionOps.getOrNull(2, parts);
                    // State "1" means up and "0" means down; anything else, or a missing field,
                    // leaves it unknown (null).
                    Boolean up = Objects2.equal(state, "1") ? Boolean.TRUE : Objects2.equal(state, "0") ? Boolean.FALSE : null;
                    Pair link = new Pair(index, up);
                    linkEntries.add(new Pair(name, link));
                }
            }
            Map links = PairMaps.toMap(linkEntries);

            ArrayList networks;
            // Network counters are parsed only when both status sections read "0"; otherwise
            // networks is null.
            if (Objects2.equal(CollectionOps.singleOrNull(ParsingUtils.section(sections, "network_status")), "0")
                    && Objects2.equal(CollectionOps.singleOrNull(ParsingUtils.section(sections, "links_status")), "0")) {
                ArrayList networkLines = ParsingUtils.section(sections, "network");
                networks = new ArrayList();
                int networkLineCount = networkLines.size();
                for (int i = 0; i < networkLineCount; i++) {
                    List parts = StringOps.split(StringOps.trim((String) networkLines.get(i)).toString(), new char[]{':'}, 2, 2);
                    String name = StringOps.trim((String) parts.get(0)).toString();
                    // Interfaces with no entry in the links map are skipped.
                    Pair link = (Pair) links.get(name);
                    ResourceNetworkCounter stats = null;
                    if (link != null) {
                        String counters = (String) CollectionOps.getOrNull(1, parts);
                        if (counters != null) {
                            String trimmedCounters = StringOps.trim(counters).toString();
                            if (trimmedCounters != null) {
                                List values = splitter.split(trimmedCounters, 0);
                                // Received bytes come from counter field 0 and sent bytes from
                                // field 8; a missing, non-numeric or negative value drops the
                                // interface.
                                String receivedText = (String) CollectionOps.getOrNull(0, values);
                                Long received;
                                if (receivedText == null || (received = StringParsing.toLongOrNull(receivedText)) == null || received.longValue() < 0L) {
                                    received = null;
                                }
                                String sentText = (String) CollectionOps.getOrNull(8, values);
                                Long sent;
                                if (sentText == null || (sent = StringParsing.toLongOrNull(sentText)) == null || sent.longValue() < 0L) {
                                    sent = null;
                                }
                                if (received != null && sent != null) {
                                    // The id joins name and link index, so "eth0" with index 2
                                    // gives "eth0:2".
                                    stats = new ResourceNetworkCounter(name + ":" + link.getFirst(), name, received, sent, (Boolean) link.getSecond());
                                }
                            }
                        }
                    }
                    if (stats != null) {
                        networks.add(stats);
                    }
                }
                // If links exist but no interface yields counters, the result is null; with no
                // links at all, the empty list is kept.
                if (networks.isEmpty() && !links.isEmpty()) {
                    networks = null;
                }
            } else {
                networks = null;
            }

            // The first line of the disk section is skipped.
            List diskLines = CollectionOps.drop(1, ParsingUtils.section(sections, "disk"));
            ArrayList disks;
            if (Objects2.equal(CollectionOps.singleOrNull(ParsingUtils.section(sections, "disk_status")), "0")
                    && !ParsingUtils.section(sections, "disk").isEmpty()) {
                disks = new ArrayList();
                for (String line : (List<String>) diskLines) {
                    // Matches name, total, used, a possibly negative available value, one skipped
                    // column, then the rest of the line as group 4. For "/dev/sda1 1000 400 600
                    // 40% /" that gives total 1000, used 400, available 600 and name "/".
                    Pattern pattern = Pattern.compile("\\S+\\s+(\\d+)\\s+(\\d+)\\s+(-?\\d+)\\s+\\S+\\s+(.+)");
                    Matcher matcher = pattern.matcher(line);
                    RegexMatch match;
                    if (!matcher.matches()) {
                        match = null;
                    } else {
                        match = new RegexMatch(matcher, line);
                    }
                    DiskUsage disk = null;
                    if (match != null) {
                        Long total = StringParsing.toLongOrNull((String) ((GroupValues) match.groupValues()).get(1));
                        Long totalBytes = total != null ? ParsingUtils.toBytes(total) : null;
                        if (totalBytes != null) {
                            long totalValue = totalBytes;
                            Long used = StringParsing.toLongOrNull((String) ((GroupValues) match.groupValues()).get(2));
                            Long usedBytes = used != null ? ParsingUtils.toBytes(used) : null;
                            if (usedBytes != null) {
                                long usedValue = usedBytes;
                                Long available = StringParsing.toLongOrNull((String) ((GroupValues) match.groupValues()).get(3));
                                if (available != null) {
                                    long availableValue = available;
                                    // A negative available value is clamped to 0 before
                                    // conversion.
                                    if (availableValue < 0L) {
                                        availableValue = 0L;
                                    }
                                    Long availableBytes = ParsingUtils.toBytes(availableValue);
                                    if (availableBytes != null) {
                                        long availableBytesValue = availableBytes;
                                        // Rows whose used or available size exceeds the total are
                                        // dropped.
                                        if (usedValue <= totalValue && availableBytesValue <= totalValue) {
                                            disk = new DiskUsage((String) ((GroupValues) match.groupValues()).get(4),
                                                    new Capacity(totalValue, usedValue, availableBytesValue));
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (disk != null) {
                        disks.add(disk);
                    }
                }
                // As with networks, if lines exist but none parse, disks becomes null rather than
                // an empty list.
                if (disks.isEmpty() && !diskLines.isEmpty()) {
                    disks = null;
                }
            } else {
                disks = null;
            }

            ArrayList releaseLines = ParsingUtils.section(sections, "os");
            Object prettyLine = null;
            int releaseLineCount = releaseLines.size();
            for (int i = 0; i < releaseLineCount; i++) {
                Object candidate = releaseLines.get(i);
                if (StringParsing.startsWith((String) candidate, "PRETTY_NAME=", false)) {
                    prettyLine = candidate;
                    break;
                }
            }
            String prettyName;
            // Takes the text after the first '=' and strips surrounding double quotes, then single
            // quotes; PRETTY_NAME="My OS 1" gives My OS 1, and a blank result becomes null.
            if (prettyLine == null || StringOps.isBlank(prettyName = StringOps.removeSurrounding(
                    StringOps.removeSurrounding(StringOps.substringAfter((String) prettyLine, '='), "\""), "'"))) {
                prettyName = null;
            }

            String loadLine = (String) CollectionOps.firstOrNull(ParsingUtils.section(sections, "load"));
            ArrayList loadAverages;
            if (loadLine != null) {
                String trimmedLoad = StringOps.trim(loadLine).toString();
                if (trimmedLoad != null) {
                    // Only the first three fields are read, so "0.50 0.30 0.10 1/200 345" gives
                    // [0.5, 0.3, 0.1]. Fewer than three parsable values make the whole list null.
                    Iterable loadFields = CollectionOps.take(splitter.split(trimmedLoad, 0), 3);
                    loadAverages = new ArrayList();
                    for (String field : (Iterable<String>) loadFields) {
                        Double average = ParsingUtils.parseDouble(field);
                        if (average != null) {
                            loadAverages.add(average);
                        }
                    }
                    if (loadAverages.size() != 3) {
                        loadAverages = null;
                    }
                } else {
                    loadAverages = null;
                }
            } else {
                loadAverages = null;
            }

            // Without a usable pretty name, the first line of the "system" section is used.
            String systemName = prettyName == null ? (String) CollectionOps.firstOrNull(ParsingUtils.section(sections, "system")) : prettyName;

            // Each per-core line ("cpu0", "cpu1", ...) counts as one core
            int cores;
            if (cpuLines.isEmpty()) {
                cores = 0;
            } else {
                cores = 0;
                for (int i = 0; i < cpuLineCount; i++) {
                    String line = (String) cpuLines.get(i);
                    Pattern pattern = Pattern.compile("cpu[0-9]+\\s+.*");
                    // Counts lines such as "cpu0 ..." or "cpu12 ..."; the aggregate "cpu " line
                    // does not match. The counter is guarded against int overflow.
                    if (pattern.matcher(line).matches() && ++cores < 0) {
                        ChannelFactory.throwCountOverflow();
                        throw null;
                    }
                }
            }
            Integer coreCount = cores > 0 ? Integer.valueOf(cores) : null;
            // A memory capacity whose total is 0 or less becomes null, while swap uses SwapFree as
            // its available amount and is not filtered.
            Capacity memoryCapacity = ParsingUtils.capacity((Long) memory.get("MemTotal"), (Long) memory.get("MemAvailable"));
            Capacity memoryUsage = memoryCapacity != null && memoryCapacity.total > 0L ? memoryCapacity : null;
            Capacity swap = ParsingUtils.capacity((Long) memory.get("SwapTotal"), (Long) memory.get("SwapFree"));
            // uptime fills both its own slot and the slot that the Windows path fills with
            // "netTime".
            return new SystemInfo(session, Platform.LINUX, systemName, uptime, coreCount, cpuTimes, loadAverages, memoryUsage, swap, disks, uptime, networks);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * The cast to T is erased, so the original throwable is thrown unwrapped and without a throws
     * clause. The RuntimeException return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** A disk of the Windows report; null without a name or a readable capacity. */
    static Object diskUsage(Object entry) {
        JSONObject json = (JSONObject) entry;
        String name = ParsingUtils.optString(json, "name");
        if (name == null) {
            return null;
        }
        Capacity capacity = ParsingUtils.capacity(ParsingUtils.optLong(json, "total"), ParsingUtils.optLong(json, "available"));
        return capacity != null ? new DiskUsage(name, capacity) : null;
    }

    /** A network counter of the Windows report; null unless id, name, received and sent are all there. */
    static Object networkCounter(Object entry) {
        JSONObject json = (JSONObject) entry;
        String id = ParsingUtils.optString(json, "id");
        String name = ParsingUtils.optString(json, "name");
        Long received = ParsingUtils.optLong(json, "received");
        Long sent = ParsingUtils.optLong(json, "sent");
        if (id == null || name == null || received == null || sent == null) {
            return null;
        }
        Object virtual = json.opt("virtual");
        // "virtual" counts only when the JSON value is a boolean; any other type leaves it null.
        return new ResourceNetworkCounter(id, name, received, sent, virtual instanceof Boolean ? (Boolean) virtual : null);
    }
}
