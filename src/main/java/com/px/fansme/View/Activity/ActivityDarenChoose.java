/*
 * Lets the user pick from a list fetched from the server: a single school, or one or more talent
 * types, depending on the int "daren_choose_from" in the intent's "bundle" extra. init wires the
 * adapter's click callback, sets the title and prompt, starts getSchool or getType, and sets up
 * the save button. Either request fills chooseList and preselects item 0. Selection state is kept
 * in three places that must agree: the select flag on each bean, chooseKeys with the selected ids,
 * and chosedPosition with their list positions in the same order. Saving returns result code 1
 * with the chosen id and name, comma-joined for types.
 */
package com.px.fansme.View.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.px.fansme.AppNetConstant;
import com.px.fansme.Base.BaseActivity;
import com.px.fansme.Base.BaseStringCallback;
import com.px.fansme.Entity.DarenChooseBean;
import com.px.fansme.Keys.DefinedKeys;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.StatusBarUtil;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.View.Adapter.AdapterDarenChoose;
import com.px.fansme.View.Adapter.Interefaces.IDarenChoose;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ActivityDarenChoose extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rvChoose)
    RecyclerView rvChoose;
    @BindView(R.id.tvNormalTitle)
    TextView tvNormalTitle;
    @BindView(R.id.tvRightText)
    TextView tvRightText;

    /**
     * Items shown by the adapter, filled once by whichever request runs; click positions index
     * straight into it.
     */
    private List<DarenChooseBean.DataBean> chooseList = new ArrayList<>();
    /**
     * Selected ids in selection order. In school mode it holds only the current id; in type mode
     * it stays index-aligned with chosedPosition so saving can pair each id with its name.
     */
    private LinkedList<String> chooseKeys = new LinkedList<>();
    /**
     * Positions of the selected type items, parallel to chooseKeys; removal goes through
     * Integer.valueOf so the matching position is dropped, not the element at that index.
     */
    private LinkedList<Integer> chosedPosition = new LinkedList<>();
    /**
     * Position of the selected school; its initial 0 matches the item preselected after loading.
     */
    private int lastChoosedPosition;
    /**
     * Stays -1 until read from the intent; if the bundle is absent or holds neither mode, no
     * request runs and clicks change nothing.
     */
    private int chooseFrom = -1;
    private AdapterDarenChoose darenChooseAdapter;
    /**
     * Toast text for saving with nothing selected; stays null if neither mode matched.
     */
    private String noticeStr;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_personal_daren_choose;
    }

    @Override
    protected void init() {
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        tvRightText.setText("保存");
        tvRightText.setVisibility(View.VISIBLE);

        rvChoose.setLayoutManager(new LinearLayoutManager(this));
        rvChoose.setAdapter(darenChooseAdapter = new AdapterDarenChoose(this));
        darenChooseAdapter.setiDarenChoose(new IDarenChoose() {
            @Override
            public void clickItem(int position) {
                // Single choice: clicking a different school moves the select flag from
                // lastChoosedPosition to position, refreshes both rows and swaps the single key,
                // while clicking the selected school does nothing. Example: selected 0, click 3,
                // so item 0 is cleared, item 3 is set, chooseKeys becomes [id3] and
                // lastChoosedPosition is 3.
                if (chooseFrom == DefinedKeys.DAREN_CHOOSE_SCHOOL) {
                    if (!chooseList.get(position).getId().equals(chooseKeys.get(0))) {
                        chooseList.get(position).setSelect(true);
                        chooseList.get(lastChoosedPosition).setSelect(false);
                        darenChooseAdapter.notifyItemChanged(lastChoosedPosition);
                        darenChooseAdapter.notifyItemChanged(position);
                        chooseKeys.remove(0);
                        chooseKeys.add(chooseList.get(position).getId());
                        lastChoosedPosition = position;
                    }
                } else if (chooseFrom == DefinedKeys.DAREN_CHOOSE_TYPE) {
                    //类型可多选，点击切换选中状态
                    if (chooseKeys.contains(chooseList.get(position).getId())) {
                        //如果已选的多
                        if (chooseKeys.size() > 1) {
                            // A type is only deselected while another stays selected, so at least
                            // one remains; the last one triggers the toast instead.
                            chooseList.get(position).setSelect(false);
                            chooseKeys.remove(chooseList.get(position).getId());
                            chosedPosition.remove(Integer.valueOf(position));
                        } else {
                            ToastUtil.show("请至少选择一项类别");
                        }
                    } else {
                        // Appending to both lists together keeps chooseKeys and chosedPosition in
                        // the same order.
                        chooseKeys.add(chooseList.get(position).getId());
                        chosedPosition.add(position);
                        chooseList.get(position).setSelect(true);
                    }
                    // Only the clicked row is refreshed, including when a removal was refused.
                    darenChooseAdapter.notifyItemChanged(position);
                }
            }
        });

        // The requests are asynchronous, so chooseList stays empty until their callback runs.
        Bundle b = getIntent().getBundleExtra("bundle");
        if (b != null) {
            chooseFrom = b.getInt("daren_choose_from");
            if (chooseFrom == DefinedKeys.DAREN_CHOOSE_TYPE) {
                tvNormalTitle.setText("选择达人类型");
                noticeStr = "请选择达人类型";
                getType();
            } else if (chooseFrom == DefinedKeys.DAREN_CHOOSE_SCHOOL) {
                getSchool();
                tvNormalTitle.setText("选择学校");
                noticeStr = "请选择学校";
            }
        }


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        tvRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is selected here, for example when the list failed to load or came back
                // empty.
                if (chooseKeys.size() == 0) {
                    ToastUtil.show(noticeStr);
                } else {
                    Intent intent = new Intent();
                    if (chooseFrom == DefinedKeys.DAREN_CHOOSE_SCHOOL) {
                        intent.putExtra("id", chooseList.get(lastChoosedPosition).getId());
                        intent.putExtra("name", chooseList.get(lastChoosedPosition).getName());
                    } else if (chooseFrom == DefinedKeys.DAREN_CHOOSE_TYPE) {
                        // Ids and names are joined with commas and no trailing comma, each name
                        // found through chosedPosition at the same index. Example: keys [4,7] and
                        // positions [0,2] give id "4,7" and name "name0,name2".
                        String id = "";
                        String name = "";
                        for (int i = 0; i < chooseKeys.size(); i++) {
                            if (i == chooseKeys.size() - 1) {
                                id += chooseKeys.get(i);
                                name += chooseList.get(chosedPosition.get(i)).getName();
                            } else {
                                id += chooseKeys.get(i) + ",";
                                name += chooseList.get(chosedPosition.get(i)).getName() + ",";
                            }
                        }
                        intent.putExtra("id", id);
                        intent.putExtra("name", name);
                    }
                    // Result code 1 with the id and name extras goes back to the caller before
                    // back() from BaseActivity runs.
                    setResult(1, intent);
                    back();
                }
            }
        });
    }

    /**
     * Posts the login user id and token. On status 1 with a non-empty list it appends the items,
     * preselects item 0 in the bean flag, chooseKeys and chosedPosition, and passes the list to
     * the adapter. Any other status shows the server's message.
     */
    private void getSchool() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        OkHttpUtils.post().url(AppNetConstant.DAREN_GET_SCHOOL).params(params).build().execute(new BaseStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                DarenChooseBean bean = new Gson().fromJson(response, DarenChooseBean.class);
                if (bean.getStatus() == 1) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        chooseList.addAll(bean.getData());
                        // This preselection matches lastChoosedPosition's initial 0, so the first
                        // click on another school clears item 0.
                        chooseList.get(0).setSelect(true);
                        chosedPosition.add(0);
                        chooseKeys.add(chooseList.get(0).getId());
                        darenChooseAdapter.freshData(chooseList);
                    }
                } else {
                    ToastUtil.show(bean.getMsg());
                }

            }
        });
    }

    /**
     * Same flow as getSchool against the type endpoint, so item 0 is also the first selected type.
     */
    private void getType() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        OkHttpUtils.post().url(AppNetConstant.DAREN_GET_TYPE).params(params).build().execute(new BaseStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                DarenChooseBean bean = new Gson().fromJson(response, DarenChooseBean.class);
                if (bean.getStatus() == 1) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        chooseList.addAll(bean.getData());
                        chooseList.get(0).setSelect(true);
                        chosedPosition.add(0);
                        chooseKeys.add(chooseList.get(0).getId());
                        darenChooseAdapter.freshData(chooseList);
                    }
                } else {
                    ToastUtil.show(bean.getMsg());
                }
            }
        });
    }

}
