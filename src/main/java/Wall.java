/*
 * Builds and runs a cross-shaped pattern of 24-pixel segments on the tile grid. The static place
 * method puts four centre segments at a cell centre, then calls layBlock to extend an arm up,
 * down, left and right until PlayerSprite.firePower cells are reached or isBlocked finds an
 * even-kind tile in the way. Every segment goes into the shared GameScreen3.effects vector. Each
 * frame, animate checks one segment against enemies, the marked spawn tile, the player and kind-12
 * map tiles, changing shared static state in PlayerSprite, Sprite2 and GameScreen3. The whole
 * vector is emptied every seven animate calls of any one segment.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public final class Wall extends BaseScreen {

    /**
     * posX and posY are the centre of the segment's cell: paint draws with HCENTER|VCENTER, and
     * isBlocked subtracts half a cell to get edges. kind picks the image row and the tile-overlap
     * branch. state is 1 or 2 and picks the collision geometry in animate.
     */
    private int posX, posY, kind, state;
    /**
     * cellWidth and cellHeight size both the image frames and the collision boxes. hitIndex is
     * written only by the non-fireThroughBricks upward check in isBlocked and read by place right
     * after that check.
     */
    private static int cellWidth = 24, cellHeight = 24, hitIndex;
    /**
     * Per-instance frame counter, but reaching 7 empties the shared effects list for every
     * segment.
     */
    private int tick = 0;

    /**
     * Private, so segments are only made by place and layBlock, always with state 1 or 2.
     */
    private Wall(int x, int y, int type, int condition) {
        posX = x;
        posY = y;
        kind = type;
        state = condition;
    }

    /**
     * Updates the wall segment and resolves its collisions.
     */
    public final void animate() {
        // A segment survives at most seven of its own animate calls. It can vanish sooner if an
        // older segment reaches 7 first and clears the list.
        tick++;
        if (tick == 7) {
            GameScreen3.effects.removeAllElements();
            tick = 0;
        }
        // Any state other than 1 or 2 makes animate do nothing beyond the tick count.
        switch (state) {
            case 1:
                //check collision between enemies and this wall segment
                for (int i = 0; i < GameScreen3.enemies.size(); i++) {
                    Enemy enemy = (Enemy) GameScreen3.enemies.elementAt(i);
                    // State 1 box: x from posX+2, 20 wide; y from posY+11, 11 tall, so the top 9
                    // pixels of the cell and 2 at each side are ignored. The enemy box is shifted
                    // by half a Bubble cell and shrunk by 2 on each side.
                    if (Utils.rectsOverlap(posX + 2, posY + 9 + 2, cellWidth - 4, cellHeight - 9 - 4, enemy.x + Bubble.cellWidth / 2 + 2, enemy.depth + Bubble.cellHeight / 2 + 2, Bubble.cellWidth - 4, Bubble.cellHeight - 4)) {
                        // Enemies of type 4 and up always die on contact. Types 0 to 3 die only
                        // while Sprite2.ready is true, and the spawn below sets it to false.
                        if (enemy.type > 3) {
                            enemy.dead = true;
                        } else if (enemy.type <= 3 && Sprite2.ready) {
                            enemy.dead = true;
                        }
                    }
                }
                //check collision between this wall segment and the marked tile
                //spawn enemies there
                if (!PlayerSprite.doorSealed) {
                    // Spawning needs all of these: the door not sealed, a marker placed (selected
                    // is -1 when none is), and Sprite2.paused set.
                    if (Sprite2.selected != -1) {
                        if (Sprite2.paused) {
                            if (Utils.rectsOverlap(posX + 2, posY + 9 + 2, cellWidth - 4, cellHeight - 9 - 4, Sprite2.selected + Bubble.cellWidth / 2, Sprite2.marker + Bubble.cellHeight / 2, Bubble.cellWidth, Bubble.cellHeight)) {
                                // Each triggered spawn raises lastIndex, and lastIndex*3 enemies
                                // are created. Starting from 0: first spawn makes 3, the second 6.
                                // If lastIndex was negative, it only moves toward zero and nothing
                                // spawns.
                                Sprite2.lastIndex++;
                                if (Sprite2.lastIndex > 0) {
                                    // All enemies in one burst share one random type and start at
                                    // the marked tile's position.
                                    int enemyType = Utils.randomRange(0, 3);
                                    for (int j = 0; j < Sprite2.lastIndex * 3; j++) {
                                        GameScreen3.enemies.addElement(new Enemy(enemyType, Sprite2.selected, Sprite2.marker, 2, 0, 0));
                                        // The new enemy is also appended to the messages list, so
                                        // both vectors hold the same object.
                                        GameScreen3.messages.addElement(GameScreen3.enemies.elementAt(GameScreen3.enemies.size() - 1));
                                    }
                                    Sprite2.ready = false;
                                }
                                // paused is cleared even when no enemy was made, so one pause
                                // allows at most one spawn burst.
                                Sprite2.paused = false;
                            }
                        }
                    }
                }
                //check collision between the player and this wall segment
                if (Utils.rectsOverlap(posX + 2, posY + 9 + 2, cellWidth - 4, cellHeight - 9 - 4, GameScreen3.hero.x + 5, GameScreen3.hero.depth + 7, GameScreen3.hero.width - 10, GameScreen3.hero.height - 14)) {
                    // canBeHit gates damage and is cleared below in both branches, so contact
                    // costs at most one hit until other code sets it again.
                    if (PlayerSprite.canBeHit) {
                        if (!PlayerSprite.armored) {
                            // With lives left, one life goes and the four power-up flags are
                            // reset. At zero lives, only the dying flag is raised.
                            if (PlayerSprite.lives > 0) {
                                --PlayerSprite.lives;
                                PlayerSprite.fireThroughBricks = false;
                                PlayerSprite.walkThroughBricks = false;
                                PlayerSprite.bombletOn = false;
                                PlayerSprite.doubleBomb = false;
                            } else {
                                GameScreen3.dying = true;
                            }
                            // These stat cuts also run when the player is dying. firePower and
                            // bombCount never drop below 1 here.
                            if (PlayerSprite.firePower > 1) {
                                --PlayerSprite.firePower;
                            }
                            if (PlayerSprite.bombCount > 1) {
                                --PlayerSprite.bombCount;
                            }
                            // Speed never drops below 4 + experience. With speed 6 and experience
                            // 1, a hit gives 5; the next hit leaves it at 5.
                            if (PlayerSprite.speed > 4 + PlayerSprite.experience) {
                                --PlayerSprite.speed;
                            }
                            GameScreen3.score -= 50;
                            // Score is clamped at zero. From 30, a hit gives -20, which becomes 0.
                            if (GameScreen3.score < 0) {
                                GameScreen3.score = 0;
                            }
                        } else {
                            // While armored, contact only counts hits and costs nothing.
                            PlayerSprite.hitCount++;
                        }
                        PlayerSprite.canBeHit = false;
                    }
                }

                // On levels 5, 10, 15 and 18, segments never touch map tiles.
                if (GameScreen3.level != 5 && GameScreen3.level != 10 && GameScreen3.level != 15 && GameScreen3.level != 18) {
                    // Skips the first and last 10 entries of the tile list. With 20 or fewer
                    // tiles, the loop body never runs.
                    for (int i = 10; i < MapLoader.tiles.size() - 10; i++) {
                        Bubble tile = (Bubble) MapLoader.tiles.elementAt(i);
                        if (tile.kind == 12) {
                            // The three kind groups run identical bodies. Kinds outside 0 to 6
                            // leave the tile alone.
                            switch (kind) {
                                case 0:
                                case 1:
                                    // The tile box is shifted by half a Bubble cell, matching the
                                    // state 1 offsets used for enemies.
                                    if (Utils.rectsOverlap(posX + 2, posY + 9 + 2, cellWidth - 4, cellHeight - 9 - 4, tile.x + Bubble.cellWidth / 2, tile.depth + Bubble.cellHeight / 2, Bubble.cellWidth, Bubble.cellHeight)) {
                                        // Every overlapped kind-12 tile gets a type-3 popup at its
                                        // centre. The start tile gets a type-4 popup at its
                                        // top-left corner.
                                        GameScreen3.popups.addElement(new Sprite2(3, tile.x + Bubble.cellWidth / 2, tile.depth + Bubble.cellHeight / 2));
                                        if (i == MapLoader.startIndex) {
                                            GameScreen3.popups.addElement(new Sprite2(4, tile.x, tile.depth));
                                        } else if (i == MapLoader.endIndex) {
                                            // Only the first hit on the end tile, while enabled,
                                            // places the type-5 popup and records the tile's
                                            // top-left corner as the spawn marker. Clearing
                                            // enabled stops this from happening again.
                                            if (Sprite2.enabled) {
                                                GameScreen3.popups.addElement(new Sprite2(5, tile.x, tile.depth));
                                                Sprite2.selected = tile.x;
                                                Sprite2.marker = tile.depth;
                                                Sprite2.enabled = false;
                                            }
                                        }
                                        // Called after the popups are queued, so they use the
                                        // tile's position from before the call.
                                        tile.relinkToNeighbor();
                                    }
                                    break;
                                case 2:
                                case 5:
                                case 6:
                                    if (Utils.rectsOverlap(posX + 2, posY + 9 + 2, cellWidth - 4, cellHeight - 9 - 4, tile.x + Bubble.cellWidth / 2, tile.depth + Bubble.cellHeight / 2, Bubble.cellWidth, Bubble.cellHeight)) {
                                        GameScreen3.popups.addElement(new Sprite2(3, tile.x + Bubble.cellWidth / 2, tile.depth + Bubble.cellHeight / 2));
                                        if (i == MapLoader.startIndex) {
                                            GameScreen3.popups.addElement(new Sprite2(4, tile.x, tile.depth));
                                        } else if (i == MapLoader.endIndex) {
                                            if (Sprite2.enabled) {
                                                GameScreen3.popups.addElement(new Sprite2(5, tile.x, tile.depth));
                                                Sprite2.selected = tile.x;
                                                Sprite2.marker = tile.depth;
                                                Sprite2.enabled = false;
                                            }
                                        }
                                        tile.relinkToNeighbor();
                                    }
                                    break;
                                case 3:
                                case 4:
                                    if (Utils.rectsOverlap(posX + 2, posY + 9 + 2, cellWidth - 4, cellHeight - 9 - 4, tile.x + Bubble.cellWidth / 2, tile.depth + Bubble.cellHeight / 2, Bubble.cellWidth, Bubble.cellHeight)) {
                                        GameScreen3.popups.addElement(new Sprite2(3, tile.x + Bubble.cellWidth / 2, tile.depth + Bubble.cellHeight / 2));
                                        if (i == MapLoader.startIndex) {
                                            GameScreen3.popups.addElement(new Sprite2(4, tile.x, tile.depth));
                                        } else if (i == MapLoader.endIndex) {
                                            if (Sprite2.enabled) {
                                                GameScreen3.popups.addElement(new Sprite2(5, tile.x, tile.depth));
                                                Sprite2.selected = tile.x;
                                                Sprite2.marker = tile.depth;
                                                Sprite2.enabled = false;
                                            }
                                        }
                                        tile.relinkToNeighbor();
                                    }
                                    break;
                                default:
                                    break;
                            }
                            // Once enabled is false, the loop stops after the first kind-12 tile
                            // it reaches, whether or not that tile overlapped. State 2 has no such
                            // exit and scans every tile.
                            if (!Sprite2.enabled) {
                                break;
                            }
                        }
                    }
                }

                break;
            case 2:
                //check collision between enemies and this wall segment
                for (int i = 0; i < GameScreen3.enemies.size(); i++) {
                    Enemy enemy = (Enemy) GameScreen3.enemies.elementAt(i);
                    // State 2 box: 20 by 20, centred on posX,posY. Enemy boxes here use the
                    // enemy's raw position plus 2, with no half-cell shift.
                    if (Utils.rectsOverlap((posX - cellWidth / 2) + 2, (posY - cellHeight / 2) + 2, cellWidth - 4, cellHeight - 4, enemy.x + 2, enemy.depth + 2, Bubble.cellWidth - 4, Bubble.cellHeight - 4)) {
                        if (enemy.type > 3) {
                            enemy.dead = true;
                        } else if (enemy.type <= 3 && Sprite2.ready) {
                            enemy.dead = true;
                        }
                    }
                }
                //check collision between this wall segment and the marked tile
                //spawn enemies there
                if (!PlayerSprite.doorSealed) {
                    if (Sprite2.selected != -1) {
                        if (Sprite2.paused) {
                            if (Utils.rectsOverlap((posX - cellWidth / 2) + 2, (posY - cellHeight / 2) + 2, cellWidth - 4, cellHeight - 4, Sprite2.selected, Sprite2.marker, Bubble.cellWidth, Bubble.cellHeight)) {
                                Sprite2.lastIndex++;
                                if (Sprite2.lastIndex > 0) {
                                    int enemyType = Utils.randomRange(0, 3);
                                    for (int j = 0; j < Sprite2.lastIndex * 3; j++) {
                                        GameScreen3.enemies.addElement(new Enemy(enemyType, Sprite2.selected, Sprite2.marker, 2, 0, 0));
                                        GameScreen3.messages.addElement(GameScreen3.enemies.elementAt(GameScreen3.enemies.size() - 1));
                                    }
                                    Sprite2.ready = false;
                                }
                                Sprite2.paused = false;
                            }
                        }
                    }
                }
                //check collision between the player and this wall segment
                if (Utils.rectsOverlap(posX + 2, posY + 2 + 2, cellWidth - 4, cellHeight - 4, GameScreen3.hero.x + 5, GameScreen3.hero.depth + 7, GameScreen3.hero.width - 10, GameScreen3.hero.height - 14)) {
                    if (PlayerSprite.canBeHit) {
                        if (!PlayerSprite.armored) {
                            if (PlayerSprite.lives > 0) {
                                --PlayerSprite.lives;
                                PlayerSprite.fireThroughBricks = false;
                                PlayerSprite.walkThroughBricks = false;
                                // In state 2, a hit also clears doorSealed, which the state 1
                                // branch leaves as it is.
                                PlayerSprite.doorSealed = false;
                                PlayerSprite.bombletOn = false;
                                PlayerSprite.doubleBomb = false;
                            } else {
                                GameScreen3.dying = true;
                            }
                            if (PlayerSprite.firePower > 1) {
                                --PlayerSprite.firePower;
                            }
                            if (PlayerSprite.bombCount > 1) {
                                --PlayerSprite.bombCount;
                            }
                            if (PlayerSprite.speed > 4 + PlayerSprite.experience) {
                                --PlayerSprite.speed;
                            }
                            GameScreen3.score -= 50;
                            if (GameScreen3.score < 0) {
                                GameScreen3.score = 0;
                            }
                        } else {
                            PlayerSprite.hitCount++;
                        }
                        PlayerSprite.canBeHit = false;
                    }
                }

                // Same tile pass as state 1, but tile boxes use raw tile positions, and the loop
                // never stops early.
                if (GameScreen3.level != 5 && GameScreen3.level != 10 && GameScreen3.level != 15 && GameScreen3.level != 18) {
                    for (int i = 10; i < MapLoader.tiles.size() - 10; i++) {
                        Bubble tile = (Bubble) MapLoader.tiles.elementAt(i);
                        if (tile.kind == 12) {
                            switch (kind) {
                                case 0:
                                case 1:
                                    if (Utils.rectsOverlap((posX - cellWidth / 2) + 2, (posY - cellHeight / 2) + 2, cellWidth - 4, cellHeight - 4, tile.x, tile.depth, Bubble.cellWidth, Bubble.cellHeight)) {
                                        GameScreen3.popups.addElement(new Sprite2(3, tile.x + Bubble.cellWidth / 2, tile.depth + Bubble.cellHeight / 2));
                                        if (i == MapLoader.startIndex) {
                                            GameScreen3.popups.addElement(new Sprite2(4, tile.x, tile.depth));
                                        } else if (i == MapLoader.endIndex) {
                                            if (Sprite2.enabled) {
                                                GameScreen3.popups.addElement(new Sprite2(5, tile.x, tile.depth));
                                                Sprite2.selected = tile.x;
                                                Sprite2.marker = tile.depth;
                                                Sprite2.enabled = false;
                                            }
                                        }
                                        tile.relinkToNeighbor();
                                    }
                                    break;
                                case 2:
                                case 5:
                                case 6:
                                    if (Utils.rectsOverlap((posX - cellWidth / 2) + 2, (posY - cellHeight / 2) + 2, cellWidth - 4, cellHeight - 4, tile.x, tile.depth, Bubble.cellWidth, Bubble.cellHeight)) {
                                        GameScreen3.popups.addElement(new Sprite2(3, tile.x + Bubble.cellWidth / 2, tile.depth + Bubble.cellHeight / 2));
                                        if (i == MapLoader.startIndex) {
                                            GameScreen3.popups.addElement(new Sprite2(4, tile.x, tile.depth));
                                        } else if (i == MapLoader.endIndex) {
                                            if (Sprite2.enabled) {
                                                GameScreen3.popups.addElement(new Sprite2(5, tile.x, tile.depth));
                                                Sprite2.selected = tile.x;
                                                Sprite2.marker = tile.depth;
                                                Sprite2.enabled = false;
                                            }
                                        }
                                        tile.relinkToNeighbor();
                                    }
                                    break;
                                case 3:
                                case 4:
                                    if (Utils.rectsOverlap((posX - cellWidth / 2) + 2, (posY - cellHeight / 2) + 2, cellWidth - 4, cellHeight - 4, tile.x, tile.depth, Bubble.cellWidth, Bubble.cellHeight)) {
                                        GameScreen3.popups.addElement(new Sprite2(3, tile.x + Bubble.cellWidth / 2, tile.depth + Bubble.cellHeight / 2));
                                        if (i == MapLoader.startIndex) {
                                            GameScreen3.popups.addElement(new Sprite2(4, tile.x, tile.depth));
                                        } else if (i == MapLoader.endIndex) {
                                            if (Sprite2.enabled) {
                                                GameScreen3.popups.addElement(new Sprite2(5, tile.x, tile.depth));
                                                Sprite2.selected = tile.x;
                                                Sprite2.marker = tile.depth;
                                                Sprite2.enabled = false;
                                            }
                                        }
                                        tile.relinkToNeighbor();
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Places a wall directional segment in a given position.
     *
     * @param x Left to Right position of the segment.
     * @param y Top to Bottom position of the segment.
     */
    public static void place(int x, int y) {
        // Each of the four direction checks below adds one kind-6 centre segment at (x,y) in
        // either branch, so every call leaves four stacked centre segments.
        if (!isBlocked(0, x, y)) {
            // The upward arm starts one Bubble cell above the centre.
            layBlock(4, x, y);
            layBlock(0, x, y - Bubble.cellHeight);
        } else {
            // hitIndex comes from the isBlocked(0) call just made. It is -1 when the blocking tile
            // is kind 12, giving a state 2 centre, and a tile index otherwise, giving state 1.
            // Under fireThroughBricks, isBlocked does not write it, so the value left by an
            // earlier call decides.
            if (hitIndex != -1) {
                GameScreen3.effects.addElement(new Wall(x, y, 6, 1));
            } else {
                GameScreen3.effects.addElement(new Wall(x, y, 6, 2));
            }
            // A blocked direction still gets a tip segment in the adjacent cell, offset by this
            // class's cellHeight rather than Bubble's.
            GameScreen3.effects.addElement(new Wall(x, y - cellHeight, 0, 2));
        }
        if (!isBlocked(1, x, y)) {
            layBlock(4, x, y);
            layBlock(1, x, y + Bubble.cellHeight);
        } else {
            // A blocked downward direction always uses a state 1 centre.
            GameScreen3.effects.addElement(new Wall(x, y, 6, 1));
            GameScreen3.effects.addElement(new Wall(x, y + cellHeight, 1, 2));
        }
        if (!isBlocked(2, x, y)) {
            layBlock(4, x, y);
            layBlock(2, x - Bubble.cellWidth, y);
        } else {
            // For the horizontal directions, the centre's state follows whether the cell above is
            // open (state 2) or blocked (state 1).
            if (!isBlocked(0, x, y)) {
                GameScreen3.effects.addElement(new Wall(x, y, 6, 2));
            } else {
                GameScreen3.effects.addElement(new Wall(x, y, 6, 1));
            }
            GameScreen3.effects.addElement(new Wall(x - cellWidth, y, 3, 2));
        }
        if (!isBlocked(3, x, y)) {
            layBlock(4, x, y);
            layBlock(3, x + Bubble.cellWidth, y);
        } else {
            if (!isBlocked(0, x, y)) {
                GameScreen3.effects.addElement(new Wall(x, y, 6, 2));
            } else {
                GameScreen3.effects.addElement(new Wall(x, y, 6, 1));
            }
            GameScreen3.effects.addElement(new Wall(x + cellWidth, y, 4, 2));
        }
    }

    /**
     * Lays one arm starting at (x,y): type 0 goes up, 1 down, 2 left, 3 right, and 4 adds only a
     * centre segment. Middle segments advance one Bubble cell per step, and a tip is added if the
     * arm reaches full length.
     */
    private static void layBlock(int type, int x, int y) {
        // The counter starts at 1, so an arm holds firePower cells. With firePower 3 and nothing
        // in the way, the up arm places middles at y and y-cell, then the tip at y-2·cell.
        int loopCounter = 1;
        switch (type) {
            case 0:
                while (loopCounter < PlayerSprite.firePower) {
                    if (!isBlocked(0, x, y)) {
                        GameScreen3.effects.addElement(new Wall(x, y, 2, 2));
                        y -= Bubble.cellHeight;
                        loopCounter += 1;
                    } else {
                        // Hitting a block under fireThroughBricks leaves only a state 1 tip where
                        // the arm stopped. Otherwise, a middle goes there and a state 1 tip goes
                        // one cell further up.
                        if (PlayerSprite.fireThroughBricks) {
                            GameScreen3.effects.addElement(new Wall(x, y, 0, 1));
                        } else {
                            GameScreen3.effects.addElement(new Wall(x, y, 2, 2));
                            GameScreen3.effects.addElement(new Wall(x, y - cellHeight, 0, 1));
                        }
                        break;
                    }
                }

                // The counter equals firePower only when the loop finished without a block.
                // firePower 1 gives a bare tip, and firePower below 1 adds nothing.
                if (loopCounter == PlayerSprite.firePower) {
                    if (!isBlocked(0, x, y)) {
                        GameScreen3.effects.addElement(new Wall(x, y, 0, 2));
                    } else {
                        GameScreen3.effects.addElement(new Wall(x, y, 0, 1));
                    }
                }
                break;
            case 1:
                while (loopCounter < PlayerSprite.firePower) {
                    if (!isBlocked(1, x, y)) {
                        GameScreen3.effects.addElement(new Wall(x, y, 2, 2));
                        y += Bubble.cellHeight;
                        loopCounter += 1;
                    } else {
                        // Downward, a block always leaves a middle here, plus a tip one cell
                        // further down unless fireThroughBricks is set.
                        GameScreen3.effects.addElement(new Wall(x, y, 2, 2));
                        if (!PlayerSprite.fireThroughBricks) {
                            GameScreen3.effects.addElement(new Wall(x, y + cellHeight, 1, 2));
                        }
                        break;
                    }
                }

                if (loopCounter == PlayerSprite.firePower) {
                    // The downward tip is always state 2, unlike the other arms, whose tip state
                    // depends on the cell above.
                    GameScreen3.effects.addElement(new Wall(x, y, 1, 2));
                }
                break;
            case 2:
                while (loopCounter < PlayerSprite.firePower) {
                    if (!isBlocked(2, x, y)) {
                        // Horizontal middles are state 2 when the cell above is open and state 1
                        // when it is blocked.
                        if (!isBlocked(0, x, y)) {
                            GameScreen3.effects.addElement(new Wall(x, y, 5, 2));
                        } else {
                            GameScreen3.effects.addElement(new Wall(x, y, 5, 1));
                        }
                        x -= Bubble.cellWidth;
                        loopCounter += 1;
                    } else {
                        if (!isBlocked(0, x, y)) {
                            GameScreen3.effects.addElement(new Wall(x, y, 5, 2));
                        } else {
                            GameScreen3.effects.addElement(new Wall(x, y, 5, 1));
                        }
                        // Without fireThroughBricks, the arm adds one more middle in the blocked
                        // cell itself, using the open/blocked test from the current cell.
                        if (!PlayerSprite.fireThroughBricks) {
                            if (!isBlocked(0, x, y)) {
                                GameScreen3.effects.addElement(new Wall(x - cellWidth, y, 5, 2));
                            } else {
                                GameScreen3.effects.addElement(new Wall(x - cellWidth, y, 5, 1));
                            }
                        }
                        break;
                    }
                }

                // Left arms end in a kind-3 tip, with its state chosen like the middles.
                if (loopCounter == PlayerSprite.firePower) {
                    if (!isBlocked(0, x, y)) {
                        GameScreen3.effects.addElement(new Wall(x, y, 3, 2));
                    } else {
                        GameScreen3.effects.addElement(new Wall(x, y, 3, 1));
                    }
                }
                break;
            case 3:
                while (loopCounter < PlayerSprite.firePower) {
                    if (!isBlocked(3, x, y)) {
                        if (!isBlocked(0, x, y)) {
                            GameScreen3.effects.addElement(new Wall(x, y, 5, 2));
                        } else {
                            GameScreen3.effects.addElement(new Wall(x, y, 5, 1));
                        }
                        x += Bubble.cellWidth;
                        loopCounter += 1;
                    } else {
                        if (!isBlocked(0, x, y)) {
                            GameScreen3.effects.addElement(new Wall(x, y, 5, 2));
                        } else {
                            GameScreen3.effects.addElement(new Wall(x, y, 5, 1));
                        }
                        if (!PlayerSprite.fireThroughBricks) {
                            if (!isBlocked(0, x, y)) {
                                GameScreen3.effects.addElement(new Wall(x + cellWidth, y, 5, 2));
                            } else {
                                GameScreen3.effects.addElement(new Wall(x + cellWidth, y, 5, 1));
                            }
                        }
                        break;
                    }
                }

                // Right arms end in a kind-4 tip, with its state chosen like the middles.
                if (loopCounter == PlayerSprite.firePower) {
                    if (!isBlocked(0, x, y)) {
                        GameScreen3.effects.addElement(new Wall(x, y, 4, 2));
                    } else {
                        GameScreen3.effects.addElement(new Wall(x, y, 4, 1));
                    }
                }
                break;
            case 4:
                // Centre segment: state 2 when the cell above is open, otherwise state 1.
                if (!isBlocked(0, x, y)) {
                    GameScreen3.effects.addElement(new Wall(x, y, 6, 2));
                } else {
                    GameScreen3.effects.addElement(new Wall(x, y, 6, 1));
                }
                break;
        }
    }

    /**
     * Tells whether the cell next to the centre (x,y) in the given direction (0 up, 1 down, 2
     * left, 3 right) holds a blocking tile. x minus half a cell is the centre cell's left edge,
     * and y minus half a cell is its top edge.
     */
    private static boolean isBlocked(int type, int x, int y) {
    // The scan returns at the first tile that decides the answer. An empty tile list, or no match,
    // gives false.
    for (int i = 0; i < MapLoader.tiles.size(); i++) {
        // Under fireThroughBricks, kind-12 tiles never block, and hitIndex is left unchanged.
        if (PlayerSprite.fireThroughBricks) {
            // Only tiles with an even kind can block. Odd kinds are skipped in both modes.
            if (((Bubble) MapLoader.tiles.elementAt(i)).kind % 2 == 0) {
                if (((Bubble) MapLoader.tiles.elementAt(i)).kind != 12) {
                    switch (type) {
                        case 0:
                            // The scan stops with false at the first candidate tile whose top is
                            // at or below the centre cell's top. The answer is therefore right
                            // only if the list is ordered top to bottom.
                            if (((Bubble) MapLoader.tiles.elementAt(i)).depth >= y - Bubble.cellHeight / 2) {
                                return false;
                            } else {
                                // Blocking means the tile's bottom meets the centre cell's top in
                                // the same column. If Bubble cells were 24 pixels, a centre at
                                // (36,60) has edges 24 and 48, so a tile at x 24, depth 24 would
                                // block.
                                if (((Bubble) MapLoader.tiles.elementAt(i)).depth + Bubble.cellHeight == y - Bubble.cellHeight / 2 && ((Bubble) MapLoader.tiles.elementAt(i)).x == x - Bubble.cellWidth / 2) {
                                    return true;
                                }
                            }
                            break;
                        case 1:
                            if (((Bubble) MapLoader.tiles.elementAt(i)).depth > y + Bubble.cellHeight / 2) {
                                return false;
                            } else {
                                // Downward: a tile whose top sits exactly at the centre cell's
                                // bottom edge, in the same column, blocks.
                                if (((Bubble) MapLoader.tiles.elementAt(i)).depth == y + Bubble.cellHeight / 2 && ((Bubble) MapLoader.tiles.elementAt(i)).x == x - Bubble.cellWidth / 2) {
                                    return true;
                                }
                            }
                            break;
                        case 2:
                            if (((Bubble) MapLoader.tiles.elementAt(i)).x >= x - Bubble.cellWidth / 2 && ((Bubble) MapLoader.tiles.elementAt(i)).depth >= y - Bubble.cellHeight / 2) {
                                return false;
                            } else {
                                // Leftward: a tile one cell width left of the centre cell's left
                                // edge, on the same row, blocks.
                                if (((Bubble) MapLoader.tiles.elementAt(i)).x == x - Bubble.cellWidth / 2 - Bubble.cellWidth && ((Bubble) MapLoader.tiles.elementAt(i)).depth == y - Bubble.cellHeight / 2) {
                                    return true;
                                }
                            }
                            break;
                        case 3:
                            if (((Bubble) MapLoader.tiles.elementAt(i)).x > x + Bubble.cellWidth / 2 && ((Bubble) MapLoader.tiles.elementAt(i)).depth >= y - Bubble.cellHeight / 2) {
                                return false;
                            } else {
                                // Rightward: the tile to the right starts at the centre cell's
                                // right edge, on the same row.
                                if (((Bubble) MapLoader.tiles.elementAt(i)).x == x + Bubble.cellWidth / 2 && ((Bubble) MapLoader.tiles.elementAt(i)).depth == y - Bubble.cellHeight / 2) {
                                    return true;
                                }
                            }
                            break;
                    }
                }
            }
        } else if (((Bubble) MapLoader.tiles.elementAt(i)).kind % 2 == 0) {
            switch (type) {
                case 0:
                    if (((Bubble) MapLoader.tiles.elementAt(i)).depth >= y - Bubble.cellHeight / 2) {
                        return false;
                    } else {
                        if (((Bubble) MapLoader.tiles.elementAt(i)).depth + Bubble.cellHeight == y - Bubble.cellHeight / 2 && ((Bubble) MapLoader.tiles.elementAt(i)).x == x - Bubble.cellWidth / 2) {
                            if (((Bubble) MapLoader.tiles.elementAt(i)).kind != 12) {
                                // Records which tile blocked the upward direction, or -1 for a
                                // kind-12 tile, for place to read right after this call.
                                hitIndex = i;
                            } else {
                                hitIndex = -1;
                            }
                            return true;
                        }
                    }
                    break;
                case 1:
                    if (((Bubble) MapLoader.tiles.elementAt(i)).depth > y + Bubble.cellHeight / 2) {
                        return false;
                    } else {
                        if (((Bubble) MapLoader.tiles.elementAt(i)).depth == y + Bubble.cellHeight / 2 && ((Bubble) MapLoader.tiles.elementAt(i)).x == x - Bubble.cellWidth / 2) {
                            return true;
                        }
                    }
                    break;
                case 2:
                    if (((Bubble) MapLoader.tiles.elementAt(i)).x >= x - Bubble.cellWidth / 2 && ((Bubble) MapLoader.tiles.elementAt(i)).depth >= y - Bubble.cellHeight / 2) {
                        return false;
                    } else {
                        if (((Bubble) MapLoader.tiles.elementAt(i)).x == x - Bubble.cellWidth / 2 - Bubble.cellWidth && ((Bubble) MapLoader.tiles.elementAt(i)).depth == y - Bubble.cellHeight / 2) {
                            return true;
                        }
                    }
                    break;
                case 3:
                    if (((Bubble) MapLoader.tiles.elementAt(i)).x > x + Bubble.cellWidth / 2 && ((Bubble) MapLoader.tiles.elementAt(i)).depth >= y - Bubble.cellHeight / 2) {
                        return false;
                    } else {
                        if (((Bubble) MapLoader.tiles.elementAt(i)).x == x + Bubble.cellWidth / 2 && ((Bubble) MapLoader.tiles.elementAt(i)).depth == y - Bubble.cellHeight / 2) {
                            return true;
                        }
                    }
                    break;
            }
        }
    }

        // No tile matched before the list ended, so the direction is open.
        return false;
    }

    /**
     * Draws the wall segment.
     *
     * @param gc The graphics object to render the 
     */
    public final void paint(Graphics gc) {
        // Both states draw the same frame, and nothing is drawn while fireThroughBricks is set.
        // The frame is the 24×24 region at row kind, so kind 6 reads from y 144, centred on
        // posX,posY.
        switch (state) {
            case 1:
                if (!PlayerSprite.fireThroughBricks) {
                    gc.drawRegion(Assets.tialuaImage, 0, kind * cellHeight, cellWidth, cellHeight, Sprite.TRANS_NONE, posX, posY, Graphics.HCENTER | Graphics.VCENTER);
                }
                break;
            case 2:
                if (!PlayerSprite.fireThroughBricks) {
                    gc.drawRegion(Assets.tialuaImage, 0, kind * cellHeight, cellWidth, cellHeight, Sprite.TRANS_NONE, posX, posY, Graphics.HCENTER | Graphics.VCENTER);
                }
                break;
        }
    }
}
