/*
 * Turns an API ErrorModel into a dialog on the current activity. The error number is mapped to an
 * ApiErrorType, which picks the title, the message (formatted with errCode) and the button
 * actions, all collected in an Action. That Action then drives a TwoButtonDialog. Resume-related
 * errors get tailored text and a button that opens the resume overview, the visibility settings or
 * the dialer. Any other error shows errMessage with a single OK button.
 */
package com.m104.presentation.extension

import android.content.Intent
import android.net.Uri
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.BaseViewInterface
import com.m104.presentation.data.ApiErrorType
import com.m104.presentation.feature.c_profile.view.ResumeOverviewActivity
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.resume_visibility.ResumeVisibilityActivity
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.model.ErrorModel
import com.m104.presentation.util.utilities.ParserUtil
import com.m104.presentation.view.dialog.TwoButtonDialog

fun BaseViewInterface.showCustomErrorDialog(
    model: ErrorModel,
    firebaseAnalytics: FirebaseAnalytics
) {
    var action: Action<Any, Any>? = null
    // Without an activity no dialog can be hosted, so action stays null and the show block at the
    // end is skipped.
    if (activity() != null) {
        // tran may return null; a null type matches none of the branches and ends in the final
        // else branch, which shows model.errMessage.
        val type: ApiErrorType? = ApiErrorType.tran(model.errNo)
        if (ApiErrorType.RESUME_NOT_EXIST == type ||
            ApiErrorType.NOT_UPLOAD_LEGAL_REPRESENTATIVE_CONSENT == type ||
            ApiErrorType.UNFILLED_EMAIL == type
        ) {
            // These three errors share the go-to-resume button. RESUME_NOT_EXIST keeps this
            // default title and message, while the other two types overwrite both just below.
            var title = context().getString(R.string.there_is_no_complete_resume_yet)
            var message =
                context().getString(R.string.go_to_add_or_edit, model.errCode)

            if (ApiErrorType.NOT_UPLOAD_LEGAL_REPRESENTATIVE_CONSENT == type) {
                title = context().getString(R.string.temporarily_unable_to_apply)
                message = context().getString(R.string.please_complete_the_legal_representative_consent_form_first, model.errCode)
            } else if (ApiErrorType.UNFILLED_EMAIL == type) {
                title = context().getString(R.string.temporarily_unable_to_apply)
                message = context().getString(R.string.please_fill_in_the_correct_email, model.errCode)
            }

            action = Action<Any, Any>(message)
                .title(title)
                .negativeAction(context().getString(R.string.skip), null) { true }
                .negativeActionStyle(Action.ActionButtonStyle.Button)
                .positiveAction(
                    context().getString(R.string.go_to_resume),
                    null
                ) {
                    // The click is logged to Firebase Analytics before the resume overview opens,
                    // so it is recorded even if the navigation fails.
                    FAHelper.addLogClick(firebaseAnalytics,
                        FADef.Event.M104, FADef.Value.GoResumeDialog, FADef.Version.V2, FADef.Prefix.Apply)

                    val intent: Intent = ResumeOverviewActivity.createIntent(activity())
                    activity().startActivity(intent)
                    true
                }
                .positiveActionStyle(Action.ActionButtonStyle.Button)
        } else if (ApiErrorType.RESUME_IS_HOLD == type) {
            val intent = Intent(Intent.ACTION_DIAL)
            // The comma in the tel URI makes the dialer pause before dialing the extension. For
            // example, helpPhone 12345 and helpPhoneExt 6 give tel:12345,6.
            val param: Map<String, String> = ParserUtil.splitQuery(model.actionParams)
            val helpPhone = param["helpPhone"].orEmpty()
            val helpPhoneExt = param["helpPhoneExt"]
            intent.data = Uri.parse("tel:$helpPhone" + if (helpPhoneExt.isNullOrEmpty()) "" else ",$helpPhoneExt")

            val title = context().getString(R.string.resume_is_temporarily_unavailable)
            val message = context().getString(R.string.please_contact_customer_service, model.errCode)

            action = Action<Any, Any>(message)
                .title(title)
                .negativeAction(context().getString(R.string.skip), null) { true }
                .negativeActionStyle(Action.ActionButtonStyle.Button)
                .positiveAction(
                    context().getString(R.string.call_customer_service),
                    intent
                ) {
                    if (it is Intent) {
                        activity().startActivity(it)
                    }
                    true
                }
                .positiveActionStyle(Action.ActionButtonStyle.Link)
        } else if (ApiErrorType.AGE_UNDER_16 == type) {
            // No negative action is set for this error, so the left-button visibility check below
            // decides whether only the right button shows.
            val title = context().getString(R.string.cannot_use_resume_editing_and_find_a_job)
            val message = context().getString(R.string.employment_of_persons_under_15_years_old_is_prohibited, model.errCode)

            action = Action<Any, Any>(message)
                .title(title)
                .positiveAction(
                    context().getString(R.string.app_core_i_see),
                    null
                ) { true }
                .positiveActionStyle(Action.ActionButtonStyle.Button)
        } else if (ApiErrorType.NO_RESUME_AND_SET_VISIBILITY == type) {
            val title =
                context().getString(R.string.resume_opening_settings_have_not_been_completed_yet)
            val message = context().getString(R.string.it_is_recommended_to_set_the_resume_to_open, model.errCode)

            action = Action<Any, Any>(message)
                .title(title)
                .negativeAction(context().getString(R.string.skip), null) { true }
                .negativeActionStyle(Action.ActionButtonStyle.Button)
                .positiveAction(
                    context().getString(R.string.go_to_settings),
                    null
                ) {
                    val intent = ResumeVisibilityActivity.getLaunchIntent(activity(), false)
                    activity().startActivity(intent)
                    true
                }
                .positiveActionStyle(Action.ActionButtonStyle.Link)
        } else {
            // Fallback for null or unlisted types: no title is set, the message is errMessage as
            // returned in the model, and there is one OK button.
            action = Action<Any, Any>(model.errMessage)
                .positiveAction(
                    context().getString(R.string.btn_confirm_ok),
                    null
                ) { true }
                .positiveActionStyle(Action.ActionButtonStyle.Button)
        }
    }

    if (action != null) {
        val positiveActionLabel: String? = action.positiveActionLabel
        val negativeActionLabel: String? = action.negativeActionLabel
        // The left button is shown only when a negative label is non-empty. The under-16 and
        // fallback branches set no negative action.
        val leftButtonVisible = !negativeActionLabel.isNullOrEmpty()
        TwoButtonDialog(activity())
            .title(action.title)
            .message(action.message)
            .leftButton(negativeActionLabel)
            .rightButton(positiveActionLabel)
            .setLeftVisible(leftButtonVisible)
            .leftListener { dialog, _ ->
                action.invokeNegativeAction()
                // The dialog closes after the action runs, whatever the action returns; the right
                // button's listener below does the same.
                dialog.dismiss()
            }
            .rightListener { dialog, _ ->
                action.invokePositiveAction()
                dialog.dismiss()
            }
            .show()
    }
}
