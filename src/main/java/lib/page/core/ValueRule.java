/*
 * Checks single values and list lengths against rules picked by the integer kind, with no bundle
 * factory.
 */
package lib.page.core;

import java.util.List;

public final class ValueRule implements SingleValueValidator, ListValidator {

    // selects which of the rules below this instance applies
    public final int kind;

    public ValueRule(int kind) {
        this.kind = kind;
    }

    /**
     * An empty list fails for every kind; kind 9 needs at least two elements.
     */
    @Override
    public boolean isValid(List list) {
        switch (this.kind) {
            case 9:
                return list.size() >= 2;
            default:
                return list.size() >= 1;
        }
    }

    /**
     * The value must be boxed as its kind expects, Long or Double, or the cast throws. Example:
     * 0.0 passes kind 11 but fails kind 14, which needs a strictly positive double.
     */
    @Override
    public boolean validate(Object value) {
        switch (this.kind) {
            case 7:
                return (Long) value > 0L;
            case 10: {
                double number = (Double) value;
                return number >= 0.0 && number <= 1.0;
            }
            case 11:
            case 12:
                return (Double) value >= 0.0;
            case 14:
                return (Double) value > 0.0;
            default:
                // kinds 1-6, 8, 13, 15-28 and all others take a non-negative long
                return (Long) value >= 0L;
        }
    }
}
