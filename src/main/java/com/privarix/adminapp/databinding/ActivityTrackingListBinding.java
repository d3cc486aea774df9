/*
 * Binds the activity_tracking_list layout, giving typed access to its header views, a TabLayout
 * and a ViewPager. inflate builds the layout without letting the inflater attach it, adds it to
 * the parent itself only when asked, and hands the root to bind. bind looks up the six required
 * children in a fixed order and throws a NullPointerException naming the first one missing, so any
 * returned instance has every field set.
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

public final class ActivityTrackingListBinding implements ViewBinding {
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

  private ActivityTrackingListBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityTrackingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root goes straight to bind, so the layout's top-level element must be a
    // RelativeLayout or the cast in bind fails.
    View root = inflater.inflate(R.layout.activity_tracking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackingListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Same single-exit pattern as before: id always holds the last ID tried, so after a break it
    // names the view that was not found.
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

      // TabLayout and ViewPager are obtained through findViewById's generic return type, so the
      // views under these IDs must be those classes or subclasses of them.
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

      return new ActivityTrackingListBinding((RelativeLayout) rootView, headerBg, headerCenter,
          ivHeader, ivLast, tablayout, viewpager);
    }
    // Only the first missing ID is reported. For example, if both iv_last and viewpager were
    // absent, the message would name iv_last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
