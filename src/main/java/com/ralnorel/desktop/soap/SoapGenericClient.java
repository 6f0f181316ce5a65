/*
 * Builds and sends a SOAP message with the Apache SOAP messaging API and hands back a reader over
 * the raw reply. A subclass sets header, body and attachments through the setters, then calls
 * sendSOAPMessage. That method wraps them in an envelope, posts it to the host URL with the given
 * URI and reads the response from the same transport.
 */
package com.ralnorel.desktop.soap;

import com.ralnorel.xml.utils.XmlUtils;

import java.io.BufferedReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

import javax.mail.MessagingException;
import javax.mail.internet.MimeBodyPart;

import org.apache.soap.Body;
import org.apache.soap.Constants;
import org.apache.soap.Envelope;
import org.apache.soap.Header;
import org.apache.soap.SOAPException;
import org.apache.soap.messaging.Message;
import org.apache.soap.transport.SOAPTransport;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SoapGenericClient
{
  private String _hostName;
  private String _uri;
  private Vector<Element> _headerElements;
  private Vector<Element> _bodyElements;
  
  public void setAttachments(Vector<MimeBodyPart> attachments)
  {
    this._attachments = attachments;
  }
  
  private Vector<MimeBodyPart> _attachments;
  
  public SoapGenericClient(String hostName, String uri)
  {
    this._hostName = hostName;
    this._uri = uri;
  }
  
  public void setHeaderElements(Vector<Element> headerElements)
  {
    this._headerElements = headerElements;
  }
  
  public void setBodyElements(Vector<Element> bodyElements)
  {
    this._bodyElements = bodyElements;
  }
  
  protected BufferedReader sendSOAPMessage()
    throws MalformedURLException, SOAPException, MessagingException
  {
    Envelope env = new Envelope();
    if (this._headerElements != null)
    {
      Header header = new Header();
      header.setHeaderEntries(this._headerElements);
      env.setHeader(header);
    }
    // With no body set, one empty "param" element is used. It is stored in the field, so later
    // calls reuse it.
    if (this._bodyElements == null)
    {
      this._bodyElements = new Vector();
      try
      {
        Document doc = XmlUtils.newDocument();
        Element param = doc.createElement("param");
        this._bodyElements.add(param);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        // Any failure while building the default element is rethrown as a SOAPException with the
        // client fault code.
        throw new SOAPException(Constants.FAULT_CODE_CLIENT, "parsing error");
      }
    }
    Body body = new Body();
    body.setBodyEntries(this._bodyElements);
    env.setBody(body);
    
    Message msg = new Message();
    if ((this._attachments != null) && (this._attachments.size() > 0)) {
      for (MimeBodyPart mbp : this._attachments)
      {
        System.out.println("adding body part: " + mbp.getContentID());
        msg.addBodyPart(mbp);
      }
    }
    msg.send(new URL(this._hostName), this._uri, env);
    System.out.println("Sent SOAP Message with Apache HTTP Soap Client");
    System.out.println("Waiting for response...");
    // The reply is read from the transport that the send just used, so receive must come after
    // send.
    SOAPTransport st = msg.getSOAPTransport();
    return st.receive();
  }
}
