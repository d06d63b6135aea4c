// Stand-in for the Compose runtime (outside code): one group of the slot table, its remember slots and child groups.
package standin.compose;

import java.util.ArrayList;

final class Group {
    final int key;
    final Object dataKey;
    final ArrayList<Object> slots = new ArrayList<>();
    ArrayList<Group> children = new ArrayList<>();
    ArrayList<Group> next;
    boolean used;
    boolean inserting;
    Object node;
    int cursor;
    int lastRead = -1;

    Group(int key, Object dataKey) {
        this.key = key;
        this.dataKey = dataKey;
    }

    /** The first old child with this key that this pass has not used yet. */
    Group take(int key, Object dataKey) {
        for (Group g : children) {
            if (!g.used && g.key == key && java.util.Objects.equals(g.dataKey, dataKey)) {
                g.used = true;
                return g;
            }
        }
        return null;
    }

    void begin(boolean inserting) {
        this.inserting = inserting;
        cursor = 0;
        lastRead = -1;
        next = new ArrayList<>();
        for (Group g : children) {
            g.used = false;
        }
    }

    /** Forgets what this pass did not reach; keepRest keeps it (skipToGroupEnd). */
    void finish(Slots owner, boolean keepRest) {
        if (keepRest) {
            for (Group g : children) {
                if (!g.used) {
                    next.add(g);
                }
            }
        } else {
            while (slots.size() > cursor) {
                owner.forget(slots.remove(slots.size() - 1));
            }
            for (Group g : children) {
                if (!g.used) {
                    forgetAll(owner, g);
                }
            }
        }
        children = next;
        next = null;
    }

    static void forgetAll(Slots owner, Group g) {
        for (Group c : g.children) {
            forgetAll(owner, c);
        }
        for (int i = g.slots.size() - 1; i >= 0; i--) {
            owner.forget(g.slots.get(i));
        }
    }

    /** Owner of the remember observers of one composition. */
    interface Slots {
        void forget(Object value);
    }
}
