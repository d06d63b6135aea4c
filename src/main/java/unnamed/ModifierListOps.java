/*
 * A list-bound callback whose kind byte selects one of three operations on the held list. Kind 0
 * registers the list's items in a lazy list scope. Kind 1 appends the held records to a snapshot's
 * profiles, unless any of their ids is already present. Any other kind treats the list as ids and
 * reorders the snapshot's profiles to follow it. Kinds 1 and 2 return a new snapshot from
 * VaultSnapshot.copy and renumber the records they copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ModifierListOps implements Function1 {
    public final byte kind;
    public final List values;

    public ModifierListOps(List list, byte b) {
        this.kind = b;
        this.values = list;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        List list = this.values;
        switch (b) {
            case 0:
                ListScope listScope = (ListScope) obj;
                int size = list.size();
                ListLambda listLambda = new ListLambda(list, (byte) 11);
                ItemContent itemContent = new ItemContent(list, (byte) 0);
                // The item count comes from the list size, and the key argument is null. The
                // lambda and the content block both wrap the same list.
                listScope.items(size, null, listLambda, new ComposableBlock(802480018, true, itemContent));
                return Unit.INSTANCE;
            case 1:
                VaultSnapshot vaultSnapshot = (VaultSnapshot) obj;
                List list2 = vaultSnapshot.profiles;
                // Collects the ids already in the snapshot into a set for the membership test
                // below.
                ArrayList arrayList = new ArrayList(ChannelFactory.sizeOrDefault(list2, 10));
                Iterator it = list2.iterator();
                while (it.hasNext()) {
                    arrayList.add(((SessionRecord) it.next()).id);
                }
                Set ids = CollectionUtils.toSet(arrayList);
                // If any incoming id already exists, the whole batch is rejected and none of the
                // records are appended.
                if (!list.isEmpty()) {
                    Iterator it2 = list.iterator();
                    while (it2.hasNext()) {
                        if (ids.contains(((SessionRecord) it2.next()).id)) {
                            // One of the records is already present; keep the snapshot as it is.
                            return vaultSnapshot;
                        }
                    }
                }
                ArrayList arrayList2 = new ArrayList(ChannelFactory.sizeOrDefault(list, 10));
                int i = 0;
                for (Object obj2 : list) {
                    int i2 = i + 1;
                    // Guards against index overflow once the counter wraps past Integer.MAX_VALUE.
                    if (i < 0) {
                        ChannelFactory.throwIndexOverflow();
                        throw null;
                    }
                    // Each copy gets list2.size() + i as its index argument, which numbers new
                    // records after the existing ones. With 3 profiles, incoming records get 3, 4
                    // and 5.
                    arrayList2.add(SessionRecord.copy$default((SessionRecord) obj2, null, null, null, false, list2.size() + i, 0L, 0, 4063231));
                    i = i2;
                }
                return VaultSnapshot.copy(vaultSnapshot, CollectionUtils.plus(list2, arrayList2), null, null, null, null, null, null, 253);
            default:
                VaultSnapshot vaultSnapshot2 = (VaultSnapshot) obj;
                List profiles = vaultSnapshot2.profiles;
                int capacity = MapSizing.capacityFor(ChannelFactory.sizeOrDefault(profiles, 10));
                // A map from id to record that keeps profile order; when two profiles share an id,
                // the later one wins.
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                Iterator it3 = profiles.iterator();
                while (it3.hasNext()) {
                    SessionRecord sessionRecord = (SessionRecord) it3.next();
                    linkedHashMap.put(sessionRecord.id, sessionRecord);
                }
                ArrayList arrayList3 = new ArrayList();
                Iterator it4 = list.iterator();
                while (it4.hasNext()) {
                    // Records are taken in the order of the id list. Ids with no matching profile
                    // are skipped, and an id listed twice adds its record twice.
                    SessionRecord sessionRecord2 = (SessionRecord) linkedHashMap.get((String) it4.next());
                    if (sessionRecord2 != null) {
                        arrayList3.add(sessionRecord2);
                    }
                }
                // An id set for constant-time lookups when collecting the profiles not named in
                // the list.
                HashSet hashSet = new HashSet(MapSizing.capacityFor(ChannelFactory.sizeOrDefault(list, 12)));
                CollectionUtils.toCollection(list, hashSet);
                ArrayList arrayList4 = new ArrayList();
                for (Object obj3 : profiles) {
                    SessionRecord sessionRecord3 = (SessionRecord) obj3;
                    if (!hashSet.contains(sessionRecord3.id)) {
                        arrayList4.add(obj3);
                    }
                }
                // Named records come first, then the rest in their original order. Profiles [a, b,
                // c] with ids [c, a] give [c, a, b].
                ArrayList ordered = CollectionUtils.plus(arrayList3, arrayList4);
                ArrayList arrayList5 = new ArrayList(ChannelFactory.sizeOrDefault(ordered, 10));
                Iterator it5 = ordered.iterator();
                int i3 = 0;
                while (it5.hasNext()) {
                    int i4 = i3 + 1;
                    if (i3 < 0) {
                        ChannelFactory.throwIndexOverflow();
                        throw null;
                    }
                    // Every record is renumbered from 0 by its new place, so the example above
                    // gets 0, 1 and 2.
                    arrayList5.add(SessionRecord.copy$default((SessionRecord) it5.next(), null, null, null, false, i3, 0L, 0, 4063231));
                    i3 = i4;
                }
                return VaultSnapshot.copy(vaultSnapshot2, arrayList5, null, null, null, null, null, null, 253);
        }
    }
}
