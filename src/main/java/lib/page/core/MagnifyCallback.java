package lib.page.core;

import net.melsara.main.MagnifyContentFragment;

/**
 * The callback interface for notify magnified.
 */
public interface MagnifyCallback {

    /**
     * The callback for notify magnified.
     * @param magnifyContentFragment
     *        The instance of magnify content.
     */
    void onMagnify(MagnifyContentFragment magnifyContentFragment);
}
