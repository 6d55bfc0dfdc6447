/*
 * Binds one ScreenItem to a main-screen card: the centre and sub text, a category tag with its
 * icon and colours, and a strip of up to five images. bind gathers the item's image names into
 * urlList through getUrl, clears the old images with resetView, then calls imageSetting.
 * imageSetting waits for the first measure pass to judge whether there is room for the strip,
 * inflates one ItemMainImageBinding per URL, and ties the strip's visibility to a boolean
 * preference picked by category type. That preference key is kept in imageShowingKey so
 * setTextThemeColor can recheck visibility later without a rebind.
 */
package net.melsara.main

import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import lib.page.core.PrefStore
import lib.page.core.setDrawableTagLeft
import lib.page.core.util.CLog
import lib.page.core.util.GeneralViewHolder
import lib.page.core.util.UiUtil
import lib.page.core.util.ViewExtensions

import net.melsara.R
import net.melsara.ThemeColors
import net.melsara.category.CategoryViewModel
import net.melsara.data.ScreenItem
import net.melsara.databinding.ItemMainImageBinding
import net.melsara.databinding.LayoutMainItemBinding

/**
 * onclick receives the full URL list, the tapped index and the my-content flag; when it is null,
 * taps on images do nothing.
 */
class MainViewHolder(
    binding: LayoutMainItemBinding,
    var parent: ViewGroup,
    var onclick: ((List<String>, Int, isMyContent: Boolean) -> Unit)?
) : GeneralViewHolder<ScreenItem>(binding) {

    var mBinding = binding
    /**
     * One span object serves every count text this holder builds; each count text still gets its
     * own SpannableString.
     */
    val spanColor =
        ForegroundColorSpan(mBinding.root.context.getColor(R.color.white))

    /**
     * The cast needs bg_tag_text to inflate as a GradientDrawable, or construction throws
     * ClassCastException; its colour is set from the theme in bind and setTextThemeColor.
     */
    private val shapeDrawable: GradientDrawable =
        ContextCompat.getDrawable(
            binding.root.context,
            R.drawable.bg_tag_text
        ) as GradientDrawable

    /**
     * Stays null until imageSetting's watch coroutine starts, then holds one of three preference
     * keys.
     */
    var imageShowingKey: String? = null
    /**
     * bind refills this list in place and passes the same instance on to imageSetting and the
     * click handlers, so they see whatever the latest bind put in it.
     */
    val urlList = mutableListOf<String>()
    /** The watch of the images' setting for the item bound now; cancelled when another is bound. */
    private var imageSettingJob: Job? = null

    // 기본 이미지 서버
    private fun getUrl(isMyContent: Boolean, url: String): String {
        CLog.d("TRACE_SF", "url : ${url}")
        // My-content URLs are used as they are; any other value is treated as an image name and
        // placed into the server's quote path with a .webp ending, so "a1" ends in "/a1.webp".
        return when (isMyContent) {
            true -> {
                url
            }
            else -> {
                "https://images.example/quote/${url}.webp"
            }
        }
    }


    @OptIn(ExperimentalCoroutinesApi::class)
    private fun imageSetting(list: List<String>, item: ScreenItem, isMyContent: Boolean) {
        val textCountList = mutableListOf<TextView>()
        // Stops the preference watch left over from the previous item, so an old emission cannot
        // change this recycled card's strip.
        imageSettingJob?.cancel()

        if (list.isNotEmpty()) {

            // Heights read before layout would be 0, so the check runs once, just before the next
            // draw, when fieldMain has been measured.
            OneShotPreDrawListener.add(mBinding.fieldMain) {
                // If no lifecycle owner is found, for example when the view is detached, both
                // launches below are skipped: no images are inflated and visibility is left as
                // resetView left it.
                val owner = runCatching { mBinding.root.findViewTreeLifecycleOwner() }.getOrNull()

                val rootHeight = mBinding.root.measuredHeight
                val itemHeight = mBinding.fieldMain.measuredHeight

                // The strip needs at least UiUtil.getPixel(200) px of spare height; with root
                // 1800, fieldMain 1500 and getPixel(200) = 500, 1800 < 2000 gives false.
                val isVisible = rootHeight >= itemHeight + UiUtil.getPixel(200)

                owner?.lifecycleScope?.launch {

                    if (isVisible) {
                        mBinding.fieldImage.removeAllViews()
                        // Adds one child per URL, using its index as the position; textCountList
                        // collects their count views for the scroll listener set below.
                        list.forEachIndexed { index, _ ->
                            val binding = inflateImageLayout(index, list, isMyContent)
                            textCountList.add(binding.textCount)
                            mBinding.fieldImage.addView(binding.root)
                        }
                    }
                }

                // The empty handler swallows any exception from this job instead of passing it on.
                imageSettingJob = owner?.lifecycleScope?.launch(CoroutineExceptionHandler { _, _ -> }) {

                    val prefs = PreferenceManager.getDefaultSharedPreferences(mBinding.root.context)

                    // Type 2 maps to the quote key, a missing category or type to the my-list key,
                    // and every other type to the affirmation key.
                    val key = when(item.category?.type) {
                        2 -> {
                            "MAIN_PHOTO_QUOTE"
                        }
                        null -> {
                            "MAIN_PHOTO_MY_LIST"
                        }
                        else -> {
                            "MAIN_PHOTO_AFFIRMATION"
                        }
                    }
                    imageShowingKey = key

                    CLog.w("TRACE_0217", "mBinding.root.measuredHeight ${mBinding.root.measuredHeight} 200 = ${UiUtil.getPixel(200)}")
                    CLog.w("TRACE_0217", "mBinding.fieldMain.measuredHeight = ${mBinding.fieldMain.measuredHeight}")
                    CLog.e("TRACE_0217", "isVisible  $isVisible isEmpty ${list.isEmpty()}")

                    // Emits the key's current value first, then each later change to that key
                    // only; a missing value reads as true. awaitClose unregisters the listener
                    // whenever collection stops.
                    callbackFlow<Boolean> {
                        val listener = OnSharedPreferenceChangeListener { sharedPreferences, changedKey ->
                            if (changedKey == null) {
                                return@OnSharedPreferenceChangeListener
                            } else {
                                if (changedKey == key) {
                                    this.trySend(sharedPreferences.getBoolean(changedKey, true))
                                }
                            }
                        }

                        prefs.registerOnSharedPreferenceChangeListener(listener)

                        this.trySend(prefs.getBoolean(key, true))

                        awaitClose {
                            prefs.unregisterOnSharedPreferenceChangeListener(listener)
                        }
                    }.catch { }.flowOn(Dispatchers.Default).flowWithLifecycle(owner.lifecycle).collect {

                        // The strip shows only when there is room and the preference is on; for
                        // example, isVisible true with the preference off gives GONE.
                        val isViewVisible = (isVisible && it)

                        mBinding.scroll.visibility = if (isViewVisible) View.VISIBLE else View.GONE

                        if (isViewVisible) {
                            // Each emission installs a fresh fade listener over the count views,
                            // and the content gets 10 px-scale bottom padding instead of the 35
                            // used when the strip is hidden.
                            mBinding.scroll.setOnScrollChangeListener(TextFadeScrollListener(textCountList))
                            mBinding.fieldContent.setPadding(0,0, 0, UiUtil.getPixel(10))
                        } else {
                            mBinding.fieldContent.setPadding(0,0, 0, UiUtil.getPixel(35))
                            mBinding.fieldContent.requestLayout()
                        }
                    }
                }
            }
        } else {
            // No images: the card takes the hidden-strip state at once, without waiting for
            // layout.
            mBinding.fieldContent.setPadding(0,0, 0, UiUtil.getPixel(35))
            mBinding.fieldContent.requestLayout()
            mBinding.scroll.visibility = View.GONE
        }
    }

    // Colors the current position number at the start of the count text.
    private fun setTextIndicator(position: Int, count: Int, spannable: SpannableString) {
        // Colours only the leading position digits: position 2 gives "3 / 5" with span 0..1, and
        // position 9 gives "10 / 12" with span 0..2.
        spannable.setSpan(spanColor, 0, (position + 1).toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    internal fun inflateImageLayout(
        position: Int,
        urls: List<String>,
        isMyContent: Boolean
    ): ItemMainImageBinding {
        CLog.d("TRACE", "이미지 있어요")

        // Inflated against parent for layout params but not attached; the caller adds it to
        // fieldImage.
        val binding = ItemMainImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // Both callbacks hide the loading animation, and each returns false so Glide still places
        // the image or its error drawable into img.
        Glide.with(mBinding.root.context)
            .load(urls[position])
            .placeholder(R.drawable.bg_transparent_main_image)
            .error(R.drawable.image_error)
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(UiUtil.getPixel(12))))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    with(binding.loadingLottie) {
                        pauseAnimation()
                        visibility = View.GONE
                    }
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    with(binding.loadingLottie) {
                        pauseAnimation()
                        visibility = View.GONE
                    }
                    return false
                }
            })
            .into(binding.img)

        // The image and the pinch button report the same list and index.
        with(ViewExtensions) {
            binding.img.onThrottleClick {
                onclick?.invoke(urls, position, isMyContent)
            }
            binding.btnPinch.onThrottleClick {
                onclick?.invoke(urls, position, isMyContent)
            }
        }

        // With a single image the count text is left as the layout defines it.
        if (urls.size != 1) {
            binding.textCount.text = SpannableString("${position + 1} / ${urls.size}").also {
                setTextIndicator(position, urls.size, it)
            }
        }

        // The count is visible only while the image holds focus.
        binding.img.setOnFocusChangeListener { _, hasFocus ->
            binding.textCount.visibility = if (hasFocus) View.VISIBLE else View.GONE
        }

        return binding
    }

    /**
     * Runs before imageSetting so the new item's images never sit next to the previous item's.
     */
    private fun resetView() {
        mBinding.fieldImage.removeAllViews()

        with(ThemeColors) {
            mBinding.textCenter.applyMainTextColor()
        }
        applyTextSize()
    }

    /** The saved text size (PrefStore.FONT_SIZE, in percent of the layout's 24sp). */
    fun applyTextSize() {
        // The stored percentage scales the base size; a stored 125 gives 1.25 × TEXT_SIZE_SP.
        mBinding.textCenter.setTextSize(TypedValue.COMPLEX_UNIT_SP, MainActivity.TEXT_SIZE_SP * PrefStore.getFontSize() / 100f)
    }

    /**
     * Reapplies theme colours to the current card in place, without rebinding.
     */
    fun setTextThemeColor() {
        with(mBinding.root.context) {
            with(ThemeColors) {
                mBinding.textCenter.applyMainTextColor()
                mBinding.textSub.applySubTextColor()
            }
            shapeDrawable.setColor(ThemeColors.tagColor(this))
            mBinding.textAi.setTextColor(ThemeColors.aiTextColor(this))
            mBinding.iconAi.colorFilter = PorterDuffColorFilter(ThemeColors.aiIconColor(this), PorterDuff.Mode.SRC_IN)
            mBinding.iconNextAi.setColorFilter(PorterDuffColorFilter(ThemeColors.aiIconColor(this), PorterDuff.Mode.SRC_IN))
            mBinding.textTag.background = shapeDrawable

            imageShowingKey?.let { key ->
                CLog.d("SADF", "key $key")
                val preference = PrefStore.getBoolean(key, true)
                // This recheck looks only at the child count and the stored preference, not at the
                // room check made in imageSetting.
                mBinding.scroll.visibility = if (mBinding.fieldImage.childCount == 0 || !preference) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * urlList must be filled before resetView and imageSetting run, because imageSetting reads it.
     */
    override fun bind(item: ScreenItem) {
        super.bind(item)
        with(item.localContent) {
            // A null categoryId is checked as 1_001.
            val isMyContent = CategoryViewModel.isMyCategoryCode(categoryId ?: 1_001)

            urlList.clear()

            // image1 to image5 are added in order and nulls are skipped, so positions close up:
            // with only image1 and image3 present, image3 is shown as "2 / 2".
            content.image1?.also {
                urlList.add(getUrl(isMyContent, it))
            }

            content.image2?.also {
                urlList.add(getUrl(isMyContent, it))
            }

            content.image3?.also {
                urlList.add(getUrl(isMyContent, it))
            }

            content.image4?.also {
                urlList.add(getUrl(isMyContent, it))
            }

            content.image5?.also {
                urlList.add(getUrl(isMyContent, it))
            }

            resetView()

            imageSetting(urlList, item, isMyContent)

            CLog.w("TRACE", "bind 작동 item ${content}")
            CLog.w("TRACE", "bind 작동 urlList $urlList")

            // Null or empty sub text hides the sub line; otherwise it is shown and recoloured for
            // the theme.
            if (content.subText.isNullOrEmpty()) {
                mBinding.textSub.visibility = View.GONE
            } else {
                mBinding.textSub.visibility = View.VISIBLE
                mBinding.textSub.text = content.subText

                with(ThemeColors) {
                    mBinding.textSub.applySubTextColor()
                }
            }
            val category = item.category
            if (category != null) {
                mBinding.textTag.text = category.name
            } else {
                // Without a category the tag shows only a drawable from categoryId; if that is
                // also null the tag keeps its earlier text.
                categoryId?.also {
                    mBinding.textTag.setDrawableTagLeft(it.toInt(), mBinding.root.context)
                }
            }

            with(ThemeColors) {
                with(mBinding.root.context) {
                    shapeDrawable.setColor(ThemeColors.tagColor(this))
                }
            }

            // Null type gets the two-layer my-list icon and type 2 the two-layer quote icon, with
            // only the top layer tinted in the tag colour; any other type gets the affirmation
            // icon untinted.
            when(category?.type) {
                null -> {
                    mBinding.textTag.setCompoundDrawablesWithIntrinsicBounds(
                        LayerDrawable(arrayOf(
                            ContextCompat.getDrawable(mBinding.root.context, R.drawable.icon_mylist_main_part2),
                            ContextCompat.getDrawable(mBinding.root.context, R.drawable.icon_mylist_main_part1).apply {
                                this?.colorFilter = PorterDuffColorFilter(ThemeColors.tagColor(mBinding.root.context), PorterDuff.Mode.SRC_IN)
                            },
                        )), null, null, null
                    )
                }
                2 -> {
                    mBinding.textTag.setCompoundDrawablesWithIntrinsicBounds(
                        LayerDrawable(arrayOf(
                            ContextCompat.getDrawable(mBinding.root.context, R.drawable.icon_quote_main_part2),
                            ContextCompat.getDrawable(mBinding.root.context, R.drawable.icon_quote_main_part1).apply {
                                this?.colorFilter = PorterDuffColorFilter(ThemeColors.tagColor(mBinding.root.context), PorterDuff.Mode.SRC_IN)
                            },
                        )), null, null, null
                    )
                }
                else -> {
                    mBinding.textTag.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            mBinding.root.context,
                            R.drawable.icon_affirmation_main
                        ), null, null, null
                    )
                }
            }

            // Set after the tag colour above so the tag shows the current theme's colour.
            mBinding.textTag.background = shapeDrawable

            CLog.w("TRACE_0217", "textCenter = ${mBinding.textCenter.text}")
        }
    }
}
