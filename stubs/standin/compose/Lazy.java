// Stand-in for Compose foundation (outside code): LazyColumn/LazyRow, composing every item at once, keyed.
package standin.compose;

import java.util.ArrayList;
import java.util.List;

/** A lazy list: the content block registers items on a scope, then every item is composed in its own keyed group. */
public final class Lazy {
    private Lazy() {
    }

    /** The LazyListScope the content block registers its items on. */
    public static final class ListScope implements unnamed.nr1, unnamed.LazyListBuilder, unnamed.BatchWriter {
        final List<Object[]> items = new ArrayList<>();

        /** item(key, contentType, content): content takes (LazyItemScope, composer, changed). */
        public void item(Object key, Object contentType, Object content) {
            items.add(new Object[] {1, key == null ? null : (kotlin.jvm.functions.Function1<Object, Object>) i -> key, content, Boolean.FALSE});
        }

        /** items(count, key, contentType, itemContent): itemContent takes (LazyItemScope, index, composer, changed). */
        @Override
        public void items(int count, Object key, Object contentType, Object itemContent) {
            items.add(new Object[] {count, key, itemContent, Boolean.TRUE});
        }

        @Override
        public void b(int count, Object key, Object contentType, Object itemContent) {
            items(count, key, contentType, itemContent);
        }
    }

    public static void list(String name, Object composer, Object modifier, Object content) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startReplaceGroup(name.hashCode());
        c.startReusableNode();
        if (c.inserting) c.createNode(Node.FACTORY); else c.useNode();
        Node n = c.currentNode();
        n.reset(name);
        n.modifier = modifier == null ? ModChain.EMPTY : modifier;
        ListScope scope = new ListScope();
        if (content != null) {
            Fn.call(content, scope);
        }
        int index = 0;
        for (Object[] block : scope.items) {
            int count = (Integer) block[0];
            Object key = block[1];
            Object itemContent = block[2];
            boolean indexed = (Boolean) block[3];
            for (int i = 0; i < count; i++, index++) {
                Object k = key != null ? Fn.call(key, i) : null;
                c.startMovableGroup(-1, k != null ? k : "index:" + index);
                if (indexed) {
                    Fn.call(itemContent, Scope.INSTANCE, i, c, 0);
                } else {
                    Fn.call(itemContent, Scope.INSTANCE, c, 0);
                }
                c.end(false);
            }
        }
        c.end(true);
        c.end(false);
    }
}
