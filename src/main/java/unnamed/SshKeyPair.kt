package unnamed

import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.nio.ByteBuffer
import java.security.AlgorithmParameters
import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.SecureRandom
import java.security.Signature
import java.security.interfaces.ECPrivateKey
import java.security.interfaces.ECPublicKey
import java.security.interfaces.RSAPrivateCrtKey
import java.security.interfaces.RSAPublicKey
import java.security.spec.ECGenParameterSpec
import java.security.spec.ECParameterSpec
import java.security.spec.ECPrivateKeySpec
import java.security.spec.RSAPrivateCrtKeySpec
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.apache.sshd.common.config.keys.loader.openssh.kdf.BCrypt
import org.bouncycastle.asn1.ASN1Encodable
import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Primitive
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers
import org.bouncycastle.asn1.pkcs.EncryptedPrivateKeyInfo
import org.bouncycastle.asn1.pkcs.PBES2Parameters
import org.bouncycastle.asn1.pkcs.PBKDF2Params
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo
import org.bouncycastle.asn1.pkcs.RSAPrivateKey
import org.bouncycastle.asn1.sec.SECObjectIdentifiers
import org.bouncycastle.asn1.x509.AlgorithmIdentifier
import org.bouncycastle.asn1.x9.ECNamedCurveTable
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers
import org.bouncycastle.crypto.Digest
import org.bouncycastle.crypto.digests.SHA1Digest
import org.bouncycastle.crypto.digests.SHA256Digest
import org.bouncycastle.crypto.digests.SHA512Digest
import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters
import org.bouncycastle.crypto.params.KeyParameter
import org.bouncycastle.crypto.signers.Ed25519Signer

/** The private key is encrypted and no passphrase was given. */
class PassphraseRequiredException : Exception("The key needs a passphrase")

/** The passphrase does not decrypt the private key. */
class IncorrectPassphraseException : Exception("Incorrect passphrase")

class DsaKeyUnsupportedException : Exception("DSA keys are not supported")

/** The private key is encrypted with a cipher or key derivation this app does not read. */
class KeyEncryptionUnsupportedException(encryption: String) : Exception("Unsupported key encryption: $encryption")

/**
 * A user key pair: Ed25519, ECDSA on P-256, P-384 or P-521, or RSA, with its comment and, when
 * the key is certified, its OpenSSH user certificate. Reads private keys in the OpenSSH format
 * (plain, or encrypted with bcrypt and AES) and in PEM (PKCS#1, SEC1, PKCS#8; plain or
 * encrypted), writes the OpenSSH format and makes SSH signatures.
 */
