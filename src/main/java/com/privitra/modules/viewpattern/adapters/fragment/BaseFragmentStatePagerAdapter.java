/*
 * A state-saving fragment pager whose pages are described by PageInfo: the fragment class to create
 * and the arguments to give it.
 */
package com.privitra.modules.viewpattern.adapters.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are built on demand. When the pager asks for a position, getItem makes a new fragment from
 * that page's PageInfo, so the list holds descriptions and never fragment instances.
 */
public class BaseFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    private final List<PageInfo> mPages = new ArrayList<>();

    public BaseFragmentStatePagerAdapter(FragmentManager fm) {
        // With this behaviour only the page on screen is resumed; the neighbouring pages the pager
        // keeps alive stay merely started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addPage(PageInfo pageInfo) {
        mPages.add(pageInfo);
        // Tells the pager that the count changed, so it asks getCount again and can show the new
        // page.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        PageInfo pageInfo = mPages.get(position);
        try {
            // Needs an accessible no-argument constructor. A class that is not a Fragment throws
            // ClassCastException here, which the catch below does not handle.
            Fragment fragment = (Fragment) pageInfo.getFragmentClass().newInstance();
            fragment.setArguments(pageInfo.getArgs());
            return fragment;
        } catch (IllegalAccessException | InstantiationException e) {
            // Reflection failures become an unchecked exception, because getItem must return a
            // non-null fragment.
            throw new IllegalStateException("Cannot create page " + pageInfo.getFragmentClass(), e);
        }
    }

    @Override
    public int getCount() {
        return mPages.size();
    }

    public static class PageInfo {
        private final Class<?> mFragmentClass;
        private final Bundle mArgs;

        public PageInfo(Class<?> fragmentClass, Bundle args) {
            mFragmentClass = fragmentClass;
            mArgs = args;
        }

        public Class<?> getFragmentClass() {
            return mFragmentClass;
        }

        public Bundle getArgs() {
            return mArgs;
        }
    }
}
