/*
 * Contract for a Kotlin reflection descriptor that is both a callable and a variable. It narrows
 * inherited return types, such as the original, overrides and substitutions, to ScopeDescriptor,
 * and adds a getter and both receiver parameters.
 */
package lib.page.core;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyGetterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.VariableDescriptor;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

import java.util.ArrayList;
import java.util.Collection;

public interface ScopeDescriptor extends CallableDescriptor, VariableDescriptor {
    ReceiverParameterDescriptor getDispatchReceiverParameter();

    PropertyGetterDescriptor getGetter();

    ReceiverParameterDescriptor getExtensionReceiverParameter();

    @Override
    Collection<? extends ScopeDescriptor> getOverriddenDescriptors();

    ScopeDescriptor getOriginal();

    ScopeDescriptor substitute(TypeSubstitutor substitutor);

    DescriptorVisibility getVisibility();

    /**
     * Value parameters come back as a raw ArrayList, so callers must cast each element.
     */
    ArrayList getValueParameters();
}
