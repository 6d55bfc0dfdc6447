/*
 * Firebase component factory whose kind, set once at construction, chooses which registrar builds
 * the component.
 */
package lib.page.core;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

public final class ComponentFactoryAdapter implements ComponentFactory {
    public final int kind;

    public ComponentFactoryAdapter(int kind) {
        this.kind = kind;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        // Kind 0 builds through the executors registrar; every other value, not just 1, falls to
        // the remote config registrar.
        switch (this.kind) {
            case 0:
                return ExecutorsRegistrar.h(componentContainer);
            default:
                return RemoteConfigRegistrar.a(componentContainer);
        }
    }
}
