/*
 * Stand-in for EasyImage (pl.aprilapps.easyphotopicker, JitPack com.github.jkwiecien:EasyImage
 * 1.x), which the registry here does not serve. Opens the system picker (ACTION_GET_CONTENT) or the
 * camera (ACTION_IMAGE_CAPTURE into a file shared through a FileProvider) with the fragment's own
 * startActivityForResult, and in handleActivityResult hands the picked or taken file to the
 * callbacks. As with the library, the caller's type and the pending photo are kept in preferences,
 * so they survive the activity being recreated. Only the members the app calls.
 */
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

/**
 * The open calls store the caller's type before starting the activity, and handleActivityResult
 * reads it back, or 0 if nothing was stored. A gallery result is copied into the cache folder. A
 * camera result uses the stored photo path, which is removed only once the result is RESULT_OK, so
 * after a cancel lastlyTakenButCanceledPhoto can still return that file.
 */
public final class EasyImage {
    private static final String TAG = "EasyImage";
    private static final int REQ_PICK_PICTURE_FROM_GALLERY = 0x3E01;
    private static final int REQ_TAKE_PICTURE = 0x3E02;
    private static final String PREFS = "pl.aprilapps.easyphotopicker";
    private static final String KEY_TYPE = "type";
    private static final String KEY_LAST_PHOTO = "last_photo";
    private static final String FOLDER = "EasyImage";

    private EasyImage() {
    }

    public enum ImageSource {
        GALLERY, CAMERA
    }

    public interface Callbacks {
        void onImagePickerError(Exception e, ImageSource source, int type);

        void onImagesPicked(List<File> imageFiles, ImageSource source, int type);

        void onCanceled(ImageSource source, int type);
    }

    public static boolean canDeviceHandleGallery(Context context) {
        return galleryIntent().resolveActivity(context.getPackageManager()) != null;
    }

    public static void openGallery(Fragment fragment, int type) {
        prefs(fragment.requireContext()).edit().putInt(KEY_TYPE, type).apply();
        start(fragment, galleryIntent(), REQ_PICK_PICTURE_FROM_GALLERY);
    }

    public static void openCamera(Fragment fragment, int type) {
        openCameraForImage(fragment, type);
    }

    public static void openCameraForImage(Fragment fragment, int type) {
        Context context = fragment.requireContext();
        File photo = new File(folder(context), "ei_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".easyphotopicker.fileprovider", photo);
        prefs(context).edit().putInt(KEY_TYPE, type).putString(KEY_LAST_PHOTO, photo.getPath()).apply();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(fragment, intent, REQ_TAKE_PICTURE);
    }

    /** Does nothing for a result that is not one of EasyImage's requests. */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
                                            Callbacks callbacks) {
        if (requestCode != REQ_PICK_PICTURE_FROM_GALLERY && requestCode != REQ_TAKE_PICTURE) return;
        SharedPreferences prefs = prefs(activity);
        int type = prefs.getInt(KEY_TYPE, 0);
        if (requestCode == REQ_PICK_PICTURE_FROM_GALLERY) {
            if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
                callbacks.onCanceled(ImageSource.GALLERY, type);
                return;
            }
            try {
                File file = copyToFolder(activity, data.getData());
                callbacks.onImagesPicked(Collections.singletonList(file), ImageSource.GALLERY, type);
            } catch (IOException e) {
                callbacks.onImagePickerError(e, ImageSource.GALLERY, type);
            }
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(ImageSource.CAMERA, type);
            return;
        }
        String path = prefs.getString(KEY_LAST_PHOTO, null);
        prefs.edit().remove(KEY_LAST_PHOTO).apply();
        File photo = path == null ? null : new File(path);
        if (photo == null || photo.length() == 0) {
            callbacks.onImagePickerError(new IOException("The camera returned no photo"), ImageSource.CAMERA, type);
            return;
        }
        callbacks.onImagesPicked(Collections.singletonList(photo), ImageSource.CAMERA, type);
    }

    /** The photo file of a camera request that was cancelled, or null. */
    public static File lastlyTakenButCanceledPhoto(Context context) {
        String path = prefs(context).getString(KEY_LAST_PHOTO, null);
        if (path == null) return null;
        File photo = new File(path);
        return photo.exists() ? photo : null;
    }

    private static Intent galleryIntent() {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
    }

    private static void start(Fragment fragment, Intent intent, int requestCode) {
        try {
            fragment.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "No app can handle " + intent.getAction(), e);
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static File folder(Context context) {
        File folder = new File(context.getCacheDir(), FOLDER);
        folder.mkdirs();
        return folder;
    }

    private static File copyToFolder(Context context, Uri uri) throws IOException {
        String type = context.getContentResolver().getType(uri);
        String extension = type != null && type.startsWith("image/") ? type.substring(6) : "jpg";
        File file = new File(folder(context), "ei_" + System.currentTimeMillis() + "." + extension);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IOException("Cannot read " + uri);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        }
        return file;
    }
}
