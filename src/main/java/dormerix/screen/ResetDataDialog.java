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
	 * The width leaves a Layout.menuX margin on both sides of the screen.
	 */
	public ResetDataDialog() {
		super(Layout.menuX, Layout.menuY, Display.width-2*Layout.menuX, Layout.menuHeight,
				false);

		reset();
		setTitle(new TextItem(Display.strings.lookup(Config.bundle,
		"OPTIONS_RESETAPP_DATA")));
		setBody(Display.strings.lookup(Config.bundle, "TID_RESTART_TEXT"));
		setSoftKeys(Assets.okKey, Assets.okKeySelected, Assets.cancelKey,
				Assets.cancelKeySelected);
	}

	/**
	 * Cancel and confirm both end on a new Config scene. Only confirm clears the stored data.
	 */
	public boolean onCancel() {
		Scene.setScene(new Config());
		return true;
	}

	public boolean onConfirm() {
		// Reset all stats and preferences back to their initial state.
		Stats.reset();
		Stats.save();
		// Stars and scores are cleared first, then preferences, and only then is the Config scene
		// built.
		Config.resetSettings();
		Scene.setScene(new Config());
		return true;
	}

}
