/*
 * Horizontal strip of colour swatches with a title and an optional trailing colour-picker swatch.
 * setColorListData turns hex strings into ColorListItemView items and picks the initially selected
 * one. Taps on plain swatches, and colours confirmed in the picker dialog, go through
 * upDateSelectedItem. That method moves the isSelected flag and reports the colour through
 * colorSelectListener. selectedEntity is shared with the matching item's entity, so changing it
 * changes what that item draws. getSelectedColorCode reads that entity, optionally dropping the
 * alpha digits.
 */
package com.m104.presentation.feature.c_profile.view.customview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.m104.presentation.R
import com.m104.presentation.databinding.CpItemColorBlockBinding
import com.m104.presentation.databinding.CpViewColorListBinding
import com.m104.presentation.feature.c_profile.view.decoration.SpaceItemDecoration
import com.skydoves.colorpickerview.ColorPickerDialog
import com.skydoves.colorpickerview.flag.BubbleFlag
import com.skydoves.colorpickerview.flag.FlagMode
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import com.skydoves.colorpickerview.preference.ColorPickerPreferenceManager
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import timber.log.Timber

class ColorListView : LinearLayout {
    private var binding: CpViewColorListBinding? = null
    private var isSupportAlpha = false
    private var colorArray: Array<String> = emptyArray()
    private val colorAdapter = FlexibleAdapter<IFlexible<*>>(null, null, true)
    /**
     * Always the same object as one item's entity once an item has been selected or defaulted.
     * Mutations such as the picker's confirmed colour therefore show up in that item.
     */
    private var selectedEntity = ColorPickerEntity()
    private var colorSelectListener: (color: String) -> Unit = {}
    /**
     * Initial colour of the picker dialog in "#AARRGGBB" form. It is set by transItemViews and
     * replaced by each confirmed picker colour.
     */
    private var colorPickerDefaultColor = ""

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView()
    }


    private fun initView() {
        binding = CpViewColorListBinding.inflate(LayoutInflater.from(context), this, true)

        val space = resources.getDimension(R.dimen.dimen_8dp).toInt()
        val sectionItemDecoration = SpaceItemDecoration(space, 0)
        val layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            ).apply {
                // Items are laid out from the end side of the horizontal list.
                stackFromEnd = true
            }

        binding?.colorRecyclerView?.apply {
            this.layoutManager = layoutManager
            adapter = colorAdapter
            itemAnimator = null
            addItemDecoration(sectionItemDecoration)
            setHasFixedSize(true)
        }
        // Selection lives in the entities' isSelected flags rather than in the adapter. A picker
        // tap defers the selection update until the dialog is confirmed.
        colorAdapter.addListener(FlexibleAdapter.OnItemClickListener { _, position ->
            val item = colorAdapter.getItem(position)
            if (item is ColorListItemView) {
                // if item is ColorPicker, show ColorPicker color view
                if (item.isColorPicker) {
                    showColorPicker()
                } else {
                    selectedEntity = item.entity
                    upDateSelectedItem()
                }
            }
            false
        })
    }

    fun setColorListData(
        colorArray: Array<String>,
        defaultSelectColor: String?,
        useColorPicker: Boolean = false
    ) {
        this.colorArray = colorArray
        colorAdapter.clear()
        // Calling this also fires colorSelectListener with the initial selection, so the listener
        // must be set beforehand to receive it.
        colorAdapter.updateDataSet(
            transItemViews(
                colorList = colorArray,
                defaultSelectColor = defaultSelectColor ?: "",
                useColorPicker = useColorPicker
            )
        )
    }

    fun setTitleText(text: String?) {
        text?.let { binding?.titleTextView?.text = it }
    }

    fun setTitleTextVisible(isVisible: Boolean) {
        binding?.titleTextView?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setSeparationViewVisible(isVisible: Boolean) {
        binding?.colorSeparationView?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun getSelectedColorCode(): String {
        // Example: "#ff123456" becomes "ff123456", which has 8 digits, so "123456" is returned
        // unless alpha is supported. A 6-digit code is returned as is.
        val colorHexcode = selectedEntity.colorHexCode.replace("#", "")
        // DO NOT support alpha, just pass the 6 digits of colorHexcode
        return if (!isSupportAlpha && colorHexcode.length == 8) {
            colorHexcode.substring(2)
        } else {
            colorHexcode
        }
    }

    fun setColorSelectListener(callback: (color: String) -> Unit) {
        colorSelectListener = callback
    }

    fun setSupportAlpha(isSupport: Boolean) {
        isSupportAlpha = isSupport
    }

    private fun showColorPicker() {
        // Clears the colour saved under the preference name, so the dialog starts from
        // colorPickerDefaultColor.
        ColorPickerPreferenceManager.getInstance(context).clearSavedAllData()

        val builder = ColorPickerDialog.Builder(context)
            .setPreferenceName("MyColorPickerDialog")
            .setPositiveButton(
                context.getText(R.string.cp_dialog_button_confirm),
                ColorEnvelopeListener { envelope, _ ->
                    colorPickerDefaultColor = formatColorHexCode(envelope.hexCode)
                    val colorHexCode = envelope.hexCode
                    (colorAdapter.currentItems.firstOrNull { it is ColorListItemView && it.isColorPicker } as? ColorListItemView)?.let {
                        selectedEntity = it.entity
                    }
                    selectedEntity.colorHexCode = colorHexCode
                    upDateSelectedItem()
                })
            .setNegativeButton(
                context.getText(R.string.cp_dialog_button_cancel)
            ) { dialogInterface, _ -> dialogInterface.dismiss() }
            .attachAlphaSlideBar(isSupportAlpha)
            .attachBrightnessSlideBar(true)
            .setBottomSpace(30) // set a bottom space between the last slidebar and buttons.
        val bubbleFlag = BubbleFlag(context)
        bubbleFlag.setFlagMode(FlagMode.ALWAYS)

        builder.colorPickerView.apply {
            this.setFlagView(bubbleFlag)
            this.setInitialColor(Color.parseColor(colorPickerDefaultColor))
            // Dragging inside the picker changes nothing; only the confirm button updates the
            // selection.
            this.setColorListener(ColorEnvelopeListener { _, _ -> })
        }
        builder.show().window?.setBackgroundDrawable(
            ContextCompat.getDrawable(context, R.drawable.cp_bg_corner_radius_dialog)
        )
    }

    private fun upDateSelectedItem() {
        colorSelectListener.invoke(selectedEntity.colorHexCode)
        // The flags are cleared on every swatch, including the picker, and then set on
        // selectedEntity only. This keeps exactly one selected swatch when selectedEntity belongs
        // to the list.
        val adaptList = colorAdapter.currentItems
        adaptList.forEach {
            if (it is ColorListItemView) {
                it.entity?.isSelected = false
            }
        }
        selectedEntity.isSelected = true
        colorAdapter.updateDataSet(adaptList)
        Timber.d("my selected color is ${selectedEntity.colorHexCode}")
    }

    private fun transItemViews(
        colorList: Array<String>?,
        defaultSelectColor: String = "",
        useColorPicker: Boolean = false
    ): List<IFlexible<*>> {
        val itemSet = mutableListOf<IFlexible<*>>()
        val colorHexCode = formatColorHexCode(defaultSelectColor)
        // Matching is exact against the formatted default. For example, "123456" is formatted to
        // "#ff123456", so it matches only an entry written as "#ff123456", not "#123456".
        val defaultSelectIndex = getIndexByColor(colorList, colorHexCode)

        colorList?.forEachIndexed { index, code ->
            itemSet.add(
                ColorListItemView(
                    ColorPickerEntity(
                        colorHexCode = code,
                        isSelected = index == defaultSelectIndex
                    ),
                    isColorPicker = false
                )
            )
        }
        if (useColorPicker) {
            val pickerColorHexCode = ColorPickerEntity()
            // if colorList doesn't contain defaultSelectColor, select the color picker with it
            if (colorList != null && defaultSelectIndex == colorList.size) {
                colorPickerDefaultColor = colorHexCode
                pickerColorHexCode.colorHexCode = colorHexCode
                pickerColorHexCode.isSelected = true
            } else {
                colorPickerDefaultColor = "#ffffff"
            }
            itemSet.add(
                ColorListItemView(
                    entity = pickerColorHexCode,
                    isColorPicker = true
                )
            )
        }
        // When nothing matched and there is no picker, the index equals itemSet.size and
        // selectedEntity keeps its previous value. An empty list also keeps it.
        if (itemSet.size > defaultSelectIndex) {
            (itemSet[defaultSelectIndex] as? ColorListItemView)?.entity?.run {
                selectedEntity = this
            }
        }
        colorSelectListener.invoke(selectedEntity.colorHexCode)
        return itemSet
    }
    private fun getIndexByColor(colorList: Array<String>?, defaultSelectColor: String): Int {
        // A null list or an empty default selects index 0, which is the first swatch, or the
        // picker when the list is empty.
        if (colorList == null || defaultSelectColor.isEmpty()) return 0
        colorList.forEachIndexed { index, code ->
            if (code == defaultSelectColor) return index
        }
        // A size of 3 with no match returns 3. This is one past the last swatch, and it is the
        // picker's index when the picker is used.
        return colorList.size
    }
    private fun insert(s: String, index: Int, insertedString: String): String {
        val beginning = s.substring(0, index)
        val tail = s.substring(index)
        return beginning + insertedString + tail
    }
    private fun formatColorHexCode(color: String): String {
        var formatted = color
        // prepend # if it is missing
        if (formatted.isNotEmpty() && (formatted.first() != '#')) {
            formatted = "#$formatted"
        }
        // add full alpha to a #RRGGBB code
        if (formatted.length == 7) {
            // "#123456" becomes "#ff123456". Codes of any other length pass through unchanged
            // apart from the '#' prefix.
            formatted = insert(formatted,1, "ff")
        }
        return formatted
    }

    data class ColorPickerEntity(
        var colorHexCode: String = "",
        var isSelected: Boolean = false
    )

    class ColorListItemView(
        val entity: ColorPickerEntity,
        val isColorPicker: Boolean
    ) : AbstractFlexibleItem<ColorListItemView.VH>() {

        /**
         * Equality and hashCode both depend only on the entity's selection flag and colour code,
         * so two swatches with the same colour and state compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (other is ColorListItemView) {
                return (((other.entity.isSelected) == entity.isSelected)
                        && other.entity.colorHexCode == entity.colorHexCode)
            }
            return false
        }

        override fun createViewHolder(
            view: View,
            adapter: FlexibleAdapter<IFlexible<*>>?
        ): VH {
            return VH(view, adapter)
        }

        override fun bindViewHolder(
            adapter: FlexibleAdapter<IFlexible<*>>?,
            holder: VH,
            position: Int,
            payloads: List<Any>
        ) {
            holder.mBinding?.run {
                // The picker swatch shows its stored colour only while selected; otherwise it is
                // reset.
                if (isColorPicker) {
                    circleRainbowView.apply {
                        visibility = View.VISIBLE
                        isSelected = entity.isSelected
                        if (entity.isSelected) {
                            setColor(entity.colorHexCode)
                        } else {
                            this.resetColor()
                        }
                    }
                    colorView.visibility = View.GONE
                } else {
                    // 顯示色塊
                    val stateListDrawable = colorView.background.mutate() as StateListDrawable
                    // Colours every state of the swatch background. A GradientDrawable gets its
                    // fill, and a LayerDrawable gets its layer at index 1 tinted. Empty codes
                    // leave the background untouched.
                    val drawableState = stateListDrawable.constantState as DrawableContainer.DrawableContainerState
                    drawableState.children.forEach {
                        if (entity.colorHexCode.isNotEmpty()) {
                            when (it) {
                                is GradientDrawable -> it.setColor(Color.parseColor(entity.colorHexCode))
                                is LayerDrawable -> it.getDrawable(1).setTint(Color.parseColor(entity.colorHexCode))
                            }
                        }
                    }
                    circleRainbowView.visibility = View.GONE
                    colorView.apply {
                        visibility = View.VISIBLE
                        isSelected = entity.isSelected
                    }
                }
            }
        }

        override fun getLayoutRes(): Int {
            return R.layout.cp_item_color_block
        }

        /**
         * The data-class hash covers the same two fields that equals compares, so equal items hash
         * alike.
         */
        override fun hashCode(): Int {
            return entity.hashCode()
        }

        class VH(
            view: View,
            adapter: FlexibleAdapter<*>?
        ) : FlexibleViewHolder(view, adapter) {
            /**
             * The binding is created from the item view so that bindViewHolder can reach both
             * swatch views.
             */
            var mBinding: CpItemColorBlockBinding? = DataBindingUtil.bind(view)
        }
    }
}
