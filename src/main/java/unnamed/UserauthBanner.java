/*
 * Packet that wraps one BannerMessage, with equality, hash and a readable form based on that
 * message.
 */
package unnamed;

public final class UserauthBanner extends KexPacket {
    public final BannerMessage message;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserauthBanner)) {
            return false;
        }
        // Messages are compared by reference, so two banners are equal only when they hold the
        // same message instance.
        if (this.message != ((UserauthBanner) obj).message) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "ReceiveUserauthBanner(msg=" + this.message + ")";
    }

    public UserauthBanner(BannerMessage bannerMessage) {
        this.message = bannerMessage;
    }
}
