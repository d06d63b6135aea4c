/*
 * Supplies enter and exit hooks for one state of a connection state machine, chosen by the state
 * byte. On enter, states 0 to 8 and state 10 log a fixed state name through the context's config.
 * States 9 and 11 do nothing. Any other value stores the context as the ChannelImpl's state. The
 * first constructor fixes the state at 12, which takes that assignment path; the second accepts
 * any state.
 */
package unnamed;

public final class KexStateHandler implements KexStateStep {
   public final byte state;
   public final Object session;
   public final Object context;

   /**
    * The kexSession argument is not stored. session and context are typed Object so both
    * constructors can share them.
    */
   public KexStateHandler(KexSession kexSession, ChannelImpl session, ChannelState context) {
      this.state = 12;
      this.session = session;
      this.context = context;
   }

   private final void waitVersionStub() {
   }

   private final void waitKexInitStub() {
   }

   private final void waitKexStub() {
   }

   private final void waitKexDhGexInitStub() {
   }

   private final void waitHostKeyStub() {
   }

   private final void waitNewKeysStub() {
   }

   private final void waitServiceStub() {
   }

   private final void authenticationReadyStub() {
   }

   private final void authenticatingStub() {
   }

   private final void idleStub() {
   }

   private final void authenticatedStub() {
   }

   private final void finishedStub() {
   }

   private final void attachStub() {
   }

   @Override
   public final void onExit() {
      // States 0 to 8 and state 10 exit with no action. States 9 and 11 only cast the session and
      // context, so a mismatched type throws ClassCastException.
      switch (this.state) {
         case 0:
         case 1:
         case 2:
         case 3:
         case 4:
         case 5:
         case 6:
         case 7:
         case 8:
            break;
         case 9: {
            // The double cast checks StateContext first, then KexSession.
            KexSession kexSession = (KexSession)(StateContext)this.session;
            LazySharingStarter config = ((KexContext)this.context).config;
            break;
         }
         case 11: {
            KexSession kexSession = (KexSession)(StateContext)this.session;
            LazySharingStarter config = ((KexContext)this.context).config;
         }
         case 10:
            return;
         default:
            return;
      }
   }

   @Override
   public final void onEnter() {
      switch (this.state) {
         case 0: {
            KexSession kexSession = (KexSession)(StateContext)this.session;
            ((KexContext)this.context).config.logState("WaitVersion");
            return;
         }
         case 1: {
            KexSession kexSession = (KexSession)(StateContext)this.session;
            ((KexContext)this.context).config.logState("WaitKexInit");
            return;
         }
         case 2: {
            KexSession kexSession = (KexSession)(StateContext)this.session;
            ((KexContext)this.context).config.logState("WaitKex");
            return;
         }
         case 3: {
            KexSession kexSession = (KexSession)(StateContext)this.session;
            ((KexContext)this.context).config.logState("WaitKexDhGexInit");
            return;
         }
         case 4: {
            KexSession kexSession = (KexSession)(StateContext)this.session;
            ((KexContext)this.context).config.logState("WaitHostKey");
            return;
         }
         case 5: {
            KexSession kexSession = (KexSession)(StateContext)this.session;
            ((KexContext)this.context).config.logState("WaitNewKeys");
            return;
         }
         case 6: {
            KexSession kexSession = (KexSession)(StateContext)this.session;
            ((KexContext)this.context).config.logState("WaitService");
            return;
         }
         case 7: {
            KexSession kexSession = (KexSession)(StateContext)this.session;
            ((KexContext)this.context).config.logState("AuthenticationReady");
            return;
         }
         case 8: {
            KexSession kexSession = (KexSession)(StateContext)this.session;
            ((KexContext)this.context).config.logState("Authenticating");
            return;
         }
         case 9:
            break;
         case 10: {
            KexSession kexSession = (KexSession)(StateContext)this.session;
            ((KexContext)this.context).config.logState("Authenticated");
            break;
         }
         // Any state outside 0 to 11, including the 12 set by the first constructor, writes the
         // context into the ChannelImpl's state field and then falls through to return.
         default:
            ((ChannelImpl)this.session).state = (ChannelState)this.context;
         case 11:
            return;
      }
   }

   /**
    * Unlike the first constructor, this one takes its state from the caller.
    */
   public KexStateHandler(StateContext session, KexContext context, byte state) {
      this.state = state;
      this.session = session;
      this.context = context;
   }
}
