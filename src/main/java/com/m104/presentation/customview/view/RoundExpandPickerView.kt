/*
 * Shows a labelled, optional-icon list of pickable chips laid out in wrapping rows, and keeps the
 * selection logic in an ExpandablePickerPresenter. Attributes are read in init, the layout is
 * inflated, and onFinishInflate then wires the adapter, layout manager and presenter, pushing any
 * entries declared in XML. Item clicks go to the presenter, and the presenter's callbacks on this
 * view (showSelectionData, toggleItemSelection, setItemSelected, clearSelectionImpl) update the
 * adapter. Public selection, expand and listener calls are forwarded to the presenter, so they do
 * nothing until onFinishInflate has created it.
 */
package com.m104.presentation.customview.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.m104.presentation.R
import com.m104.presentation.customview.contract.ExpandablePickerContract
import com.m104.presentation.customview.contract.SelectionObservable
import com.m104.presentation.customview.entity.DataEntry
import com.m104.presentation.customview.entity.SimpleData
import com.m104.presentation.customview.layout.FlexibleFlexboxLayoutManager
import com.m104.presentation.customview.model.ExpandableItemModel
import com.m104.presentation.customview.presenter.ExpandablePickerPresenter
import com.m104.presentation.databinding.CvRoundExpandPickerViewLayoutBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.SelectableAdapter
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RoundExpandPickerView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ExpandablePickerContract.View<DataEntry> {
	private val binding by lazy {
		// Resolved on first use, which is in onFinishInflate, after init has inflated the layout
		// into this view.
		CvRoundExpandPickerViewLayoutBinding.bind(rootView)
	}


	/**
	 * Starts with no items; showSelectionData fills it.
	 */
	private val mAdapter: FlexibleAdapter<ExpandableItemModel> = FlexibleAdapter(null)
	/**
	 * The models last given to the adapter; getModelForData searches this list to map a DataEntry
	 * back to an adapter position.
	 */
	private var mModelList: List<ExpandableItemModel> = emptyList()

	private var mLabelText: String = ""

	/**
	 * Raw attribute value: 1 means multi-select, any other value means single-select.
	 */
	private var mSelectMode: Int = 0
	private var mDefaultBehavior: Int = 0
	private var mExclusiveItemId: String? = null
	private var mIsEnableExpand: Boolean = false
	private var mIconDrawable: Drawable? = null
	private var mKey: String = ""

	/**
	 * Entries declared through the cvEntries attribute. The capacity of 10 is only the initial
	 * size.
	 */
	private val mEntries = ArrayList<DataEntry>(10)

	/**
	 * Stays null until onFinishInflate, so calls forwarded through it before then are ignored.
	 */
	private var mPresenter: ExpandablePickerContract.Presenter<DataEntry> ?= null

	private val mRxResultPublisher = PublishSubject.create<Map.Entry<String, String>>()

	init {
		// Attributes are read before inflation, so the fields are set by the time onFinishInflate
		// runs.
		attrs?.let { initAttrs(context, it) }
		(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.cv_round_expand_picker_view_layout, this)
	}

	private fun initAttrs(context: Context, attrs: AttributeSet) {
		val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandablePickerView, 0, 0)
		mLabelText = typedArray.getString(R.styleable.ExpandablePickerView_labelText) ?: ""
		mKey = typedArray.getString(R.styleable.ExpandablePickerView_cvKey) ?: ""

		val outValue = TypedValue()

		// getValue returns false when the attribute is absent, leaving the default 0.
		// outValue.data holds the raw integer of the enum or int value.
		if (typedArray.getValue(R.styleable.ExpandablePickerView_selectMode, outValue)) {
			mSelectMode = outValue.data
		}
		if (typedArray.getValue(R.styleable.ExpandablePickerView_defaultBehavior, outValue)) {
			mDefaultBehavior = outValue.data
		}

		mExclusiveItemId = typedArray.getString(R.styleable.ExpandablePickerView_exclusiveItemId)
		// Expanding is enabled unless the attribute explicitly says false.
		mIsEnableExpand = typedArray.getBoolean(R.styleable.ExpandablePickerView_enableExpand, true)
		mIconDrawable = typedArray.getDrawable(R.styleable.ExpandablePickerView_drawableStart)

		val resources = context.resources
		// cvEntries is a typed array whose items each reference a string array. For example, three
		// referenced arrays, one of them holding a single string, yield two entries.
		val resourceId = typedArray.getResourceId(R.styleable.ExpandablePickerView_cvEntries, 0)
		if (resourceId > 0) {
			val ta = resources.obtainTypedArray(resourceId)
			val indexCount = ta.length()
			for (i in 0 until indexCount) {
				val id = ta.getResourceId(i, 0)
				if (id > 0) {
					val stringArray = resources.getStringArray(id)
					// The first two strings are passed to SimpleData in order. Shorter arrays, and
					// items that are not resource references (id 0), are skipped.
					if (stringArray.size >= 2) {
						mEntries.add(SimpleData(stringArray[0], stringArray[1]))
					}
				}
			}
			// Both typed arrays must be recycled once read, the inner one before the outer.
			ta.recycle()
		}
		typedArray.recycle()
	}

	override fun onFinishInflate() {
		super.onFinishInflate()
		binding.cvMainLabel.text = mLabelText


		// setCompoundDrawablesRelative uses the drawable's current bounds, so they are set to its
		// intrinsic size first. The existing top, end and bottom drawables are kept.
		mIconDrawable?.let { drawable ->
			drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
			val drawables = TextViewCompat.getCompoundDrawablesRelative(binding.cvMainLabel)
			TextViewCompat.setCompoundDrawablesRelative(binding.cvMainLabel, drawable, drawables[1], drawables[2], drawables[3])
		}

		// A click only forwards the item to the presenter. The adapter's selection state changes
		// only when the presenter calls back into the methods below.
		val itemClickListenerDelegator = ItemClickListener<ExpandableItemModel>(object : ItemClickListener.OnItemClickListener<ExpandableItemModel> {
			override fun getItem(position: Int): ExpandableItemModel? {
				return mAdapter.getItem(position)
			}

			override fun selectItem(item: ExpandableItemModel): Boolean {
				mPresenter?.selectItem(item?.dataEntry)
				return true
			}

		})
		mAdapter.addListener(itemClickListenerDelegator)

		// Chips flow from the start edge in rows, wrap to a new row when full, and are centred
		// vertically within each row.
		val layoutManager = FlexibleFlexboxLayoutManager(context.applicationContext)
		layoutManager.flexDirection = FlexDirection.ROW
		layoutManager.flexWrap = FlexWrap.WRAP
		layoutManager.justifyContent = JustifyContent.FLEX_START
		layoutManager.alignItems = AlignItems.CENTER

		binding.cvList.layoutManager = layoutManager
		binding.cvList.adapter = mAdapter

		// Select mode 1 allows picking several items
		if (mSelectMode == 1) {
			mAdapter.mode = SelectableAdapter.Mode.MULTI
		} else {
			mAdapter.mode = SelectableAdapter.Mode.SINGLE
		}

		// Created after the adapter and list are ready, because the presenter may call back into
		// this view straight away.
		mPresenter = ExpandablePickerPresenter(this)
			.selectMode(mSelectMode)
			.defaultBehavior(mDefaultBehavior)
			.exclusiveItemId(mExclusiveItemId)
			.enableExpand(mIsEnableExpand)

		// Entries can come only from XML here; otherwise callers supply them later through
		// setRawData.
		if (mEntries.size > 0) {
			mPresenter?.setRawData(mEntries)
		}
	}

	/**
	 * Reports false while no presenter exists.
	 */
	val isExpanded: Boolean
		get() = mPresenter?.isExpanded() ?: false

	/**
	 * A null collection is ignored and the current list stays shown; null elements inside it are
	 * dropped by transform.
	 */
	override fun showSelectionData(dataCollection: MutableList<DataEntry>?) {
		dataCollection?.let {
			mModelList = transform(it)
			mAdapter.updateDataSet(mModelList)
		}
	}

	override fun toggleItemSelection(dataEntry: DataEntry?) {
		if (dataEntry == null) return
		// The row is located by matching keys against mModelList. toggleSelection flips its state,
		// and notifyItemChanged rebinds it so the change is drawn.
		val pos = mAdapter.getGlobalPositionOf(getModelForData(dataEntry))
		mAdapter.toggleSelection(pos)
		mAdapter.notifyItemChanged(pos)
	}

	override fun setItemSelected(dataEntry: DataEntry?) {
		if (dataEntry == null) return
		// Unlike toggling, this only adds, so calling it twice keeps the item selected.
		val pos = mAdapter.getGlobalPositionOf(getModelForData(dataEntry))
		mAdapter.addSelection(pos)
		mAdapter.notifyItemChanged(pos)
	}

	override fun clearSelectionImpl() {
		mAdapter.clearSelection()
	}

	override fun setSelectedId(ids: String) {
		mPresenter?.setSelectedId(ids)
	}

	override fun getSelectedId(): List<DataEntry> {
		return mPresenter?.getSelectedId() ?: emptyList()
	}

	override fun collapseView() {
	}

	override fun expandView() {
	}

	override fun showSelectedText(text: String) {
	}

	override fun showSelectedTitle(dataCollection: MutableCollection<String>?) {
	}

	fun setExpand(expand: Boolean, notify: Boolean) {
		mPresenter?.setExpand(expand, notify)
	}

	/**
	 * This goes through the presenter, while clearSelectionImpl is its callback that clears the
	 * adapter itself.
	 */
	override fun clearSelection() {
		mPresenter?.clearSelection()
	}

	/**
	 * Acts on the adapter directly, without going through the presenter.
	 */
	override fun selectAll() {
		mAdapter.selectAll()
	}

	override fun setRawData(rawData: MutableList<DataEntry>) {
		mPresenter?.setRawData(rawData)
	}

	override fun setOnSelectionChangedListener(listener: SelectionObservable.OnSelectionChangedListener?) {
		// The single-argument overloads pass includeCurrentState as false.
		setOnSelectionChangedListener(listener, false)
	}

	override fun setOnSelectionChangedListener(listener: SelectionObservable.OnSelectionChangedListener?,
											   includeCurrentState: Boolean) {
		mPresenter?.setOnSelectionChangedListenerImpl(listener, includeCurrentState)
	}

	override fun setOnExpandListener(listener: SelectionObservable.OnExpandListener?) {
		setOnExpandListener(listener, false)
	}

	override fun setOnExpandListener(listener: SelectionObservable.OnExpandListener?,
									 includeCurrentState: Boolean) {
		mPresenter?.setOnExpandListenerImpl(listener, includeCurrentState)
	}

	override fun setKey(key: String) {
		// Replaces any key set through the cvKey attribute.
		mKey = key
	}

	override fun getKey(): String? {
		return mKey
	}

	override fun getLabelText(): String? {
		return ""
	}

	fun getObservable(): Observable<Map.Entry<String, String>> {
		// Returned as an Observable, so callers can subscribe but cannot emit into the subject.
		return mRxResultPublisher
	}

	//--------------------------------------------------------------------------------
	// Helper
	//--------------------------------------------------------------------------------

	private fun transform(dataCollection: List<DataEntry?>): List<ExpandableItemModel> {
		val list: MutableList<ExpandableItemModel> = ArrayList(dataCollection.size)
		for (data in dataCollection) {
			if (data == null) {
				continue
			}
			val model = ExpandableItemModel(data)
			list.add(model)
		}
		return list
	}

	/**
	 * Linear scan that returns the first model whose key matches, or null if none does.
	 * TextUtils.equals treats two null keys as equal.
	 */
	private fun getModelForData(data: DataEntry): ExpandableItemModel? {
		for (model in mModelList) {
			if (TextUtils.equals(model.dataEntry.key, data.key)) {
				return model
			}
		}
		return null
	}

	/**
	 * Adapts FlexibleAdapter's position-based click callback to one that receives the item itself.
	 */
	private class ItemClickListener<T>(val listener: ItemClickListener.OnItemClickListener<T>) :
		FlexibleAdapter.OnItemClickListener {

		interface OnItemClickListener<T> {
			fun getItem(position: Int): T?
			fun selectItem(item: T): Boolean
		}

		/**
		 * Always returns true, whether or not an item was found at the position.
		 */
		override fun onItemClick(view: View, position: Int): Boolean {
			setActivatedPosition(position)
			return true
		}

		private fun setActivatedPosition(position: Int) {
			val item: T? = listener.getItem(position)
			// A position with no item is ignored, so selectItem never receives null.
			if (item != null) {
				listener.selectItem(item)
			}
		}
	}
}
