/*
 * Keeps an in-memory index of users loaded from XML files in a classpath directory; users can be
 * looked up by name or id or listed in load order. The static initializer runs reload once. Reload
 * replaces all three containers with empty ones, then unmarshals every file whose name matches the
 * configured pattern, registers the user through addUser and attaches its leagues.
 * SoapDownloadUser calls reload again after writing new files.
 */
package com.ralnorel.desktop.entity;

import com.ralnorel.desktop.PTConstants;
import com.ralnorel.xml.user.LeaguesType;
import com.ralnorel.xml.user.UserType;
import com.ralnorel.xml.utils.XmlConstants;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

public class PTUserDB
{
  /**
   * TreeMap keys use plain String ordering, so lookup by name is case-sensitive, unlike the
   * NoCaseString map in PTLeague.
   */
  private static Map<String, PTUser> userHashName;
  private static Map<String, PTUser> userHashNum;
  /**
   * The initial Vector is replaced as soon as the static initializer runs reload.
   */
  private static Collection<PTUser> userCollection = new Vector();
  
  static
  {
    reload();
  }
  
  public static PTUser addUser(String userName, String userID, String passwd, String last_name, String first_name, String expiration_date, String default_league_id)
  {
    PTUser ptu = new PTUser(userID, userName, passwd, last_name, first_name, expiration_date, default_league_id);
    // A repeated name or id replaces the earlier user in that map, while userCollection keeps
    // every added user.
    userHashName.put(userName, ptu);
    userHashNum.put(userID, ptu);
    
    userCollection.add(ptu);
    return ptu;
  }
  
  public static PTUser getUserByID(String userID)
  {
    return userHashNum.get(userID);
  }
  
  public static PTUser getUserByName(String userName)
  {
    return userHashName.get(userName);
  }
  
  public static Collection getUsers()
  {
    return userCollection;
  }
  
  public static void reload()
  {
	  try
	  {
		  userHashName = new TreeMap();
		  userHashNum = new TreeMap();
		  userCollection = new Vector();
	    
		  try
	      {
		        JAXBContext jc = JAXBContext.newInstance(XmlConstants.USER_XML_PATH);
		        Unmarshaller unmarshaller = jc.createUnmarshaller();
		        // If the directory resource is missing, the exception is caught and printed and
		        // the index stays empty; if the path is not a directory, nothing loads.
		        File file = new File(PTUserDB.class.getResource(PTConstants.USERDBDIR_URL).getFile());
		        if (file.isDirectory())
		        {
		          String[] files = file.list();
		          for (int i = 0; i < files.length; i++) 
		          {
		            if (files[i].matches(PTConstants.USERDB_COMP_STR))
		            {
		              // a file that fails to load is passed over, so that the files after it still load
		              try
		              {
		                System.out.println(files[i]);
		                UserType user = (UserType)unmarshaller.unmarshal(new File(new StringBuilder()
		                  .append(PTUserDB.class.getResource(PTConstants.USERDBDIR_URL).getFile()).append("/")
		                  .append(files[i]).toString()));
		                PTUser ptu = addUser(user.getU(), user.getId(), user.getP(), user.getL(), user.getF(), user.getE(), user.getD());
		                List leagues = user.getLg();
		                Iterator leagueIter = leagues.iterator();
		                while (leagueIter.hasNext())
		                {
		                  LeaguesType lt = (LeaguesType)leagueIter.next();
		                  ptu.addLeague(lt.getId(), lt.getN(), lt.getP());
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
		    }
		    catch (Exception e)
		    {
		      e.printStackTrace();
		    }
		  }
		}
