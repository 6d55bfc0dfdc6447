/*
 * An enum of news sources, with a lookup by name.
 */
package lib.page.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

public enum NewsSource {
    DEFAULT,

    FOXSPORTS,

    SPORT5,

    THEWEATHERCHANNEL,

    USATODAY,

    TIMESOFINDIA,

    NDTV,

    TWENTYMINUTES,

    STREAM;


    private NewsSource() {
    }

    /**
     * Matches names regardless of case using root-locale lowering, so "usatoday" returns USATODAY.
     * An unknown name returns null, and a null name throws.
     */
    @Nullable
    public static NewsSource fromName(@NonNull String name) {
        for (NewsSource newsSource : values()) {
            if (newsSource.name().toLowerCase(Locale.ROOT).equals(name.toLowerCase(Locale.ROOT))) {
                return newsSource;
            }
        }
        return null;
    }
}
