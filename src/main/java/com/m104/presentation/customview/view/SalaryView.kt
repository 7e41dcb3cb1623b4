/*
 * Hosts a vertical list of salary option rows and hands all selection logic to a SalaryPresenter,
 * acting as the View side of SalaryPickerContract. The constructors read five query-key names from
 * XML attributes, falling back to the companion defaults, and then inflate the base layout.
 * onFinishInflate builds the presenter with those keys and calls viewReady. Public calls such as
 * setSalaryOptions, getSalarySelection and the listener setters go straight to the presenter,
 * while renderSalaryOptionsImpl draws the rows it is given. mPresenter is assigned in
 * onFinishInflate, or in the one-argument constructor when the view is built in code.
 */
package com.m104.presentation.customview.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.m104.presentation.R
import com.m104.presentation.customview.contract.SalaryPickerContract
import com.m104.presentation.customview.contract.SelectionObservable
import com.m104.presentation.customview.entity.SalaryOption
import com.m104.presentation.customview.model.SalaryOptionViewModel
import com.m104.presentation.customview.presenter.SalaryPresenter

class SalaryView : LinearLayout, SalaryPickerContract.View {

    private lateinit var mPresenter: SalaryPresenter

    /**
     * Key names handed to the presenter. Each is filled from its styleable attribute, or from the
     * matching companion default when the attribute is absent.
     */
    private var mMaxKey: String = ""

    private var mMinKey: String = ""

    private var mTypeKey: String = ""

    private var mStrictModeKey: String = ""

    private var mNegotiateKey: String = ""

    /**
     * Built without attributes, this path fills the key fields with their defaults and builds the
     * presenter itself, since onFinishInflate does not run for views created in code.
     */
    constructor(context: Context): super(context) {
        initAttrs(context, null)
        initComponents(context)
        mPresenter = SalaryPresenter(this, mMaxKey, mMinKey, mTypeKey, mStrictModeKey, mNegotiateKey)
        mPresenter.viewReady()
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        initAttrs(context, attrs)
        initComponents(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        initAttrs(context, attrs)
        initComponents(context)
    }

    /**
     * Init `R.styleable.SalaryView` attributes.
     */
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        // defStyleAttr and defStyleRes are both passed as 0, so only values set on the layout tag
        // or its explicit style are read.
        val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.SalaryView, 0, 0)

        mMaxKey = typedArray.getString(R.styleable.SalaryView_maxKey) ?: MAX_KEY_DEFAULT
        mMinKey = typedArray.getString(R.styleable.SalaryView_minKey) ?: MIN_KEY_DEFAULT
        mStrictModeKey = typedArray.getString(R.styleable.SalaryView_strictModeKey)
                ?: STRICT_MODE_KEY_DEFAULT
        mTypeKey = typedArray.getString(R.styleable.SalaryView_typeKey) ?: TYPE_KEY_DEFAULT
        mNegotiateKey = typedArray.getString(R.styleable.SalaryView_negotiateKey) ?: NEGOTIATE_KEY_DEFAULT

