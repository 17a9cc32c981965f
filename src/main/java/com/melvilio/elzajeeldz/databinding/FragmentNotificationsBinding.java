/*
 * Binds the notifications screen: a LinearLayout root holding one RecyclerView, reached through
 * notificationRecyclerView. Inflation, optional attaching and lookup run in that order. A caller
 * therefore gets either a fully populated binding or an exception, never a binding with a null
 * field.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView notificationRecyclerView;

  private FragmentNotificationsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView notificationRecyclerView) {
    this.rootView = rootView;
    this.notificationRecyclerView = notificationRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with parent null and attachToParent false, so the returned root comes back
   * with no parent.
   */
  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notificationRecyclerView;
      // findChildViewById returns null when no view with this id sits under the root, which sends
      // control to the throw below.
      RecyclerView notificationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notificationRecyclerView == null) {
        break missingId;
      }

      return new FragmentNotificationsBinding((LinearLayout) rootView, notificationRecyclerView);
    }
    // The message uses the readable resource name rather than the integer, so it shows which
    // layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
