/*
 * Sectionable list item that carries a model object and a loading flag alongside the header passed
 * to AbstractSectionableItem. Both fields are protected and mutable, so the model or flag can be
 * swapped after construction.
 */
package com.m104.presentation.view.adapter.item;

import androidx.recyclerview.widget.RecyclerView;

import com.m104.presentation.model.base.BaseModel;

import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.flexibleadapter.items.IHeader;

/**
 * 具備連結 model 物件的 flexible item
 */
public abstract class ModelFlexibleItem<M extends BaseModel, VH extends RecyclerView.ViewHolder,
        H extends IHeader> extends AbstractSectionableItem<VH, H>
{
    protected M model;
    protected boolean isLoadingItem;

    public ModelFlexibleItem(M model, H header, boolean isLoadingItem)
    {
        super(header);
        this.model = model;
        this.isLoadingItem = isLoadingItem;
    }

    public void setModel(M model)
    {
        this.model = model;
    }

    public M getModel()
    {
        return model;
    }

    public boolean isLoadingItem()
    {
        return isLoadingItem;
    }

    /**
     * The itemType argument is stored as the loading flag; true marks this item as a loading item.
     */
    public void setIsLoadingItem(boolean itemType)
    {
        isLoadingItem = itemType;
    }

}
