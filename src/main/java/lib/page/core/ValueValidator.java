/*
 * Follows the same pattern as ConfigValidator with a different kind table: kind selects a range
 * check on a boxed Long or Double in validate and a minimum list size in isValid. The cast in each
 * branch fixes the type a kind accepts, and a mismatched box throws ClassCastException.
 */
package lib.page.core;

import java.util.List;

public final class ValueValidator implements SingleValueValidator, ListValidator {
    public final int kind;

    public ValueValidator(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean validate(final Object o) {
        // Kinds with no case here (9, 12, 14 and 22) fall to the default and need a strictly
        // positive Long.
        switch (this.kind) {
            default: {
                return (long)o > 0L;
            }
            case 28: {
                return (long)o > 0L;
            }
            case 27: {
                return (long)o >= 0L;
            }
            case 26: {
                return (long)o >= 0L;
            }
            case 25: {
                return (long)o >= 0L;
            }
            case 24: {
                return (long)o >= 0L;
            }
            case 23: {
                return (long)o >= 0L;
            }
            case 21: {
                return (long)o >= 0L;
            }
            case 20: {
                return (long)o > 0L;
            }
            case 19: {
                // Closed range from 0.0 to 1.0, shared by kinds 7, 11, 15, 17 and 19: 1.0 passes
                // and 1.01 fails.
                final double doubleValue = (double)o;
                return doubleValue >= 0.0 && doubleValue <= 1.0;
            }
            case 18: {
                return (long)o >= 0L;
            }
            case 17: {
                final double doubleValue = (double)o;
                return doubleValue >= 0.0 && doubleValue <= 1.0;
            }
            case 16: {
                return (long)o >= 0L;
            }
            case 15: {
                final double doubleValue = (double)o;
                return doubleValue >= 0.0 && doubleValue <= 1.0;
            }
            case 13: {
                return (long)o >= 0L;
            }
            case 11: {
                final double doubleValue = (double)o;
                return doubleValue >= 0.0 && doubleValue <= 1.0;
            }
            case 10: {
                return (long)o >= 0L;
            }
            case 8: {
                return (long)o >= 0L;
            }
            case 7: {
                final double doubleValue = (double)o;
                return doubleValue >= 0.0 && doubleValue <= 1.0;
            }
            // Kinds 5 and 6 share this branch: any non-negative Double passes, with no upper
            // bound, unlike the unit-range kinds.
            case 5:
            case 6: {
                final double doubleValue2 = (double)o;
                return doubleValue2 >= 0.0;
            }
            case 4: {
                // Strictly positive: 0.0 fails for kinds 4 and 0, while the same 0.0 passes for
                // kinds 5 and 6.
                return (double)o > 0.0;
            }
            case 3: {
                return (long)o > 0L;
            }
            case 2: {
                return (long)o >= 0L;
            }
            case 1: {
                return (long)o > 0L;
            }
            case 0: {
                return (double)o > 0.0;
            }
        }
    }
    
    @Override
    public final boolean isValid(final List list) {
        switch (this.kind) {
            default: {
                return list.size() >= 1;
            }
            case 14: {
                return list.size() >= 1;
            }
            case 12: {
                return list.size() >= 1;
            }
            case 9: {
                // Kind 9 is the only kind needing two elements: [a] fails and [a, b] passes. Every
                // other kind, including 14 and 12, needs just one.
                return list.size() >= 2;
            }
        }
    }
}
