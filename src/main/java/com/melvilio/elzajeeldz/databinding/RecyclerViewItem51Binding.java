/*
 * Binds the views of the recycler_view_item_51 layout into one object with a field per view: an
 * image, two texts and the ConstraintLayout root. Both inflate methods build the view tree from
 * that layout and pass its root to bind. bind looks up each required child by id and constructs
 * the object only when every lookup succeeds. If any child is absent, bind throws a
 * NullPointerException naming the first missing id instead of returning a partly filled object.
 * The fields are final and set once in the private constructor, so a binding reflects the tree it
 * was built from.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class RecyclerViewItem51Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageAnimalsProductsCategory;

    /**
     * This is not a looked-up child: bind stores the root view itself here, so this field and
     * getRoot return the same object.
     */
    @NonNull
    public final ConstraintLayout recyclerView51;

    @NonNull
    public final TextView textAnimalsProductsCategory;

    @NonNull
    public final TextView textAnimalsProductsCountryCategorySecond;

    private RecyclerViewItem51Binding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageAnimalsProductsCategory,
            @NonNull ConstraintLayout recyclerView51,
            @NonNull TextView textAnimalsProductsCategory,
            @NonNull TextView textAnimalsProductsCountryCategorySecond) {
        this.rootView = rootView;
        this.imageAnimalsProductsCategory = imageAnimalsProductsCategory;
        this.recyclerView51 = recyclerView51;
        this.textAnimalsProductsCategory = textAnimalsProductsCategory;
        this.textAnimalsProductsCountryCategorySecond = textAnimalsProductsCountryCategorySecond;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerViewItem51Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a container and is not
        // added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerViewItem51Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater only so it can build matching layout params.
        // Attaching is left to the addView below, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.recycler_view_item_51, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerViewItem51Binding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to the id that failed, so
        // the message after the block names the first missing view in the order tried.
        missingId: {
            id = R.id.imageAnimalsProductsCategory;
            ImageView imageAnimalsProductsCategory = ViewBindings.findChildViewById(rootView, id);
            if (imageAnimalsProductsCategory == null) {
                break missingId;
            }

            // The root is cast rather than found by id. A root that is not a ConstraintLayout
            // fails here with a ClassCastException, not with the missing-id message.
            ConstraintLayout recyclerView51 = (ConstraintLayout) rootView;

            id = R.id.textAnimalsProductsCategory;
            TextView textAnimalsProductsCategory = ViewBindings.findChildViewById(rootView, id);
            if (textAnimalsProductsCategory == null) {
                break missingId;
            }

            id = R.id.textAnimalsProductsCountryCategorySecond;
            TextView textAnimalsProductsCountryCategorySecond = ViewBindings.findChildViewById(rootView, id);
            if (textAnimalsProductsCountryCategorySecond == null) {
                break missingId;
            }

            return new RecyclerViewItem51Binding((ConstraintLayout) rootView,
                    imageAnimalsProductsCategory, recyclerView51, textAnimalsProductsCategory,
                    textAnimalsProductsCountryCategorySecond);
        }
        // Gives a name such as com.melvilio.elzajeeldz:id/textAnimalsProductsCategory for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if the image and category text are present but
        // textAnimalsProductsCountryCategorySecond is absent, id was last set to that view's id,
        // and the message ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
