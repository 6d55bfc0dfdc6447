package lib.page.core;

/**
 * Checks one parsed value. The validator switches (BundleRule, ConfigValidator, RangeValidator,
 * RuleSwitch, SwitchDispatcher, ValueRule, ValueValidator) implement it, and the JSON readers run
 * it on each value they read.
 */
public interface SingleValueValidator {
    /**
     * Returns whether the value passes; what a failure leads to is up to the caller.
     */
    boolean validate(Object value);
}
