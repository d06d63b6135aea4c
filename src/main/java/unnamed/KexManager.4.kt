package unnamed

class KexManager(
    val connection: Transport,
    val host: String,
    val config: ProxyConfig,
    val clientId: String,
    val clientVersion: String,
    val hostName: String,
    val port: Int,
    val label: String,
    val channelManager: ChannelManager,
    val kexEngine: ChannelPacketHandler,
    val listener: ConnectionListener,
    val packetDispatcher: PacketDispatcher,
    val sessionStore: SessionStore,
) {
    var clientKexInit: ByteArray? = null
    var authenticated = false
    var started = false
    var retryCount: Short = 0

    @Volatile
    var closing = false

    // Auth methods the server currently allows
    @Volatile
    var publicKeyAlgorithms: Set<String>? = null

    // Keys already offered since the last partial success
    val attemptedIdentities: MutableSet<Identity> = LinkedHashSet()

    // Keys that earned a partial success
    val forwardListeners: MutableSet<Identity> = LinkedHashSet()

    suspend fun authenticate(
        username: String,
        method: ProtectionManager,
        ex: CompletableState2,
    ): Any {
        // Step 1: Send "none" auth to discover allowed methods (if not already known)
        if (publicKeyAlgorithms == null) {
            // The "none" request tells us which methods the server allows; if it succeeds, no
            // credentials are needed at all.
            requestSessionChannel(username, "none", AuthPayloadWriter(3.toByte()))
            val step = processAuthStep(ex, method)
            if (step is AuthSuccess) {
                return AuthSuccess2
            }
            if (step !is AuthFailure) {
                return AuthProtocolError("Unexpected response to 'none' auth: $step")
            }
            // This is kept across calls, so later calls skip the "none" probe and start from the
            // server's last reported list.
            publicKeyAlgorithms = step.allowedMethods
        }

        // Step 2: Try keys first
        val attemptedMethods = LinkedHashSet<AuthMethod>()
        var cachedKeys: List<Identity>? = null

        while (true) {
            // Refresh allowed methods from server response
            val currentAllowed = publicKeyAlgorithms ?: emptySet()
            method.hasUsableMethod = currentAllowed.any {
                it in (method.handler as AuthPromptHandler).supportedMethods
            }
            val currentSupported = (method.handler as AuthPromptHandler).supportedMethods
            val servableMethods = currentAllowed.filterTo(LinkedHashSet()) { it in currentSupported }

            // Try public key if available
            var key: Identity? = null
            if ("publickey" in servableMethods) {
                // Identities load at most once per authenticate call and are reused on every pass
                // of the loop.
                val keys = cachedKeys ?: method.loadIdentities().also { cachedKeys = it }
                // A key is skipped if it was already offered in this round or already earned a
                // partial success, so it is never offered twice for the same factor.
                key = keys.firstOrNull {
                    it !in attemptedIdentities && it !in forwardListeners
                }
            }

            val result: AuthResponse?
            if (key != null) {
                attemptedIdentities.add(key)
                val keyResult = signAndSendPublicKeyAuth(username, key, method, ex)
                // The server accepts the key: sign and send the real request
                result = if (keyResult is AuthComplete) {
                    authenticatePublicKey(username, key, method, ex)
                } else {
                    keyResult
                }
            } else {
                // Build ordered method list
                val methodMap = servableMethods.mapTo(LinkedHashSet()) { name ->
                    when (name) {
                        "publickey" -> PublicKeyMethod
                        "password" -> PasswordMethod
                        "keyboard-interactive" -> KeyboardInteractiveMethod
                        else -> CustomAuthMethod(name)
                    }
                }

                val kbdPreferred = methodMap.contains(KeyboardInteractiveMethod)
                val hasPassword = methodMap.contains(PasswordMethod)

                // When both are allowed only password is listed, so keyboard-interactive is tried
                // only when the server does not allow password.
                val orderedMethods: List<AuthMethod> = when {
                    kbdPreferred && hasPassword -> listOf(PasswordMethod)
                    kbdPreferred -> listOf(KeyboardInteractiveMethod)
                    hasPassword -> listOf(PasswordMethod)
                    else -> emptyList()
                }

                // Find next untried method, skipping ki if password was tried
                val nextMethod = orderedMethods.firstOrNull { candidate ->
                    !(candidate in attemptedMethods ||
                        candidate == KeyboardInteractiveMethod && PasswordMethod in attemptedMethods)
                }

                // Reached once no key and no listed method is left untried; the caller gets the
                // last allowed set.
                if (nextMethod == null) {
                    return AuthMethodExhausted(currentAllowed)
                }

                attemptedMethods.add(nextMethod)

                result = when (nextMethod) {
                    is KeyboardInteractiveMethod -> authenticateKeyboardInteractive(username, method, ex)
                    is PasswordMethod -> {
                        method.promptKind = AuthPromptKind.PASSWORD
                        val handler = method.handler as AuthPromptHandler
                        // Without a "password" preference nothing is sent. PasswordMethod still
                        // counts as tried, so the next pass ends in AuthMethodExhausted.
                        val password: String? = if (handler.preferredMethod != "password") {
                            null
                        } else {
                            val credentials = handler.savedCredentials
                            // A saved password is sent without prompting; the prompt appears only
                            // when none is stored.
                            credentials?.password ?: run {
                                val instruction = if (credentials?.keyName != null) {
                                    PromptText.KEY_PASSWORD_FALLBACK_INSTRUCTION
                                } else {
                                    PromptText.PASSWORD_INSTRUCTION
                                }
                                val answers = handler.prompt(
                                    ResourceText(PromptText.PASSWORD_TITLE, handler.host.displayName),
                                    ResourceText(instruction, null),
                                    listOf(
                                        PromptField(ResourceText(PromptText.PASSWORD_FIELD, null), false, 12),
                                        PromptField(ResourceText(PromptText.REMEMBER_PASSWORD, null), true, 8),
                                    ),
                                )
                                // Second answer is the "remember password" toggle
                                handler.rememberedPassword = if (answers[1] == "true") answers[0] else null
                                answers[0]
                            }
                        }
                        if (password == null) continue
                        authenticatePassword(username, password, method, ex)
                    }
                    else -> continue
                }
            }

            if (result is AuthSuccess) {
                return AuthSuccess2
            }
            if (result is AuthFailure) {
                // Each failure replaces the allowed set, and the next pass filters against it.
                publicKeyAlgorithms = result.allowedMethods
                // Partial success means one factor passed and another is required. Clearing the
                // tried sets lets the remaining keys and methods be offered again, while the key
                // that passed stays excluded through forwardListeners.
                if (result.partialSuccess) {
                    if (key != null) {
                        forwardListeners.add(key)
                    }
                    attemptedIdentities.clear()
                    attemptedMethods.clear()
                }
            }
        }
    }

    suspend fun authenticateKeyboardInteractive(
        username: String,
        method: ProtectionManager,
        ex: CompletableState2,
    ): AuthResponse? {
        requestSessionChannel(username, "keyboard-interactive", AuthPayloadWriter(6.toByte()))

        while (true) {
            when (val current = ex.receiveAuthResponse()) {
                is BannerMessage -> method.showBanner(current.message)
                is AuthSuccess -> return current
                is AuthFailure -> return current
                is AuthComplete -> return null
                is InfoRequest -> {
                    method.promptKind = AuthPromptKind.INTERACTIVE
                    val handler = method.handler as AuthPromptHandler
                    val lines = current.prompts.map { PromptLine(it.prompt, it.echo) }
                    val hostConfig = handler.host

                    // If the handler does not support keyboard-interactive, the exchange ends here
                    // with null.
                    val info: List<String>? = if ("keyboard-interactive" !in handler.supportedMethods) {
                        null
                    } else {
                        val instructionText = current.instruction.takeUnless { it.isBlank() }
                        var instruction: UiText? = if (instructionText != null) PlainText(instructionText) else null
                        // Blank server instructions are dropped. Non-Tailscale hosts always get
                        // the fallback instruction first, followed by any server text.
                        if (hostConfig.hostType != HostType.TAILSCALE_SSH) {
                            instruction = CompositeText(
                                listOfNotNull(
                                    ResourceText(PromptText.INTERACTIVE_FALLBACK_INSTRUCTION, null),
                                    instruction,
                                ),
                            )
                        }
                        // A blank server name falls back to a fixed title that depends on the host
                        // type.
                        val nameText = current.name.takeUnless { it.isBlank() }
                        val title: UiText = if (nameText != null) {
                            PlainText(nameText)
                        } else {
                            val titleText = if (hostConfig.hostType == HostType.TAILSCALE_SSH) {
                                PromptText.TAILSCALE_LOGIN_TITLE
                            } else {
                                PromptText.INTERACTIVE_LOGIN_TITLE
                            }
                            ResourceText(titleText, null)
                        }
                        handler.prompt(title, instruction, lines.map { PromptField(PlainText(it.text), it.echo, 12) })
                    }

                    if (info == null) {
                        return null
                    }

                    // Answers follow the order of the server's prompts, and the count field must
                    // equal the number of answers.
                    val kiResponse = InfoResponseMessage(null, 1.toByte())
                    kiResponse.dirty = true
                    kiResponse.count = info.size.toLong()
                    kiResponse.dirty = true
                    kiResponse.responses = info.map { ByteData.wrap(it.toByteArray(Charsets.UTF_8)) }
                    kiResponse.finish()
                    sendMessage(61, MessageCodec.encode(kiResponse, 16384L))
                }
            }
        }
    }
}
