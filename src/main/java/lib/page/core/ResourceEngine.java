package lib.page.core;

/**
 * The loading engine as the memory cache's removal listener: what the cache evicts goes to this
 * recycler.
 */
public final class ResourceEngine implements ResourceCache.RemovalListener {
    /**
     * Made with the engine, so it exists before any eviction reaches it.
     */
    public final Recycler recycler = new Recycler();
}
