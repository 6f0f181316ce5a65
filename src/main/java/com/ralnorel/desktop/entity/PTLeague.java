/*
 * Holds one league's id, name and parent id together with its users, indexed twice: by user id in
 * users and by case-insensitive user name in userNames. PTLeagueDB builds these while loading
 * league XML files.
 */
package com.ralnorel.desktop.entity;

import java.util.Map;
import java.util.TreeMap;

public class PTLeague
{
  private String id;
  private String name;
  private String parent_id;
  private Map<String, PTUser> users = new TreeMap();
  private Map<NoCaseString, PTUser> userNames = new TreeMap<NoCaseString, PTUser>();
  
  public PTLeague(String id, String name, String parent_id)
  {
    this.id = id;
    this.name = name;
    this.parent_id = parent_id;
  }
  
  public void addUser(String id, String name, String first_name, String last_name, String expiration_date)
  {
    this.users.put(id, new PTUser(id, name, last_name, first_name, expiration_date));
    // A second, separate PTUser is built for the name map, so the two maps never share an
    // instance. A name that differs only in case from an earlier one replaces that entry.
    userNames.put(new NoCaseString(name), new PTUser(id, name, last_name, first_name, expiration_date));
  }
  
  public Map<String, PTUser> getUsers()
  {
    return this.users;
  }
  
  public Map<NoCaseString, PTUser> getUserNames()
  {
    return this.userNames;
  }
  
  public String getName()
  {
    return this.name;
  }
  
  public String getParent_id()
  {
    return this.parent_id;
  }
  
  public String getId()
  {
    return this.id;
  }
  
  public void print()
  {
    System.out.println("League: ");
    
    System.out.println("**id: " + this.id);
    System.out.println("**name: " + this.name);
    System.out.println("**parent_id: " + this.parent_id);
  }
}
