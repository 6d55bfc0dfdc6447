/*
 * Declares an empty interface; implementing it adds no methods or fields.
 */
package lib.page.core;

public interface Marker3 {}
