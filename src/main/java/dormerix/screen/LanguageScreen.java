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
	public void reset() {
		scrollY = -20;
		contentY = contentTop;
	}

	public LanguageScreen() {
		visible = false;

		// Item order must match the locale numbers, because onConfirm passes selectedIndex to
		// setLanguage as the locale.
		addItem(Display.strings.lookup(Config.bundle, "TID_LANGUAGE_ENGLISH"));
		addAltItem(Display.strings.lookup(Config.bundle, "TID_LANGUAGE_GERMAN"));
		addLastItem(Display.strings.lookup(Config.bundle, "TID_LANGUAGE_FRENCH"));
		addItem(Display.strings.lookup(Config.bundle, "TID_LANGUAGE_ITALIAN"));
		addAltItem(Display.strings.lookup(Config.bundle, "TID_LANGUAGE_SPANISH"));
		addLastItem(Display.strings.lookup(Config.bundle, "TID_LANGUAGE_PORTUGUESE"));
		addItem(Display.strings.lookup(Config.bundle, "TID_LANGUAGE_BRASIL"));
		addAltItem(Display.strings.lookup(Config.bundle, "TID_LANGUAGE_TURKISH"));

		layout();
		if (!Display.noTouch) {
			setSoftKeys(Assets.okKey, Assets.okKeySelected, null, null);
		} else {
			setSoftKeys(null, null, null, null);
		}
	}

	public void setLanguage(int locale) {
		// Locale 0 does not load the text file, so Display.strings keeps its current table.
		if (locale != 0) {
			Display.strings = TextLoader.load("/gameTexts.EEE", locale);
		}
		Config.bundle = locale;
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
	public boolean onCancel() {
		return false;
	}

	public boolean onConfirm() {
		setLanguage(selectedIndex);
		return true;
	}
}
