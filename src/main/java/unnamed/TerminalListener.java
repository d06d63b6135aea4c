package unnamed;

/** What a drag on the terminal does; TerminalGestureHelper's detector hands it on through GestureForwarder. */
public interface TerminalListener {
    /** A one-finger drag by distanceY pixels, positive when the finger moves up. */
    void onScroll(float distanceY);
}
