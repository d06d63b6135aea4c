// Stand-in for Updater (outside code): a Compose library static holder as the UI code calls it; each member hands on to the Holder.
package unnamed;

public final class Updater {
    private Updater() {
    }

    public static void setMode(Holder holder, int mode) {
        holder.setMode(mode);
    }

    public static void finishPhase(Holder holder) {
        holder.finishPhase();
    }
}
