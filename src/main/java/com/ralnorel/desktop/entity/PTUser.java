/*
 * Represents a user with login data, names, expiration date, default league and a list of leagues.
 * PTUserDB builds full instances with a password, while PTLeague builds lighter ones through the
 * five-argument constructor.
 */
package com.ralnorel.desktop.entity;

import java.util.ArrayList;

public class PTUser
{
  private String id = null;
  private String name;
  private String passwd;
  private String last_name;
  private String first_name;
  private String expiration_date;
  private String default_league_id;
  private ArrayList<PTLeague> leagues;
	
  public PTUser()
  {
  }
  
  public String toString()
  {
    // Users with an id show as "name (last_name, first_name)". Those from the no-argument
    // constructor keep a null id and show the name alone.
    if (getId() != null) {
      return getName() + " (" + getLast_name() + ", " + getFirst_name() + ")";
    }
    return getName();
  }
  
  public PTUser(String id, String name, String passwd, String last_name,
      String first_name, String expiration_date, String default_league_id)
  {
    this.id = id;
    this.name = name;
    this.passwd = passwd;
    this.last_name = last_name;
    this.first_name = first_name;
    this.expiration_date = expiration_date;
    this.default_league_id = default_league_id;
    this.leagues = new ArrayList();
  }
  
  /**
   * Leaves passwd and default_league_id unset, so they stay null.
   */
  public PTUser(String id, String name, String last_name, String first_name, String expiration_date)
  {
    this.id = id;
    this.name = name;
    this.last_name = last_name;
    this.first_name = first_name;
    this.expiration_date = expiration_date;
    
    this.leagues = new ArrayList();
  }
  
  /**
   * Builds a new PTLeague holding only id, name and parent id. It is not the instance kept by
   * PTLeagueDB and carries no users.
   */
  public void addLeague(String id, String name, String parent_id)
  {
    this.leagues.add(new PTLeague(id, name, parent_id));
  }
  
  public boolean validateLogin(String password)
  {
    // Compares case-sensitively with String.equals against the stored password.
    return this.passwd.equals(password);
  }
  
  public ArrayList getLeagues()
  {
    return this.leagues;
  }
  
  public String getName()
  {
    return this.name;
  }
  
  public String getId()
  {
    return this.id;
  }
  
  public String getLast_name()
  {
    return this.last_name;
  }
  
  public String getFirst_name()
  {
    return this.first_name;
  }
  
  public String getExpiration_date()
  {
    return this.expiration_date;
  }
  
  public String getDefault_league_id()
  {
    return this.default_league_id;
  }
  
  public void print()
  {
    System.out.println("User: ");
    
    System.out.println("**id: " + this.id);
    System.out.println("**name: " + this.name);
    System.out.println("**last_name: " + this.last_name);
    System.out.println("**first_name: " + this.first_name);
    System.out.println("**expiration_date: " + this.expiration_date);
    System.out.println("**default_league_id: " + this.default_league_id);
  }
  
  public void setName(String name)
  {
    this.name = name;
  }
}
