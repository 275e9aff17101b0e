/*
 * Connects ActivityPersonalCenterDetail to its layout. The two-argument constructor writes each
 * looked-up view into a field of the activity, and for five of them it also installs a listener
 * that passes the tap to the activity's single onViewClicked method. The binder keeps its own
 * references to those five views so that unbind can remove the listeners after it has nulled every
 * activity field. It must be built after the layout exists, and unbind may run only once. Between
 * the two calls, all thirteen fields are non-null.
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

import com.px.fansme.R;
import com.px.fansme.Widget.roundimage.RoundedImageView;

/**
 * Binds the 13 view fields of ActivityPersonalCenterDetail (an activity) and sends clicks on 5
 * views to onViewClicked. unbind clears the fields and detaches the listeners.
 */
public class ActivityPersonalCenterDetail_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind. Null here marks that the bindings are
   * already gone.
   */
  private ActivityPersonalCenterDetail target;

  /**
   * Each of the five ...View fields holds the same object as the activity field with the same
   * stem. They are kept separately because unbind nulls the activity fields before it detaches the
   * listeners.
   */
  private View ivBackView;

  private View rlHeadView;

  private View rlSignatureTitleView;

  private View rlNickNameView;

  private View rlBirthView;

  @UiThread
  public ActivityPersonalCenterDetail_ViewBinding(ActivityPersonalCenterDetail target) {
    // Views are looked up from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPersonalCenterDetail_ViewBinding(final ActivityPersonalCenterDetail target,
      View source) {
    // The target is stored before any lookup. If a later lookup throws, the fields and listeners
    // already set stay in place, and no binder is returned to undo them.
    this.target = target;

    View view;
    // Each lookup throws with the field name if the id is missing or the view has another type.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    // A view that is both a field and a click source is looked up once. castView checks its type,
    // and that same object goes to the field, to the stored reference and to the listener.
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores a click while an earlier click's re-enable is still
    // pending on the main thread. That state is shared by every such listener, so two fast taps,
    // even on different rows, reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNormalTitle = Utils.findRequiredViewAsType(source, R.id.tvNormalTitle, "field 'tvNormalTitle'", TextView.class);
    // ivRightIcon and tvRightText are bound as fields only, so taps on them reach no handler
    // through this binder.
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.ivRightIcon, "field 'ivRightIcon'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tvRightText, "field 'tvRightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlHead, "field 'rlHead' and method 'onViewClicked'");
    target.rlHead = Utils.castView(view, R.id.rlHead, "field 'rlHead'", RelativeLayout.class);
    rlHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSignatureTitle, "field 'rlSignatureTitle' and method 'onViewClicked'");
    target.rlSignatureTitle = Utils.castView(view, R.id.rlSignatureTitle, "field 'rlSignatureTitle'", RelativeLayout.class);
    rlSignatureTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNickName, "field 'rlNickName' and method 'onViewClicked'");
    target.rlNickName = Utils.castView(view, R.id.rlNickName, "field 'rlNickName'", RelativeLayout.class);
    rlNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBirth, "field 'rlBirth' and method 'onViewClicked'");
    target.rlBirth = Utils.castView(view, R.id.rlBirth, "field 'rlBirth'", RelativeLayout.class);
    rlBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSignatureTitle = Utils.findRequiredViewAsType(source, R.id.tvSignatureTitle, "field 'tvSignatureTitle'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tvBirth, "field 'tvBirth'", TextView.class);
    target.ivHeadGo = Utils.findRequiredViewAsType(source, R.id.ivHeadGo, "field 'ivHeadGo'", ImageView.class);
    // The field acHead is filled from the id ac_head, and the error text names the field, not the
    // id.
    target.acHead = Utils.findRequiredViewAsType(source, R.id.ac_head, "field 'acHead'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPersonalCenterDetail target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvNormalTitle = null;
    target.ivRightIcon = null;
    target.tvRightText = null;
    target.rlHead = null;
    target.rlSignatureTitle = null;
    target.rlNickName = null;
    target.rlBirth = null;
    target.tvSignatureTitle = null;
    target.tvNickName = null;
    target.tvBirth = null;
    target.ivHeadGo = null;
    target.acHead = null;

    // Detaching the listeners drops their references to the target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlHeadView.setOnClickListener(null);
    rlHeadView = null;
    rlSignatureTitleView.setOnClickListener(null);
    rlSignatureTitleView = null;
    rlNickNameView.setOnClickListener(null);
    rlNickNameView = null;
    rlBirthView.setOnClickListener(null);
    rlBirthView = null;
  }
}
