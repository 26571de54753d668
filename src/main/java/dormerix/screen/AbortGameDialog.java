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
	 * The geometry matches the other dialogs, with a Layout.dialogX margin on each side.
	 */
	public AbortGameDialog() {
		super(Layout.dialogX, Layout.dialogY, Display.screenWidth-2*Layout.dialogX, Layout.dialogHeight,
				false);

		reset();
		setTitle(new TextItem(Display.texts.get(Config.language,
		"ABORT_GAME_HEADER")));
		setMessage(Display.texts.get(Config.language, "TID_RESTART_TEXT"));
		setSoftKeys(Assets.okKey, Assets.okKeySelected, Assets.cancelKey,
				Assets.cancelKeySelected);
	}

	public boolean onBack() {
		// Return to the previous scene
		Scene.setCurrent(new PauseMenu());
		return true;
	}

	/**
	 * GameState.clipX and clipY are left unchanged, so LoadingScreen loads whatever level is
	 * current.
	 */
	public boolean onConfirm() {
		// Restart the game
		Scene.setCurrent(new LoadingScreen());
		return true;
	}

}
