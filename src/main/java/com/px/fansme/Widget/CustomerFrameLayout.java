package com.px.fansme.Widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Base of the tab views hosted by BaseTabActivity and BaseTabFragment: a FrameLayout that keeps the
 * class of the fragment its tab shows and, once made, that fragment.
 */
public class CustomerFrameLayout extends FrameLayout {

    /**
     * Fragment class the tab opens; set by the host before the first tab change.
     */
    private Class<?> mClass;
    /**
     * Null until the tab is first selected; then the fragment made from mClass.
     */
    private Fragment mFragment;

    public CustomerFrameLayout(@NonNull Context context) {
        super(context);
    }

    public CustomerFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomerFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Class<?> getmClass() {
        return mClass;
    }

    public void setmClass(Class<?> mClass) {
        this.mClass = mClass;
    }

    public Fragment getmFragment() {
        return mFragment;
    }

    public void setmFragment(Fragment mFragment) {
        this.mFragment = mFragment;
    }
}
