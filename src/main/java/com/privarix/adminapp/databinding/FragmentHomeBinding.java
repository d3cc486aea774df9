/*
 * Binds the fragment_home layout: the RelativeLayout root plus three header views and a
 * ProgressBar, all required. Both inflate overloads create the root and call bind, which checks
 * header_bg, header_center, iv_header and progressBar in that order and builds the binding only if
 * every one is found; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.privarix.adminapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privarix.adminapp.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout headerBg;

  @NonNull
  public final TextView headerCenter;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout headerBg,
      @NonNull TextView headerCenter, @NonNull ImageView ivHeader,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.headerBg = headerBg;
    this.headerCenter = headerCenter;
    this.ivHeader = ivHeader;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only provides layout params; when attachToParent is true the parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first required view that is missing.
    int id;
    // id tracks the lookup in progress, so the exception names exactly the view that was null,
    // e.g. progressBar when it is the only one absent.
    missingId: {
      id = R.id.header_bg;
      RelativeLayout headerBg = rootView.findViewById(id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.header_center;
      TextView headerCenter = rootView.findViewById(id);
      if (headerCenter == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException if the layout's top view is not a
      // RelativeLayout.
      return new FragmentHomeBinding((RelativeLayout) rootView, headerBg, headerCenter, ivHeader,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
