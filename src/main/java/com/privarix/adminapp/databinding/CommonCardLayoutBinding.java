/*
 * Binds the common_card_layout layout: a CardView root with two image views and three text views.
 * Instances come only from bind, called directly or through inflate. inflate builds the card
 * without attaching it, optionally adds the root to the given parent, and then binds it. bind
 * checks the five required IDs in a fixed order and throws a NullPointerException naming the first
 * one absent, so each field of a returned object is non-null.
 */
package com.privarix.adminapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.privarix.adminapp.R;

public final class CommonCardLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivNotifImg;

  @NonNull
  public final ImageView ivTrack;

  @NonNull
  public final TextView txtArea;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtName;

  private CommonCardLayoutBinding(@NonNull CardView rootView, @NonNull ImageView ivNotifImg,
      @NonNull ImageView ivTrack, @NonNull TextView txtArea, @NonNull TextView txtDetail,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.ivNotifImg = ivNotifImg;
    this.ivTrack = ivTrack;
    this.txtArea = txtArea;
    this.txtDetail = txtDetail;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this call returns the card itself. When attachToParent is true,
    // parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.common_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCardLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id set to the lookup that failed. For example, a card layout missing
    // ivTrack stops right after ivNotifImg and reports ivTrack, without checking txtArea,
    // txtDetail or txtName.
    missingId: {
      id = R.id.ivNotifImg;
      ImageView ivNotifImg = rootView.findViewById(id);
      if (ivNotifImg == null) {
        break missingId;
      }

      id = R.id.ivTrack;
      ImageView ivTrack = rootView.findViewById(id);
      if (ivTrack == null) {
        break missingId;
      }

      id = R.id.txtArea;
      TextView txtArea = rootView.findViewById(id);
      if (txtArea == null) {
        break missingId;
      }

      id = R.id.txtDetail;
      TextView txtDetail = rootView.findViewById(id);
      if (txtDetail == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      // The cast succeeds only if the view passed to bind is a CardView.
      return new CommonCardLayoutBinding((CardView) rootView, ivNotifImg, ivTrack, txtArea,
          txtDetail, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
