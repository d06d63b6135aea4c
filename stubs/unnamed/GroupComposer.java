// Stand-in for the Compose runtime (outside code): the Composer under one of its renamed names (no fields read, so an interface).
package unnamed;

public interface GroupComposer {
    UiComposer startRestartGroup(int key);

    RecomposeScope endRestartGroup();

    boolean shouldExecute(int parametersChanged, boolean flags);

    void skipToGroupEnd();

    void startDefaults();

    void endDefaults();

    boolean getDefaultsInvalid();

    Object rememberedValue();

    void updateRememberedValue(Object value);

    boolean changed(Object value);

    boolean changedInstance(Object value);

    void startReplaceGroup(int key);

    void endGroup(boolean isNode);

    Object consume(Object local);
}
