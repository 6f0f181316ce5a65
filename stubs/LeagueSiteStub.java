/*
 * Serves a SOAP-style HTTP interface on localhost from a properties file whose user.<id> and
 * league.<id> entries hold pipe-separated fields, with a league's third field listing member user
 * ids separated by commas. A request to /rpc is parsed for the first element child of the SOAP
 * Body, and that element's local name picks getUserInfo or getLeagueInfo. The reply wraps the
 * built user or league XML, escaped, as a string return. For getUserInfo it returns nil when no
 * user matches both the name and the Base64 MD5 of the password. A request to /message must carry
 * a g element whose l child names a known league, and that element is then written to a new
 * temporary file in the games folder. An exception in either handler is answered with a SOAP fault
 * and status 500.
 */
package com.ralnorel.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * STAND-IN for the league web site's SOAP service, which can't be had here; it is not the site.
 * It answers the program's calls from the users and leagues in site-data.properties:
 * - /rpc: the RPC calls getUserInfo(userName, password) and getLeagueInfo(leagueId), each
 *   returning the XML of the user or the league as a string;
 * - /message: an uploaded game (the message body's g element), kept as a file in the games folder;
 *   a game of a league the site doesn't know is refused with a SOAP fault.
 * Start it from the project's root: java stubs/LeagueSiteStub.java
 */
public class LeagueSiteStub {
	private static final String ENVELOPE = "http://schemas.xmlsoap.org/soap/envelope/";
	private final Properties data = new Properties();
	private final File games;

	private LeagueSiteStub(File dataFile, File games) throws IOException {
		try (InputStream in = new FileInputStream(dataFile)) {
			data.load(in);
		}
		this.games = games;
	}

	/**
	 * Starts the stand-in on localhost at the port (0: any free one), keeping games in the folder.
	 */
	public static HttpServer start(int port, File dataFile, File games) throws IOException {
		LeagueSiteStub site = new LeagueSiteStub(dataFile, games);
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/rpc", site::rpc);
		server.createContext("/message", site::message);
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		// the port of rpcUrl and messageUrl in the program's config.properties
		start(8090, new File("stubs/site-data.properties"), new File("stubs/received"));
		System.out.println("League web site stand-in on http://localhost:8090, games kept in stubs/received");
	}

	private void rpc(HttpExchange exchange) throws IOException {
		try {
			Element call = bodyEntry(exchange);
			String method = call.getLocalName();
			String answer;
			if (method.equals("getUserInfo")) {
				answer = userInfo(param(call, "userName"), param(call, "password"));
			} else if (method.equals("getLeagueInfo")) {
				answer = leagueInfo(param(call, "leagueId"));
			} else {
				throw new IllegalArgumentException("unknown method " + method);
			}
			reply(exchange, 200, "<ns1:" + method + "Response xmlns:ns1='" + call.getNamespaceURI()
					+ "' SOAP-ENV:encodingStyle='http://schemas.xmlsoap.org/soap/encoding/'>"
					+ (answer == null ? "<return xsi:type='xsd:string' xsi:nil='true'/>"
							: "<return xsi:type='xsd:string'>" + escape(answer) + "</return>")
					+ "</ns1:" + method + "Response>");
		} catch (Exception e) {
			fault(exchange, e);
		}
	}

	private void message(HttpExchange exchange) throws IOException {
		try {
			Element game = bodyEntry(exchange);
			if (!"g".equals(game.getLocalName())) {
				throw new IllegalArgumentException("the message holds no game");
			}
			if (data.getProperty("league." + param(game, "l")) == null) {
				throw new IllegalArgumentException("unknown league " + param(game, "l"));
			}
			games.mkdirs();
			File file = File.createTempFile("Game", ".xml", games);
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(game), new StreamResult(file));
			System.out.println("game received: league " + param(game, "l") + ", game type " + param(game, "g")
					+ ", winner team " + param(game, "w") + " (" + file + ")");
			reply(exchange, 200, "<received/>");
		} catch (Exception e) {
			fault(exchange, e);
		}
	}

	/**
	 * The user with the leagues the user is a member of; null for an unknown name or a wrong password.
	 */
	private String userInfo(String userName, String password) throws Exception {
		String hash = Base64.getEncoder().encodeToString(
				MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)));
		for (String id : ids("user.")) {
			String[] user = fields("user." + id);
			if (user[0].equals(userName) && user[1].equals(hash)) {
				StringBuilder xml = new StringBuilder("<user>" + element("id", id) + element("u", user[0])
						+ element("p", user[1]) + element("l", user[3]) + element("f", user[2])
						+ element("e", user[4]) + element("d", user[5]));
				for (String leagueId : ids("league.")) {
					String[] league = fields("league." + leagueId);
					if (Arrays.asList(league[2].split(",")).contains(id)) {
						xml.append("<lg>" + element("id", leagueId) + element("n", league[0]) + element("p", league[1]) + "</lg>");
					}
				}
				return xml.append("</user>").toString();
			}
		}
		return null;
	}

	/**
	 * The league with its members.
	 */
	private String leagueInfo(String leagueId) {
		if (data.getProperty("league." + leagueId) == null) {
			throw new IllegalArgumentException("unknown league " + leagueId);
		}
		String[] league = fields("league." + leagueId);
		StringBuilder xml = new StringBuilder("<league>" + element("id", leagueId) + element("n", league[0])
				+ element("p", league[1]));
		for (String id : league[2].split(",")) {
			String[] user = fields("user." + id);
			xml.append("<u>" + element("id", id) + element("u", user[0]) + element("f", user[2])
					+ element("l", user[3]) + element("e", user[4]) + "</u>");
		}
		return xml.append("</league>").toString();
	}

	private String[] ids(String prefix) {
		return data.stringPropertyNames().stream().filter(key -> key.startsWith(prefix))
				.map(key -> key.substring(prefix.length())).sorted().toArray(String[]::new);
	}

	private String[] fields(String key) {
		return data.getProperty(key).split("\\|", -1);
	}

	private static Element bodyEntry(HttpExchange exchange) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Node node = factory.newDocumentBuilder().parse(exchange.getRequestBody())
				.getElementsByTagNameNS(ENVELOPE, "Body").item(0).getFirstChild();
		while (!(node instanceof Element)) {
			node = node.getNextSibling();
		}
		return (Element) node;
	}

	private static String param(Element parent, String name) {
		return parent.getElementsByTagName(name).item(0).getTextContent();
	}

	private static String element(String name, String text) {
		return "<" + name + ">" + escape(text) + "</" + name + ">";
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static void fault(HttpExchange exchange, Exception e) throws IOException {
		System.out.println("refused: " + e);
		reply(exchange, 500, "<SOAP-ENV:Fault><faultcode>SOAP-ENV:Server</faultcode>"
				+ element("faultstring", String.valueOf(e)) + "</SOAP-ENV:Fault>");
	}

	private static void reply(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = ("<?xml version='1.0' encoding='UTF-8'?><SOAP-ENV:Envelope xmlns:SOAP-ENV='" + ENVELOPE
				+ "' xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' xmlns:xsd='http://www.w3.org/2001/XMLSchema'>"
				+ "<SOAP-ENV:Body>" + body + "</SOAP-ENV:Body></SOAP-ENV:Envelope>").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}
}
