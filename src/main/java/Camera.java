/** The view onto the level: GameScreen3 draws under translate(-x, -y), Sprite2 places the level screen at x, y. */
public final class Camera {

	// top left corner of the view, one value for every screen
	static int x, y;

	// eased position and the steps toward x, y
	int smoothX, smoothY, deltaX, deltaY, fracX, fracY;
}
