/*
 * Keeps an in-memory index of leagues loaded from XML files in a classpath directory; leagues can
 * be looked up by id or listed in load order. Loading runs once in the static initializer and
 * again whenever reload is called. Each run swaps in a fresh map and collection, then addLeague
 * fills both for every file whose name matches the configured pattern, and each league's users are
 * added to it.
 */
package com.ralnorel.desktop.entity;

import com.ralnorel.desktop.PTConstants;
import com.ralnorel.xml.league.LeagueType;
import com.ralnorel.xml.league.UsersType;
import com.ralnorel.xml.utils.XmlConstants;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

public class PTLeagueDB
{
  /**
   * Keyed by league id. A duplicate id replaces the earlier league here, while leagueCollection
   * keeps both.
   */
  private static Map<String, PTLeague> leagueHashNum;
  private static Collection<PTLeague> leagueCollection;
  
  static
  {
    reload();
  }
  
  public static PTLeague addLeague(String leagueID, String name, String parent_id)
  {
    PTLeague ptl = new PTLeague(leagueID, name, parent_id);
    leagueHashNum.put(leagueID, ptl);
    leagueCollection.add(ptl);
    return ptl;
  }
  
  public static PTLeague getLeagueByID(String leagueID)
  {
    return leagueHashNum.get(leagueID);
  }
  
  /**
   * Returns the live collection, not a copy. Reload replaces it, so a reference taken earlier
   * keeps the old contents.
   */
  public static Collection getLeagues()
  {
    return leagueCollection;
  }
  
  public static void reload()
  {
	  try
	  {
		  leagueHashNum = new HashMap();
		  leagueCollection = new Vector<PTLeague>();
	    
		  File file = null;
	      try
	      {
	        JAXBContext jc = JAXBContext.newInstance(XmlConstants.LEAGUE_XML_PATH);
	        Unmarshaller unmarshaller = jc.createUnmarshaller();
	        // The directory is located through the classpath. If it cannot be found, the exception
	        // is caught and printed below and the index stays empty; if the path is not a
	        // directory, nothing loads.
	        file = new File(PTLeagueDB.class.getResource(PTConstants.LEAGUEDBDIR_URL).getFile());
	        if (file.isDirectory())
	        {
	          String[] files = file.list();
	          for (int i = 0; i < files.length; i++) {
	            if (files[i].matches(PTConstants.LEAGUEDB_COMP_STR))
	            {
	              // a file that fails to load is passed over, so that the files after it still load
	              try
	              {
	                LeagueType lt = (LeagueType)unmarshaller.unmarshal(new File(new StringBuilder()
	                  .append(PTLeagueDB.class.getResource(PTConstants.LEAGUEDBDIR_URL).getFile()).append("/")
	                  .append(files[i]).toString()));
	                PTLeague ptl = addLeague(lt.getId(), lt.getN(), lt.getP());
	                List users = lt.getU();
	                Iterator userIter = users.iterator();
	                while (userIter.hasNext())
	                {
	                  UsersType user = (UsersType)userIter.next();
	                  ptl.addUser(user.getId(), user.getU(), user.getF(), user.getL(), user.getE());
	                }
	              }
	              catch (Exception e)
	              {
	                e.printStackTrace();
	              }
	            }
	          }
	        }
	      }
	      catch (Exception e)
	      {
	        e.printStackTrace();
	      }
	      finally
	      {
	        file = null;
	      }
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
	  }
	}
