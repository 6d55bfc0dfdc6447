/*
 * Bundles, in final fields set once by the constructor, what image header parsing works with: a
 * list of Glide header parsers, a parser registry, a Glide byte array pool and a content resolver.
 */
package lib.page.core;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.util.ArrayList;
import java.util.List;

public final class ImageParserContext {

    public final ParserRegistry parserRegistry;
    public final ArrayPool arrayPool;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> parsers;

    static {
        new Logger();
    }

    /**
     * The list is stored as given, so later changes the caller makes to it show through the
     * parsers field.
     */
    public ImageParserContext(ArrayList parsers, ParserRegistry parserRegistry, ArrayPool arrayPool, ContentResolver contentResolver) {
        this.parserRegistry = parserRegistry;
        this.arrayPool = arrayPool;
        this.contentResolver = contentResolver;
        this.parsers = parsers;
    }
}
