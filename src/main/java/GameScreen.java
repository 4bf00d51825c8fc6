/*
 * Shows a sheet with the hero and one cell per distinct enemy type in a two-row grid of four, plus
 * a hopping title and the stats of the selected entry. animate runs the title animation and
 * rebuilds the type list while layoutDirty is set. tick moves the selection, and paint draws from
 * the arrays loadItems fills.
 */
import javax.microedition.lcdui.Graphics;

public final class GameScreen extends BaseScreen {

	/** Whether the list of enemy types must be rebuilt from the current enemies. */
	boolean layoutDirty = true;
	/**
	 * Distinct enemy types in first-seen order; itemStats holds speed, variant, extra and gap of
	 * the first enemy of each type.
	 */
	private int[] itemTypes = new int[10];
	private int itemCount = 0;
	private int drawIndex = 0;
	/**
	 * 0 selects the hero; 1 to itemCount select itemTypes[selected - 1].
	 */
	int selected = 0;
	private int[][] itemStats = new int[6][];
	private String selectedLabel;
	private boolean wrapped;
	private int[] letterOffsets;
	/**
	 * Height of the hopping letter, toggling between 7 and 10 px above a tenth of the screen
	 * height.
	 */
	private int letterY = (screenHeight / 10) - 7;
	private int activeLetter = 0;
	private int animTick = 0;
	static boolean firstRun = true;

	public GameScreen() {
		letterOffsets = new int[GameStrings.strengthLabel.length()];
	}

	public final void tick() {
		if (GameCanvas.keyTapped[13]) {
			GameCanvas.game.show();
		}
		// Horizontal moves wrap across the itemCount + 1 entries, so left from 0 goes to
		// itemCount.
		if (GameCanvas.keyTapped[4]) {
			selected--;
			if (selected == -1) {
				selected = itemCount;
			}
		}
		if (GameCanvas.keyTapped[6]) {
			selected++;
			if (selected == itemCount + 1) {
				selected = 0;
			}
		}
		// Vertical moves jump a row of 4; a jump out of range tries the other row or is undone.
		// With itemCount 5, up from 1 gives 5 and up from 2 stays at 2.
		if (itemCount >= 3) {
			if (GameCanvas.keyTapped[2]) {
				selected -= 4;
				if (selected <= -1) {
					if (selected + 8 > itemCount) {
						selected += 4;
					} else {
						selected += 8;
					}
				}
			}
			if (GameCanvas.keyTapped[8]) {
				selected += 4;
				if (selected > itemCount) {
					if (selected - 8 < 0) {
						selected -= 4;
					} else {
						selected -= 8;
					}
				}
			}
		}
		GameCanvas.clearTaps();
	}

	public final void animate() {
		for (int i = 0; i < MainMenu.sprites.size(); i++) {
			((Sprite2) MainMenu.sprites.elementAt(i)).update();
		}
		if (firstRun) {
			letterOffsets = new int[GameStrings.strengthLabel.length()];
			// Prefix sums of character widths: widths 8 and 6 give offsets 0, 8, 14.
			for (int i = 0; i < GameStrings.strengthLabel.length(); i++) {
				if (i == 0) {
					letterOffsets[i] = 0;
				} else {
					letterOffsets[i] = letterOffsets[i - 1] + Fonts.largeFont.stringWidth("" + GameStrings.strengthLabel.charAt(i - 1));
				}
			}
			firstRun = false;
		}
		// Each letter stays active for 5 ticks and hops during the first two. After the last
		// letter the animation waits 15 ticks and restarts.
		if (GameStrings.strengthLabel.length() > 0 && activeLetter < GameStrings.strengthLabel.length()) {
			animTick++;
			if (animTick <= 2) {
				if (letterY == (screenHeight / 10) - 7) {
					letterY = (screenHeight / 10) - 10;
				} else {
					letterY = (screenHeight / 10) - 7;
				}
			}
			if (animTick == 5) {
				activeLetter++;
				animTick = 0;
			}
		}
		if (activeLetter == GameStrings.strengthLabel.length()) {
			animTick++;
			if (animTick >= 15) {
				activeLetter = 0;
				animTick = 0;
			}
		}
		loadItems();
	}

	private void loadItems() {
		// The first enemy seeds the list; each later enemy is added only when a linear search
		// finds its type new.
		if (GameScreen3.enemies.size() > 0 && layoutDirty) {
			itemCount = 0;
			drawIndex = 0;
			itemStats[itemCount] = new int[]{
				((Enemy) GameScreen3.enemies.elementAt(0)).speed,
				((Enemy) GameScreen3.enemies.elementAt(0)).variant,
				((Enemy) GameScreen3.enemies.elementAt(0)).extra,
				((Enemy) GameScreen3.enemies.elementAt(0)).gap};
			itemTypes[itemCount++] = ((Enemy) GameScreen3.enemies.elementAt(0)).type;
			for (int i = 1; i < GameScreen3.enemies.size(); i++) {
				int index;
				for (index = 0; index < itemCount && itemTypes[index] != ((Enemy) GameScreen3.enemies.elementAt(i)).type; index++) {
				}
				if (index == itemCount) {
					itemStats[itemCount] = new int[]{
						((Enemy) GameScreen3.enemies.elementAt(i)).speed,
						((Enemy) GameScreen3.enemies.elementAt(i)).variant,
						((Enemy) GameScreen3.enemies.elementAt(i)).extra,
						((Enemy) GameScreen3.enemies.elementAt(i)).gap};
					itemTypes[itemCount++] = ((Enemy) GameScreen3.enemies.elementAt(i)).type;
				}
			}
			layoutDirty = false;
		}
	}

