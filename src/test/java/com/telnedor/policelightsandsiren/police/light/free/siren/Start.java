/*
 * Launches MainActivity as a user would and saves its first screen as a PNG. It uses native
 * graphics, draws the decor view into an ARGB bitmap, writes target/screen.png relative to the
 * working directory, and prints that path.
 */
package com.telnedor.policelightsandsiren.police.light.free.siren;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// Starts MainActivity in Robolectric as the phone would launch it and saves what its window shows.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		View screen = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
		// Needs the decor view laid out by setup(); a zero width or height makes createBitmap
		// throw.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// Fails if the target directory does not exist.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("target/screen.png");
	}
}
