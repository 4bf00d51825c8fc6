/*
 * Updates and draws the player character. update steps a short animation, tests the player's
 * hitbox against each enemy in GameScreen3.enemies, applies damage or armor hits, and runs a
 * 20-update invulnerability window with blinking. Lives, item counts, upgrade flags and hit state
 * are static, so they are shared across instances and edited directly by other screens such as the
 * skill shop. draw takes a 24x30 frame from a vertical strip in Assets.titlesObjectImage chosen by
 * state and frame, and shows only the upper part when inside a brick.
 */
import javax.microedition.lcdui.Graphics;

public final class PlayerSprite extends Sprite 
{
  /**
   * Selects the frame set in draw: 0 to 3 map to state0Frames through state3Frames, and any other
   * value draws nothing.
   */
  int state;
  /**
   * Index 0 to 3 into the current frame array; 2 is where each animation run ends.
   */
  private int frame = 2;             // What animation frame are we on?
  private int frameTick = 0;      // Ticks since the animation started
  int width = 24;
  int height = 30;
  
  boolean animating;
  
  /**
   * False during the invulnerability window after a hit; it blocks further damage until update
   * resets it.
   */
  static boolean canBeHit = true;
  /**
   * Counts updates while canBeHit is false and restores canBeHit at 20.
   */
  private int invulnTimer = 0;
  static int lives = 3;
  
  // Item counts
  static int bombCount = 0;
  static int boostCount = 0;
  static int firePower = 5;
  static int speedCount = 0;
  static int speed = 4;
  static int experience = 0;
  static int hammerCount = 0;
  static int breakerCount = 0;
  static int fireCount = 0;
  static int bombletCount = 0;
  static int armorCount = 0;
  
  // State variables
  static boolean doubleBomb;
  static boolean doorSealed;
  static boolean fireThroughBricks;
  static boolean walkThroughBricks;
  static boolean bombletOn;
  static boolean armored;
  
  /**
   * Hits absorbed while armored; the fourth breaks the armor and costs a life.
   */
  static int hitCount = 0;
  
  /**
   * When false, draw skips the player entirely, which makes the sprite blink.
   */
  static boolean blinkOn = true;
  
  static boolean inBrick;
  
  // Animation frames
  private int[] state0Frames = { 5,  6,  7,  8  };
  private int[] state1Frames = { 1,  2,  3,  4  };
  private int[] state2Frames = { 9,  10, 11, 12 };
  private int[] state3Frames = { 13, 14, 15, 16 };

  public PlayerSprite( int startingX, int startingY, int screenWidth ) 
  {
    x = startingX;
    depth = startingY;
    state = 1;
  }

  /**
   * Each call advances the animation, resolves at most one enemy collision, applies an armor
   * break, then runs the invulnerability timer.
   */
  public final void update() 
  {
	if( animating )
	{
	    // The frame changes every 2 ticks: tick 2 gives frame 0, 4 gives 1, 6 gives 2, 8 gives 3,
	    // and tick 9 returns to frame 2 and stops until animating is set again.
	    frameTick++;
	  
		if( frameTick == 2 )
		{
		  frame = 0;
		}
		if( frameTick == 4 )
		{
		  frame = 1;
		}
		if( frameTick == 6 )
		{
		  frame = 2;
		}
		if( frameTick == 8 )
		{
		  frame = 3;
		}
		if( frameTick == 9 )
		{
		  frame = 2;
		  frameTick = 0;
		  animating = false;
		}
	}
	
	for( int i = 0; i < GameScreen3.enemies.size(); i++ )
	{
		Enemy enemy = 
		(Enemy)( GameScreen3.enemies.elementAt( i ) );
		// The player box is inset to 18x18 (x+3, depth+7, 24-6 by 30-12); the enemy box is shifted
		// by half its frame plus a margin and shrunk by 10 in width and 4 in height.
		if( Utils.rectsOverlap
		(
			x + 3,
			depth + 7,
			width - 6, 
			height - 12,
			enemy.x + enemy.frameWidth / 2 + 5,
			enemy.depth + enemy.frameSize / 2 + 2,
			enemy.frameWidth - 10,
			enemy.frameSize - 4
		) )
		{	
			// Unarmored example: lives 3, firePower 5 and score 120 become lives 2, firePower 4
			// and score 70; with lives already 0 it sets dying instead, though firePower and score
			// still drop. Armored hits only add to hitCount.
			if( canBeHit )
			{
				if( armored == false )
				{
					if( lives > 0 )
					{
						lives--;
						fireThroughBricks = false;
						walkThroughBricks = false;
						bombletOn = false;
						doubleBomb = false;
					}
					else
					{
						GameScreen3.dying = true;
					}
					if( firePower > 1 )
					{
						firePower--;
					}
					GameScreen3.score -= 50;
					if( GameScreen3.score < 0 )
					{
						GameScreen3.score = 0;
					}
				}
				else
				{
					hitCount++;
				}
				canBeHit = false;
			}
			// Leaves the loop on the first overlap, even when the hit was ignored, so only one
			// enemy is handled per update.
			break;
		}
	}
	
	// Breaking the armor applies the same penalty as an unarmored hit, also clears doorSealed, and
	// removes the armor.
	if( hitCount == 4 )
	{
		if( lives > 0 )
		{
			lives--;
			fireThroughBricks = false;
			walkThroughBricks = false;
			doorSealed = false;
			bombletOn = false;
			doubleBomb = false;
		}
		else
		{
			GameScreen3.dying = true;
		}
		if( firePower > 1 )
		{
			firePower--;
		}
		GameScreen3.score -= 50;
		if( GameScreen3.score < 0 )
		{
			GameScreen3.score = 0;
		}
		canBeHit = false;
		hitCount = 0;
		armored = false;
	}
		
	if( canBeHit == false )
	{
		invulnTimer++;
		// Blinking toggles only while no armor hits are pending, so absorbed hits do not flash the
		// sprite.
		if( hitCount == 0 )
		{
			if( blinkOn )
			{
				blinkOn = false;
			}
			else
			{
				blinkOn = true;
			}
		}
	}
	// After 20 updates the window ends and the sprite is forced visible.
	if( invulnTimer >= 20 )
	{
		canBeHit = true;
		blinkOn = true;
		invulnTimer = 0;
	}
  }	

