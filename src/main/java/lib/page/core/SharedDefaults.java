package lib.page.core;

/** The one default value that every ConstantSupplier hands out. */
public final class SharedDefaults {
    /**
     * A plain Object, so it equals only itself.
     */
    public static final Object value = new Object();

    private SharedDefaults() {
    }
}
