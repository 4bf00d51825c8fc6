/*
 * Loads one level: it reads a grid of one-byte cells from a class-path resource, turns each
 * non-empty cell into a Bubble in the shared tiles vector, puts the hero on the first cell that
 * allows it, then picks the level's start and end tiles and spawns its enemies. loadMap is the
 * entry point. It sizes the grid from GameScreen3.level, reads and scans the data, and calls
 * setupLevel last, because setupLevel finds tiles and enemy spots by index into the tiles vector
 * that was just rebuilt. The grid size, pixel sizes, margins, tiles, startIndex and endIndex are
 * kept in static fields other classes can reach. GameScreen3's enemies, messages and hero are
 * filled here. hideAll acts on whatever tiles the most recent load produced.
 */
import java.io.InputStream;
import java.util.Vector;

/**
 * An instance holds only scratch state (the byte buffer, the candidate list and the placement
 * flag). The grid size, the tile list and the start/end choice are static, so every loader
 * instance reads and overwrites the same values.
 */
public final class MapLoader {
   /**
    * Cells per row, set by loadMap from the level's size group. It is also the row stride when
    * indexing mapData, so it must match the layout of the map resource.
    */
   static int mapCols;
   /**
    * Rows in the grid; together with mapCols it fixes how many bytes loadMap reads from the
    * resource.
    */
   private static int mapRows;
   /**
    * Pixel width of one cell: column c starts at c*24 and its centre is at c*24+12.
    */
   private static int tileWidth = 24;
   /**
    * Pixel height of one cell, used the same way for rows and stored as depth on the sprites.
    */
   private static int tileHeight = 24;
   /**
    * Full map width in pixels, mapCols*tileWidth; for levels 1-5 that is 11*24 = 264.
    */
   static int pixelWidth;
   /**
    * Full map height in pixels; for levels 1-5 that is 12*24 = 288.
    */
   static int pixelHeight;
   /**
    * Map width minus screen width, recomputed on every load. It is negative when the screen is
    * wider than the map: a 264-pixel map on a 320-pixel screen gives -56.
    */
   static int marginX;
   /**
    * Map height minus screen height, with the same sign rule as marginX.
    */
   static int marginY;
   /**
    * Index into the tiles vector, not a grid cell number; -1 means nothing is chosen. setupLevel
    * resets it to -1 at the start of each level.
    */
   static int endIndex = -1;
   /**
    * Index into tiles of the random start tile. It stays -1 on levels 5, 10, 15 and 18, because
    * only the random branch of setupLevel sets it.
    */
   static int startIndex = -1;
   /**
    * Scratch list of tiles indices whose Bubble has kind 12. Only the first count entries written
    * by the current setupLevel call matter; older entries past that are ignored. With a fixed
    * length of 100, a map can hold at most 100 such tiles.
    */
   private int[] candidateIndices = new int[100];
   /**
    * Bubbles in row-major order of the non-empty cells, so element N is the Nth non-empty cell,
    * not cell N of the grid. Every hard-coded index in setupLevel depends on this order and on the
    * contents of the map file.
    */
   public static Vector tiles = new Vector();
   /**
    * Raw cell bytes of the map read last, row-major, with length mapCols*mapRows.
    */
   private byte[] mapData;
   /**
    * Limits hero placement to the first qualifying cell during one scan; it is cleared after the
    * scan so the next load places the hero again.
    */
   private boolean playerPlaced;

