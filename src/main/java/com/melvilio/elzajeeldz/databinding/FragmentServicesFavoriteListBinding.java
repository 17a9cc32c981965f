/*
 * Binds the fragment_services_favorite_list layout, a FrameLayout root and one RecyclerView, to
 * typed fields. Callers inflate a new tree or bind an existing root. bind looks up the recycler by
 * id. It returns a binding with the recycler set, or throws a NullPointerException naming the
 * absent view.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentServicesFavoriteListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView favoriteServicesListRecycler;

  private FragmentServicesFavoriteListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView favoriteServicesListRecycler) {
    this.rootView = rootView;
    this.favoriteServicesListRecycler = favoriteServicesListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View as the layout root; the parent is used only for layout params.
    View root = inflater.inflate(R.layout.fragment_services_favorite_list, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must not be null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesFavoriteListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the recycler is not found, the break skips construction and id still names
    // favoriteServicesListRecycler for the message.
    missingId: {
      id = R.id.favoriteServicesListRecycler;
      RecyclerView favoriteServicesListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (favoriteServicesListRecycler == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException.
      return new FragmentServicesFavoriteListBinding((FrameLayout) rootView,
          favoriteServicesListRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
