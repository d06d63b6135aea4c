/*
 * Unit tests for SystemInfoParser.parse, fed canned command output between the start and end
 * markers. The output is a text report in @@-named sections for Platform.LINUX and one JSON object
 * for Platform.WINDOWS. The expected values show how the parser derives its figures, such as used
 * space as total minus available. Reports for another platform, a newer JSON version or output
 * without markers must throw a SessionException with the matching ErrorType.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The server resource monitor reads the reports of the commands in SystemStatsCommands. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SystemInfoParserTest {
    /**
     * A line before the start marker stands for login output that parsing skips. The aggregate cpu
     * line sums to 1000, of which idle 800 plus iowait 50 give 850; cpu0 and cpu1 make 2 cores; lo
     * is absent from the expected networks.
     */
    private static final String LINUX = "Welcome!\n__MANGOSSH_RESOURCES_V1__\n@@platform\nLinux\n@@system\nLinux 6.1.0-18-amd64\n"
            + "@@os\nNAME=\"Debian GNU/Linux\"\nPRETTY_NAME=\"Debian GNU/Linux 12 (bookworm)\"\n\n"
            + "@@uptime\n12345.67 45678.90\n\n"
            + "@@cpu\ncpu  100 0 50 800 50 0 0 0 0 0\ncpu0 50 0 25 400 25 0 0 0 0 0\ncpu1 50 0 25 400 25 0 0 0 0 0\n"
            + "@@load\n0.50 0.40 0.30 1/200 1234\n\n"
            + "@@memory\nMemTotal:        2000 kB\nMemFree:          500 kB\nMemAvailable:    1500 kB\nSwapTotal:       1000 kB\nSwapFree:         250 kB\n\n"
            + "@@network\nInter-|   Receive                                                |  Transmit\n"
            + " face |bytes    packets errs drop fifo frame compressed multicast|bytes    packets errs drop fifo colls carrier compressed\n"
            + "    lo:     100       1    0    0    0     0          0         0      100       1    0    0    0     0       0          0\n"
            + "  eth0:    5000      10    0    0    0     0          0         0     3000       8    0    0    0     0       0          0\n"
            + "@@network_status\n0\n@@links\neth0\t2\t0\n@@links_status\n0\n"
            + "@@disk\nFilesystem     1024-blocks    Used Available Capacity Mounted on\n/dev/sda1          1000000  400000    600000      40% /\n"
            + "@@disk_status\n0\n__MANGOSSH_RESOURCES_END__\n";

    @Test
    public void linuxReportIsParsed() {
        // A plain object shows that the session argument comes back unchanged in info.session.
        Object session = new Object();
        SystemInfo info = SystemInfoParser.parse(Platform.LINUX, LINUX, session);
        assertEquals(session, info.session);
        // The system name is PRETTY_NAME from the os section, not the @@system line.
        assertEquals("Debian GNU/Linux 12 (bookworm)", info.system);
        // Uptime is the first number of the uptime section.
        assertEquals(12345.67, info.uptime, 0.0);
        assertEquals(Integer.valueOf(2), info.cores);
        assertEquals(new CpuTimes(1000, 850), info.cpu);
        // The first three fields of the load line.
        assertEquals(Arrays.asList(0.5, 0.4, 0.3), info.loadAverage);
        // kB times 1024: total 2000, used 2000 - 1500 available = 500, available 1500.
        assertEquals(new Capacity(2000 * 1024L, 500 * 1024L, 1500 * 1024L), info.memory);
        // Swap has no available figure, so used is total minus free: 1000 - 250 = 750.
        assertEquals(new Capacity(1000 * 1024L, 750 * 1024L, 250 * 1024L), info.swap);
        // 1024-blocks times 1024, one entry per mounted filesystem, named by its mount point.
        assertEquals(Collections.singletonList(new DiskUsage("/", new Capacity(1000000 * 1024L, 400000 * 1024L, 600000 * 1024L))), info.disks);
        // The id eth0:2 joins the name and the second column of the links section; the counters
        // are the received and sent bytes.
        assertEquals(Collections.singletonList(new ResourceNetworkCounter("eth0:2", "eth0", 5000, 3000, false)), info.networks);
    }

    @Test
    public void windowsReportIsParsed() {
        // Counters are strings in the JSON, while sizes are numbers.
        String json = "{\"v\":1,\"platform\":\"windows\",\"os\":\"Microsoft Windows 11 Pro (10.0.22631)\",\"uptime\":3600.5,\"cores\":8,"
                + "\"cpu\":{\"total\":\"1000\",\"idle\":\"750\"},\"memory\":{\"total\":8589934592,\"available\":4294967296},"
                + "\"disks\":[{\"name\":\"C:\",\"total\":500000000000,\"available\":200000000000}],\"netTime\":123.25,"
                + "\"net\":[{\"id\":\"{ABC}\",\"name\":\"Ethernet\",\"virtual\":false,\"received\":\"1000\",\"sent\":\"2000\"}]}";
        // CRLF line endings are accepted, and a null session is allowed.
        SystemInfo info = SystemInfoParser.parse(Platform.WINDOWS, "__MANGOSSH_RESOURCES_V1__\r\n" + json + "\r\n__MANGOSSH_RESOURCES_END__\r\n", null);
        assertEquals("Microsoft Windows 11 Pro (10.0.22631)", info.system);
        assertEquals(Integer.valueOf(8), info.cores);
        assertEquals(new CpuTimes(1000, 750), info.cpu);
        // Used is total minus available: 8589934592 - 4294967296 = 4294967296.
        assertEquals(new Capacity(8589934592L, 4294967296L, 4294967296L), info.memory);
        // 500000000000 - 200000000000 = 300000000000 used.
        assertEquals(Collections.singletonList(new DiskUsage("C:", new Capacity(500000000000L, 300000000000L, 200000000000L))), info.disks);
        assertEquals(Collections.singletonList(new ResourceNetworkCounter("{ABC}", "Ethernet", 1000, 2000, false)), info.networks);
        // netTime becomes sampledAt.
        assertEquals(123.25, info.sampledAt, 0.0);
    }

    @Test
    public void otherServersAreRejected() {
        // Markers present but a platform line the parser does not take: UNSUPPORTED.
        assertError(ErrorType.UNSUPPORTED, "__MANGOSSH_RESOURCES_V1__\n@@platform\nDarwin\n__MANGOSSH_RESOURCES_END__\n", Platform.LINUX);
        // Shell error text with no markers: QUERY.
        assertError(ErrorType.QUERY, "sh: 1: uname: not found\n", Platform.LINUX);
        // JSON version 2: UNSUPPORTED.
        assertError(ErrorType.UNSUPPORTED, "__MANGOSSH_RESOURCES_V1__\n{\"v\":2,\"platform\":\"windows\"}\n__MANGOSSH_RESOURCES_END__", Platform.WINDOWS);
    }

    /**
     * fail() throws AssertionError, which catch (Exception) does not catch, so a report that
     * parses fails the test; an exception other than SessionException fails on the cast.
     */
    private static void assertError(ErrorType expected, String output, Platform platform) {
        try {
            SystemInfoParser.parse(platform, output, null);
            fail();
        } catch (Exception e) {
            assertEquals(expected, ((SessionException) e).error);
        }
    }
}
