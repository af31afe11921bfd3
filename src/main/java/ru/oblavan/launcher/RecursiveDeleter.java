/*
 * Acts as a file-tree visitor that deletes each visited file and then each directory once its
 * entries are done, leaving the starting directory in place unless deleteRoot is true. It extends
 * the raw SimpleFileVisitor, so the overrides take Object and cast to Path. While the static
 * disabled flag is set, every callback returns null.
 */
package ru.oblavan.launcher;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;

final class RecursiveDeleter extends SimpleFileVisitor {
    private final Path root;
    private final boolean deleteRoot;
    public static boolean disabled;

    public FileVisitResult deleteFile(Path path, BasicFileAttributes basicFileAttributes) throws IOException {
        if (!disabled) {
            final FileVisitResult deleteFile;
            Files.delete(path);
            // The base visitor returns CONTINUE, so the walk moves on to the next entry.
            deleteFile = super.visitFile(path, basicFileAttributes);
            if (!disabled) {
                return deleteFile;
            }
        }
        return null;
    }

    @Override
    public FileVisitResult postVisitDirectory(final Object dir, final IOException ex) throws IOException {
        if (!disabled) {
            return this.deleteDirectory((Path)dir, ex);
        }
        return null;
    }

    public FileVisitResult deleteDirectory(Path path, IOException e) throws IOException {
        if (!disabled) {
            // The base call rethrows ex if the walk failed inside this directory, so Files.delete
            // is never tried in that case.
            final FileVisitResult postVisitDirectory = super.postVisitDirectory(path, e);
            // The root directory itself is only removed when deleteRoot is set
            if (this.deleteRoot || !this.root.equals(path)) {
                // This succeeds only because the walk calls it after the directory's entries were
                // deleted.
                Files.delete(path);
            }
            return postVisitDirectory;
        }
        return null;
    }

    @Override
    public FileVisitResult visitFile(final Object file, final BasicFileAttributes basicFileAttributes) throws IOException {
        if (!disabled) {
            return this.deleteFile((Path)file, basicFileAttributes);
        }
        return null;
    }

    /**
     * Path.equals compares paths as written, so root must match the form of the start path; a
     * relative root never equals an absolute visited path.
     */
    RecursiveDeleter(final Path root, final boolean deleteRoot) {
        this.root = root;
        this.deleteRoot = deleteRoot;
    }
}
