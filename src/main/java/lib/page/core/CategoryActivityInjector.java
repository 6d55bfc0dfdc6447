/*
 * Hands a CategoryActivity its dependencies through one injection call.
 */
package lib.page.core;

import net.melsara.category.CategoryActivity;

public interface CategoryActivityInjector {
    void injectCategoryActivity(CategoryActivity activity);
}
