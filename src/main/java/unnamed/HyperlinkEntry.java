package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import org.connectbot.terminal.TerminalSnapshot;

/**
 * A link on the terminal's screen rows: its target and whether the output marked it as one (an
 * OSC 8 hyperlink or a hyperlink segment) rather than it being found in the text as a URL.
 */
public final class HyperlinkEntry {
    public final String url;
    public final boolean explicit;

    public HyperlinkEntry(String url, boolean explicit) {
        this.url = url;
        this.explicit = explicit;
    }

    /**
     * The links of the snapshot's screen rows, each target once, in the order their first cells
     * appear. A cell inside an OSC 8 link counts first; otherwise the screen's link lookup gives
     * the hyperlink segment or, with detectUrls, the URL found in the text there.
     */
    public static List<HyperlinkEntry> find(org.connectbot.terminal.a terminal, TerminalSnapshot snapshot, boolean detectUrls) {
        Map<String, HyperlinkEntry> found = new LinkedHashMap<>();
        if (snapshot == null) {
            return new ArrayList<>();
        }
        TerminalScreen screen = new TerminalScreen(snapshot);
        for (int row = 0; row < snapshot.rows; row++) {
            TerminalLine line = screen.visibleRow(row);
            TextRun cells = line.cells;
            for (int col = 0; col < snapshot.columns; col++) {
                String url = null;
                boolean explicit = true;
                if (col < cells.flags.length && cells.hasExtra(col)) {
                    Object id = cells.attributes.get(col);
                    if (id != null) {
                        // The emulator core keeps the OSC 8 targets; it is read under the terminal's lock.
                        synchronized (terminal.v) {
                            url = terminal.o().hyperlink((Integer) id);
                        }
                    }
                }
                if (url == null) {
                    url = screen.getLinkAt(row, col, detectUrls);
                    explicit = url != null && isSegmentLink(line, col);
                }
                if (url != null && !url.isEmpty() && !found.containsKey(url)) {
                    found.put(url, new HyperlinkEntry(url, explicit));
                }
            }
        }
        return new ArrayList<>(found.values());
    }

    private static boolean isSegmentLink(TerminalLine line, int col) {
        for (Object item : line.semanticSegments) {
            SemanticSegment segment = (SemanticSegment) item;
            if (segment.kind == SegmentKind.HYPERLINK && col >= segment.start && col < segment.end) {
                return true;
            }
        }
        return false;
    }

    /**
     * The uri to open: an explicit link as it is; a URL found in the text without a scheme (a host
     * name or an address with a port) as http.
     */
    public final Uri uri() {
        return Uri.parse(this.explicit || this.url.contains("://") ? this.url : "http://" + this.url);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof HyperlinkEntry && this.url.equals(((HyperlinkEntry) obj).url)
                && this.explicit == ((HyperlinkEntry) obj).explicit;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.url, this.explicit);
    }

    @Override
    public String toString() {
        return "HyperlinkEntry(url=" + this.url + ", explicit=" + this.explicit + ")";
    }
}
