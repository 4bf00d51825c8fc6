import javax.microedition.lcdui.Graphics;

/** Base class for sprites that are sorted by depth. */

public abstract class Sprite {

	//position
	int x;

	//depth
	int depth; 

	/** Draw the sprite. */
	public abstract void draw(Graphics g);
	
}
