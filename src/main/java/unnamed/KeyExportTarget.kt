package unnamed

import android.net.Uri

typealias ExportDestination = KeyExportTarget
typealias UriDestination = FormatPrivate

/** Where an exported key goes. */
sealed class KeyExportTarget

/** Into the document at [uri] that the user picked. */
class FormatPrivate(val uri: Uri) : KeyExportTarget()

/** To the clipboard. */
object FormatPublicDefault : KeyExportTarget()

/** To another app, through the share sheet. */
object FormatOther : KeyExportTarget()