   /**
    * Rebuilds the level for GameScreen3.level. Tiles and enemies are emptied first so nothing from
    * the previous level remains in them; GameScreen3.messages is not cleared here.
    */
   public final void loadMap() {
      tiles.removeAllElements();
      GameScreen3.enemies.removeAllElements();
      PlayerSprite.doorSealed = false;
      // The levels fall into three size groups. A level outside 1-18 matches no case and keeps the
      // dimensions left in the static fields by the previous load.
      switch(GameScreen3.level) {
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
         mapCols = 13;
         mapRows = 14;
         break;
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
      case 16:
      case 17:
      case 18:
         mapCols = 15;
         mapRows = 16;
         break;
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
         mapCols = 11;
         mapRows = 12;
      }

      // For levels 6-10 this gives 13*24 = 312 by 14*24 = 336 pixels; for 11-18 it gives 360 by
      // 384.
      pixelWidth = mapCols * tileWidth;
      pixelHeight = mapRows * tileHeight;
      // Only the differences are stored; nothing in this class reads the margins.
      marginX = pixelWidth - BaseScreen.screenWidth;
      marginY = pixelHeight - BaseScreen.screenHeight;

      try {
         // The resource name is "/map" followed by the level number, e.g. "/map7", looked up
         // through String's class. A missing resource yields null, so the first read throws a
         // NullPointerException, which the catch below handles; then no tiles are built and
         // setupLevel never runs.
         InputStream stream = "".getClass().getResourceAsStream("/map" + GameScreen3.level);
         // A fresh buffer of exactly one byte per cell is allocated on each load.
         this.mapData = new byte[mapCols * mapRows];

         // Reads exactly mapCols*mapRows bytes and ignores anything after them. At end of stream,
         // read returns -1, which casts to byte -1 and gives tileType -2. A short file therefore
         // gives trailing cells with no tile and no hero spot instead of an error.
         for(int i = 0; i < mapCols * mapRows; mapData[i++] = (byte)stream.read()) {
            ;
         }
         // Closed only on the success path; an exception during the reads skips this call.
         stream.close();

         // The scan is row-major, and that order decides each Bubble's index in tiles and which
         // qualifying cell receives the hero.
         for(int row = 0; row < mapRows; ++row) {
            for(int col = 0; col < mapCols; ++col) {
               int tileType;
               // The stored byte minus one: byte 0 becomes -1 (an empty cell) and byte 1 becomes
               // type 0. Bytes are signed, so values 128-255 become -129 to -2; these add no tile,
               // and since Java's % gives -1 for negative odd numbers, they are never hero cells
               // either.
               if((tileType = mapData[row * mapCols + col] - 1) >= 0) {
                  // The Bubble gets the cell's top-left pixel: column 3, row 2 gives (72, 48).
                  tiles.addElement(new Bubble(tileType, col * tileWidth, row * tileHeight));
               }

               // an odd tile type or an empty cell can hold the hero; the first such cell is used
               if((tileType % 2 == 1 || tileType == -1) && GameScreen3.hero == null) {
                  // The hero is created at the cell centre: column 3, row 2 gives (84, 60).
                  GameScreen3.hero = new PlayerSprite(col * tileWidth + tileWidth / 2, row * tileHeight + tileHeight / 2, 1);
                  // The hero joins messages only when it is created; on later loads the same hero
                  // object stays in that vector.
                  GameScreen3.messages.addElement(GameScreen3.hero);
               }

               // This also runs on the same cell right after the hero is created, so a new hero is
               // marked placed there. On later loads it moves the existing hero to the first
               // qualifying cell and sets its state to 1.
               if((tileType % 2 == 1 || tileType == -1) && GameScreen3.hero != null && !this.playerPlaced) {
                  GameScreen3.hero.x = col * tileWidth + tileWidth / 2;
                  GameScreen3.hero.depth = row * tileHeight + tileHeight / 2;
                  GameScreen3.hero.state = 1;
                  this.playerPlaced = true;
               }
            }
         }

         // Cleared here rather than at the start, so a load that fails midway can leave the flag
         // set for the next load.
         this.playerPlaced = false;
         // Must come after the scan, since setupLevel reads tiles by index. It runs inside the
         // try, so its exceptions are also caught and printed.
         this.setupLevel();
      } catch (Exception e) {
         // Failures are only printed: tiles may be partly built, and the level may lack enemies or
         // a start/end choice.
         e.printStackTrace();
      }

   }

   /**
    * Calls hide on every Bubble in tiles and leaves them in the vector.
    */
   public static void hideAll() {
      for(int i = 0; i < tiles.size(); ++i) {
         ((Bubble)tiles.elementAt(i)).hide();
      }

   }

