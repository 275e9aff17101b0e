/*
 * Lets the user pick one red packet from a server-supplied list and hands the choice back to the
 * caller. init sets up a three-column grid and calls loadRed, which fills the shared redList,
 * preselects item 0 and records it in redInfo. After that, taps move the single selection by way
 * of lastPickPosition. Submit returns result code 1 carrying the chosen packet's id and amount,
 * and the rules row opens a web page with the guide text from the same response.
 */
package com.px.fansme.View.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.px.fansme.AppNetConstant;
import com.px.fansme.Base.BaseActivity;
import com.px.fansme.Base.BaseStringCallback;
import com.px.fansme.Entity.RedListBean;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.StatusBarUtil;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.View.Adapter.AdapterRedList;
import com.px.fansme.View.Adapter.Interefaces.IRedList;
import com.px.fansme.Widget.RecyclerViewNoScroll;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityPhotoRedApply extends BaseActivity {
    @BindView(R.id.rvRed)
    RecyclerViewNoScroll rvRed;
    @BindView(R.id.edInfo)
    TextView edInfo;
    @BindView(R.id.llRules)
    LinearLayout llRules;
    /**
     * Index of the currently selected item. Its default of 0 matches the item loadRed preselects,
     * so the first tap clears the right flag.
     */
    private int lastPickPosition;
    private AdapterRedList redListAdapter;
    private List<RedListBean.DataBean.ListBean> redList = new ArrayList<>();
    private RedListBean redBean;
    /**
     * Packet handed back on submit. It stays null until a list loads, and while it is null submit
     * shows a prompt instead of returning.
     */
    private RedListBean.DataBean.ListBean redInfo;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_photo_red_apply;
    }

    @Override
    protected void init() {
        StatusBarUtil.setColor(this, Color.parseColor("#C4E2EC"), 0);

        // 红包列表适配器
        rvRed.setAdapter(redListAdapter = new AdapterRedList(this));
        rvRed.setLayoutManager(new GridLayoutManager(ActivityPhotoRedApply.this, 3));
        // Keeps exactly one item selected: clear the old flag, set the new one and redraw just
        // those two cells. Tapping item 2 while 0 is selected refreshes cells 0 and 2 and leaves
        // lastPickPosition at 2. Tapping the selected item again clears and then sets the same
        // flag, so it stays selected.
        redListAdapter.setiRedList(new IRedList() {
            @Override
            public void clickItem(int position) {
                redList.get(lastPickPosition).setSelect(false);
                redList.get(position).setSelect(true);
                redListAdapter.notifyItemChanged(lastPickPosition);
                redListAdapter.notifyItemChanged(position);
                lastPickPosition = position;
                redInfo = redList.get(position);
            }
        });

        loadRed();
    }

    private void loadRed() {
        // 参数
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        // 请求
        OkHttpUtils.post()
                .url(AppNetConstant.RED_LIST)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        redBean = new Gson().fromJson(response, RedListBean.class);
                        // Only status 1 with a non-empty list changes the screen. Any other reply
                        // leaves the grid empty, the rules row as laid out and redInfo null.
                        if (redBean != null && redBean.getStatus() == 1 && redBean.getData() != null && redBean.getData().getList() != null && redBean.getData().getList().size() > 0) {
                            // 适配器
                            redList.addAll(redBean.getData().getList());
                            // Preselecting the first packet lets submit work without a tap, and it
                            // agrees with lastPickPosition starting at 0.
                            redList.get(0).setSelect(true);
                            redListAdapter.freshData(redList);
                            redInfo = redList.get(0);
                            // The rules row is made visible only here, once redBean holds data,
                            // and the llRules click reads the guide from redBean.
                            llRules.setVisibility(View.VISIBLE);
                            // The hint is the server's redinfo text rendered as HTML.
                            edInfo.setHint(Html.fromHtml(redBean.getData().getRedinfo()));
                        }
                    }
                });
    }

    @OnClick({R.id.tvBack, R.id.tvCancel, R.id.tvSubmit, R.id.llRules})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                back();
                break;
            case R.id.tvCancel:
                back();
                break;
            case R.id.tvSubmit:
                if (redInfo != null) {
                    Intent intent = new Intent();
                    intent.putExtra("red_id", redInfo.getId());
                    intent.putExtra("info", redInfo.getAmount());
                    // Result code 1 with red_id and info (the amount) is what the caller receives.
                    // Cancel and Back close without setting a result.
                    setResult(1, intent);
                    back();
                } else {
                    ToastUtil.show("请选择红包");
                }
                break;
            case R.id.llRules:
                Bundle b = new Bundle();
                b.putString("web_title", "活动细则");
                b.putString("web_content", redBean.getData().getGuide());
                redirectTo(ActivityWebNormal.class, false, b);
                break;
        }
    }

}
