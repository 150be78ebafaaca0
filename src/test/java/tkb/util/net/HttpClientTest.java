/*
 * Checks that HttpClient.sendRequest writes an HTTP/1.0 request line, a Host header and a blank
 * line, and that it rejects a blank URL, a null method and a non-http scheme.
 */
package tkb.util.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class HttpClientTest {

	@Test
	public void sendRequestWritesRequestLine() throws Exception {
		// Port 0 picks a free port. The connection waits in the backlog until accept(), so
		// sendRequest must return without waiting for a response, or the test would hang.
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			HttpClient.sendRequest("http://127.0.0.1:" + server.getLocalPort() + "/a/b?x=1", "GET");
			try (Socket socket = server.accept()) {
				BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
				assertEquals("GET /a/b?x=1 HTTP/1.0", in.readLine());
				assertEquals("Host: 127.0.0.1:" + server.getLocalPort(), in.readLine());
				assertEquals("", in.readLine());
			}
			// With no path in the URL, the request line uses "/".
			HttpClient.sendRequest("http://127.0.0.1:" + server.getLocalPort(), "GET");
			try (Socket socket = server.accept()) {
				BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
				assertEquals("GET / HTTP/1.0", in.readLine());
			}
		}
	}

	@Test
	public void sendRequestRefusesBadArguments() {
		assertThrows(IllegalArgumentException.class, () -> HttpClient.sendRequest(" ", "GET"));
		assertThrows(IllegalArgumentException.class, () -> HttpClient.sendRequest("http://127.0.0.1/", null));
		assertThrows(IllegalArgumentException.class, () -> HttpClient.sendRequest("ftp://127.0.0.1/", "GET"));
	}
}