   /**
    * Chooses start and end tiles and creates the level's enemies, both by index into tiles. It
    * expects loadMap to have rebuilt tiles for the same level first.
    */
   private void setupLevel() {
      // These Sprite2 statics are set to the same fixed values at the start of every level.
      Sprite2.selected = -1;
      Sprite2.marker = -1;
      Sprite2.enabled = true;
      Sprite2.paused = false;
      // first and second are positions in candidateIndices, not tiles indices; count is how many
      // candidates were found.
      int first = 0;
      int second = 0;
      int count = 0;
      // Both indices are reset before the branch, so a level that sets only endIndex has
      // startIndex at -1.
      endIndex = -1;
      startIndex = -1;
      // Levels 5, 10, 15 and 18 use a fixed end tile and no start tile; every other level picks
      // both at random.
      if(GameScreen3.level == 5 || GameScreen3.level == 10 || GameScreen3.level == 15 || GameScreen3.level == 18) {
         if(GameScreen3.level == 5) {
            // 15 is a tiles index, i.e. the sixteenth non-empty cell of map 5, and depends on that
            // map's contents.
            endIndex = 15;
         }

         if(GameScreen3.level == 10) {
            endIndex = 65;
         }

         if(GameScreen3.level == 15) {
            endIndex = 62;
         }

         if(GameScreen3.level == 18) {
            endIndex = 82;
         }
      } else {
         // pick two different tiles of kind 12 as start and end
         for(int i = 0; i < tiles.size(); ++i) {
            // Collects the tiles index of each Bubble with kind 12, in tiles order.
            if(((Bubble)tiles.elementAt(i)).kind == 12) {
               // count can reach at most 100 before this write runs past the array.
               candidateIndices[count++] = i;
            }
         }

         // Both positions come from Utils.randomRange(0, count), drawn independently, so they can
         // coincide.
         first = Utils.randomRange(0, count);
         second = Utils.randomRange(0, count);
         // Keeps start and end apart. With count 4: first 3 and second 3 gives second 2, while
         // first 1 and second 1 gives second 2. This stays within 0..count-1 only when count is at
         // least 2 and first is in range; with count 1 the step gives -1.
         if(second == first) {
            if(first == count - 1) {
               second = first - 1;
            } else {
               second = first + 1;
            }
         }

         // Maps the chosen candidate positions back to tiles indices.
         startIndex = candidateIndices[first];
         endIndex = candidateIndices[second];
      }

      // Each line spawns an enemy at the x and depth of a fixed tiles element. Any index at or
      // above tiles.size() makes elementAt throw, and loadMap's catch stops the level setup there.
      // A level outside 1-18 adds no enemies.
      switch(GameScreen3.level) {
      // Four enemies, all with the same arguments apart from position. The highest index, 98,
      // needs at least 99 non-empty cells in the 132-cell grid.
      case 1:
         GameScreen3.enemies.addElement(new Enemy(3, ((Bubble)tiles.elementAt(24)).x, ((Bubble)tiles.elementAt(24)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(3, ((Bubble)tiles.elementAt(38)).x, ((Bubble)tiles.elementAt(38)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(3, ((Bubble)tiles.elementAt(77)).x, ((Bubble)tiles.elementAt(77)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(3, ((Bubble)tiles.elementAt(98)).x, ((Bubble)tiles.elementAt(98)).depth, 2, 0, 0));
         break;
      // Five enemies with two different first-argument values.
      case 2:
         GameScreen3.enemies.addElement(new Enemy(3, ((Bubble)tiles.elementAt(15)).x, ((Bubble)tiles.elementAt(15)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(3, ((Bubble)tiles.elementAt(19)).x, ((Bubble)tiles.elementAt(19)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(5, ((Bubble)tiles.elementAt(47)).x, ((Bubble)tiles.elementAt(47)).depth, 3, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(5, ((Bubble)tiles.elementAt(72)).x, ((Bubble)tiles.elementAt(72)).depth, 3, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(3, ((Bubble)tiles.elementAt(98)).x, ((Bubble)tiles.elementAt(98)).depth, 2, 0, 0));
         break;
      // Six enemies; the listing order, not the tile order, sets their order in the enemies
      // vector.
      case 3:
         GameScreen3.enemies.addElement(new Enemy(3, ((Bubble)tiles.elementAt(19)).x, ((Bubble)tiles.elementAt(19)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(3, ((Bubble)tiles.elementAt(41)).x, ((Bubble)tiles.elementAt(41)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(5, ((Bubble)tiles.elementAt(46)).x, ((Bubble)tiles.elementAt(46)).depth, 3, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(3, ((Bubble)tiles.elementAt(57)).x, ((Bubble)tiles.elementAt(57)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(5, ((Bubble)tiles.elementAt(61)).x, ((Bubble)tiles.elementAt(61)).depth, 3, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(5, ((Bubble)tiles.elementAt(72)).x, ((Bubble)tiles.elementAt(72)).depth, 3, 0, 0));
         break;
      // Seven enemies; index 84 is the highest this level needs.
      case 4:
         GameScreen3.enemies.addElement(new Enemy(3, ((Bubble)tiles.elementAt(18)).x, ((Bubble)tiles.elementAt(18)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(5, ((Bubble)tiles.elementAt(23)).x, ((Bubble)tiles.elementAt(23)).depth, 3, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(5, ((Bubble)tiles.elementAt(41)).x, ((Bubble)tiles.elementAt(41)).depth, 3, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(5, ((Bubble)tiles.elementAt(43)).x, ((Bubble)tiles.elementAt(43)).depth, 3, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(5, ((Bubble)tiles.elementAt(66)).x, ((Bubble)tiles.elementAt(66)).depth, 3, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(3, ((Bubble)tiles.elementAt(71)).x, ((Bubble)tiles.elementAt(71)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(5, ((Bubble)tiles.elementAt(84)).x, ((Bubble)tiles.elementAt(84)).depth, 3, 0, 0));
         break;
      // Three enemies, listed with tile 42 before 29, so the enemies vector is not in tile order.
      // This is one of the fixed-end levels (endIndex 15).
      case 5:
         GameScreen3.enemies.addElement(new Enemy(9, ((Bubble)tiles.elementAt(42)).x, ((Bubble)tiles.elementAt(42)).depth, 3, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(3, ((Bubble)tiles.elementAt(29)).x, ((Bubble)tiles.elementAt(29)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(3, ((Bubble)tiles.elementAt(43)).x, ((Bubble)tiles.elementAt(43)).depth, 2, 0, 0));
         break;
      // First level of the 13x14 group: ten enemies, and index 122 needs at least 123 non-empty
      // cells of 182.
      case 6:
         GameScreen3.enemies.addElement(new Enemy(3, ((Bubble)tiles.elementAt(18)).x, ((Bubble)tiles.elementAt(18)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(6, ((Bubble)tiles.elementAt(20)).x, ((Bubble)tiles.elementAt(20)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(3, ((Bubble)tiles.elementAt(24)).x, ((Bubble)tiles.elementAt(24)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(5, ((Bubble)tiles.elementAt(73)).x, ((Bubble)tiles.elementAt(73)).depth, 3, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(6, ((Bubble)tiles.elementAt(76)).x, ((Bubble)tiles.elementAt(76)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(6, ((Bubble)tiles.elementAt(82)).x, ((Bubble)tiles.elementAt(82)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(5, ((Bubble)tiles.elementAt(96)).x, ((Bubble)tiles.elementAt(96)).depth, 3, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(5, ((Bubble)tiles.elementAt(101)).x, ((Bubble)tiles.elementAt(101)).depth, 3, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(6, ((Bubble)tiles.elementAt(118)).x, ((Bubble)tiles.elementAt(118)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(5, ((Bubble)tiles.elementAt(122)).x, ((Bubble)tiles.elementAt(122)).depth, 3, 0, 0));
         break;
      // Twelve enemies; tile 99 is listed before 82, so the enemies vector order follows the
      // listing.
      case 7:
         GameScreen3.enemies.addElement(new Enemy(6, ((Bubble)tiles.elementAt(16)).x, ((Bubble)tiles.elementAt(16)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(6, ((Bubble)tiles.elementAt(21)).x, ((Bubble)tiles.elementAt(21)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(3, ((Bubble)tiles.elementAt(29)).x, ((Bubble)tiles.elementAt(29)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(5, ((Bubble)tiles.elementAt(46)).x, ((Bubble)tiles.elementAt(46)).depth, 3, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(6, ((Bubble)tiles.elementAt(53)).x, ((Bubble)tiles.elementAt(53)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(6, ((Bubble)tiles.elementAt(62)).x, ((Bubble)tiles.elementAt(62)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(6, ((Bubble)tiles.elementAt(71)).x, ((Bubble)tiles.elementAt(71)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(5, ((Bubble)tiles.elementAt(99)).x, ((Bubble)tiles.elementAt(99)).depth, 3, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(3, ((Bubble)tiles.elementAt(82)).x, ((Bubble)tiles.elementAt(82)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(5, ((Bubble)tiles.elementAt(103)).x, ((Bubble)tiles.elementAt(103)).depth, 3, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(6, ((Bubble)tiles.elementAt(110)).x, ((Bubble)tiles.elementAt(110)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(5, ((Bubble)tiles.elementAt(125)).x, ((Bubble)tiles.elementAt(125)).depth, 3, 0, 0));
         break;
      // Twelve enemies.
      case 8:
         GameScreen3.enemies.addElement(new Enemy(5, ((Bubble)tiles.elementAt(18)).x, ((Bubble)tiles.elementAt(18)).depth, 3, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(6, ((Bubble)tiles.elementAt(21)).x, ((Bubble)tiles.elementAt(21)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(24)).x, ((Bubble)tiles.elementAt(24)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(5, ((Bubble)tiles.elementAt(28)).x, ((Bubble)tiles.elementAt(28)).depth, 3, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(6, ((Bubble)tiles.elementAt(41)).x, ((Bubble)tiles.elementAt(41)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(6, ((Bubble)tiles.elementAt(58)).x, ((Bubble)tiles.elementAt(58)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(61)).x, ((Bubble)tiles.elementAt(61)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(5, ((Bubble)tiles.elementAt(68)).x, ((Bubble)tiles.elementAt(68)).depth, 3, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(6, ((Bubble)tiles.elementAt(97)).x, ((Bubble)tiles.elementAt(97)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(106)).x, ((Bubble)tiles.elementAt(106)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(6, ((Bubble)tiles.elementAt(120)).x, ((Bubble)tiles.elementAt(120)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(5, ((Bubble)tiles.elementAt(122)).x, ((Bubble)tiles.elementAt(122)).depth, 3, 0, 0));
         break;
      // Twelve enemies; tile 117 is listed before 109.
      case 9:
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(19)).x, ((Bubble)tiles.elementAt(19)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(6, ((Bubble)tiles.elementAt(21)).x, ((Bubble)tiles.elementAt(21)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(27)).x, ((Bubble)tiles.elementAt(27)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(36)).x, ((Bubble)tiles.elementAt(36)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(6, ((Bubble)tiles.elementAt(40)).x, ((Bubble)tiles.elementAt(40)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(6, ((Bubble)tiles.elementAt(53)).x, ((Bubble)tiles.elementAt(53)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(66)).x, ((Bubble)tiles.elementAt(66)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(70)).x, ((Bubble)tiles.elementAt(70)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(6, ((Bubble)tiles.elementAt(117)).x, ((Bubble)tiles.elementAt(117)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(109)).x, ((Bubble)tiles.elementAt(109)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(119)).x, ((Bubble)tiles.elementAt(119)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(6, ((Bubble)tiles.elementAt(126)).x, ((Bubble)tiles.elementAt(126)).depth, 2, 0, 0));
         break;
      // Six enemies on this fixed-end level (endIndex 65).
      case 10:
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(36)).x, ((Bubble)tiles.elementAt(36)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(11, ((Bubble)tiles.elementAt(50)).x, ((Bubble)tiles.elementAt(50)).depth, 3, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(6, ((Bubble)tiles.elementAt(63)).x, ((Bubble)tiles.elementAt(63)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(76)).x, ((Bubble)tiles.elementAt(76)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(80)).x, ((Bubble)tiles.elementAt(80)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(6, ((Bubble)tiles.elementAt(94)).x, ((Bubble)tiles.elementAt(94)).depth, 2, 0, 0));
         break;
      // First level of the 15x16 group and the largest list: twenty enemies. Index 198 needs at
      // least 199 non-empty cells of 240.
      case 11:
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(19)).x, ((Bubble)tiles.elementAt(19)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(6, ((Bubble)tiles.elementAt(22)).x, ((Bubble)tiles.elementAt(22)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(27)).x, ((Bubble)tiles.elementAt(27)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(1, ((Bubble)tiles.elementAt(47)).x, ((Bubble)tiles.elementAt(47)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(6, ((Bubble)tiles.elementAt(51)).x, ((Bubble)tiles.elementAt(51)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(6, ((Bubble)tiles.elementAt(56)).x, ((Bubble)tiles.elementAt(56)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(60)).x, ((Bubble)tiles.elementAt(60)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(77)).x, ((Bubble)tiles.elementAt(77)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(5, ((Bubble)tiles.elementAt(81)).x, ((Bubble)tiles.elementAt(81)).depth, 3, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(5, ((Bubble)tiles.elementAt(86)).x, ((Bubble)tiles.elementAt(86)).depth, 3, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(1, ((Bubble)tiles.elementAt(107)).x, ((Bubble)tiles.elementAt(107)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(3, ((Bubble)tiles.elementAt(111)).x, ((Bubble)tiles.elementAt(111)).depth, 2, 0, 2));
         GameScreen3.enemies.addElement(new Enemy(6, ((Bubble)tiles.elementAt(116)).x, ((Bubble)tiles.elementAt(116)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(6, ((Bubble)tiles.elementAt(137)).x, ((Bubble)tiles.elementAt(137)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(146)).x, ((Bubble)tiles.elementAt(146)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(150)).x, ((Bubble)tiles.elementAt(150)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(5, ((Bubble)tiles.elementAt(167)).x, ((Bubble)tiles.elementAt(167)).depth, 3, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(169)).x, ((Bubble)tiles.elementAt(169)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(180)).x, ((Bubble)tiles.elementAt(180)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(198)).x, ((Bubble)tiles.elementAt(198)).depth, 2, 0, 0));
         break;
      // Eighteen enemies.
      case 12:
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(20)).x, ((Bubble)tiles.elementAt(20)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(7, ((Bubble)tiles.elementAt(24)).x, ((Bubble)tiles.elementAt(24)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(28)).x, ((Bubble)tiles.elementAt(28)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(38)).x, ((Bubble)tiles.elementAt(38)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(47)).x, ((Bubble)tiles.elementAt(47)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(3, ((Bubble)tiles.elementAt(54)).x, ((Bubble)tiles.elementAt(54)).depth, 2, 0, 2));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(65)).x, ((Bubble)tiles.elementAt(65)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(67)).x, ((Bubble)tiles.elementAt(67)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(6, ((Bubble)tiles.elementAt(73)).x, ((Bubble)tiles.elementAt(73)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(79)).x, ((Bubble)tiles.elementAt(79)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(84)).x, ((Bubble)tiles.elementAt(84)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(6, ((Bubble)tiles.elementAt(97)).x, ((Bubble)tiles.elementAt(97)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(107)).x, ((Bubble)tiles.elementAt(107)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(5, ((Bubble)tiles.elementAt(112)).x, ((Bubble)tiles.elementAt(112)).depth, 3, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(5, ((Bubble)tiles.elementAt(126)).x, ((Bubble)tiles.elementAt(126)).depth, 3, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(129)).x, ((Bubble)tiles.elementAt(129)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(144)).x, ((Bubble)tiles.elementAt(144)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(6, ((Bubble)tiles.elementAt(153)).x, ((Bubble)tiles.elementAt(153)).depth, 2, 0, 1));
         break;
      // Eighteen enemies; most have a last argument of 1 or 2.
      case 13:
         GameScreen3.enemies.addElement(new Enemy(5, ((Bubble)tiles.elementAt(20)).x, ((Bubble)tiles.elementAt(20)).depth, 3, 0, 2));
         GameScreen3.enemies.addElement(new Enemy(6, ((Bubble)tiles.elementAt(22)).x, ((Bubble)tiles.elementAt(22)).depth, 2, 0, 2));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(25)).x, ((Bubble)tiles.elementAt(25)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(27)).x, ((Bubble)tiles.elementAt(27)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(3, ((Bubble)tiles.elementAt(42)).x, ((Bubble)tiles.elementAt(42)).depth, 2, 0, 2));
         GameScreen3.enemies.addElement(new Enemy(6, ((Bubble)tiles.elementAt(58)).x, ((Bubble)tiles.elementAt(58)).depth, 2, 0, 2));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(67)).x, ((Bubble)tiles.elementAt(67)).depth, 2, 0, 2));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(76)).x, ((Bubble)tiles.elementAt(76)).depth, 2, 0, 2));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(83)).x, ((Bubble)tiles.elementAt(83)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(94)).x, ((Bubble)tiles.elementAt(94)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(106)).x, ((Bubble)tiles.elementAt(106)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(113)).x, ((Bubble)tiles.elementAt(113)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(6, ((Bubble)tiles.elementAt(117)).x, ((Bubble)tiles.elementAt(117)).depth, 2, 0, 2));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(133)).x, ((Bubble)tiles.elementAt(133)).depth, 2, 0, 2));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(142)).x, ((Bubble)tiles.elementAt(142)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(147)).x, ((Bubble)tiles.elementAt(147)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(163)).x, ((Bubble)tiles.elementAt(163)).depth, 2, 0, 2));
         GameScreen3.enemies.addElement(new Enemy(6, ((Bubble)tiles.elementAt(167)).x, ((Bubble)tiles.elementAt(167)).depth, 2, 0, 2));
         break;
      // Eighteen enemies.
      case 14:
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(20)).x, ((Bubble)tiles.elementAt(20)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(23)).x, ((Bubble)tiles.elementAt(23)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(28)).x, ((Bubble)tiles.elementAt(28)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(44)).x, ((Bubble)tiles.elementAt(44)).depth, 2, 0, 2));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(47)).x, ((Bubble)tiles.elementAt(47)).depth, 2, 0, 2));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(50)).x, ((Bubble)tiles.elementAt(50)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(56)).x, ((Bubble)tiles.elementAt(56)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(70)).x, ((Bubble)tiles.elementAt(70)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(6, ((Bubble)tiles.elementAt(78)).x, ((Bubble)tiles.elementAt(78)).depth, 2, 0, 2));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(85)).x, ((Bubble)tiles.elementAt(85)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(89)).x, ((Bubble)tiles.elementAt(89)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(92)).x, ((Bubble)tiles.elementAt(92)).depth, 2, 0, 2));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(94)).x, ((Bubble)tiles.elementAt(94)).depth, 2, 0, 2));
         GameScreen3.enemies.addElement(new Enemy(6, ((Bubble)tiles.elementAt(101)).x, ((Bubble)tiles.elementAt(101)).depth, 2, 0, 2));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(114)).x, ((Bubble)tiles.elementAt(114)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(121)).x, ((Bubble)tiles.elementAt(121)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(144)).x, ((Bubble)tiles.elementAt(144)).depth, 2, 0, 2));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(151)).x, ((Bubble)tiles.elementAt(151)).depth, 2, 0, 2));
         break;
      // Seven enemies on this fixed-end level (endIndex 62).
      case 15:
         GameScreen3.enemies.addElement(new Enemy(7, ((Bubble)tiles.elementAt(27)).x, ((Bubble)tiles.elementAt(27)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(39)).x, ((Bubble)tiles.elementAt(39)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(12, ((Bubble)tiles.elementAt(58)).x, ((Bubble)tiles.elementAt(58)).depth, 3, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(6, ((Bubble)tiles.elementAt(87)).x, ((Bubble)tiles.elementAt(87)).depth, 2, 0, 2));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(92)).x, ((Bubble)tiles.elementAt(92)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(108)).x, ((Bubble)tiles.elementAt(108)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(120)).x, ((Bubble)tiles.elementAt(120)).depth, 2, 0, 2));
         break;
      // Seventeen enemies.
      case 16:
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(20)).x, ((Bubble)tiles.elementAt(20)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(7, ((Bubble)tiles.elementAt(25)).x, ((Bubble)tiles.elementAt(25)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(7, ((Bubble)tiles.elementAt(44)).x, ((Bubble)tiles.elementAt(44)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(50)).x, ((Bubble)tiles.elementAt(50)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(57)).x, ((Bubble)tiles.elementAt(57)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(60)).x, ((Bubble)tiles.elementAt(60)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(62)).x, ((Bubble)tiles.elementAt(62)).depth, 2, 0, 2));
         GameScreen3.enemies.addElement(new Enemy(7, ((Bubble)tiles.elementAt(65)).x, ((Bubble)tiles.elementAt(65)).depth, 2, 0, 0));
         GameScreen3.enemies.addElement(new Enemy(6, ((Bubble)tiles.elementAt(82)).x, ((Bubble)tiles.elementAt(82)).depth, 2, 0, 2));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(92)).x, ((Bubble)tiles.elementAt(92)).depth, 2, 0, 2));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(109)).x, ((Bubble)tiles.elementAt(109)).depth, 2, 0, 2));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(112)).x, ((Bubble)tiles.elementAt(112)).depth, 2, 0, 2));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(116)).x, ((Bubble)tiles.elementAt(116)).depth, 2, 0, 2));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(132)).x, ((Bubble)tiles.elementAt(132)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(139)).x, ((Bubble)tiles.elementAt(139)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(143)).x, ((Bubble)tiles.elementAt(143)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(7, ((Bubble)tiles.elementAt(148)).x, ((Bubble)tiles.elementAt(148)).depth, 2, 0, 0));
         break;
      // Eighteen enemies; several use a last argument of 3.
      case 17:
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(19)).x, ((Bubble)tiles.elementAt(19)).depth, 2, 0, 3));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(22)).x, ((Bubble)tiles.elementAt(22)).depth, 2, 0, 2));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(25)).x, ((Bubble)tiles.elementAt(25)).depth, 2, 0, 2));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(27)).x, ((Bubble)tiles.elementAt(27)).depth, 2, 0, 3));
         GameScreen3.enemies.addElement(new Enemy(5, ((Bubble)tiles.elementAt(42)).x, ((Bubble)tiles.elementAt(42)).depth, 3, 0, 3));
         GameScreen3.enemies.addElement(new Enemy(7, ((Bubble)tiles.elementAt(48)).x, ((Bubble)tiles.elementAt(48)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(57)).x, ((Bubble)tiles.elementAt(57)).depth, 2, 0, 2));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(61)).x, ((Bubble)tiles.elementAt(61)).depth, 2, 0, 2));
         GameScreen3.enemies.addElement(new Enemy(7, ((Bubble)tiles.elementAt(75)).x, ((Bubble)tiles.elementAt(75)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(79)).x, ((Bubble)tiles.elementAt(79)).depth, 2, 0, 2));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(83)).x, ((Bubble)tiles.elementAt(83)).depth, 2, 0, 2));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(85)).x, ((Bubble)tiles.elementAt(85)).depth, 2, 0, 3));
         GameScreen3.enemies.addElement(new Enemy(7, ((Bubble)tiles.elementAt(103)).x, ((Bubble)tiles.elementAt(103)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(7, ((Bubble)tiles.elementAt(122)).x, ((Bubble)tiles.elementAt(122)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(125)).x, ((Bubble)tiles.elementAt(125)).depth, 2, 0, 2));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(140)).x, ((Bubble)tiles.elementAt(140)).depth, 2, 0, 2));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(149)).x, ((Bubble)tiles.elementAt(149)).depth, 2, 0, 3));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(154)).x, ((Bubble)tiles.elementAt(154)).depth, 2, 0, 3));
         break;
      // Eleven enemies on the last fixed-end level (endIndex 82). This is the final case, so it
      // needs no break.
      case 18:
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(24)).x, ((Bubble)tiles.elementAt(24)).depth, 2, 0, 3));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(39)).x, ((Bubble)tiles.elementAt(39)).depth, 2, 0, 2));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(42)).x, ((Bubble)tiles.elementAt(42)).depth, 2, 0, 2));
         GameScreen3.enemies.addElement(new Enemy(7, ((Bubble)tiles.elementAt(57)).x, ((Bubble)tiles.elementAt(57)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(7, ((Bubble)tiles.elementAt(59)).x, ((Bubble)tiles.elementAt(59)).depth, 2, 0, 1));
         GameScreen3.enemies.addElement(new Enemy(13, ((Bubble)tiles.elementAt(76)).x, ((Bubble)tiles.elementAt(76)).depth, 3, 0, 3));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(89)).x, ((Bubble)tiles.elementAt(89)).depth, 2, 0, 3));
         GameScreen3.enemies.addElement(new Enemy(7, ((Bubble)tiles.elementAt(104)).x, ((Bubble)tiles.elementAt(104)).depth, 2, 0, 2));
         GameScreen3.enemies.addElement(new Enemy(3, ((Bubble)tiles.elementAt(108)).x, ((Bubble)tiles.elementAt(108)).depth, 2, 0, 3));
         GameScreen3.enemies.addElement(new Enemy(10, ((Bubble)tiles.elementAt(120)).x, ((Bubble)tiles.elementAt(120)).depth, 2, 0, 3));
         GameScreen3.enemies.addElement(new Enemy(4, ((Bubble)tiles.elementAt(123)).x, ((Bubble)tiles.elementAt(123)).depth, 2, 0, 2));
      }

      // Adds each new enemy to GameScreen3.messages as well, so both vectors hold the same
      // objects. Enemies from earlier levels are not removed from messages here.
      if(GameScreen3.enemies.size() > 0) {
         for(int i = 0; i < GameScreen3.enemies.size(); ++i) {
            GameScreen3.messages.addElement(GameScreen3.enemies.elementAt(i));
         }
      }

   }
}
