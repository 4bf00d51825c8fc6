/*
 * Shop screen where the player spends GameScreen3.score on items. tick reads taps to move the
 * selection, buy or leave. animate wraps the selection, sets its cost and name, and drives the
 * bobbing arrow and a wave along the title. paint draws a carousel of nine item icons with the
 * selected one centred. A purchase the score cannot cover opens a pause dialog that offers the
 * point-buying screen; purchases increment PlayerSprite's static counters directly, and clearKeys
 * at the end of each tick makes each tap count once.
 */
import javax.microedition.lcdui.Graphics;

public final class SkillScreen extends BaseScreen
{
	/**
	 * Selected item, 0 to 8; tick can push it to -1 or 9, and animate wraps it back before paint,
	 * since the loop runs tick, animate, then paint.
	 */
	int skillIndex = 0;
	
	/**
	 * x offset of each title letter from the title's left edge.
	 */
	private int[] letterOffsets;
	
	/**
	 * y of the lifted title letter, toggling between screenHeight/10-7 and screenHeight/10-10.
	 */
	private int highlightY = screenHeight / 10 - 7;
	private int highlightIndex = 0;
	private int frameCounter = 0;
	/**
	 * y of the arrow above the selected item, alternating between screenHeight/3-40 and
	 * screenHeight/3-35.
	 */
	private int bobOffset = screenHeight / 3 - 40;
	private int bobTimer = 0;
	
	/**
	 * When true, the next animate rebuilds letterOffsets from the current title.
	 */
	static boolean needsInit = true;
	
	/**
	 * Price of the selected item, set on each animate from skillIndex.
	 */
	private int skillCost = 0;
	
	/**
	 * True while the not-enough-points dialog is shown; tick then reads only the dialog's answer.
	 */
	private boolean paused;
	
	private int spare = 0;
	
	private String skillName;
	
	public SkillScreen()
	{
		letterOffsets = new int[GameStrings.shopTitle.length()];
	}
	
	public final void tick()
	{
		if( !paused )
		{
			// Left and right taps only step the index; wrapping waits for animate.
			if ( GameCanvas.keyTapped[ GameCanvas.NUM4 ] ) skillIndex--;
			if ( GameCanvas.keyTapped[ GameCanvas.NUM6 ] ) skillIndex++;
			if ( GameCanvas.keyTapped[ GameCanvas.RIGHT_SOFT ] ) GameCanvas.game.show();
			if ( GameCanvas.keyTapped[ GameCanvas.LEFT_SOFT ] ) GameCanvas.buyPoint.show();
			if ( GameCanvas.keyTapped[ GameCanvas.NUM5 ] )
			{				
				// For example, with score 450, buying index 0 (cost 200) adds a bomb and leaves
				// 250, while buying index 4 (cost 500) opens the dialog instead.
				if ( GameScreen3.score >= skillCost )
				{
					switch( skillIndex )
					{
					case 0:
						PlayerSprite.bombCount++;
						break;
					case 1:
						PlayerSprite.boostCount++;
						break;
					case 2:
						PlayerSprite.speedCount++;
						break;
					case 3:
						PlayerSprite.hammerCount++;
						break;
					case 4:
						PlayerSprite.breakerCount++;
						break;
					case 5:
						PlayerSprite.fireCount++;
						break;
					case 6:
						PlayerSprite.bombletCount++;
						break;
					case 7:
						PlayerSprite.armorCount++;
						break;
					case 8:
						PlayerSprite.lives++;
						break;
					}
					GameScreen3.score -= skillCost;
				}
				else
				{
					paused = true;
				}
			}
			// Clearing here removes the tap that opened the dialog before the paused block below
			// runs, so the dialog answers only from the next tick on.
			GameCanvas.clearKeys();
		}
		if( paused )
		{
			// Yes (NUM5 or left soft) closes the dialog and leaves for the point-buying screen; no
			// (right soft) just closes the dialog.
			if ( GameCanvas.keyTapped[ GameCanvas.NUM5 ]  
			 || GameCanvas.keyTapped[ GameCanvas.LEFT_SOFT ] )
			{
				paused = false;
				GameCanvas.buyPoint.show();
			}
			if ( GameCanvas.keyTapped[ GameCanvas.RIGHT_SOFT ] )
			{
				paused = false;
			}
		}
		GameCanvas.clearKeys();
	}
	
