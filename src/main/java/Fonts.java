import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/** Draws the game's text with the phone's own fonts. */
public final class Fonts {

	// plain text of the menus, the help pages and the HUD
	static Fonts base = new Fonts(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0x000000), body = base,
			hintFont = base, hud = base, mediumFont = base, menuFont = base, normalFont = base,
			smallFont = base, textFont = base, titleFont = base;

	// titles and labels
	static Fonts largeFont = new Fonts(Font.STYLE_BOLD, Font.SIZE_LARGE, 0x000080), bodyFont = largeFont,
			defaultFont = largeFont, mainFont = largeFont, title = largeFont;

	// the chosen main menu entry
	static Fonts selectedFont = new Fonts(Font.STYLE_BOLD, Font.SIZE_MEDIUM, 0xd00000);

	// points won over the enemies
	static Fonts font = new Fonts(Font.STYLE_BOLD, Font.SIZE_SMALL, 0xffff00);

	private final Font face;
	private final int color;

	private Fonts(int style, int size, int color) {
		face = Font.getFont(Font.FACE_PROPORTIONAL, style, size);
		this.color = color;
	}

	/** Anchor: 0 left-aligned at x, 1 right-aligned at x, 2 and 17 centred on x, 3 centred on x and y. */
	public final void drawString(Graphics g, String text, int x, int y, int anchor) {
		if (anchor == 1) {
			x -= face.stringWidth(text);
		} else if (anchor == 2 || anchor == 17) {
			x -= face.stringWidth(text) / 2;
		} else if (anchor == 3) {
			x -= face.stringWidth(text) / 2;
			y -= face.getHeight() / 2;
		}
		g.setFont(face);
		g.setColor(color);
		g.drawString(text, x, y, Graphics.LEFT | Graphics.TOP);
	}

	public final int stringWidth(String text) {
		return face.stringWidth(text);
	}

	public final int height() {
		return face.getHeight();
	}
}
