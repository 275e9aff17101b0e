/*
 * Navigation screen for the discover tabs. It shows a flow layout of the fixed tab names from
 * AppConfig.discoverTab and a four-column grid of extra tabs loaded from the server. Tag taps,
 * grid taps and search post ChangeDiscoverTabEvent(1, index) and close the screen, counting the
 * fixed tabs first and the server tabs after them. The title button toggles a manage mode that
 * turns on long-press dragging of the grid and turns off tag taps. Leaving that mode posts the
 * reordered list and, on success, posts ChangeDiscoverTabEvent(2, 0) and closes.
 */
package com.px.fansme.View.Activity;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorverel.app.common_util.util.LogUtil;
import com.google.gson.Gson;
import com.px.fansme.AppConfig;
import com.px.fansme.AppNetConstant;
import com.px.fansme.Base.BaseActivity;
import com.px.fansme.Base.BaseStringCallback;
import com.px.fansme.Entity.DiscoverTabs;
import com.px.fansme.Entity.EmptyResponseBean;
import com.px.fansme.Entity.Event.ChangeDiscoverTabEvent;
import com.px.fansme.Entity.Event.EmptyEvent;
import com.px.fansme.Entity.post.NavigationPostBean;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.StatusBarUtil;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.View.Adapter.AdapterNavigation;
import com.px.fansme.View.Adapter.Interefaces.INavigation;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityNavigation extends BaseActivity {

    @BindView(R.id.com_back)
    ImageView comBack;
    @BindView(R.id.com_title)
    TextView comTitle;
    @BindView(R.id.com_btn)
    TextView comBtn;
    @BindView(R.id.edTitle)
    EditText edTitle;
    @BindView(R.id.tfWords)
    TagFlowLayout tfWords;
    @BindView(R.id.rvNavigation)
    RecyclerView rvNavigation;


    /**
     * Server tabs in display order; drag moves reorder this list in place, and doSaveNavigation
     * sends it in that order.
     */
    private List<DiscoverTabs.DataBean> tabList = new ArrayList<>();
    private AdapterNavigation navAdapter;
    private ItemTouchHelper helper;
    private List<String> tabIds = new ArrayList<>();
    /**
     * Fixed tab names, used both as the tag adapter's data and as the first part of the search
     * list.
     */
    private List<String> commonList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_navigation;
    }

    @Override
    protected void init() {
        comBtn.setText("管理");
        comBtn.setVisibility(View.VISIBLE);
        comTitle.setText("导航");

        // Must be filled before the TagAdapter below is built, because the adapter takes this list
        // as its data.
        commonList.addAll(Arrays.asList(AppConfig.discoverTab));

        EventBus.getDefault().register(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);

        edTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean result = false;
                // Only the keyboard's search action is handled and consumed; any other action
                // returns false and keeps its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (judgeEditEmpty(getSearchContent())) {
                        doSearch(getSearchContent());
                    }
                    result = true;
                }
                return result;
            }
        });

        //显示TagFlowLayout
        final LayoutInflater mInflater = LayoutInflater.from(this);
        tfWords.setAdapter(new TagAdapter<String>(commonList) {
            @Override
            public View getView(FlowLayout parent, int position, String key) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_pre_view, tfWords, false);
                // Tags start unselected, so they never show a selected style.
                tv.setSelected(false);
                tv.setText(key);
                return tv;
            }
        });

        tfWords.setOnTagClickListener(tagClickListener);

        load();
    }

    @Subscribe
    public void onEvent(EmptyEvent event) {

    }

    private void load() {
        tabList.clear();
        // A four-column vertical staggered grid; load builds a new layout manager and adapter each
        // time it runs.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);

        rvNavigation.setLayoutManager(layoutManager);
        rvNavigation.setAdapter(navAdapter = new AdapterNavigation(this));

        navAdapter.setiNavigation(new INavigation() {
            @Override
            public void clickItem(int position) {
                // In manage mode the button is selected, so taps are ignored while the user is
                // dragging.
                if (!comBtn.isSelected()) {
                    // The index counts the fixed tabs first. Example: with 5 fixed tabs, grid
                    // position 2 posts index 7, the same numbering doSearch uses.
                    EventBus.getDefault().post(new ChangeDiscoverTabEvent(1, Arrays.asList(AppConfig.discoverTab).size() + position));
                    back();
                }
            }
        });

        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));

        OkHttpUtils
                .post()
                .url(AppNetConstant.GET_DISCOVER_OTHER_TABS)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);

                        final DiscoverTabs tabs = new Gson().fromJson(response, DiscoverTabs.class);
                        // Only a successful, non-empty list fills the grid; any other reply leaves
                        // it empty without a message.
                        if (tabs.getStatus() == 1 && tabs.getData() != null && tabs.getData().size() > 0) {
                            tabList.addAll(tabs.getData());
                            for (int i = 0; i < tabList.size(); i++) {
                                tabIds.add(tabList.get(i).getId());
                            }
                            navAdapter.freshData(tabList);
                        }
                    }
                });

        // The helper is built here but attached only when manage mode is entered in onViewClicked.
        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Dragging is allowed in all four directions to suit the grid; swipe flags of 0
                // turn swiping off, so onSwiped is never reached.
                final int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                final int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                  RecyclerView.ViewHolder target) {
                LogUtil.i(AppConfig.LOG_TAG, "before:" + viewHolder.getAdapterPosition() + "after" + target.getAdapterPosition());

                int from = viewHolder.getAdapterPosition();
                int to = target.getAdapterPosition();
                // Remove then insert keeps tabList in step with the screen. Example: [A,B,C,D]
                // from 0 to 2 becomes [B,C,A,D], the same move notifyItemMoved animates.
                tabList.add(to, tabList.remove(from));
                navAdapter.notifyItemMoved(from, to);

                // List and adapter are already updated above; returning false only skips
                // ItemTouchHelper's onMoved callback.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

        });
    }

    private void doSaveNavigation() {
        final NavigationPostBean postBean = new NavigationPostBean();
        // One entry per tab in the current order, with id and title as strings, so the server
        // receives the dragged order.
        final LinkedList<NavigationPostBean.Navigation> navigationList = new LinkedList<>();
        for (int i = 0; i < tabList.size(); i++) {
            NavigationPostBean.Navigation na = new NavigationPostBean.Navigation();
            na.setId(String.valueOf(tabList.get(i).getId()));
            na.setTitle(String.valueOf(tabList.get(i).getTitle()));
            navigationList.add(na);
        }
        postBean.setNavigation(navigationList);
        postBean.setUser_id(String.valueOf(MyApplication.getLoginUserId()));
        postBean.setToken(MyApplication.getUser_token());

        // Unlike the other requests, this one sends the whole bean as a JSON body on OkHttp's
        // client directly.
        final String param = new Gson().toJson(postBean);
        final OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        final RequestBody body = RequestBody.create(MediaType.parse("application/json;"), param);
        final Request request = new Request.Builder()
                .url(AppNetConstant.SET_NAVIGATION)
                .post(body)
                .build();
        // OkHttp runs enqueue callbacks on a background thread, not the main thread, so the toasts,
        // the event and back() below are run on the main thread.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("网络错误，请检查您的网络");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        // The body is read once, URL-decoded as UTF-8, then parsed. An exception
                        // from reading, decoding or parsing ends the callback without any toast.
                        final String result = URLDecoder.decode(response.body().string(), "UTF-8");
                        LogUtil.i(AppConfig.LOG_TAG, result);
                        final EmptyResponseBean bean = new Gson().fromJson(result, EmptyResponseBean.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (bean.getStatus() == 1) {
                                    ToastUtil.show("保存成功");
                                    // Type 2 with index 0 marks a save, as opposed to the type-1
                                    // events that jump to a tab.
                                    EventBus.getDefault().post(new ChangeDiscoverTabEvent(2, 0));
                                    back();
                                } else {
                                    ToastUtil.show(bean.getMsg());
                                }
                            }
                        });
                    } catch (Exception e) {
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show("出意外了，错误");
                        }
                    });
                }
            }
        });
    }

    /**
     * Jumps to the first tab whose name holds the words, numbered as the tag and grid taps number
     * them: the fixed tabs first, then the server tabs.
     */
    private void doSearch(String keyword) {
        // Built fresh for each search: the fixed names, then each server title, where a null title
        // becomes "null".
        List<String> names = new ArrayList<>(commonList);
        for (DiscoverTabs.DataBean tab : tabList) {
            names.add(String.valueOf(tab.getTitle()));
        }
        for (int i = 0; i < names.size(); i++) {
            // A case-sensitive substring match, where the first hit wins. Example: fixed ["a","b"]
            // and server ["c"], searching "c" posts index 2.
            if (names.get(i).contains(keyword)) {
                EventBus.getDefault().post(new ChangeDiscoverTabEvent(1, i));
                back();
                return;
            }
        }
        ToastUtil.show("没有找到相关导航");
    }

    /**
     * Kept in a field so manage mode can remove it and leaving manage mode can put it back.
     */
    TagFlowLayout.OnTagClickListener tagClickListener = new TagFlowLayout.OnTagClickListener() {
        @Override
        public boolean onTagClick(View view, int position, FlowLayout parent) {
            EventBus.getDefault().post(new ChangeDiscoverTabEvent(1, position));
            back();
            return true;
        }
    };

    @OnClick({R.id.com_back, R.id.com_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.com_back:
                back();
                break;
            case R.id.com_btn:
                // The button's selected state is the manage-mode flag: selected means save and
                // leave, unselected means enter.
                if (comBtn.isSelected()) {
                    // Detaching the helper stops dragging before the current order is saved.
                    helper.attachToRecyclerView(null);
                    comBtn.setText("管理");
                    comBtn.setSelected(false);
                    setShowIcon(false);
                    doSaveNavigation();
                    tfWords.setOnTagClickListener(tagClickListener);
                } else {
                    helper.attachToRecyclerView(rvNavigation);
                    comBtn.setText("保存");
                    comBtn.setSelected(true);
                    setShowIcon(true);
                    tfWords.setOnTagClickListener(null);
                }
                break;
        }
    }

    /**
     * Marks every tab to show or hide its icon, then redraws the whole grid.
     */
    private void setShowIcon(boolean showIcon) {
        if (tabList != null) {
            for (int i = 0; i < tabList.size(); i++) {
                tabList.get(i).setShowIcon(showIcon);
            }
            navAdapter.notifyDataSetChanged();
        }
    }

    private String getSearchContent() {
        return edTitle.getText().toString().trim();
    }

    /**
     * Checks the field's text rather than the argument. It shows a toast and returns false when
     * the text is empty or only whitespace.
     */
    private boolean judgeEditEmpty(String content) {
        boolean result = true;
        if (TextUtils.isEmpty(edTitle.getText()) || "".equals(edTitle.getText().toString().trim())) {
            ToastUtil.show("请输入搜索内容");
            result = false;
        }
        return result;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in init.
        EventBus.getDefault().unregister(this);
    }
}
