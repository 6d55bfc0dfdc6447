package lib.page.core;

/**
 * A memory cache of decoded resources. The listener set on it hears of the resources it evicts.
 */
public interface ResourceCache {

    /**
     * It declares no methods; ResourceEngine is the implementation shown here.
     */
    interface RemovalListener {
    }
}
