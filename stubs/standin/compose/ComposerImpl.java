// Stand-in for the Compose runtime (outside code): the composer that runs every composable and keeps groups and slots by position.
package standin.compose;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import unnamed.RecomposeScope;
import unnamed.SaveableState;
import unnamed.UiComposer;

/**
 * Runs every composable it is handed (nothing is skipped) and keeps, per group and position, the remembered
 * values, so remember and changed behave as the compiled code expects. Nodes are created through the
 * factories the code passes and collected into the node tree of the composition.
 */
public final class ComposerImpl extends UiComposer implements unnamed.GroupComposer, unnamed.SlotComposer, Group.Slots {
    /** The value rememberedValue returns for a slot not written yet (Composer.Empty). */
    public static final EmptyValue EMPTY = Empty.VALUE;

    final Composition composition;
    private final ArrayList<Object[]> stack = new ArrayList<>();
    private final ArrayList<Node> nodes = new ArrayList<>();
    private Group current;
    private LocalMap locals;
    private long hash;

    ComposerImpl(Composition composition) {
        this.composition = composition;
    }

    public Composition composition() {
        return composition;
    }

    void beginRoot(Group root, Node rootNode, LocalMap base) {
        stack.clear();
        nodes.clear();
        current = root;
        locals = base;
        hash = 0;
        root.begin(root.children.isEmpty() && root.slots.isEmpty());
        rootNode.pending = new ArrayList<>();
        nodes.add(rootNode);
        sync();
    }

    void endRoot(Group root, Node rootNode) {
        root.finish(this, false);
        rootNode.children = rootNode.pending;
        rootNode.pending = null;
        stack.clear();
        nodes.clear();
        current = null;
    }

    /** Drops the half-built state after a composable threw. */
    void abort() {
        stack.clear();
        nodes.clear();
        current = null;
    }

    private void sync() {
        boolean ins = current != null && current.inserting;
        S = ins;
        inserting = ins;
        T = hash;
        compoundKeyHash = hash;
        compositeKeyHash = hash;
        compositeKeyHashCode = hash;
        compositeKey = hash;
        compositionKey = hash;
        keyHash = hash;
        recomposeId = hash;
    }

    private void open(int key, Object dataKey) {
        Group parent = current;
        Group g = parent.take(key, dataKey);
        boolean ins = parent.inserting;
        if (g == null) {
            g = new Group(key, dataKey);
            ins = true;
        }
        parent.next.add(g);
        stack.add(new Object[] {parent, hash, locals});
        hash = Long.rotateLeft(hash, 3) ^ key ^ (dataKey == null ? 0 : dataKey.hashCode());
        g.begin(ins);
        current = g;
        sync();
    }

    private void close() {
        current.finish(this, false);
        Object[] top = stack.remove(stack.size() - 1);
        current = (Group) top[0];
        hash = (Long) top[1];
        locals = (LocalMap) top[2];
        sync();
    }

    @Override
    public UiComposer startRestartGroup(int key) {
        open(key, null);
        return this;
    }

    @Override
    public RecomposeScope endRestartGroup() {
        close();
        // Always null here, so the compiled code never hands over its restart lambda. The real
        // runtime returns an update scope when the group read state that can invalidate it, and
        // that scope's block is what it calls to recompose just that function.
        return null;
    }

    @Override
    public void startReplaceGroup(int key) {
        open(key, null);
    }

    @Override
    public void startMovableGroup(int key, Object dataKey) {
        open(key, dataKey);
    }

    @Override
    public void startGroup(int key, int kind, Object dataKey, Object data) {
        open(key, dataKey);
    }

    @Override
    public void end(boolean isNode) {
        if (isNode) {
            Node n = nodes.remove(nodes.size() - 1);
            n.children = n.pending;
            n.pending = null;
        }
        close();
    }

    @Override
    public Object joinKey(Object left, Object right) {
        return Arrays.asList(left, right);
    }

    @Override
    public boolean shouldExecute(int parametersChanged, boolean flags) {
        // Always true here, so no composable body is ever skipped. The real Compose runtime
        // returns false when no parameter changed and skipping is allowed, and the caller then
        // calls skipToGroupEnd instead.
        return true;
    }

