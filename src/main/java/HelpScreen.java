/*
 * Shows the tutorial pages one at a time over the main menu's moving sprites, under a title whose
 * letters bob up one after another. tick turns key taps into leaving the screen or stepping
 * pageIndex, animate clamps that index, updates the sprites and advances the letter wave, and
 * paint draws everything from the resulting state. Only animate clamps pageIndex, so it has to run
 * between tick and paint, which indexes helpPages with it.
 */
import javax.microedition.lcdui.Graphics;

public final class HelpScreen extends BaseScreen {
    private int pageIndex;
    /**
     * Each title letter's distance from the title's left edge, found by summing the widths of the
     * letters before it: widths 8, 7 and 7 give offsets 0, 8 and 15.
     */
    private int[] charOffsets = null;
    /**
     * Y of the letter currently in the wave, toggling between the resting row screenHeight / 10 -
     * 7 and a row 3 pixels higher, which is 25 and 22 on a screen 320 pixels high.
     */
    private int wobbleY = BaseScreen.screenHeight / 10 - 7;
    private int animatedIndex = 0;
    private int frameTicks = 0;
    /**
     * Static, so the offset table in animate is built once for the class, not once per instance.
     */
    static boolean firstFrame = true;

    public HelpScreen() {
        this.charOffsets = new int[GameStrings.helpTitle.length()];
    }

    public final void tick() {
        // Key slot 13 leaves to the main menu, and slots 2 and 8 step the page; pageIndex may
        // leave its range here until animate clamps it.
        if (GameCanvas.keyTapped[13]) {
            GameCanvas.mainMenu.show();
        }
        if (GameCanvas.keyTapped[2]) {
            pageIndex--;
        }
        if (GameCanvas.keyTapped[8]) {
            pageIndex++;
        }
        GameCanvas.clearTaps();
    }

    public final void animate() {
        if (firstFrame) {
            charOffsets = new int[GameStrings.helpTitle.length()];
            for (int i = 0; i < GameStrings.helpTitle.length(); i++) {
                if (i == 0) {
                    charOffsets[i] = 0;
                } else {
                    charOffsets[i] = charOffsets[i - 1]
                            + Fonts.bodyFont.stringWidth(
                            "" + GameStrings.helpTitle.charAt(i - 1));
                }
            }
            firstFrame = false;
        }
        if (pageIndex < 0) {
            pageIndex = 0;
        }
        if (pageIndex >= GameStrings.helpPages.length) {
            pageIndex = GameStrings.helpPages.length - 1;
        }
        for (int i = 0; i < MainMenu.sprites.size(); i++) {
            ((Sprite2) MainMenu.sprites.elementAt(i)).update();
        }
        if (GameStrings.helpTitle.length() > 0 && animatedIndex < GameStrings.helpTitle.length()) {
            frameTicks++;
            // Ticks 1 and 2 of each five-tick step raise the letter and drop it back, so it is up
            // for one frame in five, and tick 5 moves the wave to the next letter.
            if (frameTicks <= 2) {
                if (wobbleY == BaseScreen.screenHeight / 10 - 7) {
                    wobbleY = BaseScreen.screenHeight / 10 - 10;
                } else {
                    wobbleY = BaseScreen.screenHeight / 10 - 7;
                }
            }
            if (frameTicks == 5) {
                animatedIndex++;
                frameTicks = 0;
            }
        }
        // Pause after the last letter before restarting the wave
        if (animatedIndex == GameStrings.helpTitle.length()) {
            // This also runs in the same call that passes the last letter, which counts as the
            // first of the 15 pause frames; with an empty title it only cycles the counter.
            frameTicks++;
            if (frameTicks >= 15) {
                animatedIndex = 0;
                frameTicks = 0;
            }
        }
    }

