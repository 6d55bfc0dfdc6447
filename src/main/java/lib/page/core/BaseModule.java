package lib.page.core;

/** A module that its subclasses complete; it declares nothing itself. */
public abstract class BaseModule {
}
