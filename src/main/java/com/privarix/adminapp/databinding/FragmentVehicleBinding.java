/*
 * Gives typed access to the fragment_vehicle layout under a RelativeLayout root: a header
 * RelativeLayout, two TextViews, two ImageViews, a second RelativeLayout, a RecyclerView, an
 * EditText and a Spinner. The inflate overloads build the tree and pass it to bind. bind looks up
 * all nine children in field order and builds the binding only if every one exists; otherwise it
 * throws a NullPointerException naming the first missing id. Several ids differ in form from their
 * fields, such as header_bg for headerBg, and the message uses the layout's names.
 */
package com.privarix.adminapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privarix.adminapp.R;

public final class FragmentVehicleBinding implements ViewBinding {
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

  @NonNull
  public final Spinner spinner;

  private FragmentVehicleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout headerBg, @NonNull TextView headerCenter,
      @NonNull ImageView ivHeader, @NonNull ImageView ivLast, @NonNull RelativeLayout llSort,
      @NonNull TextView num, @NonNull RecyclerView recView, @NonNull EditText searchEdt,
      @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.headerBg = headerBg;
    this.headerCenter = headerCenter;
    this.ivHeader = ivHeader;
    this.ivLast = ivLast;
    this.llSort = llSort;
    this.num = num;
    this.recView = recView;
    this.searchEdt = searchEdt;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are generated for the root from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens only once, through the addView
    // below. That call requires the parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the throw below can report which id was not found.
    int id;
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

      // Each typed assignment like this one casts the found view. A view with this id that is not
      // a RelativeLayout therefore fails with a ClassCastException rather than reaching the null
      // check.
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

      id = R.id.spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast additionally requires the root to be
      // a RelativeLayout.
      return new FragmentVehicleBinding((RelativeLayout) rootView, headerBg, headerCenter, ivHeader,
          ivLast, llSort, num, recView, searchEdt, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
