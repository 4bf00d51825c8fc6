/*
 * Scrolls the wrapped story up over the menu background, then loads the level and shows the game
 * screen. animate moves the text up while introPlaying holds. The story ends when the last line
 * has left the top or when 5 is tapped. introPlaying is static, so once it is false every later
 * visit starts the level on its first tick.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/** The story before the first level; later starts go straight into play. */
public final class IntroScreen extends BaseScreen {

	static boolean introPlaying = true;
	private Vector lines;
	/**
	 * Starts at the bottom edge, so the first line rises into view.
	 */
	private int scrollY = screenHeight;

	public final void tick() {
		if (!introPlaying || GameCanvas.keyTapped[5]) {
			introPlaying = false;
			startLevel();
			return;
		}
		if (lines == null) {
			// The width leaves 10 pixels on each side of the centred lines.
			lines = wrap(GameStrings.storyText, screenWidth - 20);
		}
		GameCanvas.clearTaps();
	}

	public final void animate() {
		for (int i = 0; i < MainMenu.sprites.size(); i++) {
			((Sprite2) MainMenu.sprites.elementAt(i)).update();
		}
		if (introPlaying && lines != null) {
			scrollY--;
			// the story has scrolled past the top
			if (scrollY + lines.size() * 15 < 0) {
				introPlaying = false;
				startLevel();
			}
		}
	}

	public final void paint(Graphics g) {
		g.setColor(0xa0e2fe);
		g.fillRect(0, 0, screenWidth, screenHeight);
		for (int i = 0; i < MainMenu.sprites.size(); i++) {
			((Sprite2) MainMenu.sprites.elementAt(i)).paint(g);
		}
		if (lines != null) {
			for (int i = 0; i < lines.size(); i++) {
				Fonts.body.drawString(g, (String) lines.elementAt(i), centerX, scrollY + i * 15, 2);
			}
		}
	}

	/** Load the current level and play it. */
	private void startLevel() {
		GameScreen3.levelData.loadMap();
		if (MusicPlayer.volume > 0) {
			MusicPlayer.play("/game.mid");
		}
		GameCanvas.clearKeys();
		GameCanvas.game.show();
	}

	/** Split the text at spaces into lines no wider than width. */
	private static Vector wrap(String text, int width) {
		Vector result = new Vector();
		String line = "";
		int start = 0;
		while (start < text.length()) {
			int end = text.indexOf(' ', start);
			if (end == -1) {
				end = text.length();
			}
			String word = text.substring(start, end);
			// A word moves to a new line only when the line already has text, so a word wider than
			// width still gets a line of its own, uncut.
			if (line.length() > 0 && Fonts.body.stringWidth(line + " " + word) > width) {
				result.addElement(line);
				line = word;
			} else if (line.length() > 0) {
				line = line + " " + word;
			} else {
				line = word;
			}
			// This skips the space. After the last word, start passes the end and the loop stops;
			// empty text gives an empty Vector.
			start = end + 1;
		}
		if (line.length() > 0) {
			result.addElement(line);
		}
		return result;
	}
}
