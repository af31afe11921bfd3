package ru.oblavan.launcher;

import java.io.PrintWriter;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

/** Writes the records to standard output, in batches: after every so many records, on flushOutput, at exit, or at once with autoFlush. */
public final class ConsoleLogger implements Listener {
    /** Set: every record is written out at once. */
    public static boolean autoFlush;
    private static final PrintWriter out = new PrintWriter(System.out, false);
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss.SSS").withZone(ZoneId.systemDefault());
    private static int pending;
    private final int batch;

    public ConsoleLogger(int batch) {
        this.batch = batch;
        Runtime.getRuntime().addShutdownHook(new Thread(ConsoleLogger::flushOutput));
    }

    @Override
    public void dispatch(LogRecord record) {
        synchronized (out) {
            out.println(format(record));
            if (autoFlush || ++pending >= batch)
                flushOutput();
        }
    }

    public static void flushOutput() {
        synchronized (out) {
            out.flush();
            pending = 0;
        }
    }

    /** One line per record: time, kind, logger name, indentation by open blocks, then the text. */
    static String format(LogRecord record) {
        StringBuilder line = new StringBuilder(TIME.format(Instant.ofEpochMilli(record.time)));
        line.append(' ').append(record.type).append(' ');
        if (record.loggerName != null && !record.loggerName.isEmpty())
            line.append('[').append(record.loggerName).append("] ");
        for (int i = 0; i < record.depth; i++)
            line.append("  ");
        switch (record.type) {
            case START:
                line.append("> ").append(record.name);
                break;
            case END:
                line.append("< ").append(record.name).append(" (").append(record.duration).append(" ms)");
                break;
            default:
                line.append(record.value);
                if (record.args != null && record.args.length > 0)
                    line.append(' ').append(Arrays.toString(record.args));
        }
        if (record.repeated)
            line.append(" (x").append(record.repeats + 1).append(')');
        return line.toString();
    }
}
