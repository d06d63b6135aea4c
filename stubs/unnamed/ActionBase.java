// Stand-in for ActionBase (outside code): emoji2's EmojiCompat.InitCallback under a renamed name; postUpdate is what
// runs once EmojiCompat has loaded.
package unnamed;

import androidx.emoji2.text.EmojiCompat;

public abstract class ActionBase extends EmojiCompat.InitCallback {
    public abstract void postUpdate();

    @Override
    public void onInitialized() {
        postUpdate();
    }
}
