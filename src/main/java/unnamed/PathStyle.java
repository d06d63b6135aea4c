package unnamed;

public enum PathStyle {
    AUTO,
    POSIX,
    WINDOWS;

    /**
     * A null path throws. AUTO becomes WINDOWS for a slash, an ASCII letter and a colon followed
     * by the end or a slash, as in "/C:" or "/c:/dir". Any other path stays AUTO, not POSIX.
     */
    public final PathStyle resolve(String remotePath) {
        remotePath.getClass();
        if (this != AUTO) {
            return this;
        }
        boolean hasWinDrive = false;
        if (remotePath.length() >= 3 && remotePath.charAt(0) == '/') {
            char charAt = remotePath.charAt(1);
            if (('A' <= charAt && charAt < '[') || ('a' <= (charAt = remotePath.charAt(1)) && charAt < '{')) {
                if (remotePath.charAt(2) == ':' && (remotePath.length() == 3 || remotePath.charAt(3) == '/')) {
                    hasWinDrive = true;
                }
            }
        }
        return hasWinDrive ? WINDOWS : this;
    }

    /**
     * The remote path with empty, "." and ".." segments collapsed. SFTP gives Windows paths with
     * slashes too ("/C:/dir"), so every style collapses alike.
     */
    public final String normalize(String remotePath) {
        return RemotePaths.normalize(remotePath);
    }
}
