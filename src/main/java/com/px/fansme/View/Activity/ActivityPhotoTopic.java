/*
 * Lets the user choose a photo topic from two sources loaded at start: a three-column grid of
 * recommended hot themes and a vertical list of topic groups, each holding its own themes. Each
 * source is filled by a separate POST carrying the login user id and token, and the two requests
 * run independently with no ordering between them. Picking a theme from either place sets result
 * code 1 with the theme's type_id, title and id as extras, then calls back(), so the caller reads
 * the same keys whichever list was used. The back and cancel texts just call back().
 */
package com.px.fansme.View.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.px.fansme.AppNetConstant;
import com.px.fansme.Base.BaseActivity;
import com.px.fansme.Base.BaseStringCallback;
import com.px.fansme.Entity.PhotoTopicBean;
import com.px.fansme.Entity.TopicBean;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.StatusBarUtil;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.View.Adapter.AdapterPhotoTopic;
import com.px.fansme.View.Adapter.AdapterTopicChild;
import com.px.fansme.View.Adapter.Interefaces.IPhotoTopic;
import com.px.fansme.View.Adapter.Interefaces.IPhotoTopicChild;
import com.px.fansme.Widget.RecyclerViewNoScroll;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ActivityPhotoTopic extends BaseActivity {
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.rvTopic)
    RecyclerViewNoScroll rvTopic;
    private AdapterPhotoTopic topicAdapter;
    @BindView(R.id.topicAll)
    View topicAll;
    @BindView(R.id.ivType)
    ImageView ivType;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.rvTopicChild)
    RecyclerViewNoScroll rvTopicChild;
    private AdapterTopicChild topicChildAdapter;
    /**
     * Hot themes in grid order. A tapped grid position indexes directly into this list.
     */
    private List<PhotoTopicBean.DataBean.ThemesBean> hotList = new ArrayList<>();
    /**
     * Topic groups in list order. A click picks the group by parentPosition, then the theme within
     * it by childPosition.
     */
    private List<PhotoTopicBean.DataBean> topicList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_photo_topic;
    }

    @Override
    protected void init() {
        StatusBarUtil.setColor(this, Color.parseColor("#C4E2EC"), 0);
        // Adapters and click callbacks are attached before each request starts, so the freshData
        // calls in the responses always find an adapter.
        getHotTopic();
        getTopic();
        setListener();
    }

    private void getTopic() {
        rvTopic.setAdapter(topicAdapter = new AdapterPhotoTopic(this));
        rvTopic.setLayoutManager(new LinearLayoutManager(this));
        topicAdapter.setiPhotoTopic(new IPhotoTopic() {
            @Override
            public void clickItem(int parentPosition, int childPosition) {
                Intent intent = new Intent();
                // For example, tapping the second theme of the first group reads
                // topicList.get(0).getThemes().get(1).
                intent.putExtra("type_id", topicList.get(parentPosition).getThemes().get(childPosition).getType_id());
                intent.putExtra("title", topicList.get(parentPosition).getThemes().get(childPosition).getTitle());
                intent.putExtra("id", topicList.get(parentPosition).getThemes().get(childPosition).getId());
                // Same three extras and result code as the hot-theme path.
                setResult(1, intent);
                back();
            }
        });

        // Cleared before the request. The callback appends the response groups and hands this same
        // list to the adapter.
        topicList.clear();
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        OkHttpUtils
                .post()
                .url(AppNetConstant.GET_PHOTO_TOPIC_LIST)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        PhotoTopicBean photoTopicBean = new Gson().fromJson(response, PhotoTopicBean.class);
                        // Any status other than 1, or an empty data array, leaves the list blank
                        // and shows no message, unlike the hot request.
                        if (photoTopicBean.getStatus() == 1) {
                            if (photoTopicBean.getData() != null && photoTopicBean.getData().size() > 0) {
                                topicList.addAll(photoTopicBean.getData());
                                topicAdapter.freshData(topicList);
                            }
                        }
                    }
                });
    }

    private void getHotTopic() {
        // Three columns per row. For example, seven themes fill rows of 3, 3 and 1.
        rvTopicChild.setLayoutManager(new GridLayoutManager(this, 3));
        rvTopicChild.setAdapter(topicChildAdapter = new AdapterTopicChild(this));
        topicChildAdapter.setiPhotoTopicChild(new IPhotoTopicChild() {
            @Override
            public void chickItem(int position) {
                Intent intent = new Intent();
                intent.putExtra("type_id", hotList.get(position).getType_id());
                intent.putExtra("title", hotList.get(position).getTitle());
                intent.putExtra("id", hotList.get(position).getId());
                setResult(1, intent);
                back();
            }
        });

        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        OkHttpUtils
                .post()
                .url(AppNetConstant.GET_RECOMMEND_THEMES)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // A screen left before the answer has its views unbound, and Glide refuses
                        // a load for it.
                        if (isDestroyed()) return;
                        // The header label and icon are set on every response while the screen is
                        // alive, even a failed or empty one. topicAll only becomes visible when
                        // themes arrive.
                        tvType.setText("热门");
                        Glide.with(ActivityPhotoTopic.this).load(R.drawable.ic_hot).into(ivType);
                        TopicBean topicBean = new Gson().fromJson(response, TopicBean.class);
                        if (topicBean.getStatus() == 1) {
                            if (topicBean.getData() != null && topicBean.getData().size() > 0) {
                                topicAll.setVisibility(View.VISIBLE);
                                // Each hot item is copied into a ThemesBean carrying only id,
                                // title and type_id, the fields the click handler puts in the
                                // result, so both adapters work with one item type.
                                for (int i = 0; i < topicBean.getData().size(); i++) {
                                    PhotoTopicBean.DataBean.ThemesBean temp = new PhotoTopicBean.DataBean.ThemesBean();
                                    temp.setId(topicBean.getData().get(i).getId());
                                    temp.setTitle(topicBean.getData().get(i).getTitle());
                                    temp.setType_id(topicBean.getData().get(i).getType_id());
                                    hotList.add(temp);
                                }
                                // Hands the whole accumulated list to the grid adapter.
                                topicChildAdapter.freshData(hotList);
                            }
                        } else {
                            ToastUtil.show(topicBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Back and cancel share the same action, a call to back(); no result is set by these
     * listeners.
     */
    private void setListener() {
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }
}
