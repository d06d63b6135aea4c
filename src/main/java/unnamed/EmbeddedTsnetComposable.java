/*
 * Composable body bundled as a Function3 over a scope, a UiComposer and an int of change flags,
 * with the variant byte choosing the body. Variant 0 renders embedded tsnet settings: a
 * description, a status line, then either an editable control URL field or a current-server line,
 * followed by optional browser-login, auth-key and logout buttons. Variant 1 renders a session
 * row: an icon box, then name, user@host, protocol and route, and connection history, then an
 * overflow menu whose content is a SettingsContent built from the captured callbacks. Both bodies
 * do nothing but skipGroup when shouldRun declines. Each conditional branch opens and closes its
 * own group so the group keys stay aligned.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.DateFormat;
import java.util.Date;

import website.sung.mangossh.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EmbeddedTsnetComposable implements Function3 {
    // Selects which of the bundled composable bodies runs.
    public final byte variant;
    /**
     * Holds the status String in variant 0 and the SessionRecord in variant 1.
     */
    public final Object subject;
    /**
     * In variant 0 this picks the text field over the current-server line and picks the URL the
     * login button uses. Variant 1 only forwards it to SettingsContent.
     */
    public final boolean editing;
    /**
     * In variant 0 this holds the edited control URL String; in variant 1 it holds the overflow
     * menu's expanded Boolean.
     */
    public final LazyValue valueState;
    /**
     * In variant 0 this is a nullable String: its nullness is passed to the text field and, while
     * editing, disables both login buttons.
     */
    public final Object controlUrl;
    /**
     * In variant 0 this String must be non-null, because length() is called on it when not
     * editing; an empty value hides the current-server line.
     */
    public final Object currentServer;
    public final boolean showLogin;
    public final Object actions;
    /**
     * In variant 0 this holds an UpdateState whose allowsAuthKey, pendingCount and busy fields
     * gate the auth-key and logout buttons.
     */
    public final Object updateState;
    public final boolean showLogout;
    /**
     * In variant 0 this LazyValue is wrapped in the auth-key button's ResetStateAction;
     * logoutDialog plays the same role for the logout button.
     */
    public final Object authKeyDialog;
    public final Object logoutDialog;

    /**
     * Variant 1 constructor. Here controlUrl, currentServer, authKeyDialog, logoutDialog, actions
     * and updateState all hold Function0 callbacks, which are passed on to SettingsContent.
     */
    public EmbeddedTsnetComposable(SessionRecord sessionRecord, LazyValue lazyValue, Function0 controlUrl, Function0 currentServer, boolean z, boolean z2, Function0 authKeyDialog, boolean z3, Function0 logoutDialog, Function0 actions, Function0 updateState) {
        // The two adjacent booleans become editing and showLogin, and the later one becomes
        // showLogout; the Function0 values fill the Object fields that hold other types in variant
        // 0.
        this.variant = 1;
        this.subject = sessionRecord;
        this.valueState = lazyValue;
        this.controlUrl = controlUrl;
        this.currentServer = currentServer;
        this.editing = z;
        this.showLogin = z2;
        this.authKeyDialog = authKeyDialog;
        this.showLogout = z3;
        this.logoutDialog = logoutDialog;
        this.actions = actions;
        this.updateState = updateState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.variant;
        Unit unit = Unit.INSTANCE;
        // Compared with remembered() to tell whether a slot already holds a value, so each
        // remembered action is built only when missing or invalidated.
        Object empty = Slots.EMPTY;
        switch (b) {
            case 0:
                String status = (String) this.subject;
                String controlUrl = (String) this.controlUrl;
                String currentServer = (String) this.currentServer;
                ActionHandler actionHandler = (ActionHandler) this.actions;
                UpdateState updateState = (UpdateState) this.updateState;
                LazyValue authKeyDialog = (LazyValue) this.authKeyDialog;
                LazyValue logoutDialog = (LazyValue) this.logoutDialog;
                Scope scope = (Scope) obj;
                UiComposer composer = (UiComposer) obj2;
                int intValue = ((Number) obj3).intValue();
                scope.getClass();
                // (intValue & 17) != 16 is false only when bit 4 is set and bit 0 is clear, e.g.
                // 16 or 48, and true for 0, 1 or 17. Bit 0 alone is passed as the first argument.
                if (composer.shouldRun(intValue & 1, (intValue & 17) != 16)) {
                    String description = StringResources.string(R.string.embedded_tsnet_description, composer);
                    ThemeKey themeKey = ThemeLocal.KEY;
                    FieldDescriptor bodyStyle = ((ThemeColors) composer.read(themeKey)).body;
                    ThemeKey colorKey = ColorSchemeFactory.KEY;
                    TextField.text(description, null, ((ColorScheme2) composer.read(colorKey)).subtle, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                    // The status line gets a test tag and the accent color, and is drawn whenever
                    // the body runs.
                    UiModifier statusModifier = ModifierFactory.testTag(BaseModifier.INSTANCE, "embedded_tsnet_status");
                    FieldDescriptor strongStyle = ((ThemeColors) composer.read(themeKey)).bodyStrong;
                    TextField.text(status, statusModifier, ((ColorScheme2) composer.read(colorKey)).accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, strongStyle, composer, 48, 0, 131064);
                    boolean editing = this.editing;
                    if (editing) {
                        composer.startGroup(1401342205);
                        LazyValue lazyValue = this.valueState;
                        String value = (String) lazyValue.getValue();
                        // The setter is rebuilt when lazyValue changed or no setter is stored yet,
                        // so the field keeps one PreferenceSetter across runs while the state
                        // object stays the same.
                        boolean stateChanged = composer.changed(lazyValue);
                        Object setter = composer.remembered();
                        if (stateChanged || setter == empty) {
                            setter = new PreferenceSetter(lazyValue, (byte) 18);
                            composer.remember(setter);
                        }
                        // The label composable shows controlUrl through ServerLabelContent, and
                        // controlUrl == null is passed to the field as a flag.
                        ResultHolder2.textField(value, (Function1) setter, ModifierFactory.testTag(ModifierDefaults.fillWidth, "embedded_tsnet_control_url"), false, false, null, DefaultColors.controlUrlLabel, null, Objects2.composableLambda(-1085887547, new ServerLabelContent(controlUrl, (byte) 2), composer), controlUrl == null, null, new FieldSpec(5, 123), null, true, 0, 0, null, null, composer, 1573248, 12779904, 8212408);
                        composer.endGroup(false);
                    } else if (currentServer.length() > 0) {
                        composer.startGroup(1402417533);
                        String currentText = StringResources.format(R.string.embedded_tsnet_control_server_current, new Object[]{currentServer}, composer);
                        UiModifier currentModifier = ModifierFactory.testTag(BaseModifier.INSTANCE, "embedded_tsnet_control_url_current");
                        FieldDescriptor currentStyle = ((ThemeColors) composer.read(themeKey)).body;
                        TextField.text(currentText, currentModifier, ((ColorScheme2) composer.read(colorKey)).subtle, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, currentStyle, composer, 48, 0, 131064);
                        composer.endGroup(false);
                    } else {
                        // Empty groups like this one keep a group in each slot whichever branch
                        // runs, so the later keys do not shift.
                        composer.startGroup(1402736895);
                        composer.endGroup(false);
                    }
                    if (this.showLogin) {
                        composer.startGroup(1402804072);
                        // Outside editing, login uses currentServer, which has already been shown
                        // to be non-null, so both login buttons are enabled; while editing, a null
                        // controlUrl disables them.
                        if (!editing) {
                            controlUrl = currentServer;
                        }
                        boolean loginEnabled = controlUrl != null;
                        UiModifier browserLoginModifier = ModifierFactory.testTag(ModifierDefaults.fillWidth, "embedded_tsnet_browser_login");
                        // The action is rebuilt when either the URL or the handler changed, so the
                        // Key2 holds the current pair.
                        boolean loginChanged = composer.changed(controlUrl) | composer.changed(actionHandler);
                        Object loginAction = composer.remembered();
                        if (loginChanged || loginAction == empty) {
                            loginAction = new Key2(controlUrl, actionHandler, (byte) 26);
                            composer.remember(loginAction);
                        }
                        ButtonHelpers.button((Function0) loginAction, browserLoginModifier, loginEnabled, null, null, null, null, null, DefaultColors.browserLoginLabel, composer, 805306416, 504);
                        // The auth-key button is shown only when updateState.allowsAuthKey is
                        // true, and its enablement matches the browser login button.
                        if (updateState.allowsAuthKey) {
                            composer.startGroup(1403466418);
                            boolean authKeyEnabled = controlUrl != null;
                            UiModifier authKeyModifier = ModifierFactory.testTag(ModifierDefaults.fillWidth, "embedded_tsnet_auth_key_login");
                            // This action depends only on authKeyDialog and is not keyed on
                            // changes, so it is built once and then reused from the slot.
                            Object authKeyAction = composer.remembered();
                            if (authKeyAction == empty) {
                                authKeyAction = new ResetStateAction(authKeyDialog, (byte) 24);
                                composer.remember(authKeyAction);
                            }
                            ButtonHelpers.outlinedButton((Function0) authKeyAction, authKeyModifier, authKeyEnabled, null, null, null, null, DefaultColors.authKeyLoginLabel, composer, 805306422, 504);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(1403861823);
                            composer.endGroup(false);
                        }
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(1403871743);
                        composer.endGroup(false);
                    }
                    if (this.showLogout) {
                        composer.startGroup(1403920971);
                        // Logout is enabled only with nothing pending and not busy: pendingCount 0
                        // with busy false enables it, and pendingCount 2 or busy true disables it.
                        boolean logoutEnabled = updateState.pendingCount == 0 && !updateState.busy;
                        UiModifier logoutModifier = ModifierFactory.testTag(ModifierDefaults.fillWidth, "embedded_tsnet_logout");
                        Object logoutAction = composer.remembered();
                        if (logoutAction == empty) {
                            logoutAction = new ResetStateAction(logoutDialog, (byte) 25);
                            composer.remember(logoutAction);
                        }
                        ButtonHelpers.outlinedButton((Function0) logoutAction, logoutModifier, logoutEnabled, null, null, null, null, DefaultColors.logoutLabel, composer, 805306422, 504);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(1404288383);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipGroup();
                }
                return unit;
            default:
                // The Function0 callbacks below are not called here; they are only forwarded to
                // SettingsContent for the menu.
                SessionRecord sessionRecord = (SessionRecord) this.subject;
                Function0 controlUrlAction = (Function0) this.controlUrl;
                Function0 currentServerAction = (Function0) this.currentServer;
                Function0 authKeyAction2 = (Function0) this.authKeyDialog;
                Function0 logoutAction2 = (Function0) this.logoutDialog;
                Function0 handlerAction = (Function0) this.actions;
                Function0 stateAction = (Function0) this.updateState;
                Scope scope2 = (Scope) obj;
                UiComposer composer2 = (UiComposer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                scope2.getClass();
                // Applies the same change-flag test as variant 0.
                if (composer2.shouldRun(intValue2 & 1, (intValue2 & 17) != 16)) {
                    UiModifier rowModifier = ButtonHelpers.padding(BaseModifier.INSTANCE, 14.0f);
                    ButtonState rowPolicy = ButtonFactory.rowPolicy(DefaultColors.rowArrangement, KeyType.CENTER_HORIZONTAL, composer2, 48);
                    // Each layout node here follows the same steps: take the key hash, the locals
                    // and the materialized modifier, start a node, create or reuse it, then set
                    // the policy, locals, key hash and modifier in that order.
                    int hashCode = Long.hashCode(composer2.compoundKeyHash);
                    SaveableState locals = composer2.localMap();
                    UiModifier rowMaterialized = ColorConversions.materialize(composer2, rowModifier);
                    AppDefaults.defaultSpec.getClass();
                    composer2.startNode();
                    // A node is created when the composer is inserting; otherwise the existing
                    // node is reused.
                    if (composer2.inserting) {
                        composer2.createNode(IconSet.nodeFactory);
                    } else {
                        composer2.reuseNode();
                    }
                    ComposerSetter.set(KeyType.SET_POLICY, composer2, rowPolicy);
                    ComposerSetter.set(KeyType.SET_LOCALS, composer2, locals);
                    ComposerSetter.set(KeyType.SET_KEY_HASH, composer2, Integer.valueOf(hashCode));
                    ComposerSetter.reconcile(composer2);
                    ComposerSetter.set(KeyType.SET_MODIFIER, composer2, rowMaterialized);
                    // The icon box is a 40-unit square, clipped round, with the surface color as
                    // its background, and it centers its content.
                    UiModifier iconBoxModifier = Objects2.background(DefaultColors.clip(ModifierDefaults.size(BaseModifier.INSTANCE, 40.0f), ShapeDefaults.round), UiHelpers.colors(composer2).surfaceColor, DefaultColors.backgroundShape);
                    BoxPolicy iconPolicy = BoxPolicies.create(KeyType.CENTER, false);
                    int hashCode2 = Long.hashCode(composer2.compoundKeyHash);
                    SaveableState locals2 = composer2.localMap();
                    UiModifier iconMaterialized = ColorConversions.materialize(composer2, iconBoxModifier);
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(IconSet.nodeFactory);
                    } else {
                        composer2.reuseNode();
                    }
                    ComposerSetter.set(KeyType.SET_POLICY, composer2, iconPolicy);
                    ComposerSetter.set(KeyType.SET_LOCALS, composer2, locals2);
                    Strings.setKeyHash(hashCode2, composer2, KeyType.SET_KEY_HASH, composer2);
                    ComposerSetter.set(KeyType.SET_MODIFIER, composer2, iconMaterialized);
                    IconComponents.icon(ResultHolder2.leadingIcon(), null, null, UiHelpers.colors(composer2).onSurface, composer2, 48, 4);
                    // Closes the icon box node.
                    composer2.endGroup(true);
                    Spacer.place(composer2, ModifierDefaults.width(BaseModifier.INSTANCE, 12.0f));
                    // With weight 1.0, the text column takes the row's remaining width beside the
                    // icon and the menu.
                    WeightModifier weightModifier = new WeightModifier(1.0f, true);
                    MeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(DefaultColors.columnArrangement, KeyType.START, composer2, 0);
                    int hashCode3 = Long.hashCode(composer2.compoundKeyHash);
                    SaveableState locals3 = composer2.localMap();
                    UiModifier columnMaterialized = ColorConversions.materialize(composer2, weightModifier);
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(IconSet.nodeFactory);
                    } else {
                        composer2.reuseNode();
                    }
                    ComposerSetter.set(KeyType.SET_POLICY, composer2, columnPolicy);
                    ComposerSetter.set(KeyType.SET_LOCALS, composer2, locals3);
                    Strings.setKeyHash(hashCode3, composer2, KeyType.SET_KEY_HASH, composer2);
                    ComposerSetter.set(KeyType.SET_MODIFIER, composer2, columnMaterialized);
                    String str3 = sessionRecord.name;
                    FieldDescriptor fieldDescriptor = UiHelpers.typography(composer2).titleStyle;
                    TextField.text(str3, null, 0L, 0L, DescriptorKind.strong, null, 0L, null, 0L, 2, false, 1, 0, fieldDescriptor, composer2, 1572864, 24960, 110526);
                    // Joins user and host around '@', e.g. root and srv give root@srv.
                    String address = Strings.concat(sessionRecord.user, "@", sessionRecord.host);
                    FieldDescriptor fieldDescriptor2 = UiHelpers.typography(composer2).body;
                    TextField.text(address, null, UiHelpers.colors(composer2).subtle, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, fieldDescriptor2, composer2, 0, 24960, 110586);
                    // Joins the protocol and route enum names with a middle dot, e.g. SSH and
                    // DIRECT give "SSH · DIRECT".
                    String details = sessionRecord.protocol.name() + " · " + sessionRecord.route.name();
                    FieldDescriptor fieldDescriptor3 = UiHelpers.typography(composer2).captionStyle;
                    TextField.text(details, null, UiHelpers.colors(composer2).subtle, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, fieldDescriptor3, composer2, 0, 24960, 110586);
                    long j = sessionRecord.lastUsed;
                    composer2.startGroup(-1992017143);
                    Context context = (Context) composer2.read(AndroidLocals.localContext);
                    int i = sessionRecord.useCount;
                    String connectionText;
                    // The never-connected text is shown only when useCount and lastUsed are both
                    // zero or below. A positive count with lastUsed 0 still takes the else branch,
                    // pairing the count with the NEVER time format.
                    if (i <= 0 && j <= 0L) {
                        connectionText = HashUtils.groupString(composer2, -619406601, R.string.ui_never_connected, composer2, false);
                        composer2.endGroup(false);
                    } else {
                        composer2.startGroup(-619343175);
                        composer2.endGroup(false);
                        long currentTimeMillis = System.currentTimeMillis();
                        String countText = StringResources.plural(R.plurals.ui_connection_count, i, new Object[]{Integer.valueOf(i)}, composer2);
                        // Connections within the last week are shown as relative time.
                        int ordinal = (j <= 0L ? ConnectionTimeFormat.NEVER : currentTimeMillis - j < 604800000L ? ConnectionTimeFormat.RELATIVE : ConnectionTimeFormat.ABSOLUTE).ordinal();
                        String timeText;
                        if (ordinal == 0) {
                            timeText = HashUtils.groupString(composer2, 1226955828, R.string.ui_never_connected, composer2, false);
                        } else if (ordinal == 1) {
                            composer2.startGroup(1226963187);
                            composer2.endGroup(false);
                            // Relative time is rounded to whole minutes, since the minimum
                            // resolution is 60000 ms.
                            timeText = DateUtils.getRelativeTimeSpanString(sessionRecord.lastUsed, currentTimeMillis, 60000L).toString();
                        } else if (ordinal == 2) {
                            composer2.startGroup(1226964802);
                            composer2.endGroup(false);
                            context.getClass();
                            // Older times use the short date style (3 is DateFormat.SHORT) in the
                            // first locale of the configuration.
                            timeText = DateFormat.getDateInstance(3, context.getResources().getConfiguration().getLocales().get(0)).format(new Date(j));
                            timeText.getClass();
                        } else {
                            // Any other ordinal throws through groupError.
                            throw HashUtils.groupError(1226953028, composer2, false);
                        }
                        // For example, a count text of "3 connections" and a time text of "5
                        // minutes ago" give "3 connections · 5 minutes ago".
                        connectionText = countText + " · " + timeText;
                        composer2.endGroup(false);
                    }
                    FieldDescriptor fieldDescriptor4 = UiHelpers.typography(composer2).captionStyle;
                    TextField.text(connectionText, null, UiHelpers.colors(composer2).subtle, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, fieldDescriptor4, composer2, 0, 24960, 110586);
                    // Closes the text column node.
                    composer2.endGroup(true);
                    // The menu box anchors its content at the top right.
                    BoxPolicy menuPolicy = BoxPolicies.create(KeyType.TOP_RIGHT, false);
                    int hashCode4 = Long.hashCode(composer2.compoundKeyHash);
                    SaveableState locals4 = composer2.localMap();
                    UiModifier menuMaterialized = ColorConversions.materialize(composer2, BaseModifier.INSTANCE);
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(IconSet.nodeFactory);
                    } else {
                        composer2.reuseNode();
                    }
                    ComposerSetter.set(KeyType.SET_POLICY, composer2, menuPolicy);
                    ComposerSetter.set(KeyType.SET_LOCALS, composer2, locals4);
                    Strings.setKeyHash(hashCode4, composer2, KeyType.SET_KEY_HASH, composer2);
                    ComposerSetter.set(KeyType.SET_MODIFIER, composer2, menuMaterialized);
                    // The open and dismiss actions each wrap expanded in a ValueProvider with
                    // different variant bytes. They are built once, since they depend only on that
                    // LazyValue.
                    Object openAction = composer2.remembered();
                    LazyValue expanded = this.valueState;
                    if (openAction == empty) {
                        openAction = new ValueProvider(expanded, (byte) 13);
                        composer2.remember(openAction);
                    }
                    CoroutineScope2.iconButton((Function0) openAction, null, false, null, null, Objects2.composableLambda(2018866701, new SessionDetails(sessionRecord, (byte) 13), composer2), composer2, 1572870, 62);
                    // The menu's visibility is read from expanded on each run of this body.
                    boolean booleanValue = ((Boolean) expanded.getValue()).booleanValue();
                    Object dismissAction = composer2.remembered();
                    if (dismissAction == empty) {
                        dismissAction = new ValueProvider(expanded, (byte) 14);
                        composer2.remember(dismissAction);
                    }
                    // The menu content is a SettingsContent built from every captured callback and
                    // flag, plus expanded.
                    SwitchControl.show(booleanValue, (Function0) dismissAction, null, null, null, null, 0L, 0.0f, Objects2.composableLambda(238571668, new SettingsContent(controlUrlAction, currentServerAction, this.editing, this.showLogin, authKeyAction2, this.showLogout, logoutAction2, handlerAction, stateAction, expanded), composer2), composer2, 48, 2044);
                    // Closes the menu box, then the outer row node.
                    composer2.endGroup(true);
                    composer2.endGroup(true);
                } else {
                    composer2.skipGroup();
                }
                return unit;
        }
    }

    /**
     * Variant 0 constructor: it takes Strings for the status, the control URL and the current
     * server, and LazyValues for the edited URL and both dialogs.
     */
    public EmbeddedTsnetComposable(String str, boolean z, LazyValue lazyValue, String str2, String str3, boolean z2, ActionHandler actionHandler, UpdateState updateState, boolean z3, LazyValue lazyValue2, LazyValue lazyValue3) {
        this.variant = 0;
        this.subject = str;
        this.editing = z;
        this.valueState = lazyValue;
        this.controlUrl = str2;
        this.currentServer = str3;
        this.showLogin = z2;
        this.actions = actionHandler;
        this.updateState = updateState;
        this.showLogout = z3;
        this.authKeyDialog = lazyValue2;
        this.logoutDialog = lazyValue3;
    }
}
