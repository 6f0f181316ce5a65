/*
 * Fetches one league over SOAP RPC and stores it as an XML file in the directory that
 * PTLeagueDB.reload reads. The league id is sent as the only parameter. The reply string is
 * unmarshalled, then marshalled again into a file named from the league's id. Returns true only
 * when the file was written; faults, refused ids and any exception give false.
 */
package com.ralnorel.desktop.soap;

import com.ralnorel.desktop.PTConstants;
import com.ralnorel.xml.league.LeagueType;
import com.ralnorel.xml.league.impl.LeagueTypeImpl;
import com.ralnorel.xml.utils.XmlConstants;

import java.io.File;
import java.io.FileWriter;
import java.io.StringReader;
import java.net.URL;
import java.util.Vector;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import org.apache.soap.Constants;
import org.apache.soap.Fault;
import org.apache.soap.rpc.Call;
import org.apache.soap.rpc.Parameter;
import org.apache.soap.rpc.Response;
import org.xml.sax.InputSource;

public class SoapDownloadLeague
{
  public static boolean downloadLeague(String leagueId)
  {
    try
    {
      Call call = new Call();
      call.setEncodingStyleURI(Constants.NS_URI_SOAP_ENC);
      call.setTargetObjectURI(XmlConstants.GET_LEAGUE_INFO);
      call.setMethodName("getLeagueInfo");
      Vector params = new Vector();
      params.addElement(new Parameter("leagueId", String.class, leagueId, null));
      call.setParams(params);
      Response response = call.invoke(new URL(SoapConfiguration.RPC_URL), XmlConstants.GET_LEAGUE_INFO);
      if (!response.generatedFault())
      {
        Parameter result = response.getReturnValue();
        String leagueXml = (String)result.getValue();
        JAXBContext jc = JAXBContext.newInstance(XmlConstants.LEAGUE_XML_PATH);
        Unmarshaller unmarshaller = jc.createUnmarshaller();
        // A reply that is not a LeagueTypeImpl fails the cast and ends in the catch, which returns
        // false.
        LeagueType league = (LeagueTypeImpl)unmarshaller.unmarshal(new InputSource(new StringReader(leagueXml)));
        
        File resourceDir = new File(SoapDownloadUser.class.getResource(PTConstants.LEAGUEDBDIR_URL).getFile());
        File file = new File(resourceDir.getAbsolutePath() + "/" + PTConstants.LEAGUEDB_BASE + league.getId() + ".xml");
        // The canonical parent must be the directory itself. An id with a separator, such as
        // "a/b", would land in a subdirectory, so it is refused before any file is created.
        if (!resourceDir.getCanonicalFile().equals(file.getCanonicalFile().getParentFile()))
        {
          System.out.println("invalid league id: " + league.getId());
          return false;
        }
        
        FileWriter fw = null;
        try
        {
          // FileWriter replaces any existing file for the same league id.
          fw = new FileWriter(file);
          jc.createMarshaller().marshal(league, fw);
        }
        finally
        {
          if (fw != null)
          {
            fw.close();
            fw = null;
          }
        }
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