    @Override
    public void skipToGroupEnd() {
        Group g = current;
        g.cursor = g.slots.size();
        g.lastRead = -1;
        Node parent = nodes.get(nodes.size() - 1);
        for (Group c : g.children) {
            if (!c.used) {
                c.used = true;
                g.next.add(c);
                collectNodes(c, parent.pending);
            }
        }
    }

    private static void collectNodes(Group g, java.util.List<Node> out) {
        if (g.node instanceof Node) {
            out.add((Node) g.node);
            return;
        }
        for (Group c : g.children) {
            collectNodes(c, out);
        }
    }

    @Override
    public void startDefaults() {
        open(-127, null);
    }

    @Override
    public void endDefaults() {
        close();
    }

    @Override
    public boolean getDefaultsInvalid() {
        // Always true here, so default parameter expressions run again on every pass. The real
        // runtime reports them invalid only when the group is new or its scope needs them
        // recomputed.
        return true;
    }

    @Override
    public Object rememberedValue() {
        Group g = current;
        if (!g.inserting && g.cursor < g.slots.size()) {
            g.lastRead = g.cursor;
            return g.slots.get(g.cursor++);
        }
        g.lastRead = -1;
        return EMPTY;
    }

    @Override
    public void updateRememberedValue(Object value) {
        Group g = current;
        if (g.lastRead >= 0) {
            Object old = g.slots.set(g.lastRead, value);
            g.lastRead = -1;
            if (old != value) {
                forget(old);
            }
        } else if (g.cursor <= g.slots.size()) {
            g.slots.add(g.cursor++, value);
        } else {
            g.slots.add(value);
            g.cursor = g.slots.size();
        }
        if (value instanceof RememberObserver) {
            composition.remembered((RememberObserver) value);
        }
    }

    @Override
    public boolean changed(Object value) {
        Object old = rememberedValue();
        if (old == EMPTY || !Objects.equals(old, value)) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    @Override
    public boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old != value) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    @Override
    public void forget(Object value) {
        if (value instanceof RememberObserver) {
            composition.forgotten((RememberObserver) value);
        }
    }

    @Override
    public Object consume(Object local) {
        return locals.get(Local.of(local));
    }

    @Override
    public SaveableState currentCompositionLocalMap() {
        return locals;
    }

    /** Opens a provider scope: the values stay in force until the enclosing group ends. */
    public void provide(Object... values) {
        locals = locals.with(values);
    }

    public LocalMap locals() {
        return locals;
    }

    @Override
    public void startReusableNode() {
        open(125, null);
    }

    @Override
    public void startNode() {
        open(125, null);
    }

    @Override
    public void createNode(Object factory) {
        attach(Fn.call(factory));
    }

    @Override
    public void useNode() {
        attach(current.node);
    }

    private void attach(Object node) {
        current.node = node;
        Node n = (Node) node;
        Node parent = nodes.get(nodes.size() - 1);
        parent.pending.add(n);
        n.parentNode = parent;
        n.pending = new ArrayList<>();
        n.composition = composition;
        nodes.add(n);
    }

    /** The node the setters of the current node group write to. */
    public Node currentNode() {
        return nodes.get(nodes.size() - 1);
    }

    @Override
    public void apply(Object value, Object block) {
        Fn.call(block, currentNode(), value);
    }

    /** Emits a leaf or container node: opens a node group, creates or reuses the node, runs content, closes it. */
    public Node emit(String kind, Object content) {
        startReusableNode();
        if (inserting) {
            createNode(Node.FACTORY);
        } else {
            useNode();
        }
        Node n = currentNode();
        n.reset(kind);
        if (content != null) {
            Fn.call(content, this, 0);
        }
        end(true);
        return n;
    }

    /** Remembers a value at the current position: calc runs the first time only. */
    public Object rememberCalc(Object calc) {
        Object v = rememberedValue();
        if (v == EMPTY) {
            v = Fn.call(calc);
            updateRememberedValue(v);
        }
        return v;
    }

    /** Remembers a value that is rebuilt whenever a key changes. */
    public Object rememberKeyed(Object[] keys, Object calc) {
        boolean changed = false;
        for (Object k : keys) {
            changed |= changed(k);
        }
        Object v = rememberedValue();
        if (changed || v == EMPTY) {
            v = Fn.call(calc);
            updateRememberedValue(v);
        }
        return v;
    }
}
