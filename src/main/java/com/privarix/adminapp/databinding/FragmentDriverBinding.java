/*
 * Wraps the fragment_driver layout in an object holding its root and eight required child views,
 * among them an EditText and a RecyclerView. The inflate overloads create the root view and pass
 * it to bind, which resolves the children in a fixed order and builds the binding through the
 * private constructor only once all are present. A missing child ends binding with a
 * NullPointerException carrying its resource name, and a root that is not a RelativeLayout fails
 * with a ClassCastException at construction.
 */
package com.privarix.adminapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privarix.adminapp.R;

public final class FragmentDriverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout headerBg;

  @NonNull
  public final TextView headerCenter;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final RelativeLayout llSort;

  @NonNull
  public final TextView num;

  @NonNull
  public final RecyclerView recView;

  @NonNull
  public final EditText searchEdt;

  private FragmentDriverBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout headerBg, @NonNull TextView headerCenter,
      @NonNull ImageView ivHeader, @NonNull ImageView ivLast, @NonNull RelativeLayout llSort,
      @NonNull TextView num, @NonNull RecyclerView recView, @NonNull EditText searchEdt) {
    this.rootView = rootView;
    this.headerBg = headerBg;
    this.headerCenter = headerCenter;
    this.ivHeader = ivHeader;
    this.ivLast = ivLast;
    this.llSort = llSort;
    this.num = num;
    this.recView = recView;
    this.searchEdt = searchEdt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here; attaching happens through
    // addView below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first required view that is missing.
    int id;
    // If only rec_view is absent, the six earlier checks pass and rec_view is the ID left in id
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

      id = R.id.iv_last;
      ImageView ivLast = rootView.findViewById(id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.llSort;
      RelativeLayout llSort = rootView.findViewById(id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.rec_view;
      RecyclerView recView = rootView.findViewById(id);
      if (recView == null) {
        break missingId;
      }

      id = R.id.search_edt;
      EditText searchEdt = rootView.findViewById(id);
      if (searchEdt == null) {
        break missingId;
      }

      return new FragmentDriverBinding((RelativeLayout) rootView, headerBg, headerCenter, ivHeader,
          ivLast, llSort, num, recView, searchEdt);
    }
    // Converts the numeric ID to its resource name so the error message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
