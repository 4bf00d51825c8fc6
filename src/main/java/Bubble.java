/*
 * Models one 24 × 24 map tile stored in MapLoader.tiles and resolves the hero's collisions against
 * it. The link queries treat even kinds as solid neighbours, which tells updateMovement whether
 * the hero may slide around a corner before it is pushed out of the tile. Kind 12 becomes passable
 * while PlayerSprite.walkThroughBricks is set. relinkToNeighbor attaches odd-kind tiles to the
 * solid tile above them, and hide parks a tile at -1000 so later scans no longer match it.
 */
import javax.microedition.lcdui.Graphics;

public final class Bubble extends Sprite {

	/**
	 * The alignment tests use the literal 24, so these sizes and that literal have to agree.
	 */
	static int cellWidth = 24;
	static int cellHeight = 24;
	/**
	 * Row of the tile strip used by draw; the link queries skip odd kinds.
	 */
	int kind;

	public Bubble(int kind, int x, int depth) {
		this.kind = kind;
		this.x = x;
		this.depth = depth;
	}

	/**
	 * Returns which solid tiles touch the given cell: 1 above, 2 below, 3 both, 0 none,
	 * or -1 when the position is not aligned to the grid.
	 */
	static int getVerticalLinks(int tileX, int tileY, boolean forPlayer) {
		int above = 0;
		int below = 0;
		// Only x-aligned positions are answered; tileX 50 returns -1 without scanning.
		if (tileX % 24 == 0) {
			// The early break below assumes tiles are stored by increasing depth, so a neighbour
			// above is reached before the neighbour below.
			for (int i = 0; i < MapLoader.tiles.size(); i++) {
				if (((Bubble) MapLoader.tiles.elementAt(i)).kind % 2 == 0) {
					// A solid tile one cell higher, such as depth 48 for tileY 72, sets above; for
					// the player a kind 12 tile is skipped while walking through bricks.
					if (((Bubble) MapLoader.tiles.elementAt(i)).x == tileX && ((Bubble) MapLoader.tiles.elementAt(i)).depth + cellHeight == tileY
							&& (!forPlayer || !PlayerSprite.walkThroughBricks || PlayerSprite.walkThroughBricks && ((Bubble) MapLoader.tiles.elementAt(i)).kind != 12)) {
						above = 1;
					}
					// A tile one cell lower ends the scan and is counted unless it is a passable
					// kind 12 brick for the player.
					if (((Bubble) MapLoader.tiles.elementAt(i)).x == tileX && ((Bubble) MapLoader.tiles.elementAt(i)).depth - cellHeight == tileY) {
						if (!forPlayer) {
							below = 1;
							break;
						}
						if (PlayerSprite.walkThroughBricks && (!PlayerSprite.walkThroughBricks || ((Bubble) MapLoader.tiles.elementAt(i)).kind == 12)) {
							break;
						}
						below = 1;
						break;
					} else if (((Bubble) MapLoader.tiles.elementAt(i)).depth >= tileY + 2 * cellHeight) {
						break;
					}
				}
			}
			// Tiles at (48, 48) and (48, 96) with tileX 48 and tileY 72 give 3.
			if (above != 0 && below != 0) {
				return 3;
			}
			if (below == 0 && above != 0) {
				return 1;
			}
			if (above == 0 && below != 0) {
				return 2;
			}
			if (above == 0 && below == 0) {
				return 0;
			}
			return -1;
		}
		return -1;
	}

	/**
	 * Returns which solid tiles touch the given cell: 1 left, 2 right, 3 both, 0 none,
	 * or -1 when the position is not aligned to the grid.
	 */
	static int getHorizontalLinks(int tileX, int tileY, boolean forPlayer) {
		int left = 0;
		int right = 0;
		if (tileY % 24 == 0) {
			for (int i = 0; i < MapLoader.tiles.size(); i++) {
				if (((Bubble) MapLoader.tiles.elementAt(i)).kind % 2 == 0) {
					if (((Bubble) MapLoader.tiles.elementAt(i)).depth == tileY && ((Bubble) MapLoader.tiles.elementAt(i)).x == tileX - cellWidth
							&& (!forPlayer || forPlayer && (!PlayerSprite.walkThroughBricks || PlayerSprite.walkThroughBricks && ((Bubble) MapLoader.tiles.elementAt(i)).kind != 12))) {
						left = 1;
					}
					// A tile one cell right ends the scan, so a left neighbour only counts if it
					// comes earlier in the list.
					if (((Bubble) MapLoader.tiles.elementAt(i)).depth == tileY && ((Bubble) MapLoader.tiles.elementAt(i)).x == tileX + cellWidth) {
						if (!forPlayer) {
							right = 1;
							break;
						}
						if (PlayerSprite.walkThroughBricks && (!PlayerSprite.walkThroughBricks || ((Bubble) MapLoader.tiles.elementAt(i)).kind == 12)) {
							break;
						}
						right = 1;
						break;
					} else if (((Bubble) MapLoader.tiles.elementAt(i)).depth > tileY) {
						break;
					}
				}
			}
			if (left == 0 && right == 0) {
				return 0;
			}
			if (left != 0 && right == 0) {
				return 1;
			}
			if (right != 0 && left == 0) {
				return 2;
			}
			if (left != 0 && right != 0) {
				return 3;
			}
			return -1;
		}
		return -1;
	}

