/*
 * Connects ActivityActivityDetail's annotated fields to the views in a layout, and routes clicks
 * on the back icon, right icon and follow button to its onViewClicked. The constructor looks up
 * each required view by id, casts it to the field's type and stores it on the target. unbind
 * reverses this by nulling those fields and removing the click listeners. The three clickable
 * views are also held here, so their listeners can still be removed after the target's fields are
 * cleared.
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

public class ActivityActivityDetail_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private ActivityActivityDetail target;

  private View ivBackView;
  private View ivRightIconView;
  private View tvConcernView;

  @UiThread
  public ActivityActivityDetail_ViewBinding(ActivityActivityDetail target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // before binding or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityActivityDetail_ViewBinding(final ActivityActivityDetail target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with a message naming the field if the id is absent or the view
    // is not of the expected type.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipe_target = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipe_target'", RecycleScrollview.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rvPhoto, "field 'rvPhoto'", RecyclerViewNoScroll.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // reaches onViewClicked once.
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
    // vSpan is declared as a plain View, so no cast is needed.
    target.vSpan = Utils.findRequiredView(source, R.id.vSpan, "field 'vSpan'");
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tvTopic, "field 'tvTopic'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityActivityDetail target = this.target;
    // Unbinding twice is treated as a state error rather than ignored.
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
    target.tvTopic = null;
    target.tvDate = null;

    // Listeners are removed through the views kept here, because the target's fields were nulled
    // just above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightIconView.setOnClickListener(null);
    ivRightIconView = null;
    tvConcernView.setOnClickListener(null);
    tvConcernView = null;
  }
}
