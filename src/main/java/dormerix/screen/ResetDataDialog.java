package dormerix.screen;

import dormerix.board.Stats;
import dormerix.core.Display;
import dormerix.system.Assets;
import dormerix.system.Config;
import dormerix.system.Layout;
import dormerix.ui.Scene;
import dormerix.ui.TextItem;

/**
 * Confirmation dialog for resetting all game data.
 * <p>
 * Asks the user if they really want to reset all stats/scores and
 * preferences back to their initial values. On confirm, resets
 * the {@link Stats} and {@link Config} to their default state
 * and returns to {@link Config}.
 * </p>
 */
public final class ResetDataDialog extends MenuScreen {

	/**
	 * The width leaves a Layout.dialogX margin on both sides of the screen.
	 */
	public ResetDataDialog() {
		super(Layout.dialogX, Layout.dialogY, Display.screenWidth-2*Layout.dialogX, Layout.dialogHeight,
				false);

		reset();
		setTitle(new TextItem(Display.texts.get(Config.language,
		"OPTIONS_RESETAPP_DATA")));
		setMessage(Display.texts.get(Config.language, "TID_RESTART_TEXT"));
		setSoftKeys(Assets.okKey, Assets.okKeySelected, Assets.cancelKey,
				Assets.cancelKeySelected);
	}

	/**
	 * Cancel and confirm both end on a new Config scene. Only confirm clears the stored data.
	 */
	public boolean onBack() {
		Scene.setCurrent(new Config());
		return true;
	}

	public boolean onConfirm() {
		// Reset all stats and preferences back to their initial state.
		Stats.reset();
		// Stars and scores are cleared first, then preferences, and only then is the Config scene
		// built.
		Config.resetSettings();
		Scene.setCurrent(new Config());
		return true;
	}

}
