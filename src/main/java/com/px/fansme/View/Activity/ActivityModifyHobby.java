/*
 * Lets a logged-in user pick hobbies from a set of tags and save them. init() empties the three
 * selection collections, then calls getHobby(), which fetches the hobby list with the stored user
 * id and token and fills the TagFlowLayout. It then calls setListener(), which wires tag toggling
 * and the two buttons. Tag taps keep three collections in step: wordList holds every tag in
 * display order, choosedWordMap says whether each id is chosen, and choosedWordList holds the
 * chosen items in tap order. The complete button calls submit() only when at least one tag is
 * chosen, and submit() posts the chosen ids as JSON.
 */
package com.px.fansme.View.Activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ActivityModifyHobby extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.hob_complete)
    TextView hobComplete;
    @BindView(R.id.hob_words)
    TagFlowLayout hobWords;

    /**
     * Holds every hobby the server returned, in the order the adapter shows them, so a tag
     * position indexes straight into this list.
     */
    private List<Hobby.DataBean> wordList = new ArrayList<>();
    /**
     * Holds the chosen hobbies in the order they were tapped; submit() sends their ids in this
     * order.
     */
    private List<Hobby.DataBean> choosedWordList = new ArrayList<>();
    /**
     * Holds a chosen flag per hobby id. getHobby() seeds every shown id with false, so the tap
     * handler's lookup always finds an entry to unbox. Hobbies that share an id also share one
     * flag.
     */
    private LinkedHashMap<Integer, Boolean> choosedWordMap = new LinkedHashMap<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_modify_hobby;
    }

    @Override
    protected void init() {
        // getHobby() appends to these collections instead of replacing them, so they are emptied
        // first and start empty even if init() runs again.
        wordList.clear();
        choosedWordMap.clear();
        choosedWordList.clear();
        getHobby();
        setListener();
    }

    private void getHobby() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        OkHttpUtils.post().url(AppNetConstant.GET_HOBBY)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        Hobby hobby = new Gson().fromJson(response, Hobby.class);
                        if (hobby.getStatus() == 1) {
                            // A null or empty list returns silently, leaving no tags on screen and
                            // showing no message.
                            if (hobby.getData() == null || hobby.getData().size() <= 0) {
                                return;
                            }
                            wordList.addAll(hobby.getData());
                            final LayoutInflater mInflater = LayoutInflater.from(ActivityModifyHobby.this);
                            if (wordList != null && wordList.size() > 0) {
                                for (int i = 0; i < wordList.size(); i++) {
                                    choosedWordMap.put(wordList.get(i).getId(), false);
                                }
                                hobWords.setAdapter(new TagAdapter<Hobby.DataBean>(wordList) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, Hobby.DataBean info) {
                                        // Each tag is inflated from item_pre_view, whose root is
                                        // cast to TextView. Each tag starts unselected to match
                                        // the false flags seeded above.
                                        TextView textView = (TextView) mInflater.inflate(R.layout.item_pre_view, hobWords, false);
                                        textView.setSelected(false);
                                        textView.setText(info.getName());
                                        return textView;
                                    }
                                });

                            }
                        } else {
                            ToastUtil.show(hobby.getMsg());
                        }

                    }
                });
    }

    private void submit() {
        // Ids are sent as strings; for example, choosing ids 3 then 7 gives hobby_id ["3","7"].
        List<String> hobbyList = new ArrayList<>();

        for (int i = 0; i < choosedWordList.size(); i++) {
            hobbyList.add(String.valueOf(choosedWordList.get(i).getId()));
        }
        AccountHobbyPost postBean = new AccountHobbyPost();
        postBean.setUser_id(String.valueOf(MyApplication.getLoginUserId()));
        postBean.setToken(String.valueOf(MyApplication.getUser_token()));
        postBean.setHobby_id(hobbyList);

        // This request uses the shared OkHttpClient with a JSON body instead of the form-params
        // builder used in getHobby(). That builder takes a Map<String, String>, which cannot carry
        // the id list.
        String param = new Gson().toJson(postBean);
        OkHttpClient okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;"), param);

        Request request = new Request.Builder()
                .url(AppNetConstant.MODIFY_HOBBY)
                .post(body)
                .build();


        // This callback runs on an OkHttp worker thread, so the answer is handled on the UI thread.
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        // The reply body is URL-decoded as UTF-8 before parsing. If decoding or
                        // parsing throws, the exception is only logged, so the user sees no toast.
                        String body = URLDecoder.decode(response.body().string(), "UTF-8");

                        LogUtil.i(AppConfig.LOG_TAG, body);
                        final EmptyResponseBean bean = new Gson().fromJson(body, EmptyResponseBean.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Status 1 shows a success toast ("set successfully!") and closes
                                // the screen; any other status shows the server message.
                                if (bean.getStatus() == 1) {
                                    ToastUtil.show("设置成功!");
                                    back();
                                } else {
                                    ToastUtil.show(bean.getMsg());
                                }
                            }
                        });
                    } catch (Exception e) {
                        LogUtil.e(AppConfig.LOG_TAG, e.getMessage());
                    }
                } else {
                    // A non-2xx reply or a missing body shows a generic error toast ("something
                    // unexpected, error").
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

    private void setListener() {

        hobWords.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (wordList != null) {
                    // A tap toggles the tag. A chosen tag is unselected, removed from
                    // choosedWordList and flagged false; an unchosen one is selected, appended and
                    // flagged true. remove() matches by equals, which DataBean does not override,
                    // so it finds the item because the same instance always comes from wordList.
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

                // Returning true marks the tap as handled by this listener.
                return true;
            }
        });
        ivBack.setOnClickListener(this);
        hobComplete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                back();
                break;
            case R.id.hob_complete:
                // With nothing chosen, the server is not called and a toast asks for at least one
                // hobby.
                if (choosedWordList.size() > 0) {
                    submit();
                } else {
                    ToastUtil.show("请至少选择一项爱好");
                }
                break;
        }
    }

    /**
     * Gson target for the hobby-list reply, carrying status, msg and a data list of hobbies.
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
         * Represents one hobby; in this file its id keys the selection state and its name is the
         * tag text.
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
