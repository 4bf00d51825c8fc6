/**
 * Callback with an empty apply; the constructor ignores its screen argument.
 */
final class NoRewardC implements Callback 
{
	NoRewardC( GameScreen2 screen ) { }

	public final void apply() { }
}
