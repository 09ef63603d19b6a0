/*
 * Stand-in for Firebase Storage, which no registry serves. A bucket is a local folder: the
 * system property "firebase.storage.dir" (default stubs/storage) holds one sub-folder per bucket
 * host. Not the vendor's code.
 */
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;

public final class FirebaseStorage {

    private final File root;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    public static FirebaseStorage getInstance(String bucketUrl) {
        String base = System.getProperty("firebase.storage.dir", "stubs/storage");
        return new FirebaseStorage(new File(base, Uri.parse(bucketUrl).getHost()));
    }

    public StorageReference getReferenceFromUrl(String url) {
        return new StorageReference(new File(root, Uri.parse(url).getPath()));
    }
}