	/**
	 * Works on GameScreen3.hero in three passes: corner sliding, flush push-out with a scroll
	 * lock, then the brick and enemy overlap effects.
	 */
	public final void updateMovement() {
		if (!PlayerSprite.walkThroughBricks || PlayerSprite.walkThroughBricks && kind != 12) {
			// Side 0 is tested with the hero's lower half; the corrections place the hero above
			// the tile for side 0, below for 1, left for 2 and right for 3.
			if (Utils.collideIfSide(GameScreen3.hero.x - GameScreen3.hero.width / 2, GameScreen3.hero.depth, GameScreen3.hero.width, GameScreen3.hero.height / 2 + 2, x, depth, cellWidth, cellHeight, 0)) {
				// Past the tile's centre, with no solid tile to the right (links 0 or 1), the hero
				// is set on top and nudged 3 px right per call. It is clamped once its left edge
				// clears x + 24, and state 3 goes with the +x nudge.
				if (GameScreen3.hero.x > x + cellWidth / 2) {
					if ((Bubble.getHorizontalLinks(x, depth, true) == 0 || Bubble.getHorizontalLinks(x, depth, true) == 1) && GameScreen3.hero.x - GameScreen3.hero.width / 2 < x + cellWidth) {
						GameScreen3.hero.depth = (depth - GameScreen3.hero.height / 2) - 2;
						GameScreen3.hero.state = 3;
						GameScreen3.hero.x += 3;
						if (GameScreen3.hero.x - GameScreen3.hero.width / 2 >= x + cellWidth) {
							GameScreen3.hero.x = x + cellWidth + GameScreen3.hero.width / 2;
						}
					}
				} else if (GameScreen3.hero.x < x + cellWidth / 2 && (Bubble.getHorizontalLinks(x, depth, true) == 0 || Bubble.getHorizontalLinks(x, depth, true) == 2) && GameScreen3.hero.x + GameScreen3.hero.width / 2 > x) {
					GameScreen3.hero.depth = (depth - GameScreen3.hero.height / 2) - 2;
					GameScreen3.hero.state = 2;
					GameScreen3.hero.x -= 3;
					if (GameScreen3.hero.x + GameScreen3.hero.width / 2 <= x) {
						GameScreen3.hero.x = x - GameScreen3.hero.width / 2;
					}
				}
			}
			// Bottom contact slides only when state is 0. The hero goes 7 px below the underside,
			// which cancels the -7 offset of its collision box.
			if (Utils.collideIfSide(GameScreen3.hero.x - GameScreen3.hero.width / 2, GameScreen3.hero.depth - 7, GameScreen3.hero.width, GameScreen3.hero.height - 6, x, depth, cellWidth, cellHeight, 1) && GameScreen3.hero.state == 0) {
				if (GameScreen3.hero.x > x + cellWidth / 2) {
					if ((Bubble.getHorizontalLinks(x, depth, true) == 0 || Bubble.getHorizontalLinks(x, depth, true) == 1) && GameScreen3.hero.x - GameScreen3.hero.width / 2 < x + cellWidth) {
						GameScreen3.hero.depth = depth + cellHeight + 7;
						GameScreen3.hero.state = 3;
						GameScreen3.hero.x += 3;
						if (GameScreen3.hero.x - GameScreen3.hero.width / 2 >= x + cellWidth) {
							GameScreen3.hero.x = x + cellWidth + GameScreen3.hero.width / 2;
						}
					}
				} else if (GameScreen3.hero.x < x + cellWidth / 2 && (Bubble.getHorizontalLinks(x, depth, true) == 0 || Bubble.getHorizontalLinks(x, depth, true) == 2) && GameScreen3.hero.x + GameScreen3.hero.width / 2 > x) {
					GameScreen3.hero.depth = depth + cellHeight + 7;
					GameScreen3.hero.state = 2;
					GameScreen3.hero.x -= 3;
					if (GameScreen3.hero.x + GameScreen3.hero.width / 2 <= x) {
						GameScreen3.hero.x = x - GameScreen3.hero.width / 2;
					}
				}
			}
			// On right-side contact, feet above the tile's middle with nothing on top lift the
			// hero 3 px per call (state 0). Feet below the middle with nothing underneath push it
			// down instead (state 1).
			if (Utils.collideIfSide(GameScreen3.hero.x - GameScreen3.hero.width / 2, GameScreen3.hero.depth - 7, GameScreen3.hero.width, GameScreen3.hero.height - 6, x, depth, cellWidth, cellHeight, 3)) {
				if (GameScreen3.hero.depth + GameScreen3.hero.height / 2 - 9 < depth + cellHeight / 2) {
					if ((Bubble.getVerticalLinks(x, depth, true) == 0 || Bubble.getVerticalLinks(x, depth, true) == 2) && GameScreen3.hero.depth + GameScreen3.hero.height / 2 > depth - 2) {
						GameScreen3.hero.x = x + cellWidth + GameScreen3.hero.width / 2;
						GameScreen3.hero.state = 0;
						GameScreen3.hero.depth -= 3;
						if (GameScreen3.hero.depth + GameScreen3.hero.height / 2 <= depth - 2) {
							GameScreen3.hero.depth = (depth - GameScreen3.hero.height / 2) - 2;
						}
					}
				} else if (GameScreen3.hero.depth + GameScreen3.hero.height / 2 - 9 > depth + cellHeight / 2 && (Bubble.getVerticalLinks(x, depth, true) == 0 || Bubble.getVerticalLinks(x, depth, true) == 1) && GameScreen3.hero.depth < depth + cellHeight + 7) {
					GameScreen3.hero.x = x + cellWidth + GameScreen3.hero.width / 2;
					GameScreen3.hero.state = 1;
					GameScreen3.hero.depth += 3;
					if (GameScreen3.hero.depth >= depth + cellHeight + 7) {
						GameScreen3.hero.depth = depth + cellHeight + 7;
					}
				}
			}
			// Mirrors the right-side case, keeping the hero flush with the left face.
			if (Utils.collideIfSide(GameScreen3.hero.x - GameScreen3.hero.width / 2, GameScreen3.hero.depth - 7, GameScreen3.hero.width, GameScreen3.hero.height - 6, x, depth, cellWidth, cellHeight, 2)) {
				if (GameScreen3.hero.depth + GameScreen3.hero.height / 2 - 9 < depth + cellHeight / 2) {
					if ((Bubble.getVerticalLinks(x, depth, true) == 0 || Bubble.getVerticalLinks(x, depth, true) == 2) && GameScreen3.hero.depth + GameScreen3.hero.height / 2 > depth - 2) {
						GameScreen3.hero.x = x - GameScreen3.hero.width / 2;
						GameScreen3.hero.state = 0;
						GameScreen3.hero.depth -= 3;
						if (GameScreen3.hero.depth + GameScreen3.hero.height / 2 <= depth - 2) {
							GameScreen3.hero.depth = (depth - GameScreen3.hero.height / 2) - 2;
						}
					}
				} else if (GameScreen3.hero.depth + GameScreen3.hero.height / 2 - 9 > depth + cellHeight / 2 && (Bubble.getVerticalLinks(x, depth, true) == 0 || Bubble.getVerticalLinks(x, depth, true) == 1) && GameScreen3.hero.depth < depth + cellHeight + 7) {
					GameScreen3.hero.x = x - GameScreen3.hero.width / 2;
					GameScreen3.hero.state = 1;
					GameScreen3.hero.depth += 3;
					if (GameScreen3.hero.depth >= depth + cellHeight + 7) {
						GameScreen3.hero.depth = depth + cellHeight + 7;
					}
				}
			}
		}
		Bubble bubble = this;
		// Any side still touching snaps the hero flush to that face and reports the side to
		// setScrollLock; the four tests run in order, each on the position the previous one left.
		if (!PlayerSprite.walkThroughBricks || PlayerSprite.walkThroughBricks && bubble.kind != 12) {
			if (Utils.collideIfSide(GameScreen3.hero.x - GameScreen3.hero.width / 2, GameScreen3.hero.depth - 7, GameScreen3.hero.width, GameScreen3.hero.height - 6, bubble.x, bubble.depth, cellWidth, cellHeight, 0)) {
				GameScreen3.hero.depth = (bubble.depth - GameScreen3.hero.height / 2) - 2;
				GameScreen3.setScrollLock(0);
			}
			if (Utils.collideIfSide(GameScreen3.hero.x - GameScreen3.hero.width / 2, GameScreen3.hero.depth - 7, GameScreen3.hero.width, GameScreen3.hero.height - 6, bubble.x, bubble.depth, cellWidth, cellHeight, 1)) {
				GameScreen3.hero.depth = bubble.depth + cellHeight + 7;
				GameScreen3.setScrollLock(1);
			}
			if (Utils.collideIfSide(GameScreen3.hero.x - GameScreen3.hero.width / 2, GameScreen3.hero.depth - 7, GameScreen3.hero.width, GameScreen3.hero.height - 6, bubble.x, bubble.depth, cellWidth, cellHeight, 2)) {
				GameScreen3.hero.x = bubble.x - GameScreen3.hero.width / 2;
				GameScreen3.setScrollLock(2);
			}
			if (Utils.collideIfSide(GameScreen3.hero.x - GameScreen3.hero.width / 2, GameScreen3.hero.depth - 7, GameScreen3.hero.width, GameScreen3.hero.height - 6, bubble.x, bubble.depth, cellWidth, cellHeight, 3)) {
				GameScreen3.hero.x = bubble.x + cellWidth + GameScreen3.hero.width / 2;
				GameScreen3.setScrollLock(3);
			}
		}
		// Both tests use the tile inset by 2 px per side (20 × 20) against a small box near the
		// hero's x. Inside a kind 12 brick the hero is flagged inBrick, while other tiles clear
		// blinkOn.
		if (PlayerSprite.walkThroughBricks && bubble.kind == 12 && Utils.rectsOverlap(GameScreen3.hero.x - 5, GameScreen3.hero.depth, GameScreen3.hero.width / 2, GameScreen3.hero.height / 2 - 3, bubble.x + 2, bubble.depth + 2, cellWidth - 4, cellHeight - 4)) {
			PlayerSprite.inBrick = true;
		}
		if (PlayerSprite.walkThroughBricks && bubble.kind != 12 && Utils.rectsOverlap(GameScreen3.hero.x - 5, GameScreen3.hero.depth, GameScreen3.hero.width / 2, GameScreen3.hero.height / 2 - 3, bubble.x + 2, bubble.depth + 2, cellWidth - 4, cellHeight - 4)) {
			PlayerSprite.blinkOn = false;
		}
		// Tiles of any non-zero kind mark overlapping type 10 enemies as shrunk, using enemy boxes
		// inset by 8 px.
		if (GameScreen3.enemies.size() > 0 && bubble.kind != 0) {
			for (int i = 0; i < GameScreen3.enemies.size(); i++) {
				if (((Enemy) GameScreen3.enemies.elementAt(i)).type == 10 && 
						Utils.rectsOverlap(((Enemy) GameScreen3.enemies.elementAt(i)).x + 8, 
						((Enemy) GameScreen3.enemies.elementAt(i)).depth + 8, 
						((Enemy) GameScreen3.enemies.elementAt(i)).frameWidth - 12, 
						((Enemy) GameScreen3.enemies.elementAt(i)).frameSize - 12, 
						bubble.x + 2, bubble.depth + 2, cellWidth - 4, cellHeight - 4)) {
					((Enemy) GameScreen3.enemies.elementAt(i)).shrunk = true;
				}
			}
			return;
		}
	}

