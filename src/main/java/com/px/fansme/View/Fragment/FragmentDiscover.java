/*
 * Builds the discover screen: a horizontal strip of title tabs above a ViewPager of child
 * fragments. loadTitle posts the user's id and token and, on a status-1 reply, rebuilds the fixed
 * and server tabs with their pages and selects jumpPosition, which MainActivity supplies on
 * attach. Tab clicks, page swipes and ChangeDiscoverTabEvent go through changeTab, which moves the
 * pager and has loadTitleAnim move the highlight and scroll the strip; currentTitleView, offset
 * and titleMap are the state they share. Tabs reload on a ChangeDiscoverTabEvent whose result
 * isn't 1 or when ActivityNavigation returns result 1, and each successful load also requests
 * missing location permissions.
 */
package com.px.fansme.View.Fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.px.fansme.AppConfig;
import com.px.fansme.AppNetConstant;
import com.px.fansme.Base.BaseFragment;
import com.px.fansme.Base.BaseStringCallback;
import com.px.fansme.Entity.DiscoverTabs;
import com.px.fansme.Entity.Event.ChangeDiscoverTabEvent;
import com.px.fansme.Entity.Event.RedBagMoreEvent;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.Permission.PermissionUtil;
import com.px.fansme.Utils.StatusBarUtil;
import com.px.fansme.View.Activity.ActivityNavigation;
import com.px.fansme.View.Activity.MainActivity;
import com.px.fansme.View.Adapter.FragmentDiscoverAdapter2;
import com.px.fansme.View.Fragment.child.FragmentDiscoverActivity;
import com.px.fansme.View.Fragment.child.FragmentDiscoverOthers;
import com.px.fansme.View.Fragment.child.FragmentDiscoverRecommend;
import com.px.fansme.View.Fragment.child.FragmentDiscoverSubscribe;
import com.px.fansme.Widget.CustomerDiscoverTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class FragmentDiscover extends BaseFragment {

    /**
     * Horizontal scroll of svMenu as tracked by this fragment; only loadTitleAnim changes it, by
     * the same amounts it scrolls.
     */
    private int offset = 0;

    private String[] locationPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Permissions not yet granted, rebuilt by each checkPermission call.
     */
    private List<String> mPermissionList = new ArrayList<>();

    /**
     * Tab view now highlighted and enlarged; null when no tab is current, as right after the strip
     * is cleared.
     */
    private View currentTitleView;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.ivNavigations)
    ImageView ivNavigation;

    @BindView(R.id.svMenu)
    HorizontalScrollView svMenu;

    @BindView(R.id.llMenu)
    LinearLayout llMenu;

    @BindView(R.id.statusSpan)
    View statusSpan;

    private List<String> titleList = new ArrayList<>();

    /**
     * Index-aligned with titleList: one empty placeholder per fixed title, then the server's tab
     * entries.
     */
    private List<DiscoverTabs.DataBean> otherTabs = new ArrayList<>();

    /**
     * Maps tab position to its view; rebuilt together with titleList on each successful load.
     */
    private LinkedHashMap<Integer,CustomerDiscoverTitle> titleMap = new LinkedHashMap<>();


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_discover;
    }

    @Override
    protected void init() {
        StatusBarUtil.setTransparentForImageViewInFragment(getActivity(), null);
        // statusSpan is sized to the status bar height so the content starts below it.
        statusSpan.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(getContext());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // The request is asynchronous, so setListener attaches the pager listener before the tabs
        // arrive.
        loadTitle();
        setListener();
    }

    @Override
    protected void onAttachToContext(Context context) {
        // The fragment must be attached to MainActivity, or the cast throws; the tab to open after
        // loading is read once here.
        jumpPosition = ((MainActivity)context).jumpToDiscoverTabPosition();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restores the highlight and 1.1 scale on the current tab when the fragment comes back to
        // the front.
        if (currentTitleView != null){
            currentTitleView.setSelected(true);
            ScaleAnimation animation = new ScaleAnimation(1,1.1f,1,1.1f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
            animation.setFillAfter(true);
            currentTitleView.startAnimation(animation);
        }
    }

    @Subscribe
    public void onEvent(RedBagMoreEvent event){

    }

    /**
     * Result 1 switches to the given tab and page; any other result reloads all tabs from the
     * server. If the switch throws (the position has no tab), the highlight and the pager fall back
     * to tab 0.
     */
    @Subscribe
    public void onEvent(ChangeDiscoverTabEvent event){
        if (event.getResult() == 1){
            try {
                changeTab(event.getPosition(),titleMap.get(event.getPosition()));

                viewPager.setCurrentItem(event.getPosition());
            }
            catch (Exception e){
                loadTitleAnim(0,titleMap.get(0));

                viewPager.setCurrentItem(0);
            }
        }
        else {
            loadTitle();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 100 is the one used to open ActivityNavigation; result 1 from it reloads the tabs.
        if (requestCode == 100 && resultCode == 1){
            loadTitle();
        }
    }

    private void setListener(){
        ivNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redirectToForResult(ActivityNavigation.class,100);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes go through changeTab too, so the tab strip follows the pager.
                changeTab(position,titleMap.get(position));

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void changeTab(int position,View newTab){
        // Skips the pager move and the animations when the tab is already current; this also makes
        // it a no-op when both are null.
        if (currentTitleView != newTab) {

            viewPager.setCurrentItem(position);

            loadTitleAnim(position, newTab);
        }
    }

    private void loadTitleAnim(int position,View newTab){
        if (currentTitleView != null){
            currentTitleView.setSelected(false);
        }
        newTab.setSelected(true);

        // The old tab shrinks from 1.1 back to 1 and the new one grows from 1 to 1.1, both about
        // their centre; setFillAfter keeps the end scale once the animation stops.
        ScaleAnimation animation = new ScaleAnimation(1.1f,1,1.1f,1,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        animation.setFillAfter(true);
        if (currentTitleView != null){
            currentTitleView.startAnimation(animation);
        }

        ScaleAnimation animation1 = new ScaleAnimation(1,1.1f,1,1.1f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        animation1.setFillAfter(true);
        newTab.startAnimation(animation1);

        currentTitleView = newTab;

        int scrollViewWidth = svMenu.getWidth();

        // keep the selected tab inside the visible part of the menu
        if (offset + scrollViewWidth < newTab.getRight()){
            // Example: offset 0, width 300 and a tab right edge of 450 scroll right by 150, and
            // offset becomes 150.
            svMenu.smoothScrollBy(newTab.getRight() - (offset+scrollViewWidth),0);
            offset += newTab.getRight() - (offset+scrollViewWidth);
        }

        // Tab starting left of the visible part: with offset 150 and left edge 100, the strip
        // scrolls left by 50 and offset becomes 100.
        if (offset > newTab.getLeft()){
            svMenu.smoothScrollBy(newTab.getLeft() - offset,0);
            offset += newTab.getLeft() - offset;
        }
    }

    /**
     * Position to select after each load; 0 selects the first tab.
     */
    private int jumpPosition = 0;

    /**
     * Rebuilds the whole tab row and pager on every call. The title lists and the views are
     * replaced only when the status is 1, so two loads in flight do not add their tabs twice.
     */
    private void loadTitle() {
        // Posts the logged-in user's id and token to the tabs endpoint.
        Map<String,String> params = new HashMap<String,String>();
        params.put("user_id",String.valueOf(MyApplication.getLoginUserId()));
        params.put("token",String.valueOf(MyApplication.getUser_token()));

        OkHttpUtils
                .post()
                .params(params)
                .url(AppNetConstant.GET_DISCOVER_OTHER_TABS)
                .build()
                .execute(new BaseStringCallback(){
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        DiscoverTabs tabs = new Gson().fromJson(response,DiscoverTabs.class);
                        // Any other status leaves the tabs, pages and highlight as they were.
                        if (tabs.getStatus() == 1){
                            titleList.clear();
                            otherTabs.clear();
                            // Fixed titles from AppConfig.discoverTab come first, server tab
                            // titles after them.
                            titleList.addAll(Arrays.asList(AppConfig.discoverTab));
                            titleMap.clear();
                            llMenu.removeAllViews();
                            // the old tab views are gone, so none of them stays current
                            currentTitleView = null;
                            List<BaseFragment> fragmentList = new ArrayList<>();

                            if (tabs.getData() != null) {
                                for (int i = 0;i< tabs.getData().size();i++){
                                    titleList.add(tabs.getData().get(i).getTitle());
                                }
                            }

                            // placeholders so that otherTabs lines up with titleList for the fixed tabs
                            for (int i = 0;i< Arrays.asList(AppConfig.discoverTab).size();i++){
                                DiscoverTabs.DataBean dataBean = new DiscoverTabs.DataBean();
                                otherTabs.add(dataBean);
                            }
                            if (tabs.getData() != null && tabs.getData().size()>0)
                                otherTabs.addAll(tabs.getData());

                            // Example: three fixed titles and two server tabs give five tabs, and
                            // pages 3 and 4 use otherTabs entries 3 and 4.
                            for (int i = 0;i < titleList.size();i ++){
                                CustomerDiscoverTitle titleView = new CustomerDiscoverTitle(getContext());
                                // The tag holds the position so the click listener can pass it to
                                // changeTab.
                                titleView.setTag(i);
                                titleMap.put(i,titleView);

                                final CustomerDiscoverTitle finalTitleView = titleView;
                                titleView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        changeTab((int)finalTitleView.getTag(),v);
                                    }
                                });
                                titleView.setTitle(titleList.get(i));

                                llMenu.addView(titleView);

                                if (i == 0){
                                    fragmentList.add(FragmentDiscoverSubscribe.newInstance());
                                }
                                else if (i == 1){
                                    fragmentList.add(FragmentDiscoverRecommend.newInstance());
                                }
                                else if (i == 2){
                                    fragmentList.add(FragmentDiscoverActivity.newInstance());
                                }
                                else
                                {
                                    // Indices from 3 up read a server tab id, which must parse as
                                    // an int or parseInt throws; they line up with server entries
                                    // only when discoverTab holds three titles, since its length
                                    // decides the placeholder count.
                                    fragmentList.add(FragmentDiscoverOthers.newInstance(Integer.parseInt(otherTabs.get(i).getId())));
                                }

                                // The jumpPosition tab, or tab 0 when jumpPosition is 0, is
                                // highlighted here and made current before the pager exists.
                                if (jumpPosition > 0 && i ==jumpPosition){
                                    titleView.setSelected(true);
                                    ScaleAnimation animation = new ScaleAnimation(1,1.1f,1,1.1f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
                                    animation.setFillAfter(true);
                                    titleView.startAnimation(animation);
                                    currentTitleView = titleView;
                                }
                                else if (jumpPosition == 0 && i == 0){
                                    titleView.setSelected(true);
                                    ScaleAnimation animation = new ScaleAnimation(1,1.1f,1,1.1f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
                                    animation.setFillAfter(true);
                                    titleView.startAnimation(animation);
                                    currentTitleView = titleView;
                                }
                            }

                            // Location permissions are checked again after every successful load.
                            checkPermission(locationPermissions);

                            // A new adapter and fragment list replace the old pages on each load.
                            FragmentDiscoverAdapter2 pagerAdapter = new FragmentDiscoverAdapter2(getActivity().getSupportFragmentManager(),fragmentList);
                            viewPager.setAdapter(pagerAdapter);

                            svMenu.fullScroll(HorizontalScrollView.FOCUS_LEFT);
                            // When the loop already made this tab current, changeTab does nothing
                            // and setCurrentItem below moves the pager; if jumpPosition has no
                            // tab, both views are null and changeTab is skipped as well.
                            changeTab(jumpPosition,titleMap.get(jumpPosition));

                            viewPager.setCurrentItem(jumpPosition);
                        }
                    }
                });


    }

    private void checkPermission(String[] permission) {//检测APP的定位权限
        mPermissionList.clear();//清空没有通过的权限

//逐个检测权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < permission.length; i++) {
                if (!PermissionUtil.checkPermission(getContext(),permission[i])) {
                    mPermissionList.add(permission[i]);
                }
            }
//若为空说明定位权限均已授予，不为空需弹出权限申请的对话框
            if (!mPermissionList.isEmpty()) {
                String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);
                // Only missing permissions are requested, with request code 500; below Android 6.0
                // nothing is asked.
                requestPermissions(permissions,500);
            }
        }
    }
}
