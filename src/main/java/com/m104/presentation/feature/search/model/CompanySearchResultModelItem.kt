/*
 * Binds one company search result into a list row for a FlexibleAdapter and holds the row's click
 * callbacks. bindViewHolder reads the wrapped Company and writes it into the ViewHolder's binding
 * in a fixed order: margins, status, text lines, VIP badge, welfare tags, the job line, the follow
 * button, the logo and the read state. The width of the welfare row is measured once through a
 * posted callback and cached on the item, and tags are then fitted into it. The follow button
 * passes the company and a completion function to the favorite callback. The ViewHolder's progress
 * flag keeps the spinner and the follow button swapping in pairs.
 */
package com.m104.presentation.feature.search.model

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.app_core.view.ClickCallback1
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.content_desc.ContentDescriptionManager
import com.m104.presentation.databinding.ItemCompanySearchResultBinding
import com.m104.presentation.domain.model.Company
import com.m104.presentation.domain.model.company.CompanyStatus
import com.m104.presentation.ext.TwoWayClickCallback
import com.m104.presentation.extension.dpToPx
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.loadLogo
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.search.helper.DisplayHelper
import com.m104.presentation.feature.search.helper.DrawableHelper
import com.m104.presentation.model.Tag
import com.m104.presentation.view.adapter.item.ModelFlexibleItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import java.util.Locale

class CompanySearchResultModelItem: ModelFlexibleItem<Company, CompanySearchResultModelItem.ViewHolder, AbstractHeaderItem<*>> {

    /**
     * Extra pixels counted for each welfare tag on top of its measured text width when deciding
     * how many tags fit.
     */
    private val welfareTagsMargin = 20.dpToPx()
    /**
     * Cached pixel width of the welfare row; 0 means it has not been measured yet, and the next
     * bind measures it.
     */
    private var welfareLayoutWidth = 0
    /**
     * Stays null when the item is built with the constructor that lacks it, and then a tap on the
     * job line does nothing.
     */
    private var mOnViewJobClickListener: ClickCallback1<Company>? = null
    /**
     * Only tested for null in this code: when it is null, bindViewHolder colors the title by read
     * state.
     */
    private var mOnSubscribeClick: TwoWayClickCallback<Company, CharSequence>? = null
    /**
     * The callback receives the company and a completion function; calling that function swaps the
     * progress bar back to the follow button.
     */
    private lateinit var mOnFavoriteIconClick: (Company, () -> Unit) -> Unit

    /**
     * All three constructors pass a null header and false to the base class and set only the
     * callbacks they take; the other callbacks stay null.
     */
    constructor(model: Company,
                onViewJobClickListener: ClickCallback1<Company>?,
                onSubscribeClickListener: TwoWayClickCallback<Company, CharSequence>?,
                onFavoriteIconClick:(Company, () -> Unit) -> Unit): super(model, null, false) {
        mOnViewJobClickListener = onViewJobClickListener
        mOnSubscribeClick = onSubscribeClickListener
        mOnFavoriteIconClick = onFavoriteIconClick
    }

    constructor(model: Company,
                onViewJobClickListener: ClickCallback1<Company>?,
                onFavoriteIconClick:(Company, () -> Unit) -> Unit): super(model, null, false){
        mOnViewJobClickListener = onViewJobClickListener
        mOnFavoriteIconClick = onFavoriteIconClick
    }

    constructor(model: Company,
                onSubscribeClickListener: TwoWayClickCallback<Company, CharSequence>?,
                onFavoriteIconClick:(Company, () -> Unit) -> Unit): super(model, null, false){
        mOnSubscribeClick = onSubscribeClickListener
        mOnFavoriteIconClick = onFavoriteIconClick
    }

    /**
     * Items are equal when their companies share an id, even if other fields differ; hashCode uses
     * the same id so the two agree.
     */
    override fun equals(other: Any?): Boolean {
        if (other is CompanySearchResultModelItem) {
            return model.id == other.model.id
        }
        return false
    }

    /**
     * The cast holds because every constructor passes a Company to the base class.
     */
    override fun getModel(): Company {
        return super.getModel() as Company
    }

    override fun hashCode(): Int {
        return model.id.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_company_search_result
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>?>?): ViewHolder {
        return ViewHolder(view, adapter)
    }

