/*
 * Routes results from activity-result launchers back to fragments. The mode byte picks the
 * handling: 0 for permission results given as a map, 1 for activity results, and any other value
 * for intent-sender results. Each case takes one PendingRequest from the manager's shared
 * pendingRequests deque and looks up its fragment by id in the store. An empty deque or an unknown
 * fragment logs a warning and stops there. For the two result modes, the request code, result code
 * and data then go to the fragment through deliverResult.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Map;

public final class FragmentResultCallback implements ActivityResultCallback {
    public final byte mode;
    public final FragmentManagerHolder manager;

    public FragmentResultCallback(FragmentManagerHolder fragmentManagerHolder, byte b) {
        this.mode = b;
        this.manager = fragmentManagerHolder;
    }

    @Override
    public final void onActivityResult(Object obj) {
        byte b = this.mode;
        FragmentManagerHolder fragmentManagerHolder = this.manager;
        switch (b) {
            case 0:
                String[] strArr = (String[]) ((Map) obj).keySet().toArray(new String[0]);
                ArrayList arrayList = new ArrayList(((Map) obj).values());
                int[] iArr = new int[arrayList.size()];
                for (int i = 0; i < arrayList.size(); i++) {
                    // Each granted flag becomes 0 and each denied flag -1, in the map's own order.
                    // For example, {a=true, b=false} gives names [a, b] and codes [0, -1].
                    iArr[i] = ((Boolean) arrayList.get(i)).booleanValue() ? 0 : -1;
                }
                // Permission results take the oldest request from the front of the deque, as
                // intent-sender results do.
                PendingRequest pendingRequest = (PendingRequest) fragmentManagerHolder.pendingRequests.pollFirst();
                if (pendingRequest == null) {
                    Log.w("FragmentManager", "No permissions were requested for " + this);
                    return;
                }
                String str = pendingRequest.fragmentId;
                if (fragmentManagerHolder.store.findFragment(str) == null) {
                    Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + str);
                    return;
                }
                return;
            case 1:
                ActivityResult activityResult = (ActivityResult) obj;
                // Activity results take from the back with pollLast, so they pair with the most
                // recently queued request.
                PendingRequest pendingRequest2 = (PendingRequest) fragmentManagerHolder.pendingRequests.pollLast();
                if (pendingRequest2 == null) {
                    Log.w("FragmentManager", "No Activities were started for result for " + this);
                    return;
                }
                String str2 = pendingRequest2.fragmentId;
                int i2 = pendingRequest2.requestCode;
                Fragment findFragment = fragmentManagerHolder.store.findFragment(str2);
                if (findFragment == null) {
                    Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + str2);
                    return;
                } else {
                    // The request code comes from the stored request, not from the result, so the
                    // fragment receives the code it queued.
                    findFragment.deliverResult(i2, activityResult.resultCode, activityResult.data);
                    return;
                }
            // Any mode other than 0 or 1 lands here and is handled as an intent-sender result.
            default:
                ActivityResult activityResult2 = (ActivityResult) obj;
                PendingRequest pendingRequest3 = (PendingRequest) fragmentManagerHolder.pendingRequests.pollFirst();
                if (pendingRequest3 == null) {
                    Log.w("FragmentManager", "No IntentSenders were started for " + this);
                    return;
                }
                String str3 = pendingRequest3.fragmentId;
                int i3 = pendingRequest3.requestCode;
                Fragment findFragment2 = fragmentManagerHolder.store.findFragment(str3);
                if (findFragment2 == null) {
                    Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + str3);
                    return;
                } else {
                    findFragment2.deliverResult(i3, activityResult2.resultCode, activityResult2.data);
                    return;
                }
        }
    }
}
