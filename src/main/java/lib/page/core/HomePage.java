package lib.page.core;

import com.taboola.android.TBLPublisherInfo;
import com.taboola.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.taboola.android.global_components.network.TBLNetworkManager;

/**
 * A Taboola home page. Its feed comes from Taboola's servers, which are not here, so it is built
 * from the SDK's parts and holds nothing more.
 */
public final class HomePage {
    public HomePage(TBLNetworkManager networkManager, ConfigManager configManager, MonitorHelper monitorHelper,
                    TBLAdvertisingIdInfo advertisingIdInfo, TBLPublisherInfo publisherInfo, SessionHolder sessionHolder) {
    }
}
