/*
 * Connects FragmentMine to its profile layout. Twelve views are only stored in fragment fields,
 * eight are stored and also made clickable, and seven are only made clickable. All fifteen clicks
 * go to the single onViewClicked, which receives the tapped view. Each clickable view is also kept
 * in a view… field of this binding so unbind can remove its listener. The fragment's fields are
 * null until this constructor finishes and again after unbind, so any code reading them must run
 * between the two.
 */
package com.px.fansme.View.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.px.fansme.R;
import com.px.fansme.Widget.roundimage.RoundedImageView;

/**
 * Binds the 20 view fields of FragmentMine (a fragment) and sends clicks on 15 views to
 * onViewClicked. unbind clears the fields and detaches the listeners.
 */
public class FragmentMine_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared on the first unbind; its null state is what rejects a
   * second unbind.
   */
  private FragmentMine target;

  /**
   * Each view… field holds one click view for unbind. They are filled in the constructor in
   * declaration order, so view2131296542 holds ivRedBagIcon and view2131296580 holds llConcern.
   */
  private View view2131296542;

  private View view2131296612;

  private View view2131296618;

  private View view2131296647;

  private View view2131296619;

  private View view2131296621;

  private View view2131296583;

  private View view2131296581;

  private View view2131296971;

  private View view2131296943;

  private View view2131296957;

  private View view2131296984;

  private View view2131296942;

  private View view2131296974;

  private View view2131296580;

  /**
   * source must contain every id below. The first missing id throws, and the fields and listeners
   * bound before it stay set on the fragment.
   */
  @UiThread
  public FragmentMine_ViewBinding(final FragmentMine target, View source) {
    this.target = target;

    // Reused for each click view in turn; its value is copied into the matching view… field right
    // after lookup.
    View view;
    // Each lookup throws with the field name if the id is missing or the view has another type.
    // The class lists its click views by raw id; res/values/public.xml pins those ids to the
    // names used here, so R.id.<name> has the same value as the number in the annotation.
    view = Utils.findRequiredView(source, R.id.ivRedBagIcon, "field 'ivRedBagIcon' and method 'onViewClicked'");
    // findRequiredView then castView: the untyped view receives the listener and the typed one
    // goes to the fragment field. castView throws, naming ivRedBagIcon, if the view is not an
    // ImageView.
    target.ivRedBagIcon = Utils.castView(view, R.id.ivRedBagIcon, "field 'ivRedBagIcon'", ImageView.class);
    view2131296542 = view;
    // DebouncingOnClickListener calls doClick only while its shared enabled flag is set. It then
    // clears the flag until a task posted to the view sets it again, so a quick second tap on this
    // or any other debounced view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view itself, so onViewClicked learns which of the fifteen views was
        // hit.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mHead, "field 'mHead' and method 'onViewClicked'");
    target.mHead = Utils.castView(view, R.id.mHead, "field 'mHead'", RoundedImageView.class);
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTvHot, like rlHead through mId below, gets no listener and so has no view… field here.
    target.mTvHot = Utils.findRequiredViewAsType(source, R.id.mTvHot, "field 'mTvHot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTvFans, "field 'mTvFans' and method 'onViewClicked'");
    target.mTvFans = Utils.castView(view, R.id.mTvFans, "field 'mTvFans'", TextView.class);
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mllSign, "field 'mllSign' and method 'onViewClicked'");
    target.mllSign = Utils.castView(view, R.id.mllSign, "field 'mllSign'", LinearLayout.class);
    view2131296647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvHobby, "field 'mTvHobby' and method 'onViewClicked'");
    target.mTvHobby = Utils.castView(view, R.id.mTvHobby, "field 'mTvHobby'", TextView.class);
    view2131296619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvIntro, "field 'mTvIntro' and method 'onViewClicked'");
    target.mTvIntro = Utils.castView(view, R.id.mTvIntro, "field 'mTvIntro'", TextView.class);
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rlHead, "field 'rlHead'", RelativeLayout.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mId = Utils.findRequiredViewAsType(source, R.id.mId, "field 'mId'", TextView.class);
    // llDaren and llCrown take clicks, while tvDaren and tvCrown are stored without listeners.
    view = Utils.findRequiredView(source, R.id.llDaren, "field 'llDaren' and method 'onViewClicked'");
    target.llDaren = Utils.castView(view, R.id.llDaren, "field 'llDaren'", LinearLayout.class);
    view2131296583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDaren = Utils.findRequiredViewAsType(source, R.id.tvDaren, "field 'tvDaren'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCrown, "field 'llCrown' and method 'onViewClicked'");
    target.llCrown = Utils.castView(view, R.id.llCrown, "field 'llCrown'", LinearLayout.class);
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCrown = Utils.findRequiredViewAsType(source, R.id.tvCrown, "field 'tvCrown'", TextView.class);
    // mllTag, llImage and mImg1 to mImg3 are stored only; no listener is set on them here.
    target.mllTag = Utils.findRequiredViewAsType(source, R.id.mllTag, "field 'mllTag'", LinearLayout.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.llImage, "field 'llImage'", LinearLayout.class);
    target.mImg1 = Utils.findRequiredViewAsType(source, R.id.mImg1, "field 'mImg1'", RoundedImageView.class);
    target.mImg2 = Utils.findRequiredViewAsType(source, R.id.mImg2, "field 'mImg2'", RoundedImageView.class);
    target.mImg3 = Utils.findRequiredViewAsType(source, R.id.mImg3, "field 'mImg3'", RoundedImageView.class);
    // From here on the views get a listener but no fragment field, so the description names only
    // the method. The fragment can reach these views only through the view passed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.rlPersonal, "method 'onViewClicked'");
    view2131296971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAccount, "method 'onViewClicked'");
    view2131296943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDarenArea, "method 'onViewClicked'");
    view2131296957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlShare, "method 'onViewClicked'");
    view2131296984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAbout, "method 'onViewClicked'");
    view2131296942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPraise, "method 'onViewClicked'");
    view2131296974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llConcern is the last of the fifteen; after it every view… field is non-null, which the
    // unconditional setOnClickListener calls in unbind rely on.
    view = Utils.findRequiredView(source, R.id.llConcern, "method 'onViewClicked'");
    view2131296580 = view;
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
    // Kept in a local so the fragment can still be reached after this.target is nulled.
    FragmentMine target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the clearing below is what makes a repeated call throw.
    this.target = null;

    // Drops all twenty view references, so after unbind the fragment holds none of the old views
    // until it is bound again.
    target.ivRedBagIcon = null;
    target.mHead = null;
    target.mTvHot = null;
    target.mTvFans = null;
    target.mllSign = null;
    target.mTvHobby = null;
    target.mTvIntro = null;
    target.rlHead = null;
    target.tvSign = null;
    target.mName = null;
    target.mId = null;
    target.llDaren = null;
    target.tvDaren = null;
    target.llCrown = null;
    target.tvCrown = null;
    target.mllTag = null;
    target.llImage = null;
    target.mImg1 = null;
    target.mImg2 = null;
    target.mImg3 = null;

    // Detaching the listeners drops their references to the target.
    view2131296542.setOnClickListener(null);
    // Nulling the field after removing its listener leaves this binding holding no views either.
    view2131296542 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131296647.setOnClickListener(null);
    view2131296647 = null;
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131296971.setOnClickListener(null);
    view2131296971 = null;
    view2131296943.setOnClickListener(null);
    view2131296943 = null;
    view2131296957.setOnClickListener(null);
    view2131296957 = null;
    view2131296984.setOnClickListener(null);
    view2131296984 = null;
    view2131296942.setOnClickListener(null);
    view2131296942 = null;
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
    // llConcern's listener, set last in the constructor, is removed last; each view and listener
    // pair is cleared on its own, so the order here carries no dependency.
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
  }
}
