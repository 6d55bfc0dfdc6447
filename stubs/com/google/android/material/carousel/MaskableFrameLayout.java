package com.google.android.material.carousel;

/**
 * Plain stand-in for Material's maskable frame layout (Material 1.8+; the served versions that have it need API-31 resources that aapt v1 can't link): a frame layout, drawn unmasked here. a is the
 * obfuscated name of its step that draws the children.
 */
public class MaskableFrameLayout extends android.widget.FrameLayout {
    public MaskableFrameLayout(android.content.Context context) {
        super(context);
    }

    public static void a(MaskableFrameLayout layout, android.graphics.Canvas canvas) {
        layout.dispatchDraw(canvas);
    }
}
