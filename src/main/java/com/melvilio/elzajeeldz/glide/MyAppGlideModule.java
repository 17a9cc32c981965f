package com.melvilio.elzajeeldz.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.firebase.ui.storage.images.FirebaseImageLoader;
import com.google.firebase.storage.StorageReference;

import java.io.InputStream;

/**
 * The app's Glide module: lets Glide load a Firebase StorageReference (GlideApp.with(..).load(ref)).
 * Glide reaches it through com.bumptech.glide.GeneratedAppGlideModuleImpl, which the annotation
 * processor would generate from this class and which is written by hand here.
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    registry.append(StorageReference.class, InputStream.class, new FirebaseImageLoader.Factory());
  }

  /**
   * No Glide modules are declared in the manifest, so it is not read.
   */
  @Override
  public boolean isManifestParsingEnabled() {
    return false;
  }
}
