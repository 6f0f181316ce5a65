/*
 * Uploads a finished game to the message URL as a one-element SOAP body, built by marshalling the
 * game object into a DOM document. sendMessage echoes the reply line by line and checks it for a
 * SOAP fault.
 */
package com.ralnorel.desktop.soap;

import com.ralnorel.xml.game.G;
import com.ralnorel.xml.utils.XmlConstants;
import com.ralnorel.xml.utils.XmlUtils;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.Vector;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import org.apache.soap.Constants;
import org.apache.soap.util.xml.XMLParserUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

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
    // Only the root element of the marshalled document goes into the body.
    bodyElements.add(doc.getDocumentElement());
    setBodyElements(bodyElements);
  }
  
  public boolean sendMessage()
    throws Exception
  {
    try
    {
      BufferedReader br = sendSOAPMessage();
      StringBuffer reply = new StringBuffer();
      String line = br.readLine();
      // An empty reply counts as success.
      if (line != null)
      {
        while (line != null)
        {
          System.out.println(line);
          reply.append(line).append('\n');
          line = br.readLine();
        }
        // the site refuses a game with a SOAP fault in place of its acknowledgement
        Document doc = XMLParserUtils.getXMLDocBuilder().parse(new InputSource(new StringReader(reply.toString())));
        // Returns true when the reply holds no Fault element in the SOAP envelope namespace. A
        // reply that is not XML fails to parse and returns false through the catch.
        return doc.getElementsByTagNameNS(Constants.NS_URI_SOAP_ENV, "Fault").getLength() == 0;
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
