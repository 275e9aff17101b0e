/*
 * Lets the user pick a photo tag. On start it posts the login user id and token to fetch existing
 * tags and shows their names as chips. A search from the keyboard or the search icon fills a
 * second chip area with a single chip that offers the typed text as a new tag. Tapping any chip
 * sets result code 1 with the chosen text under the "search_content" extra, then calls back().
 * wordList backs the first chip row and resultList the second, and each is cleared before it is
 * refilled, so repeated loads or searches never stack entries.
 */
package com.px.fansme.View.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.px.fansme.AppNetConstant;
import com.px.fansme.Base.BaseActivity;
import com.px.fansme.Base.BaseStringCallback;
import com.px.fansme.Entity.PhotoTag;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.StatusBarUtil;
import com.px.fansme.Utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityPhotoTagSearch extends BaseActivity {
    @BindView(R.id.edTitle)
    EditText edTitle;
    @BindView(R.id.tfWords)
    TagFlowLayout tfWords;
    @BindView(R.id.llRecommend)
    LinearLayout llRecommend;
    @BindView(R.id.tfHot)
    TagFlowLayout tfHot;
    /**
     * Names shown in tfWords, in response order. A tapped chip's position indexes straight into
     * this list, so its order must match the adapter.
     */
    private List<String> wordList = new ArrayList<>();
    @BindView(R.id.rlNormal)
    LinearLayout rlNormal;
    /**
     * Cleared at the start of each doSearch, so afterwards it always holds exactly one entry, the
     * add-new label.
     */
    private List<String> resultList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_photo_tag_search;
    }

    @Override
    protected void init() {
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        // Handles the keyboard's search action the same way as the search icon.
        edTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isComplete = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (judgeEditEmpty(getSearchContent())) {
                        doSearch(getSearchContent());
                    }
                    // The search action is reported as handled even when the field is blank and
                    // only the toast appears, so the keyboard takes no further default action.
                    // Other actions return false and pass through.
                    isComplete = true;
                }
                return isComplete;
            }
        });
        // Tags are requested only here, so they load once per screen.
        load();
    }

    private void load() {
        // Emptied before the request, so the chips never mix with an earlier fill.
        wordList.clear();
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        final List<PhotoTag.DataBean> tagList = new ArrayList<>();
        OkHttpUtils
                .post()
                .url(AppNetConstant.GET_MORE_PHOTO_TAGS)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        PhotoTag photoTag = new Gson().fromJson(response, PhotoTag.class);
                        // Status 1 marks success. Any other status shows the server message and
                        // leaves both chip areas as they were.
                        if (photoTag.getStatus() == 1) {
                            // A null or empty tag list hides the whole normal section instead of
                            // showing an empty flow.
                            if (photoTag.getData() != null && photoTag.getData().size() > 0) {
                                rlNormal.setVisibility(View.VISIBLE);
                                tfWords.setVisibility(View.VISIBLE);
                                tagList.addAll(photoTag.getData());
                                // Only the names are kept. For example, three tags yield three
                                // chips at positions 0 to 2, in response order.
                                for (int i = 0; i < tagList.size(); i++) {
                                    wordList.add(tagList.get(i).getName());
                                }
                                final LayoutInflater mInflater = LayoutInflater.from(ActivityPhotoTagSearch.this);
                                tfWords.setAdapter(new TagAdapter<String>(wordList) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, String data) {
                                        // Inflated against tfWords without attaching, so the flow
                                        // layout can add it with its own layout params.
                                        TextView tv = (TextView) mInflater.inflate(R.layout.item_pre_view, tfWords, false);
                                        tv.setSelected(false);
                                        tv.setText(data);
                                        return tv;
                                    }
                                });
                            } else {
                                rlNormal.setVisibility(View.GONE);
                                tfWords.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtil.show(photoTag.getMsg());
                        }
                    }
                });

        // The listener is set as soon as the request is sent, before any data arrives. A tap can
        // only happen once the adapter exists, and it reads wordList by the tapped position.
        tfWords.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Intent intent = new Intent();
                intent.putExtra("search_content", wordList.get(position));
                // Result code 1 with the tag name under search_content, followed by back().
                setResult(1, intent);
                back();
                return true;
            }
        });
    }

    /**
     * Shows the recommend area with a single chip that offers the trimmed query as a new tag. A
     * tap returns the query itself, not the chip label.
     */
    private void doSearch(final String searchContent) {
        resultList.clear();
        final LayoutInflater mInflater = LayoutInflater.from(this);
        tfHot.setVisibility(View.VISIBLE);
        llRecommend.setVisibility(View.VISIBLE);
        // For the input cat, the chip reads the add-new prefix followed by cat, while the result
        // extra carries just cat.
        resultList.add("+新增 " + searchContent);
        tfHot.setAdapter(new TagAdapter<String>(resultList) {
            @Override
            public View getView(FlowLayout parent, int position, String data) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_pre_view, tfHot, false);
                tv.setSelected(false);
                tv.setText(data);
                return tv;
            }
        });
        // The listener is replaced on every search so that it captures the latest searchContent.
        tfHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Intent intent = new Intent();
                intent.putExtra("search_content", searchContent);
                setResult(1, intent);
                back();
                return true;
            }
        });
    }

    /**
     * Both ids reach this method through debounced listeners set up by the binding class.
     */
    @OnClick({R.id.ivBack, R.id.ivSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                back();
                break;
            case R.id.ivSearch:
                // Same guard as the keyboard path: blank input shows a toast and skips the search.
                if (judgeEditEmpty(getSearchContent())) {
                    doSearch(getSearchContent());
                }
                break;
            default:
                break;
        }
    }

    private String getSearchContent() {
        // Trimmed, so leading or trailing spaces never reach the chip or the result.
        return edTitle.getText().toString().trim();
    }

    /**
     * Returns true when edTitle holds non-blank text. When the field is empty or only whitespace,
     * it shows a toast and returns false. It reads the field directly.
     */
    private boolean judgeEditEmpty(String searchContent) {
        boolean result = true;
        if (TextUtils.isEmpty(edTitle.getText()) || "".equals(edTitle.getText().toString().trim())) {
            ToastUtil.show("请输入搜索内容");
            result = false;
        }
        return result;
    }
}
