/*
 * Replacement for the Wordnik API server (api.wordnik.com), which needs internet and a key. It
 * answers Knicker's definitions request, GET /v4/word.xml/WORD/definitions, in the XML that
 * Knicker parses, and hands the look-up on to WordNet (Debian's wordnet package: wn WORD -over).
 * Start it with: java stubs/server/wordnik/WordnikServer.java PORT
 * The app reaches it as its HTTP proxy: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT
 */
package wordnik;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WordnikServer
{
	/** "Overview of adj happy" starts the senses of one part of speech. */
	private static final Pattern OVERVIEW = Pattern.compile("^Overview of (\\S+) ");
	/** "2. (2) felicitous, happy -- (marked by good fortune; ...)": the gloss is in brackets. */
	private static final Pattern SENSE = Pattern.compile("^\\d+\\. (?:\\(\\d+\\) )?.*? -- \\((.*)\\)$");

	public static HttpServer start(int port) throws IOException
	{
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/v4/word.xml/", WordnikServer::answer);
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException
	{
		start(Integer.parseInt(args[0]));
	}

	private static void answer(HttpExchange exchange) throws IOException
	{
		// The path is /v4/word.xml/WORD/definitions, already percent-decoded.
		String[] parts = exchange.getRequestURI().getPath().split("/");
		int status = 404;
		String body = "<error>Only definitions are served here.</error>";
		// Any api_key or other query parameter is ignored here, unlike Wordnik, which checks the
		// key and honours options such as limit.
		if (parts.length == 5 && parts[4].equals("definitions"))
		{
			status = 200;
			body = definitions(parts[3]);
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/xml; charset=UTF-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(bytes);
		}
	}

	private static String definitions(String word) throws IOException
	{
		// Every definition comes from WordNet through the local wn program, unlike Wordnik, which
		// by default gathers definitions from several dictionaries.
		Process wn = new ProcessBuilder("wn", word, "-over").redirectErrorStream(true).start();
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><definitions>");
		String partOfSpeech = "";
		int sequence = 0;
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(wn.getInputStream(), StandardCharsets.UTF_8)))
		{
			for (String line; (line = reader.readLine()) != null;)
			{
				Matcher overview = OVERVIEW.matcher(line);
				Matcher sense = SENSE.matcher(line);
				if (overview.find())
					partOfSpeech = overview.group(1);
				else if (sense.matches())
					xml.append("<definition sequence=\"").append(sequence++).append("\"><text>").append(escape(sense.group(1)))
							.append("</text><partOfSpeech>").append(partOfSpeech)
							.append("</partOfSpeech><sourceDictionary>wordnet</sourceDictionary><word>").append(escape(word))
							.append("</word></definition>");
			}
		}
		return xml.append("</definitions>").toString();
	}

	private static String escape(String text)
	{
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
