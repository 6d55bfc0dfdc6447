package lib.page.core;

/** An entry point of the fragments' component (see AbstractInjectedFragment); it asks for nothing. */
public interface SheetEntryPoint {
}
