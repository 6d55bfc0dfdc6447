/*
 * Binds one saved affirmation, quote or user-written entry into a list row and wires up its
 * gallery and share actions. bind styles the title tag in layers: data.title first, then
 * tagInfo.type, then history.type, then for user content a category-specific tag that overrides
 * the rest. It then collects up to five images as GalleryImage URLs, hands them to
 * ChildUserRecyclerAdapter, and opens PagingGalleryActivity at the tapped index. Text, subtext,
 * date and button states come from userContent when it is present, otherwise from content, tagInfo
 * and history.
 */
package net.melsara.myAffirmation

import android.content.Intent
import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import lib.page.core.gallery.PagingGalleryActivity
import lib.page.core.gallery.PagingViewModel
import lib.page.core.gallery.PagingViewModel.GalleryImage
import lib.page.core.util.EventLogger
import lib.page.core.util.ViewExtensions.onThrottleClick
import net.melsara.R
import net.melsara.category.CategoryViewModel
import net.melsara.data.AffirmationItem
import net.melsara.databinding.ItemMyAffirmationBinding

/**
 * Keeps one ItemMyAffirmationBinding for its whole life; bind runs again whenever the row is
 * recycled, so row state is set there rather than here.
 */
class AffirmationViewHolder(val mBinding: ItemMyAffirmationBinding) :
    RecyclerView.ViewHolder(mBinding.root) {

    /**
     * Resources of the row's own context, looked up once and used for the tag drawables, colors
     * and category strings in bind.
     */
    var resource: Resources = mBinding.root.resources

    /**
     * tagVisibility only controls btnDelete. Steps run in order and later ones overwrite earlier
     * ones on the same views, so moving a block changes which styling wins.
     */
    fun bind(data: AffirmationItem, position: Int, tagVisibility: Boolean) {

        // A null or empty title hides the tag, but the userContent branch below makes it visible
        // again regardless.
        mBinding.textTitle.visibility =
            if (data.title.isNullOrEmpty()) View.GONE else View.VISIBLE

        val newTitle = data.title
        val history = data.history
        // A history record hides btnMore.
        if (history != null) {
            mBinding.btnMore.visibility = View.GONE
        }
        // An empty but non-null title is still written, though the view was already hidden above.
        if (newTitle != null) {
            mBinding.textTitle.text = newTitle
        }

        // tagInfo.type 1 gets the affirmation background, icon and color; any other type, 0
        // included, gets the quote set.
        data.tagInfo?.let {
            if (it.type == 1) {
                mBinding.textTitle.background =
                    resource.getDrawable(R.drawable.bg_text_affirmation_tag, null)
                mBinding.textTitle.setCompoundDrawablesWithIntrinsicBounds(
                    resource.getDrawable(R.drawable.icon_tag_affirmation, null), null, null,
                    null
                )
                mBinding.textTitle.setTextColor(
                    resource.getColorStateList(
                        R.color.color_tag_affirmation,
                        null
                    )
                )
            } else {
                mBinding.textTitle.background =
                    resource.getDrawable(R.drawable.bg_text_quote_tag, null)
                mBinding.textTitle.setCompoundDrawablesWithIntrinsicBounds(
                    resource.getDrawable(R.drawable.icon_tag_quote, null), null, null,
                    null
                )
                mBinding.textTitle.setTextColor(resource.getColorStateList(R.color.color_tag_quote, null))
            }
        }

        // Same two-way split keyed on history.type; it runs after tagInfo, so when both exist the
        // history type decides the look, and a null type leaves the tagInfo styling.
        history?.type?.let {
            if (it == 1) {
                mBinding.textTitle.background =
                    resource.getDrawable(R.drawable.bg_text_affirmation_tag, null)
        mBinding.textTitle.setCompoundDrawablesWithIntrinsicBounds(
            resource.getDrawable(R.drawable.icon_tag_affirmation, null),
            null,
            null,
            null
        )
        mBinding.textTitle.setTextColor(
            resource.getColorStateList(
                R.color.color_tag_affirmation,
                null
            )
        )
    } else {
        mBinding.textTitle.background =
            resource.getDrawable(R.drawable.bg_text_quote_tag, null)
        mBinding.textTitle.setCompoundDrawablesWithIntrinsicBounds(
            resource.getDrawable(R.drawable.icon_tag_quote, null),
            null,
            null,
            null
        )
        mBinding.textTitle.setTextColor(
            resource.getColorStateList(
                R.color.color_tag_quote,
                null
            )
        )
    }
}

// Filled by one of the two branches below in image1..image5 order with nulls skipped; e.g. only
// image1 and image3 set gives two entries at indexes 0 and 1, which is what start_index later
// refers to.
val urls = arrayListOf<GalleryImage>()
val userContent = data.userContent
val aff = data.content

// userContent wins: when it is non-null only its images are used and content's are ignored, even
// if content is also set.
run {
    // 보여줄 내용
    // - 카테고리 뱃지 하나 (icon title)
    // - 추가한 서브 제목(subTitle)
    // - 추가한 이미지(images)
    // 목표, 할일, 아이디어, 감사일기의 경우
    //  - 카테고리 제목 ex) "목표", "할일"
    userContent?.also { mine ->
        mBinding.textTitle.visibility = View.VISIBLE
        // Subcontent is reset to hidden for every user entry; only the quote category turns it
        // back on here, and a non-empty content subText can turn it on later.
        mBinding.textSubcontent.visibility = View.GONE
        // Each known category code overrides the text, icon, background and color set above; an
        // unknown code falls to the empty else and keeps whatever data.title, tagInfo and history
        // produced.
        when (mine.categoryCode) {
            CategoryViewModel.CODE_CATEGORY_MY_GOAL -> {
                mBinding.textTitle.text =
                    resource.getString(R.string.goal)
                mBinding.textTitle.setCompoundDrawablesWithIntrinsicBounds(
                    resource.getDrawable(R.drawable.icon_tag_goal, null), null, null,
                    null
                )
                mBinding.textTitle.background =
                    resource.getDrawable(R.drawable.bg_text_mylist_tag, null)
                mBinding.textTitle.setTextColor(
                    resource.getColorStateList(
                        R.color.color_tag_mylist,
                        null
                    )
                )
            }
            CategoryViewModel.CODE_CATEGORY_MY_TODO -> {
                mBinding.textTitle.text = resource.getString(R.string.todo)
                mBinding.textTitle.setCompoundDrawablesWithIntrinsicBounds(
                    resource.getDrawable(R.drawable.icon_tag_todo, null), null, null,
                    null
                )
                mBinding.textTitle.background =
                    resource.getDrawable(R.drawable.bg_text_mylist_tag, null)
                mBinding.textTitle.setTextColor(
                    resource.getColorStateList(
                        R.color.color_tag_mylist,
                        null
                    )
                )
            }
            CategoryViewModel.CODE_CATEGORY_MY_IDEA -> {
                mBinding.textTitle.text =
                    resource.getString(R.string.idea)
                mBinding.textTitle.setCompoundDrawablesWithIntrinsicBounds(
                    resource.getDrawable(R.drawable.icon_tag_idea, null), null, null,
                    null
                )
                mBinding.textTitle.background =
                    resource.getDrawable(R.drawable.bg_text_mylist_tag, null)
                mBinding.textTitle.setTextColor(
                    resource.getColorStateList(
                        R.color.color_tag_mylist,
                        null
                    )
                )
            }
            CategoryViewModel.CODE_CATEGORY_MY_THANK -> {
                mBinding.textTitle.text =
                    resource.getString(R.string.thank_diary)
                mBinding.textTitle.setCompoundDrawablesWithIntrinsicBounds(
                    resource.getDrawable(R.drawable.icon_tag_thank, null), null, null,
                    null
                )
                mBinding.textTitle.background =
                    resource.getDrawable(R.drawable.bg_text_mylist_tag, null)
                mBinding.textTitle.setTextColor(
                    resource.getColorStateList(
                        R.color.color_tag_mylist,
                        null
                    )
                )
            }
            // The quote category shows a non-empty subTitle as an attribution line, e.g. subTitle
            // "Author" becomes "- Author".
            CategoryViewModel.CODE_CATEGORY_MY_QUOTE -> {
                val quoteTitle = mine.subTitle
                if (quoteTitle.isNullOrEmpty().not()) {
                    mBinding.textSubcontent.visibility = View.VISIBLE
                    mBinding.textSubcontent.text = "- ${mine.subTitle}"
                }
                mBinding.textTitle.text =
                    resource.getString(R.string.category_mycontent_quote)
                mBinding.textTitle.background =
                    resource.getDrawable(R.drawable.bg_text_quote_tag, null)
                mBinding.textTitle.setCompoundDrawablesWithIntrinsicBounds(
                    resource.getDrawable(R.drawable.icon_tag_quote, null), null, null,
                    null
                )
                mBinding.textTitle.setTextColor(
                    resource.getColorStateList(
                        R.color.color_tag_quote,
                        null
                    )
                )
            }
            // Own content reuses the affirmation background, icon and color, with the
            // category_mycontent label.
            CategoryViewModel.CODE_CATEGORY_MY_CONTENT -> {
                mBinding.textTitle.background =
                    resource.getDrawable(R.drawable.bg_text_affirmation_tag, null)
                mBinding.textTitle.text =
                    resource.getString(R.string.category_mycontent)
                mBinding.textTitle.setCompoundDrawablesWithIntrinsicBounds(
                    resource.getDrawable(R.drawable.icon_tag_affirmation, null), null, null,
                    null
                )
                mBinding.textTitle.setTextColor(
                    resource.getColorStateList(
                        R.color.color_tag_affirmation,
                        null
                    )
                )
            }
            else -> {
            }
        }

        // 내가 직접 추가하는 이미지와 key 값으로 다운로드해서 사용하는 이미지를 구분해야 합니다.
        val isMyOwnImage = CategoryViewModel.isMyCategoryCode(mine.categoryCode)
        // isMyOwnImage true means the image fields already hold usable URLs; otherwise they are
        // keys that getUrl turns into addresses.
        mine.image1?.let {
            urls.add(
                GalleryImage(getUrl(isMyOwnImage, it))
            )
        }
        mine.image2?.let {
            urls.add(
                GalleryImage(getUrl(isMyOwnImage, it))
            )
        }
        mine.image3?.let {
            urls.add(
                GalleryImage(getUrl(isMyOwnImage, it))
            )
        }
        mine.image4?.let {
            urls.add(
                GalleryImage(getUrl(isMyOwnImage, it))
            )
        }
        mine.image5?.let {
            urls.add(
                GalleryImage(getUrl(isMyOwnImage, it))
            )
        }
    } ?: run {
        // 컨텐츠를 사용하기 때문에 모든 이미지가 key 값으로 들어옴
        val isMyOwnImage = false
        // Without user content, content's images are always treated as keys; a null content adds
        // nothing and leaves urls empty.
        aff?.image1?.let {
            urls.add(
                GalleryImage(getUrl(isMyOwnImage, it))
            )
        }
        aff?.image2?.let {
            urls.add(
                GalleryImage(getUrl(isMyOwnImage, it))
            )
        }
        aff?.image3?.let {
            urls.add(
                GalleryImage(getUrl(isMyOwnImage, it))
            )
        }
        aff?.image4?.let {
            urls.add(
                GalleryImage(getUrl(isMyOwnImage, it))
            )
        }
        aff?.image5?.let {
            urls.add(
                GalleryImage(getUrl(isMyOwnImage, it))
            )
        }
    }
}

        // A missing tagInfo leaves both buttons unselected, since null is equal to neither false
        // nor true.
        mBinding.btnDismiss.isSelected = data.tagInfo?.visible == false
        mBinding.btnFavorite.isSelected = data.tagInfo?.favorite == true

        // No images hides the strip; otherwise a new adapter holding this row's list is created on
        // every bind.
        if (urls.isEmpty()) {
            mBinding.recyclerGallery.visibility = View.GONE
        } else {
            mBinding.recyclerGallery.visibility = View.VISIBLE
            val adapter =
                ChildUserRecyclerAdapter(urls, { index ->
                    EventLogger.sendEventLog("click_user_item_image")
                    val intent =
                        Intent(
                            mBinding.root.context,
                            PagingGalleryActivity::class.java
                        )
                    // start_index is the position reported by the child holder; list is a new
                    // ArrayList of new GalleryImage objects built from the same URLs, so the
                    // activity receives its own list.
                    intent.putExtra("start_index", index)
                    intent.putExtra("list",
                        ArrayList(urls.map {
                            PagingViewModel.GalleryImage(it.url)
                        })
                    )
                    mBinding.root.context.startActivity(intent)
                })
            mBinding.recyclerGallery.adapter = adapter
        }
        // User text takes precedence over content text; if both are null the content view is given
        // null.
        val userText = userContent?.text ?: aff?.text
        mBinding.textContent.text = userText

        // A non-empty content subText always overwrites the subcontent, even the quote attribution
        // set above. When it is empty and there is no user content the line is hidden; with user
        // content the earlier choice stays.
        val userSubText = aff?.subText
        if (userSubText.isNullOrEmpty().not()) {
            mBinding.textSubcontent.visibility = View.VISIBLE
            mBinding.textSubcontent.text = userSubText
        } else if (userContent == null) {
            // User content has set the subcontent above already.
            mBinding.textSubcontent.visibility = View.GONE
        }

        // Date source order is userContent.createdAt, then tagInfo.timestamp, then
        // history.timestamp, each formatted as yyyy.MM.dd. A zero or negative value yields an
        // empty string and does not fall through, because the inner let returns a non-null String;
        // only a null source falls through, and if all are null the text is set to null.
        mBinding.textDate.text = userContent?.let {
            if (userContent!!.createdAt > 0) {
                SimpleDateFormat(
                    "yyyy.MM.dd",
                    Locale.ENGLISH
                ).format(Date(userContent!!.createdAt))
            } else ""
        } ?: let {
            val tagTime = data.tagInfo?.timestamp
            tagTime?.let {
                if (tagTime > 0) {
                    SimpleDateFormat(
                        "yyyy.MM.dd",
                        Locale.ENGLISH
                    ).format(Date(tagTime))
                } else ""
            } ?: history?.let { value ->
                if (value.timestamp > 0) {
                    SimpleDateFormat(
                        "yyyy.MM.dd",
                        Locale.ENGLISH
                    ).format(Date(value.timestamp))
                } else ""
            }
        }
        // tagVisibility is a non-null Boolean, so the button is visible when true and gone when
        // false.
        mBinding.btnDelete.visibility = tagVisibility.let {
            if (it == true) View.VISIBLE else View.GONE
        }

        mBinding.btnShare.onThrottleClick {
            EventLogger.sendEventLog("click_user_item_share")

            val context = it.context
            val contentAff = data.content
            val ownContent = data.userContent
            // Shares content text first and user text second, the reverse of the on-screen order,
            // with an empty string when both are missing.
            val subText = contentAff?.text ?: ownContent?.text.orEmpty()
            val description = context.getString(R.string.des_share_from_app, context.getString(R.string.app_name))
            val link = context.getString(R.string.url_share)
            // Body layout is the description line, the share link, a blank line, then the text.
            val bodyText = "$description\n$link\n\n$subText"
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                // Assigning flags replaces any earlier flags, so NEW_TASK is set first and the
                // read-URI grant is added on top of it.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                putExtra(Intent.EXTRA_TEXT, bodyText)
                type = "text/plain"
            }

            // createChooser makes the system picker appear every time, titled "Share with",
            // instead of going straight to a default app.
            val shareIntent = Intent.createChooser(sendIntent, "Share with")
            context.startActivity(shareIntent)
        }
    }

    /**
     * my-content values are returned untouched; any other value is treated as a key and placed
     * into a fixed quote path with a .webp suffix, e.g. key abc becomes .../quote/abc.webp.
     */
    fun getUrl(isMyContent: Boolean, url: String): String {
        return if (isMyContent.not()) "https://images.example/quote/${url}.webp" else url
    }

}
