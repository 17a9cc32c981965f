// Stand-in for Groupie's kotlinandroidextensions GroupieViewHolder, written for this app; not the
// Groupie library. The view holder of kotlinandroidextensions.Item: a com.xwray.groupie
// GroupieViewHolder that is also a LayoutContainer (kotlin-android-extensions-runtime) whose
// containerView is the row's root view.
package com.xwray.groupie.kotlinandroidextensions;

import android.view.View;

import androidx.annotation.NonNull;

import kotlinx.android.extensions.LayoutContainer;

public class GroupieViewHolder extends com.xwray.groupie.GroupieViewHolder implements LayoutContainer {

    public GroupieViewHolder(@NonNull View containerView) {
        super(containerView);
    }

    @NonNull
    @Override
    public View getContainerView() {
        return itemView;
    }
}
