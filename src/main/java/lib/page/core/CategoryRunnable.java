/*
 * Runnable whose kind picks the action: kind 0 hands the activity to CategoryActivity.runPending,
 * and any other kind expands the app bar with animation and smooth-scrolls the scroll view back to
 * the top.
 */
package lib.page.core;

import net.melsara.category.CategoryActivity;

public final class CategoryRunnable implements Runnable {
    public final CategoryActivity activity;
    public final int kind;

    public CategoryRunnable(final CategoryActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                activity.binding.appbar.setExpanded(true, true);
                activity.binding.scrollView.smoothScrollTo(0, 0);
                return;
            }
            case 0: {
                CategoryActivity.runPending(this.activity);
                return;
            }
        }
    }
}
