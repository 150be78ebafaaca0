/*
 * Prints trace lines to standard error: debug lines only after setDebug(true), errors always.
 */
package tkb.util.debug;

public class SystemTrace implements Trace {
	private boolean debug;

	public void debug(String msg) {
		if (debug)
			System.err.println("Debug: " + msg);
	}

	public void error(String msg) {
		System.err.println("Error: " + msg);
	}

	public void setDebug(boolean b) {
		debug = b;
	}
}
