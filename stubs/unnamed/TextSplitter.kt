// Stand-in for the holder the renaming passes called TextSplitter: kotlin's StringsKt.split.
package unnamed

object TextSplitter {
    @JvmStatic
    fun split(text: String, delimiters: Array<String>): List<String> = text.split(*delimiters)
}
