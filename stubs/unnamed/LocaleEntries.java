// Stand-in for LocaleEntries (outside code): Compose's LocaleList.
package unnamed;

import java.util.List;

public final class LocaleEntries {
    public final List localeList;

    public LocaleEntries(List localeList) {
        this.localeList = localeList;
    }
}
