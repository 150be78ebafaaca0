/*
 * Checks that both Trace implementations always write errors and write debug lines only after
 * setDebug(true), with the prefixes "Error: " and "Debug: ".
 */
package tkb.util.debug;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TraceTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void systemTraceWritesDebugOnlyAfterSetDebug() {
		// System.err is replaced with a buffer and restored in finally, so a failing call does not
		// leave later tests writing into the buffer.
		PrintStream err = System.err;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setErr(new PrintStream(captured, true));
		try {
			Trace trace = TraceFactory.getTrace();
			trace.debug("a");
			trace.error("b");
			trace.setDebug(true);
			trace.debug("c");
		} finally {
			System.setErr(err);
		}
		// \R splits on any line break, so the check does not depend on the platform separator. "a"
		// is absent because debug was still off when it was written.
		assertEquals(Arrays.asList("Error: b", "Debug: c"), Arrays.asList(captured.toString().split("\\R")));
	}

	@Test
	public void fileTraceAppendsToFile() throws Exception {
		File file = tmp.newFile("trace.log");
		// The line written beforehand shows that FileTrace appends to the file rather than
		// truncating it.
		Files.write(file.toPath(), Arrays.asList("old"));
		Trace trace = new FileTrace(file.getPath());
		trace.debug("a");
		trace.error("b");
		assertEquals(Arrays.asList("old", "Error: b"), Files.readAllLines(file.toPath()));
		trace.setDebug(true);
		trace.debug("c");
		assertEquals(Arrays.asList("old", "Error: b", "Debug: c"), Files.readAllLines(file.toPath()));
	}
}
