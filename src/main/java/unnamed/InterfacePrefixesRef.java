/*
 * Collects every address of every network interface, each paired with its network prefix length,
 * into one flat list in enumeration order. A SocketException while enumerating yields an empty
 * result instead of an exception.
 */
package unnamed;

import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class InterfacePrefixesRef extends FunctionReferenceImpl implements Function0 {
    /**
     * Shared instance that refers to interfacePrefixes in HostEditorKt and takes no arguments.
     */
    public static final InterfacePrefixesRef INSTANCE = new InterfacePrefixesRef(0, HostEditorKt.class,
            "interfacePrefixes", "interfacePrefixes()Ljava/util/List;", 1);

    public InterfacePrefixesRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // unnamed.Task
    public final Object invoke() {
        Iterable emptyList = EmptyIterable.INSTANCE;
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            Iterable interfaceList;
            if (interfaces != null) {
                interfaceList = Collections.list(interfaces);
            } else {
                interfaceList = null;
            }
            // A null enumeration is treated as an empty one, which gives an empty list.
            Iterable nics = interfaceList == null ? emptyList : interfaceList;
            ArrayList result3 = new ArrayList<>();
            for (NetworkInterface nextElement : (Iterable<NetworkInterface>) nics) {
                Iterable interfaceAddresses = nextElement.getInterfaceAddresses();
                ArrayList prefixes = new ArrayList<>(IterableUtils.collectionSizeOrDefault(interfaceAddresses, 10));
                for (InterfaceAddress interfaceAddress : (Iterable<InterfaceAddress>) interfaceAddresses) {
                    // requireNonNull makes a null address fail with NullPointerException, which
                    // the SocketException handler does not catch; an IPv4 address with a /24
                    // prefix becomes an endpoint with length 24.
                    prefixes.add(new ResolvedEndpoint(Objects.requireNonNull(interfaceAddress.getAddress()),
                            interfaceAddress.getNetworkPrefixLength()));
                }
                CollectionHelpers.appendAll(result3, prefixes);
            }
            return result3;
        } catch (SocketException e) {
            return emptyList;
        }
    }
}
