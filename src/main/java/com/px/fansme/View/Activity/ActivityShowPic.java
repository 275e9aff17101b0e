/*
 * Shows one image full screen, loaded with Glide into a rounded image view from the "file_path"
 * string inside the intent's "bundle" extra. The back icon closes the screen.
 */
package com.px.fansme.View.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dorverel.app.common_util.util.StatusBarUtil;
import com.px.fansme.Base.BaseActivity;
import com.px.fansme.R;
import com.px.fansme.Widget.roundimage.RoundedImageView;

//查看大图
public class ActivityShowPic extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView comBack;
    @BindView(R.id.is_img)
    RoundedImageView isImg;
    private String imgPath;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_show_pic;
    }

    @Override
    protected void init() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        comBack.setOnClickListener(v -> back());

        // Without the "bundle" extra nothing is loaded and the view stays empty.
        Bundle b = getIntent().getBundleExtra("bundle");
        if (b != null) {
            imgPath = b.getString("file_path", "");
            // isDestroyed is checked because Glide refuses to start a load for a destroyed
            // activity and throws.
            if (imgPath != null && !isDestroyed()) {
                Glide.with(this).load(imgPath)
                        .placeholder(R.drawable.default_img_9)
                        .error(R.drawable.default_img_9)
                        .dontAnimate()
                        .into(isImg);
            }
        }
    }
}
