package net.melsara.ai.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import java.util.Locale
import lib.page.core.NoArgCallback
import net.melsara.R
import net.melsara.ai.data.model.TypedStyle
import net.melsara.ai.data.model.UserInformation
import net.melsara.ai.ui.ProfileViewModel

/** The binding adapters of the AI counsel's layouts. */

/** Shows and plays the animation while loading is true; hides it otherwise. */
fun setLottieVisibleAndPlaying(view: LottieAnimationView, loading: Boolean) {
    view.visibility = if (loading) View.VISIBLE else View.GONE
    // Cancelled when hidden so a gone view does not keep animating.
    if (loading) view.playAnimation() else view.cancelAnimation()
}

/** Loads a drawable resource through Glide; null or 0 leaves the image as it is. */
fun setImageViaGlide(view: ImageView, drawableId: Int?) {
    // 0 is not a resource id, so it is skipped as null is.
    if (drawableId != null && drawableId != 0) Glide.with(view).load(drawableId).into(view)
}

/** Loads a picture from its address through Glide; null or empty leaves the image as it is. */
fun setImageViaGlide(view: ImageView, url: String?) {
    if (!url.isNullOrEmpty()) Glide.with(view).load(url).into(view)
}

/** Adds the decoration once, whatever the number of rebinds. */
fun addItemDecoration(view: RecyclerView, decoration: RecyclerView.ItemDecoration?) {
    if (decoration == null) return
    // Removing first keeps a rebind from adding the same decoration a second time.
    view.removeItemDecoration(decoration)
    view.addItemDecoration(decoration)
}

/** The line height in sp: the first for English, the second for other languages. */
fun setLineHeightForEnglish(view: TextView, english: Float, other: Float) {
    // Only the language is compared, so English of any region takes the first height.
    val sp = if (Locale.getDefault().language == Locale.ENGLISH.language) english else other
    // Converted from sp with the display's scaling and cut to whole pixels; e.g. 20 sp at a scale
    // of 2.0 is 40 px.
    TextViewCompat.setLineHeight(view, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, view.resources.displayMetrics).toInt())
}

/** The button takes the colour of the style. */
fun setMoreQuestionButtonBackground(view: Button, style: TypedStyle?) {
    style ?: return
    view.backgroundTintList = ColorStateList.valueOf(style.sendIconColor)
}

/** Puts the drawable before the text, sizeDp square; 0 takes the drawable away. */
fun setDrawableStartCompat(view: TextView, drawableId: Int, sizeDp: Int) {
    val drawable = if (drawableId == 0) null else ContextCompat.getDrawable(view.context, drawableId)
    // E.g. 24 dp at a density of 3.0 is 72 px.
    val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDp.toFloat(), view.resources.displayMetrics).toInt()
    // Bounds must be set here, since setCompoundDrawablesRelative draws the drawable with the
    // bounds it has.
    drawable?.setBounds(0, 0, size, size)
    view.setCompoundDrawablesRelative(drawable, null, null, null)
}

/** The view takes the background of the style where it is shown. */
fun setBackgroundFromTypedStyle(view: View, enabled: Boolean, style: TypedStyle?, type: ViewType) {
    // When disabled or without a style, the background stays as it is.
    if (!enabled || style == null) return
    when (type) {
        ViewType.RequestCounsel -> view.setBackgroundResource(style.backgroundGradient)
    }
}

/** Tints the text's drawables; 0 leaves them as they are. */
fun setDrawableTint(view: TextView, color: Int) {
    // 0 is a fully transparent colour, so it is taken to mean no tint.
    if (color != 0) TextViewCompat.setCompoundDrawableTintList(view, ColorStateList.valueOf(color))
}

/** Plays the counselor's animation once, on the background of its style; no style hides it. */
fun setShowAndPlayContainer(view: LottieAnimationView, style: TypedStyle?) {
    // Visibility is set before the null check so that no style hides the view.
    view.visibility = if (style == null) View.GONE else View.VISIBLE
    style ?: return
    view.setBackgroundResource(style.backgroundGradient)
    view.setAnimation(R.raw.lottie_ai_counselor)
    view.playAnimation()
}

/** Calls back when the animation has played to its end. */
fun setOnAnimationEndCallback(view: LottieAnimationView, callback: NoArgCallback<*>?) {
    // All listeners go on each bind, those added elsewhere too, so only the latest callback fires;
    // null leaves none.
    view.removeAllAnimatorListeners()
    callback ?: return
    view.addAnimatorListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            callback()
        }
    })
}

/** The job of the profile, or the invitation to choose one. */
fun setJobText(view: TextView, info: UserInformation?) {
    // An empty job counts as none and shows the invitation.
    view.text = info?.job?.ifEmpty { null } ?: view.context.getString(R.string.ai_job)
}

/** The name the user gave, unless the field already shows it (so typing keeps its place). */
fun setUserInfoText(view: EditText, info: UserInformation?) {
    val name = info?.nickname.orEmpty()
    // Comparing first keeps the name field's watcher from looping through the view model and
    // moving the cursor.
    if (view.text.toString() != name) view.setText(name)
}

/** The gender chosen is marked and in bold. */
fun setGenderSelected(view: TextView, selected: Boolean) {
    view.isSelected = selected
    view.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
}

/** The job field is activated while a Google account is signed in. */
fun setJobField(view: View, signedIn: Boolean?) {
    // Null counts as not signed in.
    view.isActivated = signedIn == true
}

/** Hands each change of the name field on to the profile's view model. */
fun textChangesToFlow(view: EditText, viewModel: ProfileViewModel?) {
    viewModel ?: return
    // Every change reaches the view model, even to empty; null text becomes an empty name.
    view.doAfterTextChanged { viewModel.onNameChanged(it?.toString().orEmpty()) }
}
