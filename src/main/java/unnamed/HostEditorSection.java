/*
 * Draws one section of a host editor form from a HostEditorState; a kind byte fixed at
 * construction picks which section. Kind 0 lays out agent forwarding, agent keys, signature
 * confirmation, agent lifetime and reauthentication. Every other kind lays out protocol, network
 * route, authentication mode and credential. For each control the callback read back from the
 * composer is rebuilt as a HostFieldCallback over the controller and host, then stored back. This
 * happens only when an invalidation check returns true or the read value is ComposeStatics.EMPTY.
 * Which controls appear depends on the host's current protocol, route, connection mode and agent
 * settings.
 */
package unnamed;

import java.util.List;

import website.sung.mangossh.R;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class HostEditorSection implements Function3 {

    /**
     * Chooses the branch in invoke: 0 draws the agent and security section, and any other value
     * draws the connection section.
     */
    public final byte kind;
    public final HostEditorState host;
    /**
     * Controller handed to every HostFieldCallback together with host.
     */
    public final HostEditorController hostState;
    /**
     * Identity list passed on as given to the agent key section and the credential picker.
     */
    public final List identities;

    /**
     * The constructor takes kind last but stores it first. Every field is final, so a section's
     * branch and captured state stay fixed for its lifetime.
     */
    public HostEditorSection(HostEditorState host, HostEditorController hostState, List identities, byte kind) {
        this.kind = kind;
        this.host = host;
        this.hostState = hostState;
        this.identities = identities;
    }

    /**
     * The composer arrives as an r51 and the changed flags as an Integer. The method returns Unit
     * after drawing, or after calling only W when the flag check fails.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object empty = ComposeStatics.EMPTY;
        HostEditorController hostState = this.hostState;
        HostEditorState host = this.host;
        switch (kind) {
            case 0: {
                r51 currentComposer = (r51) composer;
                int flags = (Integer) changed;
                // The body runs only when T accepts bit 0 of the flags and the flags masked with
                // 0x11 are not 16. Otherwise the else branch calls W and nothing else.
                if (currentComposer.T(flags & 1, (flags & 0x11) != 16)) {
                    ConnectionProtocol protocol = host.protocol;
                    OptionsHolder agentPolicy = host.agent;
                    ConnectionProtocol ssh = ConnectionProtocol.SSH;
                    // The forwarding switch is shown for SSH hosts only. Any other protocol goes
                    // through a c0 and p(false) pair with a different key and draws nothing here.
                    if (protocol == ssh) {
                        currentComposer.c0(1397260981);
                        String forwardingLabel = StringResources.getString(R.string.ui_enable_ssh_agent_forwarding, currentComposer);
                        boolean enabled = agentPolicy.agentForwarding;
                        // The non-short-circuit | calls both f(hostState) and h(host) every time.
                        // The callback is rebuilt with tag 6 if either returns true or the value
                        // read back is ComposeStatics.EMPTY.
                        boolean invalid = currentComposer.f(hostState) | currentComposer.h(host);
                        Object forwardingCallback = currentComposer.Q();
                        if (invalid || forwardingCallback == empty) {
                            forwardingCallback = new HostFieldCallback(hostState, host, (byte) 6);
                            currentComposer.l0(forwardingCallback);
                        }
                        // The switch takes agentForwarding as its state and the tag
                        // host_editor_agent_enabled through ModifierFactory.withTag.
                        ComposeUtilsKt.SubtitleText(forwardingLabel, enabled, (Function1) forwardingCallback,
                                ModifierFactory.withTag(ThemeTokens.DEFAULT, "host_editor_agent_enabled"), null, false,
                                (UiComposer) currentComposer, 3072, 48);
                        currentComposer.p(false);
                    } else {
                        currentComposer.c0(365622146);
                        currentComposer.p(false);
                    }

                    // The key list, signature confirmation and lifetime appear only when the host
                    // is SSH and agentForwarding is already true. For example, an SSH host with
                    // forwarding off shows only the switch above, then the reauthentication
                    // picker.
                    if (host.protocol == ssh && agentPolicy.agentForwarding) {
                        currentComposer.c0(365734645);
                        List agentKeys = agentPolicy.agentKeys;
                        int lifetime = agentPolicy.agentLifetimeSeconds;
                        boolean keysInvalid = currentComposer.f(hostState) | currentComposer.h(host);
                        Object keysCallback = currentComposer.Q();
                        if (keysInvalid || keysCallback == empty) {
                            keysCallback = new HostFieldCallback(hostState, host, (byte) 7);
                            currentComposer.l0(keysCallback);
                        }
                        Function1 keysAction = (Function1) keysCallback;
                        // Sends the policy's current agent keys, the full identity list and the
                        // tag 7 callback to renderAgentKeysSection.
                        HostEditorKt.renderAgentKeysSection(agentKeys, this.identities, keysAction, currentComposer, 0);
                        String confirmLabel = StringResources.getString(R.string.host_policy_confirm_signature, currentComposer);
                        boolean confirmSignature = agentPolicy.confirmSignatures;
                        boolean confirmInvalid = currentComposer.f(hostState) | currentComposer.h(host);
                        Object confirmCallback = currentComposer.Q();
                        if (confirmInvalid || confirmCallback == empty) {
                            confirmCallback = new HostFieldCallback(hostState, host, (byte) 8);
                            currentComposer.l0(confirmCallback);
                        }
                        ComposeUtilsKt.SubtitleText(confirmLabel, confirmSignature, (Function1) confirmCallback,
                                EmptyModifier.instance, null, false, (UiComposer) currentComposer, 0, 56);
                        String lifetimeLabel = StringResources.getString(R.string.host_policy_agent_lifetime, currentComposer);
                        String lifetimeValue;
                        // A lifetime of 0 is shown as the host_editor_this_connection text rather
                        // than a number. Any other value, for example 300, is shown as the digits
                        // "300".
                        if (lifetime == 0) {
                            lifetimeValue = HashUtils.groupedString(currentComposer, 1397287764,
                                    R.string.host_editor_this_connection, currentComposer, false);
                        } else {
                            currentComposer.c0(1397290826);
                            currentComposer.p(false);
                            lifetimeValue = String.valueOf(lifetime);
                        }

                        Integer selectedLifetime = lifetime;
                        // The fixed values 0, 30, 60 and 300 and the current lifetime go through
                        // the d40 and e40 helpers to form the option list for the picker.
                        List lifetimeOptions = d40.U1(d40.X1(d40.H1(e40.a1(new Integer[]{0, 30, 60, 300}), lifetime)));
                        // Each picker in this class gets its own LabelResolver tag, from 21 to 26.
                        // The lifetime picker uses 25 and the reauthentication picker uses 26.
                        LabelResolver lifetimeLabels = new LabelResolver((byte) 25);
                        boolean lifetimeInvalid = currentComposer.f(hostState) | currentComposer.h(host);
                        Object lifetimeCallback = currentComposer.Q();
                        if (lifetimeInvalid || lifetimeCallback == empty) {
                            lifetimeCallback = new HostFieldCallback(hostState, host, (byte) 9);
                            currentComposer.l0(lifetimeCallback);
                        }
                        // Gets the label, the displayed value, the boxed current lifetime as
                        // selection, the options, the label resolver, the tag 9 callback and the
                        // test tag host_editor_agent_lifetime.
                        ys1.o(lifetimeLabel, lifetimeValue, selectedLifetime, lifetimeOptions, lifetimeLabels,
                                (Function1) lifetimeCallback, "host_editor_agent_lifetime", false, false, true,
                                null, currentComposer, 806879232, 1408);
                        currentComposer.p(false);
                    } else {
                        currentComposer.c0(366761954);
                        currentComposer.p(false);
                    }

                    // securityOverride has three states: null inherits, TRUE enables and FALSE
                    // disables. Each state maps to its own string resource for the displayed
                    // value.
                    Boolean reauthenticate = host.securityOverride;
                    int reauthResId;
                    if (reauthenticate == null) {
                        reauthResId = R.string.host_policy_inherit;
                    } else if (reauthenticate.equals(Boolean.TRUE)) {
                        reauthResId = R.string.host_policy_enabled;
                    } else {
                        // Every non-null Boolean equals TRUE or FALSE, so a Boolean value never
                        // reaches FailureReporter.unreachable.
                        if (!reauthenticate.equals(Boolean.FALSE)) {
                            FailureReporter.unreachable();
                            return null;
                        }
                        reauthResId = R.string.host_policy_disabled;
                    }
                    String reauthValue = StringResources.getString(reauthResId, currentComposer);
                    String reauthLabel = StringResources.getString(R.string.host_policy_reauthenticate, currentComposer);
                    Boolean selectedReauth = host.securityOverride;
                    // null is the first option, which lets the host be set back to inherit. FALSE
                    // and TRUE follow.
                    List reauthOptions = e40.a1(new Boolean[]{null, Boolean.FALSE, Boolean.TRUE});
                    LabelResolver reauthLabels = new LabelResolver((byte) 26);
                    boolean reauthInvalid = currentComposer.f(hostState) | currentComposer.h(host);
                    Object reauthCallback = currentComposer.Q();
                    if (reauthInvalid || reauthCallback == empty) {
                        reauthCallback = new HostFieldCallback(hostState, host, (byte) 10);
                        currentComposer.l0(reauthCallback);
                    }
                    // The reauthentication picker is drawn for every protocol, after and outside
                    // the SSH checks above, with the tag 10 callback.
                    ys1.o(reauthLabel, reauthValue, selectedReauth, reauthOptions, reauthLabels,
                            (Function1) reauthCallback, "host_editor_reauthenticate", false, false, false, null,
                            currentComposer, 1575936, 1920);
                } else {
                    currentComposer.W();
                }

                return unit;
            }
            // Every kind other than 0 lands here and draws the connection section.
            default: {
                r51 currentComposer = (r51) composer;
                int flags = (Integer) changed;
                if (currentComposer.T(flags & 1, (flags & 0x11) != 16)) {
                    // The protocol and route pickers appear every time this branch draws. The
                    // later controls depend on the route and connection mode read here.
                    String protocolTitle = StringResources.getString(R.string.ui_protocol, currentComposer);
                    ConnectionProtocol protocol = host.protocol;
                    RouteType route = host.routingMode;
                    ConnectMode authMode = host.connectionMode;
                    // The protocol's displayed value is its label field, while route and
                    // connection mode get their text from ComposeUtilsKt helpers.
                    String protocolValue = protocol.label;
                    LabelResolver protocolLabels = new LabelResolver((byte) 21);
                    boolean protocolInvalid = currentComposer.h(host) | currentComposer.f(hostState);
                    Object protocolCallback = currentComposer.Q();
                    if (protocolInvalid || protocolCallback == empty) {
                        // This callback alone uses the two-argument HostFieldCallback constructor,
                        // with host first, and its check calls h(host) before f(hostState).
                        protocolCallback = new HostFieldCallback(host, hostState);
                        currentComposer.l0(protocolCallback);
                    }
                    Function1 protocolAction = (Function1) protocolCallback;
                    // All of ConnectionProtocol.ENTRIES are offered, with the host's current
                    // protocol selected.
                    ys1.o(protocolTitle, protocolValue, protocol, ConnectionProtocol.ENTRIES, protocolLabels,
                            protocolAction, "host_editor_protocol", false, false, false, null, currentComposer,
                            1572864, 1920);
                    String routeTitle = StringResources.getString(R.string.ui_network_route, currentComposer);
                    String routeValue = ComposeUtilsKt.routeLabel(route, (UiComposer) currentComposer);
                    LabelResolver routeLabels = new LabelResolver((byte) 22);
                    boolean routeInvalid = currentComposer.f(hostState) | currentComposer.h(host);
                    Object routeCallback = currentComposer.Q();
                    if (routeInvalid || routeCallback == empty) {
                        routeCallback = new HostFieldCallback(hostState, host, (byte) 3);
                        currentComposer.l0(routeCallback);
                    }

                    Function1 routeAction = (Function1) routeCallback;
                    ys1.o(routeTitle, routeValue, route, RouteType.ENTRIES, routeLabels, routeAction,
                            "host_editor_route", false, false, false, null, currentComposer, 1572864, 1920);
                    // A TAILNET route hides both the mode and credential pickers. Any other route
                    // continues inside an outer c0 and p(false) pair.
                    if (route != RouteType.TAILNET) {
                        currentComposer.c0(1912453936);
                        // The connection mode picker appears only for TSNET routes and uses the
                        // tag 4 callback.
                        if (route == RouteType.TSNET) {
                            currentComposer.c0(-353948478);
                            String authTitle = StringResources.getString(R.string.ui_authentication, currentComposer);
                            String authValue = ComposeUtilsKt.connectModeLabel(authMode, (UiComposer) currentComposer);
                            LabelResolver authLabels = new LabelResolver((byte) 23);
                            boolean authInvalid = currentComposer.f(hostState) | currentComposer.h(host);
                            Object authCallback = currentComposer.Q();
                            if (authInvalid || authCallback == empty) {
                                authCallback = new HostFieldCallback(hostState, host, (byte) 4);
                                currentComposer.l0(authCallback);
                            }

                            Function1 authAction = (Function1) authCallback;
                            ys1.o(authTitle, authValue, authMode, ConnectMode.ENTRIES, authLabels, authAction,
                                    "host_editor_authentication", false, false, false, null, currentComposer,
                                    1572864, 1920);
                            currentComposer.p(false);
                        } else {
                            currentComposer.c0(1912748932);
                            currentComposer.p(false);
                        }

                        // The credential picker tests authMode alone, so for any route other than
                        // TAILNET it appears whenever the mode is AUTOMATIC. That holds even for a
                        // route other than TSNET, where the mode picker itself is hidden.
                        if (authMode == ConnectMode.AUTOMATIC) {
                            currentComposer.c0(1912827455);
                            String credentialId = host.authMethod;
                            boolean credentialInvalid = currentComposer.f(hostState) | currentComposer.h(host);
                            Object credentialCallback = currentComposer.Q();
                            if (credentialInvalid || credentialCallback == empty) {
                                credentialCallback = new HostFieldCallback(hostState, host, (byte) 5);
                                currentComposer.l0(credentialCallback);
                            }

                            Function1 credentialAction = (Function1) credentialCallback;
                            // Sends the credential id from host.authMethod, the identity list, the
                            // tag 5 callback and the test tag host_editor_credential to
                            // AuthenticationScreen.render.
                            AuthenticationScreen.render(credentialId, this.identities, credentialAction,
                                    "host_editor_credential", currentComposer, 3072);
                            currentComposer.p(false);
                        } else {
                            currentComposer.c0(1913016772);
                            currentComposer.p(false);
                        }

                        currentComposer.p(false);
                    } else {
                        currentComposer.c0(1913026692);
                        currentComposer.p(false);
                    }
                } else {
                    currentComposer.W();
                }

                return unit;
            }
        }
    }
}
