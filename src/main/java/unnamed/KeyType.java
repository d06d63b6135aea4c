/*
 * Gathers several unrelated behaviours in one class whose instances differ only by a byte code.
 * getWindowBounds, sign, verify and toString each switch on that code to pick a branch; the other
 * methods ignore it. The window-bounds branches read hidden Android window configuration through
 * reflection, fall back to display metrics, then widen the rectangle over the navigation bar and
 * display cutout. Signing returns an algorithm name followed by a signature blob for ECDSA,
 * Ed25519 or Ed448 keys, and verification rebuilds a JCA key and signature from parsed payloads. A
 * drop-down arrow vector is cached in ArrowDropDownIcon.INSTANCE once built.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.ECKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import kotlin.Lazy;

public final class KeyType implements
        LogHolder,
        Cancellable,
        DensityProvider2,
        LayoutDirectionProvider,
        KeyVerifier,
        DrawContextProvider,
        KeyMarker,
        PrivateKeySigner {
    /**
     * Each pair is (horizontal, vertical) on a -1 to 1 scale. -1 is left or top, 0 is centre and 1
     * is right or bottom, matching the constant names.
     */
    public static final Alignment2 TOP_LEFT = new Alignment2(-1.0f, -1.0f);
    public static final Alignment2 TOP_CENTER = new Alignment2(0.0f, -1.0f);
    public static final Alignment2 TOP_RIGHT = new Alignment2(1.0f, -1.0f);
    public static final Alignment2 CENTER_LEFT = new Alignment2(-1.0f, 0.0f);
    public static final Alignment2 CENTER = new Alignment2(0.0f, 0.0f);
    public static final Alignment2 CENTER_RIGHT = new Alignment2(1.0f, 0.0f);
    public static final Alignment2 BOTTOM_LEFT = new Alignment2(-1.0f, 1.0f);
    public static final Alignment2 BOTTOM_CENTER = new Alignment2(0.0f, 1.0f);
    public static final Alignment2 BOTTOM_RIGHT = new Alignment2(1.0f, 1.0f);

    public static final Logger3 EC_POINT;

    /**
     * These are single-axis values on the same -1, 0, 1 scale: START to END run along the
     * horizontal axis and TOP to BOTTOM along the vertical one.
     */
    public static final TextOptions START = new TextOptions(-1.0f);
    public static final TextOptions CENTER_HORIZONTAL = new TextOptions(0.0f);
    public static final TextOptions END = new TextOptions(1.0f);
    public static final KeyType SK_ED25519;
    public static final VerticalBias TOP = new VerticalBias(-1.0f);
    public static final VerticalBias CENTER_VERTICAL = new VerticalBias(0.0f);
    public static final VerticalBias BOTTOM = new VerticalBias(1.0f);
    /**
     * Each KeyType carries nothing but its code. RSA_SHA2, with code 4, is also the instance that
     * the default branch of getWindowBounds delegates to.
     */
    public static final KeyType ED25519_SSH = new KeyType((byte) 2);
    public static final KeyType ECDSA_P256 = new KeyType((byte) 3);
    public static final KeyType RSA_SHA2 = new KeyType((byte) 4);
    public static final KeyType DSA = new KeyType((byte) 5);
    public static final NullKeyType NULL_KEY = new NullKeyType(null);
    public static final KeyType ED448 = new KeyType((byte) 8);
    public static final KeyType EMPTY = new KeyType((byte) 9);
    public static final BlobType BLOB = new BlobType((byte) 4);
    public static final ThemeKey PRIVATE_SIGNATURE = new ThemeKey((byte) 12);
    public static final ThemeKey PRIVATE_CERT = new ThemeKey((byte) 13);
    public static final ThemeKey PRIVATE_KEY = new ThemeKey((byte) 14);
    public static final ThemeKey PRIVATE_PUBLIC = new ThemeKey((byte) 15);
    /**
     * These aliases point at the same ThemeKey objects as the PRIVATE_* constants. For example,
     * SET_POLICY and SET_MEASURE_POLICY are both PRIVATE_KEY and compare identical.
     */
    public static final ThemeKey SET_MODIFIER = PRIVATE_SIGNATURE, SET_POLICY = PRIVATE_KEY, SET_MEASURE_POLICY = PRIVATE_KEY;
    public static final ThemeKey SET_LOCALS = PRIVATE_CERT, SET_COMPOSITION_LOCALS = PRIVATE_CERT, SET_LOCAL_MAP = PRIVATE_CERT;
    public static final ThemeKey SET_KEY_HASH = PRIVATE_PUBLIC, SET_COMPOSITE_KEY = PRIVATE_PUBLIC, SET_HASH = PRIVATE_PUBLIC;
    public static final ActionDispatcher3 UNSIGNED = new ActionDispatcher3((byte) 10);
    public static final LengthType ZERO_LENGTH = new LengthType((byte) 0);
    public static final LengthType ONE_LENGTH = new LengthType((byte) 1);
    public static final LengthType TWO_LENGTH = new LengthType((byte) 2);
    public static final KeyType PACKET_11 = new KeyType((byte) 11);
    public static final KeyType PACKET_12 = new KeyType((byte) 12);
    public static final KeyType PACKET_13 = new KeyType((byte) 13);
    public static final KeyType PACKET_14 = new KeyType((byte) 14);
    public static final KeyType PACKET_15 = new KeyType((byte) 15);
    public static final KeyType PACKET_16 = new KeyType((byte) 16);
    public static final KeyType PACKET_17 = new KeyType((byte) 17);
    public static final KeyType PACKET_18 = new KeyType((byte) 18);
    public static final KeyType PACKET_19 = new KeyType((byte) 19);
    public static final KeyType PACKET_20 = new KeyType((byte) 20);
    public static final KeyType PACKET_21 = new KeyType((byte) 21);
    public static final KeyType PACKET_22 = new KeyType((byte) 22);
    public static final KeyType PACKET_23 = new KeyType((byte) 23);
    public static final KeyType PACKET_24 = new KeyType((byte) 24);
    public static final KeyType PACKET_25 = new KeyType((byte) 25);
    public static final KeyType PACKET_27 = new KeyType((byte) 27);
    public static final KeyType PACKET_28 = new KeyType((byte) 28);
    public static final KeyType PACKET_29 = new KeyType((byte) 29);
    public static final byte[] PREFIX_BYTES = {0x2b, 0x65, 0x71};
    public static final MeasureScope2 DEFAULT_LAYOUT_DIRECTION = MeasureScope2.Ltr;
    public static final Scale2 UNIT_SCALE = new Scale2(1.0f, 1.0f);
    /**
     * NaN coordinates compare unequal to every value, including themselves, so an equality test
     * against this rect never succeeds.
     */
    public static final Rect2 UNSPECIFIED_RECT = new Rect2(Float.NaN, Float.NaN, Float.NaN, Float.NaN);
    /**
     * Selects the branch in getWindowBounds (3, 4, other), sign and verify (18, 19, other) and
     * toString (22).
     */
    public final byte code;

    public KeyType(byte code) {
        this.code = code;
    }

    /**
     * Parses an uncompressed point: a 0x04 byte, then x and y, each padded to the byte length of
     * the curve order. For a 256-bit order, byteLen is (256 + 7) / 8 = 32, so the input must be 65
     * bytes, with x in bytes 1..32 and y in bytes 33..64. For a 521-bit order, (521 + 7) / 8 = 66
     * and the length must be 133. Any other prefix or length is logged and yields null.
     */
    public static ECPoint decodeEcPoint(byte[] data, ECParameterSpec params) {
        // Throws NullPointerException on null before any indexing. An empty array still throws at
        // data[0], which is why verify rejects empty keys first.
        data.getClass();
        int byteLen = (params.getOrder().bitLength() + 7) / 8;

        if (data[0] != 4 || data.length != 2 * byteLen + 1) {
            Logger3.error("Invalid EC point encoding", null);
            return null;
        }

        // Sign argument 1 keeps a coordinate whose top bit is set positive.
        BigInteger x = new BigInteger(1, ByteArrayUtil.copyOfRangeBytes(data, 1, 1 + byteLen));
        BigInteger y = new BigInteger(1, ByteArrayUtil.copyOfRangeBytes(data, 1 + byteLen, data.length));
        return new ECPoint(x, y);
    }

    @Override
    public final void release() {
    }

    @Override
    public final Scale2 getCanvas() {
        return UNIT_SCALE;
    }

    /**
     * Code 4 is the fullest path and code 3 a lighter one. Every other code returns the raw hidden
     * window bounds, or drops to the code 4 path when reflection fails.
     */
    @Override
    public final Rect getWindowBounds(Activity activity) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        int i = this.code;
        LogTags tags = LogHolder.tags;
        switch (i) {
            case 4:
                Rect bounds = new Rect();
                Configuration config = activity.getResources().getConfiguration();
                try {
                    // Read the bounds from the hidden windowConfiguration field
                    Field windowConfigField = Configuration.class.getDeclaredField("windowConfiguration");
                    windowConfigField.setAccessible(true);
                    Object windowConfig = windowConfigField.get(config);
                    Class<?> windowConfigClass = windowConfig.getClass();

                    if (activity.isInMultiWindowMode()) { // Handle multi-window mode
                        Method getBoundsMethod = windowConfigClass.getDeclaredMethod("getBounds");
                        Rect rectFromMethod = (Rect) getBoundsMethod.invoke(windowConfig);
                        bounds.set(rectFromMethod); // Set the bounds to full window bounds
                    } else { // Single window mode: use the app bounds
                        Method getAppBoundsMethod = windowConfigClass.getDeclaredMethod("getAppBounds");
                        Rect appBounds = (Rect) getAppBoundsMethod.invoke(windowConfig);
                        bounds.set(appBounds);
                    }
                } catch (Exception e) {
                    // Catch specific exceptions related to reflection
                    if (!(e instanceof NoSuchFieldException) && !(e instanceof NoSuchMethodException)
                            && !(e instanceof IllegalAccessException) && !(e instanceof InvocationTargetException)) {
                        // Rethrow the exception if it's not what we expect
                        throw e;
                    }

                    // Log the exception as a warning
                    tags.getClass();
                    Log.w(LogTags.TAG, e);

                    // Fall back to a simpler method to get window size
                    activity.getWindowManager().getDefaultDisplay().getRectSize(bounds);
                }

                // The real size includes system decorations; it is the reference for both the
                // navigation bar test and the cutout test below.
                Display display = activity.getWindowManager().getDefaultDisplay();
                Point realSize = new Point();
                display.getRealSize(realSize);

                // Handle the navigation bar dimensions if in single window mode
                if (!activity.isInMultiWindowMode()) {
                    // Example: with a real size of 1080x2400, a bounds bottom of 2274 and a 126 px
                    // bar, 2274 + 126 = 2400, so the bottom becomes 2400. Only the first matching
                    // edge is adjusted.
                    Resources resources = activity.getResources();
                    int navBarRes = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                    // Get the height of the navigation bar in pixels, defaulting to 0 if not found
                    int navBarHeight = (navBarRes > 0) ? resources.getDimensionPixelSize(navBarRes) : 0;
                    // Check if the navigation bar is at the bottom
                    if (bounds.bottom + navBarHeight == realSize.y) {
                        bounds.bottom += navBarHeight; // Adjust the bottom if nav bar is at the bottom
                    } else if (bounds.right + navBarHeight == realSize.x) {
                        bounds.right += navBarHeight; // Adjust the right if nav bar is on the side
                    } else if (bounds.left == navBarHeight) {
                        bounds.left = 0; // Set left to 0 if the nav bar is on the left side
                    }
                }

                // If the bounds are smaller than the real display size, check for DisplayCutout
                // (meaning the window is not in full-screen mode)
                if ((bounds.width() < realSize.x || bounds.height() < realSize.y)
                        && !activity.isInMultiWindowMode()) {
                    // Stays null when reflection fails or the field holds no DisplayCutout; the
                    // bounds are then returned without cutout adjustment.
                    DisplayCutout displayCutout = null;
                    try {
                        // A DisplayInfo is made with its no-argument constructor and filled by the
                        // display's hidden getDisplayInfo method, before its displayCutout field
                        // is read.
                        Class<?> displayInfoClass = Class.forName("android.view.DisplayInfo");
                        Constructor<?> displayInfoConstructor = displayInfoClass.getConstructor();
                        displayInfoConstructor.setAccessible(true);
                        Object displayInfoInstance = displayInfoConstructor.newInstance();

                        // Get the display info from the display object
                        Method getDisplayInfoMethod = display.getClass()
                                .getDeclaredMethod("getDisplayInfo", new Class[]{displayInfoInstance.getClass()});
                        getDisplayInfoMethod.setAccessible(true);
                        getDisplayInfoMethod.invoke(display, new Object[]{displayInfoInstance});

                        // Extract the displayCutout from the display info
                        Field displayCutoutField = displayInfoInstance.getClass().getDeclaredField("displayCutout");
                        displayCutoutField.setAccessible(true);
                        Object displayCutoutObject = displayCutoutField.get(displayInfoInstance);
                        if (displayCutoutObject instanceof DisplayCutout) {
                            displayCutout = (DisplayCutout) displayCutoutObject;
                        }
                    } catch (Exception e) {
                        // Catch the reflection exceptions raised while reading the displayCutout
                        if (!(e instanceof ClassNotFoundException)
                                && !(e instanceof NoSuchMethodException)
                                && !(e instanceof NoSuchFieldException)
                                && !(e instanceof IllegalAccessException)
                                && !(e instanceof InvocationTargetException)
                                && !(e instanceof InstantiationException)) {
                            // Rethrow the exception if it's not one we expect
                            throw e;
                        }

                        // Log the exception as a warning
                        tags.getClass();
                        Log.w(LogTags.TAG, e);
                    }

                    // If displayCutout is available, adjust the bounds based on the insets
                    if (displayCutout != null) {
                        // If the bound is due to the displayCutout, set it back to 0
                        if (bounds.left == displayCutout.getSafeInsetLeft()) {
                            bounds.left = 0;
                        }
                        if (realSize.x - bounds.right == displayCutout.getSafeInsetRight()) {
                            bounds.right += displayCutout.getSafeInsetRight();
                        }
                        if (bounds.top == displayCutout.getSafeInsetTop()) {
                            bounds.top = 0;
                        }
                        if (realSize.y - bounds.bottom == displayCutout.getSafeInsetBottom()) {
                            bounds.bottom += displayCutout.getSafeInsetBottom();
                        }
                    }
                }
                return bounds;

            case 3:
                // A lighter form of code 4. It starts from the display's rect size and extends
                // only the bottom or the right edge over the navigation bar; the left-edge case
                // and cutouts are not checked.
                Rect bounds1 = new Rect();
                Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                defaultDisplay.getRectSize(bounds1);
                if (!activity.isInMultiWindowMode()) {
                    Point point = new Point();
                    defaultDisplay.getRealSize(point);
                    Resources resources = activity.getResources();
                    int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                    int height = identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;
                    // Example: with a real size of 1080x2400 and a 126 px bar, a right edge of 954
                    // grows to 1080 only when bottom + 126 is not 2400.
                    int i2 = bounds1.bottom + height;
                    if (i2 == point.y) {
                        bounds1.bottom = i2;
                    } else {
                        int i3 = bounds1.right + height;
                        if (i3 == point.x) {
                            bounds1.right = i3;
                        }
                    }
                }
                return bounds1;
            default:
                // Code 3, code 4 and every other code share this interface method. Here the hidden
                // getBounds result is used directly, with no navigation bar or cutout adjustment.
                Configuration config1 = activity.getResources().getConfiguration();
                Rect bounds2;
                try {
                    // Read the bounds from the hidden windowConfiguration field
                    Field windowConfigField = Configuration.class.getDeclaredField("windowConfiguration");
                    windowConfigField.setAccessible(true);
                    Object windowConfig = windowConfigField.get(config1);
                    Method getBoundsMethod = windowConfig.getClass().getDeclaredMethod("getBounds");
                    Rect boundsFromWindowConfig = (Rect) getBoundsMethod.invoke(windowConfig);

                    // Copied into a new Rect, so the returned object is distinct from the one the
                    // hidden method handed back.
                    bounds2 = new Rect(boundsFromWindowConfig);
                } catch (Exception e) {
                    // Catch reflection-specific exceptions
                    if (!(e instanceof NoSuchFieldException)
                            && !(e instanceof NoSuchMethodException)
                            && !(e instanceof IllegalAccessException)
                            && !(e instanceof InvocationTargetException)) {
                        throw e;
                    }
                    // Log a warning before falling back
                    tags.getClass();
                    Log.w(LogTags.TAG, e);

                    // Fall back to computing the bounds from the app bounds and the display
                    return RSA_SHA2.getWindowBounds(activity);
                }
                return bounds2;
        }
    }

    @Override
    public final void cancel() {
    }

    /**
     * Returns the same fixed value for every code.
     */
    @Override
    public final long getSize() {
        return 9205357640488583168L;
    }

    /**
     * Code 18 signs with ECDSA, code 19 with Ed25519 and every other code with Ed448. Each result
     * is the encoded algorithm name followed by the encoded signature, joined with
     * ByteArrayUtil.concatBytes.
     */
    @Override
    public final byte[] sign(String algorithm, PrivateKey key, byte[] data) throws GeneralSecurityException, KeyParseException {
        switch (this.code) {
            case 18: {
                // The digest is chosen from the coordinate length. A 256-bit order gives 32, so
                // SHA256withECDSA; a 384-bit order gives 48; a 521-bit order gives (521 + 7) / 8 =
                // 66, so SHA512withECDSA.
                int coordinateSize = (((ECKey) key).getParams().getOrder().bitLength() + 7) / 8;
                String signatureAlgorithm;

                // Only these three lengths map to a digest. Any other length, such as (224 + 7) /
                // 8 = 28, throws KeyParseException before any signing.
                if (coordinateSize == 32) {
                    signatureAlgorithm = "SHA256withECDSA";
                } else if (coordinateSize == 48) {
                    signatureAlgorithm = "SHA384withECDSA";
                } else if (coordinateSize == 66) {
                    signatureAlgorithm = "SHA512withECDSA";
                } else {
                    StringBuilder errorMessage = new StringBuilder();
                    errorMessage.append("Unsupported EC key size: ");
                    errorMessage.append(coordinateSize);
                    throw new KeyParseException(errorMessage.toString(), null);
                }

                Signature signatureInstance = Signature.getInstance(signatureAlgorithm);
                signatureInstance.initSign(key);
                signatureInstance.update(data);
                // The JCA ECDSA signature comes DER-encoded, so it is decoded into its two
                // integers before being re-encoded.
                byte[] rawSignature = signatureInstance.sign();

                rawSignature.getClass();
                CacheEntryPair signatureComponents = (CacheEntryPair)
                        new DerDecoder(rawSignature).decode(new ActionDispatcher3((byte) 24));

                // The decoded pair holds r as its first item and s as its second.
                BigInteger r = (BigInteger) signatureComponents.first;
                BigInteger s = (BigInteger) signatureComponents.second;

                // toByteArray gives two's-complement bytes. Each value goes through encodeMpint,
                // and the two results are concatenated into the signature blob.
                byte[] rEncoded = Sanitizer.encodeMpint(r.toByteArray());
                byte[] sEncoded = Sanitizer.encodeMpint(s.toByteArray());
                byte[] combinedSignature = ByteArrayUtil.concatBytes(rEncoded, sEncoded);

                // Code 18 is the only branch that puts the caller's algorithm string into the
                // result; the other branches use fixed names.
                byte[] algorithmBytes = algorithm.getBytes(Charsets.UTF_8);
                algorithmBytes.getClass();
                byte[] encodedAlgorithm = Sanitizer.encodeString(algorithmBytes);
                byte[] encodedSignature = Sanitizer.encodeString(combinedSignature);

                return ByteArrayUtil.concatBytes(encodedAlgorithm, encodedSignature);
            }
            case 19: {
                // The raw private seed is taken from the PKCS#8 encoding of the key.
                byte[] seedBytes = new Ed25519SeedHolder(new PKCS8EncodedKeySpec(key.getEncoded())).seed;

                byte[] messageToSign;
                byte[] signature;

                try {
                    Ed25519Sign dispatchHub = new Ed25519Sign(seedBytes);
                    byte[] hubBuffer = (byte[]) dispatchHub.buffer;

                    // When the signer's buffer is non-empty, the data is combined with it through
                    // AuthenticationScreen.transform before hashing. A non-empty state is likewise
                    // combined with the result afterwards. With both empty, the signature is
                    // computeHash(data) unchanged.
                    messageToSign = hubBuffer.length == 0 ?
                            dispatchHub.computeHash(data) :
                            dispatchHub.computeHash(AuthenticationScreen.transform(data, hubBuffer));

                    byte[] hubState = (byte[]) dispatchHub.state;
                    signature = hubState.length != 0 ?
                            AuthenticationScreen.transform(hubState, messageToSign) :
                            messageToSign;
                } catch (Throwable e) {
                    // The seed is cleared before the rethrow, and again by Arrays.fill after
                    // success, so neither path returns with the seed bytes still set.
                    ByteArrayUtil.clearBytes(seedBytes);
                    throw e;
                }

                Arrays.fill(seedBytes, 0, seedBytes.length, (byte) 0);

                byte[] algorithmNameBytes = "ssh-ed25519".getBytes(Charsets.UTF_8);
                algorithmNameBytes.getClass();
                byte[] encodedAlgorithmName = Sanitizer.encodeString(algorithmNameBytes);
                byte[] encodedSignature = Sanitizer.encodeString(signature);

                return ByteArrayUtil.concatBytes(encodedAlgorithmName, encodedSignature);
            }
            default: {
                // The Ed448 signature comes straight from the JCA provider and is used as is, with
                // no DER decoding as in code 18.
                Signature ed448Signature = Signature.getInstance("Ed448");
                ed448Signature.initSign(key);
                ed448Signature.update(data);
                byte[] signedData = ed448Signature.sign();

                byte[] rawSignatureBytes = "ssh-ed448".getBytes(Charsets.UTF_8);
                rawSignatureBytes.getClass();
                byte[] encodedRawSignature = Sanitizer.encodeString(rawSignatureBytes);

                signedData.getClass();
                byte[] encodedSignature = Sanitizer.encodeString(signedData);

                return ByteArrayUtil.concatBytes(encodedRawSignature, encodedSignature);
            }
        }
    }

    @Override
    public final float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Every branch rebuilds a JCA PublicKey from the parsed key payload and checks the signature
     * payload over data. Any throwable, checked ones included, leaves unwrapped through
     * sneakyThrow. The exception is code 19, where a GeneralSecurityException yields false.
     */
    @Override
    public final boolean verify(SshPublicKeyOrSignature key, SshPublicKeyOrSignature signature, byte[] data) {
        try {
            data.getClass();
            switch (this.code) {
                case 18: {
                    byte[] publicKey;
                    EcdsaSignaturePayload payload;
                    String curveName;
                    ControllerBase publicKeyPayload = key.algorithm;
                    publicKeyPayload.getClass();
                    EcdsaKey publicKeyData = (EcdsaKey) publicKeyPayload;
                    // A null curve name, an unknown name or an empty point returns false rather
                    // than throwing.
                    curveName = publicKeyData.curve.name;
                    publicKey = publicKeyData.publicPoint.data;
                    if (curveName == null) {
                        return false;
                    }
                    CacheEntryPair curveParams;
                    // Each case label is the hash of one name and is confirmed with equals. For
                    // example, nistp384 maps to secp384r1 with SHA384withECDSA, and any other name
                    // sharing a hash still fails the equals check.
                    switch (curveName.hashCode()) {
                        case 537081663:
                            if (!curveName.equals("nistp256")) {
                                return false;
                            }
                            ECGenParameterSpec spec = new ECGenParameterSpec("secp256r1");
                            curveParams = new CacheEntryPair(spec, "SHA256withECDSA");
                            break;
                        case 537082715:
                            if (!curveName.equals("nistp384")) {
                                return false;
                            }
                            ECGenParameterSpec spec2 = new ECGenParameterSpec("secp384r1");
                            curveParams = new CacheEntryPair(spec2, "SHA384withECDSA");
                            break;
                        case 537084448:
                            if (!curveName.equals("nistp521")) {
                                return false;
                            }
                            ECGenParameterSpec spec3 = new ECGenParameterSpec("secp521r1");
                            curveParams = new CacheEntryPair(spec3, "SHA512withECDSA");
                            break;
                        default:
                            return false;
                    }
                    ECGenParameterSpec genSpec = (ECGenParameterSpec) curveParams.first;
                    String algorithmName = (String) curveParams.second;
                    // Resolves the named curve into explicit parameters; decodeEcPoint uses their
                    // order to size the coordinates.
                    AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
                    parameters.init(genSpec);
                    ECParameterSpec params = parameters.getParameterSpec(ECParameterSpec.class);
                    // Checked before decodeEcPoint, which would otherwise throw when it reads
                    // data[0].
                    if (publicKey.length == 0) {
                        return false;
                    }
                    ECPoint publicPoint = decodeEcPoint(publicKey, params);
                    if (publicPoint == null) {
                        return false;
                    }
                    ECPublicKeySpec keySpec = new ECPublicKeySpec(publicPoint, params);
                    Lazy lookup = KeyFactories.lookup;
                    PublicKey publicKey2 = KeyFactories.generatePublic("EC", keySpec);
                    ControllerBase signaturePayload = signature.algorithm;
                    signaturePayload.getClass();
                    payload = (EcdsaSignaturePayload) signaturePayload;
                    byte[] r = (byte[]) payload.signature.r.value;
                    // r and s arrive as unsigned magnitudes, and signum 1 keeps them positive.
                    // They are rewritten as a DER signature because SHA*withECDSA verification
                    // takes that form.
                    BigInteger rValue = new BigInteger(1, r);
                    byte[] s = (byte[]) payload.signature.s.value;
                    BigInteger sValue = new BigInteger(1, s);
                    DerWriter writer = new DerWriter();
                    writer.write(new EcdsaSignature(rValue, sValue, (byte) 20));
                    byte[] sig = writer.toByteArray();
                    Signature signatureInstance = Signature.getInstance(algorithmName);
                    signatureInstance.initVerify(publicKey2);
                    signatureInstance.update(data);
                    return signatureInstance.verify(sig);
                }
                case 19: {
                    ControllerBase publicKeyPayload2 = key.algorithm;
                    publicKeyPayload2.getClass();
                    byte[] publicKey4 = ((Ed25519Key) publicKeyPayload2).publicKey.data;
                    ControllerBase signaturePayload2 = signature.algorithm;
                    signaturePayload2.getClass();
                    ManagedStateHolder sig2 = (ManagedStateHolder) signaturePayload2;
                    try {
                        // Built with empty prefix and suffix arrays; the test below reads whatever
                        // the object reports for each.
                        Ed25519Verify config = new Ed25519Verify(publicKey4, new byte[0], new byte[0]);
                        byte[] bytes = sig2.inner.data;
                        byte[] bytes2 = (byte[]) config.messageSuffix;
                        byte[] bytes3 = (byte[]) config.outputPrefix;
                        // When both are empty, the signature bytes are checked as given. Otherwise
                        // the signature must start with the output prefix, which is stripped, and
                        // a non-empty suffix is combined with data through
                        // AuthenticationScreen.transform. For example, a 1-byte prefix on a
                        // 65-byte signature leaves 64 bytes to check.
                        if (bytes3.length == 0 && bytes2.length == 0) {
                            config.checkSignature(bytes, data);
                        } else {
                            boolean prefixMatches = false;
                            int rawSizeMinimum = VsConstants.value;
                            // A signature shorter than the prefix never matches.
                            if (bytes.length >= bytes3.length) {
                                prefixMatches = true;
                                for (int i = 0; i < bytes3.length; i++) {
                                    if (bytes[i] != bytes3[i]) {
                                        prefixMatches = false;
                                        break;
                                    }
                                }
                            }
                            if (!prefixMatches) {
                                throw new GeneralSecurityException("Invalid signature (output prefix mismatch)");
                            }
                            byte[] message = bytes2.length != 0 ? AuthenticationScreen.transform(data, bytes2) : data;
                            config.checkSignature(Arrays.copyOfRange(bytes, bytes3.length, bytes.length), message);
                        }
                        return true;
                    } catch (GeneralSecurityException e) {
                        return false;
                    }
                }
                default: {
                    ControllerBase publicKeyPayload3 = key.algorithm;
                    publicKeyPayload3.getClass();
                    byte[] publicKey5 = ((Ed448Key) publicKeyPayload3).inner.data;

                    // Wraps the raw key in a DER tag 48 (SEQUENCE) holding the ActionDispatcher3
                    // element with code 29 and the key bytes. That encoding is what
                    // X509EncodedKeySpec receives.
                    DerWriter writer = new DerWriter();
                    DerWriter sigWriter = new DerWriter();
                    sigWriter.write(new ActionDispatcher3((byte) 29));
                    sigWriter.writeBytes(publicKey5);
                    writer.writeTagged(48, sigWriter.toByteArray());
                    byte[] sig3 = writer.toByteArray();
                    X509EncodedKeySpec keySpec2 = new X509EncodedKeySpec(sig3);
                    Lazy lookup = KeyFactories.lookup;
                    PublicKey x509EncodedKeySpec2 = KeyFactories.generatePublic("Ed448", keySpec2);
                    ControllerBase signaturePayload3 = signature.algorithm;
                    signaturePayload3.getClass();
                    Ed448Signature sig4 = (Ed448Signature) signaturePayload3;
                    Signature signatureInstance2 = Signature.getInstance("Ed448");
                    signatureInstance2.initVerify(x509EncodedKeySpec2);
                    signatureInstance2.update(data);
                    // The payload bytes are handed to the JCA verifier without any re-encoding.
                    return signatureInstance2.verify(sig4.inner.data);
                }
            }
        } catch (Throwable thrown) {
            // Rethrown unchanged through the generic cast, so callers see the original exception
            // type.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final MeasureScope2 getLayoutDirection() {
        return DEFAULT_LAYOUT_DIRECTION;
    }

    /**
     * Draws the drop-down arrow, rotated 180 degrees when flag is true, inside a restart group
     * keyed by a fixed integer. When composer.shouldExecute reports nothing to do, it skips to the
     * group end and keeps the given modifier.
     */
    public final void drawDropDownIcon(final boolean flag, Modifier modifier, r51 composer, final int i) {
        Modifier modifier2;
        composer.startRestartGroup(-1732824199);
        // The flag bits are 4 when flag changed and 2 when not, added to the caller's bits and
        // 0x30. The result feeds the shouldExecute test.
        int i2 = i | (composer.changed(flag) ? 4 : 2) | 0x30;
        if (composer.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            VectorImageAsset arrowDropDown = ArrowDropDownIcon.INSTANCE;
            // The vector is built only when nothing is cached. Starting at (7,10), relative lines
            // of (5,5) and (5,-5) reach (12,15) and (17,10), and closing gives a downward triangle
            // in the 24x24 viewport.
            if (arrowDropDown == null) {
                VectorBuilder vectorBuilder = new VectorBuilder("Filled.ArrowDropDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                int i3 = IconTint.value;
                SolidColorBrush solidColorBrush = new SolidColorBrush(ColorValue.DEFAULT_COLOR);
                ArrayList arrayList = new ArrayList(32);
                arrayList.add(new MoveTo(7.0f, 10.0f));
                arrayList.add(new RelativeLineTo(5.0f, 5.0f));
                arrayList.add(new RelativeLineTo(5.0f, -5.0f));
                arrayList.add(PathClose.CLOSE);
                VectorBuilder.addPath(vectorBuilder, arrayList, solidColorBrush);
                arrowDropDown = vectorBuilder.build();
                ArrowDropDownIcon.INSTANCE = arrowDropDown;
            }
            // Rotate the arrow upwards while expanded
            float rotation = flag ? 180.0f : 0.0f;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier iconModifier;
            // With no rotation, the plain companion modifier is used, so no graphics layer is
            // added.
            if (rotation == 0.0f) {
                iconModifier = companion;
            } else {
                iconModifier = AuthenticationScreen.graphicsLayer(companion, 0.0f, 0.0f, 0.0f, 0.0f, rotation, 0L, null, false, 0L, 0L, 1048319);
            }
            TextBlock.Text(arrowDropDown, null, (UiModifier) iconModifier, 0L, composer, 48, 8);
            modifier2 = companion;
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        // A non-null scope gets a ComposeLambda2 holding this, flag, the chosen modifier and the
        // original bits, which the scope keeps to run again with the same arguments.
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.block = new ComposeLambda2(this, flag, modifier2, i, (byte) 2);
    }

    /**
     * Code 22 prints as "{}"; every other code uses Object's default identity string.
     */
    @Override
    public final String toString() {
        switch (this.code) {
            case 22:
                return "{}";
            default:
                return super.toString();
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so any Throwable passes through, and the declared
        // RuntimeException is never actually returned.
        throw (T) thrown;
    }

    static {
        // Static initializers run in textual order, so EC_POINT and SK_ED25519 are assigned after
        // every field initializer above. Code that read them earlier in class initialization would
        // see null.
        final Logger3 packetContext = new Logger3((byte) 9);
        EC_POINT = packetContext;
        SK_ED25519 = new KeyType((byte) 6);
    }
}
