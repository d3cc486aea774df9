/*
 * Wraps the root of the progresslayout layout; no child view is looked up by id, so bind only
 * checks and casts the root.
 */
package com.privarix.adminapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privarix.adminapp.R;

public final class ProgresslayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * layoutRoot is the very same object as rootView, because bind passes the root in twice.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  private ProgresslayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutRoot) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgresslayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgresslayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progresslayout, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgresslayoutBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would give a binding whose
    // fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    RelativeLayout layoutRoot = (RelativeLayout) rootView;

    return new ProgresslayoutBinding((RelativeLayout) rootView, layoutRoot);
  }
}
