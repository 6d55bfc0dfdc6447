package com.callalin.delivery.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The delivery screen's next button. Its layout gives it its parts (the `btn_delivery_next` slider,
 * done and next views); a click anywhere off the slider's thumb is the button's own click.
 */
class DeliveryNextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