        // Recycling returns the TypedArray to the shared pool, so it must come after the last read
        // above.
        typedArray.recycle()
    }

    /**
     * Init necessary components and perform inflating tasks.
     */
    private fun initComponents(context: Context) {
        // If the cast fails, the safe call below skips inflation, and the view is left without its
        // base layout.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater

        // Inflate the vertically-displayed layout with this `SalaryView` acting as root view,
        inflater?.inflate(R.layout.cv_salary_view, this)

        orientation = LinearLayout.VERTICAL
    }

    /* For perform necessary tasks(e.g. generate model and call render). */
    override fun onFinishInflate() {
        super.onFinishInflate()

        // This runs after a constructor has finished, so the key fields already hold their
        // attribute or default values when passed in.
        mPresenter = SalaryPresenter(this, mMaxKey, mMinKey, mTypeKey, mStrictModeKey, mNegotiateKey)

        // After view ready, call its ready hook,
        mPresenter.viewReady()
    }

    /**
     * Set ths `SalaryOption`s to this widget.
     * @param optionList SalaryOption list for this widget to set.
     * @param selected Init pre-selected items.
     */
    override fun setSalaryOptions(optionList: List<SalaryOption>, selected: Map<String, String>?) {
        mPresenter.setSalaryOptionsImpl(optionList, selected)
    }

    /**
     * Get this salary selection.
     */
    override fun getSalarySelection(): Map<String, String> {
        return mPresenter.getSalarySelectionImpl()
    }

    /**
     * Register a callback to be invoked when set salary value to this widget.
     *
     * @param listener The callback that will run.
     */
    override fun setOnSelectionChangedListener(listener: SelectionObservable.OnSalarySelectionChangedListener?) {
        // Passes includeCurrentState as false. Use the two-argument overload to choose it.
        setOnSelectionChangedListener(listener, false)
    }

    override fun setOnSelectionChangedListener(listener: SelectionObservable.OnSalarySelectionChangedListener?, includeCurrentState: Boolean) {
        mPresenter.setOnSelectionChangedListenerImpl(listener, includeCurrentState)
    }

    override fun setOnExpandListener(listener: SelectionObservable.OnExpandListener) {

    }

    override fun setOnExpandListener(listener: SelectionObservable.OnExpandListener, includeCurrentState: Boolean) {

    }

    override fun renderEmptyViewImpl() {

    }

    override fun renderLoadingImpl() {

    }

    /**
     * Render given `SalaryOptionViewModel`s.
     *
     * This method would match given `modelList`'s size to [getChildCount]'s value,
     * if they're equals, we can reuse every holder instead of re-inflating the view for performance improvement.
     *
     * @param modelList List of latest `SalaryOptionViewModel`.
     */
    override fun renderSalaryOptionsImpl(modelList: List<SalaryOptionViewModel<*>>) {
        // Rows are rebuilt only when the count changes. With 3 children and 4 models everything is
        // rebuilt; with 4 and 4 the cheaper rebind branch runs.
        val isAddNewOption = childCount != modelList.size

        if (isAddNewOption) {
            removeAllViews()

            // Otherwise create this many views.
            val layoutInflater = LayoutInflater.from(context)

            modelList.forEachIndexed { index, model ->
                // Create view from given `SalaryOptionViewModel`.
                val wrapperView = layoutInflater.inflate(model.layoutRes, this, false)
                // The index is read back from the TAG_KEY tag at click time rather than captured.
                // That tag is set a few lines below, before any click can arrive.
                wrapperView.setOnClickListener { view -> mPresenter.itemClicked(view, view.getTag(R.id.TAG_KEY) as Int) }

                // Inflate its children view and bind it to `AbstractViewHolder`
                val holder = model.createViewHolder(wrapperView)
                model.bindViewHolder(holder)

                // Cache `index` to `view` since we need to pass it on click.
                // Cache `holder` to `view` since we need to re-bind it later.
                // Cache `model` to `view` since we need to re-bind it later.
                wrapperView.setTag(R.id.TAG_KEY, index)
                wrapperView.setTag(R.id.TAG_VIEW_HOLDER, holder)
                wrapperView.setTag(R.id.TAG_VIEW_MODEL, model)

                // Add view to this `SalaryView`.
                addView(wrapperView)
            }
        } else {
            // If the count matches, we simply re-bind new data to its holder.
            (0 until childCount).forEach { index ->
                val itemView = getChildAt(index)

                // These casts rely on every child having been created by the rebuild branch, which
                // sets both tags. The row is rebound with the model and holder cached when it was
                // built.
                val model = itemView.getTag(R.id.TAG_VIEW_MODEL) as SalaryOptionViewModel<*>
                val holder = itemView.getTag(R.id.TAG_VIEW_HOLDER) as SalaryOptionViewModel.AbstractViewHolder

                model.bindViewHolder(holder)
            }
        }
    }

    override fun notifySelection() {
        mPresenter.notifySelectionImpl()
    }

    override fun clearSelection() {
        mPresenter.clearSelectionImpl()
    }

    override fun context(): Context {
        return context
    }

    fun setSalaryNegotiateChecked(isChecked: Boolean) {
        mPresenter.setSalaryNegotiateChecked(isChecked)
    }

    fun setSalaryNegotiateChangeListener(callback: (checked: Boolean, fromUser: Boolean) -> Unit) {
        mPresenter.setSalaryNegotiateChangeListener(callback)
    }

    companion object {

        private const val STRICT_MODE_KEY_DEFAULT = "inv_scstrict"
        private const val MAX_KEY_DEFAULT = "scmax"
        private const val MIN_KEY_DEFAULT = "scmin"
        private const val TYPE_KEY_DEFAULT = "sctp"
        private const val NEGOTIATE_KEY_DEFAULT = "scneg"
    }
}
