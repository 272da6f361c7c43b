/*
 * Helpers for a bitmap of the chart. a writes the app's name into a canvas, b saves the bitmap in
 * the external cache folder and offers it in a share chooser, and e saves it in the pictures
 * folder on a background thread. write is the shared step that makes the folder and writes the
 * PNG.
 */
package mm.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.obnovan.maths.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The captured chart: the app's name written on it, shared, or saved as a PNG file.
 */
public class k {

	public static void a(Canvas canvas, Context context) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.GRAY);
		// The text size is one twenty-fifth of the canvas height; a height of 1000 gives 40 px,
		// drawn at x = 40 with its baseline at y = 960.
		paint.setTextSize(canvas.getHeight() / 25f);
		canvas.drawText(context.getString(R.string.app_name), paint.getTextSize(), canvas.getHeight() - paint.getTextSize(), paint);
	}

	public static void b(Bitmap bitmap, Context context) {
		try {
			// On failure the share chooser is not shown, and the exception is only logged.
			File file = write(bitmap, context.getExternalCacheDir());
			Intent intent = new Intent(Intent.ACTION_SEND).setType("image/png")
					.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
			context.startActivity(Intent.createChooser(intent, Translator.translate("Share")));
		} catch (IOException e) {
			Logger.log("k", e);
		}
	}

	/**
	 * mkdirs makes sure the folder exists; the millisecond timestamp gives each save a new name.
	 */
	static File write(Bitmap bitmap, File folder) throws IOException {
		folder.mkdirs();
		File file = new File(folder, "graph_" + System.currentTimeMillis() + ".png");
		FileOutputStream out = new FileOutputStream(file);
		try {
			// PNG is lossless, so the quality value 100 has no effect. finally closes the stream
			// even if compress throws.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			out.close();
		}
		return file;
	}

	/** Saves the chart in the app's pictures folder and tells where, or that it failed. */
	public static class e extends AsyncTask<String, Void, File> {
		final Bitmap bitmap;
		final Activity activity;

		public e(Bitmap bitmap, Activity activity) {
			this.bitmap = bitmap;
			this.activity = activity;
		}

		@Override
		protected File doInBackground(String... params) {
			try {
				return write(bitmap, activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
			} catch (IOException e) {
				Logger.log("k", e);
				return null;
			}
		}

		@Override
		protected void onPostExecute(File file) {
			Toast.makeText(activity, file == null ? Translator.translate("Failed_to_save_the_file")
					: Translator.translate("Saved to") + " " + file.getPath(), Toast.LENGTH_LONG).show();
		}
	}
}
