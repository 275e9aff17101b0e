/*
 * Lets a user pick hobbies from a server list and submit them. init clears state, then getHobby
 * fetches the hobbies into wordList, marks every id unselected in choosedWordMap and shows each
 * name as a tag. The tag listener toggles a hobby, keeping choosedWordMap, choosedWordList and the
 * tag's selected state in step. The complete button sends the chosen ids as JSON. On success it
 * sets result 1 and opens MainActivity, adding post_id as "photo_id" when it is neither null nor
 * "0".
 */
package com.px.fansme.View.Activity;

import android.os.Bundle;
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
import com.px.fansme.Entity.post.AccountHobbyPost;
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
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ActivityAccountHobby extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.com_pre)
    TextView comPre;
    @BindView(R.id.com_next)
    TextView comNext;
    @BindView(R.id.hob_words)
    TagFlowLayout hobWords;
    @BindView(R.id.hob_complete)
    TextView hobComplete;

    /**
     * Every hobby from the server in display order; tag positions passed to the tap listener index
     * straight into this list.
     */
    private List<Hobby.DataBean> wordList = new ArrayList<>();
    /**
     * Selected hobbies in the order they were tapped; submit builds hobby_id from this list alone.
     */
    private List<Hobby.DataBean> choosedWordList = new ArrayList<>();
    /**
     * Hobby id to selected flag. The tap listener unboxes the stored Boolean, so every displayed
     * id needs an entry, which getHobby adds as false before the adapter is set. Two hobbies with
     * the same id would share one entry.
     */
    private LinkedHashMap<Integer, Boolean> choosedWordMap = new LinkedHashMap<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_account_hobby;
    }

    @Override
    protected void init() {
        // The next button stays hidden; its click case in onClick does nothing anyway.
        comNext.setVisibility(View.GONE);
        // All three collections are emptied before the fetch, so a repeated init does not append a
        // second copy of the list or keep stale selections.
        wordList.clear();
        choosedWordMap.clear();
        choosedWordList.clear();
        getHobby();
        setListener();
    }

    // 获取爱好
    private void getHobby() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        OkHttpUtils.post().url(AppNetConstant.GET_HOBBY).params(params).build().execute(new BaseStringCallback() {

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Hobby hobby = new Gson().fromJson(response, Hobby.class);
                // Status 1 means success; any other status shows the server's msg. A successful
                // reply with null or empty data leaves the tag layout without an adapter.
                if (hobby.getStatus() == 1) {
                    if (hobby.getData() != null) {
                        if (hobby.getData().size() > 0) {
                            wordList.addAll(hobby.getData());
                            final LayoutInflater mInflater = LayoutInflater.from(ActivityAccountHobby.this);
                            if (wordList != null && wordList.size() > 0) {
                                for (int i = 0; i < wordList.size(); i++) {
                                    // Every id starts unselected. This must run before the adapter
                                    // is set, because a tap on a tag whose id has no entry would
                                    // unbox null and throw.
                                    choosedWordMap.put(wordList.get(i).getId(), false);
                                }
                                // 设置流布局适配器
                                hobWords.setAdapter(new TagAdapter<Hobby.DataBean>(wordList) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, Hobby.DataBean info) {
                                        // attachToRoot is false so the view is only returned; the
                                        // flow layout adds it itself.
                                        TextView textView = (TextView) mInflater.inflate(R.layout.item_pre_view, hobWords, false);
                                        // Tags start unselected to match the false flags written
                                        // to choosedWordMap above.
                                        textView.setSelected(false);
                                        textView.setText(info.getName());
                                        return textView;
                                    }
                                });
                            }
                        }
                    }
                } else {
                    ToastUtil.show(hobby.getMsg());
                }
            }
        });
    }

    // 修改用户兴趣
    private void submit() {
        // Ids go out as strings in tap order. For example, tapping hobbies 3 then 7 sends hobby_id
        // ["3","7"].
        List<String> hobbyList = new ArrayList<>();
        for (int i = 0; i < choosedWordList.size(); i++) {
            hobbyList.add(String.valueOf(choosedWordList.get(i).getId()));
        }

        AccountHobbyPost postBean = new AccountHobbyPost();
        postBean.setUser_id(String.valueOf(MyApplication.getLoginUserId()));
        postBean.setToken(String.valueOf(MyApplication.getUser_token()));
        postBean.setHobby_id(hobbyList);
        // Unlike the other requests in this screen, this one posts a JSON body, so it goes through
        // the raw OkHttpClient instead of the form-params builder.
        String param = new Gson().toJson(postBean);
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;"), param);
        Request request = new Request.Builder().url(AppNetConstant.MODIFY_HOBBY).post(body).build();
        // OkHttp runs these callbacks on its own background thread; the answer is passed to the
        // main thread. Network failures end in the empty onFailure with no message.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        // The whole body is URL-decoded before Gson parses it, so percent escapes
                        // become characters and any '+' becomes a space.
                        String body = URLDecoder.decode(response.body().string(), "UTF-8");
                        LogUtil.i(AppConfig.LOG_TAG, body);
                        final EmptyResponseBean bean = new Gson().fromJson(body, EmptyResponseBean.class);
                        // The answer is handled on the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (bean.getStatus() == 1) {
                                    // Result 1 is the signal that the onActivityResult of
                                    // ActivityAccountRecommend and ActivityAccountNickName checks,
                                    // so each of those screens also finishes with 1.
                                    setResult(1);
                                    // A post_id that is null or "0" counts as none. Any other
                                    // value is forwarded as "photo_id".
                                    if (MyApplication.getUserBean().getData().getPost_id() != null && !"0".equals(MyApplication.getUserBean().getData().getPost_id())) {
                                        Bundle b = new Bundle();
                                        b.putString("photo_id", MyApplication.getUserBean().getData().getPost_id());
                                        redirectTo(MainActivity.class, true, b);
                                    } else {
                                        redirectTo(MainActivity.class, true);
                                    }
                                } else {
                                    ToastUtil.show(bean.getMsg());
                                }
                            }
                        });
                    } catch (Exception e) {
                        // Decode and parse errors are only logged. getMessage may be null.
                        LogUtil.e(AppConfig.LOG_TAG, e.getMessage());
                    }
                } else {
                    // A non-2xx response, or one with no body, gets a generic toast. The toast is
                    // posted to the UI thread because this callback is not on it.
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

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setListener() {
        // A tap toggles on the current flag. For id 5, the first tap selects the view, appends the
        // bean and stores true; a second tap reverses all three. remove finds the bean by equals,
        // and since DataBean does not override it, that means the same object taken from wordList.
        hobWords.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (wordList != null) {
                    if (choosedWordMap.get(wordList.get(position).getId())) {
                        view.setSelected(false);
                        choosedWordList.remove(wordList.get(position));
                        choosedWordMap.put(wordList.get(position).getId(), false);
                    } else {
                        view.setSelected(true);
                        choosedWordList.add(wordList.get(position));
                        choosedWordMap.put(wordList.get(position).getId(), true);
                    }
                }
                return true;
            }
        });
        comPre.setOnClickListener(this);
        comNext.setOnClickListener(this);
        hobComplete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.com_pre:
                back();
                break;
            case R.id.com_next:
                break;
            case R.id.hob_complete:
                // Submitting needs at least one selected hobby; with none, only a toast is shown.
                if (choosedWordList.size() > 0) {
                    submit();
                } else {
                    ToastUtil.show("请至少选择一项爱好");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Gson model of the hobby-list reply: status 1 for success, msg for errors, and data holding
     * the hobbies. Fields map to JSON keys by name.
     */
    static class Hobby {

        private int status;
        private String msg;
        private List<DataBean> data;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One hobby. The id is both the key in choosedWordMap and the value sent in hobby_id, and
         * the name is the tag text.
         */
        public static class DataBean {

            private int id;
            private String name;
            private int sort;
            private int status;
            private int create_time;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getCreate_time() {
                return create_time;
            }

            public void setCreate_time(int create_time) {
                this.create_time = create_time;
            }
        }
    }
}
