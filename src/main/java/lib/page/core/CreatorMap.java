package lib.page.core;

import java.util.HashMap;

/**
 * The creators registered for classes that need their own way to be made.
 */
public final class CreatorMap extends HashMap<Class<?>, Creators.Creator> {
}
