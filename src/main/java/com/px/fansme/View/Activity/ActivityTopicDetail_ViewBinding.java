/*
 * Binds ActivityTopicDetail's annotated view fields from a root view and routes clicks on the back
 * icon, the right icon and the subscribe text to the activity's onViewClicked. The one-argument
 * constructor uses the activity window's decor view as that root. unbind nulls every field and
 * removes the three click listeners, and it may run only once.
 */
package com.px.fansme.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.px.fansme.R;
import com.px.fansme.Widget.RecycleScrollview;
import com.px.fansme.Widget.RecyclerViewNoScroll;
import com.px.fansme.Widget.roundimage.RoundedImageView;

public class ActivityTopicDetail_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null in unbind, which is how a second unbind is detected.
   */
  private ActivityTopicDetail target;

  /**
   * The three clickable views are kept here so unbind can still remove their listeners after the
   * activity's own fields are nulled.
   */
  private View ivBackView;
  private View ivRightIconView;
  private View tvConcernView;

  @UiThread
  public ActivityTopicDetail_ViewBinding(ActivityTopicDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityTopicDetail_ViewBinding(final ActivityTopicDetail target, View source) {
    this.target = target;

    View view;
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipe_target = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipe_target'", RecycleScrollview.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rvPhoto, "field 'rvPhoto'", RecyclerViewNoScroll.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the current one has been handled
    // on the main thread, so a double tap on back triggers a single onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRightIcon, "field 'ivRightIcon' and method 'onViewClicked'");
    target.ivRightIcon = Utils.castView(view, R.id.ivRightIcon, "field 'ivRightIcon'", ImageView.class);
    ivRightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.riPhoto = Utils.findRequiredViewAsType(source, R.id.riPhoto, "field 'riPhoto'", RoundedImageView.class);
    target.riHead = Utils.findRequiredViewAsType(source, R.id.riHead, "field 'riHead'", RoundedImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rlHead, "field 'rlHead'", RelativeLayout.class);
    target.tvTagTitle = Utils.findRequiredViewAsType(source, R.id.tvTagTitle, "field 'tvTagTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvConcern, "field 'tvConcern' and method 'onViewClicked'");
    target.tvConcern = Utils.castView(view, R.id.tvConcern, "field 'tvConcern'", TextView.class);
    tvConcernView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFaqi = Utils.findRequiredViewAsType(source, R.id.tvFaqi, "field 'tvFaqi'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tvIntro, "field 'tvIntro'", TextView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rlAll, "field 'rlAll'", RelativeLayout.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    target.tvNormalTitle = Utils.findRequiredViewAsType(source, R.id.tvNormalTitle, "field 'tvNormalTitle'", TextView.class);
    // vSpan is only hidden or shown, so it is bound as a plain View with no cast.
    target.vSpan = Utils.findRequiredView(source, R.id.vSpan, "field 'vSpan'");
  }

  /**
   * target is nulled first, so a repeated call hits the exception before anything else is touched.
   * After this the activity's view fields are null and must not be used.
   */
  @CallSuper
  @Override
  public void unbind() {
    ActivityTopicDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.swipe_target = null;
    target.rvPhoto = null;
    target.ivBack = null;
    target.ivRightIcon = null;
    target.riPhoto = null;
    target.riHead = null;
    target.rlHead = null;
    target.tvTagTitle = null;
    target.tvConcern = null;
    target.tvFaqi = null;
    target.tvCount = null;
    target.tvIntro = null;
    target.rlAll = null;
    target.tvTag = null;
    target.tvNormalTitle = null;
    target.vSpan = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightIconView.setOnClickListener(null);
    ivRightIconView = null;
    tvConcernView.setOnClickListener(null);
    tvConcernView = null;
  }
}
