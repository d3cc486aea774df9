/*
 * Binds the fragment_notifications layout: a RelativeLayout root holding the header views and a
 * RecyclerView. The inflate overloads create the root, bind finds the four children in order, and
 * the private constructor stores them, so a returned binding has no null fields. The first missing
 * child stops binding with a NullPointerException that names its resource; a root of another type
 * fails with a ClassCastException when the binding is built.
 */
package com.privarix.adminapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privarix.adminapp.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout headerBg;

  @NonNull
  public final TextView headerCenter;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final RecyclerView recView;

  private FragmentNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout headerBg, @NonNull TextView headerCenter,
      @NonNull ImageView ivHeader, @NonNull RecyclerView recView) {
    this.rootView = rootView;
    this.headerBg = headerBg;
    this.headerCenter = headerCenter;
    this.ivHeader = ivHeader;
    this.recView = recView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; it must be non-null if attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first required view that is missing.
    int id;
    // With only rec_view absent, the three header checks pass and rec_view is the ID left in id
    // when the block is exited.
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

      id = R.id.rec_view;
      RecyclerView recView = rootView.findViewById(id);
      if (recView == null) {
        break missingId;
      }

      return new FragmentNotificationsBinding((RelativeLayout) rootView, headerBg, headerCenter,
          ivHeader, recView);
    }
    // getResourceName gives the full resource name of that ID, so the exception message identifies
    // the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
