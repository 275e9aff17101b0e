/*
 * Butterknife-generated binder that fills the single rlCamera field of ActivityPhotoCamera from
 * the source view and clears it in unbind, throwing on a second unbind.
 */
package com.px.fansme.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.px.fansme.R;

public class ActivityPhotoCamera_ViewBinding implements Unbinder {
  private ActivityPhotoCamera target;

  @UiThread
  public ActivityPhotoCamera_ViewBinding(ActivityPhotoCamera target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPhotoCamera_ViewBinding(ActivityPhotoCamera target, View source) {
    this.target = target;

    // Throws if rlCamera is missing from the layout or is not a LinearLayout.
    target.rlCamera = Utils.findRequiredViewAsType(source, R.id.rlCamera, "field 'rlCamera'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPhotoCamera target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCamera = null;
  }
}
