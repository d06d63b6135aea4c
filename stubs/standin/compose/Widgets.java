// Stand-in for Compose UI and Material (outside code): composables become nodes holding what a reader of the screen needs.
package standin.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A composable the stand-in has no closer knowledge of: it becomes a node named after it, keeping its text,
 * modifier, click and value-change handlers and checked state as the argument types show them, and it
 * composes the composable lambdas it was given as its children.
 */
public final class Widgets {
    private Widgets() {
    }

    public static ComposerImpl composerIn(Object[] args) {
        for (Object a : args) {
            if (a instanceof ComposerImpl) return (ComposerImpl) a;
        }
        return null;
    }

    /** The generic composable: see the class comment. Returns null (composables return Unit). */
    public static Object call(String name, Object... args) {
        widget(name, args);
        return null;
    }

    /** As call, and hands back the node (null without a composer) so a caller can set its enabled flag and props. */
    public static Node widget(String name, Object... args) {
        ComposerImpl c = composerIn(args);
        if (c == null) {
            return null;
        }
        c.startReplaceGroup(name.hashCode());
        c.startReusableNode();
        if (c.inserting) c.createNode(Node.FACTORY); else c.useNode();
        Node n = c.currentNode();
        n.reset(name);
        describe(n, args);
        for (Object a : args) {
            if (a instanceof unnamed.o60) {
                content(c, a);
            }
        }
        c.end(true);
        c.end(false);
        return n;
    }

    /** Fills a node from argument types: text, modifier, handlers and a leading checked flag. */
    static void describe(Node n, Object[] args) {
        boolean seenText = false;
        int handler = -1;
        for (int i = 0; i < args.length; i++) {
            Object a = args[i];
            if (a instanceof ComposerImpl) break;
            if (handler < 0 && (a instanceof Function0 || a instanceof Function1) && !(a instanceof unnamed.o60)) {
                handler = i;
                // Material widgets take (handler, modifier, enabled, ...): the flag two places after the handler
                if (i + 2 < args.length && args[i + 2] instanceof Boolean) {
                    n.enabled = (Boolean) args[i + 2];
                }
            }
            if (!seenText && a instanceof CharSequence) {
                seenText = true;
                if (i + 1 < args.length && args[i + 1] instanceof Function1) {
                    n.value = a.toString();
                } else {
                    n.text = a.toString();
                }
            } else if (a instanceof AnyModifier && n.modifier == ModChain.EMPTY) {
                n.modifier = a;
            } else if (a instanceof Function0 && !(a instanceof unnamed.o60) && n.onClick == null) {
                n.onClick = a;
            } else if (a instanceof Function1 && !(a instanceof unnamed.o60) && n.onValueChange == null) {
                n.onValueChange = a;
                if (i > 0 && args[i - 1] instanceof Boolean && i == 1) {
                    n.checked = (Boolean) args[i - 1];
                }
            }
        }
    }

    /** Runs a composable lambda argument as content: with a receiver scope when its block takes one. */
    public static void content(ComposerImpl c, Object lambda) {
        if (lambda == null) return;
        Object block = lambda instanceof unnamed.o60 ? ((unnamed.o60) lambda).block : lambda;
        if (Fn.takes(block, 3) && !Fn.takes(block, 2)) {
            Fn.call(lambda, Scope.INSTANCE, c, 0);
        } else if (Fn.takes(block, 2)) {
            Fn.call(lambda, c, 0);
        }
    }

    /** A text node (Text and its renamed variants). */
    public static Node text(Object composer, Object text, Object modifier) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startReplaceGroup(-1);
        Node n = c.emit("Text", null);
        n.text = text == null ? null : text.toString();
        n.modifier = modifier == null ? ModChain.EMPTY : modifier;
        c.end(false);
        return n;
    }
}
