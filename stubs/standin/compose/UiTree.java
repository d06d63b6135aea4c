// Stand-in for Compose UI testing (outside code): reads and operates the node tree of the compositions on screen.
package standin.compose;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A reader of the screen for tests: finds nodes by text, test tag or content description and clicks, types or
 * toggles them through the handlers the UI code gave. Run the main looper afterwards to see the recomposition.
 */
public final class UiTree {
    private final List<Composition> roots;

    private UiTree(List<Composition> roots) {
        this.roots = roots;
    }

    /** Every live composition: the activity's host views and the dialogs and popups they opened. */
    public static UiTree of(Activity activity) {
        List<Composition> out = new ArrayList<>();
        for (Composition c : Recomposer.roots()) {
            if (c.isLive() && (!(c.owner instanceof View) || activityOf(((View) c.owner).getContext()) == activity)) {
                out.add(c);
            }
        }
        return new UiTree(out);
    }

    private static Activity activityOf(android.content.Context c) {
        while (c instanceof android.content.ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /** The compositions hosted in this view or below it. */
    public static UiTree of(View view) {
        List<Composition> out = new ArrayList<>();
        for (Composition c : Recomposer.roots()) {
            if (c.owner instanceof View && isWithin((View) c.owner, view)) {
                out.add(c);
            }
        }
        return new UiTree(out);
    }

    private static boolean isWithin(View v, View root) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p == root) return true;
        }
        return false;
    }

    public List<Item> all() {
        List<Item> out = new ArrayList<>();
        for (Composition c : roots) {
            walk(c.rootNode, out);
        }
        return out;
    }

    private static void walk(Node n, List<Item> out) {
        out.add(new Item(n));
        for (Node c : n.children) {
            walk(c, out);
        }
    }

    public Item findByText(String text) {
        return find("text", text, true);
    }

    public Item findByTextContaining(String text) {
        return find("text", text, false);
    }

    public Item findByTag(String tag) {
        return find("tag", tag, true);
    }

    public Item findByDescription(String description) {
        return find("description", description, true);
    }

    /** Every node whose text, tag or description matches. */
    public List<Item> findAll(String what, String value) {
        List<Item> out = new ArrayList<>();
        for (Item i : all()) {
            if (i.matches(what, value, true)) out.add(i);
        }
        return out;
    }

    public boolean hasText(String text) {
        return !findAll("text", text).isEmpty();
    }

    /**
     * Returns the first matching node in tree order, whereas Compose testing's single-node finders
     * fail when more than one node matches.
     */
    private Item find(String what, String value, boolean exact) {
        for (Item i : all()) {
            if (i.matches(what, value, exact)) return i;
        }
        throw new AssertionError("no node with " + what + " " + value + " in\n" + dump());
    }

    /** All texts on screen, in tree order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (Item i : all()) {
            if (i.text() != null) out.add(i.text());
        }
        return out;
    }

    public String dump() {
        StringBuilder b = new StringBuilder();
        for (Composition c : roots) {
            dump(c.rootNode, 0, b);
        }
        return b.toString();
    }

    private static void dump(Node n, int depth, StringBuilder b) {
        Item i = new Item(n);
        for (int k = 0; k < depth; k++) b.append("  ");
        b.append(n.kind);
        if (i.text() != null) b.append(" \"").append(i.text()).append('"');
        Map<String, Object> p = i.semantics();
        if (!p.isEmpty()) b.append(' ').append(p);
        if (n.value != null && !(n.value instanceof String && n.value.equals(i.text()))) b.append(" value=").append(n.value);
        if (n.checked != null) b.append(" checked=").append(n.checked);
        if (!n.enabled) b.append(" disabled");
        if (n.view != null) b.append(" view=").append(n.view.getClass().getSimpleName());
        b.append('\n');
        for (Node c : n.children) {
            dump(c, depth + 1, b);
        }
    }

    /** One node and what can be done with it. */
    public static final class Item {
        public final Node node;

        Item(Node node) {
            this.node = node;
        }

        public String text() {
            if (node.text != null) return node.text;
            Object t = semantics().get("Text");
            if (t != null) return String.valueOf(t);
            return node.value instanceof CharSequence ? node.value.toString() : null;
        }

        public String tag() {
            Object t = semantics().get("TestTag");
            return t != null ? t.toString() : null;
        }

        public String description() {
            Object d = semantics().get("ContentDescription");
            return d != null ? d.toString() : null;
        }

        public Object role() {
            return semantics().get("Role");
        }

        public boolean isEnabled() {
            Object e = semantics().get("Enabled");
            return node.enabled && (e == null || Boolean.TRUE.equals(e));
        }

        public Boolean isChecked() {
            if (node.checked != null) return node.checked;
            Object v = semantics().get("ToggleableState");
            return v instanceof Boolean ? (Boolean) v : null;
        }

        boolean matches(String what, String value, boolean exact) {
            String s;
            switch (what) {
                case "tag": s = tag(); break;
                case "description": s = description(); break;
                default: s = text(); break;
            }
            return s != null && (exact ? s.equals(value) : s.contains(value));
        }

        /** Properties from the widget and from its modifier (test tag, semantics blocks, click and toggle). */
        public Map<String, Object> semantics() {
            SemanticsMap m = new SemanticsMap();
            m.props.putAll(node.props);
            for (Object e : ModChain.elementsOf(node.modifier)) {
                if (e instanceof Mods.TestTag) {
                    m.set("TestTag", ((Mods.TestTag) e).tag);
                } else if (e instanceof Mods.Semantics) {
                    Fn.call(((Mods.Semantics) e).properties, Semantics.receiver(m));
                } else if (e instanceof Mods.Clickable) {
                    Mods.Clickable c = (Mods.Clickable) e;
                    m.set("OnClick", c.onClick);
                    if (c.role != null) m.set("Role", c.role);
                    if (!c.enabled) m.set("Enabled", false);
                } else if (e instanceof Mods.Toggleable) {
                    Mods.Toggleable t = (Mods.Toggleable) e;
                    m.set("ToggleableState", t.value);
                    m.set("OnToggle", t.onValueChange);
                    if (t.role != null) m.set("Role", t.role);
                }
            }
            return m.props;
        }

        /** Clicks the node, or the nearest ancestor that handles clicks (merged semantics). */
        public void click() {
            // The node's handler, or that of its nearest ancestor, is called directly. Compose
            // testing's performClick instead sends a touch at the node's centre. So a node with no
            // click or toggle handler on it or above it fails here rather than taking a tap.
            for (Node n = node; n != null; n = n.parentNode) {
                Item i = new Item(n);
                Map<String, Object> s = i.semantics();
                if (n.onClick != null) {
                    Fn.call(n.onClick);
                    return;
                }
                if (s.get("OnClick") != null) {
                    Semantics.runAction(s.get("OnClick"));
                    return;
                }
                if (s.get("OnToggle") != null) {
                    i.toggle();
                    return;
                }
            }
            throw new AssertionError("not clickable: " + node);
        }

        /** Replaces the text of a text field through its onValueChange. */
        public void input(String text) {
            for (Node n = node; n != null; n = n.parentNode) {
                if (n.onValueChange != null) {
                    Fn.call(n.onValueChange, Semantics.textValueLike(n.value, text));
                    return;
                }
            }
            throw new AssertionError("not a text field: " + node);
        }

        /** Flips a switch, checkbox or toggleable row. */
        public void toggle() {
            for (Node n = node; n != null; n = n.parentNode) {
                if (n.checked != null && n.onValueChange != null) {
                    Fn.call(n.onValueChange, !n.checked);
                    return;
                }
                Map<String, Object> s = new Item(n).semantics();
                if (s.get("OnToggle") != null) {
                    Fn.call(s.get("OnToggle"), !Boolean.TRUE.equals(s.get("ToggleableState")));
                    return;
                }
            }
            throw new AssertionError("not toggleable: " + node);
        }

        public List<Item> children() {
            List<Item> out = new ArrayList<>();
            for (Node c : node.children) out.add(new Item(c));
            return out;
        }

        @Override
        public String toString() {
            return node.toString();
        }
    }

    /** The Android views hosted by AndroidView nodes under a view. */
    public static List<View> hostedViews(ViewGroup host) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < host.getChildCount(); i++) out.add(host.getChildAt(i));
        return out;
    }
}
