/*
 * Option table for a Lottie JsonReader; a match yields the name's index, from 0 for s to 5 for hd.
 */
package lib.page.core;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class FieldKeys {
    public static final JsonReader.Options keys = JsonReader.Options.of("s", "e", "o", "nm", "m", "hd");
}
