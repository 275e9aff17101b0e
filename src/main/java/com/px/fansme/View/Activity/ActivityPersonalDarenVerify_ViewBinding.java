/*
 * Wires ActivityPersonalDarenVerify to its layout. Nine views become activity fields, and four of
 * them (ivBack, the two rl verify rows and btnSubmit) also pass taps to the activity's
 * onViewClicked. The binder keeps its own reference to each of those four so that unbind can
 * detach the listeners after nulling the fields. Every clickable view here is also a field, so the
 * four stored references point at objects the activity also holds until unbind.
 */
package com.px.fansme.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.px.fansme.R;
import com.px.fansme.Widget.roundimage.RoundedImageView;

/**
 * Binds the 9 view fields of ActivityPersonalDarenVerify (an activity) and sends clicks on 4 views
 * to onViewClicked. unbind clears the fields and detaches the listeners.
 */
public class ActivityPersonalDarenVerify_ViewBinding implements Unbinder {
  private ActivityPersonalDarenVerify target;

  private View ivBackView;

  private View rlVerifyPosView;

  private View rlVerifyNegView;

  /**
   * Stored as a plain View even though the field is a Button, because setOnClickListener needs
   * nothing more.
   */
  private View btnSubmitView;

  @UiThread
  public ActivityPersonalDarenVerify_ViewBinding(ActivityPersonalDarenVerify target) {
    // Views are looked up from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPersonalDarenVerify_ViewBinding(final ActivityPersonalDarenVerify target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field name if the id is missing or the view has another type.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNormalTitle = Utils.findRequiredViewAsType(source, R.id.tvNormalTitle, "field 'tvNormalTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlVerifyPos, "field 'rlVerifyPos' and method 'onViewClicked'");
    // The Pos and Neg groups share one shape: a clickable rl row, then its ic ImageView and its
    // img RoundedImageView, which are bound as fields without listeners.
    target.rlVerifyPos = Utils.castView(view, R.id.rlVerifyPos, "field 'rlVerifyPos'", RelativeLayout.class);
    rlVerifyPosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.icVerifyPos = Utils.findRequiredViewAsType(source, R.id.icVerifyPos, "field 'icVerifyPos'", ImageView.class);
    target.imgVerifyPos = Utils.findRequiredViewAsType(source, R.id.imgVerifyPos, "field 'imgVerifyPos'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.rlVerifyNeg, "field 'rlVerifyNeg' and method 'onViewClicked'");
    target.rlVerifyNeg = Utils.castView(view, R.id.rlVerifyNeg, "field 'rlVerifyNeg'", RelativeLayout.class);
    rlVerifyNegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.icVerifyNeg = Utils.findRequiredViewAsType(source, R.id.icVerifyNeg, "field 'icVerifyNeg'", ImageView.class);
    target.imgVerifyNeg = Utils.findRequiredViewAsType(source, R.id.imgVerifyNeg, "field 'imgVerifyNeg'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    // castView accepts a Button or any subclass of it. Any other view type throws, naming the
    // field btnSubmit.
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // The debounce state is shared with the row listeners. A tap on btnSubmit that comes before
    // the main thread has run the re-enable posted by a row's click is dropped.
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
    ActivityPersonalDarenVerify target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the activity's nine fields stay null unless a new binder is constructed.
    target.ivBack = null;
    target.tvNormalTitle = null;
    target.rlVerifyPos = null;
    target.icVerifyPos = null;
    target.imgVerifyPos = null;
    target.rlVerifyNeg = null;
    target.icVerifyNeg = null;
    target.imgVerifyNeg = null;
    // After this last field, the listeners are removed through the binder's own references,
    // because the activity fields that pointed at those views are already null.
    target.btnSubmit = null;

    // Detaching the listeners drops their references to the target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlVerifyPosView.setOnClickListener(null);
    rlVerifyPosView = null;
    rlVerifyNegView.setOnClickListener(null);
    rlVerifyNegView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
