/*
 * Wraps the header_layout view tree: a CircleImageView and two TextViews found by id and kept with
 * the RelativeLayout root. inflate and bind meet in bind, which checks the three ids in a fixed
 * order: the image first, then textHeaderEmail, then textUserHeader. It returns only once all
 * three are found.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imageHeader;

  @NonNull
  public final TextView textHeaderEmail;

  @NonNull
  public final TextView textUserHeader;

  private HeaderLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView imageHeader,
      @NonNull TextView textHeaderEmail, @NonNull TextView textUserHeader) {
    this.rootView = rootView;
    this.imageHeader = imageHeader;
    this.textHeaderEmail = textHeaderEmail;
    this.textUserHeader = textUserHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps the return value as the header root in
    // both cases. With attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id left on that view, skipping
    // construction. Reaching the return means all three were found, so none of the public fields
    // is null.
    missingId: {
      id = R.id.imageHeader;
      CircleImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.textHeaderEmail;
      TextView textHeaderEmail = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderEmail == null) {
        break missingId;
      }

      id = R.id.textUserHeader;
      TextView textUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (textUserHeader == null) {
        break missingId;
      }

      return new HeaderLayoutBinding((RelativeLayout) rootView, imageHeader, textHeaderEmail,
          textUserHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
