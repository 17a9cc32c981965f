/*
 * Wraps the seller contact information layout, a FrameLayout root with one required RecyclerView.
 * Both inflate overloads feed the new view into bind, which finds the list by id or throws naming
 * the missing id. Direct calls to bind on an existing view get the same check.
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

public final class FragmentSellerContactInformationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView sellerContactInformationRecyclerView;

  private FragmentSellerContactInformationBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView sellerContactInformationRecyclerView) {
    this.rootView = rootView;
    this.sellerContactInformationRecyclerView = sellerContactInformationRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellerContactInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSellerContactInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false, so the addView call
    // below is the single place where attaching happens.
    View root = inflater.inflate(R.layout.fragment_seller_contact_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSellerContactInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.sellerContactInformationRecyclerView;
      RecyclerView sellerContactInformationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sellerContactInformationRecyclerView == null) {
        break missingId;
      }

      // Reached only with a found list; a root of any type other than FrameLayout throws on the
      // cast.
      return new FragmentSellerContactInformationBinding((FrameLayout) rootView,
          sellerContactInformationRecyclerView);
    }
    // The exception message joins the fixed text with the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
