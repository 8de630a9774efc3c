/*
 * Copies a picked or captured image into the app's private files directory as an upright JPEG and
 * returns the copy's absolute path. handleUri first resolves a filesystem path, taken straight
 * from a file-scheme Uri or looked up in the MediaStore DATA column. It then reads the rotation
 * from EXIF for a path, or from the MediaStore ORIENTATION column otherwise, and decodes the
 * bitmap. fixOrientation rotates the bitmap by that many degrees and writes it out, and every
 * bitmap created along the way is recycled before returning.
 */
package com.dortaria.engster.utils.imagepicker;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import com.dortaria.engster.utils.L;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImagePickHandler {
	private Context mContext;

	public ImagePickHandler(Context context) {
		mContext = context;
	}

	/**
	 * Returns null only when no bitmap could be decoded; IOExceptions from getBitmap or from
	 * writing the copy propagate to the caller.
	 */
	public String handleUri(Uri uri) throws IOException {
		final String uriScheme = uri.getScheme();
		String path = null;

		// File-scheme Uris carry the path directly, while other schemes go through the MediaStore
		// lookup, which may yield null.
		if (uriScheme.startsWith("file")) {
			path = uri.getPath();
		} else {
			path = getFilePathFromMediaStore(uri);
		}

		final int orientation;
		final Bitmap src;

		// Without a path, both the rotation and the pixels come from the content resolver instead.
		if (path != null) {
			orientation = getOrientationFromExif(path);
			src = BitmapFactory.decodeFile(path);
		} else {
			orientation = getOrientationFromMediaStore(uri);
			src = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), uri);
		}
		if (src == null) return null;
		try {
			return fixOrientation(src, orientation);
		} finally {
			// createBitmap may hand back the source itself when no rotation is needed, and
			// fixOrientation has then already recycled it, so the check avoids recycling it twice.
			if (!src.isRecycled()) {
				src.recycle();
			}
		}
	}

	private String fixOrientation(Bitmap src, int orientation) throws IOException {
		Bitmap dst = null;
		FileOutputStream fos = null;

		try {
			final Matrix matrix = new Matrix();
			// Degrees come from the helpers below, for example EXIF ROTATE_90 gives 90, turning a
			// 4000x3000 bitmap into 3000x4000.
			matrix.postRotate(orientation);

			dst = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
			final File filesDir = mContext.getFilesDir();
			if (!filesDir.exists()) {
				filesDir.mkdirs();
			}
			// The name has millisecond resolution, so an existing file with the same name is
			// truncated and overwritten by the stream below.
			final File destFile = new File(filesDir, createFileName());
			if (!destFile.exists()) {
				destFile.createNewFile();
			}

			fos = new FileOutputStream(destFile);
			// Quality 100 is the least lossy JPEG setting.
			dst.compress(Bitmap.CompressFormat.JPEG, 100, fos);

			return destFile.getAbsolutePath();
		} finally {
			if (dst != null) {
				dst.recycle();
			}
			if (fos != null) {
				fos.flush();
				fos.close();
			}
		}
	}

	/**
	 * Maps the EXIF tag to 0, 90, 180 or 270 degrees; a missing tag, flips, transposes and unknown
	 * values give 0, and a read error is logged and also gives 0.
	 */
	private static int getOrientationFromExif(String path) {
		int orientation = 0;
		try {
			final ExifInterface exif = new ExifInterface(path);
			final int rotate = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (rotate) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					orientation = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					orientation = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					orientation = 270;
					break;
			}
		} catch (IOException e) {
			L.e(e);
		}
		return orientation;
	}

	/**
	 * Returns null when the provider returns no cursor, has no DATA column or has no rows; once a
	 * cursor exists, it is closed on every path.
	 */
	private String getFilePathFromMediaStore(Uri uri) {
		final String[] column = {MediaStore.Images.Media.DATA};
		final Cursor cursor = mContext.getContentResolver().query(uri, column, null, null, null);

		if (cursor == null) return null;

		try {
			final int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
			if (columnIndex < 0 || !cursor.moveToFirst()) return null;
			return cursor.getString(columnIndex);
		} finally {
			cursor.close();
		}
	}

	/**
	 * Reads ORIENTATION as degrees and falls back to 0 for a null Uri, no cursor or an empty
	 * result.
	 */
	private int getOrientationFromMediaStore(Uri uri) {
		if (uri == null) return 0;

		final String[] column = {MediaStore.Images.Media.ORIENTATION};
		final Cursor cursor = mContext.getContentResolver().query(uri, column, null, null, null);
		int orientation = 0;

		if (cursor != null) {
			if (cursor.moveToFirst()) {
				orientation = cursor.getInt(0);
			}
			cursor.close();
		}

		return orientation;
	}

	private String createFileName() {
		return "img_" + System.currentTimeMillis() + ".jpg";
	}

}
