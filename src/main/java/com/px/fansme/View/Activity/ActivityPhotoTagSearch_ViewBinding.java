/*
 * Connects ActivityPhotoTagSearch to its layout. The constructor looks up each required view by
 * id, stores it in the activity's fields, and routes ivBack and ivSearch clicks to onViewClicked
 * through debouncing listeners. unbind reverses this by nulling those fields and removing the two
 * click listeners, and it can run only once.
 */
package com.px.fansme.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.px.fansme.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ActivityPhotoTagSearch_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ActivityPhotoTagSearch target;

  /**
   * Kept so that unbind can detach the click listener set on it.
   */
  private View ivBackView;

  private View ivSearchView;

  @UiThread
  public ActivityPhotoTagSearch_ViewBinding(ActivityPhotoTagSearch target) {
    // Searches the activity's whole window, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPhotoTagSearch_ViewBinding(final ActivityPhotoTagSearch target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws at bind time, and the message names the
    // field.
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.edTitle, "field 'edTitle'", EditText.class);
    target.tfWords = Utils.findRequiredViewAsType(source, R.id.tfWords, "field 'tfWords'", TagFlowLayout.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.llRecommend, "field 'llRecommend'", LinearLayout.class);
    target.tfHot = Utils.findRequiredViewAsType(source, R.id.tfHot, "field 'tfHot'", TagFlowLayout.class);
    target.rlNormal = Utils.findRequiredViewAsType(source, R.id.rlNormal, "field 'rlNormal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    // Debouncing drops rapid repeat taps, so back or search is not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'onViewClicked'");
    ivSearchView = view;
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
    ActivityPhotoTagSearch target = this.target;
    // Calling unbind again after the target has been cleared throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edTitle = null;
    target.tfWords = null;
    target.llRecommend = null;
    target.tfHot = null;
    target.rlNormal = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