	public final void animate()
	{
		// Every third call moves the arrow between two heights 5 px apart; for example,
		// screenHeight 320 gives 66 and 71.
		bobTimer++;
		
		if( bobTimer == 3 )
		{
			if( bobOffset == screenHeight / 3 - 40 )
			{
				bobOffset = screenHeight / 3 - 35;
			}
			else
			{
				bobOffset = screenHeight / 3 - 40;
			}
			bobTimer = 0;
		}
		
		if( needsInit )
		{
			letterOffsets = new int[ GameStrings.shopTitle.length() ];
			for( int i = 0; i < GameStrings.shopTitle.length(); i++ )
			{
				// Offsets are running sums of the widths of the preceding characters: if the first
				// two letters are 7 px and 8 px wide, the offsets begin 0, 7, 15.
				if( i == 0 ) letterOffsets[ i ] = 0;
				else letterOffsets[ i ] = letterOffsets[ i - 1 ] + Fonts.defaultFont.stringWidth(GameStrings.shopTitle.charAt(i - 1) + "");
			}
			needsInit = false;
		}
		for( int i = 0; i < MainMenu.sprites.size(); i++ )
		{
			( (Sprite2)( MainMenu.sprites.elementAt( i ) ) ).update();
		}	
		
		if( GameStrings.shopTitle.length() > 0 
		 && highlightIndex < GameStrings.shopTitle.length() )
		{
			// Each letter is highlighted for 5 calls: the first two toggle highlightY, lifting the
			// letter 3 px for one call and then dropping it back, before the highlight moves on.
			frameCounter++;
			if( frameCounter <= 2 )
			{
				if( highlightY == screenHeight / 10 - 7 )
				{
					highlightY = screenHeight / 10 - 10;
				}
				else
				{
					highlightY = screenHeight / 10 - 7;
				}
			}
			
			if( frameCounter == 5 )
			{
				highlightIndex++;	
				frameCounter = 0;
			}
		}
		// After the last letter the highlight rests for 15 calls before restarting at letter 0;
		// with an empty title this branch just keeps counting to 15 and resetting.
		if( highlightIndex == GameStrings.shopTitle.length() )
		{
			frameCounter++;
			if( frameCounter >= 15 )
			{
				highlightIndex = 0;
				frameCounter = 0;
			}
		}
		
		// Wraps the carousel so that 9 becomes 0 and -1 becomes 8.
		if( skillIndex == 9 ) skillIndex = 0;
		if( skillIndex == -1 ) skillIndex = 8;
		
		// Costs by index are 200, 300, 200, 300, 500, 500, 300, 500, 200, in the same order as the
		// counters tick increments, where index 8 adds a life.
		switch( skillIndex )
		{
		case 0:
			skillCost = 200;
			skillName = "Bom";
			break;
		case 1:
			skillCost = 300;
			skillName = "T\u0103ng S\u1ee9c";
			break;
		case 2:
			skillCost = 200;
			skillName = "T\u1ed1c \u0110\u1ed9";
			break;
		case 3:
			skillCost = 300;
			skillName = "B\u00faa Th\u1ea7n";
			break;
		case 4:
			skillCost = 500;
			skillName = "B\u00f9a Xuy\u00ean G\u1ea1ch";
			break;
		case 5:
		    skillCost = 500;
		    skillName = "L\u1eeda Th\u1ea7n";
			break;
		case 6:
			skillCost = 300;
			skillName = "Bom Bi";
			break;
		case 7:
			skillCost = 500;
			skillName = "\u00e1o Gi\u00e1p";
			break;
		case 8:
			skillCost = 200;
			skillName = "M\u1ea1ng";
			break;
		}
	}
	
