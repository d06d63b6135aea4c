/*
 * Two-argument function whose behaviour is chosen by stateTag, holding six captured objects
 * (stateA to stateF) whose types depend on the tag. Tag 0 emits content through a composer:
 * key-algorithm and key-length pickers via e40.q, a path field via tc0.j, passphrase fields via
 * AuthenticationScreen.m and a toggle via AuthenticationScreen.p. Tag 0 also keeps each callback
 * in the composer with Q() and l0(). Tag 1 handles a (tm1, sm1) pair by clearing one state and
 * then calling back or storing a path. Tags 2 and 3 forward the six objects and the composer to
 * xv1.i and nn.f, and any other tag forwards them to sa4.a.
 */
package unnamed;

import java.util.List;

import website.sung.mangossh.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.enums.EnumEntries;

public final class SshKeyScreenContent implements Function2 {
    /**
     * The typed constructors set 0 or 1, while the eight-argument constructor can set any value.
     * Values above 3 all take the default branch.
     */
    public final byte stateTag;
    public final Object stateA;
    public final Object stateB;
    public final Object stateC;
    public final Object stateD;
    public final Object stateE;
    /**
     * In tag 0 this holds the qi2 key length, while stateA to stateE hold q92 values; other tags
     * use it for other types.
     */
    public final Object stateF;

