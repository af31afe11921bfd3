package ru.oblavan.launcher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/** Writes the records to a new log file, named by the start time, in the given folder; every line is flushed. */
public final class FileSink implements Listener {
    private final PrintWriter out;

    public FileSink(File folder) throws IOException {
        Files.createDirectories(folder.toPath());
        File file = new File(folder, LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd_HH-mm-ss")) + ".log");
        out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8), true);
    }

    @Override
    public void dispatch(LogRecord record) {
        synchronized (out) {
            out.println(ConsoleLogger.format(record));
        }
    }
}
