/*
 * Implements a Lottie repeater: it moves the contents that precede it in its shape list into its
 * own ContentGroup, then draws or outlines that group several times, each copy shifted by the
 * repeater transform and faded between a start and an end opacity. The constructor registers the
 * copies, offset and transform animations with the layer and subscribes to their updates, and each
 * update invalidates the drawable. absorbContent must run before getBounds, draw, setContents or
 * getPath, because until then contentGroup is null.
 */
package lib.page.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.DrawingContent;
import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TransformKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.Repeater;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public final class RepeaterContent implements DrawingContent, AbsorbingContent, PathProvider,
        BaseKeyframeAnimation.AnimationListener, KeyPathElementContent {
    /**
     * Null until absorbContent sets it; later absorbContent calls return early and leave it as is.
     */
    public ContentGroup contentGroup;
    public final LottieDrawable drawable;
    public final boolean hidden;
    public final BaseLayer layer;
    public final String name;
    public final FloatKeyframeAnimation copies;
    public final FloatKeyframeAnimation offset;
    public final TransformKeyframeAnimation transform;
    /**
     * Scratch matrix rewritten for every copy in both draw and getPath.
     */
    public final Matrix matrix = new Matrix();
    /**
     * Reset and refilled on each getPath call, so every call returns this same Path object.
     */
    public final Path path = new Path();

    public RepeaterContent(LottieDrawable drawable, BaseLayer layer, Repeater repeater) {
        this.drawable = drawable;
        this.layer = layer;
        this.name = repeater.getName();
        this.hidden = repeater.isHidden();
        BaseKeyframeAnimation<Float, Float> copiesAnimation = repeater.getCopies().createAnimation();
        this.copies = (FloatKeyframeAnimation) copiesAnimation;
        layer.addAnimation(copiesAnimation);
        copiesAnimation.addUpdateListener(this);
        BaseKeyframeAnimation<Float, Float> offsetAnimation = repeater.getOffset().createAnimation();
        this.offset = (FloatKeyframeAnimation) offsetAnimation;
        layer.addAnimation(offsetAnimation);
        offsetAnimation.addUpdateListener(this);
        TransformKeyframeAnimation newTransform = new TransformKeyframeAnimation(repeater.getTransform());
        this.transform = newTransform;
        newTransform.addAnimationsToLayer(layer);
        newTransform.addListener(this);
    }

    @Override
    public final <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        // Transform properties are tried first; only when the transform does not take the property
        // are copies and offset checked, and any other property is ignored.
        if (this.transform.applyValueCallback(property, callback)) {
            return;
        }
        if (property == LottieProperty.REPEATER_COPIES) {
            this.copies.setValueCallback((LottieValueCallback<Float>) callback);
        } else if (property == LottieProperty.REPEATER_OFFSET) {
            this.offset.setValueCallback((LottieValueCallback<Float>) callback);
        }
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean z) {
        this.contentGroup.getBounds(rectF, matrix, z);
    }

    // Takes over every content that precedes this one into its own group.
    @Override
    public final void absorbContent(ListIterator<Content> listIterator) {
        if (this.contentGroup != null) {
            return;
        }
        // Walks backwards until previous() has just returned this repeater, so the next previous()
        // yields the content right before it.
        while (listIterator.hasPrevious() && listIterator.previous() != this) {
        }
        ArrayList arrayList = new ArrayList();
        // Example: list [A, B, R, C] with the iterator at the end; the first loop passes C and R,
        // this loop collects B then A and removes both, leaving [R, C], and the reverse restores
        // the order [A, B].
        while (listIterator.hasPrevious()) {
            arrayList.add(listIterator.previous());
            listIterator.remove();
        }
        Collections.reverse(arrayList);
        this.contentGroup = new ContentGroup(this.hidden, arrayList);
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i) {
        float floatValue = this.copies.getValue();
        float floatValue2 = this.offset.getValue();
        float floatValue3 = this.transform.getStartOpacity().getValue().floatValue() / 100.0f;
        float floatValue4 = this.transform.getEndOpacity().getValue().floatValue() / 100.0f;
        // The copy count is truncated, so 3.7 gives three copies drawn for indices 2, 1, 0, last
        // copy first; a count of 0 draws nothing.
        for (int i2 = (int) floatValue - 1; i2 >= 0; i2--) {
            this.matrix.set(matrix);
            this.matrix.preConcat(this.transform.getMatrixForRepeater(i2 + floatValue2));
            // Opacities are percentages scaled to 0..1 and blended linearly by index: with start
            // 100, end 0 and 3 copies, indices 0, 1, 2 get 1, 0.667 and 0.333 of the parent alpha
            // i.
            this.contentGroup.draw(canvas, this.matrix, (int) ((((floatValue4 - floatValue3) * (i2 / floatValue)) + floatValue3) * i));
        }
    }

    @Override
    public final void setContents(List<Content> list, List<Content> list2) {
        this.contentGroup.setContents(list, list2);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Path getPath() {
        Path path = this.contentGroup.getPath();
        this.path.reset();
        float floatValue = this.copies.getValue();
        float floatValue2 = this.offset.getValue();
        for (int i = (int) floatValue - 1; i >= 0; i--) {
            // Unlike draw, no parent matrix is applied; each copy uses only the repeater matrix
            // for its index plus the offset.
            this.matrix.set(this.transform.getMatrixForRepeater(i + floatValue2));
            this.path.addPath(path, this.matrix);
        }
        return this.path;
    }

    @Override
    public final void onValueChanged() {
        this.drawable.invalidateSelf();
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int i, List<KeyPath> arrayList, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, i, arrayList, currentPartialKeyPath, this);
    }
}
