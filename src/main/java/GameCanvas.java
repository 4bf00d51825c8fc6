/*
 * Runs the game on a full-screen MIDP canvas. The constructor shares the screen size, loads
 * strings, builds every screen into static fields and shows the splash. start() then launches a
 * thread whose loop ticks, animates and repaints the current screen about every 50 ms. Key events
 * become flags in two static arrays, indexed by the NUM/STAR/POUND/soft-key constants, which
 * screens read during tick and reset with clearKeys or clearTaps. keyDown tracks held keys and is
 * cleared on release, while keyTapped latches a press until cleared, so a press made between two
 * ticks is still seen once.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public final class GameCanvas extends Canvas implements Runnable {
  // Use a second thread as the game loop
  private Thread gameThread;
  // A boolean that says the game should run
  boolean running = true;
  private static SplashScreen splash;
  /**
   * Held state per slot: true from keyPressed until keyReleased or clearKeys.
   */
  public static boolean[] keyDown = new boolean[ 21 ];
  /**
   * Press latch per slot: set in keyPressed and not reset on release, only by clearKeys or
   * clearTaps; STAR and POUND never set it.
   */
  public static boolean[] keyTapped = new boolean[ 21 ];
  public static MainMenu mainMenu;
  public static GameScreen3 game;
  public static HelpScreen help;
  public static GameScreen strength;
  public static SkillScreen shop;
  /**
   * The screen that run ticks and animates and that paint draws; it must be non-null before
   * start() or the first paint.
   */
  public static BaseScreen screen;
  public static GameScreen2 buyPoint;
  /**
   * Four strings: index 0 is built from teamCode and the other three are fixed.
   */
  public static String[] dialNumbers;
  public static IntroScreen story;
  public static MenuScreen preferences;
  private static int teamCode = 6;

  /**
   * Slot indices into keyDown and keyTapped; each digit uses its own value, and 12 and 13 are the
   * soft keys.
   */
  public final static int NUM0 = 0;
  public final static int NUM1 = 1;
  public final static int NUM2 = 2;
  public final static int NUM3 = 3;
  public final static int NUM4 = 4;
  public final static int NUM5 = 5;
  public final static int NUM6 = 6;
  public final static int NUM7 = 7;
  public final static int NUM8 = 8;
  public final static int NUM9 = 9;
  public final static int STAR = 10;
  public final static int POUND = 11;
  public final static int RIGHT_SOFT = 13;
  public final static int LEFT_SOFT = 12;

  public GameCanvas() 
  {
    dialNumbers = new String[ 4 ];
    dialNumbers[ 0 ] = "TEAM BUY " + teamCode;
    dialNumbers[ 1 ] = "sms://1001";
    dialNumbers[ 2 ] = "sms://1002";
    dialNumbers[ 3 ] = "sms://1003";
    setFullScreenMode(true);
    Utils.buildReversedCurve();
    // Share the screen size with all screens
    BaseScreen.screenWidth = getWidth();
    BaseScreen.screenHeight = getHeight();
    // For example, a 240x320 display gives centerX 120 and centerY 160.
    BaseScreen.centerX = getWidth() / 2;
    BaseScreen.centerY = getHeight() / 2;
    // Strings and the BaseScreen sizes are set before any screen is built, because SkillScreen's
    // constructor sizes letterOffsets from GameStrings.shopTitle and its field initialisers read
    // screenHeight.
    GameStrings.loadLanguage();
    splash  	 = new SplashScreen();
    strength  	 = new GameScreen();
    game 		 = new GameScreen3();
    mainMenu 	 = new MainMenu();
    help   		 = new HelpScreen();
    shop  		 = new SkillScreen();
    buyPoint 	 = new GameScreen2();
    story 		 = new IntroScreen();
    preferences  = new MenuScreen();
    // The splash is shown only after every screen field has been filled.
    splash.show();
  }

  public final void start() 
  {
    // Each call makes a new thread running run(), which loops until running is false.
    gameThread = new Thread(this);
    gameThread.start();
  }

  protected final void keyPressed( int inputKeyCode ) 
  {
	// Letter keys w e r / s d f / z x c stand in for keypad 1 to 9 in the same 3x3 layout, and raw
	// code -5 also counts as 5.
	switch( inputKeyCode )
	{
	case Canvas.KEY_NUM0:
		keyDown[ NUM0 ] = true;
		keyTapped[ NUM0 ] = true;
	    break;
    case Canvas.KEY_NUM1: case 'w': case 'W':
    	keyDown[ NUM1 ] = true;
    	keyTapped[ NUM1 ] = true;
    	break;
    case Canvas.KEY_NUM2: case 'e': case 'E':
    	keyDown[ NUM2 ] = true;
    	keyTapped[ NUM2 ] = true;
    	break;
    case Canvas.KEY_NUM3: case 'r': case 'R':
    	keyDown[ NUM3 ] = true;
    	keyTapped[ NUM3 ] = true;
    	break;
    case Canvas.KEY_NUM4: case 's': case 'S':
    	keyDown[ NUM4 ] = true;
    	keyTapped[ NUM4 ] = true;
    	break;
    case Canvas.KEY_NUM5: case 'd': case 'D': case -5:
    	keyDown[ NUM5 ] = true;
    	keyTapped[ NUM5 ] = true;
    	break;
    case Canvas.KEY_NUM6: case 'f': case 'F':
    	keyDown[ NUM6 ] = true;
    	keyTapped[ NUM6 ] = true;
    	break;
    case Canvas.KEY_NUM7: case 'z': case 'Z':
    	keyDown[ NUM7 ] = true;
    	keyTapped[ NUM7 ] = true;
    	break;
    case Canvas.KEY_NUM8: case 'x': case 'X':
    	keyDown[ NUM8 ] = true;
    	keyTapped[ NUM8 ] = true;
	    break;
    case Canvas.KEY_NUM9: case 'c': case 'C':
    	keyDown[ NUM9 ] = true;
		keyTapped[ NUM9 ] = true;
    	break;
    case Canvas.KEY_STAR:
    	keyDown[ STAR ] = true;
    	break;
    case Canvas.KEY_POUND:
    	keyDown[ POUND ] = true;
    	break;
    // Raw codes -7 and -6 fill the right and left soft-key slots.
    case -7:
    	keyDown[ RIGHT_SOFT ] = true;
    	keyTapped[ RIGHT_SOFT ] = true;
    	break;
    case -6:
    	keyDown[ LEFT_SOFT ] = true;
    	keyTapped[ LEFT_SOFT ] = true;
    	break;
    default:
    	// Keys without a fixed code fall back to their game action
		switch( getGameAction( inputKeyCode ) )
		{
		// Directions reuse keypad slots 2, 8, 4 and 6, and FIRE uses 5, so screens only need to
		// read the digit slots.
		case UP:
			keyDown[ NUM2 ] = true;
			keyTapped[ NUM2 ] = true;
			break;
		case DOWN:
			keyDown[ NUM8 ] = true;
			keyTapped[ NUM8 ] = true;
			break;
		case LEFT:
			keyDown[ NUM4 ] = true;
			keyTapped[ NUM4 ] = true;
			break;
		case RIGHT:
			keyDown[ NUM6 ] = true;
			keyTapped[ NUM6 ] = true;
			break;
		case FIRE:
			keyDown[ NUM5 ] = true;
			keyTapped[ NUM5 ] = true;
			break;
		}
		break;
	}
  }

  protected final void keyReleased( int inputKeyCode ) 
  {
	// Release clears only keyDown, using the same key codes as keyPressed, and keyTapped stays set
	// until a screen clears it.
	switch( inputKeyCode )
	{
	case Canvas.KEY_NUM0:
		keyDown[ NUM0 ] = false;
	    break;
    case Canvas.KEY_NUM1: case 'w': case 'W':
    	keyDown[ NUM1 ] = false;
    	break;
    case Canvas.KEY_NUM2: case 'e': case 'E':
    	keyDown[ NUM2 ] = false;
    	break;
    case Canvas.KEY_NUM3:
    	keyDown[ NUM3 ] = false;
    	break;
    case 'r': case 'R':
    	keyDown[ NUM3 ] = false;
    	break;
    case Canvas.KEY_NUM4: case 's': case 'S':
    	keyDown[ NUM4 ] = false;
    	break;
    case Canvas.KEY_NUM5: case 'd': case 'D': case -5:
    	keyDown[ NUM5 ] = false;
    	break;
    case Canvas.KEY_NUM6: case 'f': case 'F':
    	keyDown[ NUM6 ] = false;
    	break;
    case Canvas.KEY_NUM7:
    	keyDown[ NUM7 ] = false;
    	break;
    case 'z': case 'Z':
    	keyDown[ NUM7 ] = false;
    	break;
    case Canvas.KEY_NUM8: case 'x': case 'X':
    	keyDown[ NUM8 ] = false;
	    break;
    case Canvas.KEY_NUM9:
    	keyDown[ NUM9 ] = false;
    	break;
    case 'c': case 'C':
    	keyDown[ NUM9 ] = false;
    	break;
    case Canvas.KEY_STAR:
    	keyDown[ STAR ] = false;
    	break;
    case Canvas.KEY_POUND:
    	keyDown[ POUND ] = false;
    	break;
    case -7:
    	keyDown[ RIGHT_SOFT ] = false;
    	break;
    case -6:
    	keyDown[ LEFT_SOFT ] = false;
    	break;
    default:
		switch( getGameAction( inputKeyCode ) )
		{
		case UP:
			keyDown[ NUM2 ] = false;
			break;
		case DOWN:
			keyDown[ NUM8 ] = false;
			break;
		case LEFT:
			keyDown[ NUM4 ] = false;
			break;
		case RIGHT:
			keyDown[ NUM6 ] = false;
			break;
		case FIRE:
			keyDown[ NUM5 ] = false;
			break;
		}
		break;
	}
  }

  public static void clearKeys()
  {
	 // Resets both arrays, so a key that is still held reads as up until its next press event.
	 for( int i = 0; i < 21; i++ )
	 {
		 keyDown[ i ] = false;
		 keyTapped[ i ] = false;
	 }
  }
  
  public static void clearTaps()
  {
	 // Keeps the held state and drops only the latched presses.
	 for( int i = 0; i < 21; i++ )
	 {
		 keyTapped[ i ] = false;
	 }
  }
  
  protected final void paint( Graphics g ) 
  {
    // All drawing is delegated to the current screen.
    screen.paint( g );
  }

  // This is where the "game" loop lives
  public final void run() 
  {
    while ( running ) 
    {
      // Each cycle runs tick, then animate, then a repaint forced through serviceRepaints, so
      // drawing finishes before the cycle is timed.
      long now = System.currentTimeMillis();
      // One cycle takes at least 50 ms
      screen.tick();
      screen.animate();
      repaint();
      serviceRepaints();
      long didIt = System.currentTimeMillis() - now;
      try 
      {
        // Sleeps for the rest of the 50 ms budget: a 30 ms cycle sleeps 20 ms, and a 70 ms cycle
        // sleeps only 1 ms.
        if( didIt < 50 ) 
        {
          Thread.sleep( 50 - didIt );
        } 
        else 
        {
          // Even if it takes 0 ms, still stop for a while
          Thread.sleep( 1 );
        }
      } 
      catch ( InterruptedException ignored ) { }
    }
  }
}
