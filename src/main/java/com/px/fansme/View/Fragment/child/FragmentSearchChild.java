/*
 * Shows one ranking list in a vertical RecyclerView, chosen by a type passed in through the
 * arguments bundle and sent to the server as type_id. init reads the type, requests the ranking
 * and wires the adapter, whose item taps open the person detail screen for the tapped user.
 * ReloadPhotoListEvent repeats the same request, and each successful answer replaces rankList
 * completely.
 */
package com.px.fansme.View.Fragment.child;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorverel.app.common_util.util.LogUtil;
import com.google.gson.Gson;
import com.px.fansme.AppConfig;
import com.px.fansme.AppNetConstant;
import com.px.fansme.Base.BaseFragment;
import com.px.fansme.Base.BaseStringCallback;
import com.px.fansme.Entity.Event.ReloadPhotoListEvent;
import com.px.fansme.Entity.SearchRank;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.View.Activity.ActivityPersonDetail;
import com.px.fansme.View.Adapter.AdapterSearchRank;
import com.px.fansme.View.Adapter.Interefaces.ISearchRank;
import com.px.fansme.Widget.RecyclerViewNoScroll;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 搜索排行榜子页面
 */
public class FragmentSearchChild extends BaseFragment {

    private View view;
    /**
     * Read from the "type" argument in init. It stays 0 when no arguments were set, and in that
     * case init sends no request.
     */
    private int type;   // 排行榜类型
    private AdapterSearchRank rankAdapter;
    private List<SearchRank.DataBean> rankList = new ArrayList<>();
    @BindView(R.id.rvSearchRank)
    RecyclerViewNoScroll rvSearchRank;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    /**
     * Stores type in the arguments bundle so it survives fragment recreation and can be read back
     * in init.
     */
    public static FragmentSearchChild newInstance(int type) {
        FragmentSearchChild fragment = new FragmentSearchChild();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_child_search;
    }

    @Override
    protected void init() {
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("type");
            initRank();
        }
        rvSearchRank.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSearchRank.setAdapter(rankAdapter = new AdapterSearchRank(getContext()));
        rankAdapter.setiSearchRank(new ISearchRank() {
            @Override
            public void clickItem(int position) {
                // 进入个人中心
                Bundle b = new Bundle();
                // The tapped rank's user_id is passed as account_id.
                b.putString("account_id", String.valueOf(rankList.get(position).getUser_id()));
                redirectTo(ActivityPersonDetail.class, false, b);
            }
        });
    }

    /**
     * 收到重载事件后重新加载排行榜
     */
    @Subscribe
    public void onEvent(ReloadPhotoListEvent event) {
        // Reloads with the type already stored. Unlike init, it does not check the arguments
        // first.
        initRank();
        LogUtil.i(AppConfig.LOG_TAG, "添加黑名单重载 --- FragmentSearchChild");
    }

    // 搜索排行榜
    private void initRank() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("type_id", String.valueOf(type));
        OkHttpUtils.post().url(AppNetConstant.GET_SEARCH_RANK).params(params).build().execute(new BaseStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                SearchRank bean = new Gson().fromJson(response, SearchRank.class);
                // Status 1 replaces the list with the returned data, or shows the server message
                // in tvEmpty when the data is null or empty. Status 2 also empties the list and
                // shows the message. Any other status only shows the message as a toast and keeps
                // the current list.
                if (bean.getStatus() == 1) {
                    rankList.clear();
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        rankList.addAll(bean.getData());
                        tvEmpty.setVisibility(View.GONE);
                    } else {
                        tvEmpty.setText(bean.getMsg());
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                    rankAdapter.freshData(rankList);
                } else if (bean.getStatus() == 2) {
                    rankList.clear();
                    rankAdapter.freshData(rankList);
                    tvEmpty.setText(bean.getMsg());
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.show(bean.getMsg());
                }
            }
        });
    }
}
