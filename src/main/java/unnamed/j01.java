/*
 * Keeps a list of l01 nodes per instance, and in a searches below each of a requester's nodes for
 * one that accepts. There are three shared instances: b and c are refused with a message through
 * x5.s, but d is not. A requester with no nodes prints setup hints to standard output and returns.
 * For each node, the search visits r62 nodes whose flag masks have 0x400 set. It stops at the
 * first v01 whose Y0(7) returns true, then moves on to the next node.
 */
package unnamed;

public final class j01 {
    public static final j01 b = new j01();
    public static final j01 c = new j01();
    public static final j01 d = new j01();
    /**
     * Created with a 16-element l01 array; a reads its count from h and its items from f.
     */
    public final s92 a = new s92(new l01[16]);

    public static void a(j01 requester) {
        if (requester != b) {
            if (requester != j01.c) {
                s92 nodes = requester.a;
                int size = nodes.h;
                // An empty requester is only warned about on standard output; nothing is searched
                // and no exception is raised here.
                if (size == 0) {
                    System.out.println((Object) "FocusRelatedWarning: \n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n");
                    return;
                }
                Object[] content = nodes.f;
                for (int i = 0; i < size; i++) {
                    l01 node = (l01) content[i];
                    // fg1.b is called with this message when the node's f has s false.
                    if (!((r62) node).f.s) {
                        fg1.b("visitChildren called on an unattached node");
                    }
                    // Depth-first search below the node for the first child that takes the request.
                    s92 stack = new s92(new r62[16]);
                    r62 head = ((r62) node).f;
                    r62 child = head.k;
                    // A head with no k child goes to dd0.f; otherwise stack.b receives the child
                    // itself.
                    if (child == null) {
                        dd0.f(stack, head);
                    } else {
                        stack.b(child);
                    }
                    search: while (true) {
                        int top = stack.h;
                        // An empty stack ends the search for this node without any acceptance.
                        if (top == 0) {
                            break;
                        }
                        top--;
                        r62 current = (r62) stack.k(top);
                        // When the i mask lacks 0x400, the node is passed to dd0.f instead of
                        // being scanned along its k chain.
                        if ((current.i & 0x400) == 0) {
                            dd0.f(stack, current);
                            continue;
                        }
                        // Walks the k chain to the first node whose h mask has 0x400 and scans
                        // from it; the break below ends the walk after that one node.
                        for (; current != null; current = current.k) {
                            if ((current.h & 0x400) != 0) {
                                s92 pending = null;
                                while (current != null) {
                                    if (current instanceof v01) {
                                        // A true answer ends the search for this requester node;
                                        // the outer loop then continues with the next registered
                                        // node.
                                        if (((v01) current).Y0(7)) {
                                            break search;
                                        }
                                    } else if ((current.h & 0x400) != 0 && current instanceof dh0) {
                                        // A dh0 node is replaced by its matching delegates.
                                        // Exactly one is visited next directly, while several are
                                        // collected in pending, together with any current node,
                                        // and drawn back out through dd0.M.
                                        r62 delegate = ((dh0) current).u;
                                        int count = 0;
                                        for (; delegate != null; delegate = delegate.k) {
                                            if ((delegate.h & 0x400) != 0) {
                                                if (++count == 1) {
                                                    current = delegate;
                                                } else {
                                                    if (pending == null) {
                                                        pending = new s92(new r62[16]);
                                                    }
                                                    if (current != null) {
                                                        pending.b(current);
                                                        current = null;
                                                    }
                                                    pending.b(delegate);
                                                }
                                            }
                                        }
                                        if (count == 1) {
                                            continue;
                                        }
                                    }
                                    // Reached after a v01 refuses, after a node that is neither
                                    // kind, or after a delegate list with zero or several matches.
                                    // The next node comes from dd0.M(pending), which receives null
                                    // when nothing was queued.
                                    current = dd0.M(pending);
                                }
                                break;
                            }
                        }
                    }
                }
                return;
            }
            // c gets the same message as b, and the search does not run for either.
            x5.s("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n");
            return;
        }
        x5.s("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n");
    }
}
