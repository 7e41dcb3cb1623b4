/*
 * Turns advertisement data into list items for the search configuration screen. Each AdList is
 * walked in order, and every BaseAdModel becomes one JobPromoteItemViewModel,
 * AddonModelItemViewModel or HotItemViewModel through the matching single-item method. The list
 * methods treat a null or empty AdList as nothing to show, while the single-item methods reject
 * null.
 */
package com.m104.presentation.feature.search.mapper;

import com.m104.presentation.feature.search.model.AddonModelItemViewModel;
import com.m104.presentation.feature.search.model.HotItemViewModel;
import com.m104.presentation.feature.search.model.JobPromoteItemViewModel;
import com.m104.presentation.internal.di.PerActivity;
import com.m104.presentation.model.AdList;
import com.m104.presentation.model.BaseAdModel;

import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@PerActivity
public class SearchConfigModelMapper {
    @Inject
    public SearchConfigModelMapper() {
    }

    /**
     * Throws IllegalArgumentException on null, so a null entry inside an AdList aborts
     * transformJobPromoteList instead of being skipped.
     */
    public JobPromoteItemViewModel transformJobPromoteItem(BaseAdModel adInfo) {
        if (adInfo == null) {
            throw new IllegalArgumentException("Cannot transformJobPromoteItem a null value");
        }
        return new JobPromoteItemViewModel(adInfo);
    }

    public List<IFlexible> transformJobPromoteList(AdList adModelList) {

        // A null AdList or an empty inner list returns the shared immutable
        // Collections.emptyList(), so callers must not add to it. Non-empty input gets a fresh
        // mutable ArrayList.
        if (null == adModelList || adModelList.getAdList().isEmpty()) {

            return Collections.emptyList();
        }
        List<IFlexible> modelList = new ArrayList<>();

        for (BaseAdModel model : adModelList.getAdList()) {
            modelList.add(transformJobPromoteItem(model));
        }

        return modelList;
    }

    public AddonModelItemViewModel transformAddon(BaseAdModel model) {
        if (model == null) {
            throw new IllegalArgumentException("Cannot transformAddon a null value");
        }
        return new AddonModelItemViewModel(model);
    }

    /**
     * Unlike the other two list methods, this one returns the concrete AddonModelItemViewModel
     * type. For example, an AdList of three ads yields three addon items in the same order.
     */
    public List<AddonModelItemViewModel> transformAddonList(AdList adList) {
        if (null == adList || adList.getAdList().isEmpty()) {

            return Collections.emptyList();
        }
        List<AddonModelItemViewModel> modelList = new ArrayList<>();

        for (BaseAdModel adModel : adList.getAdList()) {
            modelList.add(transformAddon(adModel));
        }

        return modelList;
    }

    public HotItemViewModel transformHotItem(BaseAdModel hotItem) {
        if (hotItem == null) {
            throw new IllegalArgumentException("Cannot transformHotItem a null value");
        }
        return new HotItemViewModel(hotItem);
    }

    public List<IFlexible> transformHotList(AdList hotList) {
        if (null == hotList || hotList.getAdList().isEmpty()) {
            return Collections.emptyList();
        }
        List<IFlexible> adModelList = new ArrayList<>();
        for (BaseAdModel model : hotList.getAdList()) {
            adModelList.add(transformHotItem(model));
        }
        return adModelList;
    }
}
