/*
 * Builds the power screen once under Robolectric with native graphics, so the rendered content
 * view can be saved as a real PNG for a look by eye.
 */
package srr.krr.main.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of a start: sends the battery level given as -Dlevel, starts PowerActivity and
 * writes a picture of its screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PowerActivityStart {
	@Test
	public void start() throws Exception {
		Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
		// Defaults to 80 when no level property is given; with a scale of 100 the level is the
		// percent itself.
		battery.putExtra(BatteryManager.EXTRA_LEVEL, Integer.getInteger("level", 80));
		battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
		// Must be sent before the activity is built, because onCreate reads the sticky battery
		// intent.
		RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
		// setup() takes the activity through create, start, resume and visible, so the content
		// view has been laid out with a non-zero size for the bitmap.
		View view = Robolectric.buildActivity(PowerActivity.class).setup().get().findViewById(android.R.id.content);
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// A relative path, so the file lands under the working directory; the target folder must
		// already exist or the stream fails to open.
		File file = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Prints where the picture went so the caller can find it.
		System.out.println(file.getAbsolutePath());
	}
}
