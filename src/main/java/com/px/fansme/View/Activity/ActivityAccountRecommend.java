/*
 * Shows recommended accounts and lets the user follow or unfollow them before continuing setup.
 * init sets up the list and adapter, wires the follow callback to operateConcern, and fetches the
 * accounts. operateConcern picks the add or cancel endpoint from the current flag and flips
 * isConcern only after status 1. It then refreshes the adapter and may show a notice dialog. Next
 * and complete both open ActivityAccountHobby with request 100, and its result 1 makes this screen
 * finish with 1 too.
 */
package com.px.fansme.View.Activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorverel.app.common_util.util.LogUtil;
import com.google.gson.Gson;
import com.px.fansme.AppConfig;
import com.px.fansme.AppNetConstant;
import com.px.fansme.Base.BaseActivity;
import com.px.fansme.Base.BaseStringCallback;
import com.px.fansme.Entity.FirstGetCoinResponse;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.View.Adapter.AdapterAccountRecommend;
import com.px.fansme.View.Adapter.Interefaces.IAccountRecommend;
import com.px.fansme.View.Dialog.DialogCommonNoticeSingle;
import com.px.fansme.Widget.RecyclerViewNoScroll;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityAccountRecommend extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.com_pre)
    TextView comPre;
    @BindView(R.id.com_title)
    TextView comTitle;
    @BindView(R.id.com_next)
    TextView comNext;
    @BindView(R.id.aar_accounts)
    RecyclerViewNoScroll aarAccounts;
    @BindView(R.id.rec_complete)
    TextView recComplete;

    private AdapterAccountRecommend recAdapter;

    /**
     * The activity owns this list. Adapter positions passed to clickConcern index into it, and
     * every change is followed by freshData with the same list.
     */
    private List<RAccounts.DataBean> accountList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_account_recommend;
    }

    @Override
    protected void init() {
        aarAccounts.setLayoutManager(new LinearLayoutManager(this));
        aarAccounts.setAdapter(recAdapter = new AdapterAccountRecommend(this));
        // The list is sized to its content and has nested scrolling off, so it does not scroll on
        // its own.
        aarAccounts.setHasFixedSize(true);
        aarAccounts.setNestedScrollingEnabled(false);
        LinearLayoutManager ms = new LinearLayoutManager(this);
        ms.setOrientation(LinearLayoutManager.VERTICAL);
        recAdapter.setiAccountRecommend(new IAccountRecommend() {

            @Override
            public void clickItem(int position) {

            }

            @Override
            public void clickConcern(int position, boolean isSelected) {
                // isSelected is the item's current follow state as the adapter reports it;
                // operateConcern reads true as "already followed".
                operateConcern(position, isSelected);
            }
        });
        load();
        setListener();
    }

    /**
     * 添加或取消关注
     *
     * @param concern  true:已经是关注，点击取消关注；false：没有关注，点击关注
     */
    private void operateConcern(final int position, final boolean concern) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        // follow_user_id comes from the account at position, so position must still be valid in
        // accountList when the tap arrives.
        params.put("follow_user_id", String.valueOf(accountList.get(position).getId()));
        String url = "";
        // concern true calls the cancel endpoint and false calls the add endpoint. For example,
        // tapping a followed account posts to CANCEL_FOLLOW_ACCOUNT and, on success, sets
        // isConcern to false.
        if (concern) {
            url = AppNetConstant.CANCEL_FOLLOW_ACCOUNT;
        } else {
            url = AppNetConstant.ADD_FOLLOW_ACCOUNT;
        }
        OkHttpUtils.post().url(url).params(params).build().execute(new BaseStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                FirstGetCoinResponse bean = new Gson().fromJson(response, FirstGetCoinResponse.class);
                if (bean.getStatus() == 1) {
                    // The local flag changes only after the server reports status 1, so a failed
                    // request leaves the item unchanged and shows msg instead.
                    if (concern) {
                        accountList.get(position).setConcern(false);
                    } else {
                        accountList.get(position).setConcern(true);
                    }
                    recAdapter.freshData(accountList);
                    // data and first are null-checked before reading. A first status of 3 shows
                    // its message in a dialog, and the isFinishing check keeps the dialog off a
                    // window that is closing.
                    if (bean.getData() != null && bean.getData().getFirst() != null) {
                        if (bean.getData().getFirst().getStatus() == 3 && !isFinishing()) {
                            DialogCommonNoticeSingle dialogSingle = new DialogCommonNoticeSingle(ActivityAccountRecommend.this);
                            dialogSingle.setMsgTxt(bean.getData().getFirst().getMessage());
                            dialogSingle.show();
                        }
                    }
                } else {
                    ToastUtil.show(bean.getMsg());
                }
                // The raw response is logged whatever the status.
                LogUtil.i(AppConfig.LOG_TAG, response);
            }
        });

    }

    private void load() {
        getRecommend();
    }

    private void getRecommend() {
        // The list is cleared before the request. A successful reply with no accounts leaves it
        // empty, and the adapter is not refreshed in that case.
        accountList.clear();
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        OkHttpUtils.post().url(AppNetConstant.GET_RECOMMEND_USERS).params(params).build().execute(new BaseStringCallback() {

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                RAccounts accounts = new Gson().fromJson(response, RAccounts.class);
                if (accounts.getStatus() == 1) {
                    if (accounts.getData() != null && accounts.getData().size() > 0) {
                        accountList.addAll(accounts.getData());
                        recAdapter.freshData(accountList);
                    }
                } else {
                    ToastUtil.show(accounts.getMsg());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.com_pre:
                back();
                break;
            case R.id.com_next:
                // Next and complete lead to the same place: ActivityAccountHobby with request 100,
                // which onActivityResult watches.
                redirectToForResult(ActivityAccountHobby.class, 100);
                break;
            case R.id.rec_complete:
                redirectToForResult(ActivityAccountHobby.class, 100);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == 1) {
                // Result 1 from the hobby screen means setup finished. It is passed on so
                // ActivityAccountNickName also closes.
                setResult(1);
                finish();
            }
        }
    }

    private void setListener() {
        comPre.setOnClickListener(this);
        comNext.setOnClickListener(this);
        recComplete.setOnClickListener(this);
    }

    /**
     * Gson model of the recommend-users reply: status 1 for success, msg for errors, and data
     * holding the accounts.
     */
    public static class RAccounts {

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

        public static class DataBean {

            private int id;
            private String user_name;
            private String autograph;
            private String headimgurl;
            private List<ImageBean> image;
            /**
             * The follow flag that operateConcern flips. It has no initializer, so it is false
             * unless the JSON supplies it, which means accounts start as not followed.
             */
            private boolean isConcern;

            public boolean isConcern() {
                return isConcern;
            }

            public void setConcern(boolean concern) {
                isConcern = concern;
            }

            public String getAutograph() {
                return autograph;
            }

            public void setAutograph(String autograph) {
                this.autograph = autograph;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public List<ImageBean> getImage() {
                return image;
            }

            public void setImage(List<ImageBean> image) {
                this.image = image;
            }

            public static class ImageBean {

                private int id;
                private String image_url;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getImage_url() {
                    return image_url;
                }

                public void setImage_url(String image_url) {
                    this.image_url = image_url;
                }
            }
        }
    }
}
