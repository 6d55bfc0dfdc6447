package com.google.android.material.canvas;

/**
 * Plain stand-in for Material's canvas helper (Material 1.8+; the served versions that have it need API-31 resources that aapt v1 can't link): a drawing step.
 */
public final class CanvasCompat {
    public interface CanvasOperation {
        void run(android.graphics.Canvas canvas);
    }
}
