/*
 * Runs short-lived game objects kept in the GameScreen3.popups vector, each driven once per tick
 * by update() and then drawn by paint(); the integer type selects both its behaviour and how it is
 * drawn. The first constructor sets size, frame count and sprite sheet per type, and the second
 * always builds a moving projectile. update() runs a per-type animation or movement switch, then a
 * second switch for blocking and collisions, and a sprite takes itself out through removeSelf. The
 * static flags canSpawn and bossDone are shared by all instances and tie the exit tile to the
 * level transition, which halts GameScreen3 while it runs.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Sprite2 {

    int posX;

    int posY;
    int type;
    /**
     * Counts updates since the last frame change; each type compares it with its own threshold,
     * and type 6 also uses it as the timeline of its second phase.
     */
    private int frameTimer = 0;
    private int frame = 0;
    int height;
    int width;
    private int frameCount;
    private Image image;
    /**
     * Only type 4 uses this: 1 gives a bomb upgrade, 2 fire power, 3 an extra life; any other
     * value gives no bonus.
     */
    private int variant;
    /**
     * Shared by every instance; the exit clears it when it starts a transition and the transition
     * sets it again on its 40th tick, so one exit contact starts only one transition.
     */
    private static boolean canSpawn = true;
    static boolean enabled = true;
    static int lastIndex = -1;
    static boolean paused;
    static int selected = -1;
    static int marker = -1;
    /**
     * Shared flag that switches the type 6 transition from its falling phase to its timed phase.
     */
    private static boolean bossDone = false;
    static boolean ready = true;
    /**
     * speed, jumpStep and offsetY are used only by the type 6 falling caption.
     */
    private int speed = 0;
    private int jumpStep = 17;
    private int offsetY = 0;
    /**
     * Toggled every 3 updates by type 6, so the level caption flashes.
     */
    private boolean blink;
    private int blinkTimer = 0;

    public Sprite2(int kind, int x, int y) {
        posX = x;
        posY = y;
        type = kind;
        // The game is halted at construction, before the transition's first update.
        if (type == 6) {
            GameScreen3.halted = true;
        }
        // Types without a case here keep zero width and height and a null image; type 12 keeps
        // frameCount 0.
        switch (type) {
            case 1:
            case 14:
                height = 20;
                width = 18;
                frameCount = 3;
                image = Assets.bomImage;
                break;
            case 3:
                height = 24;
                width = 24;
                frameCount = 5;
                image = Assets.noImage;
                break;
            case 4:
                height = 24;
                width = 24;
                frameCount = 3;
                // update() toggles between an even frame and the next odd one, so variant 1 shows
                // frames 0/1, variant 2 frames 2/3 and variant 3 frames 4/5; any other variant
                // stays on 0/1.
                variant = Utils.randomRange(1, 4);
                if (variant == 1) {
                    frame = 0;
                } else if (variant == 2) {
                    frame = 2;
                } else if (variant == 3) {
                    frame = 4;
                }
                image = Assets.thuongImage;
                break;
            case 5:
                height = 24;
                width = 24;
                frameCount = 3;
                // The exit animates through frames 16 to 18 of the tiles sheet.
                frame = 16;
                image = Assets.titlesImage;
                break;
            case 8:
                width = 24;
                height = 24;
                image = Assets.effectNoImage;
                frameCount = 3;
                break;
            case 12:
                width = 24;
                height = 24;
                image = Assets.tronTronImage;
                frame = 5;
                break;
            case 13:
                width = 55;
                height = 55;
                image = Assets.nenImage;
                frameCount = 1;
                break;
        }
    }

    // Projectile; the direction (0 up, 1 down, 2 left, 3 right) is kept in the frame field.
    public Sprite2(final int kind, final int x, final int y, final int direction) {
        posX = x;
        posY = y;
        // kind is ignored; every sprite built here is type 7.
        type = 7;
        switch (7) {
            case 7:
                width = 24;
                height = 24;
                image = Assets.cungTenImage;
                frame = direction;
                break;
        }
    }

    public final void update() {
        switch (type) {
            case 1: {
                // Fuse trace: frame reaches 1 on update 12 and 2 on update 24, and the check below
                // then fires when frameTimer reaches 5, on update 29.
                frameTimer++;
                if (frameTimer == 12) {
                    frame++;
                    frameTimer = 0;
                }
                for (int i = 0; i < GameScreen3.popups.size(); i++) {
                    if (((Sprite2) GameScreen3.popups.elementAt(i)).type == 7) {
                        // The projectile's rectangle is inset by 4 but sized from this bomb's own
                        // width and height, and the bomb's rectangle is centred on posX, posY to
                        // match its centre-anchored drawing.
                        if (Utils.rectsOverlap(((Sprite2) GameScreen3.popups.elementAt(i)).posX + 4, ((Sprite2) GameScreen3.popups.elementAt(i)).posY + 4, width - 8, height - 8, posX - width / 2, posY - height / 2, width, height)) {
                            ((Sprite2) GameScreen3.popups.elementAt(i)).removeSelf();
                            frame = 0;
                            removeSelf();
                            // A projectile hit sets the bomb off at once through the same
                            // Wall.place call as the fuse.
                            Wall.place(posX, posY);
                            break;
                        }
                    }
                }
                if (frame == frameCount - 1 && frameTimer >= 5) {
                    frameTimer = 0;
                    frame = 0;
                    removeSelf();
                    Wall.place(posX, posY);
                }
                break;
            }
            case 3: {
                frameTimer++;
                // Advances every 3 updates and is removed on update 12, as soon as frame reaches
                // 4.
                if (frameTimer == 3) {
                    frame++;
                    frameTimer = 0;
                }
                if (frame == frameCount - 1) {
                    frameTimer = 0;
                    frame = 0;
                    removeSelf();
                }
                break;
            }
            case 4: {
                // Flips between the two frames of this pickup's pair on every update.
                if (frame % 2 == 0) {
                    frame++;
                } else {
                    frame--;
                }
                // The pickup rectangle is shifted by half its size from its drawn top-left corner,
                // and the hero rectangle is inset by 5 and 7 pixels.
                if (Utils.rectsOverlap(posX + width / 2, posY + height / 2, width, height, GameScreen3.hero.x + 5, GameScreen3.hero.depth + 7, GameScreen3.hero.width - 10, GameScreen3.hero.height - 15)) {
                    if (variant == 1) {
                        // The first bomb pickup turns on doubleBomb; each later one raises
                        // bombCount instead.
                        if (!PlayerSprite.doubleBomb) {
                            PlayerSprite.doubleBomb = true;
                        } else {
                            PlayerSprite.bombCount++;
                        }
                    } else if (variant == 2) {
                        PlayerSprite.firePower++;
                    } else if (variant == 3) {
                        PlayerSprite.lives++;
                    }
                    removeSelf();
                    break;
                }
                // An enemy touching the pickup removes it without giving any bonus.
                if (GameScreen3.enemies.size() > 0) {
                    for (int i = 0; i < GameScreen3.enemies.size(); i++) {
                        if (Utils.rectsOverlap(posX, posY, width, height, ((Enemy) GameScreen3.enemies.elementAt(i)).x + 5, ((Enemy) GameScreen3.enemies.elementAt(i)).depth + 2, ((Enemy) GameScreen3.enemies.elementAt(i)).frameWidth - 10, ((Enemy) GameScreen3.enemies.elementAt(i)).frameSize - 4)) {
                            removeSelf();
                            break;
                        }
                    }
                }
                break;
            }
            case 5: {
                // The exit only animates and reacts while the enemy list is empty.
                if (GameScreen3.enemies.size() <= 0) {
                    // Cycles 16, 17, 18, 16, and so on.
                    if (frame < 18) {
                        frame++;
                    } else {
                        frame = 16;
                    }
                    // Both rectangles are inset by 10 on each side, so the hero must overlap the
                    // exit well before a transition starts.
                    if (canSpawn && Utils.rectsOverlap(posX + width / 2 + 10, posY + height / 2 + 10, width - 20, height - 20, GameScreen3.hero.x + 10, GameScreen3.hero.depth + 10, GameScreen3.hero.width - 20, GameScreen3.hero.height - 20)) {
                        GameScreen3.popups.addElement(new Sprite2(6, 0, 0));
                        lastIndex = -1;
                        PlayerSprite.blinkOn = false;
                        canSpawn = false;
                        blinkTimer = 0;
                        removeSelf();
                    }
                }
                break;
            }
            case 6: {
                // Level transition screen
                for (int i = 0; i < MainMenu.sprites.size(); i++) {
                    ((Sprite2) MainMenu.sprites.elementAt(i)).update();
                }
                blinkTimer++;
                // Every third update flips blink and restarts the count.
                if (blinkTimer == 3) {
                    if (!blink) {
                        blink = true;
                        blinkTimer = 0;
                    } else if (blink) {
                        blink = false;
                        blinkTimer = 0;
                    }
                }
                if (!bossDone) {
                    // Levels 0 to 17 play the drop and then load the next map; from level 18 on,
                    // the game ends instead.
                    if (GameScreen3.level < 18) {
                        // Speed grows by 3 each update, so offsetY runs 3, 9, 18, 30, and so on;
                        // on a 320-pixel screen it first reaches the bottom on update 15 (360) and
                        // is clamped to 320.
                        speed += 3;
                        offsetY += speed;
                        if (offsetY >= BaseScreen.screenHeight) {
                            offsetY = BaseScreen.screenHeight;
                            // Once bossDone is set, offsetY is no longer changed, so it stays at
                            // screenHeight and the caption stays enabled.
                            speed = -jumpStep;
                            jumpStep -= 4;
                            // The first of three type 14 sprites, spaced 24 pixels apart across
                            // the view; the others follow at ticks 10 and 20 of the next phase.
                            GameScreen3.popups.addElement(new Sprite2(14, BaseScreen.centerX - 24 + Camera.x, BaseScreen.screenHeight / 3 + Camera.y));
                            bossDone = true;
                            MainMenu.maxScore = GameScreen3.score;
                        }
                    } else {
                        GameScreen3.halted = false;
                        GameScreen3.theEnd = true;
                        removeSelf();
                    }
                } else if (bossDone) {
                    frameTimer++;
                    // frameTimer starts from the count left by the falling phase and is compared
                    // with exact values.
                    if (frameTimer == 10) {
                        GameScreen3.popups.addElement(new Sprite2(14, BaseScreen.centerX + Camera.x, BaseScreen.screenHeight / 3 + Camera.y));
                    }
                    if (frameTimer == 20) {
                        GameScreen3.popups.addElement(new Sprite2(14, BaseScreen.centerX + 24 + Camera.x, BaseScreen.screenHeight / 3 + Camera.y));
                    }
                    if (frameTimer == 40) {
                        frameTimer = 0;
                        bossDone = false;
                        canSpawn = true;
                        // Clearing popups also drops this sprite and any bombs or pickups still on
                        // screen before the next map loads.
                        GameScreen3.popups.removeAllElements();
                        GameScreen3.level++;
                        // The game is saved only while lives is not negative.
                        if (PlayerSprite.lives >= 0) {
                            MainMenu.saveGame();
                        }
                        GameScreen3.levelData.loadMap();
                        GameScreen3.halted = false;
                        removeSelf();
                    }
                }
                break;
            }
            case 7: {
                // Moves 4 pixels per update in the stored direction; any other frame value leaves
                // it still.
                switch (frame) {
                    case 0: {
                        posY -= 4;
                        break;
                    }
                    case 1: {
                        posY += 4;
                        break;
                    }
                    case 2: {
                        posX -= 4;
                        break;
                    }
                    case 3: {
                        posX += 4;
                        break;
                    }
                }
                break;
            }
            case 8: {
                frameTimer++;
                if (frameTimer == 2) {
                    frame++;
                    frameTimer = 0;
                }
                // Advances every 2 updates; frame 2 is reached on update 4 and the effect is
                // removed on update 5.
                if (frame == frameCount - 1 && frameTimer == 1) {
                    removeSelf();
                }
                break;
            }
            case 13: {
                posY -= 2;
                posX -= 2;
                // Drifts 2 pixels up and left per update; once the 55-pixel image is fully off the
                // top or left edge, it jumps to the bottom or right.
                if (posY + 55 <= 0) {
                    posY = BaseScreen.screenHeight + 55;
                    break;
                }
                if (posX + 55 <= 0) {
                    posX = BaseScreen.screenWidth + 55;
                    break;
                }
                break;
            }
            case 14: {
                frameTimer++;
                // Looping animation: frame 2 is reached on update 6 and reset to 0 on update 8.
                if (frameTimer == 3) {
                    frame++;
                    frameTimer = 0;
                }
                if (frame == frameCount - 1 && frameTimer == 2) {
                    frame = 0;
                    frameTimer = 0;
                }
                break;
            }
        }
        switch (type) {
            case 1:
                // Skipped while the hero's reference point is still inside the bomb's cell, so a
                // hero standing on a fresh bomb can walk off it.
                if (!Utils.pointInRect(GameScreen3.hero.x, GameScreen3.hero.depth + 7, posX - Bubble.cellWidth / 2, posY - Bubble.cellHeight / 2, Bubble.cellWidth, Bubble.cellHeight)) {
                    // Each check tests a third-thick strip along one edge of the bomb (0 top, 1
                    // bottom, 2 left, 3 right) and passes that side code to setScrollLock.
                    if (Utils.collideIfSide(GameScreen3.hero.x + 2, GameScreen3.hero.depth + 7, GameScreen3.hero.width - 4, GameScreen3.hero.height - 14, posX, posY, width, height / 3, 0)) {
                        GameScreen3.setScrollLock(0);
                    }
                    if (Utils.collideIfSide(GameScreen3.hero.x + 2, GameScreen3.hero.depth + 6, GameScreen3.hero.width - 4, GameScreen3.hero.height - 14, posX, posY + height * 2 / 3, width, height / 3, 1)) {
                        GameScreen3.setScrollLock(1);
                    }
                    if (Utils.collideIfSide(GameScreen3.hero.x + 2, GameScreen3.hero.depth + 7, GameScreen3.hero.width - 6, GameScreen3.hero.height - 14, posX, posY, width / 3, height, 2)) {
                        GameScreen3.setScrollLock(2);
                    }
                    if (Utils.collideIfSide(GameScreen3.hero.x - 2, GameScreen3.hero.depth + 7, GameScreen3.hero.width - 4, GameScreen3.hero.height - 14, posX + width * 2 / 3, posY, width / 3, height, 3)) {
                        GameScreen3.setScrollLock(3);
                        break;
                    }
                    break;
                } else {
                    break;
                }
            case 7: {
                // The hero rectangle is centred on hero.x and hero.depth, while the projectile's
                // is inset by 4 from its top-left corner.
                if (Utils.rectsOverlap(posX + 4, posY + 4, width - 8, height - 8, GameScreen3.hero.x - GameScreen3.hero.width / 2, GameScreen3.hero.depth - GameScreen3.hero.height / 2, GameScreen3.hero.width, GameScreen3.hero.height)) {
                    GameScreen3.popups.addElement(new Sprite2(8, posX, posY));
                    // Without canBeHit nothing is lost, and an armored hero only adds to hitCount;
                    // either way the projectile is removed.
                    if (PlayerSprite.canBeHit) {
                        if (!PlayerSprite.armored) {
                            // A hit with lives left costs a life and all brick and bomb power-ups;
                            // with none left the hero starts dying.
                            if (PlayerSprite.lives > 0) {
                                PlayerSprite.lives--;
                                PlayerSprite.fireThroughBricks = false;
                                PlayerSprite.walkThroughBricks = false;
                                PlayerSprite.bombletOn = false;
                                PlayerSprite.doubleBomb = false;
                            } else {
                                GameScreen3.dying = true;
                            }
                            // Score drops by 50 and is floored at 0, so 30 becomes 0.
                            if ((GameScreen3.score -= 50) < 0) {
                                GameScreen3.score = 0;
                            }
                            // Fire power never drops below 1 from a hit.
                            if (PlayerSprite.firePower > 1) {
                                PlayerSprite.firePower--;
                            }
                            PlayerSprite.canBeHit = false;
                        } else {
                            PlayerSprite.hitCount++;
                        }
                    }
                    removeSelf();
                    break;
                }
                for (int i = 0; i < MapLoader.tiles.size(); i++) {
                    final Bubble bubble = (Bubble) MapLoader.tiles.elementAt(i);
                    // Only tiles whose kind is even stop projectiles; odd kinds are passed
                    // through.
                    if (Utils.rectsOverlap(posX + 4, posY + 4, width - 8, height - 8, bubble.x, bubble.depth, Bubble.cellWidth, Bubble.cellHeight) && bubble.kind % 2 == 0) {
                        GameScreen3.popups.addElement(new Sprite2(8, posX, posY));
                        removeSelf();
                        break;
                    }
                }
                break;
            }
            case 12: {
                frameTimer++;
                // After 10 updates it turns into an Enemy at the same position.
                if (frameTimer == 10) {
                    frameTimer = 0;
                    GameScreen3.enemies.addElement(new Enemy(7, posX, posY, 2, 0, 0));
                    // The same Enemy object is added to both enemies and messages.
                    GameScreen3.messages.addElement(GameScreen3.enemies.elementAt(GameScreen3.enemies.size() - 1));
                    removeSelf();
                    break;
                }
                break;
            }
        }
    }

    private void removeSelf() {
        GameScreen3.popups.removeElement(this);
    }

    public final void paint(final Graphics graphics) {
        switch (type) {
            case 1: {
                // Frames are stacked vertically in the sheet, so frame n starts at y = n * height;
                // anchor 3 (HCENTER | VCENTER) centres the frame on posX, posY.
                graphics.drawRegion(image, 0, frame * height, width, height, 0, posX, posY, 3);
                break;
            }
            case 3: {
                graphics.drawRegion(image, 0, frame * height, width, height, 0, posX, posY, 3);
                break;
            }
            case 4:
            case 7:
            case 8: {
                // Anchor 0 draws from the top-left corner at posX, posY.
                graphics.drawRegion(image, 0, frame * height, width, height, 0, posX, posY, 0);
                break;
            }
            case 5: {
                // Drawn 9 pixels below its stored position.
                graphics.drawRegion(image, 0, frame * height, width, height, 0, posX, posY + 9, 0);
                break;
            }
            case 6: {
                graphics.setColor(10543870);
                // The fill runs from the origin to the screen size plus the camera offset,
                // covering the visible view.
                graphics.fillRect(0, 0, BaseScreen.screenWidth + Camera.x, BaseScreen.screenHeight + Camera.y);
                for (int i = 0; i < MainMenu.sprites.size(); i++) {
                    ((Sprite2) MainMenu.sprites.elementAt(i)).paint(graphics);
                }
                // The caption shows only after the drop has reached the bottom and while blink is
                // on; level + 1 gives a one-based number.
                if (offsetY == BaseScreen.screenHeight && blink) {
                    Fonts.mainFont.drawString(graphics, GameStrings.levelTitle + " " + (GameScreen3.level + 1), BaseScreen.centerX + Camera.x, BaseScreen.centerY + Camera.y, 2);
                    return;
                }
                return;
            }
            case 12: {
                graphics.drawRegion(image, 0, frame * height, width, height, 0, posX, posY, 0);
                break;
            }
            case 13: {
                // Draws the whole image with its top-left corner at posX, posY.
                graphics.drawImage(image, posX, posY, 0);
                break;
            }
            case 14: {
                graphics.drawRegion(image, 0, frame * height, width, height, 0, posX, posY, 3);
                break;
            }
        }
    }
}
