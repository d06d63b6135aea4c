// Stand-in for Compose UI (outside code): the modifier elements a reader of the screen needs (tag, click, toggle, semantics, input).
package standin.compose;

import java.util.Objects;

/** Modifier elements kept on the nodes; everything without meaning to a screen reader is an Other element. */
public final class Mods {
    private Mods() {
    }

    /** Base of the stand-in elements: equal when kind and arguments are equal. */
    public abstract static class Element implements AnyModifier {
        abstract Object[] args();

        @Override
        public boolean equals(Object o) {
            return o != null && o.getClass() == getClass() && java.util.Arrays.equals(args(), ((Element) o).args());
        }

        @Override
        public int hashCode() {
            return getClass().hashCode() * 31 + java.util.Arrays.hashCode(args());
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + java.util.Arrays.toString(args());
        }
    }

    public static final class TestTag extends Element {
        public final String tag;

        public TestTag(String tag) {
            this.tag = tag;
        }

        @Override
        Object[] args() {
            return new Object[] {tag};
        }
    }

    public static final class Clickable extends Element {
        public final Object onClick;
        public final boolean enabled;
        public final Object role;
        public final String label;
        public final Object onLongClick;

        public Clickable(Object onClick, boolean enabled, Object role, String label, Object onLongClick) {
            this.onClick = onClick;
            this.enabled = enabled;
            this.role = role;
            this.label = label;
            this.onLongClick = onLongClick;
        }

        @Override
        Object[] args() {
            return new Object[] {onClick, enabled, role, label, onLongClick};
        }
    }

    public static final class Toggleable extends Element {
        public final Object value;
        public final Object onValueChange;
        public final boolean enabled;
        public final Object role;

        public Toggleable(Object value, Object onValueChange, boolean enabled, Object role) {
            this.value = value;
            this.onValueChange = onValueChange;
            this.enabled = enabled;
            this.role = role;
        }

        @Override
        Object[] args() {
            return new Object[] {value, onValueChange, enabled, role};
        }
    }

    /** semantics { ... }: the block runs against a property map when the tree is read. */
    public static final class Semantics extends Element {
        public final Object properties;
        public final boolean mergeDescendants;

        public Semantics(Object properties, boolean mergeDescendants) {
            this.properties = properties;
            this.mergeDescendants = mergeDescendants;
        }

        @Override
        Object[] args() {
            return new Object[] {properties, mergeDescendants};
        }
    }

    /** Any other modifier: its name and arguments only. */
    public static final class Other extends Element {
        public final String name;
        public final Object[] values;

        public Other(String name, Object... values) {
            this.name = name;
            this.values = values;
        }

        @Override
        Object[] args() {
            Object[] a = new Object[values.length + 1];
            a[0] = name;
            System.arraycopy(values, 0, a, 1, values.length);
            return a;
        }

        @Override
        public String toString() {
            return name + java.util.Arrays.toString(values);
        }
    }

    /** A modifier factory the stand-in has no closer knowledge of: the first argument, a modifier, gets an Other element. */
    public static Object orNull(String name, Object... args) {
        if (args.length > 0 && args[0] instanceof AnyModifier) {
            Object[] rest = java.util.Arrays.copyOfRange(args, 1, args.length);
            return ModChain.concat(args[0], new Other(name, rest));
        }
        return null;
    }

    public static AnyModifier then(Object modifier, Element element) {
        return ModChain.concat(modifier, element);
    }

    static boolean same(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
