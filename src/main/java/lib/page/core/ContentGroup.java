/*
 * Draws, measures and outlines a group's Lottie contents, always walking from the last item to the
 * first. The path and rect fields are reused on each call, so a caller gets the group's own Path
 * back, and the next getPath call resets it.
 */
package lib.page.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.DrawingContent;

import java.util.ArrayList;
import java.util.List;

/**
 * Contents drawn as one group, the last one first as Lottie draws shapes. A hidden group draws
 * nothing and has an empty path.
 */
public final class ContentGroup {
    /**
     * When true, draw and getPath do nothing, but getBounds still measures.
     */
    private final boolean hidden;
    private final List<Content> contents;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public ContentGroup(boolean hidden, List<Content> contents) {
        this.hidden = hidden;
        this.contents = contents;
    }

    // Each content sees the contents before the group and those of the group drawn before it.
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // For contents [a, b, c], c gets (before, [a, b]), then b gets (before + c, [a]), then a
        // gets (before + c + b, []).
        List<Content> before = new ArrayList<>(contentsBefore);
        for (int i = contents.size() - 1; i >= 0; i--) {
            Content content = contents.get(i);
            content.setContents(before, contents.subList(0, i));
            before.add(content);
        }
    }

    public void draw(Canvas canvas, Matrix matrix, int alpha) {
        if (hidden) {
            return;
        }
        for (int i = contents.size() - 1; i >= 0; i--) {
            if (contents.get(i) instanceof DrawingContent) {
                ((DrawingContent) contents.get(i)).draw(canvas, matrix, alpha);
            }
        }
    }

    /**
     * Grows outBounds by each drawing child's bounds and never clears it first.
     */
    public void getBounds(RectF outBounds, Matrix matrix, boolean applyParents) {
        for (int i = contents.size() - 1; i >= 0; i--) {
            if (contents.get(i) instanceof DrawingContent) {
                // The rect is zeroed for each child, and RectF.union ignores an empty rect, so a
                // child that sets nothing adds nothing.
                rect.set(0, 0, 0, 0);
                ((DrawingContent) contents.get(i)).getBounds(rect, matrix, applyParents);
                outBounds.union(rect);
            }
        }
    }

    public Path getPath() {
        // The path is reset first so results from earlier calls do not pile up.
        path.reset();
        if (hidden) {
            return path;
        }
        for (int i = contents.size() - 1; i >= 0; i--) {
            if (contents.get(i) instanceof PathProvider) {
                path.addPath(((PathProvider) contents.get(i)).getPath());
            }
        }
        return path;
    }
}
