/*
 * Backs a ListView with an internal synchronized list of models, plus a Bundle of extras and an
 * animation flag per position, each held in a synchronized map. The ListOperator methods check
 * their indices and arguments and return quietly on bad input instead of throwing. getView asks
 * the subclass for a new view holder only when no recycled row is given. It keeps that holder in
 * the row's tag and fills it on every call with the item and the extras for that position.
 */
package com.privitra.modules.viewpattern.adapters.listview;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.fragment.app.Fragment;

import com.privitra.modules.common.ListOperator;
import com.privitra.modules.common.model.AbstractBaseModel;
import com.privitra.modules.viewpattern.adapters.listview.viewholders.ListViewViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class ListViewBaseAdapter<T extends AbstractBaseModel> extends BaseAdapter implements ListOperator<T>{
    private List<T> mList;
    private Activity mActivity;
    private Fragment mFragment;
    /**
     * Set by the constructor and only handed back through getCls; nothing in this class reads it
     * otherwise.
     */
    private Class<?> mCls;
    /**
     * Keyed by list position rather than by item; getView reads the entry for the position it is
     * drawing.
     */
    private Map<Integer, Bundle> mExtraMap;
    private Map<Integer, Boolean> mPlayedAnimationMap;
    private Comparator<T> mComparator;
    
    /**
     * Delegates with a null fragment, which the view holders then receive in getView.
     */
    public ListViewBaseAdapter(Activity activity, Class<?> cls){
        this(activity, null, cls);
    }
    
    public ListViewBaseAdapter(Activity activity, Fragment fragment, Class<?> cls){
        // Every collection starts empty, and each wrapper locks on every single call made through
        // it.
        mList = Collections.synchronizedList(new ArrayList<T>());
        mExtraMap = Collections.synchronizedMap(new HashMap<Integer, Bundle>());
        mPlayedAnimationMap = Collections.synchronizedMap(new HashMap<Integer, Boolean>());
        mActivity = activity;
        mCls = cls;
        mFragment = fragment;
    }
    
    protected Activity getActivity(){
        return mActivity;
    }
    
    protected Fragment getFragment(){
        return mFragment;
    }
    
    protected Class<?> getCls(){
        return mCls;
    }
    
    public void setComparator(Comparator<T> comparator){
        mComparator = comparator;
    }
    
    /**
     * Replaces any Bundle already stored for that position, and does not check the index against
     * the list size.
     */
    public void setExtrasData(int index, Bundle data){
        mExtraMap.put(index, data);
    }
    
    public Bundle getExtraData(int index){
        return mExtraMap.get(index);
    }

    public void setItemPlayedAnimation(int index, boolean bln){
        mPlayedAnimationMap.put(index, bln);
    }

    public boolean isItemPlayedAnimation(int index) {
        return Boolean.TRUE.equals(mPlayedAnimationMap.get(index));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListViewViewHolder<T> viewHolder = null;
        // A null convertView means the ListView has no row to recycle, so a new holder builds the
        // view and is kept in its tag; a recycled row gets its holder back from the tag.
        if( convertView == null ){
            viewHolder = getViewHolder();
            convertView = viewHolder.initialViewHolder(mActivity, mFragment, parent, position);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ListViewViewHolder<T>) convertView.getTag();
        }
        // Runs for new and recycled rows alike, so a holder must set every view it uses. getItem
        // returns null for an out-of-range position because getListItem checks bounds.
        viewHolder.filloutViewHolderContent(mActivity, mFragment, getItem(position), getExtraData(position), position);
        return convertView;
    }
    
    /**
     * Called once for each new row, so each call should return a new holder instance.
     */
    public abstract ListViewViewHolder<T> getViewHolder();

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return getListItem(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so an item's id changes whenever it moves.
        return position;
    }
    
    @Override
    public void sort() {
        if(mComparator != null){
            sort(mComparator);
        }
    }

    @Override
    public void sort(Comparator comparator) {
        if(comparator == null){
            return;
        }
        Collections.sort(mList, comparator);
    }

    @Override
    public void add(T t){
        if(t == null){
            return;
        }
        mList.add(t);
    }
    
    @Override
    public void addAll(List<T> list){
        if(list == null || list.size() == 0){
            return;
        }
        mList.addAll(list);
    }
    
    @Override
    public void remove(int index){
        if(index < 0 || index >= mList.size()){
            return;
        }
        // Drops the extras and animation flag stored under the same position as well, and moves
        // those of the later positions down one, with their items.
        mList.remove(index);
        mExtraMap.remove(index);
        mPlayedAnimationMap.remove(index);
        for(int i = index + 1; i <= mList.size(); i++){
            Bundle extras = mExtraMap.remove(i);
            if(extras != null){
                mExtraMap.put(i - 1, extras);
            }
            Boolean played = mPlayedAnimationMap.remove(i);
            if(played != null){
                mPlayedAnimationMap.put(i - 1, played);
            }
        }
    }
    
    @Override
    public void cleanAll(){
        mList.clear();
        mExtraMap.clear();
        mPlayedAnimationMap.clear();
    }
    
    @Override
    public List<T> getListItems(){
        return mList;
    }
    
    @Override
    public int findItemInList(T t){
        return mList.indexOf(t);
    }
    
    @Override
    public void add(int index, T t){
        if(index < 0 || index > mList.size()){
            return;
        }
        mList.add(index, t);
    }
    
    @Override
    public void addAll(int index, List<T> list){
        if(index < 0 || index > mList.size() || list == null || list.size() == 0){
            return;
        }
        mList.addAll(index, list);
    }
    
    @Override
    public void set(int index, T t){
        // Returns without change for a null item, a negative index, or an index at or past the end
        // of the list.
        if(index < 0 || index >= mList.size() || t == null){
            return;
        }
        mList.set(index, t);
    }
    
    @Override
    public boolean contains(T t){
        return mList.contains(t);
    }
    
    @Override
    public boolean containsAll(Collection<T> col){
        return mList.containsAll(col);
    }
    
    @Override
    public boolean retainAll(Collection<T> col){
        return mList.retainAll(col);
    }
    
    @Override
    public boolean removeAll(Collection<T> col){
        return mList.removeAll(col);
    }
    
    @Override
    public List<T> getSubList(int startIndex, int endIndex){
        // The start must be a valid item index and the end may equal the size; any end out of
        // range gives null.
        if(startIndex < 0 || startIndex >= mList.size() || endIndex < 0 || endIndex > mList.size()){
            return null;
        }

        // The sum minus the smaller index gives the larger, and the sum minus the larger gives the
        // smaller. For start 5 and end 2 the sum is 7, the larger is 7-2=5 and the smaller 7-5=2,
        // so items 2 to 4 come back; the larger index is exclusive.
        int index1 = startIndex + endIndex;
        // find the biggest index
        int index2 = index1 - (startIndex > endIndex ? endIndex : startIndex);
        // find the smallest index
        int index3 = index1 - index2;

        // subList returns a view backed by mList, so changes made through it show up in the
        // adapter.
        return mList.subList(index3, index2);
    }
    
    @Override
    public Iterator<T> iterator(){
        return mList.iterator();
    }
    
    @Override
    public T getListItem(int index){
        // An out-of-range index yields null instead of an exception, and getItem passes that null
        // on.
        if(index < 0 || index >= mList.size()){
            return null;
        }
        return mList.get(index);
    }
}
