package lib.page.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

/**
 * Draws the contents placed before it several times, each copy with its own transform and opacity.
 */
public final class RepeaterContent implements DrawableContent, AbsorbingContent, PathProvider,
        KeyframeAnimation.UpdateListener, KeyPathContent {
    public ContentGroup contentGroup;
    public final SceneDrawable drawable;
    public final boolean hidden;
    public final Layer layer;
    public final String name;
    public final FloatAnimation copies;
    public final FloatAnimation offset;
    public final TransformAnimation transform;
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();

    /**
     * Every animation is added to the layer and listened to, so any change repaints the drawable.
     */
    public RepeaterContent(SceneDrawable drawable, Layer layer, RepeaterShape repeater) {
        this.drawable = drawable;
        this.layer = layer;
        this.name = repeater.name;
        this.hidden = repeater.hidden;
        KeyframeAnimation<Float, Float> copiesAnimation = repeater.copies.createAnimation();
        this.copies = (FloatAnimation) copiesAnimation;
        layer.addAnimation(copiesAnimation);
        copiesAnimation.addUpdateListener(this);
        KeyframeAnimation<Float, Float> offsetAnimation = repeater.offset.createAnimation();
        this.offset = (FloatAnimation) offsetAnimation;
        layer.addAnimation(offsetAnimation);
        offsetAnimation.addUpdateListener(this);
        TransformAnimation newTransform = new TransformAnimation(repeater.transform);
        this.transform = newTransform;
        newTransform.addAnimationsTo(layer);
        newTransform.addListener(this);
    }

    @Override
    public final void addValueCallback(@Nullable ValueCallback callback, Object property) {
        // The transform gets the first chance; a property it takes is not offered to copies or
        // offset.
        if (this.transform.applyCallback(callback, property)) {
            return;
        }
        if (property == AnimationProperty.REPEATER_COPIES) {
            this.copies.setCallback(callback);
        } else if (property == AnimationProperty.REPEATER_OFFSET) {
            this.offset.setCallback(callback);
        }
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean z) {
        // Needs absorbContent to have run first; otherwise contentGroup is null and this throws.
        this.contentGroup.getBounds(rectF, matrix, z);
    }

    // Takes over every content that precedes this one into its own group.
    @Override
    public final void absorbContent(ListIterator<Content> listIterator) {
        // Runs only once; later calls leave the list unchanged.
        if (this.contentGroup != null) {
            return;
        }
        // Moves the cursor back to this repeater itself so only earlier contents are taken.
        while (listIterator.hasPrevious() && listIterator.previous() != this) {
        }
        ArrayList arrayList = new ArrayList();
        while (listIterator.hasPrevious()) {
            arrayList.add(listIterator.previous());
            listIterator.remove();
        }
        // Contents were collected backwards. For [A, B, R] the group ends up as [A, B] and the
        // list keeps only R.
        Collections.reverse(arrayList);
        this.contentGroup = new ContentGroup(this.drawable, this.layer, "Repeater", this.hidden, arrayList, null);
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i) {
        float floatValue = (Float) this.copies.getValue();
        float floatValue2 = (Float) this.offset.getValue();
        float floatValue3 = this.transform.startOpacity.getValue().floatValue() / 100.0f;
        float floatValue4 = this.transform.endOpacity.getValue().floatValue() / 100.0f;
        // Copies is truncated: 3.7 draws copies 2, 1, 0. A count below 1 draws nothing.
        for (int i2 = (int) floatValue - 1; i2 >= 0; i2--) {
            this.matrix.set(matrix);
            this.matrix.preConcat(this.transform.getMatrixForCopy(i2 + floatValue2));
            PointF pointF = ContentUtils.sharedPoint;
            // Opacity moves linearly from start to end by index over count. With 4 copies, start
            // 100 and end 50, copy 2 gets (0.5 - 1.0) * 0.5 + 1.0 = 0.75 of the incoming alpha.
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

    /**
     * Uses the same copy transforms as draw but no parent matrix.
     */
    @Override
    public final Path getPath() {
        Path path = this.contentGroup.getPath();
        // The path is reused; a later call overwrites the one returned earlier.
        this.path.reset();
        float floatValue = (Float) this.copies.getValue();
        float floatValue2 = (Float) this.offset.getValue();
        for (int i = (int) floatValue - 1; i >= 0; i--) {
            this.matrix.set(this.transform.getMatrixForCopy(i + floatValue2));
            this.path.addPath(path, this.matrix);
        }
        return this.path;
    }

    @Override
    public final void onValueChanged() {
        this.drawable.invalidateSelf();
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int i, ArrayList arrayList, KeyPath currentPartialKeyPath) {
        ContentUtils.resolveKeyPath(keyPath, i, arrayList, currentPartialKeyPath, this);
    }
}
