/*
 * Adds no behavior; it only passes the FragmentManager to BaseFragmentStatePagerAdapter.
 */
package com.m104.presentation.feature.c_profile.view.gift

import androidx.fragment.app.FragmentManager
import com.privitra.modules.viewpattern.adapters.fragment.BaseFragmentStatePagerAdapter

class ResumeClinicBigGiftPagerAdapter(fm: FragmentManager) :
    BaseFragmentStatePagerAdapter(fm)
