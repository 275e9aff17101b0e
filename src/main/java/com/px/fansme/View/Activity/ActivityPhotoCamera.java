package com.px.fansme.View.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.px.fansme.Base.BaseActivity;
import com.px.fansme.R;
import com.px.fansme.Utils.StatusBarUtil;

/**
 * 拍照入口: the start of posting a photo, from the main "+" button, a red bag's "send" or joining
 * an activity. Its rlCamera entry opens the gallery pick (ActivityPhotoPick), passing on where the
 * post comes from (photo_from) and the activity joined (discover_activity_id).
 */
public class ActivityPhotoCamera extends BaseActivity {

    @BindView(R.id.rlCamera)
    LinearLayout rlCamera;

    /**
     * DefinedKeys.PHOTO_FROM_TOPIC unless the caller says otherwise.
     */
    private int photoFrom;
    /**
     * Only set when joining an activity.
     */
    private String activityId;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_photo_camera;
    }

    @Override
    protected void init() {
        StatusBarUtil.setColor(this, Color.WHITE, 0);

        Bundle b = getIntent().getBundleExtra("bundle");
        if (b != null) {
            photoFrom = b.getInt("photo_from");
            activityId = b.getString("discover_activity_id");
        }

        rlCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redirect2Pick();
            }
        });
    }

    /**
     * pick_from "1" makes ActivityPhotoPick go on to ActivityPhotoSubmit with the chosen photo.
     * This screen closes, so back from the pick returns to where the post was started.
     */
    private void redirect2Pick() {
        Bundle b = new Bundle();
        b.putInt("photo_from", photoFrom);
        b.putString("discover_activity_id", activityId);
        b.putString("pick_from", "1");
        redirectTo(ActivityPhotoPick.class, true, b);
    }
}