    /**
     * Builds tag 1. The parameter order (C, D, E, F, A, B) differs from the field order, so
     * callers must match it by type.
     */
    public SshKeyScreenContent(Function3 stateC, q04 stateD, oj stateE, oj stateF, q92 stateA, q92 stateB) {
        stateTag = 1;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        byte stateTag = this.stateTag;
        Unit unit = Unit.INSTANCE;
        Object stateF = this.stateF;
        Object stateE = this.stateE;
        Object stateD = this.stateD;
        Object stateC = this.stateC;
        Object stateB = this.stateB;
        Object stateA = this.stateA;
        switch (stateTag) {
            case 0:
                {
                    q92 algorithm = (q92) stateA;
                    qi2 keyLength = (qi2) stateF;
                    q92 path = (q92) stateB;
                    q92 passphraseEnabled = (q92) stateC;
                    q92 passphrase = (q92) stateD;
                    q92 confirmPassphrase = (q92) stateE;
                    r51 composer = (r51) o;
                    int changed = (Integer) o1;
                    // When composer.T returns false, the whole body is skipped and composer.W()
                    // runs instead. Example: changed 2 gives changed & 1 = 0 and (2 & 3) != 2
                    // false.
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        s62 modifier = w10.w(p62.a, w10.v(composer), true);
                        a50 scroll = y40.a(new tk(12.0F, new x5((byte) 1)), mo0.s, composer, 6);
                        // The composer's long field T is hashed here and written below under key
                        // mo0.H.
                        int hashCode = Long.hashCode(composer.T);
                        mk2 saveable = composer.l();
                        s62 styledModifier = us4.J(composer, modifier);
                        w70.c.getClass();
                        // The steps from composer.f0() through rh4.i(mo0.E, ...) run in this fixed
                        // order before any child content, and composer.p(true) runs after the last
                        // child.
                        composer.f0();
                        // composer.S decides whether composer.k(pp1.X) or composer.o0() runs.
                        if (composer.S) {
                            composer.k(pp1.X);
                        } else {
                            composer.o0();
                        }
                        rh4.i(mo0.G, composer, scroll);
                        rh4.i(mo0.F, composer, saveable);
                        Integer hashCodeValue = hashCode;
                        rh4.i(mo0.H, composer, hashCodeValue);
                        rh4.g(composer);
                        rh4.i(mo0.E, composer, styledModifier);
                        String algorithmLabel = sc0.U(R.string.ui_key_algorithm, composer);
                        ym1 algorithmValue = (ym1) algorithm.getValue();
                        EnumEntries algorithmOptions = ym1.j;
                        Object algorithmCallback = composer.Q();
                        pw4 empty = c80.a;
                        // Built only when composer.Q() yields the marker c80.a, because a02.m is a
                        // fixed reference that needs no comparison with inputs.
                        if (algorithmCallback == empty) {
                            algorithmCallback = a02.m;
                            composer.l0(algorithmCallback);
                        }
                        Function1 algorithmAction = (Function1) (FunctionReferenceImpl) algorithmCallback;
                        // The non-short-circuit | makes composer.f run for all three states on
                        // every pass, so the call count never depends on the earlier results.
                        boolean invalidated = composer.f(algorithm) | composer.f(keyLength) | composer.f(path);
                        Object action = composer.Q();
                        // A change in any of the three states builds a new pz1 in place of the
                        // kept one.
                        if (invalidated || action == empty) {
                            // The byte tells this pz1 apart from the byte-1 one built for the
                            // key-length picker; both capture the same three states.
                            action = new pz1(algorithm, keyLength, path, (byte) 0);
                            composer.l0(action);
                        }
                        e40.q(algorithmLabel, algorithmValue, algorithmOptions, algorithmAction, (Function1) action, composer, 3072);
                        String keyLengthLabel = sc0.U(R.string.ui_key_length, composer);
                        // keyLength.h() gives an Integer, so the picker's current value can be
                        // null.
                        Integer keyLengthValue = keyLength.h();
                        // The options come from the algorithm selected now, so a new algorithm
                        // changes the key-length choices on the next pass.
                        List keyLengthOptions = ((ym1) algorithm.getValue()).g;
                        Object keyLengthCallback = composer.Q();
                        if (keyLengthCallback == empty) {
                            keyLengthCallback = b02.m;
                            composer.l0(keyLengthCallback);
                        }
                        Function1 keyLengthAction = (Function1) (FunctionReferenceImpl) keyLengthCallback;
                        boolean invalidated2 = composer.f(algorithm) | composer.f(keyLength) | composer.f(path);
                        Object action2 = composer.Q();
                        if (invalidated2 || action2 == empty) {
                            action2 = new pz1(algorithm, keyLength, path, (byte) 1);
                            composer.l0(action2);
                        }
                        e40.q(keyLengthLabel, keyLengthValue, keyLengthOptions, keyLengthAction, (Function1) action2, composer, 3072);
                        String pathValue = (String) path.getValue();
                        ww0 fieldDefaults = ul3.a;
                        // Only the path state is checked, so the field's callback is rebuilt when
                        // path changes.
                        boolean pathChanged = composer.f(path);
                        Object pathAction = composer.Q();
                        if (pathChanged || pathAction == empty) {
                            // ActionFactory kinds 11 to 14 each bind one of the four form states:
                            // path, passphrase, confirmation and the passphrase toggle.
                            pathAction = new ActionFactory(path, (byte) 11);
                            composer.l0(pathAction);
                        }
                        tc0.j(pathValue, (Function1) pathAction, fieldDefaults, false, false, null, kv.F, null, null, false, null, null, null, true,
                                0, 0, null, null, composer, 1573248, 12582912, 8257464);
                        String passphraseValue = (String) passphrase.getValue();
                        Object passphraseCallback = composer.Q();
                        // Unlike the path callback, this one and the confirmation callback have no
                        // composer.f check and are built only when the kept value is c80.a.
                        if (passphraseCallback == empty) {
                            passphraseCallback = new ActionFactory(passphrase, (byte) 12);
                            composer.l0(passphraseCallback);
                        }
                        Function1 passphraseAction = (Function1) passphraseCallback;
                        String confirmValue = (String) confirmPassphrase.getValue();
                        Object confirmCallback = composer.Q();
                        if (confirmCallback == empty) {
                            confirmCallback = new ActionFactory(confirmPassphrase, (byte) 13);
                            composer.l0(confirmCallback);
                        }
                        AuthenticationScreen.m(passphraseValue, passphraseAction, confirmValue, (Function1) confirmCallback, sc0.U(R.string.ui_key_passphrase_optional, composer), composer, 3120);
                        // Example: toggle true with an empty passphrase gives false, while toggle
                        // false with "abc" gives false here but true for passphraseNotEmpty.
                        boolean passphraseAllowed = (Boolean) passphraseEnabled.getValue() && ((String) passphrase.getValue()).length() > 0;
                        boolean passphraseNotEmpty = ((String) passphrase.getValue()).length() > 0;
                        boolean enabledChanged = composer.f(passphraseEnabled);
                        Object enabledAction = composer.Q();
                        if (enabledChanged || enabledAction == empty) {
                            enabledAction = new ActionFactory(passphraseEnabled, (byte) 14);
                            composer.l0(enabledAction);
                        }
                        AuthenticationScreen.p(passphraseAllowed, passphraseNotEmpty, (Function1) enabledAction, composer, 0);
                        // Runs only on the emitting path, after the last child call.
                        composer.p(true);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
            case 1:
                {
                    Function3 callback = (Function3) stateC;
                    // The path is read from q04.a on each call, so its value at invocation time is
                    // used.
                    String path = ((q04) stateD).a;
                    oj publicKeyFile = (oj) stateE;
                    oj privateKeyFile = (oj) stateF;
                    q92 keyState = (q92) stateA;
                    q92 pathState = (q92) stateB;
                    // This branch expects o to be a tm1 key kind and o1 an sm1 action, and rejects
                    // null for either.
                    tm1 kind = (tm1) o;
                    sm1 action = (sm1) o1;
                    kind.getClass();
                    action.getClass();
                    // keyState is cleared before dispatch, so it is null after every ordinal,
                    // including the kq1.b() case.
                    keyState.setValue(null);
                    // Ordinal 0 calls back with um1.a and ordinal 2 with wm1.a. Ordinal 1 stores
                    // the path and passes a default file name to one of the two oj values, and any
                    // other ordinal calls kq1.b().
                    int ordinal = action.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                callback.invoke(path, kind, wm1.a);
                            } else {
                                kq1.b();
                                // On this path the function returns null instead of Unit.
                                unit = null;
                            }
                        } else {
                            pathState.setValue(path);
                            // PUBLIC uses publicKeyFile with "ssh_key.pub"; every other kind uses
                            // privateKeyFile with "ssh_key.pem".
                            if (kind == tm1.PUBLIC) {
                                publicKeyFile.W("ssh_key.pub");
                            } else {
                                privateKeyFile.W("ssh_key.pem");
                            }
                        }
                    } else {
                        callback.invoke(path, kind, um1.a);
                    }
                    return unit;
                }
            case 2:
                {
                    z81 policies = (z81) stateA;
                    List list = (List) stateB;
                    k90 colorState = (k90) stateC;
                    List list1 = (List) stateD;
                    List list2 = (List) stateE;
                    List list3 = (List) stateF;
                    // In tags 2, 3 and the default branch, the Integer argument is only
                    // null-checked and wd0.J(1) is passed as the changed value.
                    r51 composer = (r51) o;
                    ((Integer) o1).getClass();
                    xv1.i(policies, list, colorState, list1, list2, list3, composer, wd0.J(1));
                    return unit;
                }
            case 3:
                {
                    // Tag 3 expects a RemotePreviewUiState and five Function0 values in stateA to
                    // stateF; any other type fails the casts with ClassCastException.
                    RemotePreviewUiState state = (RemotePreviewUiState) stateA;
                    Function0 action1 = (Function0) stateB;
                    Function0 action2 = (Function0) stateC;
                    Function0 action3 = (Function0) stateD;
                    Function0 action4 = (Function0) stateE;
                    Function0 action5 = (Function0) stateF;
                    r51 composer = (r51) o;
                    ((Integer) o1).getClass();
                    nn.f(state, action1, action2, action3, action4, action5, composer, wd0.J(1));
                    return unit;
                }
            default:
                {
                    // The default branch expects a TerminalAppearance, four ActionHandlers and a
                    // ViewModelNoArgAction.
                    TerminalAppearance appearance = (TerminalAppearance) stateA;
                    ActionHandler handler = (ActionHandler) stateB;
                    ActionHandler handler1 = (ActionHandler) stateC;
                    ActionHandler handler2 = (ActionHandler) stateD;
                    ActionHandler handler3 = (ActionHandler) stateE;
                    ViewModelNoArgAction action = (ViewModelNoArgAction) stateF;
                    r51 composer = (r51) o;
                    ((Integer) o1).getClass();
                    sa4.a(appearance, handler, handler1, handler2, handler3, action, composer, wd0.J(1));
                    return unit;
                }
        }
    }

    /**
     * Builds tag 0. The parameter order is A, F, B, C, D, E, so the qi2 key length lands in
     * stateF.
     */
    public SshKeyScreenContent(q92 stateA, qi2 stateF, q92 stateB, q92 stateC, q92 stateD, q92 stateE) {
        stateTag = 0;
        this.stateA = stateA;
        this.stateF = stateF;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
    }

    /**
     * Any tag can be set here, and the caller must supply objects of the types that the tag's
     * branch casts to.
     */
    public SshKeyScreenContent(Object stateA, Object stateB, Object stateC, Object stateD, Object stateE, Object stateF, int marker, byte stateTag) {
        this.stateTag = stateTag;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
    }
}
