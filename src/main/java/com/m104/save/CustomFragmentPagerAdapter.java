/*
 * Pager adapter that builds each page's fragment by reflection from a list of page descriptors. By
 * position, it also records weak references to the fragments the pager actually attaches. Neither
 * addPage nor insertPage notifies the pager, so callers must call notifyDataSetChanged themselves.
 * getFragment reaches a live page without keeping it alive.
 */
package com.m104.save;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.privitra.modules.viewpattern.adapters.fragment.BaseFragmentStatePagerAdapter;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.LogUtils;

public class CustomFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<BaseFragmentStatePagerAdapter.PageInfo> pageItems;

    private Map<Integer, Reference<Fragment>> fragmentRefs;

    public CustomFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        this.pageItems = Collections.synchronizedList(new ArrayList<BaseFragmentStatePagerAdapter.PageInfo>());
        this.fragmentRefs = Collections.synchronizedMap(new HashMap<Integer, Reference<Fragment>>());
    }

    /**
     * Creates a fresh instance on every call through the no-arg constructor and applies the page's
     * arguments. Returns null when the list is empty or creation fails.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if (this.pageItems != null && this.pageItems.size() > 0) {
            BaseFragmentStatePagerAdapter.PageInfo pi = this.pageItems.get(position);
            try {
                fragment = (Fragment) pi.getFragmentClass().newInstance();
                fragment.setArguments(pi.getArgs());
            } catch (Exception e) {
                LogUtils.logThrowable(e);
            }
        }
        return fragment;
    }

    /**
     * Null when the position was never instantiated or its fragment has been garbage-collected.
     */
    public Fragment getFragment(int idx) {
        Reference<Fragment> ref = this.fragmentRefs.get(idx);
        return (ref != null && ref.get() != null) ? ref.get() : null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return an already attached fragment instead of calling getItem, so
        // recording the reference here covers both cases.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        this.fragmentRefs.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    @Override
    public int getCount() {
        return pageItems == null ? 0 : pageItems.size();
    }

    public void addPage(BaseFragmentStatePagerAdapter.PageInfo pi) {
        if (pi != null) {
            this.insertPage(this.pageItems.size(), pi);
        }
    }

    public void insertPage(int idx, BaseFragmentStatePagerAdapter.PageInfo pi) {
        // Out-of-range indices are silently ignored. The valid range is 0 to size inclusive, so an
        // idx equal to size appends.
        if (this.pageItems != null && idx >= 0 && idx <= this.pageItems.size()) {
            this.pageItems.add(idx, pi);
        }
    }

    public void clearPages() {
        if (this.pageItems != null) {
            this.pageItems.clear();
        }
    }
}
