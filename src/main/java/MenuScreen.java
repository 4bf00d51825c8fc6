/*
 * Switches the language and the music over the menu background. Up or down swaps between the two
 * rows, 4, 6 or 5 flips the chosen row's value, and 13 goes back to the main menu. A new language
 * reloads the strings before the other screens are flagged to lay out their text again.
 */
import javax.microedition.lcdui.Graphics;

/** Preferences: the language and the music. */
public final class MenuScreen extends BaseScreen {

	// 0 language, 1 music
	private int row = 0;

	public final void tick() {
		if (GameCanvas.keyTapped[2] || GameCanvas.keyTapped[8]) {
			// With two rows, 1 - row turns 0 into 1 and 1 into 0, so up and down do the same.
			row = 1 - row;
		}
		if (GameCanvas.keyTapped[4] || GameCanvas.keyTapped[6] || GameCanvas.keyTapped[5]) {
			if (row == 0) {
				// Any language other than Vietnamese switches to Vietnamese.
				if (GameStrings.language == GameStrings.LANG_VIETNAMESE) {
					GameStrings.language = GameStrings.LANG_ENGLISH;
				} else {
					GameStrings.language = GameStrings.LANG_VIETNAMESE;
				}
				GameStrings.loadLanguage();
				// the screens measure their titles again; Help, which the menu opens
				// before its first animate, is built anew for the new title
				GameScreen.firstRun = true;
				HelpScreen.firstFrame = true;
				SkillScreen.needsInit = true;
				GameCanvas.help = new HelpScreen();
			} else if (MusicPlayer.volume > 0) {
				MusicPlayer.setVolume(0);
			} else {
				MusicPlayer.setVolume(3);
			}
		}
		if (GameCanvas.keyTapped[13]) {
			GameCanvas.mainMenu.show();
		}
		GameCanvas.clearTaps();
	}

	public final void animate() {
		for (int i = 0; i < MainMenu.sprites.size(); i++) {
			((Sprite2) MainMenu.sprites.elementAt(i)).update();
		}
	}

	public final void paint(Graphics g) {
		g.setColor(0xa0e2fe);
		g.fillRect(0, 0, screenWidth, screenHeight);
		for (int i = 0; i < MainMenu.sprites.size(); i++) {
			((Sprite2) MainMenu.sprites.elementAt(i)).paint(g);
		}
		Fonts.largeFont.drawString(g, GameStrings.preferenceTitle, centerX, screenHeight / 10 - 7, 2);
		// The marker moves 40 pixels per row, to centerY - 20 for language and centerY + 20 for
		// music, where their labels are drawn.
		g.drawImage(Assets.selectImage, centerX, centerY - 20 + row * 40, Graphics.HCENTER | Graphics.VCENTER);
		(row == 0 ? Fonts.selectedFont : Fonts.body).drawString(g, GameStrings.preferenceLabels[0], 20, centerY - 20, 0);
		Fonts.body.drawString(g, GameStrings.languageName, centerX + 20, centerY - 20, 0);
		g.drawImage(GameStrings.languageIcon, centerX, centerY - 20, Graphics.LEFT | Graphics.TOP);
		(row == 1 ? Fonts.selectedFont : Fonts.body).drawString(g, GameStrings.preferenceLabels[1], 20, centerY + 20, 0);
		// Index 1 is shown whenever the volume is above 0, else index 0.
		Fonts.body.drawString(g, GameStrings.offOnLabels[MusicPlayer.volume > 0 ? 1 : 0], centerX + 20, centerY + 20, 0);
		Fonts.hintFont.drawString(g, GameStrings.backLabel, screenWidth - 10, screenHeight - 18, 1);
	}
}
