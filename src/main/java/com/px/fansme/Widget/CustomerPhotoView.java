/*
 * A photo card that shows a rounded image inside a sized container, with a movable tag label laid
 * over it. After Butter Knife binding, XML can set the image resource, the tag text and its
 * starting position. Callers can then load a photo by path, and can place the tag so its right
 * edge meets a given x and its vertical center a given y. setProportion() sizes the container from
 * the screen width, as square or 3:4. Tag placement and visibility act only on the left tag view.
 */
package com.px.fansme.Widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Widget.roundimage.RoundedImageView;

public class CustomerPhotoView extends FrameLayout {

    private Context context;
    @BindView(R.id.tvTagLeft)
    CustomerTagViewLeft tvTagLeft;
    @BindView(R.id.tvTagRight)
    CustomerTagViewRight tvTagRight;
    @BindView(R.id.ivPhoto)
    RoundedImageView ivPhoto;
    private String tagTxt;
    @BindView(R.id.rlPhoto)
    RelativeLayout rlPhoto;
    private String photoPath;
    private float photo_x;
    private float photo_y;
    private float photoTag_x;
    private float photoTag_y;
    private String proportion;
    private boolean isVisable = true;
    private CustomerTagViewLeft tagView;

    public CustomerPhotoView(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CustomerPhotoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
        initXml(attrs);
    }

    public CustomerPhotoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
        initXml(attrs);
    }

    private void init() {
        LayoutInflater.from(context).inflate(R.layout.customer_photo, this, true);
        // Binding must finish before initXml() or any setter runs, since all of them dereference
        // the bound views.
        ButterKnife.bind(this, this);
    }

    private void initXml(AttributeSet attrs) {
        // Reads the SlidePhoto styleable: index 0 is an image resource, 1 the tag text, and 2 and
        // 3 the tag's x and y in pixels.
        TypedArray tp = context.obtainStyledAttributes(attrs, R.styleable.SlidePhoto);
        if (tp.hasValue(0)) {
            Glide.with(context)
                    .load(tp.getResourceId(0, R.drawable.default_img))
                    .placeholder(R.drawable.default_img_9)
                    .error(R.drawable.default_img_9)
                    .dontAnimate()
                    .into(ivPhoto);
        }
        if (tp.hasValue(1)) {
            tvTagLeft.setTitleTxt((String) tp.getText(1));
        }

        if (tp.hasValue(2)) {
            tvTagLeft.setX(tp.getDimension(2, 0));
        }
        if (tp.hasValue(3)) {
            tvTagLeft.setY(tp.getDimension(3, 0));
        }
        tp.recycle();
    }

    public float getPhoto_x() {
        // Reports the bounds width of the drawable currently in ivPhoto, so it depends on an image
        // already being set, and stores the value in photo_x.
        photo_x = ivPhoto.getDrawable().getBounds().width();
        return photo_x;
    }

    public float getPhoto_y() {
        // As for width, the height comes from the current drawable's bounds.
        photo_y = ivPhoto.getDrawable().getBounds().height();

        return photo_y;
    }

    public String getTagTxt() {
        return tagTxt;
    }

    public void setTagTxt(String tagTxt) {
        this.tagTxt = tagTxt;
        tvTagLeft.setTitleTxt(tagTxt);
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
        // asBitmap() decodes the path into a Bitmap. Both listener callbacks return false, so
        // Glide still applies its default handling: it sets the bitmap into ivPhoto on success, or
        // the error drawable if one is set on failure.
        Glide.with(context)
                .load(photoPath)
                .asBitmap()
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(ivPhoto);
    }


    public float getPhotoTag_x() {
        return photoTag_x;
    }

    public void setPhotoTag_x(float photoTag_x) {
        this.photoTag_x = photoTag_x;
        // measure(0, 0) passes UNSPECIFIED for both dimensions, so the tag reports its natural
        // content size before it is positioned.
        tvTagLeft.measure(0, 0);
        // The tag's right edge is placed at photoTag_x, clamped to 0 at the left. For a tag 120 px
        // wide, x=200 places it at 80, while x=50 would give -70 and becomes 0.
        tvTagLeft.setX(photoTag_x - tvTagLeft.getMeasuredWidth() < 0 ? 0 : photoTag_x - tvTagLeft.getMeasuredWidth());
    }

    public float getPhotoTag_y() {
        return photoTag_y;
    }

    public void setPhotoTag_y(float photoTag_y) {
        this.photoTag_y = photoTag_y;
        tvTagLeft.measure(0, 0);
        // The tag is vertically centered on photoTag_y, using integer halving, and clamped at the
        // top. For a tag 40 px tall, y=100 gives 80, while y=10 gives -10 and becomes 0.
        tvTagLeft.setY(photoTag_y - tvTagLeft.getMeasuredHeight() / 2 < 0 ? 0 : photoTag_y - tvTagLeft.getMeasuredHeight() / 2);
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
        // "2" makes the container 4/3 as tall as it is wide, and any other value, including null,
        // makes it square. Width is the screen width minus the x60 dimension: with 1080 and 60 px,
        // that is 1020 wide, so the height is 1360 or 1020.
        if ("2".equals(proportion)) {
            rlPhoto.getLayoutParams().height = (int) ((MyApplication.getScreenWidth() - getResources().getDimension(R.dimen.x60)) * 4 / 3);
        } else {
            rlPhoto.getLayoutParams().height = (int) (MyApplication.getScreenWidth() - getResources().getDimension(R.dimen.x60));
        }
    }

    public String getProportion() {
        return proportion;
    }

    public boolean isVisable() {
        return isVisable;
    }

    public void setVisable(boolean visable) {
        isVisable = visable;
        if (visable)
            tvTagLeft.setVisibility(VISIBLE);
        else
            tvTagLeft.setVisibility(GONE);
    }

    public RoundedImageView getIvPhoto() {
        return ivPhoto;
    }


}
