/*
 * Shows one piece of text content full-screen, with its category tag, optional images and an AI
 * commentary button, and turns a vertical overscroll into a move to the neighbouring item.
 * onViewCreated reads a ScreenItem from the arguments. From it, the fragment sets the commentary
 * type, the text, the tag icon and colour, the overscroll handling, the image strip and the button
 * visibility. The host wires its callbacks through the two public setters. State is shared with
 * the activity through MainViewModel, which supplies commentary answers and next-item data, and
 * with the default SharedPreferences, whose per-category photo flag toggles the images while the
 * view is shown. shareScreen draws the main field over a background into a bitmap and hands it to
 * one of two share paths.
 */
package net.melsara.main

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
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
import com.callalin.delivery.ExtraScreenShare
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.page.core.CommentarySupport
import lib.page.core.CoreApplication
import lib.page.core.DraggableState
import lib.page.core.OverscrollDecor
import lib.page.core.OverscrollListener
import lib.page.core.OverscrollState
import lib.page.core.ScrollViewOverscrollAdapter
import lib.page.core.VerticalOverscrollDecor
import lib.page.core.gallery.PagingGalleryActivity
import lib.page.core.gallery.PagingViewModel
import lib.page.core.setDrawableTagLeft
import lib.page.core.util.CLog
import lib.page.core.util.UiUtil
import lib.page.core.util.ViewExtensions
import net.melsara.R
import net.melsara.ThemeColors
import net.melsara.ai.data.SystemRepository
import net.melsara.category.CategoryViewModel
import net.melsara.data.ScreenItem
import net.melsara.databinding.FragmentMainMagnifyBinding
import net.melsara.databinding.ItemMainImageBinding
import net.melsara.room.model.Content
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject

@AndroidEntryPoint
class MagnifyContentFragment: Hilt_MagnifyContentFragment() {
    /**
     * _binding is non-null only between onCreateView and onDestroyView; reading binding outside
     * that window throws, so view work in coroutines has to finish within it.
     */
    var _binding: FragmentMainMagnifyBinding? = null
    val binding: FragmentMainMagnifyBinding get() = _binding!!
    /**
     * Callbacks from the host through the public setters; both stay null until set, and the safe
     * calls turn a missing callback into a no-op.
     */
    private var swipeNext: ((DraggableState) -> Unit)? = null
    private var clickCategory: ((Int)-> Unit)? = null
    /**
     * Cached result of setItemType, read later by setAiButtonVisible to hide the commentary button
     * for Unspecified content; null until onViewCreated runs.
     */
    private var itemType: MainItemAdapter.CommentaryType? = null
    @Inject
    lateinit var systemRepository: SystemRepository

    /**
     * Scoped to the activity, so this is the same MainViewModel instance the activity and other
     * fragments of it obtain; the first read must come after attachment because of
     * requireActivity.
     */
    internal val viewModel: MainViewModel by lazy {
        ViewModelProvider(
            requireActivity()).get(MainViewModel::class.java)
    }

    /**
     * One span instance, reused for every counter label built in inflateImageLayout.
     */
    private val spanColor: ForegroundColorSpan by lazy {
        ForegroundColorSpan(requireContext().getColor(R.color.white))
    }

    /**
     * Built lazily from binding.root, so it must not be read before onCreateView or after
     * onDestroyView. The same GradientDrawable instance is recoloured on every setThemeColorText
     * call; it is mutated, so the colour stays with this drawable and not its resource.
     */
    private val shapeDrawable: GradientDrawable by lazy { ContextCompat.getDrawable(binding.root.context, R.drawable.bg_tag_text)!!.mutate() as GradientDrawable }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated without attaching; the fragment machinery attaches the returned root.
        _binding = FragmentMainMagnifyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view hierarchy; the cast on the next line throws if the
        // host is not a MainActivity.
        _binding = null
        (activity as MainActivity).setVisibleOriginal(true)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument leaves item null, and each later step takes its null branch: no text,
        // no tag name, the my-list icon and the my-list photo key.
        val item = arguments?.getParcelable<ScreenItem>("item")
        val itemType = setItemType(item)
        // contents 있을 때
        item?.localContent?.let {
            if(it.content != null) {

                // Content without a category id is treated as category 1001, the same default used
                // when choosing image URLs.
                initView(it.content, it.categoryId ?: 1001)
            }
        }

