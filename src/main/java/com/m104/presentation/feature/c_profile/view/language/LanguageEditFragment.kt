/*
 * Edits one foreign-language entry of a resume: the language, four skill levels and an ordered
 * list of language certificates. The fragment is the passive view of LanguageEditPresenter. The
 * presenter loads the entry and calls renderEntry and renderCertEntry with callbacks, and the
 * fragment sends spinner, picker and certificate events back through those stored callbacks.
 * Choosing a language starts an asynchronous query for the certificates available to that
 * language; the query fills the header's add action and can clear certificates already chosen. The
 * resume number and sort id come from the arguments, and the edited and original entries are saved
 * across recreation and handed back to the presenter.
 */
package com.m104.presentation.feature.c_profile.view.language

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.BundleCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.customview.view.SinglePickerFragment
import com.m104.presentation.databinding.CpViewEditLanguageBinding
import com.m104.presentation.domain.MultiPage
import com.m104.presentation.extension.gone
import com.m104.presentation.feature.c_profile.domain.model.LangCertEntry
import com.m104.presentation.feature.c_profile.domain.model.LanguageEntry
import com.m104.presentation.feature.c_profile.domain.model.LanguageType
import com.m104.presentation.feature.c_profile.view.ResumeFragment
import com.m104.presentation.feature.c_profile.view.base.DynamicBaseActivity
import com.m104.presentation.feature.c_profile.view.language.viewmodel.LanguageOverviewHeaderView
import com.m104.presentation.feature.c_profile.view.utils.Validator
import com.m104.presentation.feature.picker.SearchFilterPickerHelper
import com.m104.presentation.model.GenericModel3
import com.m104.presentation.view.dialog.AppCommonDialogFragment
import com.m104.presentation.view.dialog.AppCommonDialogType
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class LanguageEditFragment : ResumeFragment(), LanguageEditContract.View, MultiPage {
    @Inject lateinit var mPresenter: LanguageEditPresenter
    private var _binding: CpViewEditLanguageBinding? = null
    /**
     * Valid only after onCreateView has inflated the binding; reading it before then throws
     * because _binding is still null.
     */
    private val binding get() = _binding!!
    /**
     * Callbacks handed in by the presenter through renderEntry, each receiving the new value as an
     * Int; they stay null until the first renderEntry, so spinner events before it are dropped.
     */
    private var onLanguageChanged: ((Int) -> Unit)? = null
    private var onListenChanged: ((Int) -> Unit)? = null
    private var onSpeakChanged: ((Int) -> Unit)? = null
    private var onReadChanged: ((Int) -> Unit)? = null
    private var onWriteChanged: ((Int) -> Unit)? = null
    /**
     * Set by renderCertEntry; they receive the available certificates, the current selection and,
     * for a row click, the clicked entry.
     */
    private var onAddCertClicked: ((List<LanguageCert>, List<LangCertEntry>) -> Unit)? = null
    private var onCertEntryClicked: ((List<LanguageCert>, List<LangCertEntry>, LangCertEntry) -> Unit)? = null
    /**
     * Entries reported by the presenter; renderLanguagePicker disables their languages in the
     * picker.
     */
    private var mSelectedLanguages: List<LanguageEntry>? = null

    private var mDataViewControl: DataViewControl? = null
    /**
     * With an empty sort id the delete action stays disabled in renderMenuItemStatus.
     */
    private var mResumeNo: String = ""
    private var mSortId: String = ""
    /**
     * Mirror of the last list passed to renderCertEntry; a non-empty list makes a language change
     * ask for confirmation first.
     */
    private var mSelectedCert: List<LangCertEntry> = emptyList()
    /**
     * Certificates offered for the current language, filled by queryAvailableCertFor; null until
     * the first successful query, which the click handlers turn into an empty list.
     */
    private var mAvailableCertList: List<GenericModel3<Long, String, Boolean>>? = null
    private val mAdapter: FlexibleAdapter<IFlexible<*>> = FlexibleAdapter(null, null, true)
    /**
     * Scrollable header at adapter position 0 that shows the certificate count; its click maps
     * each available GenericModel3 to a LanguageCert, turning the Long x into a String, and passes
     * them with the current selection to onAddCertClicked.
     */
    private val mOverviewHeader: LanguageOverviewHeaderView = LanguageOverviewHeaderView(LanguageOverviewHeaderViewType.LANGUAGE_CERTIFICATION, 0, 6, {
        onAddCertClicked?.invoke(
            mAvailableCertList?.map { LanguageCert(it.x.toString(), it.y, it.z) } ?: emptyList(),
            mSelectedCert)
    })

    private val mOnCertEntryClick = FlexibleAdapter.OnItemClickListener { _, position ->
        if (onCertEntryClicked != null) {
            // Positions come from the adapter, which also holds the header, so the type check
            // ignores header clicks.
            val item = mAdapter.getItem(position)
            if (item is LanguageCertItemView) {
                onCertEntryClicked?.invoke(mAvailableCertList?.map { LanguageCert(it.x.toString(), it.y, it.z) }
                        ?: emptyList(), mSelectedCert, item.model)
            }
        }
        false
    }
    private val onCertMoveListener = object : FlexibleAdapter.OnItemMoveListener {
        // Called during a drag; the reordered rows, minus the header, are written straight into
        // the presenter's entry so the saved order matches the screen. Example: dragging the third
        // certificate to the top makes it certList[0].
        override fun onItemMove(fromPosition: Int, toPosition: Int) {
            mPresenter.data?.apply {
                this.certList = mAdapter.currentItems
                        .filterIsInstance<LanguageCertItemView>()
                        .map { it.model }.toMutableList()
            }
        }

        override fun onActionStateChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {}
        override fun shouldMoveItem(fromPosition: Int, toPosition: Int): Boolean {
            return true
        }
    }
    /**
     * Kept so a new language query can dispose the previous one, and a late reply for an old
     * language cannot overwrite newer results.
     */
    private var mLangCertLoadingDisposable: Disposable? = null
    private var mPageChangedListener: MultiPage.PageChangedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity.let {
            if (it is DynamicBaseActivity)
                it.activityComponent.fragmentComponent().inject(this)
        }
        // Arguments are read after the saved state, so when both exist the argument values win.
        if (savedInstanceState != null) {
            mResumeNo = savedInstanceState.getString("resume_no") ?: ""
            mSortId = savedInstanceState.getString(ARGS_SORT_ID) ?: ""
        }
        if (arguments != null) {
            mResumeNo = arguments?.getString("resume_no") ?: ""
            mSortId = arguments?.getString(ARGS_SORT_ID) ?: ""
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("resume_no", mResumeNo)
        outState.putString(ARGS_SORT_ID, mSortId)
        // Both the edited and the original entry are stored so that after recreation both can be
        // handed back to loadEntry.
        outState.putSerializable(ARGS_DATA, mPresenter.data)
        outState.putSerializable(ARGS_ORIGINAL_DATA, mPresenter.originalData)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CpViewEditLanguageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //  重建時若 Cert Picker 仍在最上層，先將它移出 back stack
        if (savedInstanceState != null && activity() is AppCompatActivity
                && FragmentUtil.getActiveFragment((activity() as AppCompatActivity).supportFragmentManager)
                is LanguageCertPickerFragment)
            FragmentUtil.popFragment((activity() as AppCompatActivity).supportFragmentManager)

        addMenu()
        //  binding
        bindViews()

        // Swipe refresh is turned off, but its refreshing state still gates the delete item in
        // renderMenuItemStatus.
        val dvc = DataViewControl.bind(this, view)
        dvc.setSwipeRefreshEnabled(false)
        mDataViewControl = dvc

        (activity as AppCompatActivity?)?.setSupportActionBar(binding.toolbar)
        binding.toolbar.setTitle(R.string.title_edit_language)

        // setView comes first so the presenter has a view when viewReady and the deferred
        // loadEntry run.
        mPresenter.setView(this)
        mPresenter.viewReady()

        //  重建 fragment 時若有暫存資料就直接抓回來，
        //  不需要再重新拿 data 了
        if (savedInstanceState != null
                && BundleCompat.getSerializable(savedInstanceState, ARGS_DATA, LanguageEntry::class.java) != null
                && BundleCompat.getSerializable(savedInstanceState, ARGS_ORIGINAL_DATA, LanguageEntry::class.java) != null) {
            // queueIdle defers the load, and the saved bundle is read again inside the deferred
            // block.
            queueIdle {
                mPresenter.loadEntry(mResumeNo,
                        mSortId,
                        BundleCompat.getSerializable(savedInstanceState, ARGS_DATA, LanguageEntry::class.java),
                        BundleCompat.getSerializable(savedInstanceState, ARGS_ORIGINAL_DATA,
                                LanguageEntry::class.java))
            }
        } else {
            renderLoading(true)
            queueIdle { mPresenter.loadEntry(mResumeNo, mSortId) }
        }
    }

    override fun onDestroyView() {
        // Listeners are removed and the presenter detached before the views are unbound, so no
        // adapter or presenter callback reaches a torn-down view.
        mAdapter.removeListener(mOnCertEntryClick)
        mAdapter.removeListener(onCertMoveListener)
        mLangCertLoadingDisposable?.dispose()
        mPresenter.viewDestroy()
        unbindViews()
        super.onDestroyView()
    }

    // menu
    private fun addMenu() {
        // Registered with the view lifecycle at RESUMED, so the items show only while the fragment
        // is resumed and are removed when its view is destroyed.
        activity?.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.cp_deletion, menu)
            }

            // Runs each time the menu is invalidated, which every render method requests, so the
            // delete state follows loading and data changes.
            override fun onPrepareMenu(menu: Menu) {
                super.onPrepareMenu(menu)
                renderMenuItemStatus(menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    android.R.id.home -> {
                        goBack()
                        true
                    }
                    R.id.action_delete -> {
                        // Delete asks for confirmation first; only the left button is wired, to
                        // onDelete.
                        AppCommonDialogFragment.newInstance(
                            AppCommonDialogType.TwoButtonWithoutContent(
                                getString(R.string.delete_language_prompt),
                                getString(R.string.delete_confirm),
                                getString(R.string.not_yet)
                            )
                        ).apply {
                            setLeftButtonClickListener {
                                mPresenter.onDelete()
                            }
                        }.show(childFragmentManager, null)
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun renderMenuItemStatus(menu: Menu) {
        val deleteItem = menu.findItem(R.id.action_delete)
        if (deleteItem != null) {
            // Enabled only for an entry with a sort id, while not refreshing, and once the
            // presenter holds data. Example: newInstance(resumeNo, null) gives an empty sort id,
            // so delete stays disabled whatever loads.
            deleteItem.isEnabled = !TextUtils.isEmpty(mSortId)
            mDataViewControl?.let { dataViewControl ->
                deleteItem.isEnabled =
                    deleteItem.isEnabled && !dataViewControl.isSwipeRefreshing && mPresenter.data != null
            }
        }
    }

    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        super.setActivityResultCallback(requestCode, callback)
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        super.setReturnResult(resultCode, data)
    }

    override fun closeView(resultCode: Int?) {
        super.closeView(resultCode)
    }

    // Views
    override fun renderEntry(data: LanguageEntry,
                             selectedLanguages: List<LanguageEntry>,
                             onLanguageChanged: (Int) -> Unit,
                             onListenChanged: (Int) -> Unit,
                             onSpeakChanged: (Int) -> Unit,
                             onReadChanged: (Int) -> Unit,
                             onWriteChanged: (Int) -> Unit) {
        this.onLanguageChanged = onLanguageChanged
        this.onListenChanged = onListenChanged
        this.onSpeakChanged = onSpeakChanged
        this.onReadChanged = onReadChanged
        this.onWriteChanged = onWriteChanged
        this.mSelectedLanguages = selectedLanguages
        binding.run {
            // The numeric language is shown as its label; renderLanguagePicker later maps this
            // same text back to a picker position.
            buttonLanguage.text = LanguageType.ofLabel(context(), data.langNo)
            // Spinner keys are the level numbers as strings, which matches the key.toInt()
            // conversion in bindViews.
            spinnerListen.setSelectedByKey(data.listen.toString())
            spinnerSpeak.setSelectedByKey(data.speak.toString())
            spinnerRead.setSelectedByKey(data.read.toString())
            spinnerWrite.setSelectedByKey(data.write.toString())
        }
        // Language 0 gets no certificate query and the list is hidden, so certificates appear only
        // after a language is picked.
        if (data.langNo == 0) {
            binding.list.gone()
            return
        }
        queryAvailableCertFor(data.langNo)
    }

    override fun renderCertEntry(onAddCertClicked: ((List<LanguageCert>, List<LangCertEntry>) -> Unit)?,
                                 data: List<LangCertEntry>,
                                 onCertClicked: ((List<LanguageCert>,
                                                  List<LangCertEntry>, LangCertEntry) -> Unit)?) {
        mSelectedCert = data
        this.onAddCertClicked = onAddCertClicked
        this.onCertEntryClicked = onCertClicked
        // Example: three entries set the header count to 3, and the adapter shows the header plus
        // three rows; an empty list sets 0 and clears the rows but keeps the header.
        // notifyItemChanged(0) redraws the header, which sits at position 0.
        if (data.isNotEmpty()) {
            mOverviewHeader.updateCount(data.size)
            mAdapter.notifyItemChanged(0)
            mAdapter.updateDataSet(data.map { langCert -> LanguageCertItemView(langCert) })
        } else {
            mOverviewHeader.updateCount(0)
            mAdapter.notifyItemChanged(0)
            mAdapter.updateDataSet(null)
        }
    }

    override fun renderLanguageValue(value: String) {
        binding.buttonLanguage.text = value
    }

    override fun scrollToBottom() {
        // Posted to the view's queue so the scroll runs after pending layout, when the new content
        // height is known.
        binding.scrollview?.post {
            binding.scrollview?.fullScroll(View.FOCUS_DOWN)
        }
    }

    override fun renderContent() {
        mDataViewControl?.renderContent()
        // Save is enabled only here and disabled by renderLoading, so it cannot be pressed while
        // the entry or certificates are loading.
        binding.btnSave.isEnabled = true
        binding.bottomBarContainer?.visibility = View.VISIBLE
        invalidateOptionsMenu()
    }

    override fun renderLoading(fullPageLoad: Boolean) {
        mDataViewControl?.renderLoading(fullPageLoad)
        binding.btnSave.isEnabled = false
        // A full-page load hides the bottom bar; a partial load, such as a certificate query,
        // keeps the bar visible with save disabled.
        binding.bottomBarContainer?.visibility = if (fullPageLoad) View.GONE else View.VISIBLE
        invalidateOptionsMenu()
    }

    @Deprecated("Deprecated in Java")
    override fun renderFailureView(failureText: String, buttonText: String?, buttonCallback: Runnable?) {
        mDataViewControl?.renderFailureView(failureText, buttonText, buttonCallback)
        // Failures hide the save bar, leaving any retry to the failure view.
        binding.bottomBarContainer?.visibility = View.GONE
        invalidateOptionsMenu()
    }

    override fun renderFailurePageAction(action: Action<*, *>) {
        mDataViewControl?.renderFailurePageAction(action)
        binding.bottomBarContainer?.visibility = View.GONE
        invalidateOptionsMenu()
    }

    @Deprecated("Deprecated in Java")
    override fun renderPopupView(text: String, buttonText: String?, buttonCallback: Runnable?) {
        mDataViewControl?.renderPopupView(text, buttonText, buttonCallback)
        invalidateOptionsMenu()
    }

    override fun renderPopupAction(action: Action<*, *>) {
        mDataViewControl?.renderPopupAction(action)
        invalidateOptionsMenu()
    }

    override fun isRoot(): Boolean {
        return false
    }

    override fun goBack() {
        // Unsaved changes bring up a prompt whose left button leaves with RESULT_CANCELED and
        // drops the edits; without changes the view closes at once.
        if (activity() != null && mPresenter.hasModified()) {
            AppCommonDialogFragment.newInstance(
                AppCommonDialogType.TwoButtonWithoutContent(
                    getString(R.string.the_content_has_not_been_saved),
                    getString(R.string.return_confirm),
                    getString(R.string.confirm_continue)
                )
            ).apply {
                setLeftButtonClickListener {
                    closeView(Activity.RESULT_CANCELED)
                }
            }.show(childFragmentManager, null)
        } else {
            closeView(Activity.RESULT_CANCELED)
        }
    }

    private fun checkInput(): String? {
        // Each Validator.checkView call receives the message built so far and returns the next
        // one; starting from an empty string, an empty result means every field passed, which the
        // save handler relies on.
        var tmp: String? = ""
        binding.run {
            tmp = Validator.checkView(context(), buttonLanguage, tmp)
            tmp = Validator.checkView(context(), spinnerListen, tmp)
            tmp = Validator.checkView(context(), spinnerSpeak, tmp)
            tmp = Validator.checkView(context(), spinnerRead, tmp)
            tmp = Validator.checkView(context(), spinnerWrite, tmp)
        }
        return tmp
    }

    private fun bindViews() {
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = mAdapter
        // Drag handles let the user reorder certificates, and each move is reported through
        // onCertMoveListener.
        mAdapter.isHandleDragEnabled = true
        // The header is added before any data, which is why renderCertEntry refreshes position 0.
        mAdapter.addScrollableHeader(mOverviewHeader)
        mAdapter.addListener(mOnCertEntryClick)
        mAdapter.addListener(onCertMoveListener)

        binding.btnSave.setOnClickListener {
            val validateString = checkInput()
            if (TextUtils.isEmpty(validateString)) {
                mPresenter.onSave()
            } else {
                renderPopupAction(Action.simpleAction(validateString))
            }
        }
        binding.buttonLanguage.setOnClickListener { renderLanguagePicker() }
        // Keys are parsed with toInt, so spinner keys must be numeric strings; events before
        // renderEntry find a null callback and are ignored.
        binding.spinnerListen.onSelectionChanged { onListenChanged?.invoke(it.key.toInt()) }
        binding.spinnerSpeak.onSelectionChanged { onSpeakChanged?.invoke(it.key.toInt()) }
        binding.spinnerRead.onSelectionChanged { onReadChanged?.invoke(it.key.toInt()) }
        binding.spinnerWrite.onSelectionChanged { onWriteChanged?.invoke(it.key.toInt()) }
    }

    private fun unbindViews() {
        // Clearing the listeners stops events from reaching the presenter; DataViewControl is
        // unbound and nulled, so later mDataViewControl?. calls do nothing.
        binding.buttonLanguage.setOnClickListener(null)
        binding.spinnerListen.onSelectionChanged(null)
        binding.spinnerSpeak.onSelectionChanged(null)
        binding.spinnerRead.onSelectionChanged(null)
        binding.spinnerWrite.onSelectionChanged(null)

        mDataViewControl?.unbind()
        mDataViewControl = null
    }

    private fun queryAvailableCertFor(langNo: Int, successCallback: (() -> Unit)? = null) {
        // A partial load disables save while the query runs; both the success and the error path
        // end in renderContent.
        renderLoading(false)
        // Disposing an unfinished earlier query means only the latest language's result is
        // applied.
        mLangCertLoadingDisposable?.let { if (!it.isDisposed) mLangCertLoadingDisposable?.dispose() }
        mLangCertLoadingDisposable = SearchFilterPickerHelper.getCertForLang(langNo).subscribe({
            // A null result becomes an empty list, which hides the list and still runs
            // successCallback.
            mAvailableCertList = it?.toList() ?: emptyList()
            mAvailableCertList?.let {
                if (it.isNotEmpty()) {
                    binding.list.visibility = View.VISIBLE
                } else {
                    binding.list.visibility = View.GONE
                }
                // successCallback runs only on success, so after an error the certificates already
                // chosen are kept.
                if (successCallback != null) {
                    successCallback()
                }
            }
            renderContent()
        }, {
            renderContent()
        })
    }

    private fun renderLanguagePicker() {
        if (activity is AppCompatActivity) {
            // Every language type is listed, but those already in mSelectedLanguages are disabled
            // and unselectable, so they cannot be picked again.
            val pickerList: MutableList<LanguageItemView> = mutableListOf<LanguageItemView>().apply {
                LanguageType.values.map { languageType ->
                    add(LanguageItemView(
                            languageType.key,
                            languageType.value((activity as AppCompatActivity))
                    ).apply {
                        if(mSelectedLanguages?.find {
                                    it.langNo == languageType.key
                                } != null){
                            isEnabled = false
                            isSelectable = false
                        }
                    })
                }
            }

            // The current button text is mapped back to a position so the picker opens with the
            // current language marked; a -1 result is passed on unchanged.
            val selectedPosition = LanguageType.keyForIndex((activity as AppCompatActivity),
                    binding.buttonLanguage.text)
            SinglePickerFragment.newInstance()
                    .title(getString(R.string.cp_language_type_title))
                    .onSubmit { _, flexible ->
                        if (flexible is LanguageItemView) {
                            val selectedItem = flexible
                            val key = selectedItem.key
                            val value = selectedItem.value
                            // When certificates are chosen, a language switch clears them once the
                            // new query succeeds, so a dialog asks first and only its right button
                            // applies the change.
                            if(activity!=null && mSelectedCert.isNotEmpty()){
                                val tpd = AppCommonDialogFragment.newInstance(
                                    AppCommonDialogType.TwoButton(
                                        getString(R.string.cp_language_type_change_dialog_title),
                                        getString(R.string.cp_language_type_change_dialog_message),
                                        getString(R.string.not_yet),
                                        getString(R.string.cp_language_type_change_dialog_right_button)
                                    )
                                )
                                tpd.setRightButtonClickListener{
                                    onLanguageChanged?.invoke(key)
                                    val prevLangText = binding.buttonLanguage.text
                                    binding.buttonLanguage.text = value
                                    // Picking the same language again skips the query and keeps
                                    // the certificates; a different language re-queries, then
                                    // clears the presenter's certificates and renders an empty
                                    // list.
                                    if (!TextUtils.equals(prevLangText, value))
                                        queryAvailableCertFor(key, successCallback = {
                                            mPresenter.clearCert()
                                            renderCertEntry(onAddCertClicked,emptyList(),onCertEntryClicked)
                                        })
                                }
                                tpd.show(childFragmentManager,null)
                            }else{
                                onLanguageChanged?.invoke(key)
                                val prevLangText = binding.buttonLanguage.text
                                binding.buttonLanguage.text = value
                                if (!TextUtils.equals(prevLangText, value))
                                    queryAvailableCertFor(key, successCallback = {
                                        mPresenter.clearCert()
                                        renderCertEntry(onAddCertClicked,emptyList(),onCertEntryClicked)
                                    })
                            }

                            //  就算沒變動也要收掉這個 picker fragment
                            if (activity != null)
                                // The pop runs right after submit, while any confirmation dialog
                                // is still open on childFragmentManager.
                                FragmentUtil.popFragment(activity!!.supportFragmentManager)
                        }
                    }
                    .onExit { _, _ ->
                        if (activity != null)
                            // Leaving without a choice also pops the picker.
                            FragmentUtil.popFragment(activity!!.supportFragmentManager)
                    }
                    .withData(pickerList as List<IFlexible<*>>, when (selectedPosition) {
                        -1 -> -1
                        else -> selectedPosition
                    })
                    .also {
                        // Added under the tag SinglePickerFragment in the activity's
                        // fragment_container, on top of this fragment.
                        FragmentUtil.addOrShowFragmentToStack(
                                (activity as AppCompatActivity).supportFragmentManager,
                                "SinglePickerFragment",
                                R.id.fragment_container,
                                it as Fragment,
                                null)
                    }
        }
    }

    /**
     * Name passed to the page listener on resume and pause.
     */
    override fun getPageName() = "[履歷表] 語文能力-外語能力-編輯"
    override val containerName: String
        get() = LanguageEditFragment::class.java.simpleName
    override fun addPageChangedListener(listener: MultiPage.PageChangedListener) {
        mPageChangedListener = listener
    }

    override fun removePageChangedListener() {
        mPageChangedListener = null
    }

    override fun onResume() {
        super.onResume()
        // Visibility is reported on every resume and pause to the listener set through
        // addPageChangedListener.
        mPageChangedListener?.onPageVisible(pageName)
    }

    override fun onPause() {
        super.onPause()
        mPageChangedListener?.onPageGone(pageName)
    }

    override fun onDestroy() {
        // The presenter is cleaned up only here, after viewDestroy ran in onDestroyView, and the
        // page listener is dropped.
        mPresenter.cleanup()
        removePageChangedListener()
        super.onDestroy()
    }

    companion object {
        private const val ARGS_SORT_ID = "sort_id"
        private const val ARGS_DATA = "data"
        private const val ARGS_ORIGINAL_DATA = "original_data"
        /**
         * sortId may be null; onCreate turns a null sort id into an empty string, which keeps the
         * delete action disabled.
         */
        fun newInstance(resumeNo: String, sortId: String?) = LanguageEditFragment().apply {
            arguments = Bundle(2).apply {
                putString("resume_no", resumeNo)
                putString(ARGS_SORT_ID, sortId)
            }
        }
    }
}
