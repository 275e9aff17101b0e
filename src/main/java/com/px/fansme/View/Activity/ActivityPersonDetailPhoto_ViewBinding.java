/*
 * Fills ActivityPersonDetailPhoto's @BindView fields from its layout and routes clicks on
 * tvConcern and ivBack to onViewClicked, which switches on the view id. Every lookup is required,
 * so a layout without one of these ids, or with a different view type under one, fails when
 * binding runs. unbind nulls every field and detaches both click listeners. The target is cleared
 * first, so a second unbind throws.
 */
package com.px.fansme.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.px.fansme.R;
import com.px.fansme.Widget.RecyclerViewNoScroll;
import com.px.fansme.Widget.roundimage.RoundedImageView;

public class ActivityPersonDetailPhoto_ViewBinding implements Unbinder {
  private ActivityPersonDetailPhoto target;

  private View view7f090378;

  private View view7f090109;

  @UiThread
  public ActivityPersonDetailPhoto_ViewBinding(ActivityPersonDetailPhoto target) {
    // Without an explicit source, the window's decor view is searched, so the layout must already
    // be set. The activity's init runs only after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPersonDetailPhoto_ViewBinding(final ActivityPersonDetailPhoto target,
      View source) {
    this.target = target;

    View view;
    // The types requested here must match the declared field types, such as RecyclerViewNoScroll
    // and SwipeToLoadLayout, or the cast check fails.
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rvPhoto, "field 'rvPhoto'", RecyclerViewNoScroll.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tvNormalTitle, "field 'title'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", ImageView.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
    // tvConcern is both a field and a click source. It is looked up once, cast for the field, and
    // kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tvConcern, "field 'tvConcern' and method 'onViewClicked'");
    target.tvConcern = Utils.castView(view, R.id.tvConcern, "field 'tvConcern'", TextView.class);
    view7f090378 = view;
    // The debouncing listener ignores a repeat click in quick succession, which keeps a double tap
    // from sending two follow requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tvFans, "field 'tvFans'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tvIntro, "field 'tvIntro'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.flPhoto = Utils.findRequiredViewAsType(source, R.id.flPhoto, "field 'flPhoto'", FrameLayout.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.iar_head_img, "field 'headImg'", RoundedImageView.class);
    target.swipe_target = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipe_target'", ScrollView.class);
    // ivBack has no field. The view is kept only so unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view7f090109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPersonDetailPhoto target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPhoto = null;
    target.title = null;
    target.swipeToLoadLayout = null;
    target.progressbar = null;
    target.ivSuccess = null;
    target.tvLoadMore = null;
    target.tvConcern = null;
    target.tvFans = null;
    target.tvIntro = null;
    target.tvName = null;
    target.flPhoto = null;
    target.headImg = null;
    target.swipe_target = null;

    // Removing the listeners breaks the link from the kept views back to the activity.
    view7f090378.setOnClickListener(null);
    view7f090378 = null;
    view7f090109.setOnClickListener(null);
    view7f090109 = null;
  }
}
