/*
 * Lets the user set an address search condition: an address typed in or picked from a history
 * dropdown (one entry fetches the current location), a transportation mode from a radio group, and
 * an arrival time from a slider. onCreate injects the presenter. onViewCreated then builds the
 * dropdown, installs listeners and restores saved values from the arguments, and only then
 * attaches the presenter. The listeners keep transportationType and estimatedArrivalTime current,
 * and the description text is rebuilt from both. onConfirmClick asks the presenter to geocode the
 * address. popBack then hands the address, coordinates and current choices to the
 * SearchFilterFragment presenter and pops this fragment.
 */
package com.m104.presentation.feature.picker.address

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import android.widget.RadioButton

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat

import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.BaseActivity
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.customview.view.TextInputView
import com.m104.presentation.databinding.FragmentAddressConditionBinding
import com.m104.presentation.domain.SearchAddressHistory
import com.m104.presentation.extension.checkGPSIsOpen
import com.m104.presentation.extension.dpToPx
import com.m104.presentation.extension.showRoundSnackBar
import com.m104.presentation.feature.picker.SearchFilterFragment
import com.m104.presentation.feature.picker.view.AddressDropdownAdapter
import com.m104.presentation.feature.picker.view.AddressDropdownView
import com.m104.presentation.internal.di.components.MainActivityComponent
import com.m104.presentation.model.FilterType
import com.m104.presentation.view.dialog.AppCommonDialogFragment
import com.m104.presentation.view.dialog.AppCommonDialogType
import com.m104.presentation.view.fragment.PresentationBaseFragment

import java.util.HashMap

import javax.inject.Inject

