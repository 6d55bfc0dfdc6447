/*
 * Page node type that exposes its PageItem list and an emptiness check.
 */
package lib.page.core;

import java.util.List;

public interface PageSource extends PageNode, PageElement, PageMember, SelfTyped<PageSource> {
    List<PageItem> getItems();

    boolean isEmpty();
}
