package dormerix.screen;

import dormerix.board.Board;
import dormerix.board.GameState;
import dormerix.board.Stats;
import dormerix.core.Display;
import dormerix.graphics.Image2;
import dormerix.graphics.ImageLoader;
import dormerix.graphics.Painter;
import dormerix.system.Assets;
import dormerix.system.Config;
import dormerix.ui.Scene;

/**
 * "Level completed" scene shown after solving a level.
 * <p>
 * Displays the number of stars earned (based on how many moves were
 * used compared to the star thresholds), along with navigation
 * buttons to continue to the next level or return to the main menu.
 * Also unlocks the next level/board size if applicable.
 * </p>
 */
public final class LevelCompleteScreen extends FlaggedScreen {

	/** Number of stars to display (1-3) */
	private int starCount = 0;

	/** Image for an unfilled (empty) star */
	private Image2 starOffImage;

	/** Image for a filled (gold) star */
	private Image2 starOnImage;

	/**
	 * The constructor has side effects: it grades the move count, stores the best star count and
	 * unlocks the following level. Build it once per solved level.
	 */
	public LevelCompleteScreen() {
		int moves = Board.moveCount;
		Display.nextScene = 3;

		starOffImage = ImageLoader.load("/star_off.png");
		starOnImage = ImageLoader.load("/star_on.png");

		Image2 softKey1Image = ImageLoader.load("/sb_home.png");
		Image2 softKey2Image = ImageLoader.load("/sb_home_s.png");

		// Level 49 is the last of 50 levels and board size 6 the largest, so there is no Next key
		// here.
		if (GameState.level == 49 && GameState.boardSize == 6) {
			// Last 6x6 level: no next level, only the "Home" key
			setSoftKeys(null, null, softKey1Image, softKey2Image);
		} else {
			setSoftKeys(ImageLoader.load("/sb_next.png"), ImageLoader.load("/sb_next_s.png"),
					softKey1Image, softKey2Image);
		}

		GameState.running = false;
		starCount = 1;

		// Board.starCount is the move target. With a target of 10, exactly 10 moves gives 3 stars,
		// 11 or 12 give 2, and 13 or more give 1.
		if (moves == Board.starCount) {
			// Three stars for using the optimal number of moves
			starCount = 3;
		} else if (moves <= Board.starCount + 2) {
			// Two stars for being within 2 moves of optimal
			starCount = 2;
		}

		int score = Stats.get(GameState.boardSize, GameState.level);
		// A stored value below 0 means locked and 0 means unlocked with no stars. Only a higher
		// count overwrites, so a replay never lowers a best.
		if (starCount > score) {
			// Update the stored score if this is a new best
			Stats.set(GameState.boardSize, GameState.level, starCount);
		}

		if (GameState.level == 49) {
			// Last level of current board size complete
			if (GameState.boardSize == 5) {
				// Just completed last 5x5 level
				score = Stats.get(GameState.boardSize + 1, 0);
				// Only a locked entry is set to 0, so an existing score on the next level is kept.
				if (score < 0) {
					// Unlock the first 6x6 level
					Stats.set(GameState.boardSize + 1, 0, 0);
				}
			}
		} else {
			// More levels remaining, unlock the next one
			score = Stats.get(GameState.boardSize, GameState.level + 1);
			if (score < 0) {
				// Unlock the next level
				Stats.set(GameState.boardSize, GameState.level + 1, 0);
			}
		}
		Stats.save();
	}

	public void tick(int delta) {
		elapsed += delta;

	}

	public void onShow() {
		// Render stars and level completed indicator
		int y = (Display.height + Assets.header.getHeight()) / 2;

		// starCount is at least 1 after the constructor, so the first star is always filled.
		if (starCount > 0) {
			// The three stars sit at the centre and 1.5 star widths to either side.
			Painter.drawSprite(starOnImage, Display.width / 2 - 3 * starOnImage.getWidth() / 2, y, 3);
		} else {
			Painter.drawSprite(starOffImage, Display.width / 2 - 3 * starOnImage.getWidth() / 2, y, 3);
		}
		if (starCount >= 2) {
			Painter.drawSprite(starOnImage, Display.width / 2, y, 3);
		} else {
			Painter.drawSprite(starOffImage, Display.width / 2, y, 3);
		}
		if (starCount >= 3) {
			Painter.drawSprite(starOnImage, Display.width / 2 + 3 * starOnImage.getWidth() / 2, y, 3);
		} else {
			Painter.drawSprite(starOffImage, Display.width / 2 + 3 * starOnImage.getWidth() / 2, y, 3);
		}

		// The caption sits midway between the header bottom and the top edge of the stars.
		y = ((y - starOnImage.getHeight() / 2) + (Assets.header
				.getHeight())) / 2;
		Display.font.drawString(Display.strings.lookup(Config.bundle,
				"TID_LEVEL_COMPLETED"), Display.width / 2, y, 3);
	}

	public boolean onCancel() {
		ImageLoader.clear();
		Scene.setScene(null);
		Display.nextScene = 3;
		Display.changeScene();
		Display.onSceneChanged();
		return true;
	}

	/**
	 * Returns false after the last 6x6 level, where the Next key is absent and nothing is
	 * consumed.
	 */
	public boolean onConfirm() {
		// Navigate to the next level (or next board size)
		boolean flag = false;
		if (GameState.level < 49) {
			GameState.level++;
			Scene.setScene(new LoadingScreen());
			flag = true;
		} else if (GameState.boardSize < 6) {
			GameState.boardSize++;
			GameState.level = 0;
			Scene.setScene(new LoadingScreen());
			flag = true;
		}
		return flag;
	}

	public boolean onSelect() {
		return onConfirm();
	}

}
