package unnamed

/** What the port forwards panel asks of the view model (TaskRunner kind 20); [key] names the session or forward it acts on. */
sealed class PanelAction(@JvmField val key: String)

/** Stops every forward running on session [key]. */
class RemoveGroupAction(key: String) : PanelAction(key)

/** Selects stream [key]. */
class SelectAction(key: String) : PanelAction(key)

/** Stops the forward of rule [key]. */
class RemoveAction(key: String) : PanelAction(key)

/** Takes fresh counters from the running forwards. */
class RefreshAction(key: String) : PanelAction(key)
