/*
 * Shows two child lists, a hot recommendation list and a follow list, in a ViewPager under two tab
 * titles. init adds the children in that order, sets the pager adapter, selects tab 0 and then
 * attaches the page listener. Tab clicks and swipes both go through changeTab, which keeps the
 * highlighted title and the pager page in step.
 */
package com.px.fansme.View.Fragment.child;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.px.fansme.Base.BaseFragment;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.FragmentDiscoverAdapter2;
import com.px.fansme.Widget.CustomerTabTitle;

import java.util.ArrayList;
import java.util.List;

public class FragmentDiscoverRecommend extends BaseFragment {

    @BindView(R.id.ctPopular)
    CustomerTabTitle ctPopular;
    @BindView(R.id.ctFollow)
    CustomerTabTitle ctFollow;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Filled in init; index 0 is the hot list under ctPopular and index 1 the follow list under
     * ctFollow.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();

    public static FragmentDiscoverRecommend newInstance() {
        return new FragmentDiscoverRecommend();
    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_discover_recommend;
    }

    @Override
    protected void init() {

        fragmentList.add(FragmentRecommendHot.newInstance());
        fragmentList.add(FragmentRecommendFollow.newInstance());

        FragmentDiscoverAdapter2 pagerAdapter = new FragmentDiscoverAdapter2(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(pagerAdapter);

        // Sets the first highlight, which the pager does not do when the adapter is set.
        changeTab(0);

        setListener();

    }

    private void setListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe re-highlights the title; its setCurrentItem call targets the page
                // already shown.
                changeTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.ctFollow, R.id.ctPopular})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ctFollow:
                changeTab(1);
                break;
            case R.id.ctPopular:
                changeTab(0);
                break;
        }
    }

    /**
     * Any position other than 0 selects the second tab and page.
     */
    private void changeTab(int position) {
        if (position == 0) {
            ctPopular.setSelected(true);
            ctFollow.setSelected(false);
            viewPager.setCurrentItem(0);
        } else {
            ctPopular.setSelected(false);
            ctFollow.setSelected(true);
            viewPager.setCurrentItem(1);
        }
    }
}
