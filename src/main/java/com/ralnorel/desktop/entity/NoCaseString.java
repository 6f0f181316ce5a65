/*
 * Wraps a string so that sorted maps order it ignoring case, by comparing upper-cased forms: "bob"
 * and "BOB" compare equal and share one TreeMap key.
 */
package com.ralnorel.desktop.entity;

public class NoCaseString
  implements Comparable<NoCaseString>
{
  private String _string;
  
  public NoCaseString(String string)
  {
    this._string = string;
  }
  
  public String toString()
  {
    return getString();
  }
  
  public String getString()
  {
    return this._string;
  }
  
  public void setString(String string)
  {
    this._string = string;
  }

  public int compareTo(NoCaseString o)
  {
    String other = o != null ? o.getString().toUpperCase() : null;
    return getString().toUpperCase().compareTo(other);
  }
}
