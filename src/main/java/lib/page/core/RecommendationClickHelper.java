/*
 * Static helpers for native recommendation items: one binds an item to its image view and starts
 * the image download, the other carries out a user click. A click is handled in a fixed order:
 * debug monitor message, pre-click report, click tracking pixels, then the item's native listener.
 * The listener's answer together with the item's origin decides whether the click URL is opened or
 * the click is passed to the recommendations handler.
 */
package lib.page.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.taboola.android.Taboola;
import com.taboola.android.global_components.network.TBLNetworkManager;
import com.taboola.android.global_components.network.handlers.TBLRecommendationsHandler;
import com.taboola.android.listeners.TBLNativeListener;
import com.taboola.android.tblnative.TBLImageView;
import com.taboola.android.tblnative.TBLItemModel;
import com.taboola.android.tblnative.TBLPlacement;
import com.taboola.android.tblnative.TBLRecommendationItem;
import com.taboola.android.utils.TBLOnClickHelper;

import java.lang.ref.WeakReference;
import java.util.List;

public final class RecommendationClickHelper {
    public static final int ZERO = 0;

    /**
     * Load method of Image into the imageView
     */
    public static void loadRecommendationImage(final TBLImageView imageView, final TBLRecommendationItem recommendationItem,
                                               final String imagePath, final boolean useVideoImage, final ImageLoader imageLoader) {
        try {
            imageView.setAdjustViewBounds(true);
            imageView.setRecommendationItem(recommendationItem);

            // Video-image items get the view bound but no download here, and an empty path also
            // skips the download; otherwise the item's listener reference is passed to
            // ImageLoadListener along with the path.
            if (!useVideoImage) {
                final WeakReference<TBLNativeListener> listenerWeakReference = recommendationItem.getTBLNativeListener();

                if (!TextUtils.isEmpty(imagePath)) {
                    // load the image from given url to the imageView
                    ImageLoadListener imageLoadListener = new ImageLoadListener(imagePath, listenerWeakReference);
                    imageLoader.load(imagePath, imageView, true, imageLoadListener);

                }
            }

        } catch (Exception e) {
            // Failures are logged and swallowed, so the view may stay bound without an image.
            Logger.error("ol4", e.getMessage(), e);

        }
    }


    /**
     * handle the click performed by the user on the item view
     */
    public static void handleItemClick(final Context context, final TBLPlacement placement, final TBLItemModel item,
                                       final WeakReference<TBLNativeListener> listenerWeakReference, final MonitorHelper monitorHelper,
                                       final TBLNetworkManager networkManager, final TBLRecommendationsHandler recommendationsHandler,
                                       final Handler handler) {

        final String requestId = placement.getRequestId();
        // The organic check ignores case but the network check does not: origin "Organic" counts
        // as organic, while "Network" is not treated as a network item.
        final boolean isOrganicItem = "organic".equalsIgnoreCase(item.getOrigin());
        final boolean isNetworkItem = "network".equals(item.getOrigin());
        final boolean networkClickEnabled = Taboola.getTaboolaImpl().getNativeGlobalEPs().networkClickEnabled;
        final List<String> clickTrackingPixels = item.getClickTrackingPixels();
        final String customData = item.getCustomData();


        // In debug mode the request id is posted to the monitor client through the handler instead
        // of being sent from the calling thread.
        if (monitorHelper.isDebugMode()) {
            handler.post(() -> {
                MonitorClient monitorClient = monitorHelper.monitorClient;
                Bundle bundle = new Bundle();
                bundle.putString("PLACEMENT_ID_BUNDLE_KEY", requestId);
                monitorClient.sendMessage(124, bundle, null);
            });
        }

        // let taboola know that the user has just performed a pre click to this item

        networkManager.getTrackingHandler().reportPreClick(context.getApplicationContext(), item.getPublisherName(),
                item.getUrl(), "Taboola Android SDK - API");

        // send the click tracking pixels that are associated with the item
        networkManager.getPixelHandler().sendTrackingPixel(handler, monitorHelper, clickTrackingPixels, "c");

        // let the listener decide whether the default click action is performed
        boolean shouldPerformClick = notifyItemClickActionListener(listenerWeakReference, placement.getName(), item.getId(),
                item.getUrl(), isOrganicItem, customData, item.getWasBuiltFromParcelIn());


        // A true answer, including the default when no listener is present, opens the URL. On
        // false, network items with network clicks enabled, organic items and items that allow a
        // non-organic override go to onNotifyClick instead; any other item still has its URL
        // opened, so the listener can only cancel the default action in those cases.
        if (shouldPerformClick) {
            TBLOnClickHelper.openClickUrl(context, item.getUrl(), item.getForceClickOnPackage());
        } else {
            if (networkClickEnabled && isNetworkItem) {// Always perform network click if needed
                recommendationsHandler.onNotifyClick(handler, monitorHelper, item.getOverrideBaseUrl(), item.getPublisherName(), item.getApiKey(),
                        requestId, item.getType(), item.getId());
            } else if (isOrganicItem || item.getShouldAllowNonOrganicClickOverride()) {
                recommendationsHandler.onNotifyClick(handler, monitorHelper, item.getOverrideBaseUrl(), item.getPublisherName(), item.getApiKey(),
                        requestId, item.getType(), item.getId());

            } else {
                Logger.info("ol4", "onItemClick: Performing default click action even though click handler returned \u201cfalse\u201d." +
                        "Can only override default click action for organic items");
                TBLOnClickHelper.openClickUrl(context, item.getUrl(), item.getForceClickOnPackage());
            }
        }
    }

    /**
     * Returns the listener's answer, or true when the reference or its target is null, so a
     * missing listener never suppresses the default click; the warning text tells a parcel-built
     * item apart from one constructed without a listener.
     */
    private static boolean notifyItemClickActionListener(WeakReference<TBLNativeListener> listenerWeakReference, String placementName, String itemId,
                                                         String locationUrl, boolean isOrganic, String pageData, boolean wasBuiltFromParcelIn) {
        boolean shouldPerformClick = true;
        if (listenerWeakReference != null && listenerWeakReference.get() != null) {
            shouldPerformClick = listenerWeakReference.get().onItemClick(placementName, itemId, locationUrl, isOrganic, pageData);
        } else {
            Logger.warn("ol4",
                    wasBuiltFromParcelIn ? "Taboola detected item created using the Parcel mechanism but setTBLNativeListener was not called post Parcel in."
                            : "Item built using constructor with null TBLNativeListener.");
        }
        return shouldPerformClick;
    }
}
