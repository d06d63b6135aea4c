/*
 * Parses three KeyTypeFields in order from the buffer a. The string value of the third field,
 * request, picks which ControllerBase subclass becomes handler and parses the rest. c() and e()
 * switch on the same string and cast handler to the class that d() created for it. setHandler
 * swaps the handler and sets b to true. The handler's class and request.value must stay in step,
 * or the casts throw ClassCastException.
 */
package unnamed;

import java.util.Objects;

public final class UserAuthRequest extends ControllerBase {
  public KeyTypeField userAuth;
  public KeyTypeField connection;
  public KeyTypeField request;
  public ControllerBase handler;

  public UserAuthRequest(ArrayBackedBuffer io) {
    super(io);
  }

  @Override
  public final void b() {
    // Dereferencing request.value throws NullPointerException if d() has not yet parsed request.
    this.request.value.getClass();
    this.b = false;
  }

  @Override
  public final void c() {
    if (this.userAuth == null) {
      Objects.requireNonNull(null);
    }
    if (this.connection == null) {
      Objects.requireNonNull(null);
    }
    if (this.request == null) {
      Objects.requireNonNull(null);
    }
    this.request.value.getClass();
    // Four handlers get only a null check by getClass: external-keyx, none, gssapi and the default
    // raw handler. The other seven types run their own c().
    switch (this.request.value) {
      case "publickey-hostbound-v00@openssh.com":
        ((PublicKeyHostboundAuth) this.handler).c();
        return;
      case "hostbased":
        ((HostbasedAuth) this.handler).c();
        return;
      case "gssapi-with-mic":
        ((GssapiWithMicAuth) this.handler).c();
        return;
      case "external-keyx":
        ((ExternalKeyxAuth) this.handler).getClass();
        return;
      case "none":
        ((NoneAuth) this.handler).getClass();
        return;
      case "keyboard-interactive":
        ((KeyboardInteractiveAuthData) this.handler).c();
        return;
      case "password":
        ((PasswordAuth) this.handler).c();
        return;
      case "publickey":
        ((PublicKeyAuthData) this.handler).c();
        return;
      case "gssapi-keyex":
        ((GssapiKeyexAuth) this.handler).c();
        return;
      case "gssapi":
        ((GssapiAuth) this.handler).getClass();
        return;
      default:
        ((RawAuthData) this.handler).getClass();
    }
  }

  @Override
  public final void d() {
    this.userAuth = new KeyTypeField(this.a, (byte) 0);
    this.userAuth.d();
    this.connection = new KeyTypeField(this.a, (byte) 0);
    this.connection.d();
    this.request = new KeyTypeField(this.a, (byte) 0);
    this.request.d();
    this.request.value.getClass();
    // String switches compare with equals, so matching is case-sensitive. For example, "Password"
    // matches no case and reaches the default branch.
    switch (this.request.value) {
      case "publickey-hostbound-v00@openssh.com":
        this.handler = new PublicKeyHostboundAuth(this.a);
        this.handler.d();
        break;
      case "hostbased":
        this.handler = new HostbasedAuth(this.a);
        this.handler.d();
        break;
      case "gssapi-with-mic":
        this.handler = new GssapiWithMicAuth(this.a);
        this.handler.d();
        break;
      // For external-keyx, none, gssapi and unrecognized names, the handler's d() is not called.
      // Only its b flag is cleared, so nothing more is parsed from the buffer for them.
      case "external-keyx":
        this.handler = new ExternalKeyxAuth(this.a);
        this.handler.b = false;
        break;
      case "none":
        this.handler = new NoneAuth(this.a);
        this.handler.b = false;
        break;
      case "keyboard-interactive":
        this.handler = new KeyboardInteractiveAuthData(this.a);
        this.handler.d();
        break;
      case "password":
        this.handler = new PasswordAuth(this.a);
        this.handler.d();
        break;
      case "publickey":
        this.handler = new PublicKeyAuthData(this.a);
        this.handler.d();
        break;
      case "gssapi-keyex":
        this.handler = new GssapiKeyexAuth(this.a);
        this.handler.d();
        break;
      case "gssapi":
        this.handler = new GssapiAuth(this.a);
        this.handler.b = false;
        break;
      // Any unrecognized method name gets a RawAuthData handler, so parsing never fails on the
      // name itself.
      default:
        this.handler = new RawAuthData(this.a);
        this.handler.b = false;
        break;
    }
    this.b = false;
  }

  @Override
  public final void e() {
    // Like the other messages, a() runs before any field is written. The three fields then go out
    // in the order d() read them, followed by the handler.
    this.a();
    this.userAuth.f(this.a);
    this.connection.f(this.a);
    this.request.f(this.a);
    this.request.value.getClass();
    switch (this.request.value) {
      case "publickey-hostbound-v00@openssh.com":
        ((PublicKeyHostboundAuth) this.handler).f(this.a);
        return;
      case "hostbased":
        ((HostbasedAuth) this.handler).f(this.a);
        return;
      case "gssapi-with-mic":
        ((GssapiWithMicAuth) this.handler).f(this.a);
        return;
      case "external-keyx":
        ((ExternalKeyxAuth) this.handler).f(this.a);
        return;
      case "none":
        ((NoneAuth) this.handler).f(this.a);
        return;
      case "keyboard-interactive":
        ((KeyboardInteractiveAuthData) this.handler).f(this.a);
        return;
      case "password":
        ((PasswordAuth) this.handler).f(this.a);
        return;
      case "publickey":
        ((PublicKeyAuthData) this.handler).f(this.a);
        return;
      case "gssapi-keyex":
        ((GssapiKeyexAuth) this.handler).f(this.a);
        return;
      case "gssapi":
        ((GssapiAuth) this.handler).f(this.a);
        return;
      default:
        ((RawAuthData) this.handler).f(this.a);
    }
  }

  /**
   * request.value is not changed here, so the new handler must be of the class that request.value
   * selects, or c() and e() throw ClassCastException.
   */
  public final void setHandler(ControllerBase handler) {
    this.b = true;
    this.handler = handler;
  }
}
