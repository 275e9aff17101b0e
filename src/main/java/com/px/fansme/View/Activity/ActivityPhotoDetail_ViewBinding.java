/*
 * Connects ActivityPhotoDetail to its layout. The constructor looks up each view by id under a
 * root view, checks its type and stores it in the activity's field. For clickable views it also
 * attaches a debouncing listener that forwards to the single target.onViewClicked handler. Those
 * clickable views are kept in this object's own fields as well, so unbind can detach their
 * listeners after it has cleared the activity's fields. Construction must run on the UI thread
 * once the layout exists, and unbind may be called only once; a second call throws.
 */
package com.px.fansme.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.px.fansme.R;
import com.px.fansme.Widget.RecyclerViewNoScroll;
import com.px.fansme.Widget.roundimage.RoundedImageView;

/**
 * Each instance binds one activity, and the anonymous listeners capture that activity, so the
 * views keep it reachable until unbind removes them.
 */
public class ActivityPhotoDetail_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; a null value is what marks the
   * bindings as already cleared.
   */
  private ActivityPhotoDetail target;

  /**
   * Each view here got a click listener. They are held in this object because unbind nulls the
   * activity's fields before it detaches the listeners, so it cannot read the views back from the
   * activity.
   */
  private View ivBackView;
  private View ivMenuView;
  private View iarHeadImgView;
  private View iarConcernView;
  private View tvTitleView;
  private View ivLikeView;
  private View ivCommentView;
  private View tvChatView;
  private View tvAllCommentView;
  private View tvGoCommentView;
  private View rlUserInfoView;
  private View ivRedBagIconView;
  private View redSpan1View;
  private View redSpan2View;
  private View ivRedBagView;

  @UiThread
  public ActivityPhotoDetail_ViewBinding(ActivityPhotoDetail target) {
    // Uses the window's decor view as the search root, so any id in the activity's content view
    // can be found; the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPhotoDetail_ViewBinding(final ActivityPhotoDetail target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing under source, and the quoted description
    // goes into the message. A layout that lacks one of these ids therefore fails here, not later
    // with a null field.
    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    // castView throws when the view found is not an ImageView, again naming the field; the uncast
    // View is kept in ivBackView for unbind.
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous debounced click has
    // been let through on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binding forwards to this same method, so the activity must
        // tell them apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMenu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and type-checked in one call and need no field here,
    // since unbind only has to null them in the activity.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTitle, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iar_head_img, "field 'iarHeadImg' and method 'onViewClicked'");
    target.iarHeadImg = Utils.castView(view, R.id.iar_head_img, "field 'iarHeadImg'", RoundedImageView.class);
    iarHeadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iarHead = Utils.findRequiredViewAsType(source, R.id.iar_head, "field 'iarHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iar_concern, "field 'iarConcern' and method 'onViewClicked'");
    target.iarConcern = Utils.castView(view, R.id.iar_concern, "field 'iarConcern'", TextView.class);
    iarConcernView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iarName = Utils.findRequiredViewAsType(source, R.id.iar_name, "field 'iarName'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLike, "field 'ivLike' and method 'onViewClicked'");
    target.ivLike = Utils.castView(view, R.id.ivLike, "field 'ivLike'", ImageView.class);
    ivLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tvLike, "field 'tvLike'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivComment, "field 'ivComment' and method 'onViewClicked'");
    target.ivComment = Utils.castView(view, R.id.ivComment, "field 'ivComment'", ImageView.class);
    ivCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.ivPresent = Utils.findRequiredViewAsType(source, R.id.ivPresent, "field 'ivPresent'", ImageView.class);
    target.tvPresent = Utils.findRequiredViewAsType(source, R.id.tvPresent, "field 'tvPresent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvChat, "field 'tvChat' and method 'onViewClicked'");
    target.tvChat = Utils.castView(view, R.id.tvChat, "field 'tvChat'", TextView.class);
    tvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", RecyclerViewNoScroll.class);
    view = Utils.findRequiredView(source, R.id.tvAllComment, "field 'tvAllComment' and method 'onViewClicked'");
    target.tvAllComment = Utils.castView(view, R.id.tvAllComment, "field 'tvAllComment'", TextView.class);
    tvAllCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flComment = Utils.findRequiredViewAsType(source, R.id.flComment, "field 'flComment'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tvGoComment, "field 'tvGoComment' and method 'onViewClicked'");
    target.tvGoComment = Utils.castView(view, R.id.tvGoComment, "field 'tvGoComment'", TextView.class);
    tvGoCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.svPhoto = Utils.findRequiredViewAsType(source, R.id.svPhoto, "field 'svPhoto'", ScrollView.class);
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.llIndicator, "field 'llIndicator'", LinearLayout.class);
    target.rlPhoto = Utils.findRequiredViewAsType(source, R.id.rlPhoto, "field 'rlPhoto'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlUserInfo, "field 'rlUserInfo' and method 'onViewClicked'");
    target.rlUserInfo = Utils.castView(view, R.id.rlUserInfo, "field 'rlUserInfo'", RelativeLayout.class);
    rlUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlRedResult = Utils.findRequiredViewAsType(source, R.id.rlRedResult, "field 'rlRedResult'", RelativeLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivRedBagIcon, "field 'ivRedBagIcon' and method 'onViewClicked'");
    target.ivRedBagIcon = Utils.castView(view, R.id.ivRedBagIcon, "field 'ivRedBagIcon'", ImageView.class);
    ivRedBagIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRed = Utils.findRequiredViewAsType(source, R.id.llRed, "field 'llRed'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.redSpan1, "field 'redSpan1' and method 'onViewClicked'");
    // redSpan1 and redSpan2 are stored as plain View with no cast, so any view type in the layout
    // is accepted for them.
    target.redSpan1 = view;
    redSpan1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.redSpan2, "field 'redSpan2' and method 'onViewClicked'");
    target.redSpan2 = view;
    redSpan2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRedBag, "field 'ivRedBag' and method 'onViewClicked'");
    target.ivRedBag = Utils.castView(view, R.id.ivRedBag, "field 'ivRedBag'", ImageView.class);
    ivRedBagView = view;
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
    // Copies target to a local before nulling the field, so the rest of the method can still reach
    // the activity.
    ActivityPhotoDetail target = this.target;
    // A second unbind finds target already null and throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field of the activity that the constructor set, including those of views with no
    // listener, so the activity no longer points at these views.
    target.ivBack = null;
    target.ivMenu = null;
    target.tvTopTitle = null;
    target.iarHeadImg = null;
    target.iarHead = null;
    target.iarConcern = null;
    target.iarName = null;
    target.ivPhoto = null;
    target.tvTitle = null;
    target.ivLike = null;
    target.tvLike = null;
    target.ivComment = null;
    target.tvComment = null;
    target.ivPresent = null;
    target.tvPresent = null;
    target.tvChat = null;
    target.rvComment = null;
    target.tvAllComment = null;
    target.flComment = null;
    target.tvGoComment = null;
    target.svPhoto = null;
    target.llIndicator = null;
    target.rlPhoto = null;
    target.rlUserInfo = null;
    target.rlRedResult = null;
    target.tvMoney = null;
    target.ivRedBagIcon = null;
    target.llRed = null;
    target.redSpan1 = null;
    target.redSpan2 = null;
    target.ivRedBag = null;

    // Each listener holds the final target, so removing it breaks the link from view through
    // listener to activity; nulling the field afterwards drops this object's own reference to the
    // view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    iarHeadImgView.setOnClickListener(null);
    iarHeadImgView = null;
    iarConcernView.setOnClickListener(null);
    iarConcernView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    ivLikeView.setOnClickListener(null);
    ivLikeView = null;
    ivCommentView.setOnClickListener(null);
    ivCommentView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
    tvAllCommentView.setOnClickListener(null);
    tvAllCommentView = null;
    tvGoCommentView.setOnClickListener(null);
    tvGoCommentView = null;
    rlUserInfoView.setOnClickListener(null);
    rlUserInfoView = null;
    ivRedBagIconView.setOnClickListener(null);
    ivRedBagIconView = null;
    redSpan1View.setOnClickListener(null);
    redSpan1View = null;
    redSpan2View.setOnClickListener(null);
    redSpan2View = null;
    ivRedBagView.setOnClickListener(null);
    ivRedBagView = null;
  }
}
