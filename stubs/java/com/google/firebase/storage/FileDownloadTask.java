/*
 * Stand-in for a Firebase Storage download: copies a file from the local bucket folder and tells
 * the listeners whether that worked. Not the vendor's code.
 */
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class FileDownloadTask {

    private TaskSnapshot snapshot;
    private Exception failure;

    FileDownloadTask(File source, File destination) {
        try {
            Files.copy(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            snapshot = new TaskSnapshot();
        } catch (IOException e) {
            failure = e;
        }
    }

    public FileDownloadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        if (snapshot != null) {
            listener.onSuccess(snapshot);
        }
        return this;
    }

    public FileDownloadTask addOnFailureListener(OnFailureListener listener) {
        if (failure != null) {
            listener.onFailure(failure);
        }
        return this;
    }

    public final class TaskSnapshot {
    }
}
