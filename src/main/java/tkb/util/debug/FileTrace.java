/*
 * Appends trace lines to a file with a Debug: or Error: prefix, flushing after each write.
 */
package tkb.util.debug;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class FileTrace implements Trace {
	private PrintWriter pw;
	/**
	 * False by default, so debug lines are dropped until setDebug(true) is called.
	 */
	private boolean debug;
	
	/**
	 * Opens fileName for appending; lines go after what the file already holds.
	 */
	public FileTrace(String fileName) throws IOException {
		pw = new PrintWriter(new FileWriter(fileName, true));
	}
	
	public void debug(String message) {
		if (debug){
			pw.println("Debug: "+message);
			pw.flush();
		}
	}
	public void error(String message) {
		pw.println("Error: "+message);
		pw.flush();
	}
	public void setDebug(boolean debug) {
		this.debug = debug;
	}
}
