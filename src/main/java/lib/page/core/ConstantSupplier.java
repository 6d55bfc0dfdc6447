package lib.page.core;

public final class ConstantSupplier implements ValueProvider {
    @Override
    public final Object get() {
        return SharedDefaults.value;
    }
}
