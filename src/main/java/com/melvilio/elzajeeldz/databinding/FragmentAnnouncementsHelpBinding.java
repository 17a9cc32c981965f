/*
 * Inflates the fragment_announcements_help layout and keeps typed references to its LinearLayout
 * root and its RecyclerView. Both inflate overloads end in bind, which finds the child by ID once
 * and hands it to the private constructor, so a missing child throws rather than leaving a null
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

public final class FragmentAnnouncementsHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView announcementsHelpRecyclerView;

  private FragmentAnnouncementsHelpBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView announcementsHelpRecyclerView) {
    this.rootView = rootView;
    this.announcementsHelpRecyclerView = announcementsHelpRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnouncementsHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnouncementsHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true: the parent only supplies layout
    // params, and addView does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_announcements_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnnouncementsHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // On a failed lookup id still holds this ID, so the message reads, for example, Missing
      // required view with ID: com.melvilio.elzajeeldz:id/announcementsHelpRecyclerView.
      id = R.id.announcementsHelpRecyclerView;
      RecyclerView announcementsHelpRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (announcementsHelpRecyclerView == null) {
        break missingId;
      }

      return new FragmentAnnouncementsHelpBinding((LinearLayout) rootView, announcementsHelpRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
