package lib.page.core;

import java.util.ArrayList;
import java.util.Collection;

public interface ScopeDescriptor extends CallableDescriptor, VariableDescriptor {
    ReceiverParameter getDispatchReceiverParameter();

    GetterDescriptor getGetter();

    ReceiverParameter getExtensionReceiverParameter();

    /**
     * The return type is narrowed so overridden descriptors come back as ScopeDescriptor.
     */
    @Override
    Collection<? extends ScopeDescriptor> getOverriddenDescriptors();

    ScopeDescriptor getOriginal();

    ScopeDescriptor substitute(TypeSubstitutor substitutor);

    Visibility getVisibility();

    /**
     * This is a raw ArrayList, so its element type is not enforced.
     */
    ArrayList getValueParameters();
}
