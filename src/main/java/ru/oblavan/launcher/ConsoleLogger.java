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
    public void dispatch(LauncherState state) {
        synchronized (out) {
            out.println(format(state));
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
    static String format(LauncherState state) {
        StringBuilder line = new StringBuilder(TIME.format(Instant.ofEpochMilli(state.offset)));
        line.append(' ').append(state.handleRef).append(' ');
        if (state.title != null && !state.title.isEmpty())
            line.append('[').append(state.title).append("] ");
        for (int i = 0; i < state.mode; i++)
            line.append("  ");
        switch (state.handleRef) {
            case START:
                line.append("> ").append(state.name);
                break;
            case END:
                line.append("< ").append(state.name).append(" (").append(state.timestamp).append(" ms)");
                break;
            default:
                line.append(state.value);
                if (state.array != null && state.array.length > 0)
                    line.append(' ').append(Arrays.toString(state.array));
        }
        if (state.enabled)
            line.append(" (x").append(state.index + 1).append(')');
        return line.toString();
    }
}
