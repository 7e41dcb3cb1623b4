/*
 * The list operations an adapter offers over the items it holds: add, insert, replace, remove,
 * sort, search and sub-list access.
 */
package com.privitra.modules.common;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public interface ListOperator<T> {

    void sort();

    void sort(Comparator comparator);

    void add(T t);

    void add(int index, T t);

    void addAll(List<T> list);

    void addAll(int index, List<T> list);

    void set(int index, T t);

    void remove(int index);

    void cleanAll();

    T getListItem(int index);

    boolean contains(T t);

    boolean containsAll(Collection<T> col);

    boolean retainAll(Collection<T> col);

    boolean removeAll(Collection<T> col);

    int findItemInList(T t);

    List<T> getListItems();

    List<T> getSubList(int startIndex, int endIndex);

    Iterator<T> iterator();
}
