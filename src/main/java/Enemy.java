/*
 * Drives one enemy on a tile grid: the constructor fixes its sprite sheet, frame rows, hit budget
 * and body-segment count from its type, and update() runs one tick of movement, animation, death
 * countdown, bouncing off walls and popups, timed random turns, hero-seeking steering and
 * type-specific extras such as spawned projectiles. Boss types 9, 11, 12 and 13 drag a chain of
 * body segments that follow the head through grid junctions and hurt the player on contact. Most
 * state is shared through static fields of GameScreen3, PlayerSprite and MapLoader, plus the
 * static pathBlocked flag common to every instance. The first update() call picks the starting
 * direction and builds the segment arrays, and draw() and later ticks rely on that having
 * happened.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Position lives in the inherited x and depth fields; depth is passed as the y coordinate when
 * drawing, so it is the vertical screen position.
 */
public final class Enemy extends Sprite 
{
    /**
     * Height in pixels of one frame row in the sheet, also used as the collision height; every
     * constructor branch sets it to 24.
     */
    int frameSize;
    /**
     * Tick counter shared by three jobs: movement happens only while it is non-negative, the
     * animation frame advances each time it reaches 5, and while dead it counts up to 12 before
     * removal or the next hit is counted.
     */
    private int frameTimer;
    /**
     * Counts the ticks a hit popup has been shown; at 12 the popup ends and this is reset.
     */
    private int flashTimer;
    /**
     * Read only for type 4; starts true and is cleared by setDirection or by a wall bounce, after
     * which the corner-steering branch in update stops firing.
     */
    private boolean canTurn;
    /**
     * Frames in this sheet are stacked vertically: draw always reads source x 0 and source y row *
     * frameSize.
     */
    private Image spriteSheet;
    /**
     * Row numbers indexed by frameIndex; three entries for animated sheets and one for
     * single-frame sheets, and the wrap rules at the end of update are chosen to keep frameIndex
     * inside these lengths.
     */
    private int[] upFrames;
    private int[] downFrames;
    private int[] leftFrames;
    private int[] rightFrames;
    /**
     * Index into the current direction's frame array, advanced every 5 moving ticks and wrapped at
     * the end of update.
     */
    private int frameIndex;
    /**
     * Width of the drawn source region and of the collision box; 24 for every type.
     */
    int frameWidth;
    /**
     * After setDirection at most one of these four is true; all are false until the first update
     * chooses a starting direction.
     */
    private boolean movingUp;
    private boolean movingDown;
    private boolean movingLeft;
    private boolean movingRight;
    /**
     * Candidate starting directions; null until the first update, and its being non-null also
     * switches on aiCooldown and shotTimer counting.
     */
    private int[] pathSteps;
    /**
     * First counts candidates written into pathSteps, then is overwritten by the index of the one
     * picked at random.
     */
    private int pathIndex;
    /**
     * Hits already counted for the multi-hit types 6, 9, 11, 12 and 13.
     */
    private int hitsTaken;
    /**
     * Grows by one per tick once the path exists; at 50 or more a random turn is taken and it is
     * reset to a negative random value, which spaces turns out.
     */
    private int aiCooldown;
    /**
     * Y of floating score or damage text; -1 means no text is active, otherwise it starts at depth
     * and rises 1 px per tick.
     */
    private int popupY;
    /**
     * Hits needed to finish the enemy; 0 for single-hit types, 2 for type 6, 4 to 8 for the boss
     * types, and possibly halved once.
     */
    private int maxHits;
    /**
     * Keeps the halving of maxHits to a single application per enemy.
     */
    private boolean halved;
    /**
     * Counts ticks for type 7's projectile spawning; reset to 0 on firing or at 80.
     */
    private int shotTimer;
    /**
     * One entry per body segment of a boss type, each {x, y, direction}, with direction codes as
     * in setDirection; the outer array is sized in the constructor and the inner arrays are
     * created on the first update.
     */
    private int[][] segments;
    /**
     * This class only ever clears this flag, for multi-hit enemies with hits left; while it is
     * set, movement stops and the death handling in update runs.
     */
    boolean dead;
    /**
     * Only read by draw for type 10, which then shows the top two thirds of each frame.
     */
    boolean shrunk;
    /**
     * Pixels moved per moving tick are speed + gap.
     */
    int speed;
    /**
     * Selects sheet, frame rows, hit count and behaviour; the constructor handles values 0 to 13.
     */
    int type;
    int variant;
    int extra;
    int gap;
    /**
     * Set when a multi-hit enemy takes a hit that leaves it alive or finishes it; cleared after
     * flashTimer reaches 12.
     */
    private boolean showPopup;

    /**
     * Static, so shared by every enemy: set when a type 4 enemy bounces off a type-1 popup, and
     * while true it disables all three steering calls for every type 4 enemy; this class never
     * clears it.
     */
    static boolean pathBlocked;

    /**
     * Stores x and y (y goes into depth) and the speed and gap that are summed into each step,
     * then fills in per-type sheet, frames and hit data; for boss types the segment slots stay
     * null until update builds them.
     */
    public Enemy(int type, int x, int y, int speed, int reserved, int gap) 
    {
        // popupY starts at the -1 sentinel meaning no floating text; the others start at zero and
        // canTurn starts true.
        frameTimer = 0;
        flashTimer = 0;
        canTurn = true;
        pathSteps = null;
        pathIndex = 0;
        hitsTaken = 0;
        aiCooldown = 0;
        popupY = -1;
        shotTimer = 0;
        maxHits = 0;
        
        this.x = x;
        this.depth = y;
        this.type = type;
        this.speed = speed;
        this.extra = 0;
        this.gap = gap;

        // Every type uses 24 x 24 frames; animated types get three frame rows per direction (rows
        // 0 to 11), single-frame types one row per direction (rows 0 to 3).
        switch (this.type) 
        {
            case 0: 
            {
                upFrames = new int[]{0, 1, 2};
                downFrames = new int[]{3, 4, 5};
                leftFrames = new int[]{6, 7, 8};
                rightFrames = new int[]{9, 10, 11};
                frameSize = 24;
                this.frameWidth = 24;
                this.spriteSheet = Assets.kemImage;
                this.variant = 0;
            }
            break;
            
            case 1: 
            {
                upFrames = new int[]{0, 1, 2};
                downFrames = new int[]{3, 4, 5};
                leftFrames = new int[]{6, 7, 8};
                rightFrames = new int[]{9, 10, 11};
                frameSize = 24;
                this.frameWidth = 24;
                this.spriteSheet = Assets.xuyenTuongImage;
                this.variant = 0;
            }
            break;
            
            case 2: 
            {
                upFrames = new int[]{0, 1, 2};
                downFrames = new int[]{3, 4, 5};
                leftFrames = new int[]{6, 7, 8};
                rightFrames = new int[]{9, 10, 11};
                frameSize = 24;
                this.frameWidth = 24;
                this.spriteSheet = Assets.ranImage;
                this.variant = 0;
            }
            break;

            case 3: 
            {
                upFrames = new int[]{0, 1, 2};
                downFrames = new int[]{3, 4, 5};
                leftFrames = new int[]{6, 7, 8};
                rightFrames = new int[]{9, 10, 11};
                frameSize = 24;
                this.frameWidth = 24;
                this.spriteSheet = Assets.bongImage;
                this.variant = 0;
            }
            break;

            case 4: 
            {
                upFrames = new int[]{0, 1, 2};
                downFrames = new int[]{3, 4, 5};
                leftFrames = new int[]{6, 7, 8};
                rightFrames = new int[]{9, 10, 11};
                frameSize = 24;
                this.frameWidth = 24;
                this.spriteSheet = Assets.banTayImage;
                this.variant = 1;
            }
            break;

            case 5: 
            {
                // Single-frame sheet: rows 0 to 3 face the four directions and draw uses row 4 for
                // the dead frame.
                upFrames = new int[]{0};
                downFrames = new int[]{1};
                leftFrames = new int[]{2};
                rightFrames = new int[]{3};
                frameSize = 24;
                this.frameWidth = 24;
                this.spriteSheet = Assets.qvBomImage;
                this.variant = 5;
            }
            break;

            case 6: 
            {
                upFrames = new int[]{0, 1, 2};
                downFrames = new int[]{3, 4, 5};
                leftFrames = new int[]{6, 7, 8};
                rightFrames = new int[]{9, 10, 11};
                frameSize = 24;
                this.frameWidth = 24;
                this.spriteSheet = Assets.haiCauImage;
                // Type 6 takes two hits before it is removed, one fewer if PlayerSprite.bombletOn
                // is set before its first hit.
                this.maxHits = 2;
                this.variant = 3;
            }
            break;

            case 7: 
            {
                upFrames = new int[]{0};
                downFrames = new int[]{1};
                leftFrames = new int[]{2};
                rightFrames = new int[]{3};
                frameSize = 24;
                this.frameWidth = 24;
                this.spriteSheet = Assets.tronTronImage;
                this.variant = 6;
            }
            break;

            case 8: 
            {
                upFrames = new int[]{0, 1, 2};
                downFrames = new int[]{3, 4, 5};
                leftFrames = new int[]{6, 7, 8};
                rightFrames = new int[]{9, 10, 11};
                frameSize = 24;
                this.frameWidth = 24;
                this.spriteSheet = Assets.banTenImage;
                this.variant = 7;
            }
            break;

            // The four boss types share one sheet: rows 0 to 3 for the head, and draw uses row 4
            // for body segments and row 5 for the tail.
            case 9:
            case 11:
            case 12:
            case 13: 
            {
                upFrames = new int[]{0};
                downFrames = new int[]{1};
                leftFrames = new int[]{2};
                rightFrames = new int[]{3};
                frameSize = 24;
                this.frameWidth = 24;
                this.spriteSheet = Assets.trum1Image;
                // Hit count and segment count per boss type; type 13 gets 10 segments but the same
                // 8 hits as type 12.
                switch (this.type) 
                {
                    case 9:
                        this.maxHits = 4;
                        this.segments = new int[4][];
                        break;
                    case 11:
                        this.maxHits = 6;
                        this.segments = new int[6][];
                        break;
                    case 12:
                        this.maxHits = 8;
                        this.segments = new int[8][];
                        break;
                    case 13:
                        this.maxHits = 8;
                        this.segments = new int[10][];
                        break;
                    default:
                        break;
                }
                this.variant = 3;
            }
            break;

            case 10: 
            {
                upFrames = new int[]{0, 1, 2};
                downFrames = new int[]{3, 4, 5};
                leftFrames = new int[]{6, 7, 8};
                rightFrames = new int[]{9, 10, 11};
                frameSize = 24;
                this.frameWidth = 24;
                this.spriteSheet = Assets.maImage;
                this.variant = 4;
            }
            break;

            default:
                break;
        }
    }

