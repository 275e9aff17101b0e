/*
 * A photo tile for picking images. It inflates a rounded image with a cover, a pick view and a
 * container, and binds them with Butter Knife. setPhotoPath() loads the given path through Glide
 * into the rounded image, and setShowType() changes how that image is scaled. No XML attributes
 * are read, so any styling comes from the layout or later calls.
 */
package com.px.fansme.Widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.px.fansme.R;
import com.px.fansme.Widget.roundimage.RoundedImageView;

public class CustomerPhotoPickView extends FrameLayout {

    private Context context;
    @BindView(R.id.riPhoto)
    RoundedImageView riPhoto;
    @BindView(R.id.vCover)
    View vCover;
    @BindView(R.id.vPick)
    View vPick;
    private String photoPath;
    @BindView(R.id.rlPhoto)
    RelativeLayout rlPhoto;

    public CustomerPhotoPickView(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CustomerPhotoPickView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater.from(context).inflate(R.layout.customer_photo_pick_view, this, true);
        // The same object is passed as the binding target and as the root to search for views.
        ButterKnife.bind(this, this);
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
        // The same drawable serves as both placeholder and error image, so a failed load looks
        // like a pending one. override(300, 300) decodes at 300x300 px whatever the source size,
        // and dontAnimate shows the result without a crossfade.
        Glide.with(getContext()).load(photoPath)
                .placeholder(R.drawable.default_img_9)
                .error(R.drawable.default_img_9)
                .dontAnimate()
                .override(300, 300)
                .into(riPhoto);
    }

    public void setShowType(ImageView.ScaleType scaleType) {
        riPhoto.setScaleType(scaleType);

    }
}
