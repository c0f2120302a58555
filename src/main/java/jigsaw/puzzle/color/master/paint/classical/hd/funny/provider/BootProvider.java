/*
 * Registers a content provider whose only effect is to set the static isMain flag when the system
 * creates it. Every data operation answers with null or zero, so it serves no data to callers.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BootProvider extends ContentProvider {
    /**
     * True once the system has run onCreate for this provider in the current process; it stays
     * false in a process where the provider is never created.
     */
    public static boolean isMain;
    @Override
    public boolean onCreate() {
        Log.d("jigsaw-app", "BootProvider onCreate!!!!");

        isMain = true;
        return false;
    }

    @Nullable
    @Override
    public Cursor query( @NonNull Uri uri,  @Nullable String[] projection,  @Nullable String selection,  @Nullable String[] selectionArgs,  @Nullable String sortOrder) {
        return null;
    }

    @Nullable
    @Override
    public String getType( @NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert( @NonNull Uri uri,  @Nullable ContentValues values) {
        return null;
    }

    @Override
    public int delete( @NonNull Uri uri,  @Nullable String selection,  @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update( @NonNull Uri uri,  @Nullable ContentValues values,  @Nullable String selection,  @Nullable String[] selectionArgs) {
        return 0;
    }

}
