/*
 * Links a TabLayout with a ViewPager2 as material's TabLayoutMediator does: one tab per page, each
 * set up by the TabConfigurationStrategy; a tapped tab moves the pager (smoothly only when
 * smoothScroll is set, so tab switches jump without the page animation), a page change selects its
 * tab, and with autoRefresh the tabs are rebuilt whenever the adapter's data changes.
 */
package com.m104.presentation.view.viewpager2;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Call attach once, after the pager has an adapter; detach unhooks everything and clears the flag,
 * so attach can run again.
 */
public final class NoAnimTabLayoutMediator {

    private final TabLayout tabLayout;
    private final ViewPager2 viewPager;
    private final boolean autoRefresh;
    private final boolean smoothScroll;
    private final TabConfigurationStrategy tabConfigurationStrategy;

    /**
     * Set only in attach, so an adapter swapped onto the pager later is not seen until detach and
     * attach again.
     */
    private RecyclerView.Adapter<?> adapter;
    private boolean attached;
    private ViewPager2.OnPageChangeCallback onPageChangeCallback;
    private TabLayout.OnTabSelectedListener onTabSelectedListener;
    private RecyclerView.AdapterDataObserver pagerAdapterObserver;

    public interface TabConfigurationStrategy {
        void onConfigureTab(@NonNull TabLayout.Tab tab, int position);
    }

    public NoAnimTabLayoutMediator(@NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager,
                                   boolean autoRefresh, boolean smoothScroll,
                                   @NonNull TabConfigurationStrategy tabConfigurationStrategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.autoRefresh = autoRefresh;
        this.smoothScroll = smoothScroll;
        this.tabConfigurationStrategy = tabConfigurationStrategy;
    }

    public void attach() {
        if (attached) {
            throw new IllegalStateException("NoAnimTabLayoutMediator is already attached");
        }
        // A second attach without detach throws above, before any listener is added twice.
        adapter = viewPager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("NoAnimTabLayoutMediator attached before ViewPager2 has an adapter");
        }
        attached = true;

        onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Moves the indicator along with the drag without changing which tab text shows as
                // selected.
                tabLayout.setScrollPosition(position, positionOffset, false, true);
            }

            @Override
            public void onPageSelected(int position) {
                // Skipped when the tab is already selected, and when the pager has more pages than
                // tabs, as it can after the adapter grows without autoRefresh, so getTabAt is not
                // asked for a tab that does not exist.
                if (tabLayout.getSelectedTabPosition() != position && position < tabLayout.getTabCount()) {
                    tabLayout.selectTab(tabLayout.getTabAt(position));
                }
            }
        };
        viewPager.registerOnPageChangeCallback(onPageChangeCallback);

        onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // With smoothScroll false the page jumps straight to the tapped tab. Selecting a
                // tab from onPageSelected or from populateTabsFromPagerAdapter also lands here,
                // and the pager is then asked for a page it is already on or about to show.
                viewPager.setCurrentItem(tab.getPosition(), smoothScroll);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);

        if (autoRefresh) {
            // Any change, even one changed item, rebuilds all tabs.
            pagerAdapterObserver = new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    populateTabsFromPagerAdapter();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    populateTabsFromPagerAdapter();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    populateTabsFromPagerAdapter();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    populateTabsFromPagerAdapter();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    populateTabsFromPagerAdapter();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    populateTabsFromPagerAdapter();
                }
            };
            // Unregistered again in detach, which is why the observer is kept in a field.
            adapter.registerAdapterDataObserver(pagerAdapterObserver);
        }

        // The tabs are built once here, whether or not autoRefresh is on.
        populateTabsFromPagerAdapter();
        // The third argument also updates the selected tab text, so the indicator and the text
        // match the current page at once.
        tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0f, true);
    }

    public void detach() {
        // The observer exists only when autoRefresh was on at attach.
        if (autoRefresh && adapter != null && pagerAdapterObserver != null) {
            adapter.unregisterAdapterDataObserver(pagerAdapterObserver);
            pagerAdapterObserver = null;
        }
        tabLayout.removeOnTabSelectedListener(onTabSelectedListener);
        viewPager.unregisterOnPageChangeCallback(onPageChangeCallback);
        onTabSelectedListener = null;
        onPageChangeCallback = null;
        // Clearing the adapter makes any later populate call end with an empty tab strip.
        adapter = null;
        attached = false;
    }

    private void populateTabsFromPagerAdapter() {
        // Tabs are removed before the null check, so a cleared adapter leaves no stale tabs.
        tabLayout.removeAllTabs();
        if (adapter == null) {
            return;
        }
        int adapterCount = adapter.getItemCount();
        for (int i = 0; i < adapterCount; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tabConfigurationStrategy.onConfigureTab(tab, i);
            // Added unselected, so adding tabs does not fire onTabSelected and move the pager;
            // selection happens once below.
            tabLayout.addTab(tab, false);
        }
        if (adapterCount > 0) {
            int lastItem = tabLayout.getTabCount() - 1;
            // Clamps the page to the last tab: if the pager is on page 4 and the adapter shrank to
            // 3 items, tab 2 is selected.
            int currItem = Math.min(viewPager.getCurrentItem(), lastItem);
            if (currItem != tabLayout.getSelectedTabPosition()) {
                // This selection fires onTabSelected, which sets the pager to the same index.
                tabLayout.selectTab(tabLayout.getTabAt(currItem));
            }
        }
    }
}
