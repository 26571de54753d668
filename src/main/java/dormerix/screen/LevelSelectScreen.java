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
 * Scene for selecting a level within a chosen board size.
 * <p>
 * Displays the level number with a star rating (if completed).
 * Cycles through 50 levels using left/right buttons. Locked levels
 * are shown greyed out. Selecting a level navigates to the
 * {@link LoadingScreen} to load and play it.
 * </p>
 */
public final class LevelSelectScreen extends BaseScreen {
	/** Level number label text */
	private String levelLabel;

	/** "Locked" label text */
	private String lockedLabel;

	/** Currently selected level index (0-49) */
	private int levelIndex = 0;

	/** Whether the currently selected level is unlocked */
	private boolean unlocked = false;

	/** Background image (normal or greyed-out for locked levels) */
	private Image2 padImage = null;

	/** Empty star icon image */
	private Image2 starOffImage = null;

	/** Filled star icon image */
	private Image2 starOnImage = null;

	/**
	 * Opens on the first free level of GameState.boardSize, which must already be set, as
	 * BoardSizeScreen does before creating this screen.
	 */
	public LevelSelectScreen() {
		levelIndex = Stats.firstFree(GameState.boardSize);
		// If there is no free level (a negative result), it falls back to index 0.
		if (levelIndex < 0) {
			levelIndex = 0;
		}

		starOffImage = ImageLoader.load("/star_off.png");
		starOnImage = ImageLoader.load("/star_on.png");

		updateLevel();

		int x = 9 * Display.width / 10
				- Assets.arrowRightImage.getWidth() / 2;
		int y = Display.height / 2
				- Assets.arrowRightImage.getHeight() / 2;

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

	private void updateLevel() {
		// The addition happens before string concatenation, so index 9 shows "10" and index 0
		// shows "1".
		levelLabel = Display.font.encode(levelIndex + 1 + "");
		int score = Stats.get(GameState.boardSize, levelIndex);
		// A stored value below 0 is locked, 0 is unlocked with no stars, and 1 to 3 is the best
		// rating.
		if (score >= 0) {
			// Level is unlocked - show normal pad and both soft keys
			padImage = ImageLoader.load("/padScore.png");
			setSoftKeys(Assets.okKey, Assets.okKeySelected,
					Assets.backKey, Assets.backKeySelected);
			unlocked = true;
		} else {
			// Level is locked - show greyed pad and "Locked" label
			padImage = ImageLoader
					.load("/padScoreGrey.png");
			setSoftKeys(null, null,
					Assets.backKey, Assets.backKeySelected);
			lockedLabel = Display.strings.lookup(
					Config.bundle, "TID_LEVEL_LOCKED");
			unlocked = false;
		}
	}

	public void tick(int delta) {
		super.tick(delta);
	}

	public void onShow() {
		Painter.drawSprite(padImage, Display.width / 2, Display.height / 2, 3);
		TextRenderer.drawText(levelLabel, Display.width / 2, Display.height / 2, 3, 0);

		// Stats is read again on every frame rather than using the unlocked flag.
		int score = Stats.get(GameState.boardSize, levelIndex);
		// The same midpoint is used as on the board size screen, between the pad bottom and the
		// screen bottom.
		int y = (Display.height + Display.height / 2 + padImage
				.getHeight()
				/ 2)
				/ 2;
		if (score >= 0) {
			// Display star rating below the level number
			if (score > 0) {
				Painter.drawSprite(starOnImage, Display.width / 2 - 3 * starOnImage.getWidth() / 2, y, 3);
			} else {
				Painter.drawSprite(starOffImage, Display.width / 2 - 3 * starOnImage.getWidth() / 2, y, 3);
			}
			if (score >= 2) {
				Painter.drawSprite(starOnImage, Display.width / 2, y, 3);
			} else {
				Painter.drawSprite(starOffImage, Display.width / 2, y, 3);
			}
			if (score >= 3) {
				Painter.drawSprite(starOnImage, Display.width / 2 + 3 * starOnImage.getWidth() / 2, y, 3);
			} else {
				Painter.drawSprite(starOffImage, Display.width / 2 + 3 * starOnImage.getWidth() / 2, y, 3);
			}
		} else {
			TextRenderer.drawText(lockedLabel, Display.width / 2, y, 3, 0);
		}
	}

	public boolean onCancel() {
		Scene.setScene(new BoardSizeScreen());
		return true;
	}

	/**
	 * Locked levels are ignored. GameState.level is set before LoadingScreen is constructed.
	 */
	public boolean onConfirm() {
		boolean flag = false;
		if (unlocked) {
			// Navigate to the loading screen to start the selected level
			GameState.level = levelIndex;
			Scene.setScene(new LoadingScreen());
			flag = true;
		}
		return flag;
	}

	public boolean next() {
		levelIndex++;
		// There are 50 levels per size, so 49 wraps to 0.
		if (levelIndex >= 50) {
			levelIndex = 0;
		}
		updateLevel();
		return true;
	}

	public boolean previous() {
		levelIndex--;
		if (levelIndex < 0) {
			// Going back from 0 wraps to the last level, 49.
			levelIndex = 49;
		}
		updateLevel();
		return true;
	}

	public boolean onSelect() {
		return onConfirm();
	}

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

		// The base class handles the id first. If it consumes it, the arrows are ignored.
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
