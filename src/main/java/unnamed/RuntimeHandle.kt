package unnamed

/** A started embedded node that TsnetManager hands to shutdownRuntime once nothing uses it. */
interface RuntimeHandle {
    fun release()
}
