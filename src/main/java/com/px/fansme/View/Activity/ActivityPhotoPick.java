/*
 * Lets the user pick one image from the device's JPEG and PNG media, frame it in a zoomable
 * preview and save it. load queries the media store into photoList and shows the first existing
 * file. The grid adapter's click callback moves the single selection and swaps the preview. The
 * crop frame width comes either from the launching bundle or from the ratio toggle. On confirm the
 * preview is drawn into the static bm and saved as a JPEG, then either passed on to
 * ActivityPhotoSubmit or returned to the caller with result code 1.
 */
package com.px.fansme.View.Activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dorverel.app.common_util.util.LogUtil;
import com.px.fansme.AppConfig;
import com.px.fansme.Base.BaseActivity;
import com.px.fansme.Entity.PhotoPickBean;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.BitmapUtil;
import com.px.fansme.Utils.StatusBarUtil;
import com.px.fansme.View.Adapter.AdapterPhotoPick;
import com.px.fansme.View.Adapter.Interefaces.IPhotoPick;
import com.px.fansme.Widget.CustomerPhotoPickView;
import com.px.fansme.Widget.GridLineView9;
import com.px.fansme.Widget.StaggeredDividerItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ActivityPhotoPick extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvRightText)
    TextView tvRightText;
    @BindView(R.id.tvNormalTitle)
    TextView tvNormalTitle;
    @BindView(R.id.riPhoto)
    SubsamplingScaleImageView riPhoto;
    @BindView(R.id.rlPhotoZoom)
    RelativeLayout rlPhotoZoom;
    @BindView(R.id.rvPhoto)
    RecyclerView rvPhoto;
    private AdapterPhotoPick pickAdapter;
    private List<PhotoPickBean> photoList = new ArrayList<>();
    /**
     * Holds the bitmap last captured from the preview on confirm; it is public and static, so it
     * is not tied to one activity instance.
     */
    public static Bitmap bm;
    @BindView(R.id.tvScaleType)
    TextView tvScaleType;
    @BindView(R.id.vGrid)
    GridLineView9 vGrid;
    /**
     * Index in photoList of the selected photo; it starts at 0, matching load, which marks the
     * first photo as selected.
     */
    private int lastPickPosition;

    /**
     * These four values come from the launching bundle. photoFrom and activityId are only passed
     * on to ActivityPhotoSubmit, proportion fixes the crop ratio, and pickFrom chooses between
     * forwarding the file and returning it.
     */
    private int photoFrom;
    private String activityId;
    private String proportion;
    private String pickFrom;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_photo_pick;
    }

    @Override
    protected void init() {
        StatusBarUtil.setTranslucent(this);
        tvNormalTitle.setText("全部照片");
        // Makes the preview box square, as tall as the screen is wide.
        rlPhotoZoom.getLayoutParams().height = MyApplication.getScreenWidth();
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);//瀑布布局
        rvPhoto.setLayoutManager(layoutManager);
        rvPhoto.addItemDecoration(new StaggeredDividerItemDecoration(this, (int) getResources().getDimension(R.dimen.x2)));
        // With no item animator, the two notifyItemChanged calls made on each selection rebind
        // rows without the default change animation.
        rvPhoto.setItemAnimator(null);
        rvPhoto.setAdapter(pickAdapter = new AdapterPhotoPick(this));

        pickAdapter.setiPhotoPick(new IPhotoPick() {
            @Override
            public void clickItem(CustomerPhotoPickView cppPhoto, int position) {
                // Clearing the old selection before setting the new one leaves a single item
                // selected. Clicking the item that is already selected clears it and then sets it
                // again, so it stays selected.
                photoList.get(lastPickPosition).setSelected(false);
                photoList.get(position).setSelected(true);
                riPhoto.setImage(ImageSource.uri(photoList.get(position).getPhotoPath()));
                pickAdapter.notifyItemChanged(lastPickPosition);
                pickAdapter.notifyItemChanged(position);
                lastPickPosition = position;
            }
        });

        Bundle b = getIntent().getBundleExtra("bundle");
        if (b != null) {
            photoFrom = b.getInt("photo_from");
            pickFrom = b.getString("pick_from");
            activityId = b.getString("discover_activity_id");
            proportion = b.getString("IS_SQUARE");// 1-长图 2-方图
            // When the caller fixes a ratio, the toggle is hidden and its click listener removed,
            // so the user cannot change it; with no value the toggle stays usable.
            if (proportion != null) {
                tvScaleType.setVisibility(View.GONE);
                tvScaleType.setOnClickListener(null);


                RelativeLayout.LayoutParams lm;
                // Value 1 gives a full-width frame labeled 4:3. Value 2 and any other value give a
                // frame 0.75 of the screen width labeled 1:1, for example 810 px on a 1080 px
                // screen. The label text is what confirm later reads to report the ratio.
                if ("1".equals(proportion)) {
                    vGrid.setMaxWith(MyApplication.getScreenWidth());
                    tvScaleType.setText("4:3");
                    lm = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                } else if ("2".equals(proportion)) {
                    vGrid.setMaxWith((int) (MyApplication.getScreenWidth() * 0.75));
                    tvScaleType.setText("1:1");
                    lm = new RelativeLayout.LayoutParams((int) (MyApplication.getScreenWidth() * 0.75), RelativeLayout.LayoutParams.MATCH_PARENT);
                } else {
                    vGrid.setMaxWith((int) (MyApplication.getScreenWidth() * 0.75));
                    tvScaleType.setText("1:1");
                    lm = new RelativeLayout.LayoutParams((int) (MyApplication.getScreenWidth() * 0.75), RelativeLayout.LayoutParams.MATCH_PARENT);
                }
                // The same centered params object goes to both the preview and the grid overlay,
                // so the grid lines up with the crop area.
                lm.addRule(RelativeLayout.CENTER_HORIZONTAL);
                riPhoto.setLayoutParams(lm);
                vGrid.setLayoutParams(lm);
            }
        }
        load();
        setListener();
    }

    private void setListener() {
        // Each scale change of the preview flashes the grid overlay; center moves are ignored.
        riPhoto.setOnStateChangedListener(new SubsamplingScaleImageView.OnStateChangedListener() {
            @Override
            public void onScaleChanged(float newScale, int origin) {
                LogUtil.i(AppConfig.LOG_TAG, "scale_loading--- newScale:" + newScale);
                startGirdAnim();
            }

            @Override
            public void onCenterChanged(PointF newCenter, int origin) {
            }
        });
    }

    private void load() {
        ContentResolver contentResolver = getContentResolver();
        // Asks for the file path of JPEG and PNG rows, highest id first, so the most recently
        // added image heads the list and becomes the initial preview.
        Cursor cursor = contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA}, MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{"image/jpeg", "image/png"},
                MediaStore.Images.Media._ID + " DESC");
        boolean isFirst = true;
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                File file = new File(path);
                // Rows whose file no longer exists are skipped, so isFirst marks the first file
                // that does exist, not the first row.
                if (file.exists()) {
                    PhotoPickBean photoPickBean = new PhotoPickBean();
                    photoPickBean.setPhotoPath(path);
                    if (isFirst) {
                        photoPickBean.setSelected(true);
                    } else {
                        photoPickBean.setSelected(false);
                    }
                    isFirst = false;
                    photoList.add(photoPickBean);
                }
            }
            cursor.close();
        }
        // With no matching images the preview stays empty and the adapter gets an empty list.
        if (photoList.size() > 0) {
            riPhoto.setImage(ImageSource.uri(photoList.get(0).getPhotoPath()));
        }
        pickAdapter.freshData(photoList);
    }

    @OnClick({2131296521, 2131297178, 2131297193, 2131297194})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                back();
                break;
            case R.id.tvRightText:
                // Captures what the preview currently draws, with the user's zoom and pan applied,
                // rather than the source file; the output is named after the current time in
                // milliseconds.
                bm = convertViewToBitmap(riPhoto);
                String img_path = getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath() + File.separator + System.currentTimeMillis() + ".jpeg";
                BitmapUtil.saveJPGE_After(this, bm, img_path, 50);
                // When pickFrom is 1 the saved file goes on to ActivityPhotoSubmit, and a 1:1
                // label is sent as IS_SQUARE 2, anything else as 1. Otherwise the path goes back
                // to the caller with result code 1.
                if ("1".equals(pickFrom)) {
                    Bundle b = new Bundle();
                    b.putString("file_path", img_path);
                    b.putInt("photo_from", photoFrom);
                    b.putString("discover_activity_id", activityId);
                    b.putString("IS_SQUARE","1:1".equals(tvScaleType.getText().toString())?"2":"1");
                    redirectTo(ActivityPhotoSubmit.class, true, b);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("img_path", img_path);
                    setResult(1, intent);
                    back();
                }
                break;
            case R.id.tvScaleType:
                RelativeLayout.LayoutParams lm;
                // Flips between the two frames by reading the current label: 1:1 switches to the
                // full-width 4:3 frame, anything else to the 0.75-width 1:1 frame.
                if ("1:1".equals(tvScaleType.getText().toString())) {
                    vGrid.setMaxWith(MyApplication.getScreenWidth());
                    tvScaleType.setText("4:3");
                    lm = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                } else {
                    vGrid.setMaxWith((int) (MyApplication.getScreenWidth() * 0.75));
                    tvScaleType.setText("1:1");
                    lm = new RelativeLayout.LayoutParams((int) (MyApplication.getScreenWidth() * 0.75), RelativeLayout.LayoutParams.MATCH_PARENT);
                }
                lm.addRule(RelativeLayout.CENTER_HORIZONTAL);
                riPhoto.setLayoutParams(lm);
                vGrid.setLayoutParams(lm);
                break;
            default:
                break;

        }
    }

    /**
     * 将要保存图片的视图
     *
     * @return bitmap
     */
    private Bitmap convertViewToBitmap(View view) {
        // Builds the view's drawing cache and returns that cached bitmap, which reflects the
        // view's current on-screen content.
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 101 and result code 1 is handed straight to this activity's
        // own caller with the same data, and back is then called.
        if (requestCode == 101 && resultCode == 1) {
            setResult(1, data);
            back();
        }
    }

    private void startGirdAnim() {
        // The fade-in has no duration set, so the visible effect is the 300 ms fade from opaque to
        // transparent. fillAfter keeps the grid transparent until the next scale change restarts
        // the animation.
        AnimationSet amSet = new AnimationSet(true);

        AlphaAnimation amStart = new AlphaAnimation(0, 1);
        AlphaAnimation amEnd = new AlphaAnimation(1, 0);

        amEnd.setDuration(300);

        amSet.addAnimation(amStart);
        amSet.addAnimation(amEnd);
        amSet.setFillAfter(true);
        vGrid.startAnimation(amSet);
    }
}
