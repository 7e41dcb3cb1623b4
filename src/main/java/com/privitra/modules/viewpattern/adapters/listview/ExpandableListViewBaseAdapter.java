/*
 * Backs an ExpandableListView with a parent list plus a map from group position to that group's
 * child list, and builds row views through an abstract view holder factory. Parents and children
 * change through separate methods that check bounds and silently ignore bad positions or null
 * models instead of throwing. Child lists, extra Bundles and animation flags are all keyed by
 * position rather than by parent object. Inserting or removing a parent at a position and sort()
 * move child lists with their parents; sort(Comparator), removeAll and retainAll do not, and
 * extras and animation flags never move. None of the mutators call
 * notifyDataSetChanged, so callers must do that after changing
 * data.
 */
package com.privitra.modules.viewpattern.adapters.listview;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.fragment.app.Fragment;

import com.privitra.modules.common.ListOperator;
import com.privitra.modules.common.model.AbstractBaseModel;
import com.privitra.modules.viewpattern.adapters.listview.viewholders.ExpandListViewViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 * 在 ExpandableListView 中使用本类需注意：
 *  1、因为本类继承BaseExpandableListAdapter，所以必须使用getGroupCount()/getChildrenCount()返回数据。
 *  2、本类所有增、删、改、查、contain的不带childPosition参数的方法只针对于父级。
 *  3、因为使用了Map存储子级集合，所以单纯的ArrayList.indexOf()方法不适用于本类。
 *  4、getChildItems(int groupPosition)返回的是内部保存的子级集合，可直接对返回后的list进行add/set/remove等操作。
 * </pre>
 * 
 * <p>
 * 一个基础的ExpandbleListView对&ListOperator&的实现类
 * </p>
 * 
 *
 * @param <T> for List<T>
 */
