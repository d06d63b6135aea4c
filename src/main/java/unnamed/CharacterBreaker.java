/*
 * Wraps a java.text character BreakIterator set to the text's toString value, so later edits to a
 * mutable CharSequence are not seen. findPreviousIndex and findNextIndex return the boundary
 * before or after an offset, or BreakIterator.DONE when there is none.
 */
package unnamed;

import java.text.BreakIterator;

public final class CharacterBreaker extends SshCertificateUtils {
    public final BreakIterator breakIterator;

    public CharacterBreaker(CharSequence charSequence) {
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        characterInstance.setText(charSequence.toString());
        this.breakIterator = characterInstance;
    }

    @Override // unnamed.SshCertificateUtils
    public final int findPreviousIndex(int i) {
        return this.breakIterator.preceding(i);
    }

    @Override // unnamed.SshCertificateUtils
    public final int findNextIndex(int i) {
        return this.breakIterator.following(i);
    }
}
