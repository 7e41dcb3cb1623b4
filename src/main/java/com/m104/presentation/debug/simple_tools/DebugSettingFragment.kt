/*
 * Shows the debug settings screen defined by an XML preference resource and reacts to the
 * ad-logging switch. When the switch turns on, the shared DebugAdLogTracer is initialized with the
 * application and its floating button is shown. When it turns off, hideAll is called. The listener
 * returns true, so the preference library accepts and stores the new value.
 */
package com.m104.presentation.debug.simple_tools

import android.app.Application
import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import com.m104.presentation.R
import com.m104.presentation.application.MainApplication
import com.m104.presentation.debug.log.DebugAdLogTracer

class DebugSettingFragment :
    PreferenceFragmentCompat() {

    override fun onCreatePreferences(
        savedInstanceState: Bundle?,
        rootKey: String?
    ) {
        setPreferencesFromResource(
            R.xml.preference_screen_debug_settings,
            rootKey
        )

        findPreference<SwitchPreference> (LOG_AD_PREFERENCE)?.onPreferenceChangeListener = Preference
            .OnPreferenceChangeListener { _, newValue ->
                if (newValue as? Boolean ?: true) {
                    DebugAdLogTracer.getInstance().apply {
                        val app: Application = MainApplication.getInstance()
                        initialize(app)
                        showFloatingButton()
                    }
                } else {
                    DebugAdLogTracer.getInstance().hideAll()
                }

                true
            }
    }

    companion object {
        const val LOG_AD_PREFERENCE: String = "log_ad_preference"
        const val LOG_SCREEN_VIEW_PREFERENCE: String = "log_screen_view_preference"
        const val LOG_EVENT_HINT_PREFERENCE: String = "log_event_hint_preference"

        fun newInstance() = DebugSettingFragment()
    }
}