  public final void draw( Graphics g ) 
  {
	if( blinkOn )
	{
	  // Each case draws the full frame unless walkThroughBricks and inBrick are both set, and then
	  // draws a 20 px region ((30/3)<<1); for example, state 1 with frame 2 uses frame number 3 at
	  // source y 90.
	  switch( state ) 
	  {
	    case 0:
	      if( walkThroughBricks == false || ( walkThroughBricks == true && inBrick == false ) )
	      {
			  g.drawRegion
			  ( 
			    Assets.titlesObjectImage,
			    0,
			    state0Frames[ frame ] * height, width, height, 
			    0, x, depth,
			    Graphics.HCENTER | Graphics.VCENTER
			  );
	      }
	      else if( walkThroughBricks == true && inBrick == true )
	      {
			  // Inside a brick: only the upper two thirds, raised by 5
			  g.drawRegion
			  ( 
			    Assets.titlesObjectImage,
			    0,
			    state0Frames[ frame ] * height, width, ( height / 3 ) << 1, 
			    0, x, depth - 5,
			    Graphics.HCENTER | Graphics.VCENTER
			  );
	      }
		  break;
	    case 1:
	      if( walkThroughBricks == false || ( walkThroughBricks == true && inBrick == false ) )
	      {
			  g.drawRegion
			  ( 
			    Assets.titlesObjectImage,
			    0,
			    state1Frames[ frame ] * height, width, height, 
			    0, x, depth,
			    Graphics.HCENTER | Graphics.VCENTER
			  );
	      }
	      else if( walkThroughBricks == true && inBrick == true )
	      {
			  g.drawRegion
			  ( 
			    Assets.titlesObjectImage,
			    0,
			    state1Frames[ frame ] * height, width, ( height / 3 ) << 1, 
			    0, x, depth - 5,
			    Graphics.HCENTER | Graphics.VCENTER
			  );		  
		  }
		  break;  
	    case 2:
	      if( walkThroughBricks == false || ( walkThroughBricks == true && inBrick == false ) )
	      {
			  g.drawRegion
			  ( 
			    Assets.titlesObjectImage,
			    0,
			    state2Frames[ frame ] * height, width, height, 
			    0, x, depth,
			    Graphics.HCENTER | Graphics.VCENTER
			  );
	      }
	      else if( walkThroughBricks == true && inBrick == true )
	      {
			  g.drawRegion
			  ( 
			    Assets.titlesObjectImage,
			    0,
			    state2Frames[ frame ] * height, width, ( height / 3 ) << 1, 
			    0, x, depth - 5,
			    Graphics.HCENTER | Graphics.VCENTER
			  );		  
		  }
		  break;  
	    case 3:
	      if( walkThroughBricks == false || ( walkThroughBricks == true && inBrick == false ) )
	      {
			  g.drawRegion
			  ( 
			    Assets.titlesObjectImage,
			    0,
			    state3Frames[ frame ] * height, width, height, 
			    0, x, depth,
			    Graphics.HCENTER | Graphics.VCENTER
			  );
	      }
	      else if( walkThroughBricks == true && inBrick == true )
	      {
			  g.drawRegion
			  ( 
			    Assets.titlesObjectImage,
			    0,
			    state3Frames[ frame ] * height, width, ( height / 3 ) << 1, 
			    0, x, depth - 5,
			    Graphics.HCENTER | Graphics.VCENTER
			  );		  
		  }
		  break;  
	  }
	}
  }
}
