/*
 * Inflaters handed out by this wrapper are clones bound to it, so views inflated through them get
 * this context rather than the base one. Every other service comes from the base context.
 */
package lib.page.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * The context an injected fragment hands out: its layout inflater inflates in this context.
 */
public final class FragmentContextWrapper extends ContextWrapper {
    private LayoutInflater inflater;

    /**
     * This constructor leaves inflater null. The first request for the inflater service clones the
     * base context's inflater, and later requests reuse that clone.
     */
    public FragmentContextWrapper(Context base, Fragment fragment) {
        super(base);
    }

    public FragmentContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
        super(baseInflater.getContext());
        this.inflater = baseInflater.cloneInContext(this);
    }

    @Override
    public Object getSystemService(String name) {
        if (LAYOUT_INFLATER_SERVICE.equals(name)) {
            if (inflater == null) {
                inflater = ((LayoutInflater) getBaseContext().getSystemService(name)).cloneInContext(this);
            }
            return inflater;
        }
        return getBaseContext().getSystemService(name);
    }
}
