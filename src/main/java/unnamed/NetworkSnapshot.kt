package unnamed

import org.json.JSONObject

/** The embedded node's view of the tailnet: this device and its peers. */
class ExportState(@JvmField val peer: NetworkPeer, @JvmField val peers: List<FieldRecord>)

/** This device on the tailnet: its host name, its MagicDNS name and its addresses. */
class NetworkPeer(@JvmField val name: String, @JvmField val address: String, @JvmField val addresses: List<String>)

/** One peer device as the device list shows it. */
class FieldRecord(
    @JvmField val nodeId: String,
    @JvmField val hostName: String,
    @JvmField val dnsName: String,
    @JvmField val ipAddresses: List<String>,
    @JvmField val online: Boolean,
    @JvmField val lastSeenMillis: Long,
    @JvmField val sshEnabled: Boolean,
) {
    /** The first label of the MagicDNS name, or the host name when there is none. */
    fun displayName(): String = dnsName.substringBefore('.').ifEmpty { hostName }
}

/** A snapshot the node sent that is not the expected JSON. */
class SnapshotFormatException : Exception()

/** Online peers first, then by display name regardless of case. */
class PeerComparator : Comparator<FieldRecord> {
    override fun compare(a: FieldRecord, b: FieldRecord): Int =
        compareValues(b.online, a.online).takeIf { it != 0 }
            ?: String.CASE_INSENSITIVE_ORDER.compare(a.displayName(), b.displayName())
}

/** Reads the node's tailnet snapshot JSON. */
object NetworkSnapshotParser {
    @JvmField
    val PEER_ORDER = PeerComparator()

    /** The snapshot in [json]; at most 4096 peers, anything malformed is a SnapshotFormatException. */
    @JvmStatic
    fun parse(json: String): ExportState {
        try {
            val root = JSONObject(json)
            val self = root.getJSONObject("self")
            val peersJson = root.getJSONArray("peers")
            if (peersJson.length() > 4096) throw SnapshotFormatException()
            val selfPeer = NetworkPeer(readString(self, "hostName"), readString(self, "dnsName"), readAddresses(self))
            val peers = (0 until peersJson.length()).map { readPeer(peersJson.getJSONObject(it)) }
            return ExportState(selfPeer, peers.sortedWith(PEER_ORDER))
        } catch (e: SnapshotFormatException) {
            throw e
        } catch (e: Exception) {
            throw SnapshotFormatException()
        }
    }

    @JvmStatic
    fun readString(json: JSONObject, key: String): String {
        val value = json.opt(key)
        if (value !is String || value.length > 255) throw SnapshotFormatException()
        return value
    }

    /** The IP literals under "addresses"; a name or anything else there is malformed. */
    @JvmStatic
    fun readAddresses(json: JSONObject): ArrayList<String> {
        val array = json.getJSONArray("addresses")
        val addresses = ArrayList<String>(array.length())
        for (i in 0 until array.length()) {
            val address = array.getString(i)
            if (!address.matches(Regex("[0-9.]{7,15}|[0-9A-Fa-f:.]{2,45}"))) throw SnapshotFormatException()
            addresses.add(address)
        }
        return addresses
    }

    @JvmStatic
    fun readPeer(json: JSONObject): FieldRecord = FieldRecord(
        readString(json, "id"),
        readString(json, "hostName"),
        readString(json, "dnsName"),
        readAddresses(json),
        json.getBoolean("online"),
        json.optLong("lastSeen", 0L),
        json.optBoolean("sshEnabled", false),
    )
}