class SshKeyPair private constructor(
    /** The key's type name: ssh-ed25519, ecdsa-sha2-nistp256/384/521 or ssh-rsa. */
    val keyType: String,
    /** The public key blob (RFC 4253 section 6.6). */
    val publicBlob: ByteArray,
    private val privateKey: Any,
    val comment: String,
    /** The OpenSSH certificate blob of this key, or null. */
    private val certificate: ByteArray?,
) {
    /** The key as an authorized_keys line: type, base64 blob and comment. */
    fun publicKeyLine(): String = line(keyType, publicBlob)

    /** The certificate as a line like a public key's, or the public key line when there is none. */
    fun authorizedLine(): String = certificate?.let { line(keyTypeOf(it)!!, it) } ?: publicKeyLine()

    private fun line(type: String, blob: ByteArray): String =
        "$type ${Base64.getEncoder().encodeToString(blob)}" + if (comment.isEmpty()) "" else " $comment"

    /** The keys to offer for authentication: the certificate first, then the plain key. */
    fun identities(): List<Identity> =
        listOfNotNull(certificate?.let { Identity(keyTypeOf(it)!!, it) }, Identity(keyType, publicBlob))

    /** Whether [blob] is this key's public key or its certificate. */
    fun owns(blob: ByteArray): Boolean = blob.contentEquals(publicBlob) || certificate?.contentEquals(blob) == true

    /** This key with the certificate on [line] (an OpenSSH *-cert-v01 line) when it certifies this key. */
    fun withCertificate(line: String?): SshKeyPair {
        val blob = line?.let { certificateBlob(it) } ?: return this
        return SshKeyPair(keyType, publicBlob, privateKey, comment, blob)
    }

    /** The certificate blob on an OpenSSH certificate line, checked to certify this key. */
    private fun certificateBlob(line: String): ByteArray? {
        val parts = line.trim().split(Regex("\\s+"))
        if (parts.size < 2 || !parts[0].endsWith(CERT_SUFFIX)) return null
        val blob = try {
            Base64.getDecoder().decode(parts[1])
        } catch (e: IllegalArgumentException) {
            throw KeyParseException("Malformed certificate", e)
        }
        val reader = BlobReader(blob)
        val type = reader.string()
        if (type != parts[0] || type.removeSuffix(CERT_SUFFIX) != keyType) {
            throw KeyParseException("The certificate is not for this key", null)
        }
        reader.bytes()
        val key = ByteArrayOutputStream()
        key.write(encodeString(keyType.toByteArray(Charsets.US_ASCII)))
        repeat(if (keyType == "ssh-ed25519") 1 else 2) { key.write(encodeString(reader.bytes())) }
        if (!key.toByteArray().contentEquals(publicBlob)) throw KeyParseException("The certificate is not for this key", null)
        return blob
    }

    /**
     * The SSH signature blob (algorithm name, then the signature) of [data] under [algorithm]: a
     * key type, an RSA signature name (rsa-sha2-256, rsa-sha2-512, ssh-rsa) or one of these with
     * the certificate suffix.
     */
    fun sign(algorithm: String, data: ByteArray): ByteArray {
        val name = algorithm.removeSuffix(CERT_SUFFIX)
        val signature: ByteArray = when (val key = privateKey) {
            is Ed25519PrivateKeyParameters -> {
                if (name != keyType) throw KeyParseException("Cannot sign $name with $keyType", null)
                Ed25519Signer().run {
                    init(true, key)
                    update(data, 0, data.size)
                    generateSignature()
                }
            }
            is ECPrivateKey -> {
                if (name != keyType) throw KeyParseException("Cannot sign $name with $keyType", null)
                val der = jceSign(DIGESTS.getValue(keyType.removePrefix("ecdsa-sha2-")) + "withECDSA", key, data)
                val sequence = ASN1Sequence.getInstance(der)
                val r = ASN1Integer.getInstance(sequence.getObjectAt(0)).value
                val s = ASN1Integer.getInstance(sequence.getObjectAt(1)).value
                encodeMpint(r.toByteArray()) + encodeMpint(s.toByteArray())
            }
            else -> {
                val digest = when (name) {
                    "rsa-sha2-512" -> "SHA512"
                    "rsa-sha2-256" -> "SHA256"
                    "ssh-rsa" -> "SHA1"
                    else -> throw KeyParseException("Cannot sign $name with $keyType", null)
                }
                jceSign(digest + "withRSA", key as PrivateKey, data)
            }
        }
        return encodeString(name.toByteArray(Charsets.US_ASCII)) + encodeString(signature)
    }

    /**
     * The private key in the OpenSSH format, encrypted with aes256-ctr under a bcrypt key when
     * [passphrase] is not empty.
     */
    fun toOpenSsh(passphrase: String?): String {
        val encrypt = !passphrase.isNullOrEmpty()
        val cipher = if (encrypt) CIPHERS.getValue("aes256-ctr") else null
        val random = SecureRandom()
        val private = ByteArrayOutputStream()
        val check = random.nextInt()
        private.write(ByteBuffer.allocate(8).putInt(check).putInt(check).array())
        private.write(encodeString(keyType.toByteArray(Charsets.US_ASCII)))
        when (val key = privateKey) {
            is Ed25519PrivateKeyParameters -> {
                val public = key.generatePublicKey().encoded
                private.write(encodeString(public))
                private.write(encodeString(key.encoded + public))
            }
            is ECPrivateKey -> {
                val reader = BlobReader(publicBlob)
                reader.string()
                private.write(encodeString(reader.bytes()))
                private.write(encodeString(reader.bytes()))
                private.write(encodeMpint(key.s.toByteArray()))
            }
            else -> {
                val rsa = key as RSAPrivateCrtKey
                for (value in listOf(rsa.modulus, rsa.publicExponent, rsa.privateExponent, rsa.crtCoefficient, rsa.primeP, rsa.primeQ)) {
                    private.write(encodeMpint(value.toByteArray()))
                }
            }
        }
        private.write(encodeString(comment.toByteArray(Charsets.UTF_8)))
        val blockSize = cipher?.blockSize ?: 8
        var pad = 1
        while (private.size() % blockSize != 0) private.write(pad++)
        var section = private.toByteArray()
        val out = ByteArrayOutputStream()
        out.write(OPENSSH_MAGIC)
        if (cipher != null) {
            val salt = ByteArray(16).also { random.nextBytes(it) }
            val keyAndIv = bcryptPbkdf(passphrase!!, salt, BCRYPT_ROUNDS, cipher.keyLength + cipher.blockSize)
            section = cipher.run(true, keyAndIv, section)
            out.write(encodeString("aes256-ctr".toByteArray(Charsets.US_ASCII)))
            out.write(encodeString("bcrypt".toByteArray(Charsets.US_ASCII)))
            out.write(encodeString(encodeString(salt) + ByteBuffer.allocate(4).putInt(BCRYPT_ROUNDS).array()))
        } else {
            out.write(encodeString("none".toByteArray(Charsets.US_ASCII)))
            out.write(encodeString("none".toByteArray(Charsets.US_ASCII)))
            out.write(encodeString(ByteArray(0)))
        }
        out.write(ByteBuffer.allocate(4).putInt(1).array())
        out.write(encodeString(publicBlob))
        out.write(encodeString(section))
        val body = Base64.getEncoder().encodeToString(out.toByteArray()).chunked(70).joinToString("\n")
        return "$OPENSSH_BEGIN\n$body\n$OPENSSH_END\n"
    }

    private class AesCipher(val transformation: String, val keyLength: Int, val blockSize: Int = 16) {
        fun run(encrypt: Boolean, keyAndIv: ByteArray, data: ByteArray): ByteArray = Cipher.getInstance(transformation).run {
            init(
                if (encrypt) Cipher.ENCRYPT_MODE else Cipher.DECRYPT_MODE,
                SecretKeySpec(keyAndIv, 0, keyLength, transformation.substringBefore('/')),
                IvParameterSpec(keyAndIv, keyLength, blockSize),
            )
            doFinal(data)
        }
    }

    companion object {
        private const val CERT_SUFFIX = "-cert-v01@openssh.com"
        private const val OPENSSH_BEGIN = "-----BEGIN OPENSSH PRIVATE KEY-----"
        private const val OPENSSH_END = "-----END OPENSSH PRIVATE KEY-----"
        private val OPENSSH_MAGIC = "openssh-key-v1\u0000".toByteArray(Charsets.US_ASCII)
        private const val BCRYPT_ROUNDS = 16

        private val CIPHERS = mapOf(
            "aes128-ctr" to AesCipher("AES/CTR/NoPadding", 16),
            "aes192-ctr" to AesCipher("AES/CTR/NoPadding", 24),
            "aes256-ctr" to AesCipher("AES/CTR/NoPadding", 32),
            "aes128-cbc" to AesCipher("AES/CBC/NoPadding", 16),
            "aes192-cbc" to AesCipher("AES/CBC/NoPadding", 24),
            "aes256-cbc" to AesCipher("AES/CBC/NoPadding", 32),
        )

        /** Legacy PEM encryption (DEK-Info), each with its key length. */
        private val PEM_CIPHERS = mapOf(
            "AES-128-CBC" to AesCipher("AES/CBC/PKCS5Padding", 16),
            "AES-192-CBC" to AesCipher("AES/CBC/PKCS5Padding", 24),
            "AES-256-CBC" to AesCipher("AES/CBC/PKCS5Padding", 32),
            "DES-EDE3-CBC" to AesCipher("DESede/CBC/PKCS5Padding", 24, 8),
        )

        /** Curve name in the key type to the JCE curve name. */
        private val CURVES = mapOf("nistp256" to "secp256r1", "nistp384" to "secp384r1", "nistp521" to "secp521r1")
        private val DIGESTS = mapOf("nistp256" to "SHA256", "nistp384" to "SHA384", "nistp521" to "SHA512")
        private val ED25519_OID = ASN1ObjectIdentifier("1.3.101.112")
        private val CURVE_OIDS = mapOf(
            SECObjectIdentifiers.secp256r1 to "nistp256",
            SECObjectIdentifiers.secp384r1 to "nistp384",
            SECObjectIdentifiers.secp521r1 to "nistp521",
        )

        /** The SHA-256 fingerprint of a public key blob, as ssh-keygen shows it. */
        @JvmStatic
        fun fingerprintOf(blob: ByteArray): String =
            "SHA256:" + Base64.getEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(blob))

        /** A new key of [kind] with [comment]. */
        @JvmStatic
        fun generate(kind: KeyType2, comment: String): SshKeyPair = when (kind) {
            KeyType2.ED25519 -> ed25519(Ed25519PrivateKeyParameters(SecureRandom()), comment)
            KeyType2.ECDSA_P256, KeyType2.ECDSA_P384, KeyType2.ECDSA_P521 -> {
                val curve = "nistp" + kind.name.substringAfter("_P")
                val pair = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec(CURVES.getValue(curve))) }
                    .generateKeyPair()
                ecdsa(curve, pair.private as ECPrivateKey, (pair.public as ECPublicKey).let { point(it.w.affineX, it.w.affineY, it.params) }, comment)
            }
            KeyType2.RSA_2048, KeyType2.RSA_3072, KeyType2.RSA_4096 -> {
                val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(kind.name.substringAfter('_').toInt()) }
                    .generateKeyPair()
                rsa(pair.private as RSAPrivateCrtKey, comment)
            }
        }

        /** Whether [text] holds an encrypted private key, so that reading it needs a passphrase. */
        @JvmStatic
        fun isEncrypted(text: String): Boolean = try {
            parse(text, null)
            false
        } catch (e: PassphraseRequiredException) {
            true
        }

        /**
         * Reads the private key in [text], decrypting it with [passphrase] when it is encrypted.
         * A line holding an OpenSSH certificate of the key ("...-cert-v01@openssh.com AAAA...")
         * next to the key is kept with it.
         *
         * @throws PassphraseRequiredException the key is encrypted and [passphrase] is null or empty
         * @throws IncorrectPassphraseException the passphrase does not decrypt it
         * @throws DsaKeyUnsupportedException it is a DSA key
         * @throws KeyEncryptionUnsupportedException its cipher or key derivation is not supported
         * @throws KeyParseException it is no private key this app reads
         */
        @JvmStatic
        fun parse(text: String, passphrase: String?): SshKeyPair {
            val lines = text.replace("\r", "").lines().map { it.trim() }
            val begin = lines.indexOfFirst { it.startsWith("-----BEGIN ") && it.endsWith("-----") }
            if (begin < 0) throw KeyParseException("No private key found", null)
            val label = lines[begin].removePrefix("-----BEGIN ").removeSuffix("-----")
            val end = lines.indexOf("-----END $label-----")
            if (end < 0) throw KeyParseException("Unterminated $label", null)
            val block = lines.subList(begin + 1, end)
            val headers = block.takeWhile { it.contains(':') }.associate { it.substringBefore(':').trim() to it.substringAfter(':').trim() }
            val der = try {
                Base64.getMimeDecoder().decode(block.drop(headers.size).joinToString(""))
            } catch (e: IllegalArgumentException) {
                throw KeyParseException("Malformed $label", e)
            }
            val pass = passphrase?.takeIf { it.isNotEmpty() }
            val key = when (label) {
                "OPENSSH PRIVATE KEY" -> readOpenSsh(der, pass)
                "RSA PRIVATE KEY", "EC PRIVATE KEY" -> {
                    val plain = decryptPem(headers, der, pass)
                    try {
                        if (label == "RSA PRIVATE KEY") {
                            rsa(RSAPrivateKey.getInstance(ASN1Primitive.fromByteArray(plain)), "")
                        } else {
                            sec1(org.bouncycastle.asn1.sec.ECPrivateKey.getInstance(ASN1Primitive.fromByteArray(plain)), null)
                        }
                    } catch (e: Exception) {
                        // A wrong legacy passphrase can pass the padding check and leave garbage.
                        if (headers.isNotEmpty()) throw IncorrectPassphraseException()
                        throw KeyParseException("Malformed $label", e)
                    }
                }
                "PRIVATE KEY" -> pkcs8(der, false)
                "ENCRYPTED PRIVATE KEY" -> pkcs8(decryptPkcs8(der, pass ?: throw PassphraseRequiredException()), true)
                "DSA PRIVATE KEY" -> throw DsaKeyUnsupportedException()
                else -> throw KeyParseException("Unsupported key format: $label", null)
            }
            val certificate = lines.firstOrNull { it.substringBefore(' ').endsWith(CERT_SUFFIX) }
            return if (certificate != null) key.withCertificate(certificate) else key
        }

        private fun readOpenSsh(data: ByteArray, passphrase: String?): SshKeyPair {
            if (data.size < OPENSSH_MAGIC.size || !data.copyOf(OPENSSH_MAGIC.size).contentEquals(OPENSSH_MAGIC)) {
                throw KeyParseException("Not an OpenSSH private key", null)
            }
            val reader = BlobReader(ByteBuffer.wrap(data, OPENSSH_MAGIC.size, data.size - OPENSSH_MAGIC.size))
            val cipherName = reader.string()
            val kdfName = reader.string()
            val kdfOptions = reader.bytes()
            if (reader.uint32() != 1L) throw KeyParseException("Only files with one key are supported", null)
            val publicBlob = reader.bytes()
            var section = reader.bytes()
            if (keyTypeOf(publicBlob) == "ssh-dss") throw DsaKeyUnsupportedException()
            if (cipherName != "none") {
                val cipher = CIPHERS[cipherName]
                if (cipher == null || kdfName != "bcrypt") throw KeyEncryptionUnsupportedException("$cipherName/$kdfName")
                if (passphrase == null) throw PassphraseRequiredException()
                if (section.size % cipher.blockSize != 0) throw KeyParseException("Malformed encrypted key", null)
                val options = BlobReader(kdfOptions)
                val salt = options.bytes()
                val rounds = options.uint32().toInt()
                section = cipher.run(false, bcryptPbkdf(passphrase, salt, rounds, cipher.keyLength + cipher.blockSize), section)
            } else if (kdfName != "none") {
                throw KeyParseException("Malformed key: kdf $kdfName without cipher", null)
            }
            val private = BlobReader(section)
            if (private.uint32() != private.uint32()) {
                if (cipherName != "none") throw IncorrectPassphraseException()
                throw KeyParseException("Malformed key: check bytes differ", null)
            }
            val type = private.string()
            val key = when {
                type == "ssh-ed25519" -> {
                    private.bytes()
                    val secret = private.bytes()
                    ed25519(Ed25519PrivateKeyParameters(secret, 0), "")
                }
                type.startsWith("ecdsa-sha2-") && CURVES.containsKey(type.removePrefix("ecdsa-sha2-")) -> {
                    val curve = private.string()
                    val q = private.bytes()
                    val d = private.mpint()
                    ecdsa(curve, ecPrivate(curve, d), q, "")
                }
                type == "ssh-rsa" -> {
                    val n = private.mpint()
                    val e = private.mpint()
                    val d = private.mpint()
                    val iqmp = private.mpint()
                    val p = private.mpint()
                    val q = private.mpint()
                    rsa(rsaPrivate(n, e, d, p, q, iqmp), "")
                }
                type == "ssh-dss" -> throw DsaKeyUnsupportedException()
                else -> throw KeyParseException("Unsupported key type $type", null)
            }
            if (!key.publicBlob.contentEquals(publicBlob)) throw KeyParseException("Public and private key differ", null)
            val comment = private.bytes().toString(Charsets.UTF_8)
            return SshKeyPair(key.keyType, key.publicBlob, key.privateKey, comment, null)
        }

        private fun bcryptPbkdf(passphrase: String, salt: ByteArray, rounds: Int, length: Int): ByteArray {
            val out = ByteArray(length)
            val password = passphrase.toByteArray(Charsets.UTF_8)
            try {
                BCrypt().pbkdf(password, salt, rounds, out)
            } finally {
                password.fill(0)
            }
            return out
        }

        /** Decrypts a legacy encrypted PEM body (Proc-Type 4,ENCRYPTED and DEK-Info headers). */
        private fun decryptPem(headers: Map<String, String>, der: ByteArray, passphrase: String?): ByteArray {
            val dekInfo = headers["DEK-Info"] ?: return der
            val cipherName = dekInfo.substringBefore(',').trim().uppercase()
            val cipher = PEM_CIPHERS[cipherName] ?: throw KeyEncryptionUnsupportedException(cipherName)
            if (passphrase == null) throw PassphraseRequiredException()
            val iv = dekInfo.substringAfter(',').trim().chunked(2).map { it.toInt(16).toByte() }.toByteArray()
            // EVP_BytesToKey with MD5 and one round, the first 8 IV bytes as salt.
            val password = passphrase.toByteArray(Charsets.UTF_8)
            val key = ByteArrayOutputStream()
            var block = ByteArray(0)
            while (key.size() < cipher.keyLength) {
                block = MessageDigest.getInstance("MD5").run {
                    update(block)
                    update(password)
                    update(iv, 0, 8)
                    digest()
                }
                key.write(block)
            }
            return try {
                cipher.run(false, key.toByteArray().copyOf(cipher.keyLength) + iv, der)
            } catch (e: GeneralSecurityException) {
                throw IncorrectPassphraseException()
            }
        }

        /** Decrypts a PKCS#8 EncryptedPrivateKeyInfo under PBES2 with PBKDF2. */
        private fun decryptPkcs8(der: ByteArray, passphrase: String): ByteArray {
            val info = EncryptedPrivateKeyInfo.getInstance(ASN1Primitive.fromByteArray(der))
            val algorithm = info.encryptionAlgorithm
            if (algorithm.algorithm != PKCSObjectIdentifiers.id_PBES2) {
                throw KeyEncryptionUnsupportedException(algorithm.algorithm.id)
            }
            val pbes2 = PBES2Parameters.getInstance(algorithm.parameters)
            if (pbes2.keyDerivationFunc.algorithm != PKCSObjectIdentifiers.id_PBKDF2) {
                throw KeyEncryptionUnsupportedException(pbes2.keyDerivationFunc.algorithm.id)
            }
            val kdf = PBKDF2Params.getInstance(pbes2.keyDerivationFunc.parameters)
            val scheme = pbes2.encryptionScheme
            val cipher = when (scheme.algorithm) {
                NISTObjectIdentifiers.id_aes128_CBC -> PEM_CIPHERS.getValue("AES-128-CBC")
                NISTObjectIdentifiers.id_aes192_CBC -> PEM_CIPHERS.getValue("AES-192-CBC")
                NISTObjectIdentifiers.id_aes256_CBC -> PEM_CIPHERS.getValue("AES-256-CBC")
                PKCSObjectIdentifiers.des_EDE3_CBC -> PEM_CIPHERS.getValue("DES-EDE3-CBC")
                else -> throw KeyEncryptionUnsupportedException(scheme.algorithm.id)
            }
            val prf: Digest = when (kdf.prf.algorithm) {
                PKCSObjectIdentifiers.id_hmacWithSHA1 -> SHA1Digest()
                PKCSObjectIdentifiers.id_hmacWithSHA256 -> SHA256Digest()
                PKCSObjectIdentifiers.id_hmacWithSHA512 -> SHA512Digest()
                else -> throw KeyEncryptionUnsupportedException(kdf.prf.algorithm.id)
            }
            val generator = PKCS5S2ParametersGenerator(prf)
            val password = passphrase.toByteArray(Charsets.UTF_8)
            generator.init(password, kdf.salt, kdf.iterationCount.toInt())
            val key = (generator.generateDerivedParameters(cipher.keyLength * 8) as KeyParameter).key
            password.fill(0)
            val iv = ASN1OctetString.getInstance(scheme.parameters).octets
            return try {
                cipher.run(false, key + iv, info.encryptedData)
            } catch (e: GeneralSecurityException) {
                throw IncorrectPassphraseException()
            }
        }

        private fun pkcs8(der: ByteArray, decrypted: Boolean): SshKeyPair {
            val info = try {
                PrivateKeyInfo.getInstance(ASN1Primitive.fromByteArray(der))
            } catch (e: Exception) {
                // A wrong passphrase can pass the padding check and leave garbage.
                if (decrypted) throw IncorrectPassphraseException()
                throw KeyParseException("Malformed private key", e)
            }
            val algorithm: AlgorithmIdentifier = info.privateKeyAlgorithm
            return when (algorithm.algorithm) {
                PKCSObjectIdentifiers.rsaEncryption -> rsa(RSAPrivateKey.getInstance(info.parsePrivateKey()), "")
                X9ObjectIdentifiers.id_ecPublicKey ->
                    sec1(org.bouncycastle.asn1.sec.ECPrivateKey.getInstance(info.parsePrivateKey()), algorithm.parameters)
                ED25519_OID ->
                    ed25519(Ed25519PrivateKeyParameters(ASN1OctetString.getInstance(info.parsePrivateKey()).octets, 0), "")
                X9ObjectIdentifiers.id_dsa -> throw DsaKeyUnsupportedException()
                else -> throw KeyParseException("Unsupported key algorithm ${algorithm.algorithm.id}", null)
            }
        }

        private fun sec1(key: org.bouncycastle.asn1.sec.ECPrivateKey, outerParameters: ASN1Encodable?): SshKeyPair {
            val oid = (key.parametersObject ?: outerParameters) as? ASN1ObjectIdentifier
            val curve = CURVE_OIDS[oid] ?: throw KeyParseException("Unsupported EC curve ${oid?.id}", null)
            val d = key.key
            val q = ECNamedCurveTable.getByName(CURVES.getValue(curve)).g.multiply(d).normalize().getEncoded(false)
            return ecdsa(curve, ecPrivate(curve, d), q, "")
        }

        private fun ed25519(key: Ed25519PrivateKeyParameters, comment: String): SshKeyPair {
            val blob = encodeString("ssh-ed25519".toByteArray(Charsets.US_ASCII)) + encodeString(key.generatePublicKey().encoded)
            return SshKeyPair("ssh-ed25519", blob, key, comment, null)
        }

        private fun ecdsa(curve: String, key: ECPrivateKey, q: ByteArray, comment: String): SshKeyPair {
            val type = "ecdsa-sha2-$curve"
            val blob = encodeString(type.toByteArray(Charsets.US_ASCII)) +
                encodeString(curve.toByteArray(Charsets.US_ASCII)) + encodeString(q)
            return SshKeyPair(type, blob, key, comment, null)
        }

        private fun rsa(key: RSAPrivateKey, comment: String): SshKeyPair =
            rsa(rsaPrivate(key.modulus, key.publicExponent, key.privateExponent, key.prime1, key.prime2, key.coefficient), comment)

        private fun rsa(key: RSAPrivateCrtKey, comment: String): SshKeyPair {
            val blob = encodeString("ssh-rsa".toByteArray(Charsets.US_ASCII)) +
                encodeMpint(key.publicExponent.toByteArray()) + encodeMpint(key.modulus.toByteArray())
            return SshKeyPair("ssh-rsa", blob, key, comment, null)
        }

        private fun rsaPrivate(n: BigInteger, e: BigInteger, d: BigInteger, p: BigInteger, q: BigInteger, iqmp: BigInteger): RSAPrivateCrtKey {
            val spec = RSAPrivateCrtKeySpec(n, e, d, p, q, d.mod(p - BigInteger.ONE), d.mod(q - BigInteger.ONE), iqmp)
            return KeyFactory.getInstance("RSA").generatePrivate(spec) as RSAPrivateCrtKey
        }

        private fun ecParameters(curve: String): ECParameterSpec =
            AlgorithmParameters.getInstance("EC").apply { init(ECGenParameterSpec(CURVES.getValue(curve))) }
                .getParameterSpec(ECParameterSpec::class.java)

        private fun ecPrivate(curve: String, d: BigInteger): ECPrivateKey =
            KeyFactory.getInstance("EC").generatePrivate(ECPrivateKeySpec(d, ecParameters(curve))) as ECPrivateKey

        /** The uncompressed encoding of the point (x, y) on the curve of [params]. */
        private fun point(x: BigInteger, y: BigInteger, params: ECParameterSpec): ByteArray {
            val size = (params.curve.field.fieldSize + 7) / 8
            fun fixed(v: BigInteger) = v.toByteArray().let { if (it.size > size) it.copyOfRange(it.size - size, it.size) else ByteArray(size - it.size) + it }
            return byteArrayOf(4) + fixed(x) + fixed(y)
        }

        private fun jceSign(algorithm: String, key: PrivateKey, data: ByteArray): ByteArray = Signature.getInstance(algorithm).run {
            initSign(key)
            update(data)
            sign()
        }
    }
}
