package com.ralnorel.desktop.soap;

import com.ralnorel.xml.game.G;
import com.ralnorel.xml.utils.XmlConstants;
import com.ralnorel.xml.utils.XmlUtils;

import java.io.BufferedReader;
import java.util.Vector;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SoapUploadGame
  extends SoapGenericClient
{
  public SoapUploadGame(G game)
    throws Exception
  {
    super(SoapConfiguration.MESSAGE_URL, XmlConstants.UPLOAD_GAME);
    
    JAXBContext context = JAXBContext.newInstance(XmlConstants.GAME_XML_PATH);
    Marshaller marshaller = context.createMarshaller();
    
    Document doc = XmlUtils.newDocument();
    marshaller.marshal(game, doc);
    
    Vector<Element> bodyElements = new Vector();
    bodyElements.add(doc.getDocumentElement());
    setBodyElements(bodyElements);
  }
  
  public boolean sendMessage()
    throws Exception
  {
    try
    {
      BufferedReader br = sendSOAPMessage();
      String line = br.readLine();
      if (line != null)
      {
        while (line != null)
        {
          System.out.println(line);
          line = br.readLine();
        }
        return true;
      }
      System.out.println("HTTP Post was successful. \n");
      return true;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return false;
  }
}
