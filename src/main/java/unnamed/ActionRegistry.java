/*
 * Keeps a named set of action items in insertion order, linked to an identity provider and an
 * owner, with the source fixed to LOCAL and a content function that can be replaced. addItem
 * admits each distinct item once, and toString gives the simple class name, plus the name in
 * parentheses when it is non-null.
 */
package unnamed;

import java.util.LinkedHashSet;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ActionRegistry {

    public final String name;
    public final KeyEntryProvider identity;
    public final ActionSource source;
    public final LinkedHashSet items;
    public final SuspendFunctionBody owner;
    public Function2 content;

    public ActionRegistry(String name, KeyEntryProvider parent, OwnerRef ownerRef, Scope capture) {
        ownerRef.getClass();
        this.name = name;
        this.identity = parent;
        this.source = ActionSource.LOCAL;
        this.items = new LinkedHashSet();
        this.owner = (SuspendFunctionBody)ownerRef;
        this.content = new DefaultContent(2, null, (byte)3);
    }

    public final ActionItem addItem(ActionItem item) {
        item.getClass();
        // LinkedHashSet.add returns false when an equal item is already present; that case is
        // logged and answered with null, not the item.
        if (this.items.add(item)) {
            return item;
        }
        Logger3.log(item, " is already added");
        return null;
    }

    @Override
    public final String toString() {
        return Reflection.getOrCreateKotlinClass(ActionRegistry.class).getSimpleName() + (this.name != null ? Checks.concat("(", this.name, ")") : "");
    }
}
