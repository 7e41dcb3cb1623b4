/*
 * Installs custom views on a TabLayout's tabs and marks only the selected tab's view as selected.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.m104.customview.CustomTabView;

import java.util.List;

public class TabViewUtils {

    public static void setTabViews(TabLayout tabLayout, List<? extends CustomTabView> customTabViewList){
        // The TabLayout must hold at least as many tabs as the list, because each tab is
        // dereferenced.
        for (int i = 0; i < customTabViewList.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View customView = tab.getCustomView();

            // Detaching the old view first lets getView() hand back the same instance without it
            // still having a parent when the tab adds it.
            if(customView!=null && customView.getParent()!=null){
                ViewParent viewParent = customView.getParent();
                ((ViewGroup) viewParent).removeView(customView);
            }

            customView = customTabViewList.get(i).getView();
            customView.setSelected(false);
            tab.setCustomView(customView);

        }
        // A tab must be selected and must have a custom view, because both are dereferenced here.
        TabLayout.Tab selectedTab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
        selectedTab.getCustomView().setSelected(true);
    }

}