    /**
     * One tick, in fixed order: movement and popup timing, death handling, one-time path setup,
     * wall and popup bounces (or boss junction turns and contact damage), animation wrap, random
     * turns, type 4 steering, and type 7 firing.
     */
    public final void update() 
    {
        int pathChoice, i;
        Sprite2 popup;

        if (!this.dead) 
        {
            // Each direction block moves only when frameTimer is not negative, then advances the
            // timer; with speed 1 and gap 1 the enemy moves 2 px per tick and frameIndex steps
            // every 5 ticks.
            if (this.movingUp) 
            {
                if (this.frameTimer >= 0) 
                {
                    this.depth -= this.speed + this.gap;
                    // Each body segment steps by the same amount along its own stored direction (0
                    // up, 1 down, 2 left, 3 right), so the chain keeps its spacing while segments
                    // that have not reached a turn yet keep going straight.
                    if (this.type == 9 || this.type == 11 || this.type == 12 || this.type == 13) 
                    {
                        for (i = 0; i < this.segments.length; i++) 
                        {
                            if (this.segments[i][2] == 0) 
                            {
                                this.segments[i][1] -= this.speed + this.gap;
                            } 
                            else if (this.segments[i][2] == 1) 
                            {
                                this.segments[i][1] += this.speed + this.gap;
                            } 
                            else if (this.segments[i][2] == 2) 
                            {
                                this.segments[i][0] -= this.speed + this.gap;
                            } 
                            else if (this.segments[i][2] == 3) 
                            {
                                this.segments[i][0] += this.speed + this.gap;
                            }
                        }
                    }
                }
                // The timer advances even while negative, so a type 8 pause at -5 lasts five ticks
                // of no movement before stepping resumes at 0.
                this.frameTimer++;
                if (this.frameTimer == 5) 
                {
                    this.frameIndex++;
                    this.frameTimer = 0;
                }
            }
            if (this.movingDown) 
            {
                if (this.frameTimer >= 0) 
                {
                    this.depth += this.speed + this.gap;
                    if (this.type == 9 || this.type == 11 || this.type == 12 || this.type == 13) 
                    {
                        for (i = 0; i < this.segments.length; i++) 
                        {
                            if (this.segments[i][2] == 0) 
                            {
                                this.segments[i][1] -= this.speed + this.gap;
                            } 
                            else if (this.segments[i][2] == 1) 
                            {
                                this.segments[i][1] += this.speed + this.gap;
                            } 
                            else if (this.segments[i][2] == 2) 
                            {
                                this.segments[i][0] -= this.speed + this.gap;
                            } 
                            else if (this.segments[i][2] == 3) 
                            {
                                this.segments[i][0] += this.speed + this.gap;
                            }
                        }
                    }
                }
                this.frameTimer++;
                if (this.frameTimer == 5) 
                {
                    this.frameIndex++;
                    this.frameTimer = 0;
                }
            }
            if (this.movingLeft) 
            {
                if (this.frameTimer >= 0) 
                {
                    this.x -= this.speed + this.gap;
                    if (this.type == 9 || this.type == 11 || this.type == 12 || this.type == 13) 
                    {
                        for (i = 0; i < this.segments.length; i++) 
                        {
                            if (this.segments[i][2] == 0) 
                            {
                                this.segments[i][1] -= this.speed + this.gap;
                            } 
                            else if (this.segments[i][2] == 1) 
                            {
                                this.segments[i][1] += this.speed + this.gap;
                            } 
                            else if (this.segments[i][2] == 2) 
                            {
                                this.segments[i][0] -= this.speed + this.gap;
                            } 
                            else if (this.segments[i][2] == 3) 
                            {
                                this.segments[i][0] += this.speed + this.gap;
                            }
                        }
                    }
                }
                this.frameTimer++;
                if (this.frameTimer == 5) 
                {
                    this.frameIndex++;
                    this.frameTimer = 0;
                }
            }
            if (this.movingRight) 
            {
                if (this.frameTimer >= 0) 
                {
                    this.x += this.speed + this.gap;
                    if (this.type == 9 || this.type == 11 || this.type == 12 || this.type == 13) 
                    {
                        for (i = 0; i < this.segments.length; i++) 
                        {
                            if (this.segments[i][2] == 0) 
                            {
                                this.segments[i][1] -= this.speed + this.gap;
                            } 
                            else if (this.segments[i][2] == 1) 
                            {
                                this.segments[i][1] += this.speed + this.gap;
                            } 
                            else if (this.segments[i][2] == 2) 
                            {
                                this.segments[i][0] -= this.speed + this.gap;
                            } 
                            else if (this.segments[i][2] == 3) 
                            {
                                this.segments[i][0] += this.speed + this.gap;
                            }
                        }
                    }
                }
                this.frameTimer++;
                if (this.frameTimer == 5) 
                {
                    this.frameTimer = 0;
                    this.frameIndex++;
                }
            }
            // Hit popup for multi-hit enemies: on the first tick popupY starts at depth and rises
            // 1 px per tick; for example, from depth 96 it reads 95 after the first tick, and
            // after 12 ticks popupY returns to -1 and the popup ends.
            if (this.showPopup) 
            {
                if (this.popupY == -1) 
                {
                    this.popupY = this.depth;
                }
                this.popupY--;
                this.flashTimer++;
                if (this.flashTimer >= 12) 
                {
                    this.popupY = -1;
                    this.flashTimer = 0;
                    this.showPopup = false;
                }
            }
        }
        // The death countdown reuses frameTimer from wherever movement left it; from 3 it takes 9
        // ticks to reach 12, and from a type 8 pause at -5 it takes 17.
        if (this.dead) 
        {
            switch (this.type) 
            {
                // These types are removed when the countdown hits 12 and add no score; the next
                // group adds 25 at the same moment.
                case 0:
                case 1:
                case 2:
                case 7:
                    if (this.popupY == -1) 
                    {
                        this.popupY = this.depth;
                    }
                    this.popupY--;
                    this.frameTimer++;
                    if (this.frameTimer == 12) 
                    {
                        remove();
                        this.popupY = -1;
                    }
                    break;
                case 3:
                case 4:
                case 5:
                case 8:
                case 10:
                    if (this.popupY == -1) 
                    {
                        this.popupY = this.depth;
                    }
                    this.popupY--;
                    this.frameTimer++;
                    if (this.frameTimer == 12) 
                    {
                        remove();
                        this.popupY = -1;
                        GameScreen3.score += 25;
                    }
                    break;
                // Each time something outside sets dead, 12 ticks later one hit is counted and the
                // popup shows; if hits remain, dead is cleared and the enemy walks again.
                case 6:
                    // Halving happens only before the first hit and only once: 2 becomes 1 here,
                    // and for bosses 4, 6 and 8 become 2, 3 and 4.
                    if (PlayerSprite.bombletOn && this.hitsTaken == 0 && !this.halved) 
                    {
                        this.maxHits /= 2;
                        this.halved = true;
                    }
                    if (this.hitsTaken < this.maxHits) 
                    {
                        this.frameTimer++;
                        if (this.frameTimer == 12) 
                        {
                            this.hitsTaken++;
                            this.showPopup = true;
                            if (this.hitsTaken < this.maxHits) 
                            {
                                this.dead = false;
                            }
                            this.frameTimer = 0;
                        }
                    }
                    // On the tick the final hit is counted frameTimer was just reset to 0 and this
                    // block raises it to 1, so removal with +100 comes 11 ticks later; for maxHits
                    // 2 the first hit revives and the second leads here.
                    if (this.hitsTaken == this.maxHits) 
                    {
                        if (this.popupY == -1) 
                        {
                            this.popupY = this.depth;
                        }
                        this.popupY--;
                        this.frameTimer++;
                        if (this.frameTimer == 12) 
                        {
                            remove();
                            this.popupY = -1;
                            GameScreen3.score += 100;
                        }
                    }
                    break;
                // Boss types follow the same hit, revive and removal flow as type 6, including the
                // one-time halving.
                case 9:
                case 11:
                case 12:
                case 13:
                    if (PlayerSprite.bombletOn && this.hitsTaken == 0 && !this.halved) 
                    {
                        this.maxHits /= 2;
                        this.halved = true;
                    }
                    if (this.hitsTaken < this.maxHits) 
                    {
                        this.frameTimer++;
                        if (this.frameTimer == 12) 
                        {
                            this.hitsTaken++;
                            this.showPopup = true;
                            if (this.hitsTaken < this.maxHits) 
                            {
                                this.dead = false;
                            }
                            this.frameTimer = 0;
                        }
                    }
                    if (this.hitsTaken == this.maxHits) 
                    {
                        if (this.popupY == -1) 
                        {
                            this.popupY = this.depth;
                        }
                        this.popupY--;
                        this.frameTimer++;
                        if (this.frameTimer == 12) 
                        {
                            remove();
                            this.popupY = -1;
                            GameScreen3.score += 100;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        // Counting starts only after the first tick has built pathSteps, and goes on while the
        // enemy is dead.
        if (this.pathSteps != null) 
        {
            this.aiCooldown++;
            if (this.type == 7) 
            {
                this.shotTimer++;
            }
        }
        // Runs once, on the first call: vertical result 0 queues both up (0) and down (1), 1 only
        // down, 2 only up; the horizontal result then adds left (2) and right (3) for 0, only
        // right for 1, only left for 2.
        if (this.pathSteps == null) 
        {
            int seg, vertical = Bubble.getVerticalLinks(this.x, this.depth, false);
            i = Bubble.getHorizontalLinks(this.x, this.depth, false);
            // Eight slots are allocated and unused ones stay 0, which is read below as up, so a
            // pick that lands on an unwritten slot starts the enemy moving up.
            this.pathSteps = new int[8];
            if (vertical == 0) 
            {
                // Each non-final write post-increments pathIndex and the final one does not, so
                // pathIndex ends as the index of the last entry; vertical 0 with horizontal 1
                // writes {0, 1, 3} and leaves pathIndex at 2.
                this.pathSteps[this.pathIndex++] = 0;
                this.pathSteps[this.pathIndex++] = 1;
                if (i == 0) 
                {
                    this.pathSteps[this.pathIndex++] = 2;
                    this.pathSteps[this.pathIndex] = 3;
                } 
                else if (i == 1) 
                {
                    this.pathSteps[this.pathIndex] = 3;
                } 
                else if (i == 2) 
                {
                    this.pathSteps[this.pathIndex] = 2;
                }
            } 
            else if (vertical == 1) 
            {
                this.pathSteps[this.pathIndex++] = 1;
                if (i == 0) 
                {
                    this.pathSteps[this.pathIndex++] = 2;
                    this.pathSteps[this.pathIndex] = 3;
                } 
                else if (i == 1) 
                {
                    this.pathSteps[this.pathIndex] = 3;
                } 
                else if (i == 2) 
                {
                    this.pathSteps[this.pathIndex] = 2;
                }
            } 
            else if (vertical == 2) 
            {
                this.pathSteps[this.pathIndex++] = 0;
                if (i == 0) 
                {
                    this.pathSteps[this.pathIndex++] = 2;
                    this.pathSteps[this.pathIndex] = 3;
                } 
                else if (i == 1) 
                {
                    this.pathSteps[this.pathIndex] = 3;
                } 
                else if (i == 2) 
                {
                    this.pathSteps[this.pathIndex] = 2;
                }
            } 
            else if (i == 0) 
            {
                this.pathSteps[this.pathIndex++] = 2;
                this.pathSteps[this.pathIndex] = 3;
            } 
            else if (i == 1) 
            {
                this.pathSteps[this.pathIndex] = 3;
            } 
            else if (i == 2) 
            {
                this.pathSteps[this.pathIndex] = 2;
            }
            if (this.pathSteps != null) 
            {
                // The upper bound pathIndex + 1 equals the number of entries written whenever a
                // branch wrote any; in the example above the call is randomRange(0, 3).
                this.pathIndex = Utils.randomRange(0, this.pathIndex + 1);
                if (this.pathSteps[this.pathIndex] == 0) 
                {
                    // The flag is set directly rather than through setDirection, which is enough
                    // because all four flags are still false.
                    this.movingUp = true;
                    if (this.type == 9 || this.type == 11 || this.type == 12 || this.type == 13) 
                    {
                        // Segments are laid behind the head, against the direction of motion, at
                        // multiples of Bubble.cellHeight; with the head at depth 48 and a
                        // cellHeight of 24, moving up puts segments at 72, 96, 120 and so on, all
                        // heading up.
                        for (seg = 0; seg < this.segments.length; seg++) 
                        {
                            this.segments[seg] = new int[3];
                            this.segments[seg][0] = this.x;
                            this.segments[seg][1] = this.depth + Bubble.cellHeight * (seg + 1);
                            this.segments[seg][2] = 0;
                        }
                    }
                } 
                else if (this.pathSteps[this.pathIndex] == 1) 
                {
                    this.movingDown = true;
                    if (this.type == 9 || this.type == 11 || this.type == 12 || this.type == 13) 
                    {
                        for (seg = 0; seg < this.segments.length; seg++) 
                        {
                            this.segments[seg] = new int[3];
                            this.segments[seg][0] = this.x;
                            // Moving down, the chain trails above the head, so y decreases with
                            // the segment index.
                            this.segments[seg][1] = this.depth - Bubble.cellHeight * (seg + 1);
                            this.segments[seg][2] = 1;
                        }
                    }
                } 
                else if (this.pathSteps[this.pathIndex] == 2) 
                {
                    this.movingLeft = true;
                    if (this.type == 9 || this.type == 11 || this.type == 12 || this.type == 13) 
                    {
                        for (seg = 0; seg < this.segments.length; seg++) 
                        {
                            this.segments[seg] = new int[3];
                            // Moving left, segments trail to the right of the head, spaced by
                            // cellHeight along x.
                            this.segments[seg][0] = this.x + Bubble.cellHeight * (seg + 1);
                            this.segments[seg][1] = this.depth;
                            this.segments[seg][2] = 2;
                        }
                    }
                } 
                else if (this.pathSteps[this.pathIndex] == 3) 
                {
                    this.movingRight = true;
                    if (this.type == 9 || this.type == 11 || this.type == 12 || this.type == 13) 
                    {
                        for (seg = 0; seg < this.segments.length; seg++) 
                        {
                            this.segments[seg] = new int[3];
                            // Moving right, segments trail to the left of the head.
                            this.segments[seg][0] = this.x - Bubble.cellHeight * (seg + 1);
                            this.segments[seg][1] = this.depth;
                            this.segments[seg][2] = 3;
                        }
                    }
                }
            }
        }

        int j;
        // Collision response for the ordinary walking types; boss types turn at junctions instead,
        // and type 10 has its own wall rules.
        switch (this.type) 
        {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                // Moving right, the first tile from index 11 on with an even kind whose side 2
                // touches the enemy's box reverses it to the left; tiles at indexes below 11 are
                // never tested here, and type 4 also loses canTurn.
                if (this.movingRight) 
                {
                    for (j = 11; j < MapLoader.tiles.size(); j++) 
                    {
                        if (((Bubble) MapLoader.tiles.elementAt(j)).kind % 2 != 0 || !Utils.collideSide(this.x, this.depth, this.frameWidth, this.frameSize, ((Bubble) MapLoader.tiles.elementAt(j)).x, ((Bubble) MapLoader.tiles.elementAt(j)).depth, Bubble.cellWidth, Bubble.cellHeight, 2)) 
                        {
                            continue;
                        }
                        setDirection(2);
                        if (this.type == 4) 
                        {
                            this.canTurn = false;
                        }
                        break;
                    }
                    // Only popups of type 1 block, tested against a box centred on posX and posY;
                    // the bounce is skipped when the horizontal links result is 2 or 3, and for
                    // type 4 it also sets the shared pathBlocked flag.
                    for (i = 0; i < GameScreen3.popups.size(); i++) 
                    {
                        popup = (Sprite2) GameScreen3.popups.elementAt(i);
                        if (popup.type != 1 || !Utils.collideSide(this.x, this.depth, this.frameWidth, this.frameSize, popup.posX - popup.width / 2, popup.posY - popup.height / 2, popup.width, popup.height, 2) || Bubble.getHorizontalLinks(this.x, this.depth, false) == 2 || Bubble.getHorizontalLinks(this.x, this.depth, false) == 3) 
                        {
                            continue;
                        }
                        setDirection(2);
                        if (this.type != 4) 
                        {
                            break;
                        }
                        pathBlocked = true;
                        break;
                    }
                }
                if (this.movingLeft) 
                {
                    for (j = 11; j < MapLoader.tiles.size(); j++) 
                    {
                        if (((Bubble) MapLoader.tiles.elementAt(j)).kind % 2 != 0 || !Utils.collideSide(this.x, this.depth, this.frameWidth, this.frameSize, ((Bubble) MapLoader.tiles.elementAt(j)).x, ((Bubble) MapLoader.tiles.elementAt(j)).depth, Bubble.cellWidth, Bubble.cellHeight, 3)) 
                        {
                            continue;
                        }
                        setDirection(3);
                        if (this.type == 4) 
                        {
                            this.canTurn = false;
                        }
                        break;
                    }
                    for (i = 0; i < GameScreen3.popups.size(); i++) 
                    {
                        popup = (Sprite2) GameScreen3.popups.elementAt(i);
                        if (popup.type != 1 || !Utils.collideSide(this.x, this.depth, this.frameWidth, this.frameSize, popup.posX - popup.width / 2, popup.posY - popup.height / 2, popup.width, popup.height, 3) || Bubble.getHorizontalLinks(this.x, this.depth, false) == 1 || Bubble.getHorizontalLinks(this.x, this.depth, false) == 3) 
                        {
                            continue;
                        }
                        setDirection(3);
                        if (this.type != 4) 
                        {
                            break;
                        }
                        pathBlocked = true;
                        break;
                    }
                }
                if (this.movingUp) 
                {
                    // Upward hits are tested against every tile kind but only a 5-px-high strip at
                    // the tile's top, and the enemy is snapped to that tile's depth before being
                    // reversed downward.
                    for (j = 11; j < MapLoader.tiles.size(); j++) 
                    {
                        if (!Utils.collideSide(this.x, this.depth, this.frameWidth, this.frameSize, ((Bubble) MapLoader.tiles.elementAt(j)).x, ((Bubble) MapLoader.tiles.elementAt(j)).depth, Bubble.cellWidth, 5, 1)) 
                        {
                            continue;
                        }
                        this.depth = ((Bubble) MapLoader.tiles.elementAt(j)).depth;
                        setDirection(1);
                        if (this.type == 4) 
                        {
                            this.canTurn = false;
                        }
                        break;
                    }
                    for (i = 0; i < GameScreen3.popups.size(); i++) 
                    {
                        popup = (Sprite2) GameScreen3.popups.elementAt(i);
                        // Upward popup bounces are skipped when the vertical links result is 2 or
                        // 3.
                        if (popup.type != 1 || !Utils.collideSide(this.x, this.depth, this.frameWidth, this.frameSize, popup.posX - popup.width / 2, popup.posY - popup.height / 2, popup.width, popup.height, 1) || Bubble.getVerticalLinks(this.x, this.depth, false) == 2 || Bubble.getVerticalLinks(this.x, this.depth, false) == 3) 
                        {
                            continue;
                        }
                        setDirection(1);
                        if (this.type != 4) 
                        {
                            break;
                        }
                        pathBlocked = true;
                        break;
                    }
                }
                if (this.movingDown) 
                {
                    // Moving down, an even-kind tile puts the enemy one cellHeight above the tile
                    // before it reverses upward, so it no longer overlaps.
                    for (j = 11; j < MapLoader.tiles.size(); j++) 
                    {
                        if (((Bubble) MapLoader.tiles.elementAt(j)).kind % 2 != 0 || !Utils.collideSide(this.x, this.depth, this.frameWidth, this.frameSize, ((Bubble) MapLoader.tiles.elementAt(j)).x, ((Bubble) MapLoader.tiles.elementAt(j)).depth, Bubble.cellWidth, Bubble.cellHeight, 0)) 
                        {
                            continue;
                        }
                        this.depth = ((Bubble) MapLoader.tiles.elementAt(j)).depth - Bubble.cellHeight;
                        setDirection(0);
                        if (this.type == 4) 
                        {
                            this.canTurn = false;
                        }
                        break;
                    }
                    for (i = 0; i < GameScreen3.popups.size(); i++) 
                    {
                        popup = (Sprite2) GameScreen3.popups.elementAt(i);
                        // Downward popup bounces are skipped when the vertical links result is 1
                        // or 3.
                        if (popup.type != 1 || !Utils.collideSide(this.x, this.depth, this.frameWidth, this.frameSize, popup.posX - popup.width / 2, popup.posY - popup.height / 2, popup.width, popup.height, 0) || Bubble.getVerticalLinks(this.x, this.depth, false) == 1 || Bubble.getVerticalLinks(this.x, this.depth, false) == 3) 
                        {
                            continue;
                        }
                        setDirection(0);
                        if (this.type != 4) 
                        {
                            break;
                        }
                        pathBlocked = true;
                        break;
                    }
                }
                break;
            case 9:
            case 11:
            case 12:
            case 13:
                // Bosses turn only when both coordinates are exact multiples of 24; a 2-px step
                // from an aligned start lands on one every 12 ticks, while a 5-px step along one
                // axis is next aligned after 120 px.
                if (this.x % 24 == 0 && this.depth % 24 == 0) 
                {
                    // Moving horizontally, the head turns vertical: 2 forces up, 1 forces down and
                    // 0 picks one at random; any other result keeps the current direction.
                    if (this.movingLeft || this.movingRight) 
                    {
                        int vertical = Bubble.getVerticalLinks(this.x, this.depth, false);
                        if (vertical == 2) 
                        {
                            setDirection(0);
                        } 
                        else if (vertical == 1) 
                        {
                            setDirection(1);
                        } 
                        else if (vertical == 0) 
                        {
                            setDirection(Utils.randomRange(0, 2));
                        }
                    } 
                    else if (this.movingUp || this.movingDown) 
                    {
                        // Moving vertically, the head turns horizontal: 2 forces left, 1 forces
                        // right and 0 picks one at random.
                        int horizontal = Bubble.getHorizontalLinks(this.x, this.depth, false);
                        if (horizontal == 2) 
                        {
                            setDirection(2);
                        } 
                        else if (horizontal == 1) 
                        {
                            setDirection(3);
                        } 
                        else if (horizontal == 0) 
                        {
                            setDirection(Utils.randomRange(2, 4));
                        }
                    }
                    // The head has already turned above, so segment 0 at a junction takes the
                    // head's new direction, and each later segment at a junction copies the
                    // direction its predecessor has in this same pass; a turn can therefore spread
                    // down the chain in one tick.
                    for (j = 0; j < this.segments.length; j++) 
                    {
                        if (this.segments[j][2] == 2 || this.segments[j][2] == 3) 
                        {
                            pathChoice = Bubble.getVerticalLinks(this.segments[j][0], this.segments[j][1], false);
                            // A horizontally moving segment is redirected only where its own
                            // vertical links result is 0, 1 or 2.
                            if (pathChoice != 2 && pathChoice != 1 && pathChoice != 0) 
                            {
                                continue;
                            }
                            if (j == 0) 
                            {
                                // Segment 0 takes the head's new vertical direction; if the head
                                // is still horizontal it keeps its own.
                                if (this.movingUp) 
                                {
                                    this.segments[j][2] = 0;
                                } 
                                else if (this.movingDown) 
                                {
                                    this.segments[j][2] = 1;
                                }
                            }
                            if (j == 0) 
                            {
                                continue;
                            }
                            this.segments[j][2] = this.segments[j - 1][2];
                            continue;
                        }
                        // Segments with codes 0 or 1 check horizontal links at their own position
                        // instead; anything else is left unchanged.
                        if (this.segments[j][2] != 0 && this.segments[j][2] != 1) 
                        {
                            continue;
                        }
                        i = Bubble.getHorizontalLinks(this.segments[j][0], this.segments[j][1], false);
                        if (i != 0 && i != 1 && i != 2) 
                        {
                            continue;
                        }
                        if (j == 0) 
                        {
                            // Segment 0 takes the head's new horizontal direction; if the head is
                            // still vertical it keeps its own.
                            if (this.movingLeft) 
                            {
                                this.segments[j][2] = 2;
                            } 
                            else if (this.movingRight) 
                            {
                                this.segments[j][2] = 3;
                            }
                        }
                        if (j == 0) 
                        {
                            continue;
                        }
                        this.segments[j][2] = this.segments[j - 1][2];
                    }
                }
                // Contact damage comes only from body segments, using an inset hero box (3 px each
                // side, 7 px top, 12 px shorter) against a 14 x 20 box offset 17 and 14 px into
                // each segment's frame; it is skipped while PlayerSprite.canBeHit is false.
                for (j = 0; j < this.segments.length; j++) 
                {
                    if (!Utils.rectsOverlap(GameScreen3.hero.x + 3, GameScreen3.hero.depth + 7, GameScreen3.hero.width - 6, GameScreen3.hero.height - 12, this.segments[j][0] + 12 + 5, this.segments[j][1] + 12 + 2, 14, 20) || !PlayerSprite.canBeHit) 
                    {
                        continue;
                    }
                    // Unarmored: a life and four power-up flags are lost, or with no lives left
                    // GameScreen3.dying is set; the score drops by 50 and is floored at 0, so 30
                    // becomes 0, and firePower never drops below 1.
                    if (!PlayerSprite.armored) 
                    {
                        if (PlayerSprite.lives > 0) 
                        {
                            PlayerSprite.lives--;
                            PlayerSprite.fireThroughBricks = false;
                            PlayerSprite.walkThroughBricks = false;
                            PlayerSprite.bombletOn = false;
                            PlayerSprite.doubleBomb = false;
                        } 
                        else 
                        {
                            GameScreen3.dying = true;
                        }
                        GameScreen3.score -= 50;
                        if (GameScreen3.score < 0) 
                        {
                            GameScreen3.score = 0;
                        }
                        if (PlayerSprite.firePower > 1) 
                        {
                            PlayerSprite.firePower--;
                        }
                    } 
                    else 
                    {
                        // Armored players take no loss; only PlayerSprite.hitCount is raised.
                        PlayerSprite.hitCount++;
                    }
                    // Clearing canBeHit makes the remaining segments in this loop skip, so one
                    // tick deals at most one hit.
                    PlayerSprite.canBeHit = false;
                }
                break;
            // Type 10 is blocked only by kind 0 tiles when moving right, left or down, and its
            // popup bounces have no links checks.
            case 10:
                if (this.movingRight) 
                {
                    for (j = 11; j < MapLoader.tiles.size(); j++) 
                    {
                        if (((Bubble) MapLoader.tiles.elementAt(j)).kind != 0 || !Utils.collideSide(this.x, this.depth, this.frameWidth, this.frameSize, ((Bubble) MapLoader.tiles.elementAt(j)).x, ((Bubble) MapLoader.tiles.elementAt(j)).depth, Bubble.cellWidth, Bubble.cellHeight, 2)) 
                        {
                            continue;
                        }
                        setDirection(2);
                        break;
                    }
                    for (i = 0; i < GameScreen3.popups.size(); i++) 
                    {
                        popup = (Sprite2) GameScreen3.popups.elementAt(i);
                        if (popup.type != 1 || !Utils.collideSide(this.x, this.depth, this.frameWidth, this.frameSize, popup.posX - popup.width / 2, popup.posY - popup.height / 2, popup.width, popup.height, 2)) 
                        {
                            continue;
                        }
                        setDirection(2);
                        break;
                    }
                }
                if (this.movingLeft) 
                {
                    for (j = 11; j < MapLoader.tiles.size(); j++) 
                    {
                        if (((Bubble) MapLoader.tiles.elementAt(j)).kind != 0 || !Utils.collideSide(this.x, this.depth, this.frameWidth, this.frameSize, ((Bubble) MapLoader.tiles.elementAt(j)).x, ((Bubble) MapLoader.tiles.elementAt(j)).depth, Bubble.cellWidth, Bubble.cellHeight, 3)) 
                        {
                            continue;
                        }
                        setDirection(3);
                        break;
                    }
                    for (i = 0; i < GameScreen3.popups.size(); i++) 
                    {
                        popup = (Sprite2) GameScreen3.popups.elementAt(i);
                        if (popup.type != 1 || !Utils.collideSide(this.x, this.depth, this.frameWidth, this.frameSize, popup.posX - popup.width / 2, popup.posY - popup.height / 2, popup.width, popup.height, 3)) 
                        {
                            continue;
                        }
                        setDirection(3);
                        break;
                    }
                }
                if (this.movingUp) 
                {
                    // Upward scanning starts at index 0 and uses a box narrowed by 3 px on each
                    // side: kind 1 tiles stop it on a 5-px strip and snap it to the tile's depth,
                    // and kind 0 tiles stop it on the full cell and place it one cellHeight below
                    // the tile.
                    for (j = 0; j < MapLoader.tiles.size(); j++) 
                    {
                        if (((Bubble) MapLoader.tiles.elementAt(j)).kind == 1) 
                        {
                            if (Utils.collideSide(this.x + 3, this.depth, this.frameWidth - 6, this.frameSize, ((Bubble) MapLoader.tiles.elementAt(j)).x, ((Bubble) MapLoader.tiles.elementAt(j)).depth, Bubble.cellWidth, 5, 1)) 
                            {
                                this.depth = ((Bubble) MapLoader.tiles.elementAt(j)).depth;
                                setDirection(1);
                                break;
                            }
                            continue;
                        }
                        if (((Bubble) MapLoader.tiles.elementAt(j)).kind != 0 || !Utils.collideSide(this.x + 3, this.depth, this.frameWidth - 6, this.frameSize, ((Bubble) MapLoader.tiles.elementAt(j)).x, ((Bubble) MapLoader.tiles.elementAt(j)).depth, Bubble.cellWidth, Bubble.cellHeight, 1)) 
                        {
                            continue;
                        }
                        this.depth = ((Bubble) MapLoader.tiles.elementAt(j)).depth + Bubble.cellHeight;
                        setDirection(1);
                        break;
                    }
                    for (i = 0; i < GameScreen3.popups.size(); i++) 
                    {
                        popup = (Sprite2) GameScreen3.popups.elementAt(i);
                        if (popup.type != 1 || !Utils.collideSide(this.x, this.depth, this.frameWidth, this.frameSize, popup.posX - popup.width / 2, popup.posY - popup.height / 2, popup.width, popup.height, 1)) 
                        {
                            continue;
                        }
                        setDirection(1);
                        break;
                    }
                }
                if (this.movingDown) 
                {
                    for (j = 11; j < MapLoader.tiles.size(); j++) 
                    {
                        if (((Bubble) MapLoader.tiles.elementAt(j)).kind != 0 || !Utils.collideSide(this.x, this.depth, this.frameWidth, this.frameSize, ((Bubble) MapLoader.tiles.elementAt(j)).x, ((Bubble) MapLoader.tiles.elementAt(j)).depth, Bubble.cellWidth, Bubble.cellHeight, 0)) 
                        {
                            continue;
                        }
                        this.depth = ((Bubble) MapLoader.tiles.elementAt(j)).depth - Bubble.cellHeight;
                        setDirection(0);
                        break;
                    }
                    for (i = 0; i < GameScreen3.popups.size(); i++) 
                    {
                        popup = (Sprite2) GameScreen3.popups.elementAt(i);
                        if (popup.type != 1 || !Utils.collideSide(this.x, this.depth, this.frameWidth, this.frameSize, popup.posX - popup.width / 2, popup.posY - popup.height / 2, popup.width, popup.height, 0)) 
                        {
                            continue;
                        }
                        setDirection(0);
                        break;
                    }
                }
                break;
            default:
                break;
        }
        // Animation wrap: three-frame types reset after frame 2 and single-frame types after frame
        // 0, so frameIndex stays inside the frame arrays draw indexes.
        switch (this.type) 
        {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
            case 8:
            case 10:
                if (this.frameIndex >= 3) 
                {
                    this.frameIndex = 0;
                    // Type 8 pauses for 5 ticks after each full walk cycle and spawns a type 7
                    // Sprite2 just ahead of itself in the facing direction, passing the direction
                    // code as the last argument.
                    if (this.type == 8) 
                    {
                        this.frameTimer = -5;
                        if (this.movingUp) 
                        {
                            GameScreen3.popups.addElement(new Sprite2(7, this.x - 3, this.depth - 10, 0));
                        } 
                        else if (this.movingDown) 
                        {
                            GameScreen3.popups.addElement(new Sprite2(7, this.x + 3, this.depth + 10, 1));
                        } 
                        else if (this.movingLeft) 
                        {
                            GameScreen3.popups.addElement(new Sprite2(7, this.x - 10, this.depth + 2, 2));
                        } 
                        else if (this.movingRight) 
                        {
                            GameScreen3.popups.addElement(new Sprite2(7, this.x + 10, this.depth + 2, 3));
                        }
                    } 
                    else 
                    {
                        this.frameTimer = 0;
                    }
                }
                break;
            case 5:
            case 7:
            case 9:
            case 11:
            case 12:
            case 13:
                // Single-frame types hold frameIndex at 0; the timer reset makes the counter cycle
                // every 5 moving ticks.
                if (this.frameIndex >= 1) 
                {
                    this.frameIndex = 0;
                    this.frameTimer = 0;
                }
                break;
            default:
                break;
        }
        // Timed random turns, skipped for type 4 (which steers) and the boss types (which turn at
        // junctions); the enemy turns only where the links results allow it.
        if (this.aiCooldown >= 50 && this.type != 4 && this.type != 9 && this.type != 11 && this.type != 12 && this.type != 13) 
        {
            if (this.movingLeft || this.movingRight) 
            {
                i = Bubble.getVerticalLinks(this.x, this.depth, false);
                if (i == 2) 
                {
                    setDirection(0);
                    // The cooldown restarts negative, so the next turn waits for it to climb back
                    // to 50; a reset to -30 means 80 more ticks.
                    this.aiCooldown = Utils.randomRange(-50, -10);
                } 
                else if (i == 1) 
                {
                    setDirection(1);
                    this.aiCooldown = Utils.randomRange(-80, -9);
                } 
                else if (i == 0) 
                {
                    setDirection(Utils.randomRange(0, 2));
                    this.aiCooldown = Utils.randomRange(-80, -9);
                }
            } 
            else if (this.movingUp || this.movingDown) 
            {
                // Vertical movers switch to horizontal with their own delay ranges; from -100 to
                // -50 the wait is 100 to 150 ticks.
                i = Bubble.getHorizontalLinks(this.x, this.depth, false);
                if (i == 2) 
                {
                    setDirection(2);
                    this.aiCooldown = Utils.randomRange(-100, -50);
                } 
                else if (i == 1) 
                {
                    setDirection(3);
                    this.aiCooldown = Utils.randomRange(-90, -60);
                } 
                else if (i == 0) 
                {
                    setDirection(Utils.randomRange(2, 4));
                    this.aiCooldown = Utils.randomRange(-60, -9);
                }
            }
        }
        // Type 4 steers toward a point offset 12 px left of and 7 px above the hero's position,
        // but only while the shared pathBlocked flag is false.
        if (this.type == 4) 
        {
            pathChoice = Bubble.getVerticalLinks(this.x, this.depth, false);
            i = Bubble.getHorizontalLinks(this.x, this.depth, false);
            // Steering fires where both links results are 0, where horizontal is 0 and vertical is
            // 1 or 2, or, while canTurn is still true, where vertical is 0 and horizontal is 1 or
            // 2.
            if ((i == 0 && pathChoice == 0 && !pathBlocked || i == 0 && (pathChoice == 1 || pathChoice == 2) && !pathBlocked || pathChoice == 0 && (i == 1 || i == 2) && !pathBlocked && this.canTurn)) 
            {
                steer(GameScreen3.hero.x - 12, GameScreen3.hero.depth - 7, this.x, this.depth);
            }
            // Horizontal movers also steer wherever the vertical links result is neither -1 nor 3.
            if ((this.movingLeft || this.movingRight) && pathChoice != -1 && pathChoice != 3 && !pathBlocked) 
            {
                steer(GameScreen3.hero.x - 12, GameScreen3.hero.depth - 7, this.x, this.depth);
            }
            // Vertical movers also steer wherever the horizontal links result is neither -1 nor 3.
            if ((this.movingUp || this.movingDown) && i != -1 && i != 3 && !pathBlocked) 
            {
                steer(GameScreen3.hero.x - 12, GameScreen3.hero.depth - 7, this.x, this.depth);
            }
        }
        // A fresh random value in 20 to 80 is drawn every tick and compared with shotTimer, so the
        // shot comes at an unpredictable tick; it needs fewer than 50 enemies, and the else branch
        // resets the timer at 80.
        if (this.type == 7 && this.shotTimer == Utils.randomRange(20, 80) && GameScreen3.enemies.size() < 50) 
        {
            // The projectile is a Sprite2 of type 12 placed at the enemy's current position and
            // added to GameScreen3.popups.
            GameScreen3.popups.addElement(new Sprite2(12, this.x, this.depth));
            this.shotTimer = 0;
        }
        else if (this.shotTimer >= 80) 
        {
            this.shotTimer = 0;
        }
    }

    /**
     * Drops this enemy from both GameScreen3 lists.
     */
    private void remove() 
    {
        GameScreen3.messages.removeElement(this);
        GameScreen3.enemies.removeElement(this);
    }

    /**
     * Chooses a direction from where the target lies relative to (posX, posY), allowing only moves
     * the links results permit; when no branch applies the current direction is kept.
     */
    private void steer(int targetX, int targetY, int posX, int posY) 
    {
        int vertical = Bubble.getVerticalLinks(posX, posY, false);
        int horizontal = Bubble.getHorizontalLinks(posX, posY, false);
        // For a diagonal target the vertical choice is made first and the horizontal one may
        // overwrite it; target (100, 100) from (48, 48) with vertical 0 and horizontal 1 ends
        // moving right.
        if (posX < targetX && posY < targetY) 
        {
            if (vertical == 0 || vertical == 1) 
            {
                setDirection(1);
            }
            if (horizontal == 0 || horizontal == 1) 
            {
                setDirection(3);
            }
        } 
        else if (posX == targetX && posY < targetY) 
        {
            // Target straight below: down if allowed, otherwise a sideways move chosen from the
            // links results, with a random pick when horizontal is 0.
            if (vertical == 0 || vertical == 1) 
            {
                setDirection(1);
            } 
            else if (vertical == 2) 
            {
                setDirection(2);
            } 
            else if (horizontal == 1) 
            {
                setDirection(3);
            } 
            else if (horizontal == 2) 
            {
                setDirection(2);
            } 
            else if (horizontal == 0) 
            {
                setDirection(Utils.randomRange(2, 4));
            }
        } 
        else if (posX > targetX && posY < targetY) 
        {
            // Target below and to the left: down if allowed, overridden by left when horizontal is
            // 0 or 2.
            if (vertical == 0 || vertical == 1) 
            {
                setDirection(1);
            }
            if (horizontal == 0 || horizontal == 2) 
            {
                setDirection(2);
            }
        } 
        else if (posY == targetY && posX > targetX) 
        {
            // Target straight left: left if allowed, otherwise right, then vertical fallbacks with
            // a random pick when vertical is 0.
            if (horizontal == 0 || horizontal == 2) 
            {
                setDirection(2);
            } 
            else if (horizontal == 1) 
            {
                setDirection(3);
            } 
            else if (vertical == 1) 
            {
                setDirection(1);
            } 
            else if (vertical == 2) 
            {
                setDirection(0);
            } 
            else if (vertical == 0) 
            {
                setDirection(Utils.randomRange(0, 2));
            }
        } 
        else if (posY > targetY && posX > targetX) 
        {
            // Target above and to the left: up if allowed, overridden by left when horizontal is 0
            // or 2.
            if (vertical == 0 || vertical == 2) 
            {
                setDirection(0);
            }
            if (horizontal == 0 || horizontal == 2) 
            {
                setDirection(2);
            }
        } 
        else if (posX == targetX && posY > targetY) 
        {
            // Target straight above: the enemy turns up only when vertical is 0 or 2, and
            // otherwise keeps its direction.
            if (vertical == 0 || vertical == 2) 
            {
                setDirection(0);
            }
        } 
        else if (posX < targetX && posY > targetY) 
        {
            // Target above and to the right: up if allowed, overridden by right when horizontal is
            // 0 or 1.
            if (vertical == 0 || vertical == 2) 
            {
                setDirection(0);
            }
            if (horizontal == 0 || horizontal == 1) 
            {
                setDirection(3);
            }
        } 
        else if (posX < targetX && posY == targetY && (horizontal == 0 || horizontal == 1)) 
        {
            // Target straight right: right only when allowed; when the enemy sits exactly on the
            // target, nothing changes.
            setDirection(3);
        }
    }

    /**
     * Draws from the current direction flag and frameIndex; each drawRegion uses transform 0 and
     * anchor 0, which MIDP treats as top-left placement at (x, depth).
     */
    public final void draw(Graphics g) 
    {
        switch (this.type) 
        {
            case 0:
            case 1:
            case 2:
                if (!this.dead) 
                {
                    if (this.movingUp) 
                    {
                        // Source row is the frame number times frameSize; frame row 4 starts at
                        // source y 96.
                        g.drawRegion(this.spriteSheet, 0, this.upFrames[this.frameIndex] * this.frameSize, this.frameWidth, this.frameSize, 0, this.x, this.depth, 0);
                    }
                    if (this.movingDown) 
                    {
                        g.drawRegion(this.spriteSheet, 0, this.downFrames[this.frameIndex] * this.frameSize, this.frameWidth, this.frameSize, 0, this.x, this.depth, 0);
                    }
                    if (this.movingLeft) 
                    {
                        g.drawRegion(this.spriteSheet, 0, this.leftFrames[this.frameIndex] * this.frameSize, this.frameWidth, this.frameSize, 0, this.x, this.depth, 0);
                    }
                    if (this.movingRight) 
                    {
                        g.drawRegion(this.spriteSheet, 0, this.rightFrames[this.frameIndex] * this.frameSize, this.frameWidth, this.frameSize, 0, this.x, this.depth, 0);
                    }
                } 
                else 
                {
                    // Dead three-frame sheets show row 12, the row after the twelve walking rows;
                    // no score text for these types.
                    g.drawRegion(this.spriteSheet, 0, 12 * this.frameSize, this.frameWidth, this.frameSize, 0, this.x, this.depth, 0);
                }
                break;
            case 3:
            case 4:
            case 6:
            case 8:
                if (!this.dead) 
                {
                    if (this.movingUp) 
                    {
                        g.drawRegion(this.spriteSheet, 0, this.upFrames[this.frameIndex] * this.frameSize, this.frameWidth, this.frameSize, 0, this.x, this.depth, 0);
                    }
                    if (this.movingDown) 
                    {
                        g.drawRegion(this.spriteSheet, 0, this.downFrames[this.frameIndex] * this.frameSize, this.frameWidth, this.frameSize, 0, this.x, this.depth, 0);
                    }
                    if (this.movingLeft) 
                    {
                        g.drawRegion(this.spriteSheet, 0, this.leftFrames[this.frameIndex] * this.frameSize, this.frameWidth, this.frameSize, 0, this.x, this.depth, 0);
                    }
                    if (this.movingRight) 
                    {
                        g.drawRegion(this.spriteSheet, 0, this.rightFrames[this.frameIndex] * this.frameSize, this.frameWidth, this.frameSize, 0, this.x, this.depth, 0);
                    }
                } 
                else 
                {
                    g.drawRegion(this.spriteSheet, 0, 12 * this.frameSize, this.frameWidth, this.frameSize, 0, this.x, this.depth, 0);
                    // Type 6 shows "+25" never and "+100" only after its final hit; between hits
                    // it is briefly dead and draws an empty string.
                    Fonts.font.drawString(g, this.type != 6 ? "+25" : this.hitsTaken == this.maxHits ? "+100" : "", this.x + this.frameWidth / 2, this.popupY, 2);
                }
                break;
            case 5:
            case 7:
                if (!this.dead) 
                {
                    if (this.movingUp) 
                    {
                        g.drawRegion(this.spriteSheet, 0, this.upFrames[this.frameIndex] * this.frameSize, this.frameWidth, this.frameSize, 0, this.x, this.depth, 0);
                    }
                    if (this.movingDown) 
                    {
                        g.drawRegion(this.spriteSheet, 0, this.downFrames[this.frameIndex] * this.frameSize, this.frameWidth, this.frameSize, 0, this.x, this.depth, 0);
                    }
                    if (this.movingLeft) 
                    {
                        g.drawRegion(this.spriteSheet, 0, this.leftFrames[this.frameIndex] * this.frameSize, this.frameWidth, this.frameSize, 0, this.x, this.depth, 0);
                    }
                    if (this.movingRight) 
                    {
                        g.drawRegion(this.spriteSheet, 0, this.rightFrames[this.frameIndex] * this.frameSize, this.frameWidth, this.frameSize, 0, this.x, this.depth, 0);
                    }
                } 
                else 
                {
                    // Single-frame sheets use row 4 as the dead frame; only type 5 shows "+25",
                    // type 7 dies silently.
                    g.drawRegion(this.spriteSheet, 0, 4 * this.frameSize, this.frameWidth, this.frameSize, 0, this.x, this.depth, 0);
                    if (this.type == 5) 
                    {
                        Fonts.font.drawString(g, "+25", this.x + this.frameWidth / 2, this.popupY, 2);
                    }
                }
                break;
            case 9:
            case 11:
            case 12:
            case 13:
                // Bosses stay drawn while hits remain, even during the 12-tick dead spell between
                // hits; after the last hit only the "+100" text rises.
                if (!this.dead || (this.dead && this.hitsTaken < this.maxHits)) 
                {
                    if (this.movingUp) 
                    {
                        g.drawRegion(this.spriteSheet, 0, this.upFrames[this.frameIndex] * this.frameSize, this.frameWidth, this.frameSize, 0, this.x, this.depth, 0);
                    }
                    if (this.movingDown) 
                    {
                        g.drawRegion(this.spriteSheet, 0, this.downFrames[this.frameIndex] * this.frameSize, this.frameWidth, this.frameSize, 0, this.x, this.depth, 0);
                    }
                    if (this.movingLeft) 
                    {
                        g.drawRegion(this.spriteSheet, 0, this.leftFrames[this.frameIndex] * this.frameSize, this.frameWidth, this.frameSize, 0, this.x, this.depth, 0);
                    }
                    if (this.movingRight) 
                    {
                        g.drawRegion(this.spriteSheet, 0, this.rightFrames[this.frameIndex] * this.frameSize, this.frameWidth, this.frameSize, 0, this.x, this.depth, 0);
                    }
                    // The last segment uses row 5 and every other segment row 4, each at its own
                    // stored position.
                    for (int i = 0; i < this.segments.length; i++) 
                    {
                        if (i != this.segments.length - 1) 
                        {
                            g.drawRegion(this.spriteSheet, 0, 4 * this.frameSize, this.frameWidth, this.frameSize, 0, this.segments[i][0], this.segments[i][1], 0);
                        } 
                        else 
                        {
                            g.drawRegion(this.spriteSheet, 0, 5 * this.frameSize, this.frameWidth, this.frameSize, 0, this.segments[i][0], this.segments[i][1], 0);
                        }
                    }
                    // Remaining hits appear above the head; maxHits 8 halved to 4 with one hit
                    // taken shows 3.
                    Fonts.font.drawString(g, "" + (this.maxHits - this.hitsTaken), this.x, this.depth - 5, 0);
                } 
                else 
                {
                    Fonts.font.drawString(g, "+100", this.x + this.frameWidth / 2, this.popupY, 2);
                }
                // Each boss type shows its own fixed percentage text on the hit popup; "-25%" for
                // type 9 matches one of its four unhalved hits.
                if (this.type == 9 && this.hitsTaken > 0 && this.hitsTaken <= this.maxHits && this.showPopup) 
                {
                    Fonts.font.drawString(g, "-25%", this.x + this.frameWidth / 2, this.popupY, 2);
                }
                if (this.type == 11 && this.hitsTaken > 0 && this.hitsTaken <= this.maxHits && this.showPopup) 
                {
                    Fonts.font.drawString(g, "-17%", this.x + this.frameWidth / 2, this.popupY, 2);
                }
                if (this.type == 12 && this.hitsTaken > 0 && this.hitsTaken <= this.maxHits && this.showPopup) 
                {
                    Fonts.font.drawString(g, "-12%", this.x + this.frameWidth / 2, this.popupY, 2);
                }
                if (this.type == 13 && this.hitsTaken > 0 && this.hitsTaken <= this.maxHits && this.showPopup) 
                {
                    Fonts.font.drawString(g, "-12%", this.x + this.frameWidth / 2, this.popupY, 2);
                }
                break;
            // Type 10 dies in one countdown and shows "+25" like the 25-point group in update.
            case 10:
                if (!this.dead) 
                {
                    if (!this.shrunk) 
                    {
                        if (this.movingUp) 
                        {
                            g.drawRegion(this.spriteSheet, 0, this.upFrames[this.frameIndex] * this.frameSize, this.frameWidth, this.frameSize, 0, this.x, this.depth, 0);
                        }
                        if (this.movingDown) 
                        {
                            g.drawRegion(this.spriteSheet, 0, this.downFrames[this.frameIndex] * this.frameSize, this.frameWidth, this.frameSize, 0, this.x, this.depth, 0);
                        }
                        if (this.movingLeft) 
                        {
                            g.drawRegion(this.spriteSheet, 0, this.leftFrames[this.frameIndex] * this.frameSize, this.frameWidth, this.frameSize, 0, this.x, this.depth, 0);
                        }
                        if (this.movingRight) 
                        {
                            g.drawRegion(this.spriteSheet, 0, this.rightFrames[this.frameIndex] * this.frameSize, this.frameWidth, this.frameSize, 0, this.x, this.depth, 0);
                        }
                    } 
                    else 
                    {
                        if (this.movingUp) 
                        {
                            // Shrunk frames draw only the top (24 / 3) << 1 = 16 px of each row,
                            // since division binds tighter than the shift.
                            g.drawRegion(this.spriteSheet, 0, this.upFrames[this.frameIndex] * this.frameSize, this.frameWidth, this.frameSize / 3 << 1, 0, this.x, this.depth, 0);
                        }
                        if (this.movingDown) 
                        {
                            g.drawRegion(this.spriteSheet, 0, this.downFrames[this.frameIndex] * this.frameSize, this.frameWidth, this.frameSize / 3 << 1, 0, this.x, this.depth, 0);
                        }
                        if (this.movingLeft) 
                        {
                            g.drawRegion(this.spriteSheet, 0, this.leftFrames[this.frameIndex] * this.frameSize, this.frameWidth, this.frameSize / 3 << 1, 0, this.x, this.depth, 0);
                        }
                        if (this.movingRight) 
                        {
                            g.drawRegion(this.spriteSheet, 0, this.rightFrames[this.frameIndex] * this.frameSize, this.frameWidth, this.frameSize / 3 << 1, 0, this.x, this.depth, 0);
                        }
                    }
                } 
                else 
                {
                    g.drawRegion(this.spriteSheet, 0, 12 * this.frameSize, this.frameWidth, this.frameSize, 0, this.x, this.depth, 0);
                    Fonts.font.drawString(g, "+25", this.x + this.frameWidth / 2, this.popupY, 2);
                }
                break;
            default:
                break;
        }
    }

    // 0 = up, 1 = down, 2 = left, 3 = right, 4 = stop
    private void setDirection(int dir) 
    {
        // Every real direction clears the other three flags, which keeps at most one movement
        // block active in update.
        switch (dir) 
        {
            case 0:
                this.movingUp = true;
                this.movingDown = false;
                this.movingLeft = false;
                this.movingRight = false;
                break;
            case 1:
                this.movingUp = false;
                this.movingDown = true;
                this.movingLeft = false;
                this.movingRight = false;
                break;
            case 2:
                this.movingUp = false;
                this.movingDown = false;
                this.movingLeft = true;
                this.movingRight = false;
                break;
            case 3:
                this.movingUp = false;
                this.movingDown = false;
                this.movingLeft = false;
                this.movingRight = true;
                break;
            case 4:
                this.movingUp = false;
                this.movingDown = false;
                this.movingLeft = false;
                this.movingRight = false;
                break;
            default:
                break;
        }
        // Any real direction change on a type 4 enemy ends its canTurn allowance, so the
        // corner-steering branch in update fires only until its first turn.
        if (dir != 4 && this.type == 4) 
        {
            this.canTurn = false;
        }
    }
}
