/*
 * Binds the fragment_idle layout, which has no header views: its required children are an
 * EditText, a TextView, a LinearLayout, a ProgressBar and a RecyclerView under a RelativeLayout
 * root. The inflate overloads create the root and pass it to bind; bind resolves the five IDs in
 * order and constructs the binding only when all exist, otherwise it throws a NullPointerException
 * with the first missing ID's resource name.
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

public final class FragmentIdleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final TextView idleVe;

  @NonNull
  public final LinearLayout llActive;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView recView;

  private FragmentIdleBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtSearch,
      @NonNull TextView idleVe, @NonNull LinearLayout llActive, @NonNull ProgressBar pb,
      @NonNull RecyclerView recView) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.idleVe = idleVe;
    this.llActive = llActive;
    this.pb = pb;
    this.recView = recView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; a true attachToParent requires it to be non-null
    // for addView.
    View root = inflater.inflate(R.layout.fragment_idle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdleBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first required view that is missing.
    int id;
    // If pb and rec_view are both absent, pb is reported, because it comes first and id still
    // holds its value at the break.
    missingId: {
      id = R.id.edtSearch;
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.idleVe;
      TextView idleVe = rootView.findViewById(id);
      if (idleVe == null) {
        break missingId;
      }

      id = R.id.llActive;
      LinearLayout llActive = rootView.findViewById(id);
      if (llActive == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      // rec_view is also an ID that FragmentDriverBinding looks up; each binding searches only
      // within its own root view, so the two lookups do not interfere.
      id = R.id.rec_view;
      RecyclerView recView = rootView.findViewById(id);
      if (recView == null) {
        break missingId;
      }

      return new FragmentIdleBinding((RelativeLayout) rootView, edtSearch, idleVe, llActive, pb,
          recView);
    }
    // Resolves the numeric ID to a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
