package unnamed

/**
 * Updates of the app. This build has no update source: the updater only knows the installed
 * version, which the About screen shows, and the update actions change nothing.
 */
class AppUpdater(@JvmField val installedVersion: BuildInfoHolder?)
