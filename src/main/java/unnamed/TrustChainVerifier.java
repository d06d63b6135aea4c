/*
 * Builds a certificate chain from a peer's list up to a trusted certificate. J starts from the
 * first certificate as the leaf. In each round it asks trustRootFinder for a trusted issuer of the
 * chain's last element, and otherwise searches the remaining certificates with isIssuedBy, moving
 * a match into the result. The chain is returned at a self-signed trusted certificate, or when the
 * search runs out after a trusted certificate was reached. A gap before that, or more than nine
 * rounds, throws SSLPeerUnverifiedException.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import kotlin.jvm.internal.Intrinsics;

public final class TrustChainVerifier extends ys1 {
    public final dp4 trustRootFinder;

    /**
     * A certificate counts as issued by the second one when its issuer name equals the second's
     * subject, the second's basic constraints are at least i, and its signature verifies with the
     * second's public key. getBasicConstraints gives -1 for a non-CA certificate, so with i = 0 a
     * non-CA signer fails; any GeneralSecurityException also gives false.
     */
    public static boolean isIssuedBy(X509Certificate x509Certificate, X509Certificate x509Certificate2, int i) {
        if (!Intrinsics.areEqual(x509Certificate.getIssuerDN(), x509Certificate2.getSubjectDN()) || x509Certificate2.getBasicConstraints() < i) {
            return false;
        }
        try {
            x509Certificate.verify(x509Certificate2.getPublicKey());
            return true;
        } catch (GeneralSecurityException unused) {
            return false;
        }
    }

    public TrustChainVerifier(dp4 trustRootIndex) {
        this.trustRootFinder = trustRootIndex;
    }

    @Override
    public final List J(String str, List list) throws SSLPeerUnverifiedException {
        X509Certificate x509Certificate;
        // The working copy lets matched certificates be removed. An empty list makes removeFirst
        // throw NoSuchElementException.
        ArrayDeque arrayDeque = new ArrayDeque(list);
        ArrayList arrayList = new ArrayList();
        Object removeFirst = arrayDeque.removeFirst();
        arrayList.add(removeFirst);
        boolean z = false;
        int i = 0;
        // There are at most nine rounds (i from 0 to 8), and each round adds at most one
        // certificate.
        while (i <= 8) {
            Object obj = arrayList.get(arrayList.size() - 1);
            X509Certificate x509Certificate2 = (X509Certificate) obj;
            X509Certificate trustedCert = this.trustRootFinder.a(x509Certificate2);
            if (trustedCert == null) {
                Iterator it = arrayDeque.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        x509Certificate = null;
                        break;
                    }
                    Object next = it.next();
                    x509Certificate = (X509Certificate) next;
                    // size()-1 counts the chain's certificates other than the leaf, and the
                    // signer's path length must allow that many. For example, with a leaf and one
                    // intermediate, a new signer needs basic constraints of at least 1.
                    if (isIssuedBy(x509Certificate2, x509Certificate, arrayList.size() - 1)) {
                        break;
                    }
                }
                X509Certificate x509Certificate3 = x509Certificate;
                if (x509Certificate3 == null) {
                    // z means a trusted certificate has already joined the chain, so running out
                    // of issuers then ends the chain instead of failing.
                    if (z) {
                        return arrayList;
                    }
                    throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + x509Certificate2);
                } else {
                    // The match leaves the pool, so it cannot be chosen twice.
                    it.remove();
                    arrayList.add(x509Certificate3);
                }
            } else {
                // The trusted certificate is appended unless the chain is just the leaf and the
                // leaf itself is the trusted certificate, so it is not duplicated.
                if (arrayList.size() > 1 || !x509Certificate2.equals(trustedCert)) {
                    arrayList.add(trustedCert);
                }
                // A self-signed trusted certificate ends the chain. size()-2 is the number of
                // certificates between it and the leaf; when the leaf itself was trusted, the
                // bound is -1, which any certificate meets.
                if (isIssuedBy(trustedCert, trustedCert, arrayList.size() - 2)) {
                    return arrayList;
                }
                // Otherwise the next round looks for the trusted certificate's own issuer, now
                // with trust established.
                z = true;
            }
            i++;
        }
        throw new SSLPeerUnverifiedException("Certificate chain too long: " + arrayList);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Two verifiers are equal when their trustRootFinder objects are equal.
        return (obj instanceof TrustChainVerifier) && Intrinsics.areEqual(((TrustChainVerifier) obj).trustRootFinder, this.trustRootFinder);
    }

    @Override
    public final int hashCode() {
        return this.trustRootFinder.hashCode();
    }
}
