package unnamed;

import kotlin.text.Regex;

public final class MoshConnectPatterns {
    public static final MoshConnectPatterns INSTANCE = new MoshConnectPatterns();
    /**
     * The first group is 1 to 99999 with no leading zero, so 0 or 01 fail. The second group allows
     * only A-Z, a-z, 0-9, +, / and =.
     */
    public static final Regex connectPattern = new Regex("^MOSH CONNECT ([1-9][0-9]{0,4}) ([A-Za-z0-9+/=]+)$");
}
