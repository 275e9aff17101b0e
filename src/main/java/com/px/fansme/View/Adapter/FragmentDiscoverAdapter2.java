/*
 * A ViewPager adapter over a mutable list of BaseFragment pages that can be added, inserted,
 * removed or replaced at runtime. Each page's identity is its hashCode, which serves as the item
 * id and as the key in two SparseArray snapshots mapping id to index. Every mutation ends in
 * notifyItemChanged. That method records the new order, lets ViewPager query getItemPosition for
 * each live page against the old order, and then makes the new order the old one. Removal and
 * replacement first take the old fragment out of the FragmentManager synchronously.
 */
package com.px.fansme.View.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;

import com.px.fansme.Base.BaseFragment;

import java.util.List;

public class FragmentDiscoverAdapter2 extends FragmentPagerAdapter {

    private List<BaseFragment> mfragmentList;
    /**
     * Item id mapped to index text for the page order as it stood before the latest mutation; only
     * overwritten after notifyDataSetChanged returns.
     */
    private SparseArray<String> mFragmentPositionMap;
    /**
     * Item id mapped to index text for the page order after the latest mutation, rebuilt just
     * before notifyDataSetChanged so getItemPosition can compare.
     */
    private SparseArray<String> mFragmentPositionMapAfterUpdate;
    private FragmentManager mFragmentManager;

    public FragmentDiscoverAdapter2(FragmentManager fm, List<BaseFragment> fragmentList) {
        super(fm);

        mFragmentManager = fm;
        mfragmentList = fragmentList;
        mFragmentPositionMap = new SparseArray<>();
        mFragmentPositionMapAfterUpdate = new SparseArray<>();
        // Both snapshots come out equal here, so the initial notify reports every existing page as
        // unchanged.
        setFragmentPositionMap();

        notifyItemChanged();
    }

    private void setFragmentPositionMap() {
        mFragmentPositionMap.clear();
        for (int i = 0; i < mfragmentList.size(); i++) {
            // getItemId widens an int hashCode, so intValue recovers it exactly. Fragments with
            // equal hashCode share one key, and the later index wins. Indices are stored as
            // strings and compared with equals.
            mFragmentPositionMap.put(Long.valueOf(getItemId(i)).intValue(), String.valueOf(i));
        }
    }

    private void setFragmentPositionMapForUpdate() {
        mFragmentPositionMapAfterUpdate.clear();
        for (int i = 0; i < mfragmentList.size(); i++) {
            mFragmentPositionMapAfterUpdate.put(Long.valueOf(getItemId(i)).intValue(), String.valueOf(i));
        }
    }

    /**
     * A fragment keeps its page only if it is still in the list at the same index
     * it had before the last update.
     */
    @Override
    public int getItemPosition(Object object) {
        // Example: [A,B,C] becomes [A,C] after removing B. A maps 0 to 0 and stays; B is missing
        // from the after map and gets NONE, so it is destroyed. C maps 2 to 1 and gets NONE, so
        // ViewPager rebuilds it at its new slot.
        int objHashCode = object.hashCode();
        String position = mFragmentPositionMapAfterUpdate.get(objHashCode);
        if (position != null) {
            for (int i = 0, size = mFragmentPositionMap.size(); i < size; i++) {
                int saveObjHashCode = mFragmentPositionMap.keyAt(i);
                if (saveObjHashCode == objHashCode) {
                    String save = mFragmentPositionMap.get(saveObjHashCode);
                    if (position.equals(save)) {
                        return POSITION_UNCHANGED;
                    } else {
                        return POSITION_NONE;
                    }
                }
            }
        } else {
            return POSITION_NONE;
        }

        // Reached only when the id is in the new order but not in the old one, a newly added page;
        // PagerAdapter's default answers POSITION_UNCHANGED.
        return super.getItemPosition(object);
    }

    public void replaceFragment(BaseFragment oldFragment, BaseFragment newFragment) {
        // indexOf matches by equals; a fragment not in the list makes this overload a no-op.
        int pos = mfragmentList.indexOf(oldFragment);

        if (pos != -1) {
            removeFragmentInternal(oldFragment);
            // The new fragment has a different hashCode and therefore a new item id, so the pager
            // creates it through getItem instead of reusing a cached one.
            mfragmentList.set(pos, newFragment);
            notifyItemChanged();
        }
    }

    public void replaceFragment(int pos, BaseFragment newFragment) {
        // No range check: a bad pos throws IndexOutOfBoundsException before anything is removed.
        BaseFragment oldFragment = mfragmentList.get(pos);
        removeFragmentInternal(oldFragment);
        mfragmentList.set(pos, newFragment);
        notifyItemChanged();
    }

    public void removeFragment(BaseFragment fragment) {
        // Removes the first equal entry only; if the fragment is absent the list is unchanged, but
        // the FragmentManager removal still runs.
        mfragmentList.remove(fragment);
        removeFragmentInternal(fragment);
        notifyItemChanged();
    }

    public void removeFragment(int pos) {
        BaseFragment fragment = mfragmentList.get(pos);
        mfragmentList.remove(fragment);
        removeFragmentInternal(fragment);
        notifyItemChanged();
    }

    public void addFragment(BaseFragment fragment) {
        mfragmentList.add(fragment);
        notifyItemChanged();
    }

    public void insertFragment(int pos, BaseFragment fragment) {
        // Inserting shifts every later page's index, so those pages get POSITION_NONE and are
        // recreated.
        mfragmentList.add(pos, fragment);
        notifyItemChanged();
    }

    /**
     * Order matters: the after snapshot must exist before notifyDataSetChanged reads it, and the
     * before snapshot must still hold the old order during that call.
     */
    private void notifyItemChanged() {
        setFragmentPositionMapForUpdate();
        notifyDataSetChanged();
        setFragmentPositionMap();
    }

    private void removeFragmentInternal(BaseFragment fragment) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.remove(fragment);
        // commitNow applies the removal synchronously, before the following notify asks for
        // positions.
        transaction.commitNow();
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter derives each fragment's tag from this id, so a different object at
        // the same index gets its own tag.
        return mfragmentList.get(position).hashCode();
    }

    @Override
    public Fragment getItem(int position) {
        return mfragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mfragmentList.size();
    }

    public List<BaseFragment> getFragments() {
        // Returns the backing list itself; changing it directly skips notifyItemChanged and leaves
        // both snapshots stale.
        return mfragmentList;
    }
}
