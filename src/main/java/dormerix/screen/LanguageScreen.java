package dormerix.screen;

import dormerix.core.Display;
import dormerix.core.TextLoader;
import dormerix.system.Assets;
import dormerix.system.Config;

/**
 * Language/locale selection screen.
 * <p>
 * Presents a list of supported languages (English, German,
 * French, Italian, Spanish, Portuguese, Brasil, Turkish). Selecting
 * a language loads its text strings and stores the choice.
 * </p>
 */
public final class LanguageScreen extends BaseMenu {
	/**
	 * The final scroll offset is -20, not 0.
	 */
	public void reset() {
		int contentX = this.contentX;
		scrollY = 0;
		scrollY = -20;
		contentY = contentTop;
	}

	public LanguageScreen() {
		visible = false;

		// Item order must match the locale numbers, because onConfirm passes selectedIndex to
		// setLanguage as the locale.
		addLeftItem(Display.texts.get(Config.language, "TID_LANGUAGE_ENGLISH"));
		addCenterItem(Display.texts.get(Config.language, "TID_LANGUAGE_GERMAN"));
		addRightItem(Display.texts.get(Config.language, "TID_LANGUAGE_FRENCH"));
		addLeftItem(Display.texts.get(Config.language, "TID_LANGUAGE_ITALIAN"));
		addCenterItem(Display.texts.get(Config.language, "TID_LANGUAGE_SPANISH"));
		addRightItem(Display.texts.get(Config.language, "TID_LANGUAGE_PORTUGUESE"));
		addLeftItem(Display.texts.get(Config.language, "TID_LANGUAGE_BRASIL"));
		addCenterItem(Display.texts.get(Config.language, "TID_LANGUAGE_TURKISH"));

		layoutItems();
		if (!Display.hideSoftKeys) {
			setSoftKeys(Assets.okKey, Assets.okKeySelected, null, null);
		} else {
			setSoftKeys(null, null, null, null);
		}
	}

	public void setLanguage(int locale) {
		// Locale 0 does not load the text file, so Display.texts keeps its current table.
		if (locale != 0) {
			Display.texts = TextLoader.load("/gameTexts.EEE", locale);
		}
		Config.language = locale;
		Display.reloadTexts();
	}

	public boolean onButton(int id, boolean pressed) {
		boolean flag = false;

		// Ids from 1000 up encode a locale, so 1003 selects locale 3.
		if (id >= 1000) {
			// Language selected - apply it
			setLanguage(id - 1000);
			flag = true;
		} else {
			flag = super.onButton(id, pressed);
		}
		return flag;
	}

	/**
	 * Back is never consumed. This screen offers no cancel key.
	 */
	public boolean onBack() {
		return false;
	}

	public boolean onConfirm() {
		setLanguage(selectedIndex);
		return true;
	}
}
