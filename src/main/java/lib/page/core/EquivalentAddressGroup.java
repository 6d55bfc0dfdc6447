package lib.page.core;

import com.google.common.base.Preconditions;

import io.grpc.Attributes;

import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An immutable group of {@link java.net.SocketAddress} addresses together with their attributes.
 */
public final class EquivalentAddressGroup {
    /**
     * The address list is a copy made at construction and cannot be modified, so later changes to
     * the caller's list do not show here.
     */
    public final List<SocketAddress> addresses;
    public final int addressHash;
    public final Attributes attributes;

    // Attribute key for an authority override.
    public static final Attributes.Key<String> authorityOverrideKey = Attributes.Key.create("io.grpc.EquivalentAddressGroup.ATTR_AUTHORITY_OVERRIDE");


    /**
     * Create a new instance with a single address and empty attributes.
     */
    public EquivalentAddressGroup(SocketAddress addr) {
        this(Collections.singletonList(addr), Attributes.EMPTY);
    }

    /**
     * Create a new instance with a list of addresses and the given attributes.
     */
    public EquivalentAddressGroup(List<SocketAddress> addrs, Attributes attrs) {
        // An empty list is rejected, so every group holds at least one address.
        Preconditions.checkArgument(!addrs.isEmpty(), "addrs is empty");
        this.addresses = Collections.unmodifiableList(new ArrayList<>(addrs));
        this.attributes = Preconditions.checkNotNull(attrs, "attrs");
        // The hash is computed once from the addresses only. This agrees with equals, because
        // equal groups always have equal address lists.
        addressHash = addresses.hashCode();
    }

    // Not usable; always throws.
    public EquivalentAddressGroup() {
        // throw null raises a NullPointerException.
        throw null;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EquivalentAddressGroup)) {
            return false;
        }

        EquivalentAddressGroup other = (EquivalentAddressGroup) o;
        if (this.addresses.size() != other.addresses.size()) {
            return false;
        }

        // Order matters: the same addresses in a different order make the groups unequal.
        for (int index = 0; index < this.addresses.size(); index++) {
            if (!this.addresses.get(index).equals(other.addresses.get(index))) {
                return false;
            }
        }

        if (!this.attributes.equals(other.attributes)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return addressHash;
    }

    @Override
    public String toString() {
        return "[" +  addresses   + "/" + attributes + "]";
    }
}
