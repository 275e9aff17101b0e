/*
 * Does the same tab switching as the activity version but for tabs nested in a fragment, using the
 * host activity's fragment manager and no scale animation. The caller keeps the returned tab and
 * passes it back as oldTab on the next call.
 */
package com.px.fansme.Base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.px.fansme.Widget.CustomerFrameLayout;

import java.util.List;

public abstract class BaseTabFragment<T extends CustomerFrameLayout> extends BaseFragment {

    /**
     * Needs an attached host activity; a null newTab only detaches the old tab's fragment.
     */
    protected T changeTabs(T oldTab, T newTab, int layout){
        if(oldTab != newTab){
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            if(oldTab != null){
                ft.detach(oldTab.getmFragment());
                oldTab.setSelected(false);
            }
            if(newTab != null){
                if(newTab.getmFragment() == null){
                    Fragment fragment = Fragment.instantiate(getContent(),newTab.getmClass().getName(),null);
                    newTab.setmFragment(fragment);
                    ft.add(layout,fragment,newTab.getmClass().getName());
                }else{
                    ft.attach(newTab.getmFragment());
                }
                newTab.setSelected(true);
            }
            ft.commit();
        }
        return newTab;
    }

    /**
     * Needs this fragment's view to exist, since each fragment's container id is looked up inside
     * it; removal is applied at once through commitNow.
     */
    protected void clearTabs() {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
        if(fragments!=null && fragments.size()>0){
            for(Fragment f:fragments){
                // Only the tab fragments that sit in a container of this fragment's own view.
                if(getView().findViewById(f.getId()) != null){
                    ft.remove(f);
                }
            }
            ft.commitNow();
        }
    }

    protected abstract Context getContent();

}
