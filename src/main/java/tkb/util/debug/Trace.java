/*
 * Contract shared by the tracers: debug output, error output, debug switch.
 */
package tkb.util.debug;

public interface Trace {
	public void debug(String msg);

	public void error(String msg);

	public void setDebug(boolean b);
}
