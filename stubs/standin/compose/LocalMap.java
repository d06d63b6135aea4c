// Stand-in for the Compose runtime (outside code): the composition locals in force at one point (CompositionLocalMap).
package standin.compose;

import java.util.HashMap;
import java.util.Map;

/** The values provided above one point of the composition; each provider adds a map over its parent. */
public final class LocalMap extends unnamed.SaveableState {
    final LocalMap parent;
    final Map<Local, Object> values;

    public LocalMap(LocalMap parent, Map<Local, Object> values) {
        this.parent = parent;
        this.values = values;
    }

    public boolean has(Local local) {
        for (LocalMap f = this; f != null; f = f.parent) {
            if (f.values.containsKey(local)) return true;
        }
        return false;
    }

    public Object get(Local local) {
        for (LocalMap f = this; f != null; f = f.parent) {
            if (f.values.containsKey(local)) return f.values.get(local);
        }
        return local.defaultValue();
    }

    public LocalMap with(Object... provided) {
        Map<Local, Object> m = new HashMap<>();
        for (Object p : provided) {
            add(m, p);
        }
        return new LocalMap(this, m);
    }

    private static void add(Map<Local, Object> m, Object p) {
        if (p instanceof Local.Provided) {
            m.put(Local.of(((Local.Provided) p).local), ((Local.Provided) p).value);
        } else if (p instanceof Object[]) {
            for (Object q : (Object[]) p) add(m, q);
        } else if (p instanceof Iterable) {
            for (Object q : (Iterable<?>) p) add(m, q);
        } else if (p != null) {
            throw new IllegalArgumentException("not a provided value: " + p);
        }
    }
}
