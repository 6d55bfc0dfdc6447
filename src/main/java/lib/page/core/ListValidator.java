package lib.page.core;

import java.util.List;

/**
 * Checks a parsed list, such as its minimum size. Implemented by the validator switches beside
 * SingleValueValidator.
 */
public interface ListValidator {
    boolean isValid(List<?> list);
}
