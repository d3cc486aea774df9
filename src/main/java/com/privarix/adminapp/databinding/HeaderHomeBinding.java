/*
 * Gives typed access to the header_home layout, whose RelativeLayout root is also the headerBg
 * field, with two looked-up children: a TextView and an ImageView. bind builds the binding only
 * when both children exist, and otherwise throws a NullPointerException naming the missing id.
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
import androidx.viewbinding.ViewBinding;

import com.privarix.adminapp.R;

public final class HeaderHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout headerBg;

  @NonNull
  public final TextView headerCenter;

  @NonNull
  public final ImageView ivHeader;

  private HeaderHomeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout headerBg,
      @NonNull TextView headerCenter, @NonNull ImageView ivHeader) {
    this.rootView = rootView;
    this.headerBg = headerBg;
    this.headerCenter = headerCenter;
    this.ivHeader = ivHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because attaching is done by addView rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.header_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHomeBinding bind(@NonNull View rootView) {
    // headerBg is the root itself, not a child, so it needs no lookup and getRoot returns the same
    // object. The cast fails before any lookup if the root is not a RelativeLayout.
    RelativeLayout headerBg = (RelativeLayout) rootView;

    int id;
    // header_center is checked before iv_header, so with both absent the message names
    // header_center.
    missingId: {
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

      return new HeaderHomeBinding((RelativeLayout) rootView, headerBg, headerCenter, ivHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
