/*
 * Empty interface with no methods; implementing it adds only the type.
 */
package lib.page.core;

public interface Marker {}
