/*
 * Plays one looping MIDI resource at a time through a shared static MMAPI player. Volume is a
 * stored step, scaled by 20 onto the 0 to 100 VolumeControl level. play() replaces any current
 * player, and setVolume() starts or stops the player and updates the playing flag.
 */
import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class MusicPlayer implements Runnable 
{
  /**
   * Single player shared by play and setVolume; it may still reference a closed player if creating
   * a new one failed.
   */
  private static Player player;
  // A boolean that says the sound should run
  public static boolean playing;
  /**
   * Stored volume step; 0 keeps new players from starting, and since the level is volume*20, a
   * step of 5 reaches the VolumeControl maximum of 100.
   */
  public static int volume;
  private static int lastState = -1;

  public MusicPlayer() 
  { }

  public static void play( String fileName ) 
  {
      // A running player is stopped, and any existing player is closed, before the new one is
      // created, so only one player holds the audio.
      if( player != null ) 
      {
    	 if( player.getState() == Player.STARTED )
         {
    		 try
    		 {
    			 player.stop();
    		 }
    		 catch( MediaException e ) 
    		 {
    			 e.printStackTrace();
    		 }
         }    
         player.close();
         playing = false;
      }    
      try 
      {
          player = Manager.createPlayer
          ( 
            "".getClass().getResourceAsStream( fileName ), 
            "audio/midi" 
          );
          
          // A loop count of -1 makes the player repeat indefinitely.
          player.setLoopCount( -1 );
          // With volume 0 the player is created but not started and playing stays false; a later
          // setVolume with a positive value starts it.
          if( volume > 0 )
          {
              player.start();         
              VolumeControl v = 
              (VolumeControl)player.getControl( "VolumeControl" );     
              v.setLevel( volume * 20 ); 
              playing = true;
          }
    } 
    catch( IOException e ) 
    {
        e.printStackTrace();
    } 
    catch( MediaException e ) 
    {
        e.printStackTrace();
    }
  }
  
  public static void setVolume( int newVol )
  {
	  // The CLOSED check skips a player that play closed before a failed createPlayer.
	  if( player != null && player.getState() != Player.CLOSED )
	  {
		  try
		  {
			  if( newVol > 0 )
			  {
		          player.start();         
		          VolumeControl v = 
		          (VolumeControl)player.getControl( "VolumeControl" );     
		          v.setLevel( newVol * 20 );
			  }
			  else
			  {
				  player.stop();
			  }
		  }
		  catch( MediaException e ) 
		  {
			  e.printStackTrace();
		  }
	  }
	  // Stored even when there is no player, so the next play uses it.
	  volume = newVol;
  }

  public final void run() 
  {
  }
}
