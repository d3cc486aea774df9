/*
 * Gives typed access to the fragment_running layout under a RelativeLayout root: a search
 * EditText, a LinearLayout, a TextView, a ProgressBar and a RecyclerView. Both inflate overloads
 * create the tree from that layout and hand it to bind. bind checks all five children in field
 * order and throws a NullPointerException naming the first absent id, so a returned binding never
 * holds a null field.
 */
package com.privarix.adminapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privarix.adminapp.R;

public final class FragmentRunningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final LinearLayout llActive;

  @NonNull
  public final TextView numOfVehicle;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView recView;

  private FragmentRunningBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtSearch,
      @NonNull LinearLayout llActive, @NonNull TextView numOfVehicle, @NonNull ProgressBar pb,
      @NonNull RecyclerView recView) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.llActive = llActive;
    this.numOfVehicle = numOfVehicle;
    this.pb = pb;
    this.recView = recView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRunningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, a given parent still shapes the root's layout params. When it is
    // true, the parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_running, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRunningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edtSearch;
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.llActive;
      LinearLayout llActive = rootView.findViewById(id);
      if (llActive == null) {
        break missingId;
      }

      id = R.id.numOfVehicle;
      TextView numOfVehicle = rootView.findViewById(id);
      if (numOfVehicle == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      // The layout id rec_view maps to the camelCase field recView, so if this view is missing the
      // error message reports rec_view, not recView.
      id = R.id.rec_view;
      RecyclerView recView = rootView.findViewById(id);
      if (recView == null) {
        break missingId;
      }

      // Casting the root means bind accepts only a tree whose root is a RelativeLayout; every
      // child is already known to exist at this point.
      return new FragmentRunningBinding((RelativeLayout) rootView, edtSearch, llActive, numOfVehicle,
          pb, recView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
