/*
 * Activity result contract that starts a create-document request titled with the given file name
 * and returns the chosen location. The variant byte, set by whichever constructor was used,
 * decides how the MIME type is chosen. parseResult yields the data Uri of a successful result, or
 * null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

public final class CreateDocumentContract extends ActivityResultContract {
    public byte variant;
    public final String mimeType;

    @Override
    public final Intent createIntent(Context context, Object obj) {
        switch (this.variant) {
            case 0:
                String str = (String) obj;
                str.getClass();
                Intent intentType = new Intent("android.intent.action.CREATE_DOCUMENT").setType(this.mimeType);
                intentType.getClass();
                Intent intentPutExtra = intentType.putExtra("android.intent.extra.TITLE", str);
                intentPutExtra.getClass();
                intentPutExtra.setType(MiscUtilKt.getMimeTypeFromPath(str));
                KeyAlgorithms.applyDocumentFlags(intentPutExtra);
                KeyAlgorithms.ensureResolvable(context, intentPutExtra);
                return intentPutExtra;
            default:
                String str2 = (String) obj;
                str2.getClass();
                Intent intentType2 = new Intent("android.intent.action.CREATE_DOCUMENT").setType(this.mimeType);
                intentType2.getClass();
                Intent intentPutExtra2 = intentType2.putExtra("android.intent.extra.TITLE", str2);
                intentPutExtra2.getClass();
                KeyAlgorithms.applyDocumentFlags(intentPutExtra2);
                KeyAlgorithms.ensureResolvable(context, intentPutExtra2);
                return intentPutExtra2;
        }
    }

    @Override
    public final ActivityResultContract.SynchronousResult getSynchronousResult(Context context, Object obj) {
        ((String) obj).getClass();
        // A null result means the system activity is always launched; the cast still fails for
        // non-String input.
        return null;
    }

    @Override
    public final Object parseResult(int i, Intent intent) {
        // -1 is Activity.RESULT_OK; any other code, or a missing intent, gives null.
        if (i != -1) {
            intent = null;
        }
        if (intent != null) {
            return intent.getData();
        }
        return null;
    }

    public CreateDocumentContract() {
        this("*/*", (byte) 0);
        this.variant = 0;
    }

    public CreateDocumentContract(String str) {
        this(str, (byte) 0);
        this.variant = 1;
    }

    /**
     * Sets only the MIME type; the calling constructors assign variant after this one returns.
     */
    public CreateDocumentContract(String str, byte b) {
        this.mimeType = str;
    }
}
