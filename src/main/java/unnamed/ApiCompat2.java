/*
 * Static one-call wrappers around newer platform APIs: biometric crypto objects, identity
 * credentials, display cutouts, window insets, content capture, editor input and accessibility
 * state. Callers reach all of these methods through this one class. Only
 * applyDecorFitsSystemWindows does more than forward a single call. It first updates the decor
 * view's legacy system UI flags and then sets the window option.
 */
package unnamed;

import android.graphics.Insets;
import android.hardware.biometrics.BiometricPrompt;
import android.os.ext.SdkExtensions;
import android.security.identity.IdentityCredential;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

public abstract class ApiCompat2 {
    public static BiometricPrompt.CryptoObject createCryptoObject(IdentityCredential identityCredential) {
        return new BiometricPrompt.CryptoObject(identityCredential);
    }

    public static int getAuthenticationType(BiometricPrompt.AuthenticationResult authenticationResult) {
        return authenticationResult.getAuthenticationType();
    }

    public static IdentityCredential getIdentityCredential(BiometricPrompt.CryptoObject cryptoObject) {
        return cryptoObject.getIdentityCredential();
    }

    public static Insets getWaterfallInsets(DisplayCutout displayCutout) {
        return displayCutout.getWaterfallInsets();
    }

    public static void applyDecorFitsSystemWindows(Window window, boolean z) {
        View decorView = window.getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        // -257 is the bitwise complement of 256. When z is true, bit 0x100 is cleared; when false,
        // it is set. For example, flags 0x300 become 0x200 for true and stay 0x300 for false.
        decorView.setSystemUiVisibility(z ? systemUiVisibility & (-257) : systemUiVisibility | 256);
        // The legacy flag is written first, then the window-level setting is applied through the
        // wrapper below.
        setDecorFitsSystemWindows(window, z);
    }

    public static void setDecorFitsSystemWindows(Window window, boolean z) {
        window.setDecorFitsSystemWindows(z);
    }

    public static void setImportantForContentCapture(View view) {
        // The constant 1 is passed as the content-capture importance value.
        view.setImportantForContentCapture(1);
    }

    public static void setInitialSurroundingSubText(EditorInfo editorInfo, CharSequence subText) {
        // The sub text is set with an initial offset of 0.
        editorInfo.setInitialSurroundingSubText(subText, 0);
    }

    public static void setStateDescription(AccessibilityNodeInfo accessibilityNodeInfo, CharSequence charSequence) {
        accessibilityNodeInfo.setStateDescription(charSequence);
    }

    public static void checkExtensionVersion(int i) {
        // The returned version is discarded; the method only makes the lookup call.
        SdkExtensions.getExtensionVersion(i);
    }

    public static CharSequence getStateDescription(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getStateDescription();
    }
}
