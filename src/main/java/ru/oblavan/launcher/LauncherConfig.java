/*
 * Holds the launcher's connection settings in static fields that are filled once when the class
 * initializes. The static block reads host, separator and port from system properties, using a
 * built-in default for any property that is unset. It then writes a summary line through Launcher
 * and flushes ConsoleLogger.
 */
package ru.oblavan.launcher;

public class LauncherConfig {
   public static transient String separator;
   public static transient int port;
   public static transient String host;
   public static boolean disabled;

   // Reads the launcher settings from the encoded configuration and logs them.
   static {
      // Every later step checks this local copy, so one read of the flag decides whether anything
      // is loaded; if it is true, the fields keep their defaults of null and 0.
      boolean disabled = LauncherConfig.disabled;
      if (!disabled) {
         host = System.getProperties()
            .getProperty(
               StringConstants.decode("", (734308167 << 2 & 0x509a950a) >>> 2 ^ 0xd144fcd9),
               StringConstants.decode("", (108711619 >> 4 | 0x3bd0ac) ^ 0x1acf1b32)
            );
         if (!disabled) {
            separator = System.getProperties()
               .getProperty(
                  StringConstants.decode("", ((18298018 >> 1 | 0x666aa2) >> 1 | 0x5440b) ^ 0x7a83e2d), StringConstants.decode("", (2137564221 >> 3 ^ 0x878d5d9) << 2 ^ 0x9e3b1eff)
               );
            if (!disabled) {
               // If the property value is not a decimal integer, parseInt throws, class
               // initialization fails and the logging steps never run.
               port = Integer.parseInt(
                  System.getProperties()
                     .getProperty(
                        StringConstants.decode("", (0x34dcc6cc | 0x23d8bab9) << 1 ^ 0x3af2b737),
                        StringConstants.decode("", 194291560 << 1 ^ 0x927e6db ^ 0x8b1ecba2)
                     )
               );
               if (!disabled) {
                  Launcher.logLine(
                     StringConstants.decode("", (0x70836eb9 ^ 0x4c68bfc4 | 0x8815c5e) ^ 0xfcfe3492)
                        + host
                        + StringConstants.decode("", 228293518 >> 2 >>> 4 ^ 0x68233f44)
                        + separator
                        + StringConstants.decode("", 913475908 << 1 >>> 3 ^ 0x33b2dc00)
                        + port
                        + StringConstants.decode("", (0x666bab1 & 0x1608fe1) >> 2 ^ 0x143972e7)
                  );
                  if (!disabled) {
                     // Runs only after the summary line is written, so the flush includes that
                     // line.
                     ConsoleLogger.flushOutput();
                  }
               }
            }
         }
      }
   }
}
