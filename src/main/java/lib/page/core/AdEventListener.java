/*
 * Receives an ad click, and the result of loading ad info as a success flag with text.
 */
package lib.page.core;

public interface AdEventListener {
    void onAdClicked();

    void onLoadedAdInfo(boolean success, String info);
}
