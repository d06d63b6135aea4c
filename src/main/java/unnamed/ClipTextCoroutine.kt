/*
 * Reads the clipboard and inserts its filtered text through the pin-entry input code. invoke
 * always runs a fresh instance made by create. The first pass sets started and calls readClip,
 * which may suspend. When it resumes, the delivered result is treated as the ClipEntry. The first
 * clip item's text is passed through pasteFilter and shortened. A non-empty result is handed to
 * insertPastedText together with the three state holders.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import unnamed.ClipEntry as ClipHolder
import unnamed.ClipboardAccess as ClipSource
import unnamed.ClipboardAccess as PlatformClipSource
import unnamed.PinEntryKt as ClipTextInput

class ClipTextCoroutine(
    val source: ClipSource,
    val mode: Int?,
    val maxLength: Int,
    val outputState: MutableValue,
    val errorState: MutableValue,
    val stateHolder: MutableValue,
    completion: Continuation<Any?>?)
    : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var started = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val coroutineScope = p1 as CoroutineScope
        return (create(coroutineScope, p2 as Continuation<*>) as ClipTextCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ClipTextCoroutine(this.source, this.mode, this.maxLength, this.outputState, this.errorState, this.stateHolder, completion as Continuation<Any?>)
    }

    override fun invokeSuspend(kResult: Result<Any?>): Any? {
        val result: Any? = kResult.value
        var p0 = result
        when (this.started) {
            true -> ResultKt.throwOnFailure(p0)
            false -> {
                ResultKt.throwOnFailure(p0)
                this.started = true
                // started is set before the call, so a resumption takes the true branch and uses
                // the resumed value as the ClipEntry.
                p0 = (this.source as PlatformClipSource).readClip()
                if (p0 === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            else -> {
                Logger3.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val unit = Unit
        // A null entry, a null clip or null item text each end the run with Unit and insert
        // nothing.
        val err = p0 as ClipHolder?
        if (err != null) {
            val clip = err.clip
            if (clip != null) {
                val text = clip.getItemAt(0).text
                if (text != null) {
                    // Without a mode the pasted text is cut to 12 characters.
                    val mLength = this.mode?.let { maxLength + 1 } ?: 12
                    val sequence = if (text is String && text.isEmpty()) emptySequence<Char>() else text.asSequence()
                    // The filter runs before take, so dropped characters don't use up the limit.
                    // For example, with a mode set and maxLength 6, up to 7 kept characters go on,
                    // one more than maxLength.
                    val output = sequence.filter(ClipCharFilter.pasteFilter).take(mLength).joinToString("")
                    // If no character passes the filter, insertPastedText is not called at all.
                    if (output.isNotEmpty()) {
                        ClipTextInput.insertPastedText(this.maxLength, this.outputState, this.errorState, this.stateHolder, output)
                    }
                }
            }
        }
        return unit
    }

}