    public final void paint(Graphics graphics) {
        graphics.setColor(0xA0E2FE);
        graphics.fillRect(0, 0, BaseScreen.screenWidth, BaseScreen.screenHeight);
        for (int i = 0; i < MainMenu.sprites.size(); i++) {
            ((Sprite2) MainMenu.sprites.elementAt(i)).paint(graphics);
        }
        graphics.drawImage(Assets.nenHelpImage,
                BaseScreen.centerX, BaseScreen.centerY, 3);
        if (BaseScreen.screenWidth > 180) {
            graphics.drawImage(Assets.bomNenImage,
                    10, BaseScreen.screenHeight - 20, 36);
        }
        // Each letter's x is the centred title start plus its offset: centerX 120, title width 40
        // and offset 15 give 120 - 20 + 15 = 115.
        for (int i = 0; i < GameStrings.helpTitle.length(); i++) {
            if (animatedIndex != i) {
                Fonts.bodyFont.drawString(graphics,
                        "" + GameStrings.helpTitle.charAt(i),
                        BaseScreen.centerX
                                - (Fonts.bodyFont.stringWidth(GameStrings.helpTitle) / 2)
                                + charOffsets[i],
                        BaseScreen.screenHeight / 10 - 7, 2);
            } else {
                Fonts.bodyFont.drawString(graphics,
                        "" + GameStrings.helpTitle.charAt(i),
                        BaseScreen.centerX
                                - (Fonts.bodyFont.stringWidth(GameStrings.helpTitle) / 2)
                                + charOffsets[i],
                        wobbleY, 2);
            }
        }
        // All lines share a left edge derived from the page's first line and sit 20 px apart
        // whatever the font height. The top centres a seven-line block, so with height 320 and
        // font height 14 it is (320 - 10 - 35 - 98) / 2 = 88.
        for (int i = 0; i < GameStrings.helpPages[pageIndex].length; i++) {
            Fonts.menuFont.drawString(graphics,
                    GameStrings.helpPages[pageIndex][i],
                    (BaseScreen.screenWidth
                            - Fonts.menuFont.stringWidth(GameStrings.helpPages[pageIndex][0])) / 2,
                    (BaseScreen.screenHeight - 10
                            - BaseScreen.screenHeight / 9
                            - Fonts.menuFont.height() * 7) / 2
                            + i * 20,
                    0);
        }
        Fonts.hintFont.drawString(graphics, GameStrings.backLabel,
                BaseScreen.screenWidth - 10, BaseScreen.screenHeight - 18, 1);

        // Transform 1 is Sprite.TRANS_MIRROR_ROT180, a vertical flip, and 0 draws the arrow
        // unchanged. Middle pages show both, with the flipped arrow extending right from centerX
        // and the other ending at it.
        if (pageIndex == 0) {
            graphics.drawRegion(Assets.arrowUpImage, 0, 0,
                    Assets.arrowUpImage.getWidth(), Assets.arrowUpImage.getHeight(),
                    1, BaseScreen.centerX, BaseScreen.screenHeight - 5,
                    Graphics.BOTTOM | Graphics.HCENTER);
        } else if (pageIndex == GameStrings.helpPages.length - 1) {
            graphics.drawRegion(Assets.arrowUpImage, 0, 0,
                    Assets.arrowUpImage.getWidth(), Assets.arrowUpImage.getHeight(),
                    0, BaseScreen.centerX, BaseScreen.screenHeight - 5,
                    Graphics.BOTTOM | Graphics.HCENTER);
        } else {
            graphics.drawRegion(Assets.arrowUpImage, 0, 0,
                    Assets.arrowUpImage.getWidth(), Assets.arrowUpImage.getHeight(),
                    1, BaseScreen.centerX, BaseScreen.screenHeight - 5,
                    Graphics.BOTTOM | Graphics.LEFT);
            graphics.drawRegion(Assets.arrowUpImage, 0, 0,
                    Assets.arrowUpImage.getWidth(), Assets.arrowUpImage.getHeight(),
                    0, BaseScreen.centerX, BaseScreen.screenHeight - 5,
                    Graphics.BOTTOM | Graphics.RIGHT);
        }
    }
}