	/**
	 * A solid tile directly above gives this tile that kind plus one, so 4 becomes 5, and any odd
	 * tile directly below is hidden. If the last tile found above is odd, or none exists, this
	 * tile hides itself after the scan.
	 */
	public final void relinkToNeighbor() {
		int linked = 0;
		int index = 0;
		while (true) {
			if (index >= MapLoader.tiles.size()) {
				break;
			}
			Bubble bubble = (Bubble) MapLoader.tiles.elementAt(index);
			// A hidden tile skips both checks, so it stays unlinked and is hidden again.
			if (x != -1000) {
				if (bubble.x == x && bubble.depth == depth + cellHeight && bubble.kind % 2 != 0) {
					bubble.hide();
				}
				if (bubble.x == x && bubble.depth == depth - cellHeight) {
					if (bubble.kind % 2 == 0) {
						kind = bubble.kind + 1;
						linked = 1;
					} else {
						linked = 0;
					}
				}
			}
			index++;
		}
		if (linked == 0) {
			hide();
		}
	}

	/**
	 * Frames are stacked vertically, one per kind: kind 12 reads the region at source y 288.
	 */
	public final void draw(Graphics graphics) {
		graphics.drawRegion(Assets.titlesImage, 0, kind * cellHeight, cellWidth, cellHeight, 0, x, depth, 0);
	}

	/**
	 * -1000 takes the tile off screen and is the marker relinkToNeighbor tests; the tile stays in
	 * MapLoader.tiles.
	 */
	public final void hide() {
		x = -1000;
		depth = -1000;
	}
}