class AddressConditionFragment
    : PresentationBaseFragment(), AddressConditionContract.View, Backwardable {

    // Renders loading, content, failure and popup states over the root view; it is bound in
    // onCreateView and unbound in onDestroyView.
    private var mDataViewControl: DataViewControl? = null

    @Inject
    lateinit var presenter: AddressConditionPresenter

    private var _binding: FragmentAddressConditionBinding? = null
    // Valid only between onCreateView and onDestroyView, since _binding is nulled there and the !!
    // throws after that.
    private val binding get() = _binding!!

    // Stays null until the input view's first global layout, so anything that reaches it earlier,
    // such as updateAddressDropdownView, is silently skipped through the safe calls.
    private var addressDropdownView: AddressDropdownView? = null

    // Filter key-to-value map taken from the arguments; the address, TransType and TransTime
    // entries seed the initial UI.
    private var selectedId = hashMapOf<String, String>()

    // Both choices are overwritten by the radio group and slider listeners and are sent along in
    // the result by setAddressConditionResultData.
    private var transportationType = TransportationType.MOTORCYCLE
    private var estimatedArrivalTime = 5

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getComponent(MainActivityComponent::class.java)
            .newSearchComponent()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentAddressConditionBinding.inflate(inflater, container, false).let {
        _binding = it
        // Swipe-to-refresh is turned off because this screen has nothing to refresh.
        mDataViewControl = DataViewControl.bind(this, it.root).apply {
            setSwipeRefreshEnabled(false)
        }
        it.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAddressDropdownView()
        initListener()
        // Listeners are installed before initData, so checking the radio button and setting the
        // slider there also run their listeners, which recompute the same fields and refresh the
        // description.
        initData()
        // The view is attached only after the UI is fully initialised, and viewReady comes last.
        presenter.setView(this)
        presenter.viewReady()
    }

    private fun initListener() = with(binding) {
        // Tapping the background closes the dropdown and hides the keyboard.
        mainLayout.setOnClickListener {
            dismissAddressDropdownView()
        }

        addressTextInputView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Checks isShowing first so that repeated focus gains don't show the popup again
                // while it is already open.
                addressDropdownView?.takeIf { !it.isShowing }?.let {
                    addressDropdownView?.showAsDropDown(addressTextInputView)
                }
                if (addressTextInputView.getInputText().isNotEmpty()) {
                    addressTextInputView.setInputText(addressTextInputView.getInputText().toString())
                }
            }
        }
        addressTextInputView.afterTextChanged(object : TextInputView.AfterTextInputViewListener {
            override fun afterTextChanged(s: String) {
                // The filter screen's right button is enabled only while the input reports no
                // error, re-evaluated after every edit.
                getSearchFilterFragment()?.setRightButtonEnable(!binding.addressTextInputView.hasError())
            }
        })

        addressTextInputView.setOnEditorActionListener { _, _, _ ->
            dismissAddressDropdownView()
            // Returning false leaves the editor action unconsumed, so the default IME handling
            // still runs after the dropdown is dismissed.
            false
        }

        distanceSlider.addOnChangeListener { _, value, _ ->
            estimatedArrivalTime = value.toInt()
            setDistanceDescribeTextText()
        }

        distanceRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            transportationType = when (checkedId) {
                R.id.car_radioButton -> TransportationType.CAR
                R.id.motorcycle_radioButton -> TransportationType.MOTORCYCLE
                R.id.bike_radioButton -> TransportationType.BIKE
                R.id.walk_radioButton -> TransportationType.WALK
                R.id.mrt_radioButton -> TransportationType.MRT
                else -> TransportationType.MOTORCYCLE
            }
            setDistanceDescribeTextText()
            dismissAddressDropdownView()
        }

        root.setOnApplyWindowInsetsListener { _, windowInsets ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On API 30 and later, the root is padded at the bottom by the keyboard height so
                // the content stays above the keyboard. On older versions nothing is changed.
                val imeInset = windowInsets.getInsets(WindowInsets.Type.ime()).bottom
                root.setPadding(0, 0, 0, imeInset)

                val systemInsets = windowInsets.getInsets(WindowInsets.Type.ime() or WindowInsets.Type.systemGestures())
            }
            // The insets are returned unconsumed, so child views still receive them.
            windowInsets
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun initData() {
        // If the arguments or the key are missing, the cast yields null and an empty map is used,
        // so every lookup below falls back to its default.
        selectedId = arguments?.let {
            BundleCompat.getSerializable(it, ARGS_SELECTED_ID, HashMap::class.java)
        } as HashMap<String, String>? ?: hashMapOf()
        transportationType = TransportationType.fromType(selectedId.get(FilterType.Type.TransType.key()))
        // A missing or non-numeric value, e.g. "abc", gives 5 minutes.
        estimatedArrivalTime = selectedId.get(FilterType.Type.TransTime.key())?.toIntOrNull() ?: 5

        binding.minDistanceTextView.text = MIN_DISTANCE
        binding.maxDistanceTextView.text = MAX_DISTANCE
        binding.addressTextInputView.setInputText(selectedId.get(FilterType.Type.Address.key()) ?: "")
        (binding.distanceRadioGroup.getChildAt((transportationType.type - 1) .coerceAtLeast(0)) as RadioButton).isChecked = true

        binding.distanceSlider.value = estimatedArrivalTime.toFloat()
        setDistanceDescribeTextText()
    }

    private fun setDistanceDescribeTextText() {
        // Returns early when the fragment is detached, because getColor and getString need a
        // context.
        val context = context ?: return
        val minutes = estimatedArrivalTime.toString()
        val text = getString(R.string.arrived_in_a_few_minutes, transportationType.getText(context), minutes)

        // Highlight the minutes value in the description
        val spannableText = SpannableString(text)
        // Only the first occurrence of the minutes string is coloured. For "15", the span covers
        // indexOf("15") to indexOf("15") + 2; if the string is not found, no colour is applied.
        val numberStart = spannableText.indexOf(minutes)
        if (numberStart != -1) {
            spannableText.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.pumpkin_orange)),
                numberStart,
                numberStart + minutes.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.distanceDescribeTextView.text = spannableText
    }

    private fun initAddressDropdownView() {
        // Waits for the first layout so the input view's width is known. The listener removes
        // itself so that the popup is built only once.
        binding.addressTextInputView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.addressTextInputView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                context?.let {
                    addressDropdownView = AddressDropdownView(it, AddressDropdownAdapter(
                        object : AddressDropdownAdapter.AddressSelectedListener {
                            override fun onAddressSelected(model: SearchAddressHistory) {
                                dismissAddressDropdownView()
                                context?.let {
                                    // Selecting the entry with DEFAULT_LOCATION_ID starts the
                                    // permission, GPS and current-location chain instead of
                                    // copying its text.
                                    if (model.id == DEFAULT_LOCATION_ID) {
                                        checkLocationPermission(it)
                                    } else {
                                        binding.addressTextInputView.setInputText(model.addressText)
                                    }
                                }
                            }

                            override fun onDeleteAddressClick(model: SearchAddressHistory) {
                                // Deletion goes through the presenter, and the dropdown changes
                                // only when updateAddressDropdownView is called.
                                presenter.deleteSearchAddressHistory(model)
                            }
                        }
                    )).apply {
                        width = binding.addressTextInputView.width
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                        elevation = 4.dpToPx().toFloat()
                        // INPUT_METHOD_NEEDED lets the popup stay usable while the soft keyboard
                        // is shown for the input.
                        inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
                        setBackgroundDrawable(ContextCompat.getDrawable(it,
                            R.drawable.bg_drop_down_8dp_corner)
                        )
                    }
                }
            }
        })
    }

    private fun checkLocationPermission(context: Context) {
        // With fine location already granted, it goes straight to the GPS check. Otherwise
        // BaseActivity asks for the permission; a rejection does nothing, and a missing
        // BaseActivity skips the request.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            checkGPSAndFetchLocation(context)
        } else {
            getBaseActivity()?.askLocationPermission(object : BaseActivity.PermissionCallBack {
                override fun onGranted() {
                    checkGPSAndFetchLocation(context)
                }

                override fun onRejected() {}
            })
        }
    }

    private fun checkGPSAndFetchLocation(context: Context) {
        // The current location is requested only when GPS is on; otherwise the user is offered the
        // system location settings.
        if (context.checkGPSIsOpen()) {
            presenter.getCurrentLocation()
        } else {
            showGPSSettingDialog()
        }
    }

    private fun showGPSSettingDialog() {
        val dialog = AppCommonDialogFragment.newInstance(
            AppCommonDialogType.TwoButton(
                getString(R.string.turn_on_positioning),
                getString(R.string.must_allow_positioning_to_use_this_function),
                getString(R.string.skip),
                getString(R.string.go_to_settings)
            )
        )
        // Only the right button is wired; it opens the system location settings screen.
        dialog.setRightButtonClickListener {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            dialog.context?.startActivity(intent)
        }
        dialog.show(childFragmentManager, TAG_GPS_SETTING_DIALOG)
    }

    override fun updateAddressDropdownView(addressHistoryModel: List<SearchAddressHistory>) {
        addressDropdownView?.updateData(addressHistoryModel)
    }


    override fun popBack(addressText: String, latitude: Double, longitude: Double) {
        // The result is delivered before popping, while SearchFilterFragment can still be found by
        // its tag.
        setAddressConditionResultData(addressText, latitude, longitude)
        FragmentUtil.popFragment(activity?.supportFragmentManager)
    }

    private fun dismissAddressDropdownView() {
        // Hides the end icon, clears focus, closes the popup and hides the keyboard, so every
        // dismissal leaves the same state.
        binding.addressTextInputView.setEndIconVisible(false)
        binding.addressTextInputView.clearFocus()
        addressDropdownView?.dismiss()
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(binding.addressTextInputView.windowToken, 0)
    }

    override fun onStop() {
        super.onStop()
        // Keeps the popup and keyboard from staying up once the fragment is no longer visible.
        dismissAddressDropdownView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached before _binding is nulled, so it is told before binding stops
        // being valid.
        presenter.viewDestroy()
        mDataViewControl?.unbind()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Presenter cleanup waits for onDestroy, after the view-level teardown in onDestroyView.
        presenter.cleanup()
    }

    override fun setAddressInputText(addressText: String) {
        // Requesting focus first triggers the focus listener, which shows the dropdown if it is
        // not already open; then the text is set.
        binding.addressTextInputView.requestFocus()
        binding.addressTextInputView.setInputText(addressText)
    }

    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        super.setActivityResultCallback(requestCode, callback)
    }

    @Deprecated("Deprecated in Java")
    override fun renderFailureView(
        failureText: String,
        buttonText: String?,
        buttonCallback: Runnable?
    ) {
        mDataViewControl?.renderFailureView(failureText, buttonText, buttonCallback)
    }

    @Deprecated("Deprecated in Java")
    override fun renderPopupView(text: String, buttonText: String?, buttonCallback: Runnable?) {
        mDataViewControl?.renderPopupView(text, buttonText, buttonCallback)
    }

    override fun renderFailurePageAction(action: Action<*, *>) {
        // Failures are shown as a rounded snackbar on the current view rather than as a full page,
        // and are skipped when the view or context is gone.
        view?.let { view ->
            context?.let { context ->
                context.showRoundSnackBar(view, action.message)
            }
        }
    }

    override fun renderPopupAction(action: Action<*, *>) {
        mDataViewControl?.renderPopupAction(action)
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        super<PresentationBaseFragment>.setReturnResult(resultCode, data)
    }

    override fun closeView(resultCode: Int?) {
        super<PresentationBaseFragment>.closeView(resultCode)
    }

    override fun renderContent() {
        mDataViewControl?.renderContent()
    }

    override fun renderLoading(fullPageLoad: Boolean) {
        mDataViewControl?.renderLoading(fullPageLoad)
    }

    // goBack is a no-op and isRoot reports true for this fragment.
    override fun goBack() {}
    override fun isRoot(): Boolean = true

    fun onConfirmClick() {
        // Surrounding whitespace is removed before geocoding, so " abc " is sent as "abc".
        val address = binding.addressTextInputView.getInputText().trim().toString()
        presenter.getAddressGeocode(address)
    }

    private fun getBaseActivity(): BaseActivity? {
        // Returns null when there is no activity, when it is not a BaseActivity, or when it is
        // finishing.
        return if (activity != null && activity is BaseActivity && !requireActivity().isFinishing) {
            activity as BaseActivity
        } else {
            null
        }
    }

    private fun setAddressConditionResultData(addressText: String, latitude: Double, longitude: Double){
        // The result combines the geocoded address with the mode and minutes currently selected on
        // this screen. Nothing is sent if the filter fragment or its presenter is absent.
        getSearchFilterFragment()?.presenter?.setAddressConditionData(
            AddressConditionResultData(addressText, latitude, longitude, transportationType, estimatedArrivalTime))
    }

    private fun getSearchFilterFragment(): SearchFilterFragment? {
        val appCompatActivity = (activity as AppCompatActivity?) ?: return null
        // Looks the filter fragment up by the "filter" tag in the activity's manager and gives
        // null if it is missing or of another type.
        return FragmentUtil.findFragmentByTag(appCompatActivity.supportFragmentManager, "filter") as? SearchFilterFragment
    }

    companion object {
        /**
         * Labels shown at the two ends of the slider; 5 is also the fallback arrival time.
         */
        private const val MIN_DISTANCE = "5"
        private const val MAX_DISTANCE = "60"
        const val DEFAULT_LOCATION_ID = 99
        private const val TAG_GPS_SETTING_DIALOG = "TAG_GPS_SETTING_DIALOG"
        const val ARGS_SELECTED_ID = "selected"
        /**
         * The bundle may carry the HashMap under ARGS_SELECTED_ID that initData restores; null is
         * accepted.
         */
        fun newInstance(argument: Bundle?) = AddressConditionFragment().apply {
            arguments = argument
        }
    }
}
