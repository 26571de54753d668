package dormerix.screen;

import dormerix.core.Display;
import dormerix.system.Assets;
import dormerix.system.Config;
import dormerix.system.Layout;
import dormerix.ui.Scene;
import dormerix.ui.TextItem;

/**
 * Confirmation dialog for aborting the current game.
 * <p>
 * Asks the user if they really want to give up the current level.
 * On confirm, returns to the {@link LoadingScreen}, on cancel
 * returns to the {@link PauseMenu}.
 * </p>
 */
public final class AbortGameDialog extends MenuScreen {

	/**
	 * The geometry matches the other dialogs, with a Layout.menuX margin on each side.
	 */
	public AbortGameDialog() {
		super(Layout.menuX, Layout.menuY, Display.width-2*Layout.menuX, Layout.menuHeight,
				false);

		reset();
		setTitle(new TextItem(Display.strings.lookup(Config.bundle,
		"ABORT_GAME_HEADER")));
		setBody(Display.strings.lookup(Config.bundle, "TID_RESTART_TEXT"));
		setSoftKeys(Assets.okKey, Assets.okKeySelected, Assets.cancelKey,
				Assets.cancelKeySelected);
	}

	public boolean onCancel() {
		// Return to the previous scene
		Scene.setScene(new PauseMenu());
		return true;
	}

	/**
	 * GameState.boardSize and level are left unchanged, so LoadingScreen loads whatever level is
	 * current.
	 */
	public boolean onConfirm() {
		// Restart the game
		Scene.setScene(new LoadingScreen());
		return true;
	}

}
