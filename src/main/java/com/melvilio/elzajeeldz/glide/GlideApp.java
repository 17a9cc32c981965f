package com.melvilio.elzajeeldz.glide;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * Written by hand in the form Glide's annotation processor gives it (no processor runs in this
 * build). Glide builds its request managers through the GeneratedAppGlideModuleImpl beside Glide,
 * which hands out GlideRequests and registers MyAppGlideModule's loaders, so every with() below
 * returns a GlideRequests. Parameters carry no nullability annotation: Kotlin callers pass a
 * Context? (an item's context field).
 */
public final class GlideApp {
  private GlideApp() {
  }

  /**
   * Requests tied to the application's lifecycle, or to the activity's when the context is one.
   */
  @CheckResult
  public static GlideRequests with(Context context) {
    return (GlideRequests) Glide.with(context);
  }

  /**
   * Requests pause and resume with the activity and are cleared when it is destroyed.
   */
  @CheckResult
  public static GlideRequests with(FragmentActivity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  /**
   * Requests follow the fragment's lifecycle; the fragment must be attached.
   */
  @CheckResult
  public static GlideRequests with(Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }
}