	public final void paint(Graphics g)
	{
		g.setColor( 0xa0e2fe );
		g.fillRect( 0, 0, screenWidth, screenHeight );
		
		for( int i = 0; i < MainMenu.sprites.size(); i++ )
		{
			( (Sprite2)( MainMenu.sprites.elementAt( i ) ) ).paint( g );
		}
		
		// Each letter is drawn alone at the centred title's left edge plus its offset, and only
		// the highlighted letter uses highlightY.
		if( GameStrings.shopTitle.length() > 0 )
		{
			for( int i = 0; i < GameStrings.shopTitle.length(); i++ )
			{
				if( highlightIndex != i )
				{
					Fonts.defaultFont.drawString
					( 
						g, 
						GameStrings.shopTitle.charAt( i ) + "", 
						( centerX - Fonts.defaultFont.stringWidth( GameStrings.shopTitle ) / 2 )  
					  + ( letterOffsets[ i ] ),
						screenHeight / 10 - 7,
						2 
					);
				}
				else
				{
					Fonts.defaultFont.drawString
					( 
						g, 
						GameStrings.shopTitle.charAt( i ) + "", 
						( centerX - Fonts.defaultFont.stringWidth( GameStrings.shopTitle ) / 2 )  
					  + ( letterOffsets[ i ] ),
						highlightY,
						2 
					);
				}
			}
		}
		
		// Transform 1 mirrors the arrow and rotates it by 180 degrees
		g.drawRegion
		( 
			Assets.arrowUpImage, 0, 0, 12, 7, 
			1, centerX, bobOffset, 
			Graphics.HCENTER | Graphics.VCENTER 
		);
		
		// An item d steps from the selection is drawn 48 px per step to the side ((d*24)<<1) and
		// 10 px lower per step, and icons come from every other 24 px row of itemImage (source y
		// i*48); for example, with selection 3, item 5 lands at centerX+96, screenHeight/3+20.
		for( int i = 0; i < 9; i++ )
		{
			if( i == skillIndex )
			{
				g.drawRegion
				( 
					Assets.itemImage, 
					0, 
					i * 2 * 24, 
					24, 
					24, 
					0, 
					centerX, 
					screenHeight / 3, 
					Graphics.HCENTER | Graphics.VCENTER 
				);
			}
			else
			{
				if( i < skillIndex )
				{
					g.drawRegion
					( 
						Assets.itemImage, 
						0, 
						i * 2 * 24, 
						24, 
						24, 
						0, 
						centerX - ( ( skillIndex - i ) * 24 << 1 ), 
						screenHeight / 3 + ( skillIndex - i ) * 10, 
						Graphics.HCENTER | Graphics.VCENTER 
					);
				}
				else
				{
					g.drawRegion
					( 
						Assets.itemImage, 
						0, 
						i * 2 * 24, 
						24, 
						24, 
						0, 
						centerX + ( ( i - skillIndex ) * 24 << 1 ), 
						screenHeight / 3 + ( i - skillIndex ) * 10, 
						Graphics.HCENTER | Graphics.VCENTER
					);
				}
				// Near the ends the empty side is filled by wrapping: selection 0 draws items 8
				// and 7 one and two steps to the left, selection 1 draws item 8 two steps left,
				// and selections 7 and 8 mirror this with items 0 and 1 on the right.
				if( skillIndex <= 1 )
				{
					for( int j = 0; j < 2 - skillIndex; j++ )
					{
						g.drawRegion
						( 
							Assets.itemImage, 
							0, 
							( 8 - j ) * 2 * 24, 
							24, 
							24, 
							0, 
							centerX - ( ( j + 1 + skillIndex ) * 24 << 1 ),
							screenHeight / 3 + ( j + 1 + skillIndex ) * 10,
							Graphics.HCENTER | Graphics.VCENTER 
						);
					}
				}
				else if( skillIndex >= 7 )
				{
					for( int j = 0; j < skillIndex - 6; j++ )
					{
						g.drawRegion
						( 
							Assets.itemImage, 
							0, 
							j * 2 * 24, 
							24, 
							24, 
							0, 
							centerX + ( ( j + 9 - skillIndex ) * 24 << 1 ), 
							screenHeight / 3 + ( j + 9 - skillIndex ) * 10,
							Graphics.HCENTER | Graphics.VCENTER 
						);
					}
				}
			}
		}
		
		Fonts.largeFont.drawString
		(
			g, 
			skillCost + " point", 
			centerX, 
			screenHeight / 3 + 30,
			3 
		);
		
		// Description lines are 15 px apart and share one x, which centres the first line as
		// measured with smallFont.
		for( int i = 0; i < GameStrings.itemDescriptions[ skillIndex ].length; i++ )
		{
			Fonts.titleFont.drawString
			( 
				g, 
				GameStrings.itemDescriptions[ skillIndex ][ i ], 
				( BaseScreen.screenWidth - 
				Fonts.smallFont.stringWidth( GameStrings.itemDescriptions[ skillIndex ][ 0 ] ) ) / 2, 
				centerY + 10 + i * 15,
				0
			);
		}
		
		// Dialog labels put yes on the left and no on the right, matching the keys tick reads
		// while paused.
		if( paused )
		{
			g.drawImage( Assets.nenHelpImage, centerX, centerY, Graphics.HCENTER | Graphics.VCENTER );
			for( int i = 0; i < GameStrings.pointsMessages.length; i++ )
			{
				Fonts.mediumFont.drawString
				( 
					g, 
					GameStrings.pointsMessages[ i ], 
					centerX, 
					centerY - 20 + i * 15, 
					3
				);
			}
			Fonts.largeFont.drawString
			(
				g, 
				GameStrings.noLabel, 
				BaseScreen.screenWidth - 10, 
				BaseScreen.screenHeight - 18,
				1
			);
			Fonts.largeFont.drawString
			(
				g, 
				GameStrings.yesLabel,
				10, 
				BaseScreen.screenHeight - 18, 
				0
			);
		}
		
		g.drawImage( Assets.coinImage, 5, 5, Graphics.LEFT | Graphics.TOP );
		Fonts.mediumFont.drawString
		(
			g, 
			GameScreen3.score + " point", 
			20, 
			5, 
			0
		);
		
		// The bottom bar matches tick: right soft returns to the game, NUM5 buys, and left soft
		// opens point buying.
		if( !paused )
		{
			Fonts.largeFont.drawString
			(
				g, 
				GameStrings.backLabel, 
				BaseScreen.screenWidth - 10, 
				BaseScreen.screenHeight - 18,
				1
			);
			Fonts.largeFont.drawString
			(
				g, 
				GameStrings.buyLabel, 
				centerX, 
				BaseScreen.screenHeight - 18, 
				2
			);
			Fonts.largeFont.drawString
			(
				g, 
				GameStrings.buyPointLabel,
				10, 
				BaseScreen.screenHeight - 18, 
				0 
			);
		}
	}
}
