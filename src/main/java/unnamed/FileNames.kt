package unnamed

/** Checks of names the user gives remote files. */
object FileNames {
    private val windowsReserved = Regex("[<>:\"\\\\|?*]")

    /** Fails for a name the server would not take as one entry of a directory in [style]. */
    fun validate(name: String, style: PathStyle) {
        RemotePaths.checkRemoteName(name)
        if (style == PathStyle.WINDOWS && (windowsReserved.containsMatchIn(name) || name.endsWith(".") || name.endsWith(" "))) {
            throw IllegalArgumentException("Remote name contains unsupported characters")
        }
    }
}
