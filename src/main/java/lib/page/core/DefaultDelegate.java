/*
 * Empty BaseModule subclass; it behaves exactly like BaseModule.
 */
package lib.page.core;

public final class DefaultDelegate extends BaseModule {}
