package ru.oblavan.launcher;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.FileVisitor;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Fills a DirectoryNode with the folders and files under root. Files the matcher rejects are left
 * out; hidden entries too when discardHidden is set.
 */
final class DirectoryTreeScanner implements FileVisitor<Path> {
    private final Deque<DirectoryNode> nodes = new ArrayDeque<>();
    private final Deque<String> names = new ArrayDeque<>();
    private final DirectoryNode node;
    private final RuleMatcher matcher;
    private final boolean hash;
    private final FileVisitor<Path> target;

    DirectoryTreeScanner(final DirectoryNode node, final Path root, final RuleMatcher matcher, final boolean hash, final boolean discardHidden) {
        this.node = node;
        this.matcher = matcher;
        this.hash = hash;
        final FileVisitor<Path> filler = new Filler();
        this.target = discardHidden ? new HiddenSkippingFileVisitor(filler) : filler;
    }

    @Override
    public FileVisitResult preVisitDirectory(final Path dir, final BasicFileAttributes attributes) throws IOException {
        return target.preVisitDirectory(dir, attributes);
    }

    @Override
    public FileVisitResult visitFile(final Path file, final BasicFileAttributes attributes) throws IOException {
        return target.visitFile(file, attributes);
    }

    @Override
    public FileVisitResult visitFileFailed(final Path file, final IOException e) throws IOException {
        return target.visitFileFailed(file, e);
    }

    @Override
    public FileVisitResult postVisitDirectory(final Path dir, final IOException e) throws IOException {
        return target.postVisitDirectory(dir, e);
    }

    private final class Filler extends SimpleFileVisitor<Path> {
        @Override
        public FileVisitResult preVisitDirectory(final Path dir, final BasicFileAttributes attributes) {
            if (nodes.isEmpty()) {
                nodes.addLast(node);
            } else {
                final DirectoryNode child = new DirectoryNode();
                final String name = dir.getFileName().toString();
                DirectoryNode.childrenOf(nodes.getLast()).put(name, child);
                nodes.addLast(child);
                names.addLast(name);
            }
            return FileVisitResult.CONTINUE;
        }

        @Override
        public FileVisitResult visitFile(final Path file, final BasicFileAttributes attributes) {
            final String name = file.getFileName().toString();
            names.addLast(name);
            if (matcher == null || matcher.matchesRules(names))
                DirectoryNode.childrenOf(nodes.getLast()).put(name, new FileFingerprint(file, attributes.size(), hash));
            names.removeLast();
            return FileVisitResult.CONTINUE;
        }

        @Override
        public FileVisitResult postVisitDirectory(final Path dir, final IOException e) throws IOException {
            if (e != null)
                throw e;
            nodes.removeLast();
            if (!nodes.isEmpty())
                names.removeLast();
            return FileVisitResult.CONTINUE;
        }
    }
}
