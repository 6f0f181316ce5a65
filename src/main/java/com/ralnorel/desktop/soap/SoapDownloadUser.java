/*
 * Downloads a user's record over SOAP RPC with the given name and password and writes it into the
 * user directory. It then downloads every league the record lists via SoapDownloadLeague. Only
 * when all of these succeed are PTUserDB and PTLeagueDB reloaded, so that the new files appear in
 * memory. Returns false on a fault, a null reply, a refused id, the first failed league or any
 * exception.
 */
package com.ralnorel.desktop.soap;

import com.ralnorel.desktop.PTConstants;
import com.ralnorel.desktop.entity.PTLeagueDB;
import com.ralnorel.desktop.entity.PTUserDB;
import com.ralnorel.xml.user.LeaguesType;
import com.ralnorel.xml.user.UserType;
import com.ralnorel.xml.utils.XmlConstants;

import java.io.File;
import java.io.FileWriter;
import java.io.StringReader;
import java.net.URL;
import java.util.Iterator;
import java.util.Vector;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import org.apache.soap.Constants;
import org.apache.soap.Fault;
import org.apache.soap.rpc.Call;
import org.apache.soap.rpc.Parameter;
import org.apache.soap.rpc.Response;
import org.xml.sax.InputSource;

public class SoapDownloadUser
{
  public static boolean downloadUser(String userName, String password)
  {
    try
    {
      Call call = new Call();
      call.setEncodingStyleURI(Constants.NS_URI_SOAP_ENC);
      call.setTargetObjectURI(XmlConstants.GET_USER_INFO);
      call.setMethodName("getUserInfo");
      Vector params = new Vector();
      params.addElement(new Parameter("userName", String.class, userName, null));
      params.addElement(new Parameter("password", String.class, password, null));
      call.setParams(params);
      Response response = call.invoke(new URL(SoapConfiguration.RPC_URL), XmlConstants.GET_USER_INFO);
      if (!response.generatedFault())
      {
        Parameter result = response.getReturnValue();
        String userXml = (String)result.getValue();
        // the user XML carries the password, so only its presence is logged
        System.out.println("returned with : " + (userXml == null ? "null" : "user data"));
        // A reply that is not a fault but carries no XML string counts as failure, and nothing is
        // written.
        if (userXml == null)
        {
          return false;
        }
        JAXBContext jc = JAXBContext.newInstance(XmlConstants.USER_XML_PATH);
        Unmarshaller unmarshaller = jc.createUnmarshaller();
        UserType user = (UserType)unmarshaller.unmarshal(new InputSource(new StringReader(userXml)));
        
        File resourceDir = new File(SoapDownloadUser.class.getResource(PTConstants.USERDBDIR_URL).getFile());
        File file = new File(resourceDir.getAbsolutePath() + "/" + PTConstants.USERDB_BASE + user.getId() + ".xml");
        // Refuses any id that would place the file anywhere but directly in the user directory.
        // For example, an id "a/b" resolves to a subdirectory.
        if (!resourceDir.getCanonicalFile().equals(file.getCanonicalFile().getParentFile()))
        {
          System.out.println("invalid user id: " + user.getId());
          return false;
        }
        
        FileWriter fw = null;
        try
        {
          fw = new FileWriter(file);
          jc.createMarshaller().marshal(user, fw);
        }
        finally
        {
          if (fw != null)
          {
            fw.close();
            fw = null;
          }
        }
        Iterator iterator = user.getLg().iterator();
        while (iterator.hasNext())
        {
          LeaguesType lType = (LeaguesType)iterator.next();
          // Stops at the first league that fails. The user file and earlier league files stay on
          // disk, but the in-memory databases are not reloaded.
          boolean downloadResult = SoapDownloadLeague.downloadLeague(lType.getId());
          if (!downloadResult) {
            return false;
          }
        }
        System.out.println("reloading dbs");
        // The reload replaces the static maps and collections. References obtained earlier from
        // getUsers or getLeagues keep the old contents.
        PTUserDB.reload();
        PTLeagueDB.reload();
        return true;
      }
      Fault fault = response.getFault();
      System.out.println("Generated Fault");
      System.out.println("  Fault Code = " + fault.getFaultCode());
      System.out.println("  Fault String = " + fault.getFaultString());
      return false;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return false;
  }
}
