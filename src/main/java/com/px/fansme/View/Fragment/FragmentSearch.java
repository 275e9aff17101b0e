/*
 * Sets up the rank page in init: a spacer the height of the status bar, the rank pages built once
 * and handed to a pager adapter, and the first tab marked. The tabs and the pager stay in step
 * because both tab clicks and the pager's page-selected callback go through changeTab, so
 * whichever moves first, the other follows. init reads the bound view fields, so the view binding
 * has to be done before it runs.
 */
package com.px.fansme.View.Fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.px.fansme.Base.BaseFragment;
import com.px.fansme.R;
import com.px.fansme.Utils.StatusBarUtil;
import com.px.fansme.View.Activity.ActivitySearch;
import com.px.fansme.View.Adapter.FragmentDiscoverAdapter2;
import com.px.fansme.View.Fragment.child.FragmentSearchChild;
import com.px.fansme.Widget.CustomerFragmentTab;

import java.util.ArrayList;
import java.util.List;

/**
 * 找明星 界面: a search box that opens ActivitySearch, and the rank lists in a pager, one
 * FragmentSearchChild per rank type: 人气榜 (type 1, page 0) and 粉丝榜 (type 2, page 1).
 */
public class FragmentSearch extends BaseFragment {

    /**
     * type_id sent to GET_SEARCH_RANK by the page at the same index.
     */
    private static final int[] RANK_TYPES = {1, 2};

    @BindView(R.id.statusSpan)
    View statusSpan;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.cftHot)
    CustomerFragmentTab cftHot;
    @BindView(R.id.cftFans)
    CustomerFragmentTab cftFans;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Kept across view rebuilds and filled only while empty; index i holds the page for
     * RANK_TYPES[i].
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void init() {
        StatusBarUtil.setTransparentForImageViewInFragment(getActivity(), null);
        // Sizing the spacer to the status bar height pushes the search box below the bar.
        statusSpan.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(getContext());

        // Made once, like the pages of FragmentNews: a detached and attached tab keeps its pages.
        if (fragmentList.isEmpty()) {
            for (int type : RANK_TYPES) {
                fragmentList.add(FragmentSearchChild.newInstance(type));
            }
        }
        // The child fragment manager makes the rank pages children of this fragment rather than of
        // the activity.
        FragmentDiscoverAdapter2 rankAdapter = new FragmentDiscoverAdapter2(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(rankAdapter);

        // Called before the listener is added; on a fresh pager, already on page 0, this only
        // marks cftHot selected.
        changeTab(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                changeTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.llSearch, R.id.cftHot, R.id.cftFans})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llSearch:
                redirectTo(ActivitySearch.class);
                break;
            case R.id.cftHot:
                changeTab(0);
                break;
            case R.id.cftFans:
                changeTab(1);
                break;
        }
    }

    /**
     * Marks only the tab for position as selected and moves the pager there if needed. Clicking
     * cftFans on page 0 turns cftHot off and cftFans on, and setCurrentItem(1) fires
     * onPageSelected(1), which calls changeTab(1) again. By then the current item is 1, so the
     * guard ends the loop.
     */
    private void changeTab(int position) {
        cftHot.setSelected(position == 0);
        cftFans.setSelected(position == 1);
        if (viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
    }
}
