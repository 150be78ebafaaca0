/*
 * Returns a fresh standard-error tracer on every call, with debug off.
 */
package tkb.util.debug;

public class TraceFactory {
	public static Trace getTrace() {
		return new SystemTrace();
	}

}
