package unnamed

/** The terminal renderer picked through RemoteCommandLambda kind 27; the sources name the type but none of its modes. */
enum class RendererMode
