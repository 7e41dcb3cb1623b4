/*
 * First-run preference wizard, opened as the root of a new task when no startup preference is
 * stored. A new member picks full-time or part-time on the first page and the work areas and job
 * categories on the second; a logged-in member whose master resume already names job categories
 * only picks the role, and the areas and categories are taken from the resume. The result is
 * posted to PrefManager as the startup preference and the main screen replaces the wizard.
 */
package com.m104.presentation.feature.pref_wizard

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.m104.presentation.R
import com.m104.presentation.databinding.ViewPreferenceWizardNewBinding
import com.m104.presentation.domain.SinglePage
import com.m104.presentation.domain.function.user.interactor.MasterResumeRequirementUseCase
import com.m104.presentation.domain.function.user.interactor.model.ResumeJobRequirementResult
import com.m104.presentation.manager.PrefManager
import com.m104.presentation.manager.UserManager
import com.m104.presentation.manager.model.StartupPrefEvent
import com.m104.presentation.model.FilterType
import com.m104.presentation.util.search.SearchFilterLabelCache
import com.m104.presentation.view.activity.MainActivity
import com.m104.presentation.view.activity.PresentationBaseActivity
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject

class PreferenceWizardV2Activity : PresentationBaseActivity(), SinglePage {

    @Inject
    lateinit var mGetMasterResumeRequirementUseCase: MasterResumeRequirementUseCase.Get

    private lateinit var mBinding: ViewPreferenceWizardNewBinding

    /**
     * The preference being built; each page fills its part.
     */
    private val mStartupPref = StartupPrefEvent.emptyEvent()

    override fun getPageName() = "V2求職偏好精靈"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.newUserComponent().inject(this)

        mBinding = DataBindingUtil.setContentView(this, R.layout.view_preference_wizard_new)
        mBinding.contentViewpager.isUserInputEnabled = false
        mBinding.backView.setOnClickListener { onBackPressed() }

        if (UserManager.getInstance().isLogin) {
            loadMasterResumeRequirement()
        } else {
            showNewMemberPages()
        }
    }

    override fun onDestroy() {
        mGetMasterResumeRequirementUseCase.dispose()
        super.onDestroy()
    }

    /**
     * On the second page, back returns to the first; on the first it leaves as usual.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (mBinding.contentViewpager.currentItem > 0) {
            mBinding.contentViewpager.currentItem = mBinding.contentViewpager.currentItem - 1
            updateBackView()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * A master resume with job categories makes an old member; anything else, including an error,
     * falls back to the new-member pages.
     */
    private fun loadMasterResumeRequirement() {
        val user = UserManager.getInstance().lastUserEvent.user
        mGetMasterResumeRequirementUseCase.execute(object : DisposableObserver<ResumeJobRequirementResult>() {
            override fun onNext(result: ResumeJobRequirementResult) {
                val jobCat = result.payload?.jobCat
                if (result.isSuccessful && !jobCat.isNullOrEmpty()) {
                    showOldMemberPage(jobCat, result.payload?.cityCat.orEmpty())
                } else {
                    showNewMemberPages()
                }
            }

            override fun onError(e: Throwable) {
                showNewMemberPages()
            }

            override fun onComplete() {}
        }, MasterResumeRequirementUseCase.Params.forUser(user))
    }

    private fun showNewMemberPages() {
        mBinding.viewOldMember.visibility = View.GONE
        val firstPage = PreferenceWizardNewMemberFirstPageFragment().optionClickCallback { value, _ ->
            setRole(value)
            mBinding.contentViewpager.currentItem = 1
            updateBackView()
        }
        val secondPage = PreferenceWizardNewMemberSecondPageFragment()
            .option1SelectedCallback { value, name -> mStartupPref.area(value, name) }
            .option2SelectedCallback { value, name -> mStartupPref.jobTitle(value, name) }
            .doneClickCallback { completeWizard() }
        setPages(listOf(firstPage, secondPage))
    }

    /**
     * Shows the job categories and areas of the master resume, which become the preference once
     * the role is chosen.
     */
    private fun showOldMemberPage(jobCat: List<String>, cityCat: List<String>) {
        val labelCache = SearchFilterLabelCache.instance
        val jobCatNames = jobCat.mapNotNull { labelCache.getLabel(FilterType.Type.JobTitle.key, it) }
        val cityNames = cityCat.mapNotNull { labelCache.getLabel(FilterType.Type.Location.key, it) }
        mStartupPref.jobTitle(jobCat.joinToString(","), jobCatNames.joinToString(","))
        mStartupPref.area(cityCat.joinToString(","), cityNames.joinToString(","))

        mBinding.viewOldMember.visibility = View.VISIBLE
        mBinding.tvOldMemberDesc.text = (jobCatNames + cityNames).joinToString("、")
        val rolePage = PreferenceWizardOldMemberPageFragment().optionClickCallback { menuId, _ ->
            setRole(menuId)
            completeWizard()
        }
        setPages(listOf(rolePage))
    }

    private fun setPages(pages: List<Fragment>) {
        mBinding.contentViewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = pages.size

            override fun createFragment(position: Int): Fragment = pages[position]
        }
        TabLayoutMediator(mBinding.viewpagerTab, mBinding.contentViewpager) { _, _ -> }.attach()
        mBinding.viewpagerTab.visibility = if (pages.size > 1) View.VISIBLE else View.GONE
        updateBackView()
    }

    private fun updateBackView() {
        mBinding.backView.visibility = if (mBinding.contentViewpager.currentItem > 0) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Option "1" is the full-time role and "2" the part-time one, the codes StartupPrefEvent uses.
     */
    private fun setRole(roleId: String) {
        mStartupPref.role(
            roleId,
            if (roleId == StartupPrefEvent.JOB_ROLE_FULL_TIME) getString(R.string.text_pref_status_full_time)
            else getString(R.string.text_pref_status_part_time)
        )
    }

    private fun completeWizard() {
        PrefManager.post(mStartupPref, true)
        val intent = MainActivity.getLaunchIntent(this).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        finish()
    }
}