public abstract class ExpandableListViewBaseAdapter<T extends AbstractBaseModel>
        extends BaseExpandableListAdapter implements ListOperator<T> {
    /**
     * Both comparators must be set before sort() is called, otherwise it throws.
     */
    private Comparator<T> mParentComparator;
    private Comparator<T> mChildComparator;

    /**
     * Keyed by group position only, so a stored Bundle stays with the position, not the parent
     * item.
     */
    private Map<Integer, Bundle> mParentExtraMap = Collections.synchronizedMap(new HashMap<Integer, Bundle>());
    /**
     * Keyed by groupPosition and childPosition together, so children at the same index in
     * different groups keep their own Bundles.
     */
    private Map<String, Bundle> mChildExtraMap = Collections.synchronizedMap(new HashMap<String, Bundle>());

    /**
     * Played-animation flags, keyed by position like the extra maps. They are never cleared by
     * cleanAll.
     */
    private Map<Integer, Boolean> mParentPlayedAnimationMap = Collections.synchronizedMap(new HashMap<Integer, Boolean>());
    private Map<Integer, Boolean> mChildPlayedAnimationMap = Collections.synchronizedMap(new HashMap<Integer, Boolean>());

    private List<T> mParentList = Collections.synchronizedList(new ArrayList<T>());
    /**
     * Maps group position to its child list. A position may have no entry, which getChildrenCount
     * treats as 0 children.
     */
    private Map<Integer, List<T>> mParentContainerMap =
            Collections.synchronizedMap(new HashMap<Integer, List<T>>());

    private Activity mActivity;
    private Fragment mFragment;

    protected Class<?> mParentCls;
    protected Class<?> mChildCls;

    /**
     * fragment must be non-null before any row is drawn, since both view methods call
     * mFragment.getActivity(). parentCls and childCls are handed to getExpandableViewHolder to
     * choose the holder type.
     */
    public ExpandableListViewBaseAdapter(Activity activity, Fragment fragment, Class<?> parentCls, Class<?> childCls) {
        mActivity = activity;
        mFragment = fragment;
        mParentCls = parentCls;
        mChildCls = childCls;
    }

    /** 设置父级比较器 */
    public void setParentComparator(Comparator<T> comparator) {
        this.mParentComparator = comparator;
    }

    /** 设置子级比较器 */
    public void setChildComparator(Comparator<T> comparator) {
        this.mChildComparator = comparator;
    }

    /** 设置父项的一些extra数据 */
    public void setParentExtraData(int groupPosition, Bundle bundle) {
        mParentExtraMap.put(groupPosition, bundle);
    }

    /** 设置子项的一些extra数据 */
    public void setChildExtraData(int groupPosition, int childPosition, Bundle bundle) {
        mChildExtraMap.put(groupPosition + "," + childPosition, bundle);
    }

    /** 获取当前一些父项的extra数据 */
    public Bundle getParentExtraData(int groupPosition) {
        return mParentExtraMap.get(groupPosition);
    }

    /** 获取当前一些子项的extra数据 */
    public Bundle getChildExtraData(int groupPosition, int childPosition) {
        // groupPosition is range-checked against the parent list, then looked up together with
        // childPosition.
        if (groupPosition < 0 || groupPosition >= mParentList.size())
            return null;
        return mChildExtraMap.get(groupPosition + "," + childPosition);
    }

    /** 设置父项是否已经播放动画 */
    public void setParentAlreadyPlayedAnimation(int groupPosition, boolean played) {
        mParentPlayedAnimationMap.put(groupPosition, played);
    }

    /** 设置子项是否已经播放动画 */
    public void setChildAlreadyPlayedAnimation(int groupPosition, boolean played) {
        // Despite the parameter name, this is the key that isChildPlayedAnimation reads back.
        mChildPlayedAnimationMap.put(groupPosition, Boolean.valueOf(played));
    }

    /** 父项是否已播放动画 */
    public boolean isParentPlayedAnimation(int groupPosition) {
        // A missing entry yields false, because get returns null and Boolean.TRUE.equals(null) is
        // false.
        return Boolean.TRUE.equals(mParentPlayedAnimationMap.get(groupPosition));
    }

    /** 子项是否已播放动画 */
    public boolean isChildPlayedAnimation(int groupPosition) {
        return Boolean.TRUE.equals(mChildPlayedAnimationMap.get(groupPosition));
    }

    @Override public int getGroupCount() {
        return mParentList.size();
    }

    @Override public int getChildrenCount(int groupPosition) {
        // A group with no map entry reports 0 children rather than failing.
        if(mParentContainerMap.get(groupPosition) != null)
            return mParentContainerMap.get(groupPosition).size();
        return 0;
    }

    @Override public T getGroup(int groupPosition) {
        return mParentList.get(groupPosition);
    }

    @Override public T getChild(int groupPosition, int childPosition) {
        if(mParentContainerMap.get(groupPosition) != null) {
            return mParentContainerMap.get(groupPosition).get(childPosition);
        }
        return null;
    }

    @Override public long getGroupId(int groupPosition) {
        // Fixed ids of -1, together with hasStableIds false, mean the list cannot tell rows apart
        // by id.
        return -1;
    }

    @Override public long getChildId(int groupPosition, int childPosition) {
        return -1;
    }

    @Override public boolean hasStableIds() {
        return false;
    }

    @Override public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ExpandListViewViewHolder holder;
        if (convertView == null) {
            // New holder and view only when nothing can be recycled. The holder is stored as the
            // view's tag so a recycled view can return it below.
            holder = getExpandableViewHolder(mFragment.getActivity(), mParentCls);
            convertView = holder.initialViewHolder(mActivity, mFragment, parent, groupPosition, 0);
            convertView.setTag(holder);
        }
        else {
            // A recycled view is assumed to carry a holder created by this adapter.
            holder = (ExpandListViewViewHolder)convertView.getTag();
        }
        // Re-filled on every call, recycled or not. Group rows pass isExpanded and use 0 as the
        // second position.
        holder.filloutViewHolderContent(mActivity, mFragment, getGroup(groupPosition),
                getParentExtraData(groupPosition), isExpanded, groupPosition, 0);
        return convertView;
    }

    @Override public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ExpandListViewViewHolder holder;
        if (convertView == null) {
            // Child rows use the child class, so a recycled group view is expected to hold a
            // holder of the group type.
            holder = getExpandableViewHolder(mFragment.getActivity(), mChildCls);
            convertView = holder.initialViewHolder(mActivity, mFragment, parent, groupPosition, childPosition);
            convertView.setTag(holder);
        } else {
            holder = (ExpandListViewViewHolder)convertView.getTag();
        }
        // Here filloutViewHolderContent receives isLastChild, then childPosition before
        // groupPosition.
        holder.filloutViewHolderContent(mActivity, mFragment, getChild(groupPosition, childPosition),
                getChildExtraData(groupPosition, childPosition), isLastChild, childPosition, groupPosition);
        return convertView;
    }

    /** return you are overrided a ExpandListViewViewHolder instance.
     * 返回你重写的ExpandListViewViewHolder实例 */
    public abstract ExpandListViewViewHolder getExpandableViewHolder(Activity activity, Class<?> cls);

    /** 排序，必须设置comparator */
    @Override public void sort() {
        // Both comparators are checked before any sorting, so a missing one leaves all lists
        // untouched.
        if (mParentComparator == null)
            throw new NullPointerException("parent comparator is null.");
        if (mChildComparator == null)
            throw new NullPointerException("child comparator is null.");
        final List<T> parents = new ArrayList<T>(mParentList);
        List<Integer> order = new ArrayList<Integer>();
        for (int i = 0; i < parents.size(); i++)
            order.add(i);
        Collections.sort(order, new Comparator<Integer>() {
            @Override public int compare(Integer a, Integer b) {
                return mParentComparator.compare(parents.get(a), parents.get(b));
            }
        });
        Map<Integer, List<T>> sortedChildren = new HashMap<Integer, List<T>>();
        for (int i = 0; i < order.size(); i++) {
            mParentList.set(i, parents.get(order.get(i)));
            List<T> children = mParentContainerMap.get(order.get(i));
            if (children != null)
                sortedChildren.put(i, children);
        }
        for (int i = 0; i < order.size(); i++)
            mParentContainerMap.remove(i);
        mParentContainerMap.putAll(sortedChildren);
        // Each child list is sorted on its own. Child lists are moved above along with their
        // parents.
        Iterator<Integer> iterator = mParentContainerMap.keySet().iterator();
        while(iterator.hasNext()) {
            Collections.sort(mParentContainerMap.get(iterator.next()), mChildComparator);
        }
    }

    @Override public void sort(Comparator comparator) {
        if (comparator == null)
            throw new NullPointerException("comparator is null.");
        Collections.sort(mParentList, comparator);
    }

    /** 重写排序子级，如果有些要自定义的comparator */
    public void sortChild(int groupPosition, Comparator comparator) {
        // A group without a child list counts as out of range, even when the parent exists.
        if (mParentContainerMap.get(groupPosition) == null)
            throw new ArrayIndexOutOfBoundsException("Index: " + groupPosition + " , size: " + mParentList.size());
        if (comparator == null)
            throw new NullPointerException("comparator is null.");
        Collections.sort(mParentContainerMap.get(groupPosition), comparator);
    }

    /** 添加数据，不允许为空 */
    @Override public void add(T model) {
        if (model == null)
            return;
        mParentList.add(model);
    }

    /** 添加数据到子级 */
    public void addChild(int groupPosition, T model) {
        if (model == null)
            return;
        // Unlike the other child methods, this accepts groupPosition equal to the parent count.
        // The child list is then created for a position with no parent, and the bounds-checked
        // getters return null for it until a parent is added there.
        if (groupPosition < 0 || groupPosition > mParentList.size())
            return;
        // The child list is created lazily on the first child added to a group.
        if (mParentContainerMap.get(groupPosition) == null)
            mParentContainerMap.put(groupPosition, new ArrayList<T>());
        mParentContainerMap.get(groupPosition).add(model);
    }

    /** 添加数据到指定index */
    @Override public void add(int position, T model) {
        if (model == null)
            return;
        if (position < 0 || position > mParentList.size())
            return;
        // Inserting shifts later parents and their child lists, but extras and animation flags keep
        // their old position keys.
        shiftChildLists(position, 1);
        mParentList.add(position, model);
    }

    /** 添加数据到子级指定位置 */
    public void addChild(int groupPosition, int childPosition, T model) {
        if (groupPosition < 0 || groupPosition >= mParentList.size())
            return;
        // The empty child list is created before the null and range checks, so a rejected call can
        // still leave an empty list behind.
        if (mParentContainerMap.get(groupPosition) == null)
            mParentContainerMap.put(groupPosition, new ArrayList<T>());
        if (model == null)
            return;
        if (childPosition < 0 || childPosition > mParentContainerMap.get(groupPosition).size())
            return;
        mParentContainerMap.get(groupPosition).add(childPosition, model);
    }

    /** 将集合数据全部添加，不允许为空或者size为0 */
    @Override public void addAll(List<T> list) {
        if (list == null || list.size() == 0)
            return;
        mParentList.addAll(list);
    }

    /** 将集合添加到子级集合全部 */
    public void addChildAll(int groupPosition, List<T> list) {
        if (groupPosition < 0 || groupPosition >= mParentList.size())
            return;
        // The list is only created once the input is known to be non-empty, unlike the positional
        // addChildAll below.
        if (list == null || list.size() == 0)
            return;
        if (mParentContainerMap.get(groupPosition) == null)
            mParentContainerMap.put(groupPosition, new ArrayList<T>());
        mParentContainerMap.get(groupPosition).addAll(list);
    }

    /** 在指定位置添加集合数据 */
    @Override public void addAll(int position, List<T> list) {
        if (position < 0 || position > mParentList.size())
            return;
        if (list == null || list.size() == 0)
            return;
        shiftChildLists(position, list.size());
        mParentList.addAll(position, list);
    }

    /** 将集合数据添加到子级指定位置 */
    public void addChildAll(int groupPosition, int childPosition, List<T> list) {
        if (groupPosition < 0 || groupPosition >= mParentList.size())
            return;
        if (mParentContainerMap.get(groupPosition) == null)
            mParentContainerMap.put(groupPosition, new ArrayList<T>());
        if (childPosition < 0 || childPosition > mParentContainerMap.get(groupPosition).size())
            return;
        if (list == null || list.size() == 0)
            return;
        mParentContainerMap.get(groupPosition).addAll(childPosition, list);
    }

    /** 自定义修改某条数据 */
    @Override public void set(int position, T model) {
        if (position < 0 || position >= mParentList.size())
            return;
        if (model == null)
            return;
        mParentList.set(position, model);
    }

    /** 修改子级数据 */
    public void setChild(int groupPosition, int childPosition, T model) {
        if (groupPosition < 0 || groupPosition >= mParentList.size())
            return;
        if (mParentContainerMap.get(groupPosition) == null)
            mParentContainerMap.put(groupPosition, new ArrayList<T>());
        // Because the list was just created when absent, the range check rejects any childPosition
        // for a group that had no children.
        if (childPosition < 0 || childPosition >= mParentContainerMap.get(groupPosition).size())
            return;
        if (model == null)
            return;
        mParentContainerMap.get(groupPosition).set(childPosition, model);
    }

    /** 根据指定位置移除数据 */
    @Override public void remove(int position) {
        // Removing a parent removes its child list and moves the children of later groups down
        // with their parents.
        if (position < 0 || position >= mParentList.size())
            return;
        mParentList.remove(position);
        mParentContainerMap.remove(position);
        shiftChildLists(position + 1, -1);
    }

    /** 将指定位置及之后的子级集合移动delta个位置 */
    private void shiftChildLists(int fromPosition, int delta) {
        Map<Integer, List<T>> shifted = new HashMap<Integer, List<T>>();
        synchronized (mParentContainerMap) {
            Iterator<Map.Entry<Integer, List<T>>> it = mParentContainerMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Integer, List<T>> entry = it.next();
                if (entry.getKey() >= fromPosition) {
                    shifted.put(entry.getKey() + delta, entry.getValue());
                    it.remove();
                }
            }
            mParentContainerMap.putAll(shifted);
        }
    }

    /** 子级移除数据 */
    public void removeChild(int groupPosition, int childPosition) {
        if (groupPosition < 0 || groupPosition >= mParentList.size())
            return;
        if (mParentContainerMap.get(groupPosition) == null)
            return;
        if (childPosition < 0 || childPosition >= mParentContainerMap.get(groupPosition).size())
            return;
        mParentContainerMap.get(groupPosition).remove(childPosition);
    }

    /** 移除所有数据 */
    @Override public void cleanAll() {
        // Extra Bundles and animation flags are kept.
        mParentList.clear();
        mParentContainerMap.clear();
    }

    /** 获取一条数据 */
    @Override public T getListItem(int position) {
        if (position < 0 || position >= mParentList.size())
            return null;
        return mParentList.get(position);
    }

    /** 自带子级获取的Map集合的方法 */
    public T getChildItem(int groupPosition, int childPosition) {
        if (groupPosition < 0 || groupPosition >= mParentList.size())
            return null;
        if (mParentContainerMap.get(groupPosition) == null)
            return null;
        if (childPosition < 0 || childPosition >= mParentContainerMap.get(groupPosition).size())
            return null;
        return mParentContainerMap.get(groupPosition).get(childPosition);
    }

    /** 判断子级对象是否包含在集合中 */
    public boolean isChildContain(int groupPosition, T model) {
        if (groupPosition < 0 || groupPosition >= mParentList.size())
            return false;
        if (mParentContainerMap.get(groupPosition) == null)
            return false;
        if (model == null)
            return false;
        return mParentContainerMap.get(groupPosition).indexOf(model) != -1;
    }

    /** 判断某条数据是否包含在集合中 */
    @Override public boolean contains(T model) {
        return mParentList.contains(model);
    }

    /** 判断子级数据是否包含在集合中 */
    public boolean containsChild(int groupPosition, T model) {
        if (groupPosition < 0 || groupPosition >= mParentList.size())
            return false;
        if (mParentContainerMap.get(groupPosition) == null)
            return false;
        if (model == null)
            return false;
        return mParentContainerMap.get(groupPosition).contains(model);
    }

    /** 判断某个集合中的数据是否都存在本集合中 */
    @Override public boolean containsAll(Collection<T> collection) {
        return mParentList.containsAll(collection);
    }

    /** 判断集合中数据是否都存在子级集合中 */
    public boolean containsChildAll(int groupPosition, Collection<T> collection) {
        if (groupPosition < 0 || groupPosition >= mParentList.size())
            return false;
        if (mParentContainerMap.get(groupPosition) == null)
            return false;
        return mParentContainerMap.get(groupPosition).containsAll(collection);
    }

    /** 取两个集合的共同性 */
    @Override public boolean retainAll(Collection<T> collection) {
        return mParentList.retainAll(collection);
    }

    /** 两个集合取共同性 */
    public boolean retainChildAll(int groupPosition, Collection<T> collection) {
        if (groupPosition < 0 || groupPosition >= mParentList.size())
            return false;
        if (mParentContainerMap.get(groupPosition) == null)
            return false;
        // An empty collection returns false and leaves the child list as is, whereas
        // List.retainAll with an empty collection would empty it.
        if (collection == null || collection.size() == 0)
            return false;
        // Returns true only if the child list changed.
        return mParentContainerMap.get(groupPosition).retainAll(collection);
    }

    /** 移除集合对象 */
    @Override public boolean removeAll(Collection<T> collection) {
        return mParentList.removeAll(collection);
    }

    /** 移除子级集合中的对象 */
    public boolean removeChildAll(int groupPosition, Collection<T> collection) {
        if (groupPosition < 0 || groupPosition >= mParentList.size())
            return false;
        if (mParentContainerMap.get(groupPosition) == null)
            return false;
        if (collection == null || collection.size() == 0)
            return false;
        return mParentContainerMap.get(groupPosition).removeAll(collection);
    }

    /** 找到指定的对象下标 */
    @Override public int findItemInList(T model) {
        if (model == null)
            return -1;
        return mParentList.indexOf(model);
    }

    /** 找到子级指定对象的下标 */
    public int findChildItem(int groupPosition, T model) {
        if (groupPosition < 0 || groupPosition >= mParentList.size())
            return -1;
        if (mParentContainerMap.get(groupPosition) == null)
            return -1;
        if (model == null)
            return -1;
        return mParentContainerMap.get(groupPosition).indexOf(model);
    }

    /** 获取该list集合对象 */
    @Override public List<T> getListItems() {
        // Returns the internal synchronized list itself, so changes made through it change the
        // adapter's data directly.
        return mParentList;
    }


    public List<T> getChildItems(int groupPosition){
        if (groupPosition < 0 || groupPosition >= mParentList.size())
            return null;
        if (mParentContainerMap.get(groupPosition) == null)
            return null;
        // Returns the stored child list, not a copy, so add, set and remove on it act directly on
        // the adapter's data.
        return mParentContainerMap.get(groupPosition);
    }

    /** 从某一数据开始到另一数据结束之间的数据集合 */
    @Override public List<T> getSubList(int fromIndex, int toIndex) {
        if (fromIndex < 0 || fromIndex >= mParentList.size())
            return null;
        if (toIndex < 0 || toIndex > mParentList.size())
            return null;

        // Orders the two indices without branching on both: the sum minus the larger gives the
        // smaller one, and the sum minus the smaller gives the larger one. For example, from 5 and
        // to 2 give a sum of 7, small 7 - 5 = 2, big 5, so subList(2, 5) returns items 2 to 4.
        int allIndex = fromIndex + toIndex;
        int smallIndex = allIndex - (fromIndex > toIndex ? fromIndex : toIndex);
        int bigIndex = allIndex - smallIndex;
        // The end index is exclusive and may equal size to include the last item, and equal
        // indices give an empty list. The result is a view
        // backed by mParentList.
        return mParentList.subList(smallIndex, bigIndex);
    }

    /** 子级指定区间的集合 */
    public List<T> subChildList(int groupPosition, int fromIndex, int toIndex) {
        if (groupPosition < 0 || groupPosition >= mParentList.size())
            return null;
        if (mParentContainerMap.get(groupPosition) == null)
            return null;
        if (fromIndex < 0 || fromIndex >= mParentContainerMap.get(groupPosition).size())
            return null;
        if (toIndex < 0 || toIndex > mParentContainerMap.get(groupPosition).size())
            return null;

        // Same min/max ordering as getSubList, applied to this group's child list. The returned
        // view is backed by that list.
        int allIndex = fromIndex + toIndex;
        int smallIndex = allIndex - (fromIndex > toIndex ? fromIndex : toIndex);
        int bigIndex = allIndex - smallIndex;
        return mParentContainerMap.get(groupPosition).subList(smallIndex, bigIndex);
    }

    /** 迭代器 */
    @Override public Iterator<T> iterator() {
        // Iterates the synchronized list directly. Callers that iterate while another thread
        // mutates it need to synchronize on the list themselves.
        return mParentList.iterator();
    }

    /** 子级迭代器 */
    public Iterator<T> iteratorChilds(int groupPosition) {
        if (groupPosition < 0 || groupPosition >= mParentList.size())
            return null;
        if (mParentContainerMap.get(groupPosition) == null)
            return null;
        return mParentContainerMap.get(groupPosition).iterator();
    }
}
