package unnamed

enum class DiffType { SAME, ADDED, REMOVED }

/** One line of a diff. */
data class DiffItem(@JvmField val type: DiffType, @JvmField val text: String)

/**
 * The line diff of [oldText] against [newText] (Myers), condensed to the changed lines with two
 * lines of context on each side; a null entry stands for a skipped run of unchanged lines. Null
 * when either text has more than 8000 lines or the shortest edit script needs more than 1500 edits.
 */
fun lineDiff(oldText: String, newText: String): List<DiffItem?>? {
    val oldLines = if (oldText.isEmpty()) emptyList() else oldText.split("\r\n", "\n")
    val newLines = if (newText.isEmpty()) emptyList() else newText.split("\r\n", "\n")
    if (oldLines.size > 8000 || newLines.size > 8000) return null
    var prefix = 0
    while (prefix < oldLines.size && prefix < newLines.size && oldLines[prefix] == newLines[prefix]) prefix++
    var suffix = 0
    while (suffix < oldLines.size - prefix && suffix < newLines.size - prefix &&
        oldLines[oldLines.size - 1 - suffix] == newLines[newLines.size - 1 - suffix]
    ) suffix++
    val oldMid = oldLines.subList(prefix, oldLines.size - suffix)
    val newMid = newLines.subList(prefix, newLines.size - suffix)
    val middle = middleDiff(oldMid, newMid) ?: return null
    val diff = oldLines.subList(0, prefix).map { DiffItem(DiffType.SAME, it) } + middle +
        oldLines.subList(oldLines.size - suffix, oldLines.size).map { DiffItem(DiffType.SAME, it) }
    // An item is shown when it is a change or lies within two positions of one.
    val visible = BooleanArray(diff.size)
    diff.forEachIndexed { index, item ->
        if (item.type != DiffType.SAME) {
            for (i in maxOf(0, index - 2)..minOf(diff.size - 1, index + 2)) visible[i] = true
        }
    }
    val condensed = ArrayList<DiffItem?>()
    var inGap = false
    diff.forEachIndexed { index, item ->
        if (visible[index]) {
            condensed.add(item)
            inGap = false
        } else if (!inGap) {
            condensed.add(null)
            inGap = true
        }
    }
    return condensed
}

/** The shortest edit script between two line lists, or null when it takes more than 1500 edits. */
private fun middleDiff(oldMid: List<String>, newMid: List<String>): List<DiffItem>? {
    val total = oldMid.size + newMid.size
    if (total == 0) return emptyList()
    val maxEdits = minOf(total, 1500)
    val offset = maxEdits + 1
    val furthest = IntArray(2 * maxEdits + 3)
    // trace[d] is furthest as it stood before round d, the endpoints reached with d - 1 edits.
    val trace = ArrayList<IntArray>()
    var edits = -1
    search@ for (d in 0..maxEdits) {
        trace.add(furthest.copyOf())
        for (k in -d..d step 2) {
            var x = when {
                k == -d -> furthest[offset + k + 1]
                k == d -> furthest[offset + k - 1] + 1
                furthest[offset + k - 1] < furthest[offset + k + 1] -> furthest[offset + k + 1]
                else -> furthest[offset + k - 1] + 1
            }
            var y = x - k
            while (x < oldMid.size && y < newMid.size && oldMid[x] == newMid[y]) {
                x++
                y++
            }
            furthest[offset + k] = x
            if (x >= oldMid.size && y >= newMid.size) {
                edits = d
                break@search
            }
        }
    }
    if (edits < 0) return null
    // Walks back from the end, one edit per round, collecting the items in reverse.
    val reversed = ArrayList<DiffItem>()
    var x = oldMid.size
    var y = newMid.size
    for (d in edits downTo 1) {
        val snapshot = trace[d]
        var k = x - y
        k = when {
            k == -d -> k + 1
            k == d -> k - 1
            snapshot[offset + k - 1] < snapshot[offset + k + 1] -> k + 1
            else -> k - 1
        }
        val previousX = snapshot[offset + k]
        val previousY = previousX - k
        while (x > previousX && y > previousY) {
            reversed.add(DiffItem(DiffType.SAME, oldMid[x - 1]))
            x--
            y--
        }
        if (x == previousX) {
            reversed.add(DiffItem(DiffType.ADDED, newMid[y - 1]))
            y--
        } else {
            reversed.add(DiffItem(DiffType.REMOVED, oldMid[x - 1]))
            x--
        }
    }
    while (x > 0 && y > 0) {
        reversed.add(DiffItem(DiffType.SAME, oldMid[x - 1]))
        x--
        y--
    }
    return reversed.asReversed()
}
