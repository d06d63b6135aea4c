// Stand-in for ScopeBase (outside code): the layout scopes (RowScope, ColumnScope, BoxScope, item scopes ...) under their renamed names, all on one receiver; members generated from their callers, plain defaults.
package unnamed;

public abstract class ScopeBase implements ActionScope, ActionsScope, ButtonRowScope, ButtonScope, CallbackScope, ColumnContentScope, ConstraintScope, ContainerScope, ContentScope, DensityScope, DrawContentScope, DrawScope, DrawingScope, DropdownScope, ItemScope, LazyItemScope, ListItemScope, ListScope, LookaheadAwareScope, PlacementScope, Scope, aw, b50, jq1, mz0, o43, vs0, yt0 {
}
