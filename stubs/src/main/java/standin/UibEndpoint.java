/*
 * Stand-in for the UIB bus's clients: an HTTP endpoint that hands requests to the server adapter
 * registered on a queue, through standin.UibBus.
 *   POST   /uib/<queue>?session=N&type=hsda|tsda   body: the request XML; answers the response XML,
 *          or the fault code and text with status 500 (503 when the bus cannot deliver, e.g. no adapter on the queue)
 *   DELETE /uib/<queue>?session=N                  closes the session
 */
package standin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.rmi.RemoteException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UibEndpoint extends HttpServlet {

	private static final long serialVersionUID = 1L;

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
		// read first, so that a form content type does not make the container take the body as parameters
		String xml = new String(request.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		String queue = queue(request);
		Integer session = session(request);
		String type = request.getParameter("type");
		if (queue == null || session == null || !("hsda".equalsIgnoreCase(type) || "tsda".equalsIgnoreCase(type))) {
			answer(response, HttpServletResponse.SC_BAD_REQUEST, "text/plain", "Use POST /uib/<queue>?session=N&type=hsda|tsda with the request XML as body");
			return;
		}
		try {
			UibBus.Reply reply = UibBus.deliver(queue, session, type.toLowerCase(), xml);
			if (reply.isFault()) {
				answer(response, HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "text/plain", reply.getFaultCode() + ": " + reply.getFaultText());
			} else {
				answer(response, HttpServletResponse.SC_OK, "text/xml", reply.getXml());
			}
		} catch (RemoteException e) {
			answer(response, HttpServletResponse.SC_SERVICE_UNAVAILABLE, "text/plain", e.getMessage());
		}
	}

	protected void doDelete(HttpServletRequest request, HttpServletResponse response) throws IOException {
		String queue = queue(request);
		Integer session = session(request);
		if (queue == null || session == null) {
			answer(response, HttpServletResponse.SC_BAD_REQUEST, "text/plain", "Use DELETE /uib/<queue>?session=N");
			return;
		}
		try {
			UibBus.close(queue, session);
			answer(response, HttpServletResponse.SC_OK, "text/plain", "Session " + session + " closed on queue " + queue);
		} catch (RemoteException e) {
			answer(response, HttpServletResponse.SC_NOT_FOUND, "text/plain", e.getMessage());
		}
	}

	private static String queue(HttpServletRequest request) {
		String path = request.getPathInfo();
		return path == null || path.length() < 2 ? null : path.substring(1);
	}

	private static Integer session(HttpServletRequest request) {
		try {
			return Integer.valueOf(request.getParameter("session"));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static void answer(HttpServletResponse response, int status, String contentType, String body) throws IOException {
		response.setStatus(status);
		response.setContentType(contentType + ";charset=UTF-8");
		response.getOutputStream().write((body + "\n").getBytes(StandardCharsets.UTF_8));
	}
}
