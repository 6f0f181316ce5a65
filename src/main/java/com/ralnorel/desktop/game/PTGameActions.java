/*
 * Gives static entry points for game events, each forwarding to the matching GameX method. endGame
 * and doubleCup also save the game. Its values are copied through the game's getters onto a new
 * object from the XML ObjectFactory and marshalled to a fresh file in the classpath game
 * directory.
 */
package com.ralnorel.desktop.game;

import com.ralnorel.desktop.PTConstants;
import com.ralnorel.system.game.GameX;
import com.ralnorel.xml.game.G;
import com.ralnorel.xml.game.ObjectFactory;
import com.ralnorel.xml.utils.XmlConstants;

import java.io.File;
import java.io.FileWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

public class PTGameActions
{
  public static void recordShot(GameX game, int rackIndex, String cup, int team_id, String player_id)
  {
    game.recordShot(rackIndex, cup, team_id, player_id);
  }
  
  public static void recordKO(GameX game, int rackIndex, String cup, int team_id)
  {
    game.recordKO(rackIndex, cup, team_id);
  }
  
  public static void undoLastShot(GameX game)
  {
    game.undoLastShot();
  }
  
  public static void endGame(GameX game, int team_id)
  {
    game.endGame(team_id);
    try
    {
      File dir = new File(PTGameActions.class.getResource(PTConstants.GAMEDIR_URL).getFile());
      // Each file name is the game prefix plus the current time in milliseconds, so saves made in
      // different milliseconds get separate files.
      File f = new File(dir.getAbsoluteFile() + "/" + PTConstants.GAME_PREFIX + System.currentTimeMillis() + ".xml");
      
      FileWriter fw = null;
      try
      {
        fw = new FileWriter(f);
        
        G g = new ObjectFactory().createG();
        g.setL(game.getL());
        g.setL1(game.getL1());
        g.setL2(game.getL2());
        g.setG(game.getG());
        g.setW(game.getW());
        g.setO(game.getO());
        g.setGl(game.getGl());
        g.setT1(game.getT1());
        g.setT2(game.getT2());
        
        JAXBContext context = JAXBContext.newInstance(XmlConstants.GAME_XML_PATH);
        Marshaller marshaller = context.createMarshaller();
        marshaller.marshal(g, fw);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      finally
      {
        if (fw != null)
        {
          // An exception from close lands in the outer catch, which only prints it.
          fw.close();
          fw = null;
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  public static void doubleCup(GameX game, int rackIndex, String cup, int team_id)
  {
    game.doubleCup(rackIndex, cup, team_id);
    // The cup is recorded first. endGame is then called with the same team_id, which also writes
    // the game file.
    endGame(game, team_id);
  }
  
  public static void overtime(GameX game)
  {
    game.overtime();
  }
}