    /**
     * Holders are recycled, so each branch below sets both the shown and the hidden state instead
     * of relying on what the layout starts with.
     */
    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: ViewHolder, position: Int, payloads: MutableList<Any?>?) {
        val context: Context = holder.contentView.context
        val res: Resources = holder.contentView.resources
        val model: Company = this.model
        setUiContentDescription(holder)


        // The first row gets no top margin and every other row gets itemMargin above; every row
        // gets itemMargin below, so two neighboring rows are spaced by two margins.
        if (holder.binding.layerFront.layoutParams is ViewGroup.MarginLayoutParams) {
            (holder.binding.layerFront.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                0,
                (if (position == 0) 0 else holder.itemMargin),
                0,
                holder.itemMargin
            )
        }

        // A recycled holder may still be waiting on another row's follow request; clear that
        // state here, and setCompanyStatus below decides whether the follow button shows.
        holder.boundItem = this
        holder.showFavoriteIcon()

        // Status is applied first, and the job line text, color and listener set further down
        // replace what setCompanyStatus wrote, so those later lines decide what line4 shows.
        holder.setCompanyStatus(model.status)

        //公司名稱
        holder.binding.line1.text = model.title

        //公司地區與產業 ex:台北市南港區｜人力資源
        holder.binding.line2.text =
                String.format(
                    Locale.TAIWAN, "%s｜%s",
                    model.coarseLocation,
                    model.industry
                )

        //資本額與員工數 ex:資本額NT$ 1,000 萬｜員工數 5,000 人以上
        holder.binding.line3.text =
                String.format(
                    Locale.TAIWAN, "%s｜%s",
                    res.getString(R.string.capital_amount_num, model.capital),
                    res.getString(R.string.employee_count_num, model.employeeNum)
                )

        //公司公開職缺數
        var jobDisplayStr: String?
        jobDisplayStr = if(!TextUtils.isEmpty(model.jobDisplay)){
            // A null or empty jobDisplay is shown as "0" in the job line.
            model.jobDisplay
        }else{
            "0"
        }


        /**
         * 最佳雇主獎
         */
        holder.binding.companyBrandAwardBadgeImageView.enableUse(model.hasBrandAward)
        /**
         * VIP
         */
        if (model.isVip) {
            holder.binding.vipLayout.setText(R.string.txt_search_result_org_is_vip)
            holder.binding.vipLayout.background =
                DrawableHelper
                    .genStrokeDrawable(
                        context,
                        R.color.purple,
                        DisplayHelper.dp2px(context, 4f),
                        DisplayHelper.dp2px(context, 1f)
                    )

            holder.binding.vipLayout.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.purple
                )
            )
            holder.binding.vipLayout.visibility = View.VISIBLE
        } else {
            holder.binding.vipLayout.visibility = View.GONE
        }

        //福利標籤
        val welfareTags = model.welfareTag
        // A null or empty tag list hides the whole welfare row and skips the width measurement.
        val isWelfareAvailable = welfareTags != null && welfareTags.isNotEmpty()
        holder.binding.welfareLinearLayout.visibility =
            if (isWelfareAvailable) View.VISIBLE else View.GONE
        if (isWelfareAvailable) {
            val welfareTextViews = arrayOf(
                holder.binding.welfare1View.label,
                holder.binding.welfare2View.label,
                holder.binding.welfare3View.label,
                holder.binding.welfare4View.label
            )
            val welfareLayout: View = holder.binding.welfareLinearLayout
            // The non-null assertion holds because isWelfareAvailable already ruled out null.
            adjustWelfareTagsLayout(welfareLayout, welfareTextViews, welfareTags!!)
        }


        //line4
        holder.binding.line4.text =
                res
                    .getString(
                          R.string.job_opportunities
                        , jobDisplayStr
                    )


        // The count shown comes from jobDisplay, but only a positive jobCounts makes the line
        // orange and tappable; otherwise it turns gray and its listener is cleared, so a recycled
        // row keeps no old listener.
        if (model.jobCounts > 0) {
            holder.binding.line4.setTextColor(holder.colorEnabled)
            holder.binding.line4.setOnClickListener {
                mOnViewJobClickListener?.click(model)
            }
        } else {
            holder.binding.line4.setTextColor(holder.colorDisabled)
            holder.binding.line4.setOnClickListener(null)
        }


        //收藏公司
        holder.setSaveIcon(model.isSaved)
        holder.setSaveButtonContentDescription(model.isSaved, model.title)


        //點擊收藏公司
        holder.binding.saveTextView.setOnClickListener {


            // showProgress hides the follow button, so it cannot be tapped again until the
            // completion function runs showFavoriteIcon.
            holder.showProgress()
            // The completion lambda captures this holder, and restores it only while the holder
            // is still bound to this item when the callback finishes.
            mOnFavoriteIconClick.invoke(this.model){
                if (holder.boundItem === this) {
                    holder.showFavoriteIcon()
                }
            }

        }

        //公司圖示
        val iconUrl = model.iconUrl
        holder.binding.icon.loadLogo(iconUrl, model.title)



        // The title keeps the color set by setCompanyStatus when a subscribe callback exists.
        if (mOnSubscribeClick == null) {
            holder.setBrowsed(model.isRead)
        }
    }

    /**
     * Fills the four tag slots in order, adding each tag's text width plus welfareTagsMargin to a
     * running total and showing the tag only while the total stays within the row width. Example:
     * with a width of 300 px, texts of 100, 120 and 90 px and a 20 px margin, the totals are 120,
     * 260 and 370, so two tags show and the third and fourth slots are hidden.
     */
    private fun adjustWelfareTagsLayout(
        welfareLayout: View,
        welfareTextViews: Array<TextView>,
        tags: List<Tag>
    ) {
        // The lambda runs at once when the width is cached, otherwise later, after the posted
        // layout read.
        getWelfareLayoutWidth(
            welfareLayout
        ) { welfareLayoutWidth ->

            var total = 0
            for (i in welfareTextViews.indices) {
                val welfareTextView = welfareTextViews[i]
                // Visibility is toggled on the slot's parent so that the whole tag container
                // disappears, not just its text.
                val parentLayout: View = welfareTextView.parent as View
                if (i < tags.size) {
                    val tag = tags[i]
                    val content: String = tag.title!!
                    val textPaint: Paint = welfareTextView.paint
                    total += (textPaint.measureText(content) + welfareTagsMargin).toInt()
                    // The total only grows, so once a tag overflows, every later tag is hidden as
                    // well.
                    if (total > welfareLayoutWidth) {
                        parentLayout.visibility = View.GONE
                    } else {
                        parentLayout.visibility = View.VISIBLE
                        welfareTextView.text = content
                    }
                } else {
                    // Slots past the end of the tag list are hidden.
                    parentLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Returns the cached width at once when it is non-zero; otherwise posts to the view so the
     * width is read after layout, and the callback runs later on the UI thread. The cache lives on
     * the item, so rebinding the same item skips the post.
     */
    private fun getWelfareLayoutWidth(
        welfareLayout: View,
        callback: InvokeCallback1<Int>
    ) {
        if (welfareLayoutWidth != 0) {
            callback.invoke(welfareLayoutWidth)
            return
        }
        welfareLayout.post {
            // If the view still reports width 0, nothing is cached and the next bind posts again.
            welfareLayoutWidth = welfareLayout.width
            callback.invoke(welfareLayoutWidth)
        }
    }



    private fun setUiContentDescription(holder: ViewHolder) {
        holder.setSaveButtonContentDescription(model.isSaved, model.title)
    }

    class ViewHolder( view: View, adapter: FlexibleAdapter<*>?) :FlexibleViewHolder(view, adapter){
        val binding: ItemCompanySearchResultBinding
        /**
         * All four colors are resolved once per holder and stay 0 if the view has no context.
         */
        var colorEnabled: Int = 0
        var colorDisabled: Int = 0
        private var colorAppliedColor: Int = 0
        private var colorTitleNormal: Int = 0
        /**
         * The 4dp dimension converted to pixels, used for the row's top and bottom margins.
         */
        var itemMargin = 0

        /**
         * True between showProgress and showFavoriteIcon; each method returns early when the
         * holder is already in its target state, so repeated calls change nothing.
         */
        private var isProgressing = false
        private var isline4Progressing = false
        /**
         * The item this holder was last bound to.
         */
        var boundItem: CompanySearchResultModelItem? = null

        init {
            binding = ItemCompanySearchResultBinding.bind(view)

            if (view.context != null) {
                colorEnabled = ContextCompat.getColor(
                    view.context,
                    R.color.pumpkin_orange
                )

                colorDisabled = ContextCompat.getColor(
                    view.context,
                    R.color.third_gray
                )

                colorAppliedColor = ContextCompat.getColor(
                    view.context,
                    R.color.secondary_gray
                )

                colorTitleNormal = ContextCompat.getColor(
                    view.context,
                    R.color.primary_gray
                )
            }

            if (view.resources != null) {
                itemMargin = view.resources.getDimension(R.dimen.dimen_4dp).toInt()
            }


        }
        /**
         * Each branch sets all four drawable slots, so the icon from the other state is cleared:
         * followed shows an arrow at the end, unfollowed shows an add icon at the start.
         */
        fun setSaveIcon(isSaved: Boolean) {
            if (isSaved) {
                binding.saveTextView.setText(R.string.tab_title_followed)
                binding.saveTextView.setCompoundDrawablesWithIntrinsicBounds(0,0,
                    R.drawable.ic_icon_arrow_gray_ic_arrow_gray_down,0
                )
            } else {
                binding.saveTextView.setText(R.string.tab_title_follow)
                binding.saveTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cv_ic_icon_add_gray,0,0,0)

            }
        }
        /**
         * A browsed company's title is dimmed to the same gray that CLOSE uses.
         */
        fun setBrowsed(isBrowsed: Boolean) {
            if (isBrowsed) {
                binding.line1.setTextColor(colorAppliedColor)
            } else {
                binding.line1.setTextColor(colorTitleNormal)
            }
        }
        fun setSaveButtonContentDescription(isSaved: Boolean, companyName: String) {
            ContentDescriptionManager.setCompanyFollowButtonContentDescription(
                binding.saveTextView, isSaved, companyName
            )
        }




        /**
         * OPEN and NONE look the same. PAUSE shows the closed label and hides the follow button
         * but keeps the job line enabled. CLOSE also dims the title, disables the job line, grays
         * it and sets its count text to "0".
         */
        fun setCompanyStatus(status: CompanyStatus) {
            when (status) {
                CompanyStatus.OPEN -> {
                    binding.statusText.visibility =
                        View.GONE
                    binding.saveTextView.visible()
                    binding.line1.setTextColor(colorTitleNormal)
                    binding.line4.visibility = View.VISIBLE
                    binding.line4.isEnabled = true
                    binding.line4.setTextColor(colorEnabled)
                }

                CompanyStatus.PAUSE -> {
                    binding.statusText.visibility =
                        View.VISIBLE
                    binding.statusText.setText(R.string.label_closed)
                    binding.saveTextView.gone()
                    binding.line1.setTextColor(colorTitleNormal)
                    binding.line4.visibility = View.VISIBLE
                    binding.line4.isEnabled = true
                    binding.line4.setTextColor(colorEnabled)


                }

                CompanyStatus.CLOSE -> {
                    binding.statusText.visibility =
                        View.VISIBLE
                    binding.statusText.setText(R.string.label_closed)
                    binding.saveTextView.gone()

                    binding.line1.setTextColor(colorAppliedColor)
                    binding.line4.visibility = View.VISIBLE
                    binding.line4.isEnabled = false
                    binding.line4.setTextColor(colorDisabled)
                    binding.line4.text = binding.line4.context.getString(
                        R.string.job_opportunities
                        , "0"
                    )



                }

                CompanyStatus.NONE -> {
                    binding.statusText.visibility =
                        View.GONE
                    binding.saveTextView.visible()
                    binding.line1.setTextColor(colorTitleNormal)
                    binding.line4.visibility = View.VISIBLE
                    binding.line4.isEnabled = true
                    binding.line4.setTextColor(colorEnabled)
                }
            }
        }

        /**
         * 收藏公司
         */
        fun showProgress(){
            if(isProgressing) return

            binding.saveTextView.gone()
            binding.saveProgressBar.visible()

            isProgressing = true
        }

        fun showFavoriteIcon(){
            if(!isProgressing) return

            binding.saveTextView.visible()
            binding.saveProgressBar.gone()

            isProgressing = false


        }


    }

}
