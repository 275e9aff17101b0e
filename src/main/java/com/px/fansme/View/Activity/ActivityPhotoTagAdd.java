/*
 * Lets the user place one text tag on a photo and returns where it sits. init reads the photo
 * path, shape flag and an optional saved word and position from the "bundle" extra, shows the
 * photo and requests suggested tags into a three-column grid. A grid choice, a word from the
 * search screen (request 100) or the saved word all go through addTagView, which replaces any
 * earlier tag; onTouch then drags it. The right title button turns the tag's position into
 * fractions of rlTag and returns them with result code 1.
 */
package com.px.fansme.View.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.px.fansme.AppNetConstant;
import com.px.fansme.Base.BaseActivity;
import com.px.fansme.Base.BaseStringCallback;
import com.px.fansme.Entity.Event.EmptyEvent;
import com.px.fansme.Entity.PhotoTag;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.StatusBarUtil;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.View.Adapter.AdapterPhotoTag;
import com.px.fansme.View.Adapter.Interefaces.IPhotoTag;
import com.px.fansme.Widget.CustomerTagViewLeft;
import com.px.fansme.Widget.ICustomerTagView;
import com.px.fansme.Widget.RecyclerViewNoScroll;
import com.px.fansme.Widget.roundimage.RoundedImageView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityPhotoTagAdd extends BaseActivity implements ICustomerTagView, View.OnTouchListener {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvNormalTitle)
    TextView tvNormalTitle;
    @BindView(R.id.tvRightText)
    TextView tvRightText;
    @BindView(R.id.riPhoto)
    RoundedImageView riPhoto;
    @BindView(R.id.rlTag)
    RelativeLayout rlTag;
    @BindView(R.id.rvTag)
    RecyclerViewNoScroll rvTag;
    @BindView(R.id.rlTagAdd)
    RelativeLayout rlTagAdd;
    /**
     * "1" makes addTagView treat the photo area as square; any other value, including null when
     * IS_SQUARE is absent, gives a height of four thirds of the width.
     */
    private String isSquare = "1";
    private String photoPath;
    /**
     * Saved position as fraction strings, parsed with Float.valueOf in addTagView. Once set, every
     * tag added later, from the grid or from search, is placed at this spot rather than centred.
     */
    private String floatX;
    private String floatY;
    private String tagWord;
    /**
     * The one tag currently shown; null until addTagView first runs, and the confirm button will
     * not finish while it is null.
     */
    private CustomerTagViewLeft tagView;
    private AdapterPhotoTag tagAdapter;
    /**
     * Grid click positions index into this list, so it must keep the order of the data handed to
     * the adapter.
     */
    private List<PhotoTag.DataBean> tagList = new ArrayList<>();


    @Override
    protected int setLayoutId() {
        return R.layout.activity_photo_tag_add;
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        Bundle b = getIntent().getBundleExtra("bundle");
        if (b != null) {
            try {
                isSquare = b.getString("IS_SQUARE");
                // Concatenation turns a missing IMG_PATH into the text "null" instead of null, so
                // new File does not throw here.
                photoPath = "" + b.getString("IMG_PATH");
                Uri uri = Uri.fromFile(new File(photoPath));
                if (!isDestroyed()) {
                    Glide.with(this).load(uri).error(R.drawable.default_img_9).into(riPhoto);
                }
                rvTag.setAdapter(tagAdapter = new AdapterPhotoTag(this));
                rvTag.setLayoutManager(new GridLayoutManager(this, 3));
                tagAdapter.setiPhotoTag(new IPhotoTag() {
                    @Override
                    public void clickItem(int position) {
                        addTagView(tagList.get(position).getName());
                    }
                });
                // Read before the saved word is added, so addTagView places that tag at its saved
                // spot instead of centring it.
                floatX = b.getString("FLOAT_X");
                floatY = b.getString("FLOAT_Y");
                tagWord = b.getString("TAG_WORD");
                if (tagWord != null && !"".equals(tagWord)) {
                    addTagView(tagWord);
                }
                loadTag();
            } catch (Exception e) {
                ToastUtil.show("加载失败！");
                back();
            }
        } else {
            ToastUtil.show("加载失败！");
            back();
        }

    }

    /**
     * Sends the user id and token, where String.valueOf turns null into the text "null". Status 1
     * with a non-empty list appends to tagList and refreshes the grid; status 1 with an empty or
     * missing list changes nothing; any other status hides rlTagAdd. Results are appended, not
     * replaced, and only init calls this.
     */
    private void loadTag() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        OkHttpUtils
                .post()
                .url(AppNetConstant.GET_MORE_PHOTO_TAGS)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        Gson gson = new Gson();
                        PhotoTag bean = gson.fromJson(response, PhotoTag.class);
                        if (bean.getStatus() == 1) {
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                tagList.addAll(bean.getData());
                                tagAdapter.freshData(tagList);
                            }
                        } else {
                            rlTagAdd.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @OnClick({R.id.ivBack, R.id.llMore, R.id.tvRightText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                back();
                break;
            case R.id.tvRightText:
                if (tagView != null) {
                    // getX() is left plus translation, so it covers both the centred layout and
                    // the setX placement of a saved spot or a drag. The stored values are the
                    // tag's right edge and its vertical centre as fractions of rlTag. For example,
                    // left 300 and width 200 in a 1000-wide area give "0.50".
                    String x = formatRatio((((int) (tagView.getX()) + tagView.getWidth())), rlTag.getWidth());
                    // Integer halving: a top of 150 and height of 101 give a centre of 200, which
                    // in a 500-high area yields "0.40".
                    String y = formatRatio(((int) (tagView.getY()) + tagView.getHeight() / 2), rlTag.getHeight());
                    Intent intent = new Intent();
                    intent.putExtra("float_x", x);
                    intent.putExtra("float_y", y);
                    intent.putExtra("info", tagView.getTitleTxt());
                    // The caller receives result code 1 with float_x, float_y and info; ivBack
                    // closes without setting a result.
                    setResult(1, intent);
                    back();
                } else {
                    ToastUtil.show("请选择标签");
                }
                break;
            case R.id.llMore:
                redirectToForResult(ActivityPhotoTagSearch.class, 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 1 from the search request carries search_content, and its word replaces the
        // current tag. For request 101, result 1 and result 2 both close this screen with result 1
        // and no data.
        if (resultCode == 1 && requestCode == 100) {
            String tagWord = data.getStringExtra("search_content");
            addTagView(tagWord);
        }
        if (resultCode == 1 && requestCode == 101) {
            setResult(1);
            back();
        } else if (resultCode == 2 && requestCode == 101) {
            setResult(1);
            back();
        }
    }

    /**
     * Removing the old view first keeps at most one tag in rlTag. With a saved spot, w (screen
     * width less the x60 dimension) is used as the area's width and h is w or w*4/3. For w=1000,
     * floatX "0.50" and measured width 200, setX gives 300, so the right edge lands at 500, the
     * point the confirm step stores.
     */
    private void addTagView(String tagWord) {
        if (tagView != null) rlTag.removeView(tagView);
        tagView = new CustomerTagViewLeft(this);
        tagView.setTitleTxt(tagWord);
        tagView.setOnTouchListener(this);
        rlTag.addView(tagView);
        if (floatX != null && !"".equals(floatX)) {
            int w = (int) (MyApplication.getScreenWidth() - getResources().getDimension(R.dimen.x60));
            int h = 0;
            if ("1".equals(isSquare)) {
                h = w;
            } else {
                h = w * 4 / 3;
            }
            // measure(0, 0) asks for the natural size with no limits, needed because getWidth and
            // getHeight are still 0 right after addView.
            tagView.measure(0, 0);
            tagView.setX(w * Float.valueOf(floatX) - tagView.getMeasuredWidth());
            tagView.setY(h * Float.valueOf(floatY) - tagView.getMeasuredHeight() / 2);
        } else {
            // Without a saved spot the tag takes the x50 dimension as height and is centred by
            // layout rules instead of by setX and setY.
            RelativeLayout.LayoutParams lm = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, (int) getResources().getDimension(R.dimen.x50));
            lm.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            tagView.setLayoutParams(lm);
        }
    }

    /**
     * Raw screen coordinates of the previous touch event; each move applies only the change since
     * then and stores the new point.
     */
    private int sx;
    private int sy;

    // Drags the tag view, keeping it inside the tag area.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v instanceof CustomerTagViewLeft) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    sx = (int) event.getRawX();
                    sy = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    break;
                case MotionEvent.ACTION_MOVE:
                    int x = (int) event.getRawX();
                    int y = (int) event.getRawY();
                    int dx = x - sx;
                    int dy = y - sy;
                    // x and y include the translation that addTagView sets for a saved spot.
                    int l = (int) v.getX();
                    int r = l + v.getWidth();
                    int t = (int) v.getY();
                    int b = t + v.getHeight();
                    // Limits are checked on the position before this move's change is added, so
                    // one move can carry the view past an edge by that distance; the next move
                    // starts from the clamped position. With rlTag's right at 1000, x40 of 40 and
                    // width 200, r becomes 960 and l 760.
                    if (l <= 0) {
                        l = 0;
                        r = l + v.getWidth();
                    }
                    if (t <= 0) {
                        t = 0;
                        b = t + v.getHeight();
                    }
                    if (r > rlTag.getRight() - getResources().getDimension(R.dimen.x40)) {
                        r = (int) (rlTag.getRight() - getResources().getDimension(R.dimen.x40));
                        l = r - v.getWidth();
                    }
                    if (b > rlTag.getBottom() - getResources().getDimension(R.dimen.x40)) {
                        b = (int) (rlTag.getBottom() - getResources().getDimension(R.dimen.x40));
                        t = b - v.getHeight();
                    }
                    v.setX(l + dx);
                    v.setY(t + dy);
                    sx = (int) event.getRawX();
                    sy = (int) event.getRawY();
                    v.postInvalidate();
                    break;
            }
        }
        // Keeps parent containers from taking over the gesture; returning true consumes every
        // event, including for views that are not tags.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }


    /**
     * Tag and circle callbacks are ignored on this screen; only dragging is handled.
     */
    @Override
    public void clickTag(String info) {

    }

    @Override
    public void clickCircle(String info) {

    }

    @Subscribe
    public void onEvent(EmptyEvent event) {
        back();
    }

    // Ratio x / y as a two-decimal string, clamped at zero.
    private String formatRatio(int x, int y) {
        // Float division is used, so a y of 0 gives infinity or NaN rather than an exception, and
        // results above 1 are not capped.
        DecimalFormat df = new DecimalFormat("0.00");
        float result = (float) x / (float) y;
        return df.format(result < 0 ? 0.00 : result);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in init, so bus events stop reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
