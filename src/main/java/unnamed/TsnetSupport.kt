package unnamed

import java.util.Locale

/** The name under which the embedded node diagnoses its failures. */
typealias DiagnosticEvent = AnalyticsEvent

fun recordDiagnostic(event: AnalyticsEvent, error: Throwable?) {
    AnalyticsReporter.logError(event, error)
}

/**
 * A device name the tailnet accepts: lower case letters, digits and inner hyphens, at most 63
 * characters; anything else in [name] becomes a hyphen. Null when nothing is left.
 */
fun normalizeHostname(name: String): String? {
    val label = name.trim().lowercase(Locale.ROOT)
        .replace(Regex("[^a-z0-9-]+"), "-")
        .trim('-')
        .take(63)
        .trimEnd('-')
    return label.ifEmpty { null }
}

fun CharArray.wipe() = fill('\u0000')

fun ByteArray.wipe() = fill(0)
