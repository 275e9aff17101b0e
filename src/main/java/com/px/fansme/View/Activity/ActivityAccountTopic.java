/*
 * Loads a list of topics from the server, lets the user toggle topics on as tags, and posts the
 * chosen topic ids. init wires the listeners, empties the three collections and then requests the
 * topics. The response fills wordList, marks every topic id unchosen in choosedWordMap and gives
 * the tags to the TagFlowLayout. Each tag click toggles that topic in both choosedWordList and the
 * map. A successful post, or the next button, opens ActivityAccountRecommend with request code
 * 100; result code 1 from that screen finishes this one with result 1 too.
 */
package com.px.fansme.View.Activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorverel.app.common_util.util.LogUtil;
import com.google.gson.Gson;
import com.px.fansme.AppConfig;
import com.px.fansme.AppNetConstant;
import com.px.fansme.Base.BaseActivity;
import com.px.fansme.Base.BaseStringCallback;
import com.px.fansme.Entity.EmptyResponseBean;
import com.px.fansme.Entity.TopicBean;
import com.px.fansme.Entity.post.AccountTopicPost;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ActivityAccountTopic extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.com_pre)
    TextView comPre;
    @BindView(R.id.com_next)
    TextView comNext;
    @BindView(R.id.pre_words)
    TagFlowLayout preWords;
    @BindView(R.id.pre_complete)
    TextView preComplete;

    /**
     * Topics in the order the adapter shows them, so a tag's position indexes this list directly.
     */
    private List<TopicBean.DataBean> wordList = new ArrayList<>();
    /**
     * Chosen topics in click order; an entry is removed as the same element taken from wordList.
     */
    private List<TopicBean.DataBean> choosedWordList = new ArrayList<>();
    /**
     * Topic id to chosen flag. Every loaded id gets false first, so the lookup in onTagClick finds
     * a value; topics sharing an id would share one flag.
     */
    private LinkedHashMap<Integer, Boolean> choosedWordMap = new LinkedHashMap<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_account_topic;
    }

    @Override
    protected void init() {
        setListener();
        // The lists are emptied before fetching, so running init again does not append a second
        // copy of the topics.
        wordList.clear();
        choosedWordMap.clear();
        choosedWordList.clear();
        getTopic();
    }

    /**
     * Posts the user id and token as form parameters. A status of 1 in the parsed reply means
     * success; any other status shows the server's message.
     */
    private void getTopic() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        OkHttpUtils.post().url(AppNetConstant.GET_RECOMMEND_THEMES).params(params).build().execute(new BaseStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                TopicBean re = new Gson().fromJson(response, TopicBean.class);
                if (re.getStatus() == 1) {
                    if (re.getData() != null && re.getData().size() > 0) {
                        // The new topics are appended; the earlier clearing in init keeps the list
                        // from doubling.
                        wordList.addAll(re.getData());
                        if (wordList != null && wordList.size() > 0) {
                            for (int i = 0; i < wordList.size(); i++) {
                                // Every topic starts unchosen, matching the unselected tags
                                // created below.
                                choosedWordMap.put(wordList.get(i).getId(), false);
                            }
                            LayoutInflater mInflater = LayoutInflater.from(ActivityAccountTopic.this);
                            preWords.setAdapter(new TagAdapter<TopicBean.DataBean>(wordList) {
                                @Override
                                public View getView(FlowLayout parent, int position, TopicBean.DataBean info) {
                                    // The view is inflated without attaching it, because the flow
                                    // layout adds the returned view itself.
                                    TextView tv = (TextView) mInflater.inflate(R.layout.item_pre_view, preWords, false);
                                    tv.setSelected(false);
                                    tv.setText(info.getTitle());
                                    return tv;
                                }
                            });
                        }
                    }
                } else {
                    ToastUtil.show(re.getMsg());
                }
            }
        });
    }

    /**
     * Sends the chosen ids as strings inside a JSON body. For example, chosen ids 3 and 7 become
     * the list "3", "7" in the order they were clicked.
     */
    private void addTopic() {
        List<String> topicList = new ArrayList<>();
        for (int i = 0; i < choosedWordList.size(); i++) {
            topicList.add(String.valueOf(choosedWordList.get(i).getId()));
        }
        AccountTopicPost postBean = new AccountTopicPost();
        postBean.setUser_id(String.valueOf(MyApplication.getLoginUserId()));
        postBean.setToken(String.valueOf(MyApplication.getUser_token()));
        postBean.setThemes_id(topicList);
        String param = new Gson().toJson(postBean);

        // The OkHttpUtils shared client is reused, so this call has the same client setup as the
        // form requests.
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;"), param);
        Request request = new Request.Builder().url(AppNetConstant.ADD_TOPIC).post(body).build();
        // enqueue runs the call asynchronously and does not block the activity.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // This callback runs on an OkHttp worker thread, so the answer is handled on the
                // UI thread.
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        String result = response.body().string();
                        // The body is URL-decoded before Gson parses it, so any percent escapes in
                        // it become plain characters first.
                        result = URLDecoder.decode(result, "UTF-8");
                        LogUtil.i(AppConfig.LOG_TAG, result);
                        Gson gson = new Gson();
                        final EmptyResponseBean re = gson.fromJson(result, EmptyResponseBean.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (re.getStatus() == 1) {
                                    // After the topics are saved, the flow goes on exactly as it
                                    // does after the next button, with request code 100.
                                    redirectToForResult(ActivityAccountRecommend.class, 100);
                                } else {
                                    ToastUtil.show(re.getMsg());
                                }
                            }
                        });
                    } catch (Exception e) {
                        // A read or parse error is only logged, and the user sees no message.
                        LogUtil.e(AppConfig.LOG_TAG, e.getMessage());
                    }
                } else {
                    // A non-success HTTP status or a missing body shows a fixed error toast on the
                    // UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show("\u51fa\u610f\u5916\u4e86\uff0c\u9519\u8bef");
                        }
                    });
                }
            }
        });
    }

    /**
     * Attaches the tag toggle handler and points the three buttons at onClick.
     */
    private void setListener() {
        preWords.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (wordList != null) {
                    // The stored flag for this tag's topic id decides which way the click toggles.
                    boolean chosen = choosedWordMap.get(wordList.get(position).getId());
                    // Example: the first click on tag 2 selects it and adds wordList[2], and a
                    // second click deselects and removes it, so the map, the list and the view
                    // stay in step.
                    if (chosen) {
                        view.setSelected(false);
                        choosedWordList.remove(wordList.get(position));
                        choosedWordMap.put(wordList.get(position).getId(), false);
                    } else {
                        view.setSelected(true);
                        choosedWordList.add(wordList.get(position));
                        choosedWordMap.put(wordList.get(position).getId(), true);
                    }
                }
                // Returning true tells the layout that this handler dealt with the click.
                return true;
            }
        });
        comPre.setOnClickListener(this);
        comNext.setOnClickListener(this);
        preComplete.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.com_pre:
                back();
                break;
            case R.id.com_next:
                // Next goes on without saving any topics.
                redirectToForResult(ActivityAccountRecommend.class, 100);
                break;
            case R.id.pre_complete:
                // Completing requires at least one chosen topic; with none, a prompt toast is
                // shown and nothing is sent.
                if (choosedWordList.size() > 0) {
                    addTopic();
                } else {
                    ToastUtil.show("\u8bf7\u9009\u62e9\u8bdd\u9898");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 1 for request 100 is passed back, so the recommend screen can close this
        // screen as well; any other result leaves it open.
        if (requestCode == 100 && resultCode == 1) {
            setResult(1);
            finish();
        }
    }
}
