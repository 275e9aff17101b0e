/*
 * Binds an ActivityPersonDetail's view fields to the views in its layout and sends taps on four of
 * them to the activity's one onViewClicked handler, then undoes this in unbind. The constructor
 * finds each required view under the source root, casts it to the field's type and stores it on
 * the target. Clickable views are also kept in private fields so that unbind can detach their
 * listeners. Unbind works once only: it clears the target reference first, so a second call
 * throws.
 */
package com.px.fansme.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.px.fansme.R;
import com.px.fansme.Widget.RecyclerViewNoScroll;
import com.px.fansme.Widget.roundimage.RoundedImageView;

public class ActivityPersonDetail_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  private ActivityPersonDetail target;

  /**
   * This field and the three below hold the ivMenu, tvConcern, llMore and ivBack views only so
   * that unbind can remove their click listeners.
   */
  private View view2131296533;

  private View view2131297144;

  private View view2131296589;

  private View view2131296521;

  @UiThread
  public ActivityPersonDetail_ViewBinding(ActivityPersonDetail target) {
    // Searches from the window's decor view, so every id below must exist somewhere in the
    // activity's window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPersonDetail_ViewBinding(final ActivityPersonDetail target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped first, so the same instance can be cast
    // into the field, remembered for unbind and given a listener.
    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rvPhoto, "field 'rvPhoto'", RecyclerViewNoScroll.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tvTopTitle, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivMenu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    view2131296533 = view;
    // The tapped view is passed on so the activity can switch on its id; DebouncingOnClickListener
    // drops further clicks until the main thread runs its re-enable step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", ImageView.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvConcern, "field 'tvConcern' and method 'onViewClicked'");
    target.tvConcern = Utils.castView(view, R.id.tvConcern, "field 'tvConcern'", TextView.class);
    view2131297144 = view;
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
    view = Utils.findRequiredView(source, R.id.llMore, "field 'llMore' and method 'onViewClicked'");
    target.llMore = Utils.castView(view, R.id.llMore, "field 'llMore'", LinearLayout.class);
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headImg = Utils.findRequiredViewAsType(source, R.id.iar_head_img, "field 'headImg'", RoundedImageView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    // ivBack has no field in the activity; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view2131296521 = view;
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
    ActivityPersonDetail target = this.target;
    // Stops a second unbind from running on an already detached target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the guard above.
    this.target = null;

    target.rvPhoto = null;
    target.title = null;
    target.ivMenu = null;
    target.swipeToLoadLayout = null;
    target.progressbar = null;
    target.ivSuccess = null;
    target.tvLoadMore = null;
    target.tvConcern = null;
    target.tvFans = null;
    target.tvIntro = null;
    target.tvName = null;
    target.flPhoto = null;
    target.llMore = null;
    target.headImg = null;
    target.ivEmpty = null;
    target.tvId = null;

    // Removing the listeners stops the views from keeping the target reachable through the
    // anonymous listener classes.
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
    view2131297144.setOnClickListener(null);
    view2131297144 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
  }
}
