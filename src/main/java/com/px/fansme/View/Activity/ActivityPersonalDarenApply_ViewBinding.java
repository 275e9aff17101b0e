/*
 * Wires ActivityPersonalDarenApply to its layout. Eight text views become activity fields, and
 * eight views get a listener that calls the activity's onViewClicked with the tapped view. Only
 * tvRightText is in both groups. ivBack and the six rl rows are click sources that this binder
 * assigns to no activity field, so its own references are the only place it keeps them. unbind
 * reverses the constructor in two passes: it first nulls the activity fields, then detaches the
 * listeners through those stored references.
 */
package com.px.fansme.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.px.fansme.R;

/**
 * Binds the 8 view fields of ActivityPersonalDarenApply (an activity) and sends clicks on 8 views
 * to onViewClicked. unbind clears the fields and detaches the listeners.
 */
public class ActivityPersonalDarenApply_ViewBinding implements Unbinder {
  private ActivityPersonalDarenApply target;

  /**
   * Of these eight stored views, only tvRightTextView is also an activity field. The other seven
   * are held nowhere else in this binder.
   */
  private View tvRightTextView;

  private View ivBackView;

  private View rlNameView;

  private View rlSexView;

  private View rlBirthView;

  private View rlTelView;

  private View rlTypeView;

  private View rlSchoolView;

  @UiThread
  public ActivityPersonalDarenApply_ViewBinding(ActivityPersonalDarenApply target) {
    // Views are looked up from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPersonalDarenApply_ViewBinding(final ActivityPersonalDarenApply target,
      View source) {
    // Assigning the target before the lookups means that a failure partway through leaves the
    // earlier fields and listeners set, with no binder to clear them.
    this.target = target;

    View view;
    // Each lookup throws with the field name if the id is missing or the view has another type.
    target.tvNormalTitle = Utils.findRequiredViewAsType(source, R.id.tvNormalTitle, "field 'tvNormalTitle'", TextView.class);
    // tvRightText is found once as a plain View, and then castView checks that it is a TextView. A
    // wrong type in the layout throws before any listener is attached to it.
    view = Utils.findRequiredView(source, R.id.tvRightText, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tvRightText, "field 'tvRightText'", TextView.class);
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six text fields are bound in the order name, birth, sex, tel, type, school, which
    // differs from the order of the rl rows below. The order only decides which missing id is
    // reported first.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tvBirth, "field 'tvBirth'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tvTel, "field 'tvTel'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tvSchool, "field 'tvSchool'", TextView.class);
    // ivBack is bound only for its click, so its error text mentions just the method.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each rl row gets its own listener, yet all of them call the same onViewClicked. There, the
    // only thing that tells the rows apart is the view passed as p0.
    view = Utils.findRequiredView(source, R.id.rlName, "method 'onViewClicked'");
    rlNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSex, "method 'onViewClicked'");
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBirth, "method 'onViewClicked'");
    rlBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTel, "method 'onViewClicked'");
    rlTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlType, "method 'onViewClicked'");
    rlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSchool, "method 'onViewClicked'");
    rlSchoolView = view;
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
    ActivityPersonalDarenApply target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity code that still reads these eight fields gets null.
    target.tvNormalTitle = null;
    target.tvRightText = null;
    target.tvName = null;
    target.tvBirth = null;
    target.tvSex = null;
    target.tvTel = null;
    target.tvType = null;
    target.tvSchool = null;

    // Detaching the listeners drops their references to the target.
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    // Each stored reference is dropped right after its listener is removed, so the binder ends up
    // holding no views.
    rlNameView.setOnClickListener(null);
    rlNameView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    rlBirthView.setOnClickListener(null);
    rlBirthView = null;
    rlTelView.setOnClickListener(null);
    rlTelView = null;
    rlTypeView.setOnClickListener(null);
    rlTypeView = null;
    rlSchoolView.setOnClickListener(null);
    rlSchoolView = null;
  }
}
