/*
 * Runs one play session as a screen: tick turns the key arrays in GameCanvas into hero steps,
 * popup placement, camera panning while paused, and navigation of the pause menu, item grid and
 * end dialogs. animate moves the camera, hero, tiles, popups, enemies and effects, and advances
 * the frame timers. paint draws the world through a camera translation, then the HUD and whichever
 * dialog is active. Nearly all state is static and shared with PlayerSprite, Sprite2, Enemy and
 * the tiles, so reset must run before a new game. The flags paused, menuOpen, upgradeOpen,
 * gameOver, levelUpShown and theEnd work as modes that gate which input and updates run.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The static fields and the public static setScrollLock let other classes read and change play
 * state without holding the screen instance. Only menu cursors, item-grid selection, timers and
 * the camera belong to the instance.
 */
public final class GameScreen3 extends BaseScreen {
    //movement lock flags, set by setScrollLock
    private static boolean canMoveUp, canMoveDown, canMoveLeft, canMoveRight;
    //vectors for dynamic entities
    public static Vector effects = new Vector(), popups = new Vector(), enemies = new Vector(), messages = new Vector();
    //current level number and data
    static int level = 1;
    /**
     * Holds the tile Vector of Bubble objects and the pixel bounds (pixelWidth, pixelHeight,
     * marginX, marginY) that clamp both hero and camera. tick assumes the tile order: indices 1 to
     * mapCols-1 are scanned for columns, and indices from 11 on are scanned for rows.
     */
    static MapLoader levelData = new MapLoader();
    //end screen flag
    static boolean theEnd;
    //player controlled hero
    static PlayerSprite hero;
    //scene changed flag
    static boolean sceneChanged;
    //flag indicating in-game menu is open
    private static boolean menuOpen;
    //state flags
    private static boolean paused, gameOver = false, blink;
    //counts frames before the game over screen is shown
    static boolean dying = false;
    //score
    static int score;
    //selected menu index
    private int menuIndex;
    //flag indicating item menu is open
    private boolean upgradeOpen;
    //selected item index
    private int upgradeIndex;
    //flag indicating level complete message shown
    private boolean levelUpShown;
    //frame counter and arrow bobbing offsets
    private int timer = 0, cursorTimer = 0, shakeX = 0, shakeY = 0;
    //camera
    private Camera camera = new Camera();
    //arrow bobbing direction flags
    private boolean shakeXDir, shakeYDir;
    //item count, item index and cursor frame used while drawing menus
    private int upgradeCount, upgradeIconIndex, animFrame = 0;
    //item icon being drawn
    private Image upgradeIcon;
    //halt flag: stops game updates
    static boolean halted;
    //active item icons
    private int[] itemIcons = new int[5];
    //number of active item icons
    private int itemIconCount = 0;
    //flags: item already active / item not owned
    private boolean itemInUse, itemNotOwned;
    //reset game state on exit
    public final void reset() {

        // Re-enabling Sprite2 re-arms the level-end check in animate, which fires only while
        // Sprite2.enabled is true.
        Sprite2.enabled = true;
        theEnd = false;
        paused = false;
        level = 1;
        // All four movement locks start closed, so the hero cannot step until animate runs
        // setScrollLock(-1) on a level that has tiles.
        canMoveUp = false;
        canMoveDown = false;
        canMoveLeft = false;
        canMoveRight = false;
        shakeX = 0;
        shakeY = 0;
        menuOpen = false;
        menuIndex = 0;
        upgradeOpen = false;
        upgradeIndex = 0;
        upgradeCount = 0;
        upgradeIconIndex = 0;
        score = 0;
        gameOver = false;
        dying = false;
        timer = 0;
        // Every item stock returns to zero. The flags below that these items switch on are also
        // cleared, so no item effect survives into a new game.
        PlayerSprite.bombCount = 0;

        PlayerSprite.armorCount = 0;
        PlayerSprite.bombletCount = 0;
        PlayerSprite.hammerCount = 0;
        PlayerSprite.fireCount = 0;
        PlayerSprite.experience = 0;
        PlayerSprite.breakerCount = 0;
        PlayerSprite.speedCount = 0;

        // Base stats: each hero step is speed plus experience pixels, so a fresh game moves 4
        // pixels per tick.
        PlayerSprite.speed = 4;
        PlayerSprite.lives = 3;
        PlayerSprite.boostCount = 0;
        PlayerSprite.firePower = 1;
        PlayerSprite.canBeHit = true;
        PlayerSprite.fireThroughBricks = false;
        PlayerSprite.walkThroughBricks = false;
        PlayerSprite.doorSealed = false;
        PlayerSprite.bombletOn = false;
        PlayerSprite.doubleBomb = false;
        PlayerSprite.armored = false;
        // Emptying the shared vectors drops every popup, message, enemy and effect left from the
        // last session.
        popups.removeAllElements();
        messages.removeAllElements();
        enemies.removeAllElements();
        effects.removeAllElements();
        levelData.hideAll();
        // tick and animate dereference hero whenever no mode flag blocks them, so a new hero must
        // be assigned before the next frame is processed.
        hero = null;
        Sprite2.lastIndex = -1;
    }
    /**
     * Processes key input and performs the action mapped to the key.
     */
    public final void tick() {
        //if halted, flush taps and skip
        if (halted) {
            // While halted, taps are discarded rather than kept, so presses made during the halt
            // do not fire once updates resume.
            GameCanvas.clearTaps();
            return;
        }
        //handle state flags
        if (!paused && !menuOpen && !upgradeOpen && !gameOver && !levelUpShown && !theEnd) {
            //hero move left
            if (GameCanvas.keyDown[4] || GameCanvas.keyTapped[4]) {
                // Hero input runs only when no mode flag is set. A held up or down key cancels
                // left and right entirely, including the facing change, which rules out diagonal
                // steps. The vertical branches apply the same rule the other way round. Because
                // the tap is consumed only inside this branch, a left tap made while up is held
                // stays pending.
                if (!GameCanvas.keyDown[2] && !GameCanvas.keyDown[8]) {
                    // Consuming the tap makes one tap give one step, while a held key keeps
                    // stepping through keyDown.
                    GameCanvas.keyTapped[4] = false;
                    //face left
                    hero.state = 2;
                    //move left
                    if (hero.x > 0 && canMoveLeft) {
                        // The bound is tested on the position before the step. The step size is
                        // speed + experience, so with speed 4 and experience 1 the hero moves 5
                        // pixels per tick.
                        hero.animating = true;
                        hero.x -= PlayerSprite.speed + PlayerSprite.experience;
                    }
                }
            }
            //hero move right
            if (GameCanvas.keyDown[6] || GameCanvas.keyTapped[6]) {
                if (!GameCanvas.keyDown[2] && !GameCanvas.keyDown[8]) {
                    GameCanvas.keyTapped[6] = false;
                    //face right
                    hero.state = 3;
                    //move right
                    if (hero.x < levelData.pixelWidth - hero.width && canMoveRight) {
                        // The right limit keeps the hero's left edge at most one hero width short
                        // of the level's pixel width.
                        hero.animating = true;
                        hero.x += PlayerSprite.speed + PlayerSprite.experience;
                    }
                }
            }
            //hero move up
            if (GameCanvas.keyDown[2] || GameCanvas.keyTapped[2]) {
                // Up and down are ignored while left or right is held, mirroring the rule on the
                // horizontal keys.
                if (!GameCanvas.keyDown[4] && !GameCanvas.keyDown[6]) {
                    GameCanvas.keyTapped[2] = false;
                    //face up
                    hero.state = 0;
                    //move up
                    if (hero.depth > 0 && canMoveUp) {
                        hero.animating = true;
                        // depth is the vertical coordinate: it shrinks going up and grows going
                        // down, bounded by 0 and pixelHeight minus the hero height.
                        hero.depth -= PlayerSprite.speed + PlayerSprite.experience;
                    }
                }
            }
            //hero move down
            if (GameCanvas.keyDown[8] || GameCanvas.keyTapped[8]) {
                if (!GameCanvas.keyDown[4] && !GameCanvas.keyDown[6]) {
                    GameCanvas.keyTapped[8] = false;
                    //face down
                    hero.state = 1;
                    //move down
                    if (hero.depth < levelData.pixelHeight - hero.height && canMoveDown) {
                        hero.animating = true;
                        hero.depth += PlayerSprite.speed + PlayerSprite.experience;
                    }
                }
            }
            //tap 5: place a type 1 popup on the tile under the hero
            if (GameCanvas.keyTapped[5]) { //local vars
                // Key 5 snaps a type 1 popup to the centre of the tile under the hero. The row
                // test samples 4 pixels below depth. xOffset and yOffset stay -1 when no tile
                // matches, which cancels placement.
                int
                //loop index
                i = 0,
                        //hero x, hero y
                        x = hero.x, y = hero.depth + 4,
//vector index
                        q = 1,
                        //type 1 popups already placed
                        k = 0,
                        //tile center x and y
                        xOffset = -1, yOffset = -1;

                //find the center of the tile column under the hero
                for (q = 1; q < levelData.mapCols; q++) {
                    // A tile matches when x lies in its range, which excludes the left edge and
                    // includes the right. For example, with a tile at x 32 and a cellWidth of 16,
                    // hero x values 33 to 48 map to centre 40. Hero x 32 falls to the previous
                    // tile.
                    if (x > ((Bubble) levelData.tiles.elementAt(q)).x && x <= ((Bubble) levelData.tiles.elementAt(q)).x + Bubble.cellWidth) {
                        xOffset = ((Bubble) levelData.tiles.elementAt(q)).x + Bubble.cellWidth / 2;
                        break;
                    }
                }
                //find the center of the tile row under the hero
                for (q = 11; q < levelData.tiles.size(); q++) {
                    // The row search starts at index 11 and runs over the whole vector. It uses
                    // the same exclusive-top, inclusive-bottom test on depth, and the first
                    // matching tile wins.
                    if (y > ((Bubble) levelData.tiles.elementAt(q)).depth && y <= ((Bubble) levelData.tiles.elementAt(q)).depth + Bubble.cellHeight) {
                        yOffset = ((Bubble) levelData.tiles.elementAt(q)).depth + Bubble.cellHeight / 2;
                        break;
                    }
                }

                //count type 1 popups, stopping at two
                if (popups.size() > 0) {
                    //vector index
                    int j = 0;

                    // Counting stops at two because the placement rules below only separate zero,
                    // one, and two or more existing type 1 popups.
                    for (j = 0; j < popups.size(); j++) {
                        if (((Sprite2) popups.elementAt(j)).type == 1) {
                            k++;
                            if (k >= 2) {
                                break;
                            }
                        }
                    }
                }

                //place the popup only if no even-kind tile sits on that spot
                if (xOffset != -1 && yOffset != -1) {
                    // The scan covers indices 11 up to size-11. It breaks early if an even-kind
                    // tile is centred exactly on the target spot, which leaves i below size-11 and
                    // blocks placement.
                    for (i = 11; i < levelData.tiles.size() - 11; i++) {
                        if (((Bubble) levelData.tiles.elementAt(i)).x + Bubble.cellWidth / 2 == xOffset
                                && ((Bubble) levelData.tiles.elementAt(i)).depth + Bubble.cellHeight / 2 == yOffset
                                && ((Bubble) levelData.tiles.elementAt(i)).kind % 2 == 0) {
                            break;
                        }
                    }
                    // i reaches size-11 only when the scan found no blocking even-kind tile.
                    if (i == levelData.tiles.size() - 11) {
                        //one at a time, or two while doubleBomb is set
                        if (!PlayerSprite.doubleBomb && k == 0) {
                            // Without doubleBomb, a popup is placed only when none exists. With
                            // doubleBomb, one is placed when 0 or 1 exist, so at most two type 1
                            // popups are ever live. The two conditions are exclusive, so one tap
                            // adds at most one.
                            popups.addElement(new Sprite2(1, xOffset, yOffset));
                        }
                        if (PlayerSprite.doubleBomb && k <= 1) {
                            popups.addElement(new Sprite2(1, xOffset, yOffset));
                        }
                    }
                }
                //no type 1 popup was placed before
                if (k == 0) {
                    // k counts popups from before this tap. These two flags are therefore reset
                    // whenever none existed beforehand, even if placement was just blocked or no
                    // tile matched.
                    Sprite2.ready = true;
                    Enemy.pathBlocked = false;
                }
                //flush tap
                GameCanvas.keyTapped[5] = false;
            }

            //tap 12
            if (GameCanvas.keyTapped[12]) {
                //show in-game menu
                menuOpen = true;
                // The menu block further down runs in this same tick, so clearing taps here stops
                // the opening tap, or any other, from acting on the menu at once.
                GameCanvas.clearTaps();
            }
        }
        //tap 13
        if (GameCanvas.keyTapped[13] && !menuOpen && !upgradeOpen && !gameOver && !theEnd) {
            //toggle pause
            if (!paused) {
                // Key 13 toggles pause in every state except the menus, game over and the end
                // screen. Clearing taps stops that same frame's arrow taps from panning.
                paused = true;
            } else {
                paused = false;
            }
            GameCanvas.clearTaps();
        }
        //if game is paused
        if (paused) {
            //if left key or tap left was pressed
            if (GameCanvas.keyDown[4] || GameCanvas.keyTapped[4]) {
                // While paused, arrows pan the camera 3 pixels per tick inside 0..marginX. animate
                // stops following the hero while paused, so the panned view holds until unpause
                // snaps it back. A tap is consumed only when the pan actually moves.
                if (camera.x > 0) {
                    //scroll camera to left
                    //clear tap
                    GameCanvas.keyTapped[4] = false;
                    camera.x -= 3;
                }
            }
            //if right key or tap right was pressed
            if (GameCanvas.keyDown[6] || GameCanvas.keyTapped[6]) {
                if (camera.x < levelData.marginX) {
                    //scroll camera to right
                    //clear tap
                    GameCanvas.keyTapped[6] = false;
                    camera.x += 3;
                }
            }
            //if up key or tap up was pressed
            if (GameCanvas.keyDown[2] || GameCanvas.keyTapped[2]) {
                if (camera.y > 0) {
                    //scroll camera up
                    //clear tap
                    GameCanvas.keyTapped[2] = false;
                    camera.y -= 3;
                }
            }
            //if down key or tap down was pressed
            if (GameCanvas.keyDown[8] || GameCanvas.keyTapped[8]) {

                // Vertical panning may go 47 pixels (32 + 15) past marginY, beyond the limit that
                // animate clamps the following camera to.
                if (camera.y < levelData.marginY + 32 + 15) {
                    //scroll camera down
                    //clear tap
                    GameCanvas.keyTapped[8] = false;

                    camera.y += 3;
                }
            }
        }
//menu is open
        if (menuOpen && !upgradeOpen) {
            //tap up
            if (GameCanvas.keyTapped[2]) {
                //choose preceding item
                menuIndex--;
            }
            //tap down
            if (GameCanvas.keyTapped[8]) {
                //choose next item
                menuIndex++;
            }
            //tap 5
            if (GameCanvas.keyTapped[5]) {
                //flush tap
                GameCanvas.keyTapped[5] = false;
                //select menu item based on menuIndex
                switch (menuIndex) {
                    // Slot 0 opens the item grid. 1 resets and shows the strength screen. 2 plays
                    // intro music and opens the shop. 3 closes the menu. 4 marks a save, plays the
                    // music, saves while lives is not negative, and returns to the main menu.
                    case 0:
                        upgradeOpen = true;
                        break;
                    case 1:
                        GameCanvas.strength.layoutDirty = true;
                        GameCanvas.strength.selected = 0;
                        GameCanvas.strength.show();
                        break;
                    case 2:
                        if (MusicPlayer.volume > 0) {
                            MusicPlayer.play("/intro.mid");
                        }
                        GameCanvas.shop.show();
                        break;
                    case 3:
                        menuOpen = false;
                        GameCanvas.clearTaps();
                        break;
                    case 4:
                        // hasSaved is set to 1 on this exit, while the game-over and end-screen
                        // exits set it to 0.
                        MainMenu.hasSaved = 1;

                        sceneChanged = true;
                        if (MusicPlayer.volume > 0) {
                            MusicPlayer.play("/intro.mid");
                        }
                        if (PlayerSprite.lives >= 0) {
                            MainMenu.saveGame();
                        }

                        GameCanvas.mainMenu.show();
                        break;
                    default:
                        break;
                }
            }
            // Every tap is consumed while the menu is open, so keys pressed in the menu never
            // carry into play or into the next tick.
            GameCanvas.clearTaps();
        }
//item menu is open
        if (upgradeOpen) {
            //tap right
            if (GameCanvas.keyTapped[6]) {
                //wrap past the last item
                upgradeIndex++;
                // Stepping right from 7 reaches 8, the blank slot, so it wraps to 0.
                if (upgradeIndex == 8) {
                    upgradeIndex = 0;
                }
            }
            //tap left
            if (GameCanvas.keyTapped[4]) {
                //wrap before the first item
                upgradeIndex--;
                if (upgradeIndex == -1) {
                    upgradeIndex = 7;
                }
            }
            //tap up
            if (GameCanvas.keyTapped[2]) {
                //wrap above the top row
                upgradeIndex -= 3;
                // Moving up subtracts 3. Landing on -1 means the cursor started at 2, above the
                // blank slot, so +6 goes to 5 instead. Other negatives wrap by 9: 0 goes to 6 and
                // 1 goes to 7.
                if (upgradeIndex == -1) {
                    upgradeIndex += 6;
                } else if (upgradeIndex <= -1) {
                    upgradeIndex += 9;
                }
            }
            //tap down
            if (GameCanvas.keyTapped[8]) {
                //wrap below the bottom row
                upgradeIndex += 3;
                // Moving down adds 3. Landing on 8 means the cursor started at 5, so -6 goes to 2.
                // Past 8, it wraps by 9: 6 gives 9 and then 0, and 7 gives 10 and then 1.
                if (upgradeIndex == 8) {
                    upgradeIndex -= 6;
                } else if (upgradeIndex > 8) {
                    upgradeIndex -= 9;
                }
            }
            //tap 13: close the item menu
            if (GameCanvas.keyTapped[13] && !itemInUse && !itemNotOwned) {
                // Back closes the grid only when no message is pending. paint hides the back label
                // under the same condition.
                upgradeOpen = false;
                upgradeIndex = 0;
            }
            //tap 12 or 5
            //if the item is already active
            if ((GameCanvas.keyTapped[12] || GameCanvas.keyTapped[5]) && itemInUse) {
                // Acknowledging the already-active notice only clears it. Clearing taps keeps the
                // use branch below from seeing the same press this tick.
                itemInUse = false;
                GameCanvas.clearTaps();
            }
            //tap 12 or 5
            //if the item is not owned
            if ((GameCanvas.keyTapped[12] || GameCanvas.keyTapped[5]) && itemNotOwned) {
                // Confirming the not-owned prompt opens the shop with the grid index as its skill
                // index, so the shop opens on the item that was selected.
                GameCanvas.shop.skillIndex = upgradeIndex;
                GameCanvas.shop.show();
                itemNotOwned = false;
                GameCanvas.clearTaps();
            }
            //tap 13
            if (GameCanvas.keyTapped[13] && itemNotOwned) {
                // Closing the prompt with 13 keeps the grid open, because the close test above
                // already failed while itemNotOwned was set.
                itemNotOwned = false;
            }
            //if tap 5 or 12
            if ((GameCanvas.keyTapped[12] || GameCanvas.keyTapped[5]) && !itemInUse) {
                //use the selected item if owned
                if (upgradeIndex == 0) {
                    // Slots 0 and 3 to 7 switch on a flag and use up one stock only if the flag is
                    // off; otherwise they raise the already-active notice. Slots 1 and 2 stack,
                    // adding one to firePower or speed per stock used. Any slot with zero stock
                    // raises the not-owned prompt.
                    if (PlayerSprite.bombCount > 0) {
                        if (!PlayerSprite.doubleBomb) {
                            PlayerSprite.doubleBomb = true;
                            PlayerSprite.bombCount--;
                        } else {
                            itemInUse = true;
                        }
                    } else {
                        itemNotOwned = true;
                    }
                }
                if (upgradeIndex == 1) {
                    if (PlayerSprite.boostCount > 0) {
                        PlayerSprite.firePower++;
                        PlayerSprite.boostCount--;
                    } else {
                        itemNotOwned = true;
                    }
                }
                if (upgradeIndex == 2) {
                    if (PlayerSprite.speedCount > 0) {
                        PlayerSprite.speed++;
                        PlayerSprite.speedCount--;
                    } else {
                        itemNotOwned = true;
                    }
                }
                if (upgradeIndex == 3) {
                    if (PlayerSprite.hammerCount > 0) {
                        if (!PlayerSprite.doorSealed) {
                            PlayerSprite.doorSealed = true;
                            PlayerSprite.hammerCount--;
                        } else {
                            itemInUse = true;
                        }
                    } else {
                        itemNotOwned = true;
                    }
                }
                if (upgradeIndex == 4) {
                    if (PlayerSprite.breakerCount > 0) {
                        if (!PlayerSprite.walkThroughBricks) {
                            PlayerSprite.breakerCount--;
                            PlayerSprite.walkThroughBricks = true;
                        } else {
                            itemInUse = true;
                        }
                    } else {
                        itemNotOwned = true;
                    }
                }
                if (upgradeIndex == 5) {
                    if (PlayerSprite.fireCount > 0) {
                        if (!PlayerSprite.fireThroughBricks) {
                            PlayerSprite.fireThroughBricks = true;
                            PlayerSprite.fireCount--;
                        } else {
                            itemInUse = true;
                        }
                    } else {
                        itemNotOwned = true;
                    }
                }
                if (upgradeIndex == 6) {
                    if (PlayerSprite.bombletCount > 0) {
                        if (!PlayerSprite.bombletOn) {
                            PlayerSprite.bombletOn = true;
                            PlayerSprite.bombletCount--;
                        } else {
                            itemInUse = true;
                        }
                    } else {
                        itemNotOwned = true;
                    }
                }
                if (upgradeIndex == 7) {
                    if (PlayerSprite.armorCount > 0) {
                        if (!PlayerSprite.armored) {
                            PlayerSprite.armorCount--;
                            PlayerSprite.armored = true;
                        } else {
                            itemInUse = true;
                        }
                    } else {
                        itemNotOwned = true;
                    }
                }
            }
            // All taps are consumed at the end of each grid tick, so one press triggers at most
            // one action.
            GameCanvas.clearTaps();
        }
        // The game-over dialog is reachable only when lives are exactly zero, because animate
        // clears gameOver whenever lives remain.
        if (gameOver && PlayerSprite.lives == 0) {
            //tap 13
            if (GameCanvas.keyTapped[13]) {
                MainMenu.hasSaved = 0;

                sceneChanged = true;
                if (MusicPlayer.volume > 0) {
                    MusicPlayer.play("/intro.mid");
                }

                GameCanvas.mainMenu.show();
            }
            //tap 12
            if (GameCanvas.keyTapped[12]) {
                if (MusicPlayer.volume > 0) {
                    MusicPlayer.play("/intro.mid");
                }

                // Skill index 8 is one past the eight grid items, so the shop opens on an entry
                // that has no grid slot.
                GameCanvas.shop.skillIndex = 8;
                GameCanvas.shop.show();
            }
            GameCanvas.clearTaps();
        }
        //close the level complete message with 5
        if (levelUpShown && GameCanvas.keyTapped[5]) {
            // Key 5 dismisses the level-complete message and play input resumes on the next tick.
            levelUpShown = false;
            GameCanvas.clearTaps();
        }
        //leave the end screen with 13
        if (theEnd && GameCanvas.keyTapped[13]) {
            // Leaving the end screen sets hasSaved to 0 and goes straight to the main menu.
            MainMenu.hasSaved = 0;

            GameCanvas.mainMenu.show();
            GameCanvas.clearTaps();
        }
    }
    /**
     * Updates state of all entities, effects, and scroll/anim offsets.
     */
    public final void animate() {
        //collect the icons of active items
        itemIconCount = 0;
        // The icon list is rebuilt every frame from the five active-effect flags in a fixed order,
        // so it never exceeds the five slots of itemIcons. Each value picks a 16-pixel row of the
        // active-items strip in paint.
        if (PlayerSprite.doorSealed) {
            itemIcons[itemIconCount++] = 0;
        }
        if (PlayerSprite.walkThroughBricks) {
            itemIcons[itemIconCount++] = 1;
        }
        if (PlayerSprite.fireThroughBricks) {
            itemIcons[itemIconCount++] = 2;
        }
        if (PlayerSprite.bombletOn) {
            itemIcons[itemIconCount++] = 3;
        }
        if (PlayerSprite.armored) {
            itemIcons[itemIconCount++] = 4;
        }
        //animate the menu cursor
        if (menuOpen) {
            //time past
            cursorTimer++;

            //advance cursor frame every 3 ticks
            if (cursorTimer == 3) {
                // The cursor frame advances once every 3 ticks and cycles 0, 1, 2, so a full loop
                // takes 9 ticks.
                animFrame++;
                cursorTimer = 0;
            }
            //if exceeded limit
            if (animFrame == 3) {
                animFrame = 0;
            }
        }
        //update blinking interval
        if (theEnd) {
            //time past
            timer++;
            //toggle blink every 3 ticks
            if (timer >= 3) {
                // The end-screen text toggles every 3 ticks, giving a 6-tick blink cycle. timer is
                // also the dying countdown below, and the two share it.
                if (!blink) {
                    blink = true;
                } else {
                    blink = false;
                }
                timer = 0;
            }
        }
        //if game is running (not paused)
        if (!menuOpen && !upgradeOpen && !gameOver && !levelUpShown && !paused) {

            //scroll the camera if the level is active
            if (!paused) {
                // The target camera centres the hero and is clamped to 0..marginX and 0..marginY.
                // For example, hero x 50 on a 176-pixel screen gives -38, which clamps to 0.
                // Paused frames skip this block entirely.
                camera.y = hero.depth - screenHeight / 2;
                camera.x = hero.x - screenWidth / 2;
                if (camera.x > levelData.marginX) {
                    camera.x = levelData.marginX;
                }
                if (camera.x < 0) {
                    camera.x = 0;
                }
                if (camera.y > levelData.marginY) {
                    camera.y = levelData.marginY;
                }
                if (camera.y < 0) {
                    camera.y = 0;
                }
                if (camera.smoothX != camera.x || camera.smoothY != camera.y) {
                    // Shift binds looser than minus, so each delta is twice the remaining
                    // distance. The sum is kept in sixteenths: smooth moves by frac >> 4, and the
                    // low 4 bits carry over. With target 100 and smooth 68, delta 64 moves smooth
                    // by 4, about one eighth of the gap per frame.
                    camera.deltaX = camera.x - camera.smoothX << 1;
                    camera.deltaY = camera.y - camera.smoothY << 1;
                    camera.fracX += camera.deltaX;
                    camera.smoothX += camera.fracX >> 4;
                    // Masking with 15 keeps the remainder in 0..15 even for negative sums. A delta
                    // of -3 moves smooth by -1 and leaves a remainder of 13, so leftward and
                    // rightward motion round the same way.
                    camera.fracX &= 15;
                    camera.fracY += camera.deltaY;
                    camera.smoothY += camera.fracY >> 4;
                    camera.fracY &= 15;
                    //check bounds
                    if (camera.smoothX < 0) {
                        camera.smoothX = 0;
                    }
                    if (camera.smoothX > levelData.marginX) {
                        camera.smoothX = levelData.marginX;
                    }
                    if (camera.smoothY < 0) {
                        camera.smoothY = 0;
                    }
                    if (camera.smoothY > levelData.marginY) {
                        camera.smoothY = levelData.marginY;
                    }
                }
            }
            //update hero
            hero.update();
            //if any tiles found
            if (levelData.tiles.size() > 0) {
                //unlock all movement directions
                setScrollLock(-1);
                // All locks, inBrick, blinkOn and every enemy's shrunk flag are reset before the
                // even-kind tiles update, so these values reflect only what is set from this point
                // in the frame.
                PlayerSprite.inBrick = false;
                if (PlayerSprite.canBeHit) {
                    PlayerSprite.blinkOn = true;
                }
                if (enemies.size() > 0) {
                    //set shrunk flag to false
                    for (int y = 0; y < enemies.size(); y++) {
                        ((Enemy) enemies.elementAt(y)).shrunk = false;
                    }
                }
                //update all even-kind tiles
                for (int x = 0; x < levelData.tiles.size(); x++) {
                    // Only even-kind tiles run movement updates. paint draws those below kind 16
                    // in a later layer than the odd kinds.
                    if (((Bubble) levelData.tiles.elementAt(x)).kind % 2 == 0) {
                        ((Bubble) levelData.tiles.elementAt(x)).updateMovement();
                    }
                }
            }
            //update popups
            if (popups.size() > 0) {
                // size() is read again on each pass, so an element appended during an update is
                // also updated in the same frame.
                for (int i = 0; i < popups.size(); i++) {
                    ((Sprite2) popups.elementAt(i)).update();
                }
            }
            //update enemies
            if (enemies.size() > 0) {
                //update all enemies
                for (int i = 0; i < enemies.size(); i++) {
                    ((Enemy) enemies.elementAt(i)).update();
                }
            }
            //sort messages
            if (messages.size() > 0) {
                // Messages go through Utils.sortByDepth every frame, and paint then draws them in
                // the vector's resulting order.
                Utils.sortByDepth(messages);
            }
            //update effects
            if (effects.size() > 0) {
                //update all effects
                for (int i = 0; i < effects.size(); i++) {
                    ((Wall) effects.elementAt(i)).animate();
                }
            } else {
                // Sprite2.paused is set only here, when the effects vector is empty. Nothing in
                // this class clears it.
                Sprite2.paused = true;
            }
        }
        //if menuIndex is out of bounds
        if (menuOpen) {
            // This wraps the index that tick left out of range: -1 becomes the last item and the
            // item count becomes 0.
            if (menuIndex == -1) {
                menuIndex = GameStrings.pauseMenuItems.length - 1;
            }
            if (menuIndex == GameStrings.pauseMenuItems.length) {
                menuIndex = 0;
            }
        }
        //bob arrows horizontally
        if (!shakeXDir) {
            // Each bob offset counts 0, -1 ... -4, hits -5, resets to 0 and reverses, then counts
            // up to 4 the same way. That is a 10-tick cycle, and it runs every frame whatever the
            // mode.
            shakeX--;
            if (shakeX == -5) {
                shakeX = 0;
                shakeXDir = true;
            }
        } else {
            shakeX++;
            if (shakeX == 5) {
                shakeX = 0;
                shakeXDir = false;
            }
        }
        //bob arrows vertically
        if (!shakeYDir) {
            shakeY--;
            if (shakeY == -5) {
                shakeY = 0;
                shakeYDir = true;
            }
        } else {
            shakeY++;
            if (shakeY == 5) {
                shakeY = 0;
                shakeYDir = false;
            }
        }
        //if dying
        if (dying) {
            //time past
            timer++;
        }
        //if dying time past
        if (timer == 20) {
            // After 20 dying ticks the game-over state starts and both menus are forced shut.
            // Clearing timer here also restarts the shared blink count.
            dying = false;
            timer = 0;
            gameOver = true;
            menuOpen = false;
            upgradeOpen = false;
        }
        //check gameover
        if (gameOver && PlayerSprite.lives > 0) {
            // With lives left, gameOver is dropped in the same frame it is raised, so neither the
            // game-over dialog nor its keys are ever used.
            gameOver = false;
        }
        //on levels 5, 10, 15 and 18, once no enemies remain
        if ((level == 5 || level == 10 || level == 15 || level == 18) && enemies.size() <= 0 && Sprite2.enabled) {
            // On levels 5, 10, 15 and 18, clearing every enemy spawns a type 5 popup one cell
            // right of the tile at endIndex. On every level but 18 it also grants one experience
            // and shows the message. Turning Sprite2.enabled off makes this fire once, until reset
            // re-enables it.
            if (level != 18) {
                levelUpShown = true;
                PlayerSprite.experience++;
            }
            //spawn level end indicator
            popups.addElement(new Sprite2(5, ((Bubble) levelData.tiles.elementAt(levelData.endIndex)).x + Bubble.cellWidth, ((Bubble) levelData.tiles.elementAt(levelData.endIndex)).depth));
            Sprite2.enabled = false;
        }
    }
    /**
     * Draws in layers from back to front: odd-kind and kind-16-and-up tiles, effects, low popups,
     * remaining even-kind tiles, messages, HUD, dialogs, high popups, and last the end screen.
     */
    public final void paint(Graphics g) {
        //paint the background color
        g.setColor(0xbde7ff);
        // The background is filled before the translation, so it covers the whole screen whatever
        // the camera position.
        g.fillRect(0, 0, screenWidth, screenHeight);
        //apply the camera
        g.translate(-camera.x, -camera.y);
        //draw odd-kind tiles and tiles of kind 16 and up
        if (levelData.tiles.size() > 0) {
            // The translate shifts all later drawing into world space. HUD and dialog positions
            // add camera.x and camera.y back so they stay fixed on screen.
            for (int i = 0; i < levelData.tiles.size(); i++) {
                if (((Bubble) levelData.tiles.elementAt(i)).kind % 2 != 0
                        || ((Bubble) levelData.tiles.elementAt(i)).kind >= 16) {
                    ((Bubble) levelData.tiles.elementAt(i)).draw(g);
                }
            }
        }
        //draw all effects
        if (effects.size() > 0) {
            for (int i = 0; i < effects.size(); i++) {
                ((Wall) effects.elementAt(i)).paint(g);
            }
        }
        //draw popups of type below 6
        for (int i = 0; i < popups.size(); i++) {
            if (((Sprite2) popups.elementAt(i)).type < 6) {
                ((Sprite2) popups.elementAt(i)).paint(g);
            }
        }
        //draw even-kind tiles below kind 16
        if (levelData.tiles.size() > 0) {
            for (int i = 0; i < levelData.tiles.size(); i++) {
                //skip odd kinds and kinds from 16 up
                if (((Bubble) levelData.tiles.elementAt(i)).kind % 2 != 0
                        || ((Bubble) levelData.tiles.elementAt(i)).kind >= 16) {
                    continue;
                }
                ((Bubble) levelData.tiles.elementAt(i)).draw(g);
            }
        }
//draw all messages
        if (messages.size() > 0) {
            for (int i = 0; i < messages.size(); i++) {
                ((Sprite) messages.elementAt(i)).draw(g);
            }
        }
//draw player lives
        g.drawRegion(Assets.mangImage, 0, 0, 13, 14, 0, 10 + camera.x, 3 + camera.y, Graphics.TOP | Graphics.LEFT);
        // Lives, bomb capacity and fire power are drawn in every mode.
        Fonts.hud.drawString(g, " X " + PlayerSprite.lives, 24 + camera.x, 3 + camera.y, 0);
        //draw bomb icon
        g.drawRegion(Assets.bomImage, 0, 0, 18, 24, 0, centerX + camera.x, 3 + camera.y, Graphics.TOP | Graphics.RIGHT);
        // The bomb count shown reflects only doubleBomb: 2 while it is set, otherwise 1.
        if (PlayerSprite.doubleBomb) {
            Fonts.hud.drawString(g, " X 2", centerX + camera.x, 3 + camera.y, 0);
        } else {
            Fonts.hud.drawString(g, " X 1", centerX + camera.x, 3 + camera.y, 0);
        }
        //draw fire power icon
        g.drawImage(Assets.luaAnImage, screenWidth - 35 + camera.x, 3 + camera.y, Graphics.TOP | Graphics.RIGHT);
        Fonts.hud.drawString(g, " X " + PlayerSprite.firePower, screenWidth - 35 + camera.x, 3 + camera.y, 0);
        //in-game
        if (!menuOpen && !upgradeOpen && !gameOver && !theEnd && !levelUpShown) {
            //draw active item icons
            for (int z = 0; z < itemIconCount; z++) {
                // itemIcons[z] << 4 picks a 16x16 row, and icons sit 17 pixels apart from x 10.
                // For example, the third active icon is drawn at x 44.
                g.drawRegion(Assets.activeItemsImage, 0, itemIcons[z] << 4, 16, 16, 0, 10 + z * 17 + camera.x, screenHeight - 40 + camera.y, 0);
            }
//score
            Fonts.hud.drawString(g, score + " point", centerX + camera.x, screenHeight - 17 + camera.y, 17);
            Fonts.body.drawString(g, GameStrings.levelLabel + " " + level, centerX + camera.x, screenHeight - 30 + camera.y, 17);
            g.drawImage(Assets.iconCamImage, screenWidth - 5 + camera.x, screenHeight - 20 + camera.y, Graphics.TOP | Graphics.RIGHT);
            // drawRegion transform 1 is the MIDP vertical mirror, which turns the up arrow to
            // point down. On the paused arrows, 4 and 5 turn it to point left and right.
            g.drawRegion(Assets.arrowUpImage, 0, 0, Assets.arrowUpImage.getWidth(), Assets.arrowUpImage.getHeight(), 1, 5 + camera.x, screenHeight - 12 + camera.y, Graphics.TOP | Graphics.LEFT);
        }
        //paused screen
        if (paused) {
            //top arrow
            g.drawRegion(Assets.arrowUpImage, 0, 0, Assets.arrowUpImage.getWidth(), Assets.arrowUpImage.getHeight(), 0, screenWidth / 2 - Assets.arrowUpImage.getWidth() / 2 + camera.x, 10 + camera.y + shakeY, 0);
            //bottom arrow
            g.drawRegion(Assets.arrowUpImage, 0, 0, Assets.arrowUpImage.getWidth(), Assets.arrowUpImage.getHeight(), 1, screenWidth / 2 - Assets.arrowUpImage.getWidth() / 2 + camera.x, screenHeight - 10 - Assets.arrowUpImage.getHeight() + camera.y - shakeY, 0);
            //left arrow
            g.drawRegion(Assets.arrowUpImage, 0, 0, Assets.arrowUpImage.getWidth(), Assets.arrowUpImage.getHeight(), 4, 10 + camera.x + shakeX, screenHeight / 2 + Assets.arrowUpImage.getHeight() / 2 + camera.y, 0);
            //right arrow
            g.drawRegion(Assets.arrowUpImage, 0, 0, Assets.arrowUpImage.getWidth(), Assets.arrowUpImage.getHeight(), 5, screenWidth - Assets.arrowUpImage.getWidth() / 2 - 10 + camera.x - shakeX, screenHeight / 2 - Assets.arrowUpImage.getHeight() / 2 + camera.y, 0);
        }
        //if menu is open
        String widestItem;
        // The labels are left-aligned on one width so the block stays centred on the widest item,
        // and which item is widest depends on language.
        if (menuOpen && !upgradeOpen) {
            //item used to align the menu, depending on language
            if (GameStrings.language == GameStrings.LANG_VIETNAMESE) {
                widestItem = GameStrings.pauseMenuItems[0];
            } else {
                widestItem = GameStrings.pauseMenuItems[1];
            }
            //draw menu background
            g.drawImage(Assets.nenHelpImage, centerX + camera.x, centerY + camera.y, Graphics.HCENTER | Graphics.VCENTER);
            for (int menuItem = 0; menuItem < GameStrings.pauseMenuItems.length; menuItem++) {
                //draw cursor next to the selected item
                if (menuIndex == menuItem) {
                    // Rows are 20 pixels apart, starting at centerY + 22 - (68 + 5 * font height)
                    // / 2. With a 12-pixel font that is centerY - 42. The cursor frame is a
                    // 20-pixel band of the bomb image chosen by animFrame.
                    g.drawRegion(Assets.bomImage, 0, animFrame * 20, 18, 20, 0, centerX - Fonts.base.stringWidth(widestItem) / 2 - 20 + camera.x, centerY + 22 - (34 * 2 + Fonts.base.height() * 5) / 2 + menuItem * 20 + camera.y, 0);
                }
                //draw label
                Fonts.body.drawString(g, GameStrings.pauseMenuItems[menuItem], centerX - Fonts.base.stringWidth(widestItem) / 2 + 3 + camera.x, centerY + 24 - (34 * 2 + Fonts.base.height() * 5) / 2 + menuItem * 20 + camera.y, 0);
            }
            Fonts.hud.drawString(g, GameStrings.selectLabel, centerX + camera.x, screenHeight - 18 + camera.y, 2);
        }
//item menu is open
        if (upgradeOpen) {
            //draw menu background
            g.drawImage(Assets.nenHelpImage, centerX + camera.x, centerY + camera.y, Graphics.HCENTER | Graphics.VCENTER);
            // The back label is hidden while either message is pending, matching tick, which
            // closes the grid only then.
            if (!itemInUse && !itemNotOwned) {
                Fonts.hud.drawString(g, GameStrings.backLabel, screenWidth - 10 + camera.x, screenHeight - 18 + camera.y, 1);
            }
            //draw all 8 items
            for (int powerUpRow = 0; powerUpRow < 3; powerUpRow++) {
                // Each cell is placed 12 pixels from the panel's left edge plus 52 per column, and
                // 29 pixels from its top plus 32 per row (row << 5).
                for (int powerUpCol = 0; powerUpCol < 3; powerUpCol++) {
                    if (powerUpRow == 0) {
                        if (powerUpCol == 0) {
                            upgradeIcon = Assets.itemBomImage;
                            upgradeCount = PlayerSprite.bombCount;
                            upgradeIconIndex = 0;
                        }
                        if (powerUpCol == 1) {
                            upgradeIcon = Assets.itemLuaImage;
                            upgradeCount = PlayerSprite.boostCount;
                            upgradeIconIndex = 1;
                        }
                        if (powerUpCol == 2) {
                            upgradeIcon = Assets.itemNhanhImage;
                            upgradeCount = PlayerSprite.speedCount;
                            upgradeIconIndex = 2;
                        }
                    }
                    if (powerUpRow == 1) {
                        if (powerUpCol == 0) {
                            upgradeIcon = Assets.itemBuaImage;
                            upgradeCount = PlayerSprite.hammerCount;
                            upgradeIconIndex = 3;
                        }
                        if (powerUpCol == 1) {
                            upgradeIcon = Assets.itemXuyenGachImage;
                            upgradeCount = PlayerSprite.breakerCount;
                            upgradeIconIndex = 4;
                        }
                        if (powerUpCol == 2) {
                            upgradeIcon = Assets.itemTangHinhImage;
                            upgradeCount = PlayerSprite.fireCount;
                            upgradeIconIndex = 5;
                        }
                    }
                    if (powerUpRow == 2) {
                        if (powerUpCol == 0) {
                            upgradeIcon = Assets.bomBiImage;
                            upgradeCount = PlayerSprite.bombletCount;
                            upgradeIconIndex = 6;
                        }
                        if (powerUpCol == 1) {
                            upgradeIcon = Assets.aoGiapImage;
                            upgradeCount = PlayerSprite.armorCount;
                            upgradeIconIndex = 7;
                        }
                        if (powerUpCol == 2) {
                            // Row 2, column 2 breaks before drawing, leaving slot 8 blank.
                            break;
                        }
                    }
                    //owned items use the second frame
                    if (upgradeCount > 0) {
                        // Owned items draw the 24x24 frame at y 24. Unowned ones draw the frame at
                        // y 0.
                        g.drawRegion(upgradeIcon, 0, 24, 24, 24, 0, centerX - Assets.nenHelpImage.getWidth() / 2 + 12 + camera.x + powerUpCol * 52, centerY - Assets.nenHelpImage.getHeight() / 2 + 29 + camera.y + (powerUpRow << 5), 0);
                    } else {
                        g.drawRegion(upgradeIcon, 0, 0, 24, 24, 0, centerX - Assets.nenHelpImage.getWidth() / 2 + 12 + camera.x + powerUpCol * 52, centerY - Assets.nenHelpImage.getHeight() / 2 + 29 + camera.y + (powerUpRow << 5), 0);
                    }
                    Fonts.body.drawString(g, "X", centerX - Assets.nenHelpImage.getWidth() / 2 + 10 + 30 + camera.x + powerUpCol * 52, centerY - Assets.nenHelpImage.getHeight() / 2 + 34 + camera.y + (powerUpRow << 5), 0);
                    Fonts.body.drawString(g, upgradeCount + "", centerX - Assets.nenHelpImage.getWidth() / 2 + 10 + 40 + camera.x + powerUpCol * 52, centerY - Assets.nenHelpImage.getHeight() / 2 + 34 + camera.y + (powerUpRow << 5), 0);
                    //if selected
                    if (upgradeIndex == upgradeIconIndex) {
                        g.drawImage(Assets.chonItemImage, centerX - Assets.nenHelpImage.getWidth() / 2 + 12 + camera.x + powerUpCol * 52, centerY - Assets.nenHelpImage.getHeight() / 2 + 29 + camera.y + (powerUpRow << 5), 0);
                    }
                    //if the selected item is owned
                    if (upgradeIndex == upgradeIconIndex && upgradeCount > 0) {
                        if (!itemInUse) {
                            for (int t = 0; t < GameStrings.itemDescriptions[upgradeIndex].length; t++) {
                                //draw description
                                Fonts.body.drawString(g, GameStrings.itemDescriptions[upgradeIndex][t], centerX - Fonts.base.stringWidth(GameStrings.itemDescriptions[upgradeIndex][0]) / 2 + camera.x, centerY + 20 + t * 15 + camera.y, 0);
                            }
                            Fonts.hud.drawString(g, GameStrings.selectLabel, 10 + camera.x, screenHeight - 18 + camera.y, 0);
                        } else {
                            //item already active
                            Fonts.body.drawString(g, GameStrings.itemUsedMessage, centerX + camera.x, centerY + 30 + camera.y, 3);
                            Fonts.hud.drawString(g, GameStrings.okLabel, centerX + camera.x, screenHeight - 18 + camera.y, 3);
                        }
                    }
                    //if the selected item is not owned
                    if (upgradeIndex == upgradeIconIndex && upgradeCount == 0 && itemNotOwned) {
                        // The not-owned prompt appears only while tick holds itemNotOwned and the
                        // selected stock is zero.
                        for (int v = 0; v < GameStrings.unavailableMessage.length; v++) {
                            Fonts.body.drawString(g, GameStrings.unavailableMessage[v], centerX + camera.x, centerY + 30 + v * 15 + camera.y, 3);
                        }
                        Fonts.hud.drawString(g, GameStrings.noLabel, screenWidth - 10 + camera.x, screenHeight - 18 + camera.y, 1);
                        Fonts.hud.drawString(g, GameStrings.yesLabel, 10 + camera.x, screenHeight - 18 + camera.y, 0);
                    }
                }
            }
        }
        //gameover screen
        if (gameOver && PlayerSprite.lives == 0) {
            // The game-over dialog requires lives of exactly zero, matching the key handling in
            // tick.
            g.drawImage(Assets.nenHelpImage, centerX + camera.x, centerY + camera.y, Graphics.HCENTER | Graphics.VCENTER);
            for (int w = 0; w < GameStrings.lifeMessages.length; w++) {
                Fonts.body.drawString(g, GameStrings.lifeMessages[w], centerX + camera.x, centerY + w * 20 - 30 + camera.y, 3);
            }
            Fonts.hud.drawString(g, GameStrings.noLabel, screenWidth - 10 + camera.x, screenHeight - 18 + camera.y, 1);
            Fonts.hud.drawString(g, GameStrings.yesLabel, 10 + camera.x, screenHeight - 18 + camera.y, 0);
        }
        //level complete message
        if (levelUpShown) {
            //draw ok text
            Fonts.hud.drawString(g, GameStrings.okLabel, centerX + camera.x, screenHeight - 17 + camera.y, 17);
            g.drawImage(Assets.nenHelpImage, centerX + camera.x, centerY + camera.y, Graphics.HCENTER | Graphics.VCENTER);
            //draw messages, the last one with the experience
            for (int u = 0; u < GameStrings.experienceMessages.length; u++) {
                if (u != GameStrings.experienceMessages.length - 1) {
                    Fonts.body.drawString(g, GameStrings.experienceMessages[u], BaseScreen.centerX - Fonts.body.stringWidth(GameStrings.experienceMessages[0]) / 2 + camera.x, BaseScreen.centerY - 30 + u * 14 + camera.y, 0);
                } else {
                    Fonts.body.drawString(g, GameStrings.experienceMessages[u] + " " + PlayerSprite.experience, BaseScreen.centerX - Fonts.body.stringWidth(GameStrings.experienceMessages[0]) / 2 + camera.x, BaseScreen.centerY - 30 + u * 14 + camera.y, 0);
                }
            }
        }
        //draw popups of type 6 and up on top
        for (int i = 0; i < popups.size(); i++) {
            // Popups of type 6 and up are drawn after every dialog, so they sit above the menus.
            if (((Sprite2) popups.elementAt(i)).type >= 6) {
                ((Sprite2) popups.elementAt(i)).paint(g);
            }
        }
        if (theEnd) {
            g.drawImage(Assets.nenHelpImage, centerX + camera.x, centerY + camera.y, Graphics.HCENTER | Graphics.VCENTER);
            //draw blinking end text
            if (blink) {
                // The end title shows only on blink frames, so it flashes on a 6-tick cycle while
                // the hint lines stay steady.
                Fonts.title.drawString(g, GameStrings.endText, BaseScreen.centerX + camera.x, BaseScreen.centerY - 35 + camera.y, 3);
            }
            //draw messages 
            for (int i = 0; i < GameStrings.backHint.length; i++) {
                Fonts.body.drawString(g, GameStrings.backHint[i], BaseScreen.centerX + camera.x, BaseScreen.centerY + i * 15 + camera.y, 3);
            }
            Fonts.hud.drawString(g, GameStrings.backLabel, screenWidth - 10 + camera.x, screenHeight - 18 + camera.y, 1);
        }
    }
    /**
     * Sets the movement lock flags for the colliding direction; -1 unlocks all.
     */
    public static void setScrollLock(int CollidingDirection) {
        // Each case writes all four flags, so a call replaces any earlier lock and at most one
        // direction is blocked at a time. Codes: 0 blocks down, 1 blocks up, 2 blocks right, 3
        // blocks left, and -1 opens all four. Any other value leaves the flags as they were.
        switch (CollidingDirection) {
            case -1:
                canMoveDown = true;
                canMoveUp = true;
                canMoveLeft = true;
                canMoveRight = true;
                break;
            case 0:
                canMoveDown = false;
                canMoveUp = true;
                canMoveLeft = true;
                canMoveRight = true;
                break;
            case 1:
                canMoveDown = true;
                canMoveUp = false;
                canMoveLeft = true;
                canMoveRight = true;
                break;
            case 2:
                canMoveDown = true;
                canMoveUp = true;
                canMoveLeft = true;
                canMoveRight = false;
                break;
            case 3:
                canMoveDown = true;
                canMoveUp = true;
                canMoveLeft = false;
                canMoveRight = true;
                break;
            default:
                break;
        }
    }
}
