/*
 * Static one-line forwards to Android framework methods for biometric crypto objects, display
 * cutouts, text views, typefaces, handlers and package info. The class keeps no state, and its
 * methods need no call order. createTextClassifier is the one method with branching: it maps a
 * TextWidgetKind's ordinal to a widget type string and opens a text classification session for the
 * context's own package.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.graphics.drawable.Icon;
import android.hardware.biometrics.BiometricPrompt;
import android.icu.text.DecimalFormatSymbols;
import android.os.Handler;
import android.os.Looper;
import android.text.PrecomputedText;
import android.view.DisplayCutout;
import android.view.ViewConfiguration;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import java.security.Signature;
import java.util.List;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.Mac;

import website.sung.mangossh.MainActivity;

public abstract class ApiCompat
{
    /**
     * Ordinal 0 becomes "edittext" and ordinal 1 becomes "textview". Any other ordinal is reported
     * through FailureReporter and the method returns null instead of a classifier, so callers must
     * handle null.
     */
    public static TextClassifier createTextClassifier(final Context context, final TextWidgetKind kind) {
        final TextClassificationManager textClassificationManager = (TextClassificationManager)context.getSystemService((Class)TextClassificationManager.class);
        String widgetType;
        switch (kind.ordinal()) {
            case 0: {
                widgetType = "edittext";
                break;
            }
            case 1: {
                widgetType = "textview";
                break;
            }
            default: {
                FailureReporter.reportUnexpectedCase();
                return null;
            }
        }
        final String packageName = context.getPackageName();
        // The classification context is built from the caller's package name and the chosen widget
        // type. Each call opens a new session.
        return textClassificationManager.createTextClassificationSession(new TextClassificationContext.Builder(packageName, widgetType).build());
    }
    
    public static BiometricPrompt.CryptoObject cryptoObjectForMac(final Mac mac) {
        return new BiometricPrompt.CryptoObject(mac);
    }
    
    /**
     * CryptoObject getters return the wrapped primitive of their kind, or null when the object was
     * built around a different one.
     */
    public static Mac getMac(final BiometricPrompt.CryptoObject cryptoObject) {
        return cryptoObject.getMac();
    }
    
    /**
     * Returns the activity's executor that runs tasks on the main thread.
     */
    public static Executor getMainExecutor(final MainActivity mainActivity) {
        return mainActivity.getMainExecutor();
    }
    
    public static BiometricPrompt.CryptoObject cryptoObjectForSignature(final Signature signature) {
        return new BiometricPrompt.CryptoObject(signature);
    }
    
    public static Signature getSignature(final BiometricPrompt.CryptoObject cryptoObject) {
        return cryptoObject.getSignature();
    }
    
    /**
     * The argument is typed Object and cast to Icon, so any other type throws ClassCastException.
     * Icon.getResId only works for resource-backed icons.
     */
    public static int getIconResId(final Object o) {
        return ((Icon)o).getResId();
    }
    
    /**
     * The list holds one Rect per cutout area, in screen pixels, returned as a raw List.
     */
    public static List getBoundingRects(final DisplayCutout displayCutout) {
        return (List)displayCutout.getBoundingRects();
    }
    
    /**
     * The four safe-inset getters return pixel distances from the matching screen edge.
     */
    public static int getSafeInsetBottom(final DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetBottom();
    }
    
    public static int getSafeInsetLeft(final DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetLeft();
    }
    
    public static int getSafeInsetRight(final DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetRight();
    }
    
    public static int getSafeInsetTop(final DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetTop();
    }
    
    public static boolean shouldShowMenuShortcuts(final ViewConfiguration viewConfiguration) {
        return viewConfiguration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }
    
    public static Cipher getCipher(final BiometricPrompt.CryptoObject cryptoObject) {
        return cryptoObject.getCipher();
    }
    
    public static BiometricPrompt.CryptoObject cryptoObjectForCipher(final Cipher cipher) {
        return new BiometricPrompt.CryptoObject(cipher);
    }
    
    /**
     * The result is null when authentication ran without a CryptoObject.
     */
    public static BiometricPrompt.CryptoObject getCryptoObject(final BiometricPrompt.AuthenticationResult authenticationResult) {
        return authenticationResult.getCryptoObject();
    }
    
    /**
     * This method and newAsyncHandler make the same call. Messages posted to the returned handler
     * are asynchronous, so synchronization barriers do not hold them back.
     */
    public static Handler createAsyncHandler(final Looper looper) {
        return Handler.createAsync(looper);
    }
    
    public static Handler newAsyncHandler(final Looper looper) {
        return Handler.createAsync(looper);
    }
    
    /**
     * Typeface.create expects a weight from 1 to 1000.
     */
    public static Typeface createTypeface(final Typeface typeface, final int weight, final boolean italic) {
        return Typeface.create(typeface, weight, italic);
    }
    
    public static PrecomputedText.Params getTextMetricsParams(final TextView textView) {
        return textView.getTextMetricsParams();
    }
    
    /**
     * Returns the ten digit strings, zero through nine, for the symbols' locale.
     */
    public static String[] getDigitStrings(final DecimalFormatSymbols decimalFormatSymbols) {
        return decimalFormatSymbols.getDigitStrings();
    }
    
    /**
     * The long version code carries versionCodeMajor in its high 32 bits and versionCode in its
     * low 32 bits.
     */
    public static long getLongVersionCode(final PackageInfo packageInfo) {
        return packageInfo.getLongVersionCode();
    }
    
    /**
     * The height is in pixels and must not be negative.
     */
    public static void setFirstBaselineToTopHeight(final TextView textView, final int height) {
        textView.setFirstBaselineToTopHeight(height);
    }
}
