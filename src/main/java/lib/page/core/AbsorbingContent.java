package lib.page.core;

import com.airbnb.lottie.animation.content.Content;

import java.util.ListIterator;

/** A content that takes over contents of the list it stands in, starting from the cursor. */
public interface AbsorbingContent {
    /**
     * The caller positions the iterator; absorption works on from that cursor.
     */
    void absorbContent(ListIterator<Content> contents);
}
