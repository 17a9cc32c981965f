/*
 * Binds fragment_add_marketplace_product: a FrameLayout root and one RecyclerView held as a final
 * field. Both inflate overloads end in bind, which looks up the RecyclerView by id and throws a
 * NullPointerException naming the id when it is missing.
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

public final class FragmentAddMarketplaceProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addMarketplaceProductRecycler;

  private FragmentAddMarketplaceProductBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addMarketplaceProductRecycler) {
    this.rootView = rootView;
    this.addMarketplaceProductRecycler = addMarketplaceProductRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddMarketplaceProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMarketplaceProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_marketplace_product, parent, false);
    // Attaching is a separate step from inflation; attachToParent true with a null parent fails on
    // this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddMarketplaceProductBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path with id still set,
    // while success returns from inside it.
    missingId: {
      id = R.id.addMarketplaceProductRecycler;
      RecyclerView addMarketplaceProductRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addMarketplaceProductRecycler == null) {
        break missingId;
      }

      // The FrameLayout cast requires the layout's root to be of that type, or a
      // ClassCastException is thrown.
      return new FragmentAddMarketplaceProductBinding((FrameLayout) rootView,
          addMarketplaceProductRecycler);
    }
    // The message reads like "Missing required view with ID:
    // com.melvilio.elzajeeldz:id/addMarketplaceProductRecycler".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
