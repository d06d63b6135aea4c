/*
 * One Comparator class whose kind byte, fixed at construction, selects among 30 rules: cases 0 to
 * 28 and a default. The five public constants cover kinds 0 to 4; any other kind needs a new
 * instance built with its byte. Each rule casts both arguments to the type it expects, so passing
 * other types throws ClassCastException. The rules cover focus targets in tree order, node bounds,
 * tree depth, indexes and positions, case-insensitive names, newest-first timestamps, strings past
 * a fixed prefix, and directory-first ordering.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;
import java.util.Locale;

public final class FileComparators implements Comparator {
    public static final FileComparators FOCUS_TARGETS = new FileComparators((byte) 0);
    public static final FileComparators BOUNDS_LEFT_FIRST = new FileComparators((byte) 1);
    public static final FileComparators DEPTH_DESCENDING = new FileComparators((byte) 2);
    public static final FileComparators BOUNDS_RIGHT_FIRST = new FileComparators((byte) 3);
    public static final FileComparators VERTICAL_BOUNDS = new FileComparators((byte) 4);
    /**
     * Chosen once per instance; any value above 28, and any negative value, falls to the default
     * rule.
     */
    public final byte kind;

    public FileComparators(byte b) {
        this.kind = b;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        byte kind = this.kind;
        // Shared by rules 25 and 26, which test entries against the directory kind.
        FileKind type = FileKind.DIRECTORY;
        switch (kind) {
            // Targets with a lookahead layout sort before those without, and two targets without
            // one compare equal. When both have one and map to distinct nodes, the result follows
            // the first point where their root-down ancestor chains part.
            case 0:
                FocusTarget focusTarget1 = (FocusTarget) obj;
                FocusTarget focusTarget2 = (FocusTarget) obj2;
                if (SshCertificateUtils.hasLookaheadLayout(focusTarget1) && SshCertificateUtils.hasLookaheadLayout(focusTarget2)) {
                    IconSet iconSet = NodeLookup.nodeOf(focusTarget1);
                    IconSet iconSet2 = NodeLookup.nodeOf(focusTarget2);
                    if (!Objects2.areEqual(iconSet, iconSet2)) {
                        // Ancestor chains, each ordered from the root down.
                        Object[] parents1 = new IconSet[16];
                        int size1 = 0;
                        // Each ancestor is inserted at index 0 by shifting the existing entries
                        // right. Walking up from C with parent B and root A therefore yields [A,
                        // B, C].
                        for (; iconSet != null; iconSet = iconSet.getParent()) {
                            int newSize = size1 + 1;
                            // Capacity grows to at least double, so a chain deeper than 16 copies
                            // the array only occasionally.
                            if (parents1.length < newSize) {
                                int length = parents1.length;
                                Object[] grown = new Object[Math.max(newSize, length << 1)];
                                System.arraycopy(parents1, 0, grown, 0, length);
                                parents1 = grown;
                            }
                            if (size1 != 0) {
                                System.arraycopy(parents1, 0, parents1, 1, size1);
                            }
                            parents1[0] = iconSet;
                            size1++;
                        }
                        Object[] parents2 = new IconSet[16];
                        int size2 = 0;
                        for (; iconSet2 != null; iconSet2 = iconSet2.getParent()) {
                            int newSize = size2 + 1;
                            if (parents2.length < newSize) {
                                int length = parents2.length;
                                Object[] grown = new Object[Math.max(newSize, length << 1)];
                                System.arraycopy(parents2, 0, grown, 0, length);
                                parents2 = grown;
                            }
                            if (size2 != 0) {
                                System.arraycopy(parents2, 0, parents2, 1, size2);
                            }
                            parents2[0] = iconSet2;
                            size2++;
                        }
                        // The last index valid in both chains; chains [A, B, C] and [A, D] give 1.
                        int min = Math.min(size1 - 1, size2 - 1);
                        if (min >= 0) {
                            int i3 = 0;
                            while (true) {
                                if (!Objects2.areEqual(parents1[i3], parents2[i3])) {
                                    // Entries before this index matched, so the pair here are
                                    // children of the same entry, and their order decides. For [A,
                                    // B, C] against [A, D], this compares B with D.
                                    return Objects2.compare(((IconSet) parents1[i3]).getOrder(), ((IconSet) parents2[i3]).getOrder());
                                }
                                if (i3 == min) {
                                    break;
                                }
                                i3++;
                            }
                        }
                        // Reached when every compared pair matched, meaning one chain is a prefix
                        // of the other.
                        Preconditions2.fail("Could not find a common ancestor between the two FocusModifiers.");
                    }
                } else {
                    // Exactly one target has a lookahead layout here, and that one sorts first.
                    if (SshCertificateUtils.hasLookaheadLayout(focusTarget1)) {
                        return -1;
                    }
                    if (SshCertificateUtils.hasLookaheadLayout(focusTarget2)) {
                        return 1;
                    }
                }
                return 0;
            case 1:
                // Ascending left edge, with ties broken by top, then bottom, then right.
                // Float.compare orders -0.0 before 0.0 and puts NaN after every other value.
                BoundedNode o1 = (BoundedNode) obj;
                BoundedNode o2 = (BoundedNode) obj2;
                Rect2 r1 = o1.getBounds();
                Rect2 r2 = o2.getBounds();
                int fc = Float.compare(r1.left, r2.left);
                if (fc == 0 && (fc = Float.compare(r1.top, r2.top)) == 0 && (fc = Float.compare(r1.bottom, r2.bottom)) == 0) {
                    fc = Float.compare(r1.right, r2.right);
                }
                return fc;
            case 2:
                IconSet n1 = (IconSet) obj;
                IconSet n2 = (IconSet) obj2;
                // The arguments are swapped, so deeper nodes come first. Equal depths fall back to
                // identity hash codes, which give an order that is consistent only within one run.
                int fc2 = Objects2.compare(n2.depth, n1.depth);
                if (fc2 == 0) {
                    fc2 = Objects2.compare(n1.hashCode(), n2.hashCode());
                }
                return fc2;
            case 3:
                BoundedNode o12 = (BoundedNode) obj;
                BoundedNode o22 = (BoundedNode) obj2;
                Rect2 r12 = o12.getBounds();
                Rect2 r22 = o22.getBounds();
                // Mirror of rule 1 on the horizontal axis: larger right edge first, then top and
                // bottom ascending, then larger left edge first.
                int fc3 = Float.compare(r22.right, r12.right);
                if (fc3 == 0 && (fc3 = Float.compare(r12.top, r22.top)) == 0 && (fc3 = Float.compare(r12.bottom, r22.bottom)) == 0) {
                    fc3 = Float.compare(r22.left, r12.left);
                }
                return fc3;
            case 4:
                CacheEntryPair pair1 = (CacheEntryPair) obj;
                CacheEntryPair pair2 = (CacheEntryPair) obj2;
                // Compares only the second element of each pair, as a rectangle: top, then bottom,
                // both ascending.
                int fc4 = Float.compare(((Rect2) pair1.second).top, ((Rect2) pair2.second).top);
                if (fc4 == 0) {
                    fc4 = Float.compare(((Rect2) pair1.second).bottom, ((Rect2) pair2.second).bottom);
                }
                return fc4;
            // Rules 5, 27 and 28 are identical: ascending order field.
            case 5:
                PanelItem panel1 = (PanelItem) obj;
                PanelItem panel2 = (PanelItem) obj2;
                Integer valueOf = Integer.valueOf(panel1.order);
                Integer valueOf2 = Integer.valueOf(panel2.order);
                return valueOf.compareTo(valueOf2);
            // Rules 6 and 7 are identical: ascending index.
            case 6:
                Range range1 = (Range) obj;
                Range range2 = (Range) obj2;
                Integer valueOf3 = Integer.valueOf(range1.index);
                Integer valueOf4 = Integer.valueOf(range2.index);
                return valueOf3.compareTo(valueOf4);
            case 7:
                Range range12 = (Range) obj;
                Range range22 = (Range) obj2;
                Integer valueOf5 = Integer.valueOf(range12.index);
                Integer valueOf6 = Integer.valueOf(range22.index);
                return valueOf5.compareTo(valueOf6);
            case 8:
                // The arguments are swapped, so the newest createdAt comes first.
                return Long.valueOf(((BackupHistoryEntry) obj2).createdAt).compareTo(Long.valueOf(((BackupHistoryEntry) obj).createdAt));
            // Rules 9, 10, 11, 14 and 15 are identical: ascending position.
            case 9:
                SessionRecord host1 = (SessionRecord) obj;
                SessionRecord host2 = (SessionRecord) obj2;
                Integer valueOf7 = Integer.valueOf(host1.position);
                Integer valueOf8 = Integer.valueOf(host2.position);
                return valueOf7.compareTo(valueOf8);
            case 10:
                SessionRecord host12 = (SessionRecord) obj;
                SessionRecord host22 = (SessionRecord) obj2;
                Integer valueOf9 = Integer.valueOf(host12.position);
                Integer valueOf10 = Integer.valueOf(host22.position);
                return valueOf9.compareTo(valueOf10);
            case 11:
                SessionRecord host13 = (SessionRecord) obj;
                SessionRecord host23 = (SessionRecord) obj2;
                Integer valueOf11 = Integer.valueOf(host13.position);
                Integer valueOf12 = Integer.valueOf(host23.position);
                return valueOf11.compareTo(valueOf12);
            case 12:
                String path1 = (String) obj;
                String path2 = (String) obj2;
                int min2 = Math.min(path1.length(), path2.length());
                // The first four characters are skipped, and characters from index 4 on are
                // compared one by one. For "abcdX" against "wxyzA", 'X' is greater than 'A',
                // giving 1.
                for (int i4 = 4; i4 < min2; i4++) {
                    char charAt1 = path1.charAt(i4);
                    char charAt2 = path2.charAt(i4);
                    if (charAt1 != charAt2) {
                        if (Objects2.compare(charAt1, charAt2) < 0) {
                            return -1;
                        }
                        return 1;
                    }
                }
                int length1 = path1.length();
                int length2 = path2.length();
                if (length1 == length2) {
                    return 0;
                }
                // If no character differs, the shorter string sorts first. Strings of length 4 or
                // less are therefore ordered by length alone, and equal lengths give 0.
                return length1 < length2 ? -1 : 1;
            case 13:
                IconSet n12 = (IconSet) obj;
                IconSet n22 = (IconSet) obj2;
                // Shallower nodes come first, the reverse of rule 2, with the same hash-code tie
                // break.
                int fc5 = Objects2.compare(n12.depth, n22.depth);
                if (fc5 == 0) {
                    fc5 = Objects2.compare(n12.hashCode(), n22.hashCode());
                }
                return fc5;
            case 14:
                SessionRecord host14 = (SessionRecord) obj;
                SessionRecord other = (SessionRecord) obj2;
                Integer valueOf13 = Integer.valueOf(host14.position);
                Integer valueOf14 = Integer.valueOf(other.position);
                return valueOf13.compareTo(valueOf14);
            case 15:
                SessionRecord host15 = (SessionRecord) obj;
                SessionRecord other2 = (SessionRecord) obj2;
                Integer valueOf15 = Integer.valueOf(host15.position);
                Integer valueOf16 = Integer.valueOf(other2.position);
                return valueOf15.compareTo(valueOf16);
            // Rules 16, 20, 21 and 23 compare names lowercased with Locale.ROOT, so the result
            // does not depend on the device locale. "Beta" and "alpha" order as "alpha" then
            // "beta", and names that differ only in case compare equal.
            case 16:
                SessionRecord a = (SessionRecord) obj;
                SessionRecord b = (SessionRecord) obj2;
                String component1 = a.name;
                Locale ROOT = Locale.ROOT;
                String lowerCase = component1.toLowerCase(ROOT);
                String sessionName = b.name;
                String lowerCase2 = sessionName.toLowerCase(ROOT);
                return lowerCase.compareTo(lowerCase2);
            case 17:
                SessionRecord host16 = (SessionRecord) obj;
                SessionRecord other3 = (SessionRecord) obj2;
                // The swapped operands put the most recent lastUsed first.
                Long valueOf17 = Long.valueOf(other3.lastUsed);
                Long valueOf18 = Long.valueOf(host16.lastUsed);
                return valueOf17.compareTo(valueOf18);
            case 18:
                SessionRecord host17 = (SessionRecord) obj;
                SessionRecord other4 = (SessionRecord) obj2;
                // The swapped operands put the highest useCount first.
                Integer valueOf19 = Integer.valueOf(other4.useCount);
                Integer valueOf20 = Integer.valueOf(host17.useCount);
                return valueOf19.compareTo(valueOf20);
            // Rule 19 and the default rule are identical: ascending index.
            case 19:
                NavEntry navigation2 = (NavEntry) obj;
                NavEntry navigation1 = (NavEntry) obj2;
                Integer valueOf21 = Integer.valueOf(navigation2.index);
                Integer valueOf22 = Integer.valueOf(navigation1.index);
                return valueOf21.compareTo(valueOf22);
            case 20:
                NameRecord a2 = (NameRecord) obj;
                NameRecord b2 = (NameRecord) obj2;
                String component12 = a2.name;
                Locale ROOT2 = Locale.ROOT;
                String lowerCase3 = component12.toLowerCase(ROOT2);
                String sessionName2 = b2.name;
                String lowerCase4 = sessionName2.toLowerCase(ROOT2);
                return lowerCase3.compareTo(lowerCase4);
            case 21:
                NameEntry a3 = (NameEntry) obj;
                NameEntry b3 = (NameEntry) obj2;
                String component13 = a3.name;
                Locale ROOT3 = Locale.ROOT;
                String lowerCase5 = component13.toLowerCase(ROOT3);
                String component2 = b3.name;
                String lowerCase6 = component2.toLowerCase(ROOT3);
                return lowerCase5.compareTo(lowerCase6);
            case 22:
                ProxySettings a4 = (ProxySettings) obj;
                ProxySettings b4 = (ProxySettings) obj2;
                // Ascending sortIndex.
                Integer valueOf23 = Integer.valueOf(a4.sortIndex);
                Integer valueOf24 = Integer.valueOf(b4.sortIndex);
                return valueOf23.compareTo(valueOf24);
            case 23:
                NameItem a5 = (NameItem) obj;
                NameItem b5 = (NameItem) obj2;
                String component14 = a5.name;
                Locale ROOT4 = Locale.ROOT;
                String lowerCase7 = component14.toLowerCase(ROOT4);
                String component22 = b5.name;
                String lowerCase8 = component22.toLowerCase(ROOT4);
                return lowerCase7.compareTo(lowerCase8);
            case 24:
                File f1 = (File) obj;
                File f2 = (File) obj2;
                // Newest modification time first. File.lastModified returns 0 for a missing file,
                // so such files sort last.
                return Long.valueOf(f2.lastModified()).compareTo(Long.valueOf(f1.lastModified()));
            case 25:
                RemoteFileEntry f12 = (RemoteFileEntry) obj;
                RemoteFileEntry f22 = (RemoteFileEntry) obj2;
                // Directories map to 0 and everything else to 1, so directories sort first.
                return Integer.valueOf(f12.kind == type ? 0 : 1).compareTo(Integer.valueOf(f22.kind == type ? 0 : 1));
            case 26:
                DownloadRequest f13 = (DownloadRequest) obj;
                DownloadRequest f23 = (DownloadRequest) obj2;
                // Boolean.compareTo orders false before true, so here non-directories sort first,
                // the opposite of rule 25.
                return Boolean.valueOf(f13.getKind() == type).compareTo(Boolean.valueOf(f23.getKind() == type));
            case 27:
                PanelItem panel12 = (PanelItem) obj;
                PanelItem panel22 = (PanelItem) obj2;
                Integer valueOf25 = Integer.valueOf(panel12.order);
                Integer valueOf26 = Integer.valueOf(panel22.order);
                return valueOf25.compareTo(valueOf26);
            case 28:
                PanelItem panel13 = (PanelItem) obj;
                PanelItem panel23 = (PanelItem) obj2;
                Integer valueOf27 = Integer.valueOf(panel13.order);
                Integer valueOf28 = Integer.valueOf(panel23.order);
                return valueOf27.compareTo(valueOf28);
            default:
                NavEntry navigation12 = (NavEntry) obj;
                NavEntry navigation22 = (NavEntry) obj2;
                Integer valueOf29 = Integer.valueOf(navigation12.index);
                Integer valueOf30 = Integer.valueOf(navigation22.index);
                return valueOf29.compareTo(valueOf30);
        }
    }
}
