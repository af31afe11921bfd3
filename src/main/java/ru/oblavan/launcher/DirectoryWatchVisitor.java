package ru.oblavan.launcher;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;

/** Registers every folder of the watched tree with the watcher's WatchService, where the whole tree cannot be registered at once. */
final class DirectoryWatchVisitor extends SimpleFileVisitor<Path> {
    private final DirectoryWatcher watcher;

    DirectoryWatchVisitor(final DirectoryWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public FileVisitResult preVisitDirectory(final Path dir, final BasicFileAttributes attributes) throws IOException {
        dir.register(DirectoryWatcher.getWatchService(watcher), DirectoryWatcher.getEventKinds(), DirectoryWatcher.getHighModifiers());
        return FileVisitResult.CONTINUE;
    }
}
