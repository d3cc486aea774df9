/*
 * Gives typed access to the fragment_stopped layout under a RelativeLayout root: a search
 * EditText, a LinearLayout, a ProgressBar, a RecyclerView and a TextView. inflate builds the tree
 * and calls bind. bind resolves all five children by id and only then constructs the binding,
 * throwing a NullPointerException for the first id it cannot find.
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

public final class FragmentStoppedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final LinearLayout llActive;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView recView;

  @NonNull
  public final TextView stopVe;

  private FragmentStoppedBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtSearch,
      @NonNull LinearLayout llActive, @NonNull ProgressBar pb, @NonNull RecyclerView recView,
      @NonNull TextView stopVe) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.llActive = llActive;
    this.pb = pb;
    this.recView = recView;
    this.stopVe = stopVe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoppedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoppedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflation from attaching, and the manual addView afterwards does it
    // instead. As a result, a null parent combined with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.fragment_stopped, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoppedBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return to the throw, with id left at the failing lookup. For
    // a tree lacking both rec_view and stopVe, the message names rec_view because it is checked
    // first.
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

      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rec_view;
      RecyclerView recView = rootView.findViewById(id);
      if (recView == null) {
        break missingId;
      }

      id = R.id.stopVe;
      TextView stopVe = rootView.findViewById(id);
      if (stopVe == null) {
        break missingId;
      }

      return new FragmentStoppedBinding((RelativeLayout) rootView, edtSearch, llActive, pb, recView,
          stopVe);
    }
    // getResourceName yields the full package:type/name string, which is appended to a fixed
    // prefix to form the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
