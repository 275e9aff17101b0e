/*
 * Lets a tabbed screen swap fragments inside one container as the user picks tab views; each tab
 * is a CustomerFrameLayout that holds its fragment class and, once created, its fragment.
 * changeTabs detaches the old tab's fragment, attaches or first creates the new one, marks the
 * selection and animates scale, and returns the new tab for the caller to keep as current.
 * clearTabs removes every fragment from the manager at once.
 */
package com.px.fansme.Base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.px.fansme.Widget.CustomerFrameLayout;

import java.util.List;

public abstract class BaseTabActivity<T extends CustomerFrameLayout> extends BaseActivity {

    /**
     * Fragments are created the first time a tab is picked, tagged by class name, and later picks
     * reattach the kept instance so its state survives. Passing the same tab twice does nothing.
     */
    protected T changeTabs(T oldTab, T newTab, int layout){
        if(oldTab != newTab){
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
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

                // The old tab shrinks from 1.1 to 1.0 and the new one grows from 1.0 to 1.1 over
                // 200 ms around its center; fillAfter keeps the selected tab enlarged.
                ScaleAnimation shrinkAnimation = new ScaleAnimation(1.1f,1.0f,1.1f,1.0f, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
                shrinkAnimation.setDuration(200);
                shrinkAnimation.setFillAfter(true);

                if(oldTab != null){

                    oldTab.startAnimation(shrinkAnimation);
                }

                ScaleAnimation growAnimation = new ScaleAnimation(1.0f,1.1f,1.0f,1.1f, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
                growAnimation.setDuration(200);
                growAnimation.setFillAfter(true);
                newTab.startAnimation(growAnimation);
            }
            ft.commit();

        }
        return newTab;
    }

    protected void clearTabs() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if(fragments!=null && fragments.size()>0){
            for(Fragment f:fragments){
                ft.remove(f);
            }
            ft.commitNow();
        }
    }

    protected abstract Context getContent();
}
