/*
 * Stand-in for a Firebase Storage reference: a path in the local bucket folder. Not the vendor's
 * code.
 */
package com.google.firebase.storage;

import java.io.File;

public final class StorageReference {

    private final File file;

    StorageReference(File file) {
        this.file = file;
    }

    public StorageReference child(String path) {
        return new StorageReference(new File(file, path));
    }

    /**
     * Copies the stored file to the destination at once; the task reports the result to the
     * listeners added afterwards.
     */
    public FileDownloadTask getFile(File destination) {
        return new FileDownloadTask(file, destination);
    }
}
