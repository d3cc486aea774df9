/*
 * Binds the fragment_fleet layout, giving typed access to its header views, a Material TabLayout
 * and a ViewPager. The inflate overloads produce the root and delegate to bind, which looks up the
 * six children in order and calls the private constructor only when none is null. The first absent
 * child is reported in a NullPointerException by resource name; the root itself must be a
 * RelativeLayout, or the cast in bind throws a ClassCastException.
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
import androidx.viewpager.widget.ViewPager;

import com.privarix.adminapp.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentFleetBinding implements ViewBinding {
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
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager viewpager;

  private FragmentFleetBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout headerBg, @NonNull TextView headerCenter,
      @NonNull ImageView ivHeader, @NonNull ImageView ivLast, @NonNull TabLayout tablayout,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.headerBg = headerBg;
    this.headerCenter = headerCenter;
    this.ivHeader = ivHeader;
    this.ivLast = ivLast;
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFleetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFleetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent needs a non-null parent for
    // the addView call.
    View root = inflater.inflate(R.layout.fragment_fleet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFleetBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first required view that is missing.
    int id;
    // If tablayout and viewpager are both absent, tablayout is named, since it is checked first
    // and id still holds its value at the break.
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

      id = R.id.tablayout;
      TabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // No link between tablayout and viewpager is made here; any pairing of the two is left to
      // the code that uses the binding.
      return new FragmentFleetBinding((RelativeLayout) rootView, headerBg, headerCenter, ivHeader,
          ivLast, tablayout, viewpager);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
