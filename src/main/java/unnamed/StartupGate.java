package unnamed;

public interface StartupGate {
  /**
   * Interface fields are static, so first access runs init() once.
   */
  boolean started = init();

  static boolean init() {
    // Touching the instance forces its class to initialize.
    GateInit instance = GateInit.INSTANCE;
    return true;
  }
}
