// Stand-in for the Compose runtime (outside code): the Composer under its minified name; standin.compose.ComposerImpl is the runtime object.
package unnamed;

/**
 * The composer as the compiled UI code calls it. Fields mirror the composer's state after each call:
 * S and inserting tell whether the current group is new, T and the key-hash fields carry the compound key hash.
 */
public abstract class r51 extends ComposeContext implements GroupComposer, SlotComposer {
    public boolean S;
    public boolean inserting;
    public long T;
    public long compoundKeyHash;
    public long compositeKeyHash;
    public long compositeKeyHashCode;
    public long compositeKey;
    public long compositionKey;
    public long keyHash;
    public long recomposeId;
    public boolean nodeExpected;

    // groups
    public abstract UiComposer startRestartGroup(int key);

    public abstract RecomposeScope endRestartGroup();

    @Override
    public abstract void startReplaceGroup(int key);

    public abstract void startMovableGroup(int key, Object dataKey);

    public abstract void startGroup(int key, int objectKey, Object kind, Object data);

    public abstract void end(boolean isNode);

    public abstract Object joinKey(Object left, Object right);

    @Override
    public abstract boolean shouldExecute(int parametersChanged, boolean flags);

    @Override
    public abstract void skipToGroupEnd();

    public abstract void startDefaults();

    public abstract void endDefaults();

    public abstract boolean getDefaultsInvalid();

    // slots
    public abstract Object rememberedValue();

    public abstract void updateRememberedValue(Object value);

    @Override
    public abstract boolean changed(Object value);

    public abstract boolean changedInstance(Object value);

    // locals
    @Override
    public abstract Object consume(Object local);

    public abstract SaveableState currentCompositionLocalMap();

    // nodes
    public abstract void startReusableNode();

    public abstract void startNode();

    public abstract void createNode(Object factory);

    public abstract void useNode();

    public abstract void apply(Object value, Object block);

    // the other names the compiled code uses for the same calls
    public final UiComposer d0(int key) { return startRestartGroup(key); }
    public final RecomposeScope u() { return endRestartGroup(); }
    public final void c0(int key) { startReplaceGroup(key); }
    public final void startReplaceableGroup(int key) { startReplaceGroup(key); }
    public final void startGroup(int key) { startReplaceGroup(key); }
    public final void a0(int key, Object dataKey) { startMovableGroup(key, dataKey); }
    public final Object H(Object left, Object right) { return joinKey(left, right); }
    public final void p(boolean isNode) { end(isNode); }
    public final void endGroup(boolean isNode) { end(isNode); }
    @Override
    public final void endReplaceGroup(boolean isNode) { end(isNode); }
    public final void endReplaceableGroup(boolean isNode) { end(isNode); }
    public final boolean T(int parametersChanged, boolean flags) { return shouldExecute(parametersChanged, flags); }
    public final boolean shouldRun(int parametersChanged, boolean flags) { return shouldExecute(parametersChanged, flags); }
    public final boolean shouldCompose(int parametersChanged, boolean flags) { return shouldExecute(parametersChanged, flags); }
    public final boolean changed(int parametersChanged, boolean flags) { return shouldExecute(parametersChanged, flags); }
    public final void W() { skipToGroupEnd(); }
    public final void skipToEnd() { skipToGroupEnd(); }
    public final void skipGroup() { skipToGroupEnd(); }
    /**
     * In this stub, skipCurrentGroup jumps to the end of the group already open, the same as
     * skipToGroupEnd. In Compose, skipCurrentGroup skips only the group at the current slot
     * position, and skipToGroupEnd skips the rest of the open group.
     */
    public final void skipCurrentGroup() { skipToGroupEnd(); }
    public final void Y() { startDefaults(); }
    public final void q() { endDefaults(); }
    public final boolean B() { return getDefaultsInvalid(); }
    public final boolean defaultsInvalid() { return getDefaultsInvalid(); }
    public final Object Q() { return rememberedValue(); }
    public final Object I() { return rememberedValue(); }
    public final Object remembered() { return rememberedValue(); }
    public final Object getCurrent() { return rememberedValue(); }
    public final Object nextSlot() { return rememberedValue(); }
    public final Object current() { return rememberedValue(); }
    public final void l0(Object value) { updateRememberedValue(value); }
    public final void m0(Object value) { updateRememberedValue(value); }
    public final void updateValue(Object value) { updateRememberedValue(value); }
    public final void recordValue(Object value) { updateRememberedValue(value); }
    public final void remember(Object value) { updateRememberedValue(value); }
    public final boolean f(Object value) { return changed(value); }
    public final boolean isChanged(Object value) { return changed(value); }
    public final boolean changed(long value) { return changed((Object) value); }
    public final boolean changed(float value) { return changed((Object) value); }
    public final boolean changed(double value) { return changed((Object) value); }
    public final boolean changed(boolean value) { return changed((Object) value); }
    public final boolean h(Object value) { return changedInstance(value); }
    public final boolean d(int value) { return changed((Object) value); }
    @Override
    public final boolean changedInt(int value) { return changed((Object) value); }
    public final boolean g(boolean value) { return changed((Object) value); }
    public final boolean changedBoolean(boolean value) { return changed((Object) value); }
    public final boolean changedFlag(boolean value) { return changed((Object) value); }
    public final boolean e(long value) { return changed((Object) value); }
    public final boolean changedLong(long value) { return changed((Object) value); }
    public final boolean c(float value) { return changed((Object) value); }
    public final Object j(Object local) { return consume(local); }
    public final Object current(Object local) { return consume(local); }
    public final Object read(Object local) { return consume(local); }
    public final SaveableState l() { return currentCompositionLocalMap(); }
    public final SaveableState currentLocals() { return currentCompositionLocalMap(); }
    public final SaveableState compositionLocalMap() { return currentCompositionLocalMap(); }
    public final SaveableState currentLocalMap() { return currentCompositionLocalMap(); }
    public final SaveableState localMap() { return currentCompositionLocalMap(); }
    public final SaveableState getCompositionLocals() { return currentCompositionLocalMap(); }
    public final SaveableState saveableState() { return currentCompositionLocalMap(); }
    public final SaveableState getSaveableState() { return currentCompositionLocalMap(); }
    public final SaveableState rememberedSaveable() { return currentCompositionLocalMap(); }
    public final void f0() { startReusableNode(); }
    public final void k(Object factory) { createNode(factory); }
    public final void o0() { useNode(); }
    public final void reuseNode() { useNode(); }
}
