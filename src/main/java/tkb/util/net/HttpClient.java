package tkb.util.net;

import java.io.PrintWriter;
import java.net.Socket;
import java.net.URL;

/**
 * 向 HTTP Server 發送 request.
 * 
 */
public class HttpClient {
	private static String LINE_SEPARATOR = "\r\n";

	/**
	 * 透過 HTTP protocol 向指定的 url 發送 request, 不讀取 response.
	 * 
	 * @param newURL
	 *            指定要發送 request 的 URL.
	 * @param newMethod
	 *            欲使用的 HTTP method, 例如 "GET" 或 "POST", 或 "PUT", ect...
	 * @throws Exception
	 */
	public static void sendRequest(String newURL, String newMethod)
			throws Exception {

		// Both arguments are checked before any network work starts.
		if (newURL == null || newURL.trim().length() == 0) {
			throw new IllegalArgumentException(
					"\u53c3\u6578 newURL \u4e0d\u5f97\u70ba null \u6216\u7a7a\u5b57\u4e32!!");
		} else if (newMethod == null || newMethod.trim().length() == 0) {
			throw new IllegalArgumentException(
					"\u53c3\u6578 newMethod \u4e0d\u5f97\u70ba null \u6216\u7a7a\u5b57\u4e32!!");
		} else {
			Socket socket = null;

			try {
				URL url = new URL(newURL);
				
				String protocol = url.getProtocol();
				// Only plain http is accepted; other schemes fail before a socket is opened.
				if (!protocol.equals("http")) {
					throw new IllegalArgumentException(
						   "URL must use 'http:' protocol");
				}
				
				String host = url.getHost();
				int port = url.getPort();
				// getPort returns -1 when the URL gives no port.
				if (port == -1) {
					port = 80; // use default HTTP port
				}
				// getFile keeps the query string, e.g. "/a?x=1".
				String filename = url.getFile();

				socket = new Socket(host, port);

				PrintWriter toServer = new PrintWriter(socket.getOutputStream());
				// Sends the request line, a Host header and a blank line, each ending in CRLF;
				// no response is read. An empty path is sent as "/".
				toServer.print(newMethod + " " + (filename.length() == 0 ? "/" : filename)
						+ " HTTP/1.0" + LINE_SEPARATOR + "Host: " + host + ":" + port
						+ LINE_SEPARATOR + LINE_SEPARATOR);
				toServer.flush();
				
			} catch (Exception e) {
				System.err.println("Exception Occurred in [HttpClient - "
						+ "sendRequest(,)]");
				// The exception is logged and rethrown; the finally block still closes the socket.
				throw e;
			} finally {
				if (socket != null) {
					socket.close();
				}
			}
		}
	}
}
