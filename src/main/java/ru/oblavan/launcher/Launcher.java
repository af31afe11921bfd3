/*
 * Central static logging and debug facility for the launcher. The static block attaches a console
 * listener and a file listener under LauncherMain.basePath to the Profiler, and the log methods
 * route messages to the shared logger at error, info or warning level. setDebug stores the flag
 * and, in profiling builds, copies the process environment, adds or removes one entry, and pushes
 * the result into two maps reached reflectively before logging the new state. Small helpers exit
 * the JVM, build exceptions and render stack traces.
 */
package ru.oblavan.launcher;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.invoke.MethodHandle;
import java.util.HashMap;
import java.util.Map;

public final class Launcher {

	public static final Profiler logger = new Profiler(StringConstants.decode("",
			(0x14ce4bc6 | 0x86f81e7) << 1 >>> 1 ^ 0xc56d5e8 ^ 0xfa6f9f50));
	private static boolean debug = false;
	public static final OperatingSystem operatingSystem = OperatingSystem.of(System.getProperty("os.name"));

	static {
		// Each listener is registered in its own try block, so a failure in the console listener
		// does not prevent the file listener from being added; errors are only printed to standard
		// output.
		try {
			Profiler.addListener(new ConsoleLogger(18));
		} catch (Throwable e) {
			System.out.println(StringConstants.decode("",
					((0x3446b68b | 0x1874a7c0) >> 4 & 0x1c99f28) << 2 >>> 3 ^ 0xd69adcb3));
			e.printStackTrace();
		}
		try {
			Profiler.addListener(new FileSink(LauncherMain.basePath.resolve(StringConstants.decode("",
					(0x2a32a5ee | 0x10698aef) << 2 >>> 4 ^ 0xc324faf8)).toFile()));
		} catch (Throwable e) {
			System.out.println(StringConstants.decode("",
					(0x1129235f & 0xd4f348 & 0x12c1) >> 4 & 0x1c ^ 0x12d3b4dd));
			e.printStackTrace();
		}
	}

	private Launcher() {
	}

	/**
	 * Records at the error level, as logFormat does; logLine and logFormatted use the info level.
	 */
	public static void logMessage(String message) {
		logger.recordError(message, new Object[0]);
	}

	public static void logFormatted(String format, Object... args) {
		logLine(String.format(format, args));
	}

	public static void logLine(String text) {
		logger.recordInfo(text, new Object[0]);
	}

	public static void logFormat(String fmt, Object... args) {
		logger.recordError(String.format(fmt, args), new Object[0]);
	}

	/**
	 * Writes the throwable's summary and its full trace as two separate warning records, then
	 * flushes the console output.
	 */
	public static void logException(Throwable throwable) {
		logger.recordWarning(throwable.toString(), new Object[0]);
		logger.recordWarning(stackTraceToString(throwable), new Object[0]);
		ConsoleLogger.flushOutput();
	}

	public static boolean isDebug() {
		return debug;
	}

	/**
	 * Sets the flag; in profiling builds also updates the environment entry
	 * before logging the new state.
	 * 
	 * @param value
	 */
	public static void setDebug(boolean value) {
		debug = value;

		if (BuildConstants.profile) {
			// The copy is needed because System.getenv() returns an unmodifiable map; it holds
			// every current variable, so the later putAll writes all of them, not only the changed
			// entry.
			Map<String, String> environment = new HashMap<>(System.getenv());
			if (value) {
				environment.put(StringConstants.decode("", (0x4a3fa3 & 0x3e11ba & 0x80c0a) >> 4 & 0x780f ^ 0x3471eb7),
						StringConstants.decode("", 236631117 >> 1 >>> 1 & 0x34ab5b7 ^ 0x21154179));
			} else {
				environment.remove(StringConstants.decode("",
						(706790699 << 1 & 0x339576ea) << 2 & 0x33b85f09 ^ 0x511d4a6f));
			}
			try {
				injectEnvironment(environment);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		// The new state is logged only after any environment update, so the message follows that
		// attempt.
		if (value) {
			logMessage(StringConstants.decode("", ((0x4aae7a55 | 0x3eb05fee) & 0x61a6d274) >>> 2 ^ 0xbc68f2ab));
		} else {
			logMessage(StringConstants.decode("", (0xb7a2cbb ^ 0x9133e64) << 1 >>> 1 ^ 0xf2981b3));
		}
	}

	/**
	 * Adds the entries to two maps reached reflectively through the loaded class;
	 * failures are only printed.
	 */
	@SuppressWarnings("unchecked")
	protected static void injectEnvironment(Map<String, String> map) {
		try {
			// The class is loaded by name, then two static maps are obtained through
			// ReflectionHelper getters and each receives all entries; any Throwable from lookup or
			// invocation is printed, and the remaining steps are skipped.
			Class<?> theEnvironment = Class.forName(StringConstants.decode("",
					(57905869 >> 3 << 3 | 0x12c16db) ^ 0x147b3a3c));

			((Map<String, String>) ReflectionHelper.invoke(ReflectionHelper.findStaticGetter(theEnvironment,
					StringConstants.decode("", (53737184 >> 4 ^ 0x17dbd2) >>> 4 >>> 4 ^ 0xe6ece3f1), theEnvironment),
					new Object[0])).putAll(map);

			((Map<String, String>) ((MethodHandle) ReflectionHelper.caster.cast(ReflectionHelper.findStaticGetter(
					theEnvironment, StringConstants.decode("", (595387362 >>> 3 << 2 | 0x3cc9b82) ^ 0x3d4d6e07),
					Map.class))).invokeExact()).putAll(map);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static void exit(int status) {
		System.exit(status);
	}

	/**
	 * Returns the exception without throwing it, so the caller must throw it.
	 */
	public static RuntimeException newException(String message) {
		return new IllegalStateException(message);
	}

	public static String stackTraceToString(Throwable throwable) {
		// printStackTrace writes the full trace, including causes, into the StringWriter through
		// the PrintWriter.
		StringWriter output = new StringWriter();
		PrintWriter writer = new PrintWriter(output);
		throwable.printStackTrace(writer);
		return output.toString();
	}
}
