/*
 * Gives typed access to the views of the fragment_report layout: ten children (a header container
 * and text, four text views, two image views and two linear layouts) plus the root. The inflate
 * overloads build the tree from the layout and pass it to bind, which can also be called on a tree
 * the caller already holds. bind looks up every child by id and constructs the binding only when
 * all are found, so each public field is non-null; otherwise it throws a NullPointerException
 * naming the first id that failed.
 */
package com.privarix.adminapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privarix.adminapp.R;

public final class FragmentReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout headerBg;

  @NonNull
  public final TextView headerCenter;

  @NonNull
  public final TextView img1;

  @NonNull
  public final TextView img2;

  @NonNull
  public final TextView img3;

  @NonNull
  public final TextView img4;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final LinearLayout llImg1;

  @NonNull
  public final LinearLayout llImg2;

  private FragmentReportBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout headerBg, @NonNull TextView headerCenter, @NonNull TextView img1,
      @NonNull TextView img2, @NonNull TextView img3, @NonNull TextView img4,
      @NonNull ImageView ivHeader, @NonNull ImageView ivLast, @NonNull LinearLayout llImg1,
      @NonNull LinearLayout llImg2) {
    this.rootView = rootView;
    this.headerBg = headerBg;
    this.headerCenter = headerCenter;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.ivHeader = ivHeader;
    this.ivLast = ivLast;
    this.llImg1 = llImg1;
    this.llImg2 = llImg2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies the root's layout
    // params. The explicit addView below does the attaching, which means attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a failed check breaks out, it still holds the id
    // of the missing view for the error message.
    int id;
    // A failed check breaks out of this labelled block, skipping the constructor and reaching the
    // throw. The checks run in field order, so if both img3 and iv_last are absent only img3 is
    // reported.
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

      id = R.id.img1;
      TextView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      TextView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      TextView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      TextView img4 = rootView.findViewById(id);
      if (img4 == null) {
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

      id = R.id.llImg1;
      LinearLayout llImg1 = rootView.findViewById(id);
      if (llImg1 == null) {
        break missingId;
      }

      id = R.id.llImg2;
      LinearLayout llImg2 = rootView.findViewById(id);
      if (llImg2 == null) {
        break missingId;
      }

      // The root passed to bind must itself be a RelativeLayout; any other type fails this cast
      // with a ClassCastException.
      return new FragmentReportBinding((RelativeLayout) rootView, headerBg, headerCenter, img1,
          img2, img3, img4, ivHeader, ivLast, llImg1, llImg2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
