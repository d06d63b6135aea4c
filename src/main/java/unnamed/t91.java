/*
 * Serves two kinds: kind 0 draws the filter field and a checkbox for each matching key, keeping
 * the chosen ids and the filter text in two states, and kind 19 calls renderAgentKeysSection
 * again.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * kind 0 is the agent keys dialog's text, kind 19 the restart block of HostEditorKt.renderAgentKeysSection.
 * Other kinds: body not recovered.
 */
public final class t91 extends KindLambda {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int changed;

    public t91(Object a, Object b, Object c, byte kind) {
        super(kind);
        this.a = a;
        this.b = b;
        this.c = c;
        this.changed = 0;
    }

    /**
     * This constructor, which takes changed, serves kind 19; the other one leaves changed at 0.
     */
    public t91(Object a, Object b, Object c, int changed, byte kind) {
        super(kind);
        this.a = a;
        this.b = b;
        this.c = c;
        this.changed = changed;
    }

    @Override
    protected Object call(Object... args) {
        // kind 0: the agent keys dialog's text: a filter (b) and each key (c, pairs of id and name) whose name or id
        // holds it, with a box that adds it to the chosen ids (a) or takes it out.
        if (kind == 0 && args.length >= 2) {
            standin.compose.ComposerImpl composer = composer(args);
            q92 chosen = (q92) a;
            q92 filter = (q92) b;
            Function1 onFilter = text -> {
                filter.setValue(text);
                return Unit.INSTANCE;
            };
            standin.compose.Widgets.widget("OutlinedTextField", (String) filter.getValue(), onFilter,
                    ModifierFactory.testTag(BaseModifier.INSTANCE, "host_editor_agent_keys_filter"), composer);
            // The filter and each name and id are all lowercased with Locale.ROOT, so matching
            // ignores case and the device locale; an empty filter matches every key.
            String query = ((String) filter.getValue()).toLowerCase(java.util.Locale.ROOT);
            for (Object item : (List) c) {
                kotlin.Pair option = (kotlin.Pair) item;
                String id = (String) option.getFirst();
                String name = (String) option.getSecond();
                // A movable group keyed by id is opened for every key, whether it is shown or not,
                // and closed below, so each key keeps its own slot when the list changes order.
                composer.startMovableGroup(-2020305912, id);
                if (name.toLowerCase(java.util.Locale.ROOT).contains(query) || id.toLowerCase(java.util.Locale.ROOT).contains(query)) {
                    // A null selection counts as empty.
                    List current = chosen.getValue() == null ? java.util.Collections.emptyList() : (List) chosen.getValue();
                    Function1 onToggle = checked -> {
                        // The toggle copies the selection read at this composition, removes the id
                        // and appends it again only when checked, so toggling adds no second copy:
                        // [k1, k2] with k1 checked gives [k2, k1].
                        java.util.ArrayList next = new java.util.ArrayList(current);
                        next.remove(id);
                        if ((Boolean) checked) {
                            next.add(id);
                        }
                        chosen.setValue(next);
                        return Unit.INSTANCE;
                    };
                    standin.compose.Widgets.widget("Checkbox", current.contains(id), onToggle,
                            ModifierFactory.testTag(BaseModifier.INSTANCE, "host_editor_agent_key_" + id), name, composer);
                }
                composer.end(false);
            }
            return Unit.INSTANCE;
        }
        if (kind == 19 && args.length == 2) {
            // changed 0 goes in as 1.
            HostEditorKt.renderAgentKeysSection((List) a, (List) b, (Function1) c, ((r51) args[0]), changed | 1);
            return Unit.INSTANCE;
        }
        throw notRecovered();
    }
}
