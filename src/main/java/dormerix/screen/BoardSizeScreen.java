/*
 * Lets the user cycle between the 5x5 and 6x6 boards with two arrow buttons, showing the size, its
 * star total and, for a locked 6x6 board, a lock message. Each change of sizeIndex goes through
 * updateLabels, which rebuilds the labels, pad image, soft keys and enabled flag that onShow and
 * onConfirm then read. Confirm stores the board size and opens LevelSelectScreen; cancel returns
 * to MainMenu.
 */
package dormerix.screen;

import dormerix.board.GameState;
import dormerix.board.Stats;
import dormerix.core.Display;
import dormerix.core.TextRenderer;
import dormerix.graphics.Image2;
import dormerix.graphics.ImageLoader;
import dormerix.graphics.Painter;
import dormerix.system.Assets;
import dormerix.system.Config;
import dormerix.ui.Button;
import dormerix.ui.Scene;
import dormerix.ui.Widget;

/**
 * Scene for choosing a board size (5x5 or 6x6).
 * <p>
 * Presents a cycling selector between the available board sizes,
 * showing a star rating out of 150. The 6x6 board is locked
 * until all 5x5 levels have been completed. Selecting a size
 * navigates to the {@link LevelSelectScreen}.
 * </p>
 */
public final class BoardSizeScreen extends BaseScreen {
	private String sizeLabel;

	private String scoreLabel;

	private String lockedLabel;

	/** Currently selected board size index (0 = 5x5, 1 = 6x6) */
	private int sizeIndex = 0;

	/**
	 * Set by updateLabels: false only while 6x6 is shown and Stats.firstFree(6) is negative, which
	 * makes onConfirm do nothing.
	 */
	private boolean enabled = false;
	private Image2 padImage = null;

	/** Star icon image shown above the score */
	private Image2 starImage = null;

	public BoardSizeScreen() {
		sizeIndex = 0;
		updateLabels();

		// Centres the right arrow at nine tenths of the width, e.g. width 240 and arrow 20 wide
		// gives x = 216 - 10 = 206; y centres it vertically and is reused for the left arrow.
		int x = (9 * Display.width) / 10
				- Assets.arrowRightImage.getWidth() / 2;
		int y = Display.height / 2
				- (Assets.arrowRightImage.getHeight()) / 2;

		starImage = ImageLoader.load("/star_on.png");

		Button button = new Button(x, y, Assets.arrowRightImage,
					Assets.arrowRightPressedImage, 101);
		button.setListener(this);
		button.setDirection(1.0F);
		addWidget(button);

		x = Display.width / 10
				- Assets.arrowLeftImage.getWidth() / 2;
		Button leftButton = new Button(x, y, Assets.arrowLeftImage,
					Assets.arrowLeftPressedImage, 100);
		leftButton.setListener(this);
		leftButton.setDirection(-1.0F);
		addWidget(leftButton);
	}

	public void reset() {
		scrollY = 0;
		contentY = contentTop;
	}

	private void updateLabels() {
		if (sizeIndex == 0) {
			sizeLabel = Display.font.encode("5x5");
			scoreLabel = Display.font.encode(Stats
					.total(5) + " / 150");
		} else if (sizeIndex == 1) {
			sizeLabel = Display.font.encode("6x6");
			scoreLabel = Display.font.encode(Stats
					.total(6) + " / 150");
		}
		padImage = ImageLoader
				.load("/padScore.png");
		setSoftKeys(Assets.okKey, Assets.okKeySelected,
				Assets.backKey, Assets.backKeySelected);
		enabled = true;
		// A negative firstFree(6) counts as locked: the grey pad replaces the normal one and the
		// OK soft key is removed.
		if (sizeIndex == 1 && Stats.firstFree(6) < 0) {
			padImage = ImageLoader.load("/padScoreGrey.png");
			setSoftKeys(null, null,
					Assets.backKey, Assets.backKeySelected);
			// lockedLabel is assigned only on this path, and onShow draws it only under the same
			// condition.
			lockedLabel = Display.strings.lookup(
					Config.bundle, "TID_LOCKED");
			enabled = false;
		}
	}

	public void tick(int delta) {
		super.tick(delta);
	}

	public void onShow() {
		Painter.drawSprite(padImage, Display.width / 2, Display.height / 2, 3);
		TextRenderer.drawText(sizeLabel, Display.width / 2, Display.height / 2, 3, 0);

		// Midpoint between the pad's bottom edge and the screen bottom, e.g. height 320 and pad 80
		// high: (320 + 160 + 40) / 2 = 260.
		int y = (Display.height + Display.height / 2 + padImage
				.getHeight()
				/ 2)
				/ 2;
		Painter.drawSprite(starImage,
				Display.width
				/ 2, y - starImage.getHeight(), 3);

		TextRenderer.drawText(scoreLabel,
				Display.width
				/ 2, y, 3, 0);
		if (sizeIndex == 1 && Stats.firstFree(6) < 0) {
			TextRenderer.drawText(lockedLabel, Display.width / 2, y + Display.font.getLineHeight(), 3, 0);
		}
	}

	public boolean onCancel() {
		Scene.setScene(new MainMenu());
		return true;
	}

	public boolean onConfirm() {
		boolean flag = false;
		if (enabled) {
			// Index 0 maps to board size 5 and index 1 to size 6, stored in boardSize for
			// LevelSelectScreen.
			GameState.boardSize = sizeIndex + 5;
			Scene.setScene(new LevelSelectScreen());
			flag = true;
		}
		return flag;
	}

	public boolean next() {
		sizeIndex++;
		// Only two sizes exist, so stepping past index 1 wraps to 0; previous wraps the other way.
		if (sizeIndex > 1) {
			sizeIndex = 0;
		}
		updateLabels();
		return true;
	}

	public boolean previous() {
		sizeIndex--;
		if (sizeIndex < 0) {
			sizeIndex = 1;
		}
		updateLabels();
		return true;
	}

	public boolean onSelect() {
		return onConfirm();
	}

	/**
	 * Only marks the left arrow widget as pressed; the size changes in onButton once it reports
	 * the button with pressed false.
	 */
	public boolean onLeftKey() {
		Widget button = findWidget(100);
		if (button != null) {
			button.setPressed(true);
			return true;
		} else {
			return false;
		}
	}

	public boolean onRightKey() {
		Widget button = findWidget(101);
		if (button != null) {
			button.setPressed(true);
			return true;
		} else {
			return false;
		}
	}

	public boolean onButton(int id, boolean pressed) {
		boolean flag = false;

		// The base class gets the event first; if it consumes it, the arrow ids are not handled
		// here.
		if (super.onButton(id, pressed)) {
			return true;
		}

		if (!pressed) {
			onUserInput();
			if (id == 100) {
				previous();
				flag = true;
			} else if (id == 101) {
				next();
				flag = true;
			}
		}
		return flag;
	}
}
