package dormerix.screen;

import dormerix.core.Display;
import dormerix.core.KeyEvent;
import dormerix.core.PointerEvent;
import dormerix.graphics.Image2;
import dormerix.graphics.ImageLoader;
import dormerix.graphics.Painter;
import dormerix.ui.Scene;

/**
 * Secondary splash screen that displays the developer/studio logo.
 * <p>
 * Shows a logo image with a coloured background for a fixed duration
 * (or until the user taps/presses a key), then releases the logo and
 * hands control back to the application. Currently shows a single logo.
 * </p>
 */
public final class SplashScreen2 extends Scene {
	/** Currently displayed frame index */
	private int frameIndex;

	/** Array of logo images to display in sequence */
	private Image2[] images = new Image2[1];

	/** Background colour for each frame */
	private int[] frameColors = new int[]{ 0xFFFFFFFF };

	/** Milliseconds elapsed since the current frame started */
	private int frameTimer = 0;

	/**
	 * With a single image, the first tap, key press or timeout ends the splash.
	 */
	public SplashScreen2() {
		images[0] = ImageLoader.load("/logo_baltoro.png");
		frameTimer = 0;
		frameIndex = 0;
	}


	public void onEnter() {
	}

	public void onExit() {
	}

	public void onShow() {
		// frameColors and images are indexed together, so both arrays need the same length.
		Painter.setColor(frameColors[frameIndex]);
		Painter.fillRect(0, 0, Display.width, Display.height);
		if (images[frameIndex] != null) {
			Painter.drawSprite(images[frameIndex], Display.width / 2,
					Display.height / 2, 3);
		}
	}

	public boolean handlePointer(PointerEvent pointer) {
		// Drag events are consumed without advancing. Only other pointer events move on.
		if (pointer.type == 2) {
			// Pointer drag - ignore
			return true;
		}

		// Advance to the next frame or finish the splash
		frameTimer = 0;
		frameIndex++;
		// The finish steps are repeated in handleKey and tick. Keep all three in step.
		if (frameIndex >= images.length) {
			finished = true;
			if (images[0] != null) {
				ImageLoader.release(images[0]);
			}
			Scene.setScene(null);
			Display.onSplashFinished();
		}
		return true;
	}

	public boolean handleKey(KeyEvent key) {
		// Only presses advance. Releases return false and stay unconsumed.
		if (!key.released) {
			// Key pressed - advance to the next frame
			frameTimer = 0;
			frameIndex++;
			if (frameIndex >= images.length) {
				finished = true;
				if (images[0] != null) {
					ImageLoader.release(images[0]);
				}
				Scene.setScene(null);
				Display.onSplashFinished();
			}
			return true;
		}
		return false;
	}

	public void tick(int delta) {
		// Auto-advance after ~3 seconds
		frameTimer += delta;
		// Each frame shows for just over 3000 ms of accumulated timer deltas.
		if (frameTimer > 3000) {
			frameTimer = 0;
			frameIndex++;
			if (frameIndex >= images.length) {
				finished = true;
				if (images[0] != null) {
					ImageLoader.release(images[0]);
				}
				Scene.setScene(null);
				Display.onSplashFinished();
			}
		}
	}
}
