/*
 * Declares one method for injecting a SearchResultFragment's dependencies.
 */
package lib.page.core;

import net.melsara.ui.search.result.SearchResultFragment;

public interface SearchResultFragmentInjector {
    void injectSearchResultFragment(SearchResultFragment fragment);
}
