package com.px.fansme.View.Fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.px.fansme.Base.BaseFragment;
import com.px.fansme.R;
import com.px.fansme.Utils.StatusBarUtil;
import com.px.fansme.View.Adapter.FragmentDiscoverAdapter2;
import com.px.fansme.View.Fragment.child.FragmentNewsFriend;
import com.px.fansme.View.Fragment.child.FragmentNewsHi;
import com.px.fansme.View.Fragment.child.FragmentNewsNotice;
import com.px.fansme.Widget.CustomerNewsTab;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息 界面: three tabs over a pager, friends (page 0), greetings (page 1) and notices (page 2).
 * A tab tap turns the pager and a swipe moves the tab highlight, so the two stay in step.
 */
public class FragmentNews extends BaseFragment {

    @BindView(R.id.statusSpan)
    View statusSpan;
    @BindView(R.id.cntFriend)
    CustomerNewsTab cntFriend;
    @BindView(R.id.cntHi)
    CustomerNewsTab cntHi;
    @BindView(R.id.cntNotice)
    CustomerNewsTab cntNotice;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private List<BaseFragment> fragmentList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void init() {
        StatusBarUtil.setTransparentForImageViewInFragment(getActivity(), null);
        statusSpan.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(getContext());

        // The order must match changeTab: friends, greetings, notices. The pages are made once:
        // when the News tab is detached and attached again only the view is rebuilt, and the child
        // fragment manager still holds these same pages under their item ids.
        if (fragmentList.isEmpty()) {
            fragmentList.add(FragmentNewsFriend.newInstance("friend"));
            fragmentList.add(FragmentNewsHi.newInstance("hi"));
            fragmentList.add(FragmentNewsNotice.newInstance("notice"));
        }

        FragmentDiscoverAdapter2 newsFragmentAdapter = new FragmentDiscoverAdapter2(getChildFragmentManager(), fragmentList);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(newsFragmentAdapter);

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

    @OnClick({R.id.cntFriend, R.id.cntHi, R.id.cntNotice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cntFriend:
                changeTab(0);
                break;
            case R.id.cntHi:
                changeTab(1);
                break;
            case R.id.cntNotice:
                changeTab(2);
                break;
        }
    }

    private void changeTab(int position) {
        cntFriend.setSelected(position == 0);
        cntHi.setSelected(position == 1);
        cntNotice.setSelected(position == 2);
        if (viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
    }
}
