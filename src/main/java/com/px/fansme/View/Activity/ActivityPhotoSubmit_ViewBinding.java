/*
 * Connects an ActivityPhotoSubmit's view fields and click handling to a view tree, and later
 * undoes that connection. The constructor looks up each required id in the source tree, casts the
 * view to the field's type and assigns it on the target. Nine clickable views get a debouncing
 * listener that forwards every click to the target's single onViewClicked, which must tell them
 * apart by the view it receives. The binding keeps the target and its own references to those nine
 * views, so unbind can clear the target's fields and detach the listeners. A binding can be
 * cleared only once.
 */
package com.px.fansme.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.px.fansme.R;
import com.px.fansme.Widget.RecyclerViewNoScroll;

public class ActivityPhotoSubmit_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind recognises a binding
   * that has already been cleared.
   */
  private ActivityPhotoSubmit target;

  /**
   * This and the other eight View fields hold the clickable views only so unbind can remove their
   * listeners, because by then the target's own fields have been nulled.
   */
  private View llOnlineView;

  private View llUnderlineView;

  private View preCompleteView;

  private View llLocationView;

  private View rlRedView;

  private View rlTagView;

  private View rlTopicView;

  /**
   * tvBack and tvCancel have no field on the target, so this reference and tvCancelView are the
   * only handles through which unbind reaches them.
   */
  private View tvBackView;

  private View tvCancelView;

  @UiThread
  public ActivityPhotoSubmit_ViewBinding(ActivityPhotoSubmit target) {
    // Searches the whole window's decor view, so the activity's content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPhotoSubmit_ViewBinding(final ActivityPhotoSubmit target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped first, then cast for the target field,
    // then kept in the matching binding field.
    View view;
    // Each findRequired call throws an IllegalStateException naming the field when the id is
    // absent from source, and castView throws when the view has another type, so a layout that
    // drops or retypes one of these ids fails here rather than later.
    target.edInfo = Utils.findRequiredViewAsType(source, R.id.edInfo, "field 'edInfo'", EditText.class);
    target.rlEd = Utils.findRequiredViewAsType(source, R.id.rlEd, "field 'rlEd'", RelativeLayout.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rvPhoto, "field 'rvPhoto'", RecyclerViewNoScroll.class);
    target.ivOnline = Utils.findRequiredViewAsType(source, R.id.ivOnline, "field 'ivOnline'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llOnline, "field 'llOnline' and method 'onViewClicked'");
    target.llOnline = Utils.castView(view, R.id.llOnline, "field 'llOnline'", LinearLayout.class);
    llOnlineView = view;
    // DebouncingOnClickListener drops further clicks after one is accepted until the main thread
    // runs its re-enable post, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivUnderline = Utils.findRequiredViewAsType(source, R.id.ivUnderline, "field 'ivUnderline'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llUnderline, "field 'llUnderline' and method 'onViewClicked'");
    target.llUnderline = Utils.castView(view, R.id.llUnderline, "field 'llUnderline'", LinearLayout.class);
    llUnderlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pre_complete, "field 'preComplete' and method 'onViewClicked'");
    target.preComplete = Utils.castView(view, R.id.pre_complete, "field 'preComplete'", TextView.class);
    preCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLocation, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.llLocation, "field 'llLocation'", LinearLayout.class);
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.rlLocation = Utils.findRequiredViewAsType(source, R.id.rlLocation, "field 'rlLocation'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlRed, "field 'rlRed' and method 'onViewClicked'");
    target.rlRed = Utils.castView(view, R.id.rlRed, "field 'rlRed'", RelativeLayout.class);
    rlRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRedTxt = Utils.findRequiredViewAsType(source, R.id.tvRedTxt, "field 'tvRedTxt'", TextView.class);
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tvRed, "field 'tvRed'", TextView.class);
    target.ivRed = Utils.findRequiredViewAsType(source, R.id.ivRed, "field 'ivRed'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlTag, "field 'rlTag' and method 'onViewClicked'");
    target.rlTag = Utils.castView(view, R.id.rlTag, "field 'rlTag'", RelativeLayout.class);
    rlTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTagTxt = Utils.findRequiredViewAsType(source, R.id.tvTagTxt, "field 'tvTagTxt'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.ivTag, "field 'ivTag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlTopic, "field 'rlTopic' and method 'onViewClicked'");
    target.rlTopic = Utils.castView(view, R.id.rlTopic, "field 'rlTopic'", RelativeLayout.class);
    rlTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopicTxt = Utils.findRequiredViewAsType(source, R.id.tvTopicTxt, "field 'tvTopicTxt'", TextView.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tvTopic, "field 'tvTopic'", TextView.class);
    target.ivTopic = Utils.findRequiredViewAsType(source, R.id.ivTopic, "field 'ivTopic'", ImageView.class);
    // Bound for the click only: nothing is assigned on the target, and the description passed on
    // names just the method.
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
    tvCancelView = view;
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
    ActivityPhotoSubmit target = this.target;
    // this.target is nulled before the fields are cleared, so a second call to unbind always
    // reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no view references from this binding, and any use of these
    // fields throws NullPointerException.
    target.edInfo = null;
    target.rlEd = null;
    target.rvPhoto = null;
    target.ivOnline = null;
    target.llOnline = null;
    target.ivUnderline = null;
    target.llUnderline = null;
    target.preComplete = null;
    target.llLocation = null;
    target.tvLocation = null;
    target.rlLocation = null;
    target.rlRed = null;
    target.tvRedTxt = null;
    target.tvRed = null;
    target.ivRed = null;
    target.rlTag = null;
    target.tvTagTxt = null;
    target.tvTag = null;
    target.ivTag = null;
    target.rlTopic = null;
    target.tvTopicTxt = null;
    target.tvTopic = null;
    target.ivTopic = null;

    // The anonymous listeners capture target, so removing them also ends each view's reference to
    // the activity; the views are reached through the binding's own fields because the target's
    // were nulled above.
    llOnlineView.setOnClickListener(null);
    llOnlineView = null;
    llUnderlineView.setOnClickListener(null);
    llUnderlineView = null;
    preCompleteView.setOnClickListener(null);
    preCompleteView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    rlRedView.setOnClickListener(null);
    rlRedView = null;
    rlTagView.setOnClickListener(null);
    rlTagView = null;
    rlTopicView.setOnClickListener(null);
    rlTopicView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
