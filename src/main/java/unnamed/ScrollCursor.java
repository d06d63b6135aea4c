package unnamed;

import java.util.List;

public final class ScrollCursor {
        public int index;
        public float fraction;
        public ScrollAnchor anchor;
        public boolean sticky;
        public int count;

        /**
         * Forward gives the last entry's index plus one; backward gives the first entry's index
         * minus one.
         */
        public static int neighborIndex(TextLayoutLine line, boolean forward) {
            List items = line.entries;
            if (forward) {
                return ((LayoutItemInfo) CollectionUtils.last(items)).index + 1;
            }
            return ((LayoutItemInfo) CollectionUtils.first(items)).index - 1;
        }
    }
