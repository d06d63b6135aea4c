/*
 * Reads a package's signing signatures from PackageManager using the GET_SIGNATURES flag; a name
 * with no installed package surfaces as NameNotFoundException from getPackageInfo.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class PackageSignatures extends ByteBuffer2 {
    public PackageSignatures(byte b) {
        super(b);
    }

    @Override
    public final Signature[] getSignatures(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo = packageManager.getPackageInfo(str, PackageManager.GET_SIGNATURES);
        return packageInfo.signatures;
    }
}
