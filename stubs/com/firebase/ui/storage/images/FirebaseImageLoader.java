// Stand-in for firebase-ui-storage's FirebaseImageLoader (not served here): the Glide ModelLoader
// that reads a Firebase StorageReference as an InputStream. The app's AppGlideModule registers it.
package com.firebase.ui.storage.images;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.StorageReference;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.concurrent.Executor;

/**
 * Glide gets one Fetcher per StorageReference, cached under the reference's toString(). The
 * Fetcher loads the whole object into memory with getBytes and gives Glide a ByteArrayInputStream
 * on success, or passes the task's exception to onLoadFailed.
 */
public class FirebaseImageLoader implements ModelLoader<StorageReference, InputStream> {

    /** Runs the task listeners on the Glide thread that asked for the data. */
    private static final Executor DIRECT = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };

    public static class Factory implements ModelLoaderFactory<StorageReference, InputStream> {
        @Override
        public ModelLoader<StorageReference, InputStream> build(MultiModelLoaderFactory factory) {
            return new FirebaseImageLoader();
        }

        @Override
        public void teardown() {
        }
    }

    @Override
    public LoadData<InputStream> buildLoadData(StorageReference reference, int width, int height, Options options) {
        return new LoadData<>(new ObjectKey(reference.toString()), new Fetcher(reference));
    }

    @Override
    public boolean handles(StorageReference reference) {
        return true;
    }

    private static final class Fetcher implements DataFetcher<InputStream> {
        private final StorageReference reference;
        private InputStream stream;

        Fetcher(StorageReference reference) {
            this.reference = reference;
        }

        @Override
        public void loadData(Priority priority, final DataCallback<? super InputStream> callback) {
            reference.getBytes(Long.MAX_VALUE)
                    .addOnSuccessListener(DIRECT, new OnSuccessListener<byte[]>() {
                        @Override
                        public void onSuccess(byte[] bytes) {
                            stream = new ByteArrayInputStream(bytes);
                            callback.onDataReady(stream);
                        }
                    })
                    .addOnFailureListener(DIRECT, new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            callback.onLoadFailed(e);
                        }
                    });
        }

        @Override
        public void cleanup() {
            stream = null;
        }

        /**
         * Cancelling does nothing here, so a download Glide gives up on still runs to the end.
         * firebase-ui's fetcher cancels its download task.
         */
        @Override
        public void cancel() {
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }
    }
}
