/*
 * Binds the simple_spinner layout. inflate inflates it and hands the root to bind, which finds the
 * single TextView spn_title and pairs it with the root. If spn_title is absent, bind throws with
 * that id's resource name.
 */
package com.privarix.adminapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privarix.adminapp.R;

public final class SimpleSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * spnTitle is the only child reference; because findViewById also matches the root itself, any
   * view in the tree carrying spn_title satisfies the lookup.
   */
  @NonNull
  public final TextView spnTitle;

  private SimpleSpinnerBinding(@NonNull RelativeLayout rootView, @NonNull TextView spnTitle) {
    this.rootView = rootView;
    this.spnTitle = spnTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_spinner, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSpinnerBinding bind(@NonNull View rootView) {
    // The id is recorded before the lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.spn_title;
      TextView spnTitle = rootView.findViewById(R.id.spn_title);
      if (spnTitle == null) {
        break missingId;
      }

      // The cast of rootView comes after the lookup, so a root that is not a RelativeLayout but
      // holds spn_title still fails, with ClassCastException.
      return new SimpleSpinnerBinding((RelativeLayout) rootView, spnTitle);
    }
    // Maps the numeric id back to its resource name so the message names the layout entry that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
