package com.lordarex.apptask.promo;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

final class BitmapFileSaver {

	/**
	 * Writes the bitmap as a PNG file named fileName in folder (created if missing) and returns
	 * the file's path.
	 */
	static String saveBitmap(Bitmap bitmap, String folder, String fileName) throws IOException {
		File dir = new File(folder);
		if (!dir.isDirectory() && !dir.mkdirs()) {
			throw new IOException("cannot create " + folder);
		}
		File file = new File(dir, fileName);
		FileOutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			out.close();
		}
		return file.getAbsolutePath();
	}
}
