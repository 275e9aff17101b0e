package com.px.fansme.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.px.fansme.R;
import com.px.fansme.Widget.GridLineView9;

/**
 * Binds the 8 view fields of ActivityPhotoPick (an activity) and sends clicks on 4 views to
 * onViewClicked. unbind clears the fields and detaches the listeners.
 */
public class ActivityPhotoPick_ViewBinding implements Unbinder {
  private ActivityPhotoPick target;

  private View view2131296521;

  private View view2131297193;

  private View view2131297178;

  private View view2131297194;

  @UiThread
  public ActivityPhotoPick_ViewBinding(ActivityPhotoPick target) {
    // Views are looked up from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPhotoPick_ViewBinding(final ActivityPhotoPick target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field name if the id is missing or the view has another type.
    // The class lists its click views by raw id; res/values/public.xml pins those ids to the
    // names used here, so R.id.<name> has the same value as the number in the annotation.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRightText, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tvRightText, "field 'tvRightText'", TextView.class);
    view2131297193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNormalTitle, "field 'tvNormalTitle' and method 'onViewClicked'");
    target.tvNormalTitle = Utils.castView(view, R.id.tvNormalTitle, "field 'tvNormalTitle'", TextView.class);
    view2131297178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.riPhoto = Utils.findRequiredViewAsType(source, R.id.riPhoto, "field 'riPhoto'", SubsamplingScaleImageView.class);
    target.rlPhotoZoom = Utils.findRequiredViewAsType(source, R.id.rlPhotoZoom, "field 'rlPhotoZoom'", RelativeLayout.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rvPhoto, "field 'rvPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvScaleType, "field 'tvScaleType' and method 'onViewClicked'");
    target.tvScaleType = Utils.castView(view, R.id.tvScaleType, "field 'tvScaleType'", TextView.class);
    view2131297194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vGrid = Utils.findRequiredViewAsType(source, R.id.vGrid, "field 'vGrid'", GridLineView9.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPhotoPick target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvRightText = null;
    target.tvNormalTitle = null;
    target.riPhoto = null;
    target.rlPhotoZoom = null;
    target.rvPhoto = null;
    target.tvScaleType = null;
    target.vGrid = null;

    // Detaching the listeners drops their references to the target.
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
    view2131297193.setOnClickListener(null);
    view2131297193 = null;
    view2131297178.setOnClickListener(null);
    view2131297178 = null;
    view2131297194.setOnClickListener(null);
    view2131297194 = null;
  }
}
