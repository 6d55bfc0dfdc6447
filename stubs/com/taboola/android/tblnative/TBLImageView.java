// Stand-in for the Taboola SDK (ad service, no registry serves it): only the members this project calls.
package com.taboola.android.tblnative;

import android.content.Context;
import android.widget.ImageView;

/** The image view of one recommendation. */
public class TBLImageView extends ImageView {
    private TBLRecommendationItem recommendationItem;

    public TBLImageView(Context context) {
        super(context);
    }

    public void setRecommendationItem(TBLRecommendationItem item) {
        recommendationItem = item;
    }
}