	public final void paint(Graphics graphics) {
		graphics.setColor(0xA0E2FE);
		graphics.fillRect(0, 0, screenWidth, screenHeight);
		for (int i = 0; i < MainMenu.sprites.size(); i++) {
			((Sprite2) MainMenu.sprites.elementAt(i)).paint(graphics);
		}
		for (int i = 0; i < GameStrings.strengthLabel.length(); i++) {
			if (activeLetter != i) {
				Fonts.largeFont.drawString(graphics, "" + GameStrings.strengthLabel.charAt(i), centerX - Fonts.largeFont.stringWidth(GameStrings.strengthLabel) / 2 + letterOffsets[i], (screenHeight / 10) - 7, 2);
			} else {
				Fonts.largeFont.drawString(graphics, "" + GameStrings.strengthLabel.charAt(i), centerX - Fonts.largeFont.stringWidth(GameStrings.strengthLabel) / 2 + letterOffsets[i], letterY, 2);
			}
		}
		if (itemCount > 0) {
			// Cell 0 of row 0 is the hero. drawIndex is incremented before each other cell is
			// tested, so selected matches the cell showing itemTypes[selected - 1].
			for (int i = 0; i < 2; i++) {
				// Three or fewer types fit in row 0, so the flag set on reaching itemCount skips
				// row 1 and is cleared for the next frame.
				if (wrapped && itemCount <= 3) {
					wrapped = false;
					break;
				}
				for (int col = 0; col < 4; col++) {
					if (col == 0 && i == 0) {
						graphics.drawImage(Assets.nhanVatImage, 30 + ((screenWidth - 30) / 5) * col, (screenHeight / 5) + i * 26, 0);
					} else {
						graphics.drawRegion(Assets.iconQuaiVatImage, 0, itemTypes[drawIndex++] * 24, 24, 24, 0, 30 + ((screenWidth - 30) / 5) * col, (screenHeight / 5) + i * 26, 0);
					}
					if (selected == drawIndex) {
						graphics.drawImage(Assets.chonItemImage, 30 + ((screenWidth - 30) / 5) * col, (screenHeight / 5) + i * 26, 0);
					}
					if (drawIndex == itemCount) {
						wrapped = true;
						drawIndex = 0;
						break;
					}
				}
			}
		}
		if (selected == 0) {
			// Anchor 3 (HCENTER | VCENTER) centres the preview on the screen centre.
			graphics.drawImage(Assets.nhanVatImage, centerX, centerY, 3);
		} else {
			graphics.drawRegion(Assets.iconQuaiVatImage, 0, itemTypes[selected - 1] * 24, 24, 24, 0, centerX, centerY, 3);
		}
		// Rows are 15 px apart: speed, ability text, then boostCount or extra and experience or
		// gap.
		for (int i = 0; i < GameStrings.statLabels.length; i++) {
			Fonts.textFont.drawString(graphics, GameStrings.statLabels[i], 20, centerY + 20 + i * 15, 0);
			switch (i) {
				case 0:
					if (selected == 0) {
						Fonts.textFont.drawString(graphics, PlayerSprite.speed + "", centerX, centerY + 20 + i * 15, 0);
					} else {
						Fonts.textFont.drawString(graphics, itemStats[selected - 1][0] + "", centerX, centerY + 20 + i * 15, 0);
					}
					break;
				case 1:
					if (selected == 0) {
						Fonts.textFont.drawString(graphics, "Đặt bom", centerX, centerY + 20 + i * 15, 0);
					} else {
						// An unlisted variant leaves the previous label in place.
						switch (itemStats[selected - 1][1]) {
							case 0:
								selectedLabel = "0";
								break;
							case 1:
								selectedLabel = "Tìm kiếm mục tiêu";
								break;
							case 2:
								selectedLabel = "Phun lửa";
								break;
							case 3:
								selectedLabel = "Sống dai";
								break;
							case 4:
								selectedLabel = "Xuyên tường";
								break;
							case 5:
								selectedLabel = "Đi nhanh";
								break;
							case 6:
								selectedLabel = "Nhân đôi";
								break;
							case 7:
								selectedLabel = "Phóng phi tiêu";
								break;
							default:
								break;
						}
						Fonts.textFont.drawString(graphics, selectedLabel, centerX, centerY + 20 + i * 15, 0);
					}
					break;
				case 2:
					if (selected == 0) {
						Fonts.textFont.drawString(graphics, PlayerSprite.boostCount + "", centerX, centerY + 20 + i * 15, 0);
					} else {
						Fonts.textFont.drawString(graphics, itemStats[selected - 1][2] + "", centerX, centerY + 20 + i * 15, 0);
					}
					break;
				case 3:
					if (selected == 0) {
						Fonts.textFont.drawString(graphics, PlayerSprite.experience + "", centerX, centerY + 20 + i * 15, 0);
					} else {
						Fonts.textFont.drawString(graphics, itemStats[selected - 1][3] + "", centerX, centerY + 20 + i * 15, 0);
					}
					break;
				default:
					break;
			}
		}
		Fonts.hintFont.drawString(graphics, GameStrings.backLabel, screenWidth - 10, screenHeight - 18, 1);
	}
}
