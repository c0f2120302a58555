// Stand-in for Firebase Storage's StorageReference: a path in the local-disk bucket of
// FirebaseStorage; uploads copy a file in, downloads copy it out, each finished before it returns.
package com.google.firebase.storage;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder joined = new StringBuilder(path);
        for (String part : pathString.split("/")) {
            if (part.isEmpty()) continue;
            if (joined.length() > 0) joined.append('/');
            joined.append(part);
        }
        return new StorageReference(storage, joined.toString());
    }

    public Task<UploadTask.TaskSnapshot> putFile(Uri uri) {
        if (path.isEmpty()) return Task.failed(new StorageException("cannot upload to the root"));
        File target = storage.fileFor(path);
        File parent = target.getParentFile();
        if (parent != null) parent.mkdirs();
        try {
            copy(new File(uri.getPath()), target);
        } catch (IOException e) {
            return Task.failed(new StorageException(e.getMessage()));
        }
        return Task.done(new UploadTask.TaskSnapshot());
    }

    public Task<FileDownloadTask.TaskSnapshot> getFile(File destination) {
        File source = storage.fileFor(path);
        if (path.isEmpty() || !source.isFile()) {
            return Task.failed(new StorageException("Object does not exist at location."));
        }
        try {
            copy(source, destination);
        } catch (IOException e) {
            return Task.failed(new StorageException(e.getMessage()));
        }
        return Task.done(new FileDownloadTask.TaskSnapshot());
    }

    public Task<StorageMetadata> getMetadata() {
        File source = storage.fileFor(path);
        if (path.isEmpty() || !source.isFile()) {
            return Task.failed(new StorageException("Object does not exist at location."));
        }
        return Task.done(new StorageMetadata());
    }

    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        }
    }
}
