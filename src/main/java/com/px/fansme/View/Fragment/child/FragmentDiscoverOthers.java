/*
 * Hosts two child lists, online and offline, for one discover type in a ViewPager under two tab
 * titles, and supplies a location for them. init builds both children from the type argument and
 * then checks location permissions. With all permissions granted it starts a one-shot AMap fix;
 * otherwise it posts the fallback province and city as a LocationEvent on the EventBus. The
 * offline tab shows a location row whose city picker also updates the shared defaultProvince and
 * defaultCity and posts a new event. changeTab and the page listener keep the tab highlight, the
 * pager page and the row visibility in step.
 */
package com.px.fansme.View.Fragment.child;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dorverel.app.common_util.util.LogUtil;
import com.px.fansme.AppConfig;
import com.px.fansme.Base.BaseFragment;
import com.px.fansme.Entity.Event.LocationEvent;
import com.px.fansme.R;
import com.px.fansme.Utils.Permission.PermissionUtil;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.View.Adapter.FragmentDiscoverAdapter2;
import com.px.fansme.Widget.CustomerTabTitle;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragmentDiscoverOthers extends BaseFragment {

    @BindView(R.id.ctOnline)
    CustomerTabTitle ctOnline;
    @BindView(R.id.ctOffline)
    CustomerTabTitle ctOffline;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.llLocation)
    LinearLayout llLocation;

    @BindView(R.id.tvLocation)
    TextView tvLocation;

    private List<BaseFragment> fragmentList = new ArrayList<>();

    /**
     * Discover type read from the newInstance argument and passed unchanged to both children.
     */
    private int type_id;

    //动态权限相关
    private String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Refilled on each checkPermission call with the permissions not yet granted; whether it ends
     * up empty decides between locating and posting the fallback.
     */
    private List<String> mPermissionList = new ArrayList<>();

    /**
     * The type travels in the arguments bundle under the key type, so init reads it back from
     * there, including after the fragment is recreated.
     */
    public static FragmentDiscoverOthers newInstance(int type) {
        FragmentDiscoverOthers fragmentDiscoverOthers = new FragmentDiscoverOthers();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragmentDiscoverOthers.setArguments(bundle);
        return fragmentDiscoverOthers;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_discover_other;
    }

    @Override
    protected void init() {

        Bundle args = getArguments();
        // Without arguments nothing is built: no pages, no location work and no listeners.
        if (args != null) {
            type_id = args.getInt("type");

            // Page 0 is the online child and page 1 the offline child; changeTab relies on this
            // order.
            fragmentList.add(FragmentOtherChild.newInstance(type_id, "online"));
            fragmentList.add(FragmentOtherChild.newInstance(type_id, "offline"));

            FragmentDiscoverAdapter2 pagerAdapter = new FragmentDiscoverAdapter2(getChildFragmentManager(), fragmentList);
            viewPager.setAdapter(pagerAdapter);

            checkPermission(locationPermissions);

            changeTab(0);

            setListener();
        }

    }

    /**
     * Fallback names posted when there is no fix or no permission. A successful fix or a city pick
     * overwrites them, and the picker's onLocate reports whatever they hold at that moment.
     */
    private String defaultProvince = "北京";
    private String defaultCity = "北京";

    private void takeLocation() {
        // This is a one-shot fix. The client is kept in a field so the callback can stop and
        // release it, or onDestroy can when the page goes first.
        mLocationClient = new AMapLocationClient(getActivity());
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置只获取一次地址
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //设置定位回调监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A null result posts nothing, but the client is still stopped and released below.
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        LogUtil.i(AppConfig.LOG_TAG, "省：" + aMapLocation.getProvince() + "市：" + aMapLocation.getCity());
                        // One suffix character is removed from each name before it is shown and
                        // posted.
                        defaultCity = aMapLocation.getCity().replace("市", "");
                        defaultProvince = aMapLocation.getProvince().replace("省", "");
                        tvLocation.setText(defaultCity);
                        EventBus.getDefault().post(new LocationEvent(defaultProvince, defaultCity));

                    } else {
                        //定位失败，使用默认城市
                        EventBus.getDefault().post(new LocationEvent(defaultProvince, defaultCity));
                    }

                }
                // Runs after every callback, since the option asks for a single fix only.
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();
            }
        });
        mLocationClient.startLocation();
    }

    private void setListener() {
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

    @OnClick({R.id.ctOffline, R.id.ctOnline, R.id.llLocation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ctOffline:
                changeTab(1);
                break;
            case R.id.ctOnline:
                changeTab(0);
                break;
            case R.id.llLocation:
                // The picker gets a single hot city.
                List<HotCity> hotCities = new ArrayList<>();
                hotCities.add(new HotCity("沈阳", "辽宁", "101070101"));
                CityPicker.from(getActivity())
                        .enableAnimation(true)
                        .setHotCities(hotCities)
                        .setOnPickListener(new OnPickListener() {
                            @Override
                            public void onPick(int position, City data) {

                                if (data != null) {
                                    // A pick replaces both defaults, so a later onLocate in the
                                    // picker reports the picked city.
                                    defaultProvince = data.getProvince();
                                    defaultCity = data.getName();
                                    tvLocation.setText(data.getName());

                                    EventBus.getDefault().post(new LocationEvent(data.getProvince(), data.getName()));
                                }


                            }

                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onLocate() {
                                // onLocate answers after one second with the current defaults
                                // marked as a successful fix, instead of starting a new location
                                // request.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        CityPicker.from(getActivity()).locateComplete(new LocatedCity(defaultCity, defaultProvince, ""), LocateState.SUCCESS);
                                    }
                                }, 1000);

                            }
                        })
                        .show();

                break;
            default:
        }
    }

    private AMapLocationClient mLocationClient = null;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the client if the page ends before the one-shot callback has run.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    private void checkPermission(String[] permission) {
        mPermissionList.clear();//清空没有通过的权限
        // Below API 23 permissions are granted at install time, so the fix starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //逐个判断你要的权限是否已经通过
            for (int i = 0; i < permission.length; i++) {

                if (!PermissionUtil.checkPermission(getContext(), permission[i])) {
                    mPermissionList.add(permission[i]);//添加还未授予的权限
                }
            }
            // If any permission is missing, no permission request is made here; the fallback
            // location is posted at once.
            if (mPermissionList.isEmpty()) {
                takeLocation();
            } else {
                EventBus.getDefault().post(new LocationEvent(defaultProvince, defaultCity));
            }

        } else {
            //小于23 直接初始化
            takeLocation();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Starts true, so an empty grantResults counts as all granted.
        boolean isAllGranted = true;
        switch (requestCode) {
            // Only request code 500 is handled; other codes go to super unchanged.
            case 500:
                //判断是否已经赋予权限
                for (int grant : grantResults) {
                    if (grant != PackageManager.PERMISSION_GRANTED) {
                        //若拒绝权限存在一个就为false
                        isAllGranted = false;
                        break;
                    }
                }
                if (isAllGranted) {
                    //已经授权
                    ToastUtil.show(String.valueOf(isAllGranted));
                    takeLocation();
                } else {
                    EventBus.getDefault().post(new LocationEvent(defaultProvince, defaultCity));

                }
                break;
            default:
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void changeTab(int position) {
        // Position 0 selects online and hides the location row; any other position selects offline
        // and shows it. Clicks and the page listener both call this, and when the listener calls
        // it, setCurrentItem targets the page already shown.
        if (position == 0) {
            ctOnline.setSelected(true);
            ctOffline.setSelected(false);
            viewPager.setCurrentItem(0);
            llLocation.setVisibility(View.GONE);
        } else {
            ctOnline.setSelected(false);
            ctOffline.setSelected(true);
            viewPager.setCurrentItem(1);
            llLocation.setVisibility(View.VISIBLE);
        }
    }
}
