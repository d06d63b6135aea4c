package unnamed

// The names ComposeUtilsKt's host editor reads on the editor draft (HostEditorState), its parts and the saved
// hosts (SessionRecord); each is the model's own field under the editor's name.

val HostEditorState.label: String get() = name
val HostEditorState.hostname: String get() = host
val HostEditorState.portText: String get() = port
val HostEditorState.networkType: RouteType get() = routingMode
val HostEditorState.resolveMode: ConnectMode get() = connectionMode

/** The chosen authentication (an account id). */
val HostEditorState.networkRef: String? get() = authMethod
val HostEditorState.moshSettings: String? get() = moshServerCommand

/** The tmux workspace settings the session starts with. */
val HostEditorState.startup: HostOptions get() = tmux

/** The startup snippet. */
val HostEditorState.startupRef: String? get() = snippetId

/** The saved host being edited; null for a new one. */
val HostEditorState.editingId: String? get() = id

/** The agent settings, whose forwarded keys are the security tab's key ids. */
val HostEditorState.security: OptionsHolder get() = agent
val OptionsHolder.keyIds: List<String>? get() = agentKeys

/** The per-host connection overrides of the advanced tab. */
val HostEditorState.advanced: HostConnectionOverrides get() = overrides

val HostOptions.policy: TmuxMode get() = mode
val SessionRecord.jumps: List<String> get() = jumpHosts

/** The draft and the tab on show, as ComposeUtilsKt's host editor reads them off the editor. */
fun HostEditorController.draft(): HostEditorState = getState()
fun HostEditorController.currentTab(): HostEditorTab = getSection()
