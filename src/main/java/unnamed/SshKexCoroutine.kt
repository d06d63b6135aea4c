/*
 * Runs one of seven key-exchange steps as a suspendable block, chosen by the label byte fixed at
 * construction. invoke builds a fresh instance through create with the same kexContext and label,
 * then starts it with a Unit result, so the receiver acts as a factory while the copy tracks its
 * own progress. invokeSuspend runs a step's setup once, guarded by the invoked flag, then hands
 * itself as the continuation to a call on the KexStateMachine config or the SshSession. If that
 * call suspends, the later resume re-enters invokeSuspend with invoked already true and only
 * passes the result to G. The steps read and write state shared through kexContext and the
 * SshSession held in its config payload.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package unnamed

import java.math.BigInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// One of several key-exchange suspend blocks; label selects which one runs.
class SshKexCoroutine(@JvmField val kexContext: KexStateMachine, completion: Continuation<*>?, @JvmField val label: Byte)
    : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Set just before each step's suspending call, so a resumed call skips the setup and does not
     * repeat flag changes, log lines or sent messages.
     */
    @JvmField
    var invoked: Boolean = false

    /**
     * Every label builds a new instance via create before running it, so the receiver's own
     * invoked flag stays false; input is passed to create, which ignores it.
     */
    override fun invoke(input: Any?, completion: Any?): Any? = when (label.toInt()) {
        0 -> (create(input, completion as Continuation<Any?>) as SshKexCoroutine).invokeSuspend(Result.success(Unit))
        1 -> (create(input, completion as Continuation<Any?>) as SshKexCoroutine).invokeSuspend(Result.success(Unit))
        2 -> (create(input, completion as Continuation<Any?>) as SshKexCoroutine).invokeSuspend(Result.success(Unit))
        3 -> (create(input, completion as Continuation<Any?>) as SshKexCoroutine).invokeSuspend(Result.success(Unit))
        4 -> (create(input, completion as Continuation<Any?>) as SshKexCoroutine).invokeSuspend(Result.success(Unit))
        5 -> (create(input, completion as Continuation<Any?>) as SshKexCoroutine).invokeSuspend(Result.success(Unit))
        else -> (create(input, completion as Continuation<Any?>) as SshKexCoroutine).invokeSuspend(Result.success(Unit))
    }
    /**
     * Any label above 5 maps to 6, which selects the else branch of invokeSuspend; value is
     * unused.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (label.toInt()) {
        0 -> SshKexCoroutine(kexContext, completion, 0)
        1 -> SshKexCoroutine(kexContext, completion, 1)
        2 -> SshKexCoroutine(kexContext, completion, 2)
        3 -> SshKexCoroutine(kexContext, completion, 3)
        4 -> SshKexCoroutine(kexContext, completion, 4)
        5 -> SshKexCoroutine(kexContext, completion, 5)
        else -> SshKexCoroutine(kexContext, completion, 6)
    }

    /**
     * Returns COROUTINE_SUSPENDED when the awaited call suspends, null after fail or illegalState,
     * and Unit once the step has finished or has been resumed.
     */
    override fun invokeSuspend(kResult: Result<Any?>): Any? {
        // The raw value is handed to G at the start of every branch, on the first run and on
        // resume alike.
        val result: Any? = kResult.value
        when (label.toInt()) {
            0 -> {
                if (!invoked) {
                    G(result)
                    invoked = true
                    with(kexContext.config.payload as SshSession)
                    {
                        SshSession.LOG.info("Disconnecting (received SSH_MSG_DISCONNECT from server)")

                        // Clears both session flags first; null is emitted into sharedFlow only
                        // while the session is not closed.
                        closing = false
                        disconnecting = false
                        if (!closed) sharedFlow.tryEmit(null)

                        // On resume, invoked is already true, so control reaches the G call in the
                        // else branch.
                        if (processKexMessage(this@SshKexCoroutine) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } else {
                    if (!invoked) {
                        illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    } else {
                        G(result)
                    }
                }
            }
            // Sets rekeying before calling requestService, which receives the message text as
            // given.
            2 -> {
                if (!invoked) {
                    G(result)
                    kexContext.rekeying = true
                    invoked = true

                    if (kexContext.config.requestService("SSH_MSG_KEXINIT was not the first packet during strict initial key exchange",
                            this@SshKexCoroutine) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else {
                    G(result)
                }
            }
            // Sets rekeying and clears kexContext.closing; label 3 clears both flags and label 4
            // leaves them untouched before the same startKeyExchange call.
            1 -> {
                if (!invoked) {
                    G(result)
                    kexContext.rekeying = true
                    kexContext.closing = false
                    invoked = true

                    if (kexContext.config.startKeyExchange(this@SshKexCoroutine) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else {
                    G(result)
                }
            }
            3 -> {
                if (!invoked) {
                    G(result)
                    kexContext.rekeying = false
                    kexContext.closing = false
                    invoked = true

                    if (kexContext.config.startKeyExchange(this@SshKexCoroutine) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else {
                    G(result)
                }
            }
            4 -> {
                if (!invoked) {
                    G(result)
                    invoked = true
                    if (kexContext.config.startKeyExchange(this@SshKexCoroutine) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else {
                    G(result)
                }
            }
            5 -> {
                if (!invoked) {
                    G(result)
                    invoked = true
                    with(kexContext.config.payload as SshSession)
                    {
                        // A missing group or a kex that is not a DhGexKex ends the step through
                        // fail and returns null without throwing.
                        val groupParams = dhGroupParams
                        if (groupParams == null) {
                            fail("DH-GEX group not received", null)
                            return null
                        }

                        val kexAlgorithm = kex
                        val dhKex = if (kexAlgorithm is DhGexKex) kexAlgorithm else null
                        if (dhKex == null) {
                            fail("KEX algorithm is not DH-GEX", null)
                            return null
                        }

                        // Signum 1 reads the bytes as an unsigned big-endian value, so a leading
                        // byte with its high bit set does not make p negative.
                        val prime = BigInteger(1, groupParams.prime.data as ByteArray)
                        val generator = BigInteger(1, groupParams.generator.data as ByteArray)
                        // (p-1)/2 by shift; for example, p = 23 gives q = 11. Here it is only
                        // logged, and the safe-prime check computes it again.
                        val subgroupOrder = prime.subtract(BigInteger.ONE).shiftRight(1)
                        SshSession.LOG.infoFormat("DH-GEX group received: p={} bits, q={} set/{} bits, g={} bits; validating group",
                                arrayOf<Any?>(
                                        prime.bitLength(),
                                        subgroupOrder.bitCount(),
                                        subgroupOrder.bitLength(),
                                        generator.bitLength()))
                        val validateStart = System.nanoTime()
                        val primeBits = prime.bitLength()
                        // The size limits throw SshException instead of calling fail, so they
                        // propagate out of invokeSuspend; the lower bound comes from
                        // dhKex.minPrimeBits and the upper one is fixed at 8192 bits.
                        if (primeBits < dhKex.minPrimeBits) {
                            throw SshException("DH group prime too small: $primeBits bits < ${dhKex.minPrimeBits} bits minimum", null)
                        }
                        if (primeBits > 8192) {
                            throw SshException("DH group prime too large: $primeBits bits > 8192 bits maximum", null)
                        }
                        // A clear bit 0 means p is even.
                        if (!prime.testBit(0)) {
                            fail("DH group prime is even", null)
                            return null
                        }
                        // With p = 23, generators 2 through 21 pass, while 1 and 22 (p-1) are
                        // rejected by this check and the next.
                        if (generator.compareTo(BigInteger.ONE) <= 0) {
                            fail("DH group generator g is out of range: must be 1 < g < p-1", null)
                            return null
                        }
                        if (generator.compareTo(prime.subtract(BigInteger.ONE)) >= 0) {
                            fail("DH group generator g is out of range: must be 1 < g < p-1", null)
                            return null
                        }
                        // p and (p-1)/2 must both be prime; results are cached per modulus
                        val isSafePrime = synchronized(DhGexKex.SAFE_PRIME_LOCK) {
                            // The cache is read and filled under SAFE_PRIME_LOCK, so the same
                            // modulus is tested once across sessions; a false result is cached as
                            // well.
                            val cache = DhGexKex.SAFE_PRIME_CACHE
                            var cached = cache.get(prime)
                            if (cached == null) {
                                // p = 23 passes because 23 and 11 are both prime; p = 13 fails
                                // because (13-1)/2 = 6 is not prime.
                                cached = prime.isProbablePrime(80) &&
                                        prime.subtract(BigInteger.ONE).shiftRight(1).isProbablePrime(80)
                                cache.put(prime, cached)
                            }
                            cached as Boolean
                        }
                        if (!isSafePrime) {
                            fail("DH group modulus is not a safe prime", null)
                            return null
                        }
                        // The parameters are stored on dhKex only after every check has passed, so
                        // generateClientKey works with the validated group.
                        dhKex.prime = prime
                        dhKex.generator = generator
                        // Dividing nanoseconds by 1,000,000 gives whole milliseconds, with the
                        // remainder dropped.
                        SshSession.LOG.infoValue(((System.nanoTime() - validateStart) / (1000L * 1000)),
                                "DH-GEX group validated in {} ms; generating client key")
                        val generateStart = System.nanoTime()
                        clientPublicKey = dhKex.generateClientKey()
                        SshSession.LOG.infoValue(((System.nanoTime() - generateStart) / (1000L * 1000)),
                                "DH-GEX client key generated in {} ms; sending DH_GEX_INIT")

                        // The !! relies on generateClientKey having just assigned clientPublicKey.
                        val initMessage = DhGexInitMessage(null).apply {
                            this.value = MathUtils.fromBytes(clientPublicKey!!)
                            generatedHere = false
                        }
                        // On resume, invoked is true and the else branch only passes the result to
                        // G.
                        if (sendMessage(32, encodeMessage(initMessage, 16384L), this@SshKexCoroutine) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } else {
                    G(result)
                }
            }
            else -> {
                // Handles label 6 and any other label: unlike labels 1 and 3, it sets
                // session.closing to true, and it calls d on rekeyLimiter when one exists before
                // sending KEXINIT.
                if (!invoked) {
                    G(result)
                    val session = kexContext.config.payload as SshSession
                    SshSession.LOG.info("Re-key started")
                    session.closing = true
                    session.rekeyLimiter?.d(null)
                    invoked = true
                    if (kexContext.config.sendKexInit(this@SshKexCoroutine) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else {
                    if (!invoked) {
                        illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    } else {
                        G(result)
                    }
                }
            }
        }

        // Reached when a step finishes without suspending, or when a resumed step has passed its
        // result to G.
        return Unit
    }
}
