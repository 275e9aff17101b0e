/*
 * Shows the general settings screen with the current cache size, and lets the user clear the cache
 * after confirming in a bottom dialog. init sets the title and fills the size label from
 * MyDataCleanManager. If measuring throws, the label shows a failure message instead. The confirm
 * callback clears the cache and measures it again, so the label reflects the size after clearing.
 */
package com.px.fansme.View.Activity;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.px.fansme.Base.BaseActivity;
import com.px.fansme.R;
import com.px.fansme.Utils.MyDataCleanManager;
import com.px.fansme.Utils.StatusBarUtil;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.View.Dialog.DialogBottomNotice;
import com.px.fansme.View.Dialog.ICommonDialog;

public class ActivityPersonCommonSetting extends BaseActivity {

    @BindView(R.id.tvNormalTitle)
    TextView tvNormalTitle;
    @BindView(R.id.rlCache)
    RelativeLayout rlCache;
    @BindView(R.id.rlBrowse)
    RelativeLayout rlBrowse;
    @BindView(R.id.tvCache)
    TextView tvCache;
    @BindView(R.id.tvBrowse)
    TextView tvBrowse;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_personal_common;
    }

    @Override
    protected void init() {
        StatusBarUtil.setColor(ActivityPersonCommonSetting.this, Color.WHITE, 0);
        tvNormalTitle.setText("通用");
        try {
            tvCache.setText(MyDataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
            tvCache.setText("获取缓存失败");
        }
    }

    @OnClick({R.id.ivBack, R.id.rlBrowse, R.id.rlCache})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                back();
                break;
            case R.id.rlBrowse:
                // The browse-history row only shows a toast; nothing is deleted here.
                ToastUtil.show("浏览记录清空");
                break;
            case R.id.rlCache:
                // The dialog's sure, title and cancel texts are set before show, so the user sees
                // the confirmation wording from the start.
                final DialogBottomNotice dialog = new DialogBottomNotice(ActivityPersonCommonSetting.this);
                dialog.setSureTxt("清除缓存");
                dialog.setTitleTxt("确定清除所有缓存？");
                dialog.setCancelTxt("取消");
                dialog.setICommonDialog(new ICommonDialog() {
                    @Override
                    public void onSurePressed() {
                        MyDataCleanManager.clearAllCache(ActivityPersonCommonSetting.this);
                        try {
                            // If measuring fails here, the label keeps its previous text, and the
                            // success toast is shown either way.
                            tvCache.setText(MyDataCleanManager.getTotalCacheSize(ActivityPersonCommonSetting.this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ToastUtil.show("清除缓存成功");
                    }

                    @Override
                    public void onCancelPressed() {

                    }
                });
                dialog.show();
                break;
        }
    }
}
