/*
 * Binds the card_layout layout, whose root is a CardView holding one image view and three text
 * views. inflate creates the card without letting the inflater attach it, adds it to the parent
 * only when asked, and then calls bind. bind checks all four children and throws a
 * NullPointerException naming the first missing ID.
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

public final class CardLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivNotifImg;

  @NonNull
  public final TextView priority;

  @NonNull
  public final TextView txtNotifDate;

  @NonNull
  public final TextView txtNotifName;

  private CardLayoutBinding(@NonNull CardView rootView, @NonNull ImageView ivNotifImg,
      @NonNull TextView priority, @NonNull TextView txtNotifDate, @NonNull TextView txtNotifName) {
    this.rootView = rootView;
    this.ivNotifImg = ivNotifImg;
    this.priority = priority;
    this.txtNotifDate = txtNotifDate;
    this.txtNotifName = txtNotifName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the card's layout params for that container.
    // attachToParent may be true only when parent is non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order ivNotifImg, priority, txtNotifDate, txtNotifName. id is updated
    // before each one, so the exception after the block names the first lookup that returned null.
    missingId: {
      id = R.id.ivNotifImg;
      ImageView ivNotifImg = rootView.findViewById(id);
      if (ivNotifImg == null) {
        break missingId;
      }

      id = R.id.priority;
      TextView priority = rootView.findViewById(id);
      if (priority == null) {
        break missingId;
      }

      id = R.id.txtNotifDate;
      TextView txtNotifDate = rootView.findViewById(id);
      if (txtNotifDate == null) {
        break missingId;
      }

      id = R.id.txtNotifName;
      TextView txtNotifName = rootView.findViewById(id);
      if (txtNotifName == null) {
        break missingId;
      }

      // rootView must itself be a CardView, because bind casts it here once all four children are
      // found.
      return new CardLayoutBinding((CardView) rootView, ivNotifImg, priority, txtNotifDate,
          txtNotifName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
