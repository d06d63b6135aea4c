// Stand-in for the embedded SSH library's SSH "name-list" struct:
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the embedded SSH library's SSH "name-list" struct: a string of comma-separated
 * US-ASCII names. The files reach the names as entries.names and value.items.
 */
public final class NameList extends ControllerBase {
    public final Names entries = new Names();
    public final Names value = entries;

    public NameList(ArrayBackedBuffer io) {
        super(io);
    }

    public static final class Names {
        public List<String> names = new ArrayList<>();

        public List<String> getItems() {
            return names;
        }
    }

    public static NameList of(String commaSeparated) {
        NameList list = new NameList(null);
        for (String name : commaSeparated.split(",")) {
            if (!name.isEmpty()) list.entries.names.add(name);
        }
        list.dirty = false;
        return list;
    }

    @Override
    public void _read() {
        long length = _io.readU4be();
        String text = new String(_io.readBytes(length), StandardCharsets.US_ASCII);
        entries.names = new ArrayList<>();
        for (String name : text.split(",", -1)) {
            if (!name.isEmpty()) entries.names.add(name);
        }
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        byte[] bytes = String.join(",", entries.names).getBytes(StandardCharsets.US_ASCII);
        _io.writeU4be(bytes.length);
        _io.writeBytes(bytes);
    }

    @Override
    public void _check() {
        for (String name : entries.names) {
            if (name.indexOf(',') >= 0) throw new IllegalArgumentException("name contains a comma: " + name);
        }
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