        // A named category shows its name; without one, only setDrawableTagLeft is applied from
        // the local category id, and the tag text is left as inflated.
        if(item?.category != null) {
            binding.textTag.text = item.category.name
        }else{
            item?.localContent?.categoryId?.let {
                binding.textTag.setDrawableTagLeft(it, requireContext())
            }
        }

        // setItemType has already stored itemType, which setAiButtonVisible reads; the private
        // setClickListener overload gets the same type as a parameter.
        setOverscroll(item)
        setTagTheme(item)
        sharedPreferenceObserve(item)
        setAiButtonVisible()// ai 설정 값 확인
        setClickListener(itemType, item)

        // Appends a fixed ".app" suffix to the app-name resource.
        binding.textAppName.text = resources.getString(R.string.app_name) + ".app"

    }

    /**
     * Public overload, told apart from the private setClickListener(type, item) by its single
     * lambda; the stored callback receives the content's category id when the tag is tapped.
     */
    fun setClickListener(click: (Int) -> Unit){
        clickCategory = click
    }

    /**
     * Stored callback that the overscroll listener calls with TOP or BOTTOM just before this
     * fragment removes itself.
     */
    fun setSwipeListener(swipeNext: (DraggableState) -> Unit){
        this.swipeNext = swipeNext
    }

    /**
     * Re-applies theme colours to both texts, the AI label, both AI icons and the tag background.
     * Called from initView; it reads binding and shapeDrawable, so it works only while the view
     * exists.
     */
    fun setThemeColorText() {

        with(ThemeColors) {
            binding.textCenter.applyMainTextColor()
            binding.textSub.applySubTextColor()
        }
        setAiTheme()
        with(binding) {
            textAi.setTextColor(ThemeColors.aiTextColor(requireContext()))
            // SRC_IN keeps each icon's alpha shape and replaces its colours with the theme's AI
            // icon colour.
            iconAi.colorFilter = PorterDuffColorFilter(
                ThemeColors.aiIconColor(requireContext()),
                PorterDuff.Mode.SRC_IN
            )
            iconNextAi.colorFilter = PorterDuffColorFilter(
                ThemeColors.aiIconColor(requireContext()),
                PorterDuff.Mode.SRC_IN
            )
            shapeDrawable.apply { setColor(ThemeColors.tagColor(requireContext())) }
            textTag.background = shapeDrawable
        }
    }

    /**
     * Drawing runs on Dispatchers.Default; a null bitmap, from a field that is not yet measured,
     * ends the share with no message. The share step goes back to the main thread because it
     * starts activities and touches views.
     */
    fun shareScreen(bg:Drawable, isWebp: Boolean){
        lifecycleScope.launch(Dispatchers.Default) {
            val bitmap = getBitmapFromView(bg)
            bitmap?.let {
                withContext(Dispatchers.Main) { shareBitmap(it, isWebp) }
            }
        }
    }


    /**
     * Explicit type values win over category ids. Type 1 or 2 gives Affirmation or Quote, and only
     * when neither matches do categories 1001 and 1003 give the My variants. For example, type 2
     * in category 1001 becomes Quote, while type 0 in category 1003 becomes MyQuote. A null item
     * gives Unspecified.
     */
    private fun setItemType(item: ScreenItem?): MainItemAdapter.CommentaryType{
        val type = when {
            item?.localContent?.type == 1 -> MainItemAdapter.CommentaryType.Affirmation
            item?.localContent?.type == 2 -> MainItemAdapter.CommentaryType.Quote
            item?.localContent?.categoryId == 1001 -> MainItemAdapter.CommentaryType.MyAffirmation
            item?.localContent?.categoryId == 1003 -> MainItemAdapter.CommentaryType.MyQuote
            else -> MainItemAdapter.CommentaryType.Unspecified
        }
        itemType = type
        return type
    }

    private fun setAiTheme() {
    }

    /**
     * Wires the tag tap to the category callback and the commentary tap to an AI request; both
     * taps go through onThrottleClick from ViewExtensions.
     */
    private fun setClickListener(type: MainItemAdapter.CommentaryType, item: ScreenItem?){
        with(ViewExtensions) {
            binding.textTag.onThrottleClick {
                item?.localContent?.categoryId?.let {
                    clickCategory?.invoke(it)
                }
            }
            binding.viewCommentary.onThrottleClick {
                // Runs on Dispatchers.IO; lottieStart switches to the main thread for its views, and
                // lottieStop is posted back to the UI thread through decorView.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        val window = requireActivity().window
                        // The bookmarked contents are sent as a list of ids; a null bookmark value
                        // becomes an empty list.
                        val addBookMarkContents = viewModel.addBookMarkContents.value

                        // The request starts only while _isCommentaryAction is false, so a second
                        // tap waits for the first answer. It is set back once the answer or the
                        // error has come.
                        if(!viewModel._isCommentaryAction){
                            viewModel._isCommentaryAction = true
                            withContext(Dispatchers.Main) { lottieStart(type) }
                            // Suspends until the view model answers. Any exception from this call
                            // goes to the catch below, which logs it, shows the AI toast and
                            // clears the flag.
                            val mainItem = viewModel.mainContent(
                                item?.localContent?.content?.id.orEmpty(),
                                viewModel.getIsSilence(),
                                viewModel.getMainCount(),
                                viewModel.serverTime,
                                addBookMarkContents?.map{it.id}.orEmpty()
                            )
                            window.decorView.post{
                                lottieStop(
                                    type,
                                    mainItem
                                )
                            }
                            viewModel._isCommentaryAction = false
                        }
                    }catch (e: Exception){
                        // The toast is shown from lifecycleScope.launch, which runs on
                        // Dispatchers.Main by default, because this coroutine is on
                        // Dispatchers.IO.
                        lifecycleScope.launch {
                            requireContext().showToastAi()
                        }
                        CLog.e(e)
                        viewModel._isCommentaryAction = false
                    }
                }
            }
        }

    }

    /**
     * Swaps the static AI icon for the lottie view and picks the clip by type: both affirmation
     * types get the affirmation clip, and every other type gets the quote clip.
     */
    private fun lottieStart(type: MainItemAdapter.CommentaryType){
        binding.iconAi.visibility = View.GONE
        binding.lottieAi.visibility = View.VISIBLE
        binding.lottieAi.playAnimation()

        if(type == MainItemAdapter.CommentaryType.Affirmation || type == MainItemAdapter.CommentaryType.MyAffirmation) {
            binding.lottieAi.setAnimation(R.raw.lottie_ai_commentary_affirmation_on)
        }else{
            binding.lottieAi.setAnimation(R.raw.lottie_ai_commentary_quote_on)
        }
    }

    /**
     * Restores the static icon, stops the clip and passes the answer and the commentary type on to
     * showMainContentAi.
     */
    private fun lottieStop(type: MainItemAdapter.CommentaryType, mainItem: MainContentModel){
        binding.iconAi.visibility = View.VISIBLE
        binding.lottieAi.visibility = View.GONE
        binding.lottieAi.pauseAnimation()
        viewModel.showMainContentAi(mainItem, type)
    }

    /**
     * Three icon cases: category type 2 gets the two-part quote icon, any other category type gets
     * the single affirmation icon, and no category gets the two-part my-list icon. In both
     * two-part icons only part1 is tinted with the tag colour; LayerDrawable draws entries in
     * array order, so it sits above the untinted part2.
     */
    private fun setTagTheme(item: ScreenItem?) {
        item?.category?.type?.let {
            if (it.toInt() == 2){
                binding.textTag.apply {
                    val color = ThemeColors.tagColor(requireContext())
                    val lowerPart = ContextCompat.getDrawable(requireContext(), R.drawable.icon_quote_main_part2)
                    val tintedPart = ContextCompat.getDrawable(requireContext(), R.drawable.icon_quote_main_part1)?.apply {
                        colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
                    }
                    setCompoundDrawablesWithIntrinsicBounds(LayerDrawable(arrayOf(lowerPart, tintedPart)), null,null,null )
                }
            }else {
                binding.textTag.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.icon_affirmation_main), null,null,null )
            }
        }?: run {  binding.textTag.apply {
            val color = ThemeColors.tagColor(requireContext())
            val lowerPart = ContextCompat.getDrawable(requireContext(), R.drawable.icon_mylist_main_part2)
            val tintedPart = ContextCompat.getDrawable(requireContext(), R.drawable.icon_mylist_main_part1)?.apply {
                colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
            setCompoundDrawablesWithIntrinsicBounds(LayerDrawable(arrayOf(lowerPart, tintedPart)), null,null,null )
        } }
    }

    /**
     * Hides the commentary button when CommentarySupport reports no support. Otherwise the button
     * follows the repository flag: it is shown only when the flag is true and the content has a
     * known commentary type. Collection lasts as long as the view lifecycle scope, so later flag
     * changes update it. The empty exception handler swallows failures and leaves the visibility
     * unchanged.
     */
    private fun setAiButtonVisible() {
        viewLifecycleOwner.lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            if (CommentarySupport.isSupported(requireContext())){
                systemRepository.getShowCommentaryButton().flowOn(Dispatchers.IO).collect {
                    binding.viewCommentary.visibility =
                        if (itemType != MainItemAdapter.CommentaryType.Unspecified && it) View.VISIBLE else View.GONE
                }
            }else{
                binding.viewCommentary.visibility = View.GONE
            }
        }
    }

    /**
     * The isMyImage argument is ignored. The lambda both starts the gallery and returns the intent
     * it used.
     */
    private fun onClickImage (): (List<String>, Int, Boolean) -> Intent {
        // The gallery gets the start position and the URLs wrapped as GalleryImage entries in an
        // ArrayList.
        return { urlList, index, isMyImage ->
            val intent =  Intent(requireContext(), PagingGalleryActivity::class.java).apply {
                putExtra("start_index", index)
                putExtra(
                    "list", ArrayList(urlList.map { url -> PagingViewModel.GalleryImage(url) }))
            }
            startActivity(intent)
            intent
        }
    }

    /**
     * Returns null when the field is unmeasured (zero width or height). Otherwise the bitmap has
     * the field's width and its height plus the 60 dp band. For example, a 1080 x 1500 px field
     * where 60 dp is 180 px gives a 1080 x 1680 bitmap. The background fills the whole bitmap, and
     * the field is drawn below the band.
     */
    private suspend fun getBitmapFromView(bgDrawable: Drawable): Bitmap? {
        var returnedBitmap: Bitmap? = null

        // Get the views bitmap
        if(binding.fieldMain.width != 0 && binding.fieldMain.height != 0) {
            // The bitmap is 60 dp taller than the field, which leaves room for a header band above
            // it.
            val fieldWidth = binding.fieldMain.width
            val previewHeight = binding.fieldMain.height
            returnedBitmap = Bitmap.createBitmap(
                fieldWidth, UiUtil.getPixel(60) + previewHeight,
                Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(returnedBitmap)

            //bgDrawable 적용 하기
            val bitmap = Bitmap.createBitmap(canvas.width, canvas.height, Bitmap.Config.ARGB_8888)
            val tempCanvas = Canvas(bitmap)
            bgDrawable.setBounds(0, 0, tempCanvas.width, tempCanvas.height)
            bgDrawable.draw(tempCanvas)

            canvas.drawBitmap(bitmap, 0f, 0f, null)
            // Moves the origin down by the band height so fieldMain is drawn below the band rather
            // than at the top.
            canvas.translate(0f, UiUtil.getPixel(60).toFloat())

            // the share extras are shown only while the main field is drawn
            withContext(Dispatchers.Main) { binding.fieldShareExtra.visibility = View.VISIBLE }
            // View.draw renders the current view tree into the canvas without changing its layout.
            binding.fieldMain.draw(canvas)
            withContext(Dispatchers.Main) { binding.fieldShareExtra.visibility = View.INVISIBLE }
        }
        return returnedBitmap
    }

    /**
     * With isWebp, the bitmap goes to ExtraScreenShare. Otherwise it is written as share.png under
     * the external cache's my_images folder, overwriting the previous share, and offered through a
     * FileProvider URI. On a file error the stack trace is printed and nothing is shared.
     */
    private suspend fun shareBitmap(bitmap: Bitmap, isWebp: Boolean) {

        if (isWebp) {
            ExtraScreenShare.share(bitmap, binding.root)
        } else {
            // Get access to the URI for the bitmap

            val cachePath = File(this.requireContext().externalCacheDir, "my_images/")
            cachePath.mkdirs()
            val file = File(cachePath, "share.png")
            try {
                val fileOutputStream = FileOutputStream(file)
                // PNG is lossless, so Bitmap.compress ignores the quality value 70 for this
                // format.
                bitmap.compress(
                    Bitmap.CompressFormat.PNG,
                    70,
                    fileOutputStream)
                fileOutputStream.flush()
                fileOutputStream.close()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                return
            } catch (e: IOException) {
                e.printStackTrace()
                return
            }

            val context = this.requireContext()
            // The authority is the package name plus ".provider"; it must match a FileProvider
            // declared for the app, whose path configuration must cover the cache folder.
            val bmpUri =
                FileProvider.getUriForFile(context, CoreApplication.getAppContext().packageName + ".provider", file)
            // Construct a ShareIntent with link to image
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                // The read-URI grant lets the receiving app open the content URI; NEW_TASK lets
                // startActivity run from the plain context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                putExtra(Intent.EXTRA_STREAM, bmpUri)
                type = "image/png"
            }
            // Launch sharing dialog for image
            context.startActivity(Intent.createChooser(shareIntent, "Share with"))
        }
    }

    /**
     * Own-category images are stored as full URLs and used unchanged; any other value is treated
     * as an id and placed into a fixed remote webp URL.
     */
    private fun getUrl(isMyImage: Boolean, imageUrl: String): String{
        return if (isMyImage) imageUrl else "https://cdn.example/app/quote/${imageUrl}.webp"
    }

    /**
     * Builds one image cell for position pos. Glide loads urls[pos] with centre-crop and 12 dp
     * rounded corners, and the listener hides the loading animation on success or failure. A tap
     * on the image or the pinch button opens the gallery at this position.
     */
    fun inflateImageLayout(pos: Int, urls: List<String>, isMyImage: Boolean): ItemMainImageBinding {
        CLog.d("TRACE", "이미지 있어요")
        val infBinding = ItemMainImageBinding.inflate(layoutInflater)
        Glide.with(requireContext())
            .load(urls[pos])
            .placeholder(R.drawable.bg_transparent_main_image)
            .error(R.drawable.image_error)
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(UiUtil.getPixel(12))))
            .listener(ImageLoadListener(infBinding))
            .into(infBinding.img)

        with(ViewExtensions) {
            infBinding.img.onThrottleClick {
                onClickImage().invoke(
                    urls,
                    pos,
                    isMyImage
                )
            }

            infBinding.btnPinch.onThrottleClick {
                onClickImage().invoke(
                urls,
                    pos,
                    isMyImage
                )
            }
        }

        // Only with more than one URL is the counter text set; a single image keeps the text as
        // inflated.
        if(urls.size != 1){
            val format = (pos + 1).toString() + " / " + urls.size
            val spannable = SpannableString(format)
            // The span covers only the digits of pos + 1: for pos 9 of 12 the text is "10 / 12"
            // and the span runs from 0 to 2.
            spannable.setSpan(spanColor, 0, (pos + 1).toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            infBinding.textCount.text = spannable
        }
        // Focus toggles the counter; the scroll listener set in sharedPreferenceObserve shows
        // every counter again on any scroll.
        infBinding.img.onFocusChangeListener = View.OnFocusChangeListener{ _ , hasFocus ->
            infBinding.textCount.visibility =  if(hasFocus) View.VISIBLE else View.GONE
        }
        return infBinding
    }

    /**
     * Each text view is hidden when its text is null or empty; theme colours are applied before
     * the visibility is set.
     */
    private fun initView(content: Content, categoryId: Int) {
        binding.textCenter.text = content.text
        setThemeColorText()
        binding.textCenter.visibility = if (!content.text.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.textSub.text = content.subText
        binding.textSub.visibility = if (!content.subText.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * The decor's callback asks the view model for the next routine data for this item, only while
     * the fragment is attached and has an item. cutIdx from the arguments, 0 when missing, is
     * stored on the decor and also decides whether a pull from the top moves on.
     */
    private fun setOverscroll(item: ScreenItem?) {
        val overscrollDecor: OverscrollDecor =
            VerticalOverscrollDecor(ScrollViewOverscrollAdapter(binding.scrollView)) {
                if (isAdded && item != null) {
                    lifecycleScope.launch(CoroutineErrorHandler()) {
                        viewModel.setNextRoutineData(item)
                    }
                }
            }
        val listener = OverscrollListener { oldState: OverscrollState, event: OverscrollState ->

            // states are matched by position; 3 is the running overscroll
            when(event.ordinal){
                0 -> CLog.d("TRACE", "STATE_IDLE")
                1 -> CLog.d("TRACE", "STATE_DRAG_START_SIDE")
                2 -> CLog.d("TRACE", "STATE_DRAG_END_SIDE")
                3 -> {
                    CLog.d("TRACE", "overscroll 동작중")
                    if(oldState == OverscrollState.STATE_DRAG_START_SIDE) {
                        // A pull from the start side moves on only when cutIdx is non-zero; with
                        // cutIdx 0 the state is only logged and the fragment stays. Any other
                        // earlier state counts as a pull from the end and always moves. After the
                        // callback, the fragment removes itself at once, even after state has been
                        // saved.
                        if(arguments?.getInt("cutIdx") ?: 0 != 0)  {
                            swipeNext?.invoke(DraggableState.TOP)
                            activity?.supportFragmentManager?.beginTransaction()?.remove(this)
                                ?.commitNowAllowingStateLoss()
                        }
                        CLog.d("TRACE", "STATE_DRAG_START_SIDE")
                    }
                    else {
                        swipeNext?.invoke(DraggableState.BOTTOM)
                        activity?.supportFragmentManager?.beginTransaction()!!.remove(this)
                            .commitNowAllowingStateLoss()
                        CLog.d("TRACE", "e;se STATE_DRAG_START_SIDE")
                    }
                }
            }

        }

        overscrollDecor.stateListener = listener
        overscrollDecor.cutIndex = arguments?.getInt("cutIdx") ?: 0
    }

    // listener
    private class ImageLoadListener(private val binding: ItemMainImageBinding): RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
            with(binding.loadingLottie){
                pauseAnimation()
                visibility = View.GONE
            }
            return false
        }

        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            with(binding.loadingLottie){
                pauseAnimation()
                visibility = View.GONE
            }
            return false
        }

    }

    /**
     * The photo key follows the category type: 2 selects the quote key, any other type the
     * affirmation key, and no category the my-list key. The callbackFlow emits the stored flag
     * once at start and again on each change to that key, defaulting to true. The listener is
     * unregistered when collection ends, and flowWithLifecycle stops collecting below STARTED and
     * starts again, with a fresh first value, on return.
     */
    private fun sharedPreferenceObserve(item: ScreenItem?){
        val photoKey = item?.category?.type?.let { type ->
            when (type) {
                1 -> "MAIN_PHOTO_AFFIRMATION"

                2 -> "MAIN_PHOTO_QUOTE"

                else -> "MAIN_PHOTO_AFFIRMATION"

            }
        } ?: run {
            "MAIN_PHOTO_MY_LIST"

        }

        viewLifecycleOwner.lifecycleScope.launch {
            callbackFlow {
                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
                val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
                    if (key == photoKey) {
                        trySend(prefs.getBoolean(photoKey, true))
                    }
                }
                sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
                trySend(sharedPreferences.getBoolean(photoKey, true))
                awaitClose { sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
            }.catch { }
                .flowOn(Dispatchers.IO)
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { isVisible ->
                    val localContent = item?.localContent ?: return@collect
                    val content = localContent.content ?: return@collect
                    // Images show only when image1 is set and the flag is on. The cells are
                    // rebuilt from scratch on each emission, taking image1 to image5 in order and
                    // skipping nulls, so turning the flag off and on never duplicates cells.
                    if (!content.image1.isNullOrEmpty() && isVisible) {
                        binding.scroll.visibility = View.VISIBLE
                        val isMyContent = CategoryViewModel.isMyCategoryCode(localContent.categoryId ?: 1001)
                        val urlList = ArrayList<String>()
                        val textCounts = ArrayList<TextView>()
                        content.image1?.let { urlList.add(getUrl(isMyContent, it)) }
                        content.image2?.let { urlList.add(getUrl(isMyContent, it)) }
                        content.image3?.let { urlList.add(getUrl(isMyContent, it)) }
                        content.image4?.let { urlList.add(getUrl(isMyContent, it)) }
                        content.image5?.let { urlList.add(getUrl(isMyContent, it)) }
                        binding.fieldImage.removeAllViews()
                        urlList.forEachIndexed { index, _ ->
                            val newImage = inflateImageLayout(index, urlList, isMyContent)
                            textCounts.add(newImage.textCount)
                            binding.fieldImage.addView(newImage.root)
                        }
                        // Any scroll makes every counter collected in this pass visible.
                        binding.scroll.setOnScrollChangeListener { _, _, _, _, _ ->
                            textCounts.forEach { it.visibility = View.VISIBLE }
                        }
                    } else {
                        binding.scroll.visibility = View.GONE
                    }
                }
        }
    }

    companion object {
        const val TAG = "MagnifyContentFragment"
    }
}
